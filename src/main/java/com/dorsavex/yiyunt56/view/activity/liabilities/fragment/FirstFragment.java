/*
 * Supplies the first page of the liabilities pager as a static layout, with no data loading or
 * state of its own.
 */
package com.dorsavex.yiyunt56.view.activity.liabilities.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseFragment;

/**
 * 白条 page 1 of LiabilitiesActivity
 */
public class FirstFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_liabilities_first, container, false);
    }
}
