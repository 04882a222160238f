/*
 * Feeds a grid of picture cells from a list of image path or URL strings, loading each entry into
 * its cell with Glide. A null entry keeps its cell but hides the clear icon, so a caller can put
 * null in the list to stand for an empty slot. Taps on the picture and on the clear icon go to one
 * listener along with a type code and the cell position: 0 means the picture and 1 means the clear
 * icon. If no listener is set, taps do nothing.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PicGvAdapter extends BaseAdapter {

    private List<String> list;
    private Context ctx;
    private LayoutInflater inflater;
    private PicGvAdapter.OnItemClickListener listener;


    public PicGvAdapter(Context context, List<String> contents) {
        this.list = contents;
        this.ctx = context;
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * Keeps the caller's list reference as is rather than copying it, then asks the grid to
     * redraw, so the caller and the adapter share the same list from here on.
     */
    public void updateData(List<String> contents) {
        this.list = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both branches yield list.size(), so an empty list gives 0 cells.
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0 whatever its position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The cell is inflated against the parent without attaching it, because the grid attaches
        // it itself. The holder goes into the tag so recycled cells skip the view lookups.
        if (null==convertView){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.layout_common_show_pic_item,parent,false);
            holder.mRl = UIUtil.findViewById(convertView, R.id.pic_rl);
            holder.mPic=UIUtil.findViewById(convertView,R.id.iv_common_show_pic);
            holder.mClear=UIUtil.findViewById(convertView,R.id.iv_common_show_cancel);
            holder.mTv = UIUtil.findViewById(convertView,R.id.tv_pic_content);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        // Visibility is set in both branches because a recycled cell may still show the state of
        // the position it held before.
        if (list.get(position) == null) {
            holder.mClear.setVisibility(View.GONE);
        } else {
            holder.mClear.setVisibility(View.VISIBLE);
        }

        // ImageUtil.options is given add_blue for both of its image arguments.
        RequestOptions options = ImageUtil.options(R.mipmap.add_blue,R.mipmap.add_blue);
        Glide.with(ctx).load(list.get(position)).apply(options).into(holder.mPic);

        // Both listeners are set again on every bind so that the final position they capture is
        // this call's position, not the one the recycled view was first built for.
        holder.mPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(v, 0, position);
                }
            }
        });

        holder.mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(v, 1, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Only one listener is held: a new call replaces the old one, and null turns taps off.
     */
    public void setOnItemClickListener(PicGvAdapter.OnItemClickListener listener1) {
        listener = listener1;
    }

    /**
     * type is 0 for a picture tap and 1 for a clear-icon tap, and position is the cell's adapter
     * position.
     */
    public interface OnItemClickListener {
        void click(View v, int type, int position);
    }

    class ViewHolder {
        RelativeLayout mRl;
        ImageView mPic;
        ImageView mClear;
        TextView mTv;
    }
}
