/*
 * Feeds a grid with the sub-points of a map point of interest from the AMap SDK, one cell per
 * SubPoiItem showing its sub-name. Cells are inflated from gridview_item, and the single text view
 * is cached in a holder in the cell's tag so a recycled cell only gets new text.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.amap.api.services.poisearch.SubPoiItem;

import java.util.List;

public class SubPoiAdapter extends BaseAdapter {

    private Context ctx;
    private List<SubPoiItem> list;

    public SubPoiAdapter(Context context, List<SubPoiItem> subPois){
        this.ctx = context;
        this.list = subPois;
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
        // The position doubles as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            holder = new ViewHolder();
            // The holder is built once per new cell; recycled cells take it back from the tag.
            convertView = View.inflate(ctx, R.layout.gridview_item, null);
            holder.poititle = convertView.findViewById(R.id.gridview_item);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubPoiItem subPoiItem = list.get(position);
        // The text is reset on every bind so a recycled cell shows only this item's sub-name.
        holder.poititle.setText(subPoiItem.getSubName());
        return convertView;
    }

    private class ViewHolder {
        private TextView poititle;
    }
}
