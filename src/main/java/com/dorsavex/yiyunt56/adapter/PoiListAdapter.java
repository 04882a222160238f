/*
 * Lists map points of interest from the AMap services SDK, one row per PoiItem, showing its title
 * and its snippet as the address line. Rows are inflated from listview_item and their views are
 * cached in a holder kept in the row's tag, so a recycled row only gets new text.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class PoiListAdapter extends BaseAdapter {

    private Context ctx;
    private List<PoiItem> list;

    public PoiListAdapter(Context context, List<PoiItem> poiList){
        this.ctx = context;
        this.list = poiList;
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
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            holder = new ViewHolder();
            // The holder is created only for a new row; a recycled row reuses the one saved in its
            // tag.
            convertView = View.inflate(ctx, R.layout.listview_item, null);
            holder.poititle = convertView.findViewById(R.id.poititle);
            holder.address = convertView.findViewById(R.id.address);
            holder.subpois = convertView.findViewById(R.id.listview_item_gridview);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both text views are overwritten on every bind so a recycled row never keeps an earlier
        // item's text.
        PoiItem poiItem = list.get(position);
        holder.poititle.setText(poiItem.getTitle());
        holder.address.setText(poiItem.getSnippet());
        return convertView;
    }

    private class ViewHolder {
        private TextView poititle;
        private TextView address;
        private GridView subpois;
    }
}
