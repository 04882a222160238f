/*
 * Builds the cargo owner's home screen: a main menu grid, a "find" grid, a flipping banner with
 * indicator dots, and lists of nearby cars and industry news. Views are bound with ButterKnife to
 * a root view kept across view recreations. Each time the view is created, four signed JSON POSTs
 * are sent through OkHttpUtils (banner, nearby cars, news, and on tap a car status check), each
 * tagged with the fragment. Their callbacks fill the adapters, and the tags let onDestroyView
 * cancel pending calls. The banner's touch handler and the indicator listener share the
 * selected-image index.
 */
package com.dorsavex.yiyunt56.view.fragment.owner_goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.FindAdapter;
import com.dorsavex.yiyunt56.adapter.HomeCarAdapter;
import com.dorsavex.yiyunt56.adapter.HomeMessageAdapter;
import com.dorsavex.yiyunt56.adapter.MainMenuAdapter;
import com.dorsavex.yiyunt56.base.BaseFragment;
import com.dorsavex.yiyunt56.bean.AroundCarLisrResponseBean;
import com.dorsavex.yiyunt56.bean.BannerRequestBean;
import com.dorsavex.yiyunt56.bean.BannnerResponseBean;
import com.dorsavex.yiyunt56.bean.HomeHYZXRequestBean;
import com.dorsavex.yiyunt56.bean.HomeListRequestBean;
import com.dorsavex.yiyunt56.bean.HomeMessageResponseBean;
import com.dorsavex.yiyunt56.bean.JumpRequestBean;
import com.dorsavex.yiyunt56.bean.JumpResponseBean;
import com.dorsavex.yiyunt56.bean.MainMenuBean;
import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.helper.PublishHelper;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.net.NetConstant;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.AroundCarActivity;
import com.dorsavex.yiyunt56.view.activity.AroundCarDetailsActivity;
import com.dorsavex.yiyunt56.view.activity.CarListActivity;
import com.dorsavex.yiyunt56.view.activity.DayOilListActivity;
import com.dorsavex.yiyunt56.view.activity.FreightCalculationActivity;
import com.dorsavex.yiyunt56.view.activity.GPSActivity;
import com.dorsavex.yiyunt56.view.activity.MessageListActivity;
import com.dorsavex.yiyunt56.view.activity.MyFollowActivity;
import com.dorsavex.yiyunt56.view.activity.OrderActivity;
import com.dorsavex.yiyunt56.view.activity.ShareActivity;
import com.dorsavex.yiyunt56.view.activity.WebViewActivity;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PubLishOneActivity;
import com.dorsavex.yiyunt56.widget.CommonImportTextItem;
import com.dorsavex.yiyunt56.widget.MainGridView;
import com.dorsavex.yiyunt56.widget.MainListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 货主首页
 */

