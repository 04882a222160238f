/*
 * Shows two message rows, for order logistics and site notices, with fixed preview text. Tapping
 * either row opens the same logistics screen. The view is inflated through data binding again on
 * every onCreateView.
 */
package com.dorsavex.yiyunt56.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseFragment;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.LogisticsActivity;

public class MessageFragment extends BaseFragment {


    private com.dorsavex.yiyunt56.MessageFragment binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        initView();

        return binding.getRoot();
    }

    private void initView() {
        // Top and bottom texts are fixed strings set here; nothing in this class loads them from
        // the server.
        binding.cmiOrder.setmTop("订单物流信息");
        binding.cmiOrder.setmBottom("鲁沪车队沪83830司机已确认开始装货了...");

        binding.cmiSystem.setmTop("网站通知信息");
        binding.cmiSystem.setmBottom("推荐一条车源，上海——重庆");

        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows lead to the same screen. Clicks from any other bound view match no
                // case and do nothing.
                switch (v.getId()) {
                    case R.id.cmi_order:
                        ToolUtil.open(v.getContext(), LogisticsActivity.class);
                        break;
                    case R.id.cmi_system:
                        ToolUtil.open(v.getContext(), LogisticsActivity.class);
                        break;
                }
            }
        });
    }


}
