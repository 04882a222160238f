/*
 * Shows an intro pager of banner images with dots that follow the current page, and a button that
 * opens the login screen. onCreate runs setupView, initData and initListener in that order.
 * initData posts a signed banner request, and both its error and success callbacks call addPoint,
 * which builds the pages and then the dots. Pages come from the server list when the response
 * parsed and the list is non-empty, otherwise from three bundled images. pages, viewList and
 * ivPointArray share one length, which onPageSelected relies on.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.GuidePageAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BannerRequestBean;
import com.dorsavex.yiyunt56.bean.BannnerResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GuideAcvtivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager vp;
    private Button bt;
    private List<View> viewList;
    private ViewGroup vg;
    private ImageView iv_point;
    private ImageView[] ivPointArray;
    private List<Integer> imageIdArray;
    /**
     * Page count set in initViewPager; onPageSelected loops over this many dots and treats pages -
     * 1 as the last page.
     */
    private int pages;
    /**
     * Stays null until a response parses, so after a network error initViewPager falls back to the
     * bundled images.
     */
    private BannnerResponseBean bannnerResponseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds the content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);
        initView();
    }

    public void initView() {
        setupView();
        initData();
        initListener();
    }

    public void setupView() {
        bt = UIUtil.findViewById(this, R.id.bt);
        imageIdArray = Arrays.asList(R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3);
        viewList = new ArrayList<>();
    }

    public void initData() {

        BannerRequestBean bannerRequestBean = new BannerRequestBean("5");
        // The signature is the MD5 of the JSON made before code is set, so the posted JSON carries
        // both the fields and their hash.
        String code = MD5Util.encrypt(GsonUtil.toJson(bannerRequestBean));
        bannerRequestBean.setCode(code);

        OkHttpUtils.postString()
                .url(NetActionName.CHALOGIN)
                .content(GsonUtil.toJson(bannerRequestBean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int i) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The bean is still null here, so the pager is built from the bundled
                        // images instead of being left empty.
                        addPoint();
                    }

                    @Override
                    public void onResponse(Object response, int i) {
                        bannnerResponseBean = GsonUtil.parseJson(response.toString(), BannnerResponseBean.class);
                        addPoint();
                    }
                });
    }

    private void addPoint() {
        // Order matters: initPoint sizes the dot array from viewList, which initViewPager fills.
        initViewPager();
        initPoint();
    }

    public void initListener() {
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GuideAcvtivity.this, LoginActivity.class));
                // Finishing removes the guide from the back stack, so pressing back on the login
                // screen does not return here.
                finish();
            }
        });
    }

    private void initPoint() {
        vg = findViewById(R.id.guide_ll_point);
        ivPointArray = new ImageView[viewList.size()];
        int length = viewList.size();

        // The sizes are plain pixel values, so each dot is 30 by 30 pixels with 10 pixels on each
        // side. For three pages the first dot starts pressed and the other two start normal.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
        params.setMargins(10, 0, 10, 0);

        for (int i = 0; i < length; i++) {
            iv_point = new ImageView(this);
            iv_point.setLayoutParams(params);

            ivPointArray[i] = iv_point;
            if (i == 0) {
                //默认选中第一张图片
                iv_point.setBackgroundResource(R.drawable.point_pressed);
            } else {
                iv_point.setBackgroundResource(R.drawable.point_normal);
            }
            vg.addView(ivPointArray[i]);
        }
    }

    private void initViewPager() {

        vp = findViewById(R.id.guide_vp);


        // Uses the server images only when the bean parsed and its list has at least one entry;
        // pages is then that list size.
        if (bannnerResponseBean != null && bannnerResponseBean.getList().size() > 0) {
            pages = bannnerResponseBean.getList().size();
            for (BannnerResponseBean.ListBean bean : bannnerResponseBean.getList()) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(this)
                        .load(bean.getImage())
                        .into(imageView);

                viewList.add(imageView);
            }

        } else {

            pages = imageIdArray.size();
            for (Object img : imageIdArray) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                Glide.with(this)
                        .load(img)
                        .into(imageView);

                viewList.add(imageView);
            }
        }

        // With a single page onPageSelected never fires for a change, so the button is shown up
        // front.
        if (viewList.size() == 1) {
            bt.setVisibility(View.VISIBLE);
        }
        vp.setAdapter(new GuidePageAdapter(viewList));
        vp.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Example with pages = 3 and i = 2: dot 2 is set pressed on every pass, and dots 0 and 1
        // are reset to normal.
        for (int j = 0; j < pages; j++) {
            ivPointArray[i].setBackgroundResource(R.drawable.point_pressed);
            if (i != j) {
                ivPointArray[j].setBackgroundResource(R.drawable.point_normal);
            }
        }

        // The button shows only on the last page. With pages = 3 that is index 2, and swiping back
        // to 1 hides it again.
        if (i == (pages - 1)) {
            bt.setVisibility(View.VISIBLE);
        } else {
            bt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
