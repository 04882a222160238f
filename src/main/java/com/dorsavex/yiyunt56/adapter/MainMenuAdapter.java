/*
 * Shows a grid of menu cells from a list of MainMenuBean, each with its icon resource and name in
 * the same item_grid_menu cell as FindAdapter. The count and items come straight from the list
 * passed in.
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
import com.dorsavex.yiyunt56.bean.MainMenuBean;
import com.dorsavex.yiyunt56.util.UIUtil;

import java.util.List;

/**
 * 首页主菜单：图标 + 名称
 */
public class MainMenuAdapter extends BaseAdapter {

    private List<MainMenuBean> list;
    private LayoutInflater inflater;

    public MainMenuAdapter(Context context, List<MainMenuBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_menu, parent, false);
        }
        ImageView ivMenu = UIUtil.findViewById(convertView, R.id.iv_menu);
        TextView tvMenu = UIUtil.findViewById(convertView, R.id.tv_menu);
        // Both views are set on every call, so a recycled cell never keeps the previous icon or
        // name.
        ivMenu.setImageResource(list.get(position).getIconRes());
        tvMenu.setText(list.get(position).getName());
        return convertView;
    }
}
