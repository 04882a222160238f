/*
 * Fills item_account rows from the entries of an AccountListResponseBean list, setting xm, ttime
 * and je into three TextViews. updateAdapter replaces the whole response and calls
 * notifyDataSetChanged, so the list view re-reads getCount and getView from the new bean. All
 * lookups go through contents.getList().
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.AccountListResponseBean;
import com.dorsavex.yiyunt56.util.UIUtil;

/**
 * Balance transactions of MyAccountActivity: item, time and amount per row.
 */
public class AccountAdapter extends BaseAdapter {
    private AccountListResponseBean contents;
    private LayoutInflater inflater;

    public AccountAdapter(Context ctx, AccountListResponseBean contents) {
        this.contents = contents;
        inflater = LayoutInflater.from(ctx);
    }

    public void updateAdapter(AccountListResponseBean contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Calls size() directly, so the bean's list must be non-null before the bean is passed in
        // or set by updateAdapter.
        return contents.getList().size();
    }

    @Override
    public Object getItem(int i) {
        return contents.getList().get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they do not stay tied to an entry across updateAdapter.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        AccountListResponseBean.ListBean bean = contents.getList().get(i);
        // Reuses recycled rows and only inflates when none is given; the three setText calls run
        // every time so a reused row never shows the previous entry.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_account, viewGroup, false);
        }
        ((TextView) UIUtil.findViewById(convertView, R.id.tv_account_name)).setText(bean.getXm());
        ((TextView) UIUtil.findViewById(convertView, R.id.tv_account_time)).setText(bean.getTtime());
        ((TextView) UIUtil.findViewById(convertView, R.id.tv_account_money)).setText(bean.getJe());
        return convertView;
    }
}
