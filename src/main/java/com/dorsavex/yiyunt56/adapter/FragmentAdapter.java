/*
 * Pages a ViewPager through a list of Fragment instances, one per position. setFragments swaps the
 * list and notifies the pager, and getCount then follows the new list's size.
 */
package com.dorsavex.yiyunt56.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 的 Fragment 适配器
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this when it has no fragment for a position yet, so the
        // instance in the list is the one that gets attached.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
