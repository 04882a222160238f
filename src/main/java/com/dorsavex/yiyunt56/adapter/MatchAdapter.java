/*
 * Feeds a ListView with matched vehicle offers from a MatchResponseBean, one activity_match_item
 * row per list entry, reaching the views through a ButterKnife-bound ViewHolder kept in each row's
 * tag. A row shows avatar, name, match percentage, departure time and a personal or company badge.
 * Tapping the content text opens a dialog with contact, vehicle, route and price details. The
 * button asks for confirmation before confirm posts a signed booking request; on success a refresh
 * event goes out over EventBus and the hosting Activity is finished.
 */
package com.dorsavex.yiyunt56.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.MatchResponseBean;
import com.dorsavex.yiyunt56.bean.OrderNumberRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MatchAdapter extends BaseAdapter {

    private MatchResponseBean data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Sent with the chosen car's carfbid in every booking request made from this adapter.
     */
    private String id;

    public MatchAdapter(Context context, MatchResponseBean data,String id) {
        this.context = context;
        this.data = data;
        this.id = id;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole bean and redraws; rows read this.data at bind time, so they show the new
     * entries.
     */
    public void updateListView(MatchResponseBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes straight from data.getList(), so both data and its list must be non-null
        // whenever the list is drawn.
        return data.getList().size();
    }

    @Override
    public Object getItem(int i) {
        return data.getList().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow entries across updateListView.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Final so the click listeners below capture this row's entry; the listeners are set again
        // on every bind, so a recycled row never keeps a listener for an earlier entry.
        final MatchResponseBean.ListBean finalBean = data.getList().get(i);
        ViewHolder viewHolder;
        // A new row is inflated only when there is nothing to recycle; otherwise the holder is
        // taken back from the tag set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_match_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();
        //赋值操作
        Glide.with(context).load(finalBean.getHeadimg()).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(viewHolder.ivOrderCheckHead);
        viewHolder.tvOrderCheckName.setText(finalBean.getName());
        // For example a math value of 85 shows as "匹配：85%".
        viewHolder.tvPf.setText("匹配：" + finalBean.getMath() + "%");
        viewHolder.tvOrderCheckTime.setText("发车时间：" + finalBean.getStarttime());

        // An empty or null company shows the personal badge; any other value shows the company
        // badge.
        if (TextUtils.isEmpty(finalBean.getCompany())) {
            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.certified_personal)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(viewHolder.ivCommonOrderCertified);
        } else {
            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.certified_company)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(viewHolder.ivCommonOrderCertified);
        }

        viewHolder.tvOrderCheckContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                // The address lines join province, city, area and street with no separator, and
                // the contact name is trimmed.
                builder.setMessage("联系人：" + finalBean.getName().trim() + "\n" +
                        "联系电话：" + finalBean.getCzuser() + "\n" +
                        "车牌号：" + finalBean.getCph() + "\n" +
                        "车辆类型：" + finalBean.getCartype() + "\n" +
                        "载重（吨）：" + finalBean.getGzs() + "\n" +
                        "发车地址：" + finalBean.getCprovince() + finalBean.getCcity() + finalBean.getCarea() + finalBean.getCaddress() + "\n" +
                        "到达地址：" + finalBean.getDprovince() + finalBean.getDcity() + finalBean.getDarea() + finalBean.getDaddress() + "\n" +
                        "运输价格：" + finalBean.getPrice() + "元");
                builder.create().show();
            }
        });

        viewHolder.btOrderCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(v.getContext());
                builder.setTitle("提示");
                builder.setMessage("是否预约该车辆?");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The button view is passed on because confirm later uses its context for
                        // toasts and for finishing the Activity.
                        confirm(v, finalBean);
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                CustomDialog dialog = builder.create();
                // Not cancellable, so the dialog closes only through the confirm or cancel button.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
        return convertView;
    }

    private void confirm(final View view, MatchResponseBean.ListBean bean) {
        final OrderNumberRequestBean requestBean = new OrderNumberRequestBean(bean.getCarfbid(), id);
        // The code is the MD5 of the bean's JSON as it stands before the code is assigned, so it
        // covers the other fields; the body below is serialized again and carries that code.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.ORDERNUMBER)
                .content(GsonUtil.toJson(requestBean))
                .tag(this)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                // Hands the raw body string on; onResponse receives it as o.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast(view.getContext(), "约车失败");
            }

            @Override
            public void onResponse(Object o, int i) {
                CommonResponseBean bean = GsonUtil.parseJson(o.toString(), CommonResponseBean.class);
                // An errcode of "0" counts as success; any other value shows the server's msg
                // instead.
                if (bean.getErrcode().equals("0")) {
                    // Subscribers receive "refresh" addressed to "publish_have_fragment" and can
                    // reload their list.
                    EventBus.getDefault().post(new EventBusBean("refresh", "publish_have_fragment"));
                    ToastUtil.showToast(view.getContext(), "约车成功，请等待车主答复");
                    // The screen is finished only when the button's context is itself an Activity;
                    // with any other context it stays open.
                    if (Activity.class.isInstance(view.getContext())) {
                        Activity c = (Activity) view.getContext();
                        c.finish();
                    }
                } else {
                    requestBean.setCode("");
                    ToastUtil.showToast(view.getContext(), bean.getMsg());
                }
            }
        });
    }

    /**
     * The fields are filled by MatchAdapter$ViewHolder_ViewBinding when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.iv_order_check_head)
        ImageView ivOrderCheckHead;
        @BindView(R.id.iv_common_order_certified)
        ImageView ivCommonOrderCertified;
        @BindView(R.id.tv_order_check_name)
        TextView tvOrderCheckName;
        @BindView(R.id.tv_order_check_time)
        TextView tvOrderCheckTime;
        @BindView(R.id.tv_pf)
        TextView tvPf;
        @BindView(R.id.rb_order_check)
        RatingBar rbOrderCheck;
        @BindView(R.id.tv_order_check_content)
        TextView tvOrderCheckContent;
        @BindView(R.id.tv_order_check_match)
        TextView tvOrderCheckMatch;
        @BindView(R.id.bt_order_check)
        Button btOrderCheck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
