/*
 * Lists oil price entries from a HomeMessageResponseBean, showing getBiaoti as the name and getBz
 * as the price. The number of rows is the count given at construction, not the list size. The type
 * string chooses which row layout is inflated, and both layouts must provide tv_oil_name and
 * tv_oil_price.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.HomeMessageResponseBean;
import com.dorsavex.yiyunt56.util.UIUtil;

/**
 * 油品报价：名称(biaoti) + 价格(bz)；"find" 为发现页的宫格，其他为列表行
 */
public class FindOilAdapter extends BaseAdapter {

    private HomeMessageResponseBean bean;
    /**
     * Caps the rows shown: count 3 with a list of 10 shows the first 3, and count 12 with a list
     * of 10 throws IndexOutOfBoundsException at position 10.
     */
    private int count;
    /**
     * Compared with equals in getView, so it must be non-null.
     */
    private String type;
    private LayoutInflater inflater;

    public FindOilAdapter(Context context, HomeMessageResponseBean bean, int count, String type) {
        this.bean = bean;
        this.count = count;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return bean.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is only chosen when a new row is inflated; a recycled row keeps its
            // layout, and with a fixed type per adapter that is always the same one.
            convertView = inflater.inflate(type.equals("find") ? R.layout.item_find_oil : R.layout.item_day_oil, parent, false);
        }
        HomeMessageResponseBean.ListBean oil = bean.getList().get(position);
        TextView tvName = UIUtil.findViewById(convertView, R.id.tv_oil_name);
        TextView tvPrice = UIUtil.findViewById(convertView, R.id.tv_oil_price);
        tvName.setText(oil.getBiaoti());
        tvPrice.setText(oil.getBz());
        return convertView;
    }
}
