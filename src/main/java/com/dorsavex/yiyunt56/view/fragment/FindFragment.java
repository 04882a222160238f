/*
 * Builds a discovery screen with a swipeable image banner, a four-item shortcut grid, a topic list
 * and an oil price list, all drawn through one data-binding object. onCreateView sets up the
 * static views and listeners, then starts three independent server requests. Their callbacks fill
 * the banner, the topic adapter and the oil adapter. The topic and oil callbacks also store item
 * counts, which the click listener reads to choose between opening a list screen and showing a
 * toast. The banner's dots follow the end of the flipper's in-animation, and onDestroyView cancels
 * pending requests and drops the dots so a recreated view starts fresh.
 */
package com.dorsavex.yiyunt56.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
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

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.FindAdapter;
import com.dorsavex.yiyunt56.adapter.FindOilAdapter;
import com.dorsavex.yiyunt56.adapter.HomeMessageAdapter;
import com.dorsavex.yiyunt56.base.BaseFragment;
import com.dorsavex.yiyunt56.bean.BannerRequestBean;
import com.dorsavex.yiyunt56.bean.BannnerResponseBean;
import com.dorsavex.yiyunt56.bean.HomeHYZXRequestBean;
import com.dorsavex.yiyunt56.bean.HomeMessageResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.DayMessageListActivity;
import com.dorsavex.yiyunt56.view.activity.DayOilListActivity;
import com.dorsavex.yiyunt56.view.activity.FreightCalculationActivity;
import com.dorsavex.yiyunt56.view.activity.MapPoiActivity;
import com.dorsavex.yiyunt56.view.activity.NonePageActivity;
import com.dorsavex.yiyunt56.view.activity.ShareActivity;
import com.dorsavex.yiyunt56.view.activity.WebViewActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FindFragment extends BaseFragment {


    private com.dorsavex.yiyunt56.FindFragment binding;
    /**
     * Grid labels, paired by index with pics. The item click handler picks its destination by
     * matching substrings of these labels.
     */
    private String[] contents = new String[]{"论坛", "在线商城", "分享推荐", "运费测算"};
    private int[] pics = new int[]{R.mipmap.find_talk, R.mipmap.find_store, R.mipmap.find_share, R.mipmap.find_math};
    /**
     * One dot per banner image. It is built lazily by initFocusIndicatorContainer and cleared in
     * onDestroyView.
     */
    private List<ImageView> indicatorDots;
    /**
     * Index of the dot currently drawn as selected. The banner tap handler also uses it to choose
     * which server banner's link to open.
     */
    private int preSelImgIndex = 0;
    private FindAdapter adapter;
    private Intent intent;
    private BannnerResponseBean bannnerResponseBean;
    private HomeMessageAdapter messageAdapter;
    /**
     * X position in pixels where the current touch on the banner went down. It is compared with
     * the lift position to tell a swipe from a tap.
     */
    private int start = 0;
    private FindOilAdapter findOilAdapter;
    /**
     * Item counts from the topic and oil responses. They stay 0 until a successful response with
     * items arrives, and the click listener opens the list screens only when they are above 0.
     */
    private int everyNum = 0, oilNum = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The banner, topic and oil callbacks all write through this binding, so it must be
        // assigned before the requests below start.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find, container, false);
        initView();
        initBanner();
        initListener();
        initNews();
        initOil();

        return binding.getRoot();
    }

    private void initView() {
        // Until the topic and oil responses arrive, both rows show placeholder text with the
        // right-hand part hidden. A response with items swaps in the "more" text and makes it
        // visible again.
        binding.ctiEvery.rightIvGone();
        binding.ctiEvery.setmRight("暂无话题");
        binding.ctiOil.rightIvGone();
        binding.ctiOil.setmRight("暂无近期油品报价");
        binding.ctiFast.rightTvGone();
        adapter = new FindAdapter(getActivity(), pics, contents);
        binding.setAdapter(adapter);
    }

    private void initBanner() {
        // Banner request with type "4", signed with an MD5 digest of its JSON taken before the
        // code field is set.
        BannerRequestBean requestBean = new BannerRequestBean("4");
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.CHALOGIN)
                .content(GsonUtil.toJson(requestBean))
                .tag(this).build()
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
                        try {
                            // A parse failure is treated like an empty reply, so the bundled
                            // images below are used instead.
                            bannnerResponseBean = GsonUtil.parseJson(response.toString(), BannnerResponseBean.class);
                        } catch (Exception e) {// 非 JSON：与空回复一样用本地轮播图
                            bannnerResponseBean = null;
                        }
                        if (bannnerResponseBean != null && bannnerResponseBean.getList() != null && bannnerResponseBean.getList().size() > 0) {
                            for (BannnerResponseBean.ListBean bean : bannnerResponseBean.getList()
                                    ) {
                                binding.vflipper.addView(ToolUtil.getImageView(getActivity(), bean.getImage()));
                            }
                            // A single server image is added but never flipped and gets no dots,
                            // since there is nothing to cycle to.
                            if (bannnerResponseBean.getList().size() > 1) {
                                //动画效果 ，向左翻转
                                toLeft();
                                // 3000ms进行翻转
                                binding.vflipper.setFlipInterval(3000);
                                // 连播
                                binding.vflipper.startFlipping();
                                initFocusIndicatorContainer();
                            }
                        } else {
                            // Three bundled images are used when the response is null, unparsable
                            // or has an empty list. These always flip and get dots.
                            binding.vflipper.addView(ToolUtil.getImageView(getActivity(), R.mipmap.banner1));
                            binding.vflipper.addView(ToolUtil.getImageView(getActivity(), R.mipmap.banner2));
                            binding.vflipper.addView(ToolUtil.getImageView(getActivity(), R.mipmap.banner3));
                            toLeft();
                            // 3000ms进行翻转
                            binding.vflipper.setFlipInterval(3000);
                            // 连播
                            binding.vflipper.startFlipping();
                            initFocusIndicatorContainer();
                        }
                    }
                });
    }

    private void initListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two server-backed rows get their own handling. Every other bound
                // clickable in the layout opens the placeholder screen.
                switch (v.getId()) {
                    case R.id.cti_every:
                        if (everyNum > 0) {
                            ToolUtil.open(getActivity(), DayMessageListActivity.class);
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无话题");
                        }
                        break;
                    case R.id.cti_oil:
                        if (oilNum > 0) {
                            ToolUtil.open(getActivity(), DayOilListActivity.class);
                        } else {
                            ToastUtil.showToast(getActivity(), "暂无近期油品报价");
                        }
                        break;
                    default:
                        ToolUtil.open(getActivity(), NonePageActivity.class);
                }
            }
        });

        binding.gvFind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Branches are tested top to bottom with contains, so the first matching substring
                // wins. For example, "分享推荐" fails every earlier test, matches "分享" and opens the
                // share screen. A label that matches nothing opens the map search screen with the
                // label as its extra.
                if (contents[position].contains("违章查询")) {
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", contents[position]);
                    intent.putExtra("url", "http://partner.example/wz/peccancy.aspx");
                    startActivity(intent);
                } else if (contents[position].contains("不停车")) {
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", contents[position]);
                    intent.putExtra("url", "http://replacement.sinotruko2o.com/serv/faultCust/index.jsp?platformNo=[必传]&userToken=[必传]&lng=[必传]&lat=[必传]&head_url=[选传]");
                    startActivity(intent);
                } else if (contents[position].contains("论坛")) {
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", contents[position]);
                    intent.putExtra("url", "https://vzan.cc/f/s-41275");
                    startActivity(intent);
                } else if (contents[position].contains("在线商城")) {
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", contents[position]);
                    // The stored login phone, or an empty string if none is saved, is appended as
                    // the userid parameter of the page address.
                    intent.putExtra("url", "http://partner.example/shop/index.html?toid=yyt&userid=" + PrefUtil.getString(getActivity(), "login_phone", ""));
                    startActivity(intent);
                } else if (contents[position].contains("蒸罐服务")) {
                    ToolUtil.open(getActivity(), NonePageActivity.class);
                } else if (contents[position].contains("信用白条")) {
                    ToolUtil.open(getActivity(), NonePageActivity.class);
                } else if (contents[position].contains("报表")) {
                    ToolUtil.open(getActivity(), NonePageActivity.class);
                } else if (contents[position].contains("分享")) {
                    ToolUtil.open(getActivity(), ShareActivity.class);
                } else if (contents[position].contains("运费测算")) {
                    // Passes the fixed extra "find" rather than the label, unlike the map fallback
                    // below.
                    ToolUtil.openWithExtra(getActivity(), FreightCalculationActivity.class, "find");
                } else if (contents[position].contains("更多")) {
                    ToolUtil.open(getActivity(), NonePageActivity.class);
                } else {
                    ToolUtil.openWithExtra(getActivity(), MapPoiActivity.class, contents[position]);
                }
            }
        });

        binding.vflipper.setOnTouchListener(new FlipperOnTouchListener());
    }

    /**
     * 初始化轮播图指示点，并通过ViewFlipper的getInAnimation().setAnimationListener监听切换事件更新选中状态
     */
    private void initFocusIndicatorContainer() {
        // Dots are built once per view, one per flipper child present at this moment. Children
        // added later get no dot.
        if (null == indicatorDots) {
            indicatorDots = new ArrayList();
            // Iterates over the children present at this moment, which is why initBanner calls
            // this only after all of its images have been added.
            for (int i = 0; i < binding.vflipper.getChildCount(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setId(i);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Size and padding are raw pixels, not scaled for screen density.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(24, 24));
                imageView.setPadding(5, 5, 5, 5);
                // The first dot starts selected, matching the flipper showing its first child and
                // preSelImgIndex starting at 0.
                if (i == 0) {
                    imageView.setImageResource(R.drawable.point_pressed);
                } else {
                    imageView.setImageResource(R.drawable.point_normal);
                }
                indicatorDots.add(imageView);
                binding.llFocusIndicatorContainer.addView(imageView);
            }

        }
        // toLeft must run before this so that getInAnimation returns an animation to attach to.
        // Both banner paths in initBanner call it first.
        binding.vflipper.getInAnimation().setAnimationListener(
                new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Runs each time an incoming image finishes sliding in. It clears the
                        // previous dot and selects the one for the displayed child. With 3 images,
                        // flipping from child 2 to child 0 gives 0 % 3 = 0, so dot 2 turns normal
                        // and dot 0 pressed.
                        int curSelImgIndex = binding.vflipper.getDisplayedChild() % binding.vflipper.getChildCount();
                        indicatorDots.get(preSelImgIndex).setImageResource(R.drawable.point_normal);
                        indicatorDots.get(curSelImgIndex).setImageResource(R.drawable.point_pressed);
                        preSelImgIndex = curSelImgIndex;
                    }
                });

    }

    /**
     * 向左翻页动画
     */
    private void toLeft() {
        binding.vflipper.setInAnimation(getContext(), R.anim.push_left_in);
        binding.vflipper.setOutAnimation(getContext(), R.anim.push_left_out);
    }

    /**
     * 向右翻页动画
     */
    private void toRight() {
        binding.vflipper.setInAnimation(getContext(), R.anim.push_right_in);
        binding.vflipper.setOutAnimation(getContext(), R.anim.push_right_out);
    }

    class FlipperOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only horizontal movement is recorded. Vertical travel plays no part in the
                    // swipe test.
                    start = (int) event.getX();
                    break;
                // On lift, a leftward move of more than 100 pixels shows the next image, a
                // rightward one shows the previous, and anything shorter counts as a tap. For
                // example, down at 400 and up at 250 is 150, a swipe to the next image, while down
                // at 400 and up at 350 is a tap. Both directions play the left-push animations set
                // by toLeft.
                case MotionEvent.ACTION_UP:
                    // 终点
                    float end = event.getX();
                    // 从右向左滑动
                    if ((start - end) > 100) {
                        // 翻到下一个图片
                        binding.vflipper.showNext();
                    } else if ((end - start) > 100) {
                        //翻到上一个图片
                        binding.vflipper.showPrevious();
                    } else {
                        // A tap opens the link of the server banner whose dot is selected. With
                        // the bundled images the response is null or has an empty list, so taps do
                        // nothing.
                        if (bannnerResponseBean != null) {
                            if (bannnerResponseBean.getList() != null && bannnerResponseBean.getList().size() > 0) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("title", "详情");
                                intent.putExtra("url", bannnerResponseBean.getList().get(preSelImgIndex).getUrl());
                                startActivity(intent);
                            }
                        }
                    }
                    break;
            }
            // Returning true claims every touch, so the up event after a down is delivered here
            // and handled above.
            return true;
        }
    }

    private void initNews() {
        // Topic request with type "2", signed the same way as the banner request.
        final HomeHYZXRequestBean homeNewRequestBean = new HomeHYZXRequestBean("2");
        homeNewRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(homeNewRequestBean)));
        OkHttpUtils.postString().url(NetActionName.CHAMRHT)
                .content(GsonUtil.toJson(homeNewRequestBean))
                .tag(this).build()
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
                        // A null or malformed response throws inside this block and is only
                        // logged. everyNum then stays at 0, so taps on the topic row keep showing
                        // the toast.
                        try {
                            HomeMessageResponseBean bean = GsonUtil.parseJson(response.toString(), HomeMessageResponseBean.class);
                            if (bean.getErrcode().equals("0")) {
                                everyNum = bean.getList().size();
                                if (everyNum > 0) {
                                    binding.ctiEvery.setmRight("查看更多");
                                    binding.ctiEvery.rightTvIVGone(View.VISIBLE);
                                }
                                // The adapter receives the whole response. The count stored above
                                // only drives the row text and the click check.
                                messageAdapter = new HomeMessageAdapter(getActivity(), bean);
                                binding.setMessageAdapter(messageAdapter);
                            } else {
                                ToastUtil.showToast(getActivity(), bean.getMsg());
                            }
                        } catch (Exception e) {
                            LogUtil.e("每日话题返回参数问题");
                        }
                    }
                });
    }

    private void initOil() {
        // Oil price request with type "1", sent to its own endpoint and signed the same way.
        final HomeHYZXRequestBean homeNewRequestBean = new HomeHYZXRequestBean("1");
        homeNewRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(homeNewRequestBean)));
        OkHttpUtils.postString().url(NetActionName.YOUPININFO)
                .content(GsonUtil.toJson(homeNewRequestBean))
                .tag(this).build()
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
                        try {
                            HomeMessageResponseBean bean = GsonUtil.parseJson(response.toString(), HomeMessageResponseBean.class);
                            if (bean.getErrcode().equals("0")) {
                                oilNum = bean.getList().size();
                                if (oilNum > 0) {
                                    binding.ctiOil.setmRight("查看更多");
                                    binding.ctiOil.rightTvIVGone(View.VISIBLE);
                                }
                                // At most three quotes appear here, so 5 quotes give a limit of 3
                                // and 2 give 2. The full list is reached through the oil list
                                // screen once oilNum is above 0.
                                findOilAdapter = new FindOilAdapter(getActivity(), bean, oilNum > 3 ? 3 : oilNum,"find");
                                binding.setOiladapter(findOilAdapter);

                            } else {
                                ToastUtil.showToast(getActivity(), bean.getMsg());
                            }
                        } catch (Exception e) {
                            LogUtil.e("油品返回参数问题");
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Flipping restarts on every resume, including the first, when the banner may still be
        // empty until its response arrives. onStop pauses it while the fragment is not visible.
        binding.vflipper.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.vflipper.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment, so their callbacks do not write into
        // the discarded binding.
        OkHttpUtils.getInstance().cancelTag(this);
        // The dots belong to this view; a new view's banner builds its own.
        indicatorDots = null;
        // Reset together with the dots, so the first dot of the rebuilt indicator and this index
        // agree.
        preSelImgIndex = 0;
    }
}
