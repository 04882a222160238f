/*
 * Builds a grid of item_grid_menu cells in which cell i shows the image resource pics[i] and the
 * text contents[i]. The count comes from contents alone, and getItem returns the text.
 * MainMenuAdapter uses the same cell layout.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

/**
 * 发现/快速帮助宫格：pics[i] 与 contents[i] 一一对应
 */
public class FindAdapter extends BaseAdapter {

    /**
     * Must hold at least contents.length entries, or getView throws ArrayIndexOutOfBoundsException
     * on the later positions.
     */
    private int[] pics;
    private String[] contents;
    private LayoutInflater inflater;

    public FindAdapter(Context context, int[] pics, String[] contents) {
        this.pics = pics;
        this.contents = contents;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // contents drives the count: for example, 8 strings with 10 images shows 8 cells and never
        // uses the last 2 images.
        return contents.length;
    }

    @Override
    public Object getItem(int position) {
        return contents[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused, and both views are overwritten below for the new
            // position.
            convertView = inflater.inflate(R.layout.item_grid_menu, parent, false);
        }
        ImageView ivMenu = UIUtil.findViewById(convertView, R.id.iv_menu);
        TextView tvMenu = UIUtil.findViewById(convertView, R.id.tv_menu);
        ivMenu.setImageResource(pics[position]);
        tvMenu.setText(contents[position]);
        return convertView;
    }
}
