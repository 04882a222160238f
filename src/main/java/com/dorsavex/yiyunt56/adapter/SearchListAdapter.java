/*
 * Lists product search results, one row per ProductBean, showing its name, alias, type and tanks,
 * each after a label. updateListView swaps in a new list and redraws. getList returns the bean at
 * a position with its own type, so callers need no cast.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.ProductBean;

import java.util.List;

public class SearchListAdapter extends BaseAdapter {

    private Context context;
    private List<ProductBean> data;
    private LayoutInflater inflater;

    public SearchListAdapter(Context context, List<ProductBean> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the same element as getItem, without the cast; a bad position throws
     * IndexOutOfBoundsException.
     */
    public ProductBean getList(int pos) {
        return this.data.get(pos);
    }

    public void updateListView(List<ProductBean> list) {
        this.data = list;
        notifyDataSetChanged();//刷新listview
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            // The holder is built only for a new row and stored in its tag; a recycled row reuses
            // it.
            convertView = inflater.inflate(R.layout.item_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each field is trimmed before display, so every bean must supply all four strings
        // non-null; a null one throws NullPointerException here.
        holder.tvSearchItemName.setText("货物名：" + data.get(position).getName().trim());
        holder.tvSearchItemNick.setText("别名：" + data.get(position).getAlias().trim());
        holder.tvSearchItemType.setText("类别：" + data.get(position).getType().trim());
        holder.tvSearchItemCarType.setText("所需车型：" + data.get(position).getTanks().trim());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_search_item_name)
        TextView tvSearchItemName;
        @BindView(R.id.tv_search_item_nick)
        TextView tvSearchItemNick;
        @BindView(R.id.tv_search_item_type)
        TextView tvSearchItemType;
        @BindView(R.id.tv_search_item_car_type)
        TextView tvSearchItemCarType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
