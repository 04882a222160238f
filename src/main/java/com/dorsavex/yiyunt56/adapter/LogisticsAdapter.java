/*
 * Shows a RecyclerView list of logistics orders from one LogisticResponseBean, using data binding
 * for each row. Tapping a row's root reports the row's position to an optional
 * OnItemClickListener. Tapping its confirm button opens a SimpleEditDialog asking for a new price.
 * Confirming posts a ChangeMoneyRequestBean for that row's order to the server and, on success,
 * hides that row's button. The canClick flag is shared by all rows and lets only one such request
 * run at a time, and both request callbacks set it back.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.ChangeMoneyRequestBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.LogisticResponseBean;
import com.dorsavex.yiyunt56.databinding.ItemLogisticsBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.dialog.SimpleEditDialog;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.RecyclerViewHolder> implements View.OnClickListener {

    private LogisticResponseBean data;
    /**
     * Cleared just before a price request is sent and set again in onError or onResponse. While it
     * is false, the dialog's confirm button does nothing.
     */
    private boolean canClick=true;

    public LogisticsAdapter(LogisticResponseBean data) {
        this.data = data;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLogisticsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_logistics, parent, false);
        // The adapter itself is the one click listener for every row root. onClick tells the rows
        // apart by the position stored in the tag during bind.
        binding.getRoot().setOnClickListener(this);
        return new RecyclerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ItemLogisticsBinding binding = holder.getBinding();
        LogisticResponseBean.ListBean bean = data.getList().get(position);
        binding.setBean(bean);
        // Stored as an Integer so onClick can unbox it. It is refreshed on every bind, so a reused
        // view reports its current position.
        binding.getRoot().setTag(position);
        // A row with no mess text hides the status view, and an empty string counts the same as
        // null.
        binding.tvLogisticsStatus.setVisibility(TextUtils.isEmpty(bean.getMess()) ? View.GONE : View.VISIBLE);
        // A recycled holder may still hide the button after its earlier row's price change.
        binding.btConfirm.setVisibility(View.VISIBLE);
        binding.tvLogisticsTime.setText(DateUtil.stampToDateNoSecond(bean.getTtime()));
        Glide.with(binding.getRoot().getContext()).load(bean.getHeadimg()).apply(ImageUtil.options(R.mipmap.default_pic,R.mipmap.default_pic)).into(binding.ivLogisticsIcon);
        // A new listener is made on each bind, capturing this bind's position and binding. action 1
        // is the only action onClick handles.
        binding.btConfirm.setOnClickListener(new OnBtnClickListener(1,position,binding));
        // Applies the bean set above at once instead of on the next frame, so the row is complete
        // before it is drawn.
        binding.executePendingBindings();
    }

    /**
     * action selects what a click does. Any value other than 1 makes a click do nothing.
     */
    private class OnBtnClickListener implements View.OnClickListener {
        private int action;
        private LogisticResponseBean.ListBean bean;
        private ItemLogisticsBinding itemBinding;
        private int position;

        OnBtnClickListener(int action, LogisticResponseBean.ListBean bean) {
            this.action = action;
            this.bean = bean;
        }
        OnBtnClickListener(int action, int position,ItemLogisticsBinding itemBinding) {
            this.action = action;
            this.position=position;
            this.itemBinding=itemBinding;
        }

        @Override
        public void onClick(final View v) {
            switch (action) {
                case 1://确认
                    SimpleEditDialog.Builder builder = new SimpleEditDialog.Builder(v.getContext());
                    builder.setTitle("提示");
                    builder.setMessage("更改当前价格");
                    builder.setPositiveButton(R.string.confirm, new SimpleEditDialog.Builder.OnItemClickListener() {
                        @Override
                        public void click(DialogInterface dialog, String money) {
                            // Because canClick is adapter-wide, a second confirm made while any
                            // row's request is in flight returns here before dismiss, so that
                            // dialog stays open.
                            if (!canClick)return;
                            canClick=false;
                            confirm(itemBinding,v,position,money);
                                dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    SimpleEditDialog dialog = builder.create();
                    // Back presses and outside taps are ignored, so the dialog closes only through
                    // its two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                    break;
            }
        }
    }

    /**
     * 更新订单
     */
    private void confirm(final ItemLogisticsBinding itemBinding, final View v, int position, String money) {
        // orderid and tid are read from the row at the position captured when the listener was
        // made. money is the string the dialog passed in.
        final ChangeMoneyRequestBean requestBean=new ChangeMoneyRequestBean(data.getList().get(position).getOrderid(), data.getList().get(position).getTid(),money);
        // code is computed from the JSON of the bean before code itself is set. The body is
        // serialized again afterwards, so the posted JSON carries both the fields and that digest.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.UPDATEDD).content(GsonUtil.toJson(requestBean)).tag(this).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read to a String here, and that String is the object
                        // onResponse receives.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // No message is shown on a network error. Resetting the flag only lets the
                        // user try again.
                        canClick=true;
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        CommonResponseBean bean= GsonUtil.parseJson(response.toString(),CommonResponseBean.class);
                        // errcode "0" means the price was accepted. The button is then hidden until
                        // its view is bound again.
                        if (bean.getErrcode().equals("0")){
                            itemBinding.btConfirm.setVisibility(View.GONE);
                        }else {
                            requestBean.setCode("");
                            ToastUtil.showToast(v.getContext(), bean.getMsg());
                        }
                        // This runs on both outcomes, so a rejected price also frees the button
                        // for another try.
                        canClick=true;
                    }
                });
    }

    @Override
    public int getItemCount() {
        // With no data the list is empty rather than failing.
        return data == null ? 0 : data.getList().size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemLogisticsBinding itemBinding;

        public RecyclerViewHolder(ItemLogisticsBinding binding) {
            super(binding.getRoot());
            this.itemBinding = binding;
        }

        public ItemLogisticsBinding getBinding() {
            return itemBinding;
        }

        public void setBinding(ItemLogisticsBinding binding) {
            this.itemBinding = binding;
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer tag set in onBindViewHolder. Without a listener, a tap
            // does nothing.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only one listener is kept. Setting another replaces it, and null turns row clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
