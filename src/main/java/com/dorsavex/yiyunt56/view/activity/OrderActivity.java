/*
 * Order management screen with four order fragments in a ViewPager, controlled by two rows of four
 * radio buttons inside one NestRadioGroup. A swipe, a radio click or the numeric "type" intent
 * extra picks the page, and the top and bottom buttons for that page are checked together. The
 * activity registers with EventBus in onStart, unregisters in onDestroy, and hides its loading
 * dialog when a "refresh" event whose content contains "gone" arrives.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.FragmentAdapter;
import com.dorsavex.yiyunt56.base.BaseFragmentActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.databinding.ActivityOrderBinding;
import com.dorsavex.yiyunt56.view.fragment.owner_goods.OrderDoneFragment;
import com.dorsavex.yiyunt56.view.fragment.owner_goods.OrderHaveFragment;
import com.dorsavex.yiyunt56.view.fragment.owner_goods.OrderInvaliedFragment;
import com.dorsavex.yiyunt56.view.fragment.owner_goods.OrderPublishFragment;
import com.dorsavex.yiyunt56.widget.NestRadioGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类:    OrderActivity
 * 功能:  订单管理
 */
public class OrderActivity extends BaseFragmentActivity {

    private ActivityOrderBinding binding;
    private FragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        initDialog(false);
        initView();
        initLeftTv();
        initListener();
    }

    private void initView() {
        BaseBean baseBean = new BaseBean();
        baseBean.title.set("订单管理");
        binding.setBasebean(baseBean);
        String type = getIntent().getStringExtra("type");
        // createFragments builds an ArrayList, so the casts succeed; setFragments then gives the
        // adapter a second, newly built set of four fragments.
        adapter = new FragmentAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) createFragments());
        adapter.setFragments((ArrayList<Fragment>) createFragments());
        binding.vpContent.setAdapter(adapter);
        // A limit of 4 covers the three pages on either side of any of the four pages, so all four
        // fragments stay alive once created.
        binding.vpContent.setOffscreenPageLimit(4);

        //如果不为空则跳转
        if (!TextUtils.isEmpty(type)) {
            // type must be a decimal integer, or parseInt throws NumberFormatException; 0 to 3
            // selects a page and its buttons, and any other value only moves the pager.
            setPage(Integer.parseInt(type));
        } else {
            // With no type, page 0 stays selected and only its two buttons are checked.
            binding.rbOrderTop1.setChecked(true);
            binding.rbOrderButtom1.setChecked(true);
        }
    }

    private void initListener() {
        // ViewPager滑动来设置RadioGroup上下的切换
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.vpContent.setCurrentItem(position);
                switch (position) {
                    case 0:
                        binding.rbOrderTop1.setChecked(true);
                        binding.rbOrderButtom1.setChecked(true);
                        break;
                    case 1:
                        binding.rbOrderTop2.setChecked(true);
                        binding.rbOrderButtom2.setChecked(true);
                        break;
                    case 2:
                        binding.rbOrderTop3.setChecked(true);
                        binding.rbOrderButtom3.setChecked(true);
                        break;
                    case 3:
                        binding.rbOrderTop4.setChecked(true);
                        binding.rbOrderButtom4.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.rg.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup rg, int checkedId) {
                // All eight buttons are cleared first, so that after setPage only the pair for the
                // chosen page is checked in either row.
                binding.rbOrderTop1.setChecked(false);
                binding.rbOrderButtom1.setChecked(false);
                binding.rbOrderTop2.setChecked(false);
                binding.rbOrderButtom2.setChecked(false);
                binding.rbOrderTop3.setChecked(false);
                binding.rbOrderButtom3.setChecked(false);
                binding.rbOrderTop4.setChecked(false);
                binding.rbOrderButtom4.setChecked(false);

                // Top and bottom buttons for the same column map to the same page, such as
                // rb_order_buttom2 to page 1.
                switch (checkedId) {
                    case R.id.rb_order_top1:
                    case R.id.rb_order_buttom1:
                        setPage(0);
                        break;
                    case R.id.rb_order_top2:
                    case R.id.rb_order_buttom2:
                        setPage(1);
                        break;
                    case R.id.rb_order_top3:
                    case R.id.rb_order_buttom3:
                        setPage(2);
                        break;
                    case R.id.rb_order_top4:
                    case R.id.rb_order_buttom4:
                        setPage(3);
                        break;
                }
            }
        });
    }

    /**
     * Moves the pager and checks the matching top and bottom pair; pages outside 0 to 3 move the
     * pager but check no button.
     */
    private void setPage(int page) {
        binding.vpContent.setCurrentItem(page);
        switch (page) {
            case 0:
                binding.rbOrderTop1.setChecked(true);
                binding.rbOrderButtom1.setChecked(true);
                break;
            case 1:
                binding.rbOrderTop2.setChecked(true);
                binding.rbOrderButtom2.setChecked(true);
                break;
            case 2:
                binding.rbOrderTop3.setChecked(true);
                binding.rbOrderButtom3.setChecked(true);
                break;
            case 3:
                binding.rbOrderTop4.setChecked(true);
                binding.rbOrderButtom4.setChecked(true);
                break;
        }
    }

    /**
     * List order fixes the page indices: publish 0, have 1, done 2, invalid 3.
     */
    private List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new OrderPublishFragment());
        list.add(new OrderHaveFragment());
        list.add(new OrderDoneFragment());
        list.add(new OrderInvaliedFragment());
        return list;
    }

    /**
     * Runs on the main thread; only a bean with state "refresh" whose content contains "gone"
     * hides the dialog, and anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean bean) {
        if (bean != null && bean.getState().equals("refresh")) {
            if (bean.getContent().contains("gone")) {
                hideDialog();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while unregistering happens only in
        // onDestroy, so the check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching an activity that has been destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
