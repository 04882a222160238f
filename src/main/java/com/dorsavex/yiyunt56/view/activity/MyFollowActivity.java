/*
 * Loads the user's follow list from NetActionName.GETATTLIST with a request signed from the saved
 * login phone, and shows it in a RecyclerView through data binding. A non-empty "extra" in the
 * starting intent switches the screen to picking mode. In that mode the title changes, the choose
 * button appears, and the adapter's list is returned to the caller. The same extra is also passed
 * to MyFollowAdapter. An EventBus "refresh" event whose content contains "follow" reloads the
 * list.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.MyFollowAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.bean.MyFollowResponseBean;
import com.dorsavex.yiyunt56.databinding.ActivityMyFollowBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFollowActivity extends BaseActivity {

    private ActivityMyFollowBinding binding;
    private String extra;
    /**
     * Replaced by each load in initData.
     */
    private MyFollowResponseBean responseBean;
    /**
     * Stays null until a load succeeds with at least one entry, and the choose button checks for
     * that before returning anything.
     */
    private MyFollowAdapter myFollowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_follow);

        initLeftTv();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        extra = getIntent().getStringExtra("extra");
        // The layout manager is set up front because the adapter only arrives after the network
        // reply.
        binding.rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        BaseBean bean = new BaseBean();
        if (!TextUtils.isEmpty(extra)){
            // The choose button is made visible only in picking mode; otherwise it keeps its
            // layout default.
            binding.btChoose.setVisibility(View.VISIBLE);
            bean.title.set("指定车队");
            binding.setBasebean(bean);
        }else{
            bean.title.set("我的关注");
            binding.setBasebean(bean);
        }
    }

    private void initListener() {
        binding.setClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.bt_choose:
                        // The adapter's list is returned whole under "extra", and it has to be
                        // Serializable at runtime for the cast to succeed. With no adapter or an
                        // empty list, the screen stays open and shows a toast.
                        if (myFollowAdapter != null && myFollowAdapter.getLists() != null && myFollowAdapter.getLists().size() > 0){
                            Intent intent = new Intent();
                            intent.putExtra("extra", (Serializable) myFollowAdapter.getLists());
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            ToastUtil.showToast(MyFollowActivity.this,"请至少选择一个车队");
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        LoginRequestBean requestBean = new LoginRequestBean(PrefUtil.getString(this,"login_phone",""));
        // As in the withdrawal request, the code is the MD5 of the JSON taken before the code is
        // set, and the second serialization sends it.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.GETATTLIST)
                .content(GsonUtil.toJson(requestBean)).tag(this).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        responseBean = GsonUtil.parseJson(response.toString(),MyFollowResponseBean.class);
                        if (responseBean.getErrcode().equals("0")) {
                            if (responseBean.getList().size() > 0) {
                                binding.rvList.setVisibility(View.VISIBLE);
                                binding.tvError.setVisibility(View.GONE);
                                // Each successful load builds a new adapter, which drops any state
                                // held by the previous one.
                                myFollowAdapter = new MyFollowAdapter(responseBean,extra);
                                binding.setAdapter(myFollowAdapter);
                            }else{
                                // An empty list shows the error text instead, and myFollowAdapter
                                // is left as it was.
                                binding.tvError.setVisibility(View.VISIBLE);
                                binding.rvList.setVisibility(View.GONE);
                            }
                        }else{
                            // A non-zero errcode keeps the list visible, hides the error text and
                            // shows the server message as a toast.
                            binding.rvList.setVisibility(View.VISIBLE);
                            binding.tvError.setVisibility(View.GONE);
                            ToastUtil.showToast(MyFollowActivity.this,responseBean.getMsg());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean event) {
        // Only content containing "follow" triggers a reload, and the reload repeats the whole
        // request.
        if (event != null && event.getState().equals("refresh")) {
            if (event.getContent().contains("follow")) {
                initData();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart can run several times and EventBus rejects a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(MyFollowActivity.this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(MyFollowActivity.this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
