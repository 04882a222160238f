/*
 * Shows the details of one nearby vehicle offer. The offer arrives as a serialized bean in the
 * launching Intent, and a signed POST then fetches the owner's profile header. onCreate fills the
 * route, vehicle and notes views from the bean before it requests the header, because the request
 * needs the bean's czuser and the stored login phone. The header response fills the name, rating,
 * join time, avatar and badges. It also stores the owner's phone for the call button and writes
 * the shared NetManage.att follow flag. onViewClicked reads that flag later to decide between
 * following and unfollowing.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AroundCarLisrResponseBean;
import com.dorsavex.yiyunt56.bean.CommonTopResponseBean;
import com.dorsavex.yiyunt56.bean.HeadInfoRequestBean;
import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.helper.PublishHelper;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.net.NetManage;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PublishHistoryActivity;
import com.dorsavex.yiyunt56.view.chat.activity.ChatActivity;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AroundCarDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_oeder_details_head)
    ImageView ivOederDetailsHead;
    @BindView(R.id.tv_order_details_top)
    TextView tvOrderDetailsTop;
    @BindView(R.id.tv_mine_is_certified)
    TextView tvMineIsCertified;
    @BindView(R.id.tv_mine_is_company)
    TextView tvMineIsCompany;
    @BindView(R.id.tv_order_details_center)
    TextView tvOrderDetailsCenter;
    @BindView(R.id.tv_order_details_bottom)
    TextView tvOrderDetailsBottom;
    @BindView(R.id.iv_order_details_follow)
    ImageView ivOrderDetailsFollow;
    @BindView(R.id.iv_order_details_message)
    ImageView ivOrderDetailsMessage;
    @BindView(R.id.iv_order_details_phone)
    ImageView ivOrderDetailsPhone;
    @BindView(R.id.tv_around_details_start_time)
    TextView tvAroundDetailsStartTime;
    @BindView(R.id.tv_around_details_start_position)
    TextView tvAroundDetailsStartPosition;
    @BindView(R.id.tv_around_details_end_position)
    TextView tvAroundDetailsEndPosition;
    @BindView(R.id.tv_around_details_car)
    TextView tvAroundDetailsCar;
    @BindView(R.id.tv_choose_car)
    TextView tvChooseCar;
    @BindView(R.id.tv_choose_driver1)
    TextView tvChooseDriver1;
    @BindView(R.id.tv_choose_driver2)
    TextView tvChooseDriver2;
    @BindView(R.id.tv_around_details_notes)
    TextView tvAroundDetailsNotes;

    /**
     * The offer passed in by the launching screen; it is set in initData and read by the header
     * request and every click branch.
     */
    private AroundCarLisrResponseBean.ListBean responseBean;
    /**
     * The logged-in user's phone read from preferences; it identifies the viewer to the header and
     * follow requests and falls back to "" if nothing is stored.
     */
    private String username;
    /**
     * The owner's phone from the header response; it stays null until that response succeeds, and
     * the call dialog receives whatever value it holds when tapped.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around_details);
        ButterKnife.bind(this);
        // initData must run before getCommonTitle, because the header request reads responseBean
        // and username, which only initData assigns.
        initData();
        getCommonTitle();
        initLeftTv();
        initTitleBar("车源详情");
    }

    /**
     * Copies the Intent bean into the views; the title-bar "约车" action is made visible here and
     * hidden again for expired offers.
     */
    private void initData() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("约车");

        // Precondition: the Intent must carry a serializable AroundCarLisrResponseBean.ListBean
        // under "extra"; every following line dereferences it.
        responseBean = (AroundCarLisrResponseBean.ListBean) getIntent().getSerializableExtra("extra");
        username = PrefUtil.getString(this, "login_phone", "");

        // Keeps only the text before the first space of starttime, so a value like "A B" shows as
        // "A"; a value with no space is shown whole.
        tvAroundDetailsStartTime.setText(responseBean.getStarttime().split(" ")[0]);
        // The address parts are joined with no separator, in province, city, area, street order;
        // the destination line below uses the same order.
        tvAroundDetailsStartPosition.setText((responseBean.getCprovince() + responseBean.getCcity() + responseBean.getCarea() + responseBean.getCaddress()));
        tvAroundDetailsEndPosition.setText((responseBean.getDprovince() + responseBean.getDcity() + responseBean.getDarea() + responseBean.getDaddress()));
        // Vehicle type and load are joined with two spaces and the ton unit, e.g. cartype "X" and
        // gzs "5" give "X  5吨".
        tvAroundDetailsCar.setText((responseBean.getCartype() + "  " + responseBean.getGzs() + "吨"));
        tvChooseCar.setText(responseBean.getCph());
        tvChooseDriver1.setText(responseBean.getSjname());
        tvChooseDriver2.setText(responseBean.getYyyname());
        tvAroundDetailsNotes.setText(responseBean.getBz());

        //过期了发布就不能用了
        if (!TextUtils.isEmpty(responseBean.getStatus()) && responseBean.getStatus().contains("失效")) {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the owner's header info asynchronously, tagged with this activity; only a response
     * with errcode "0" changes the views.
     */
    private void getCommonTitle() { //获取公共头部信息

        HeadInfoRequestBean headInfoRequestBean = new HeadInfoRequestBean(responseBean.getCzuser(), username);
        // The MD5 signature is computed over the bean's JSON before code is set; the bean is then
        // serialized again, now carrying code, as the request body.
        headInfoRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(headInfoRequestBean)));

        OkHttpUtils.postString()
                .url(NetActionName.HEADERINFO)
                .content(GsonUtil.toJson(headInfoRequestBean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the body as a String on the library's worker side so that
                        // onResponse can parse it with Gson.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        CommonTopResponseBean commonTopResponse = GsonUtil.parseJson(response.toString(), CommonTopResponseBean.class);
                        // Any errcode other than "0" leaves the header views unchanged.
                        if (commonTopResponse.getErrcode().equals("0")) {

                            // All header fields come from the first element of the returned list.
                            phone = commonTopResponse.getList().get(0).getTel();
                            tvOrderDetailsTop.setText(commonTopResponse.getList().get(0).getName());
                            tvOrderDetailsBottom.setText("加入时间：" + DateUtil.stampToDateNoSecond(commonTopResponse.getList().get(0).getTtime()));

                            String center = commonTopResponse.getList().get(0).getPf();
                            // A blank pf shows "暂无评分"; otherwise it is prefixed, e.g. pf "4.5"
                            // gives "评分：4.5".
                            tvOrderDetailsCenter.setText(!TextUtils.isEmpty(center) ? "评分：" + center : "暂无评分");

                            Glide.with(AroundCarDetailsActivity.this)
                                    .load(commonTopResponse.getList().get(0).getImg())
                                    .apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic))
                                    .into(ivOederDetailsHead);

                            // An empty gz, or one containing "False", counts as not followed. The
                            // static flag is set here so that the follow button's click branch can
                            // read it later.
                            if (TextUtils.isEmpty(commonTopResponse.getList().get(0).getGz()) || commonTopResponse.getList().get(0).getGz().contains("False")) {
                                NetManage.att = false;
                                ivOrderDetailsFollow.setImageResource(R.mipmap.cancel_follow);
                            } else {
                                NetManage.att = true;
                                ivOrderDetailsFollow.setImageResource(R.mipmap.follow);
                            }

                            // The two badges become visible only after a successful header
                            // response. Each one is then styled filled with white text when its
                            // field is non-empty, or outlined in orange when it is empty.
                            tvMineIsCertified.setVisibility(View.VISIBLE);
                            tvMineIsCompany.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(commonTopResponse.getList().get(0).getName())) {
                                tvMineIsCertified.setBackgroundResource(R.drawable.common_pressed);
                                tvMineIsCertified.setTextColor(getResources().getColor(R.color.colorWhite));
                            } else {
                                tvMineIsCertified.setBackgroundResource(R.drawable.common_normal);
                                tvMineIsCertified.setTextColor(getResources().getColor(R.color.common_orange));
                            }
                            if (!TextUtils.isEmpty(commonTopResponse.getList().get(0).getCompany())) {
                                tvMineIsCompany.setBackgroundResource(R.drawable.common_pressed);
                                tvMineIsCompany.setTextColor(getResources().getColor(R.color.colorWhite));
                            } else {
                                tvMineIsCompany.setBackgroundResource(R.drawable.common_normal);
                                tvMineIsCompany.setTextColor(getResources().getColor(R.color.common_orange));
                            }
                        }
                    }
                });
    }

    /**
     * Handles taps on the four bound views. Only these ids have cases, so any other id falls
     * through.
     */
    @OnClick({R.id.tv_right, R.id.iv_order_details_follow, R.id.iv_order_details_message, R.id.iv_order_details_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Before opening the history screen, the publish draft is reset, both in the
                // shared PublishHelper and in the "publish_bean" preference, and the offer's
                // carfbid is passed under "tid".
                PublishHelper.getInstance().setPublishBean(new PublishBean());
                PrefUtil.putString(AroundCarDetailsActivity.this, "publish_bean", "");
                openWithExtra(PublishHistoryActivity.class, "tid", responseBean.getCarfbid());
                break;

            case R.id.iv_order_details_follow:
                // NetManage.att is static, so its value is whatever the header response (or any
                // other writer) set last, not a per-screen state.
                if (NetManage.att) { //已关注  取消关注
                    NetManage.cancelAtt(ivOrderDetailsFollow, username, responseBean.getCzuser());
                } else {  //未关注，点击后关注
                    NetManage.att(ivOrderDetailsFollow, username, responseBean.getCzuser());
                }
                break;

            case R.id.iv_order_details_message:
                Intent intentMessage = new Intent();
                intentMessage.putExtra("conv_title", tvOrderDetailsTop.getText().toString().trim());
                // The chat target is the owner id prefixed with "cz", e.g. czuser "42" gives
                // "cz42"; the conversation title is the name shown in the header.
                intentMessage.putExtra("targetId", "cz" + responseBean.getCzuser());
                intentMessage.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                intentMessage.setClass(this, ChatActivity.class);
                startActivity(intentMessage);
                break;

            case R.id.iv_order_details_phone:
                // Passes a single-element array holding phone, which is null if the header request
                // has not succeeded yet.
                DialogUtil.showDialogCall(this, new String[]{phone});
                break;
        }
    }
}