public class OwnerGoodsHomeFragment extends BaseFragment {
    @BindView(R.id.main_gv)
    MainGridView mainGv;
    /**
     * Set on every onCreateView and released in onDestroyView, so each bind is paired with exactly
     * one unbind.
     */
    Unbinder unbinder;
    @BindView(R.id.cti_fast)
    CommonImportTextItem ctiFast;
    @BindView(R.id.cti_car)
    CommonImportTextItem ctiCar;
    @BindView(R.id.cti_message)
    CommonImportTextItem ctiMessage;
    @BindView(R.id.lv_car)
    MainListView lvCar;
    @BindView(R.id.lv_message)
    MainListView lvMessage;
    @BindView(R.id.ll_focus_indicator_container)
    LinearLayout llFocusIndicatorContainer;
    @BindView(R.id.vflipper)
    ViewFlipper vflipper;
    @BindView(R.id.gv_find)
    MainGridView gvFind;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Menu entries in grid order; the click handler matches on each entry's name, so a name here
     * must equal its case label to be reachable.
     */
    private List<MainMenuBean> mainList;
    private MainMenuAdapter mainMenuAdapter;
    private FindAdapter findAdapter;
    private HomeMessageAdapter messageAdapter;
    /**
     * Replaced with a new adapter on every successful nearby-car response rather than updated in
     * place.
     */
    private HomeCarAdapter adapter;
    /**
     * Reused by the "find" grid click handler; the main menu handler declares its own local intent
     * instead.
     */
    private Intent intent;
    /*记录光标点集合*/
    private List<ImageView> indicatorDots;
    /*记录前一个选择的图片索引*/
    private int preSelImgIndex = 0;
    /**
     * X coordinate of the last ACTION_DOWN on the banner, truncated to int; compared with the
     * ACTION_UP x to tell a swipe from a tap.
     */
    private int start = 0;
    /**
     * Count of cars in the last successful nearby-car response; stays 0 until one arrives, which
     * keeps the car header click from opening the full list.
     */
    private int carNum = 0;
    /**
     * Kept across onCreateView calls so the inflated layout and its widgets survive when the
     * fragment's view is destroyed and recreated.
     */
    public View mRootView;
    /**
     * Null when the banner fell back to local images or the reply could not be parsed; the tap
     * handler checks this before opening a banner link.
     */
    private BannnerResponseBean bannnerResponseBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only once; later calls reuse the cached root view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_owner_goods_home, null);
        }
        // A view can have only one parent, so the cached root is detached from any previous
        // container before it is returned again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Binding runs on every call, even with a reused root, because onDestroyView unbinds each
        // time.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Because the root view is cached, data loading and listeners run again on each view
        // creation, and every request is sent again.
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    /**
     * Fires the three requests (banner, nearby cars, news) after the local widgets are set up. The
     * responses arrive in any order, and each callback touches only its own views.
     */
    private void initData() {
        initFast();
        initBanner();
        initMainMenu();
        getNearList();
        initNews();

    }

    private void initListener() {
        mainGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switches on the label of the tapped entry, so the match depends on mainList
                // order and text, not on the position.
                switch (mainList.get(position).getName()) {
                    case "发布货源":
                        // Resets the shared publish data to a fresh bean and clears the
                        // "publish_bean" preference, so the publish flow starts empty instead of
                        // resuming earlier input.
                        PublishHelper.getInstance().setPublishBean(new PublishBean());
                        PrefUtil.putString(getActivity(), "publish_bean", "");
                        ToolUtil.open(getActivity(), PubLishOneActivity.class);
                        break;
                    case "订单管理":
                        ToolUtil.open(getActivity(), OrderActivity.class);
                        break;
                    case "关注车辆":
                        ToolUtil.open(getActivity(), MyFollowActivity.class);
                        break;
                    case "附近车源":
                        ToolUtil.open(getActivity(), AroundCarActivity.class);
                        break;
                    case "GPS定位":
                        ToolUtil.open(getActivity(), GPSActivity.class);
                        break;
                    case "推荐好友":
                        ToolUtil.open(getActivity(), ShareActivity.class);
                        break;
                    case "亿运豆":
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "亿运豆");
                        // The web page gets the stored login phone as its username query
                        // parameter. It is an empty string when no phone was saved.
                        intent.putExtra("url", NetConstant.COMMOM_URL+ "yyd/yyd.html?username=" + PrefUtil.getString(getActivity(), "login_phone", ""));
                        startActivity(intent);
                        break;

                }
            }
        });
        gvFind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matches by substring of the label at the tapped index, so contents must stay in
                // the same order the adapter draws.
                if (contents[position].contains("在线商城")) {
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", contents[position]);
                    intent.putExtra("url", "http://store.example/shop/index.html?toid=yyt&userid=" + PrefUtil.getString(getActivity(), "login_phone", ""));
                    startActivity(intent);
                } else if (contents[position].contains("运费测算")) {
                    // Passes "find" as the extra so the calculation screen can tell it was opened
                    // from this grid.
                    ToolUtil.openWithExtra(getActivity(), FreightCalculationActivity.class, "find");
                } else if (contents[position].contains("油品报价")) {
                    ToolUtil.open(getActivity(), DayOilListActivity.class);
                }
            }
        });

        // The touch listener handles swipes and taps on the banner and consumes every event.
        vflipper.setOnTouchListener(new FlipperOnTouchListener());
    }

    /*
    快速帮助
     */
    private void initFast() {
        // Sets the car header's initial "no cars" text before the nearby-car request answers. That
        // request replaces the text only when the list is non-empty.
        ctiFast.rightTvGone();
        ctiCar.rightIvGone();
        ctiCar.setmRight("暂无车源");
        // contents and pics are parallel arrays; index i of each makes the i-th grid cell.
        findAdapter = new FindAdapter(getActivity(), pics, contents);
        gvFind.setAdapter(findAdapter);
        findAdapter.notifyDataSetChanged();
    }

    /*
    获取行业资讯
     */
    private void initNews() {
        HomeHYZXRequestBean homeHYZXRequestBean = new HomeHYZXRequestBean("2");
        // The code field is the MD5 of the bean's JSON taken before code is set. The bean is then
        // serialized again with the code included, so setting code first would change the signed
        // content.
        homeHYZXRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(homeHYZXRequestBean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.CHAHYZX)
                .content(GsonUtil.toJson(homeHYZXRequestBean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs off the main thread and turns the body into a string. onResponse
                        // then receives that String as an Object.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        try {
                            HomeMessageResponseBean homeHYZXResponseBean = GsonUtil.parseJson(response.toString(), HomeMessageResponseBean.class);
                            // Only errcode "0" counts as success. Any other code shows the
                            // server's msg as a toast.
                            if (homeHYZXResponseBean.getErrcode().equals("0")) {
                                // The reply can arrive after the fragment has detached, so the
                                // adapter is built only while an activity is attached.
                                if (getActivity() != null) {
                                    messageAdapter = new HomeMessageAdapter(getActivity(), homeHYZXResponseBean);
                                    lvMessage.setAdapter(messageAdapter);
                                    messageAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtil.showToast(getActivity(), homeHYZXResponseBean.getMsg());
                            }
                        } catch (Exception e) {
                            LogUtil.e("解析失败");
                        }
                    }
                });
    }

    /*
    获取附近车源
     */
    private void getNearList() {
        // Sends the stored login phone with the request; the empty-string default is used when
        // none was saved.
        HomeListRequestBean homeListRequestBean = new HomeListRequestBean(PrefUtil.getString(getActivity(), "login_phone", ""), "1");
        homeListRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(homeListRequestBean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.CHACHEYUAN)
                .content(GsonUtil.toJson(homeListRequestBean))
                .tag(this)
                .build()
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
                        // The response bean is final so the item click listener created below can
                        // index into the same list that fed the adapter.
                        final AroundCarLisrResponseBean responseBean = GsonUtil.parseJson(response.toString(), AroundCarLisrResponseBean.class);
                        if (responseBean.getErrcode().equals("0")) {
                            if (getActivity() != null) {
                                // Records the size for the header click check. With 0 cars the
                                // header keeps its "no cars" text and the list is empty.
                                carNum = responseBean.getList().size();
                                if (carNum > 0) {
                                    // The header's right text and icon are shown, and the text
                                    // becomes "see more", only when at least one car came back.
                                    ctiCar.rightTvIVGone(View.VISIBLE);
                                    ctiCar.setmRight("查看更多");
                                }
                                adapter = new HomeCarAdapter(getActivity(), responseBean);
                                lvCar.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // List position maps straight to the response list because
                                        // HomeCarAdapter was built from this same bean.
                                        jump(responseBean.getList().get(position));
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), responseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks the car posting's current status on the server before opening its details. If the
     * posting is no longer published, it shows a toast instead.
     */
    private void jump(final AroundCarLisrResponseBean.ListBean bean) {
        // The request is keyed only by the posting id of the tapped car.
        JumpRequestBean jumpRequestBean = new JumpRequestBean(bean.getCarfbid());
        jumpRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(jumpRequestBean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.CHASFYS)
                .content(GsonUtil.toJson(jumpRequestBean))
                .tag(this)
                .build()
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
                        JumpResponseBean jumpResponseBean = GsonUtil.parseJson(response.toString(), JumpResponseBean.class);
                        // Anything whose status text lacks the published marker counts as already
                        // booked. For example, a status containing "已发布" continues to the details
                        // screen; any other status shows the toast.
                        if (!jumpResponseBean.getStatus().contains("已发布")) {
                            ToastUtil.showToast(getActivity(), "该车源已被约车");
                        } else {
                            // If this helper returns true, the details screen is not opened. The
                            // decision is left to ToolUtil.
                            if (ToolUtil.shOpenCertified(getActivity()))
                                return;
                            Intent intent = new Intent(getActivity(), AroundCarDetailsActivity.class);
                            // Passes the tapped list bean itself as the "extra" for the details
                            // screen.
                            intent.putExtra("extra", bean);
                            startActivity(intent);
                        }
                    }
                });
    }

    /*
    初始化主菜单List
     */
    private void initMainMenu() {
        // Rebuilt from scratch on each view creation, so the list never holds duplicate entries.
        mainList = new ArrayList<>();
        mainList.add(new MainMenuBean("发布货源", R.mipmap.home_publish));
        mainList.add(new MainMenuBean("订单管理", R.mipmap.home_order));
        mainList.add(new MainMenuBean("关注车辆", R.mipmap.home_follow));
        mainList.add(new MainMenuBean("附近车源", R.mipmap.home_around));
        mainList.add(new MainMenuBean("亿运豆", R.mipmap.home_bean));
        mainList.add(new MainMenuBean("推荐好友", R.mipmap.home_recommend));

        // The adapter draws the entries in list order, which is the order the click switch matches
        // against.
        mainMenuAdapter = new MainMenuAdapter(getActivity(), mainList);
        mainGv.setAdapter(mainMenuAdapter);
        mainMenuAdapter.notifyDataSetChanged();
    }

    /*
     *发现栏目
     */
    private String[] contents = {"油品报价", "运费测算", "在线商城"};
    /**
     * Icons at the same indices as contents; both arrays must keep the same length and order.
     */
    private int[] pics = {R.mipmap.home_publish, R.mipmap.find_math, R.mipmap.find_store};


    /*
    初始化Banner
     */
    private void initBanner() {
        // Uses the same signing order as the other requests: the MD5 over the unsigned JSON, then
        // the signed JSON is sent.
        BannerRequestBean bannerRequestBean = new BannerRequestBean("2");
        bannerRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(bannerRequestBean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.CHALOGIN)
                .content(GsonUtil.toJson(bannerRequestBean))
                .tag(this)
                .build()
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
                        // 缓存的rootview重建时再次加载：先清掉上次的轮播图和光标点
                        vflipper.removeAllViews();
                        llFocusIndicatorContainer.removeAllViews();
                        indicatorDots = null;
                        preSelImgIndex = 0;
                        try {
                            bannnerResponseBean = GsonUtil.parseJson(response.toString(), BannnerResponseBean.class);
                        } catch (Exception e) {// 非 JSON：与空回复一样用本地轮播图
                            bannnerResponseBean = null;
                        }
                        // Remote images are used only when the reply parsed and has a non-empty
                        // list; otherwise the branch below shows three local images.
                        if (bannnerResponseBean != null && bannnerResponseBean.getList() != null && bannnerResponseBean.getList().size() > 0) {
                            for (BannnerResponseBean.ListBean bean : bannnerResponseBean.getList()) {
                                // Adds one image view per banner entry, in list order, so child
                                // index i matches list index i. The tap handler relies on this.
                                vflipper.addView(ToolUtil.getImageView(getActivity(), bean.getImage()));
                            }
                            // A single remote image stays static: no animation, no auto-flip, and
                            // no indicator dots.
                            if (bannnerResponseBean.getList().size() > 1) {
                                // The slide animations must be installed before
                                // initFocusIndicatorContainer, because that method reads the
                                // flipper's in-animation.
                                toLeft();
                                // Auto-advances every 3000 ms. onStop and onResume pause and
                                // restart flipping.
                                vflipper.setFlipInterval(3000);
                                vflipper.startFlipping();
                                initFocusIndicatorContainer();
                            }
                        } else {
                            // With local images bannnerResponseBean is null (or empty), so taps on
                            // these banners open nothing.
                            vflipper.addView(ToolUtil.getImageView(getActivity(), R.mipmap.banner1));
                            vflipper.addView(ToolUtil.getImageView(getActivity(), R.mipmap.banner2));
                            vflipper.addView(ToolUtil.getImageView(getActivity(), R.mipmap.banner3));
                            toLeft();
                            vflipper.setFlipInterval(3000);
                            vflipper.startFlipping();
                            initFocusIndicatorContainer();
                        }
                    }
                });


    }

    //焦点监听
    private void initFocusIndicatorContainer() {
        // Dots are built only when the list is null. initBanner resets it to null on each reload,
        // so old dots are not reused for a new set of images.
        if (indicatorDots == null) {
            indicatorDots = new ArrayList<>();
            // Creates one dot per flipper child, so the dot count always equals the number of
            // banner images.
            for (int i = 0; i < vflipper.getChildCount(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setId(i);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The size is in raw pixels, not dp, so the dots look smaller on denser screens.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(24, 24));
                imageView.setPadding(5, 5, 5, 5);
                // The first dot starts selected, which matches preSelImgIndex being reset to 0 by
                // initBanner.
                if (i == 0) {
                    imageView.setImageResource(R.drawable.point_pressed);
                } else {
                    imageView.setImageResource(R.drawable.point_normal);
                }
                indicatorDots.add(imageView);
                llFocusIndicatorContainer.addView(imageView);
            }
        }

        // The listener hangs on the in-animation, so the dots update once a slide finishes,
        // whether the flip came from auto-flipping or a swipe.
        vflipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    //得到广告条目的位置索引
                    int selImgIndex = vflipper.getDisplayedChild() % vflipper.getChildCount();
                    // Resets the previous dot first and then selects the new one. When both
                    // indexes are equal, the dot ends up selected.
                    indicatorDots.get(preSelImgIndex).setImageResource(R.drawable.point_normal);
                    indicatorDots.get(selImgIndex).setImageResource(R.drawable.point_pressed);
                    // Saves the index for the next update and for the tap handler, which opens the
                    // link of this banner.
                    preSelImgIndex = selImgIndex;
                } catch (Exception e) {
                    LogUtil.e("轮播图出错");
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Tells swipes from taps by the horizontal distance between down and up. It returns true so
     * this view keeps receiving the whole gesture through ACTION_UP.
     */
    class FlipperOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    start = (int) event.getX();//获取touch的初始位置
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    float end = event.getX();//获取touch的结束位置
                    //如果从右边屏幕往左边屏幕划过，跳转到下一个画面
                    if (start - end > 100) {
                        vflipper.showNext();
                    }
                    //如果从左边屏幕往右边屏幕划过，跳转到上一个画面
                    else if (end - start > 100) {
                        vflipper.showPrevious();
                    } else {
                        // A move of 100 px or less in either direction counts as a tap. For
                        // example, down at 400 and up at 350 opens the link of the image at
                        // preSelImgIndex, but only when remote banners are loaded.
                        if (bannnerResponseBean != null && bannnerResponseBean.getList() != null && bannnerResponseBean.getList().size() > 0) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("title", "详情");
                            intent.putExtra("url", bannnerResponseBean.getList().get(preSelImgIndex).getUrl());
                            startActivity(intent);
                        }
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * Both headers share one handler; the fast-help header is not bound here.
     */
    @OnClick({R.id.cti_car, R.id.cti_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cti_car:
                // Opens the full list only after a successful response with at least one car.
                // Before that, or with none, the tap does nothing.
                if (carNum > 0) {
                    ToolUtil.open(getActivity(), CarListActivity.class);
                }
                break;
            case R.id.cti_message:
                ToolUtil.open(getActivity(), MessageListActivity.class);
                break;
        }
    }

    /**
     * Installs the left-slide in and out animations. Both banner branches call this before reading
     * the in-animation.
     */
    private void toLeft() {
        vflipper.setInAnimation(getContext(), R.anim.push_left_in);
        vflipper.setOutAnimation(getContext(), R.anim.push_left_out);
    }

    private void toRight() {
        vflipper.setInAnimation(getContext(), R.anim.push_right_in);
        vflipper.setOutAnimation(getContext(), R.anim.push_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-flip when the fragment returns to the foreground, after onStop paused it.
        vflipper.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops timed flips while the fragment is not visible.
        vflipper.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment, so late replies do not reach views that
        // are about to be unbound.
        OkHttpUtils.getInstance().cancelTag(this);
        // Unbinds after cancelling. The cached root view stays, and the next onCreateView binds it
        // again.
        unbinder.unbind();
    }


}
