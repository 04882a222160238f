/*
 * Shows two comment lists in a ViewPager, with page 0 from CommentMeFragment and page 1 from
 * MyCommentFragment. The pages are switched by two pairs of radio buttons that are checked in step
 * with the page. A click on either button of a pair selects its page, and a swipe checks both
 * buttons of the matching pair. A loading dialog is shown at creation and stays up until an
 * EventBus "refresh" event whose content contains "gone" arrives. The activity registers with
 * EventBus on start and unregisters on destroy.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.FragmentAdapter;
import com.dorsavex.yiyunt56.base.BaseFragmentActivity;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.view.fragment.CommentMeFragment;
import com.dorsavex.yiyunt56.view.fragment.MyCommentFragment;
import com.dorsavex.yiyunt56.widget.NestRadioGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价页面，和我有关的评价 与 我的评价
 */
public class MyCommentActivity extends BaseFragmentActivity {

    @BindView(R.id.rb_assess_me)
    RadioButton rbAssessMe;
    @BindView(R.id.rb_my_assess)
    RadioButton rbMyAssess;
    @BindView(R.id.rg)
    NestRadioGroup rg;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    //adapter
    private FragmentAdapter adapter;

    @BindView(R.id.rb_order_buttom1)
    RadioButton rbOrderButtom1;
    @BindView(R.id.rb_order_buttom2)
    RadioButton rbOrderButtom2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);

        initLeftTv();
        initTitleBar("我的评价");

        initData();
        initDialog(false);
        // The dialog is closed only by refresh() below; nothing else in this class hides it.
        showDialog();

        initListener();
    }

    private void initListener() {
        rg.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                // All four buttons are cleared first, then both buttons of the chosen pair are
                // checked, so the top and bottom rows show the same tab. Any other id leaves all
                // four unchecked.
                rbAssessMe.setChecked(false);
                rbOrderButtom1.setChecked(false);
                rbMyAssess.setChecked(false);
                rbOrderButtom2.setChecked(false);
                switch (checkedId) {
                    case R.id.rb_assess_me:
                    case R.id.rb_order_buttom1:
                        rbAssessMe.setChecked(true);
                        rbOrderButtom1.setChecked(true);
                        vpContent.setCurrentItem(0);
                        break;
                    case R.id.rb_my_assess:
                    case R.id.rb_order_buttom2:
                        rbMyAssess.setChecked(true);
                        rbOrderButtom2.setChecked(true);
                        vpContent.setCurrentItem(1);
                        break;
                }
            }
        });

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpContent.setCurrentItem(position);
                // A swipe mirrors the click mapping: page 0 checks the first pair and page 1 the
                // second.
                switch (position) {
                    case 0:
                        rbAssessMe.setChecked(true);
                        rbOrderButtom1.setChecked(true);
                        break;
                    case 1:
                        rbMyAssess.setChecked(true);
                        rbOrderButtom2.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        rbAssessMe.setChecked(true);
        rbOrderButtom1.setChecked(true);
        // createFragments runs twice, so two separate sets of fragments exist. The second set is
        // handed over through setFragments.
        adapter = new FragmentAdapter(getSupportFragmentManager(),(ArrayList<Fragment>) createFragments());
        adapter.setFragments((ArrayList<Fragment>) createFragments());
        vpContent.setAdapter(adapter);
        // With just two pages, a limit of 2 keeps both fragments created and alive while the user
        // switches tabs.
        vpContent.setOffscreenPageLimit(2);
    }

    /**
     * List order fixes the page numbers that the tab mapping above relies on.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CommentMeFragment());
        fragmentList.add(new MyCommentFragment());
        return fragmentList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean event) {
        // Only a "refresh" state whose content contains "gone" closes the dialog; all other events
        // are ignored here.
        if (event != null && event.getState().equals("refresh")){
            if (event.getContent().contains("gone")){
                hideDialog();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws on a second
        // register, hence the check.
        if (!EventBus.getDefault().isRegistered(MyCommentActivity.this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps events arriving while the screen is
        // in the background.
        if (EventBus.getDefault().isRegistered(MyCommentActivity.this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
