/*
 * Lists history entries from a HistoryResponseBean as text-only rows, showing yyd, ttime and xm
 * for each ListBean. updateAdapter replaces the response and redraws the list. getView inflates a
 * row only when none is recycled, and keeps its ButterKnife holder in the view tag.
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
import com.dorsavex.yiyunt56.bean.HistoryResponseBean;

public class BeanHistoryAdapter extends BaseAdapter {

    /**
     * Source of every row. getList() must not return null when the list queries the count or an
     * item.
     */
    private HistoryResponseBean contents;
    private Context ctx;
    private LayoutInflater inflater;


    public BeanHistoryAdapter(Context ctx, HistoryResponseBean contents) {
        this.contents = contents;
        this.ctx = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    public void updateAdapter(HistoryResponseBean contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contents.getList().size();
    }

    @Override
    public Object getItem(int i) {
        return contents.getList().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final HistoryResponseBean.ListBean bean = contents.getList().get(i);
        ViewHolder viewHolder;
        // Recycled rows can be reused as they are, because all three text views are overwritten
        // below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_history_bean, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Values are shown exactly as the bean returns them, with no formatting.
        viewHolder.tvBean.setText(bean.getYyd());
        viewHolder.tvTime.setText(bean.getTtime());
        viewHolder.tvReason.setText(bean.getXm());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_bean)
        TextView tvBean;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reason)
        TextView tvReason;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
