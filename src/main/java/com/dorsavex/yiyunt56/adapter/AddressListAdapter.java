/*
 * Shows saved addresses in item_address_list rows with contact, phone and a joined address line. A
 * click on the row is passed to the optional OnItemClickListener with its position. A click on the
 * edit view starts AddressAddActivity for a result, with the row's ListBean as the "extra" extra.
 * The context given to the constructor is used both to inflate rows and, as an Activity, to start
 * that result request.
 */
package com.dorsavex.yiyunt56.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.AddressResponseBean;
import com.dorsavex.yiyunt56.view.activity.AddressAddActivity;

/**
 * 常用地址列表：点击一行回调 OnItemClickListener，点击“编辑”打开 AddressAddActivity 编辑该地址
 */
public class AddressListAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Must be an Activity instance for the edit button, because it is cast to Activity there.
     */
    private Context context;
    private AddressResponseBean bean;
    /**
     * May stay null; row clicks are then ignored.
     */
    private OnItemClickListener listener;

    public AddressListAdapter(Context context, AddressResponseBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return bean.getList().size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
        }
        // Marked final so that the edit listener created below captures this row's entry.
        final AddressResponseBean.ListBean item = bean.getList().get(position);
        ((TextView) convertView.findViewById(R.id.tv_address_contact)).setText(item.getContacts());
        ((TextView) convertView.findViewById(R.id.tv_address_phone)).setText(item.getContactphone());
        ((TextView) convertView.findViewById(R.id.tv_address_detail)).setText(item.getProvince()
                + (item.getProvince().equals(item.getCity()) ? "" : item.getCity()) + item.getArea() + item.getAddress());
        // A new listener is set on every bind, so a recycled row reports its current position and
        // not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // ListBean is Serializable, which lets putExtra carry the whole entry; the request code is
        // 0, so the result arrives in the host activity's onActivityResult with that code.
        convertView.findViewById(R.id.tv_address_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressAddActivity.class);
                intent.putExtra("extra", item);
                ((Activity) context).startActivityForResult(intent, 0);
            }
        });
        return convertView;
    }
}
