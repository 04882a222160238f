/*
 * Lists the logged-in owner's orders for one fixed status using OwnerInvaliedAdapter. initData
 * posts a signed request, the reply is parsed off the main thread and handed through MyHandler to
 * initAdapter, and initAdapter shows rows or hides refreshLayout. Unlike the sibling fragments it
 * has no EventBus subscription, so it reloads only on creation, pull-to-refresh or a tap on
 * tvError. Rows open OrderDetailsTextActivity.
 */
package com.dorsavex.yiyunt56.view.fragment.owner_goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.OwnerInvaliedAdapter;
import com.dorsavex.yiyunt56.base.BaseFragment;
import com.dorsavex.yiyunt56.bean.OrderRequestBean;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.view.activity.OrderDetailsTextActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

public class OrderInvaliedFragment extends BaseFragment {

    private com.dorsavex.yiyunt56.OrderInvaliedFragment binding;
    private OrderResponseBean responseBean;
    /**
     * Bound to the constructing thread's Looper when the fragment is created, and used to move
     * each parsed reply to initAdapter.
     */
    private MyHandler handler = new MyHandler(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is set first because initView, initData and initListener all use it. The data
        // request is in flight before the listeners are attached.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_invalied_list, container, false);
        initView();
        initData();
        initListener();
        return binding.getRoot();
    }

    private void initListener() {
        binding.refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No further page is requested; load-more just closes both indicators.
                binding.refreshLayout.finishLoadmore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // tvError acts as a retry button that repeats the request.
        binding.tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initView() {
        binding.rvInvalied.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        // The phone number comes from preferences, or is empty when unset. The status text is what
        // selects this list on the shared RELEASED endpoint.
        OrderRequestBean orderRequestBean = new OrderRequestBean(PrefUtil.getString(getActivity(), "login_phone", ""), "已失效");
        String json = GsonUtil.toJson(orderRequestBean);
        // The code is taken over the JSON without code set, then attached before the final
        // serialization that becomes the body.
        String encrypt = MD5Util.encrypt(json);
        orderRequestBean.setCode(encrypt);
        OkHttpUtils.postString().url(NetActionName.RELEASED).content(GsonUtil.toJson(orderRequestBean)).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // This runs on the worker thread, so the bean is posted to handler rather than
                // applied to views here.
                responseBean = GsonUtil.parseJson(response.body().string(), OrderResponseBean.class);
                handler.obtainMessage(0, responseBean).sendToTarget();
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("error_msg", "=" + e.getMessage());
                // null tells initAdapter to stop the indicators and hide the list.
                initAdapter(null);
            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }

    private void initAdapter(final OrderResponseBean responseBean) {
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
        // A non-empty list with errcode "0" builds and shows a new adapter. A null bean, another
        // errcode or zero orders hides refreshLayout.
        if (responseBean != null && responseBean.getErrcode().equals("0") && responseBean.getList() != null && responseBean.getList().size() > 0) {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            OwnerInvaliedAdapter ownerInvaliedAdapter = new OwnerInvaliedAdapter(responseBean);
            binding.setAdapter(ownerInvaliedAdapter);
            ownerInvaliedAdapter.setOnItemClickListener(new OwnerInvaliedAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Rows here open OrderDetailsTextActivity, and position indexes into the
                    // captured bean's list.
                    Intent intent = new Intent(getActivity(), OrderDetailsTextActivity.class);
                    intent.putExtra("extra", responseBean.getList().get(position));
                    startActivity(intent);
                }
            });
        } else {
            binding.refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only a weak reference so pending messages do not hold the fragment.
     */
    static class MyHandler extends Handler {
        private final WeakReference<OrderInvaliedFragment> mFragment;

        MyHandler(OrderInvaliedFragment fragment) {
            mFragment = new WeakReference<OrderInvaliedFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderInvaliedFragment fragment = mFragment.get();
            // msg.obj is the OrderResponseBean sent from parseNetworkResponse.
            fragment.initAdapter((OrderResponseBean) msg.obj);
        }
    }
}
