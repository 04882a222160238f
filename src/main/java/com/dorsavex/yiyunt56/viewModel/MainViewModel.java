/*
 * Drives the main screen. It fills a four-page ViewPager with home, find, conversation list and
 * mine fragments, and switches the page and the title bar when a bottom tab is clicked. The page
 * indices used by click follow the order in setFragment, so the two must change together. The
 * conversation list fragment is also kept in its own field so sortConvList can reach it.
 */
package com.dorsavex.yiyunt56.viewModel;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.FragmentAdapter;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.databinding.ActivityMainBinding;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.view.activity.MainActivity;
import com.dorsavex.yiyunt56.view.chat.fragment.ConversationListFragment;
import com.dorsavex.yiyunt56.view.fragment.FindFragment;
import com.dorsavex.yiyunt56.view.fragment.MineFragment;
import com.dorsavex.yiyunt56.view.fragment.owner_goods.OwnerGoodsHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel {

    public BaseBean baseBean;
    public ActivityMainBinding binding;
    private MainActivity activity;
    private List<Fragment> fragments;
    private FragmentAdapter adapter;
    /**
     * Same instance as index 2 of fragments; sortConvList depends on setFragment having set it
     * during construction.
     */
    private ConversationListFragment mConvListFragment;

    public MainViewModel(MainActivity activity, ActivityMainBinding binding) {
        this.activity = activity;
        this.binding = binding;
        baseBean = new BaseBean();
        baseBean.title.set("");
        binding.setBasebean(baseBean);
        binding.setVm(this);
        init();
    }


    private void init() {
        // Starts in the same title state as the main_home branch of click.
        binding.includeTitle.ivTitle.setVisibility(View.VISIBLE);
        binding.includeTitle.commonTvRight.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        binding.includeTitle.commonTvRight.setVisibility(View.VISIBLE);
        binding.includeTitle.commonTvRight.setText("货主版");
        setFragment();
        // The casts hold because setFragment always builds an ArrayList.
        adapter = new FragmentAdapter(activity.getSupportFragmentManager(), (ArrayList<Fragment>) fragments);
        adapter.setFragments((ArrayList<Fragment>) fragments);
        binding.vpContent.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page's fragment alive instead of dropping
        // distant pages.
        binding.vpContent.setOffscreenPageLimit(4);
        // Stores a logged-in flag under login_status each time this view model is built.
        PrefUtil.putBoolean(binding.getRoot().getContext(),"login_status",true);
    }


    public void click(View view) {
        // Both title extras are hidden first, and only the home and find branches show them again.
        binding.includeTitle.ivTitle.setVisibility(View.GONE);
        binding.includeTitle.commonTvRight.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.main_home:
                binding.vpContent.setCurrentItem(0);
                binding.includeTitle.ivTitle.setVisibility(View.VISIBLE);
                binding.includeTitle.commonTvRight.setTextColor(activity.getResources().getColor(R.color.colorBlack));
                binding.includeTitle.commonTvRight.setVisibility(View.VISIBLE);
                binding.includeTitle.commonTvRight.setText("货主版");
                baseBean.title.set("");
                binding.setBasebean(baseBean);
                break;
            case R.id.main_find:
                binding.vpContent.setCurrentItem(1);
                binding.includeTitle.ivTitle.setVisibility(View.VISIBLE);
                binding.includeTitle.commonTvRight.setTextColor(activity.getResources().getColor(R.color.colorBlack));
                binding.includeTitle.commonTvRight.setVisibility(View.VISIBLE);
                binding.includeTitle.commonTvRight.setText("货主版");
                baseBean.title.set("");
                binding.setBasebean(baseBean);
                break;
            // Example: tapping main_message shows page 2 with the title 消息 and no title image or
            // right text.
            case R.id.main_message:
                binding.vpContent.setCurrentItem(2);
                baseBean.title.set("消息");
                binding.setBasebean(baseBean);
                break;
            case R.id.main_mine:
                binding.vpContent.setCurrentItem(3);
                baseBean.title.set("我的");
                binding.setBasebean(baseBean);
                break;
            // An unknown id keeps the current page, but the title extras stay hidden from above.
            default:
                break;
        }

        // Highlighting comes from the page actually shown, so exactly one tab is marked after any
        // click, even for an unknown id.
        binding.mainHome.setStatus(binding.vpContent.getCurrentItem() == 0);
        binding.mainFind.setStatus(binding.vpContent.getCurrentItem() == 1);
        binding.mainMessage.setStatus(binding.vpContent.getCurrentItem() == 2);
        binding.mainMine.setStatus(binding.vpContent.getCurrentItem() == 3);

    }


    /**
     * The order here fixes each fragment's page index: 0 home, 1 find, 2 conversations, 3 mine.
     */
    private List<Fragment> setFragment() {
        mConvListFragment = new ConversationListFragment();
        fragments = new ArrayList<>();
        fragments.add(new OwnerGoodsHomeFragment());
        fragments.add(new FindFragment());
        fragments.add(mConvListFragment);
        fragments.add(new MineFragment());
        return fragments;
    }

    /**
     * 重置会话优先级
     */
    public void sortConvList() {
        // Delegates to the conversation fragment kept by setFragment.
        mConvListFragment.sortConvList();
    }


}
