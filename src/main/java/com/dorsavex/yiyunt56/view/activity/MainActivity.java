/*
 * Hosts the four-tab main screen, whose pager and tabs are set up by MainViewModel, and manages
 * the red dot on the message tab. An EventBus event with state "show" and content "red" lights the
 * dot unless the pager is already on page 2, and selecting page 2 hides it. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.databinding.ActivityMainBinding;
import com.dorsavex.yiyunt56.viewModel.MainViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页、发现、消息、我的四个tab
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    /*消息tab上的红点*/
    private View vRed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        new MainViewModel(this, binding);
        binding.mainHome.setStatus(true);
        vRed = findViewById(R.id.v_message_red);
        binding.vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reaching page 2 counts as seeing the new message, so the dot is cleared; other
                // pages leave it as it is.
                if (position == 2) {
                    vRed.setVisibility(View.GONE);
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void show(EventBusBean busBean) {
        // Both getters must return non-null values for these equals calls. While page 2 is
        // showing, the event is ignored, so the dot does not appear on the page that clears it.
        if (busBean.getState().equals("show") && busBean.getContent().equals("red")
                && binding.vpContent.getCurrentItem() != 2) {
            vRed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any further events from reaching this
        // activity during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
