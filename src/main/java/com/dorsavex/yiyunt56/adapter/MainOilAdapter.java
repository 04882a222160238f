/*
 * Lists fuel stations given as map POI results, one row per PoiItem showing its title, snippet and
 * phone. Row views are reused through a holder kept in each view's tag, so getView only sets text.
 * The list is fixed at construction, and no method replaces it.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class MainOilAdapter extends BaseAdapter{
    private Context ctx;
    private List<PoiItem> contents;
    private LayoutInflater inflater;
    public MainOilAdapter(Context ctx, List<PoiItem> contents){
        this.contents=contents;
        this.ctx=ctx;
        inflater=LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        // contents must not be null, and an empty list gives no rows.
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView=inflater.inflate(R.layout.layout_oil_item,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            // The holder stored by the branch above is reused, so ids are looked up only once per
            // view.
            holder=(ViewHolder)convertView.getTag();
        }
        holder.tvOilName.setText(contents.get(position).getTitle());
        holder.tvOilAddress.setText(contents.get(position).getSnippet());
        String tel=contents.get(position).getTel();
        // When a station's phone is null or empty, the row shows a fixed placeholder text instead
        // of a blank.
        holder.tvOilPhone.setText(TextUtils.isEmpty(tel)? "暂无联系电话":tel);
        return convertView;
    }
    static class ViewHolder{
        @BindView(R.id.tv_oil_name)
        TextView tvOilName;
        @BindView(R.id.tv_oil_address)
        TextView tvOilAddress;
        @BindView(R.id.tv_oil_phone)
        TextView tvOilPhone;
        ViewHolder(View v){
            ButterKnife.bind(this,v);
        }
    }
}
