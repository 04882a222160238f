/*
 * Shows the details of one followed user, passed in the intent as a MyFollowResponseBean.ListBean
 * under "extra". onCreate binds the layout, reads that item and the saved login phone, then
 * initData posts a request and fills the list adapter or shows the empty-state text. Each onResume
 * runs getCommonTitle, which fills the header, stores phone and duser, and sets the static
 * NetManage.att flag. The click listener is attached only inside that response, so follow, chat
 * and call actions use the values that response stored. Both requests set a code field to the
 * MD5Util result of the bean's JSON, then serialize the bean again.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.MyFollowDetailsAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.CarDetailsRequestBean;
import com.dorsavex.yiyunt56.bean.CommonTopResponseBean;
import com.dorsavex.yiyunt56.bean.HeadInfoRequestBean;
import com.dorsavex.yiyunt56.bean.MyFollowDetailsResponseBean;
import com.dorsavex.yiyunt56.bean.MyFollowResponseBean;
import com.dorsavex.yiyunt56.databinding.ActivityFollowDetailsBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.net.NetManage;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.view.chat.activity.ChatActivity;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类:    MyFollowDetailsActivity
 * 功能:  我的关注详情
 */
public class MyFollowDetailsActivity extends BaseActivity {

    private ActivityFollowDetailsBinding binding;
    /**
     * Followed user's list item from the intent; initData and getCommonTitle both call
     * extra.getUsername(), so the intent must carry it.
     */
    private MyFollowResponseBean.ListBean extra;
    /**
     * Login phone from preferences, or "" if none is saved; it is sent as the current user in the
     * header and follow requests.
     */
    private String username;
    /**
     * Phone number from the first header entry; it stays null until getCommonTitle's response
     * succeeds.
     */
    private String phone;
    private MyFollowDetailsResponseBean responseBean;
    /**
     * Username from the header response, used as the follow target and in the chat target id.
     */
    private String duser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because initView sets its title bean and layout
        // manager.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow_details);
        initLeftTv();
        // initView must run before initData because it assigns extra, which initData reads.
        initView();
        initData();
    }

    private void initView(){
        BaseBean baseBean = new BaseBean();
        baseBean.title.set("关注详情");
        binding.setBasebean(baseBean);
        // If the "extra" entry is missing this is null, and initData's extra.getUsername() then
        // throws.
        extra = (MyFollowResponseBean.ListBean) getIntent().getSerializableExtra("extra");
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //初始化数据
        username = PrefUtil.getString(this, "login_phone", "");
    }

    /**
     * Runs after every header response, so each onResume replaces the listener; it reads
     * NetManage.att, duser and phone as they stand at click time.
     */
    private void initlistener(){
        binding.topContent.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.iv_order_details_follow://关注
                        // NetManage.att is a static flag set from the last header response, and
                        // the follow icon chooses cancelAtt or att from it.
                        if (NetManage.att){//已关注
                            NetManage.cancelAtt(binding.topContent.ivOrderDetailsFollow,username,duser);
                        } else {//未关注
                            NetManage.att(binding.topContent.ivOrderDetailsFollow,username,duser);
                        }
                        break;
                    case R.id.iv_order_details_message://消息
                        //发送消息
                        Intent intent = new Intent();
                        intent.putExtra("conv_title", binding.topContent.tvOrderDetailsTop.getText().toString().trim());
                        // The chat target is "cz" followed by duser; for duser "abc" it is
                        // "czabc".
                        intent.putExtra("targetId", "cz"+duser);
                        intent.putExtra("targetAppKey","YOUR_JMESSAGE_APP_KEY");
                        intent.setClass(MyFollowDetailsActivity.this, ChatActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.iv_order_details_phone://电话
                        // The dialog receives a one-element array holding the phone number from
                        // the header response.
                        DialogUtil.showDialogCall(MyFollowDetailsActivity.this, new String[]{phone});
                        break;
                }
            }
        });
    }

    private void initData(){
        // The request pairs the logged-in phone with the followed user's username.
        CarDetailsRequestBean requestBean = new CarDetailsRequestBean(PrefUtil.getString(this, "login_phone", ""), extra.getUsername());
        String json = GsonUtil.toJson(requestBean);
        // The code is computed over JSON that has no code yet, so it must be set before the second
        // serialization on the request line.
        String code = MD5Util.encrypt(json);
        requestBean.setCode(code);
        OkHttpUtils
                .postString()
                .url(NetActionName.GETCZINFO)
                .content(GsonUtil.toJson(requestBean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    // Network failures are ignored, so neither the list nor the empty-state text
                    // changes.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The raw body string is handed to onResponse, which calls toString() on
                        // it before parsing.
                        return response.body().string();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        responseBean = GsonUtil.parseJson(response.toString(), MyFollowDetailsResponseBean.class);
                        // Only errcode "0" is handled as success; any other value shows the
                        // server's msg in a toast.
                        if (responseBean.getErrcode().equals("0")){
                            // A successful reply with an empty list shows tvError instead of
                            // building an adapter.
                            if (responseBean.getList().size() > 0){
                                binding.tvError.setVisibility(View.GONE);
                                setAdapter(responseBean);
                            } else {
                                binding.tvError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showToast(MyFollowDetailsActivity.this, responseBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Builds the adapter from the whole response and hands it to the layout's adapter binding
     * variable rather than calling setAdapter on rvList directly.
     */
    private void setAdapter(MyFollowDetailsResponseBean responseBean){
        MyFollowDetailsAdapter adapter = new MyFollowDetailsAdapter(responseBean);
        binding.setAdapter(adapter);
    }

    /**
     * The header request puts the followed user's username first and the current login phone
     * second, and is signed the same way as initData's request.
     */
    private void getCommonTitle() {
        HeadInfoRequestBean bean = new HeadInfoRequestBean(extra.getUsername(),
                username);
        String json = GsonUtil.toJson(bean);
        String code = MD5Util.encrypt(json);
        bean.setCode(code);
        OkHttpUtils.postString().url(NetActionName.HEADERINFO)
                .content(GsonUtil.toJson(bean)).tag(this).build()
                .execute(new Callback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        CommonTopResponseBean responseBean = GsonUtil.parseJson(response.toString(),
                                CommonTopResponseBean.class);
                        if (responseBean.getErrcode().equals("0")) {
                            // Only the first list entry is read, for the phone, username, name,
                            // join time, rating, avatar, follow state and company.
                            phone = responseBean.getList().get(0).getTel();
                            duser = responseBean.getList().get(0).getUsername();
                            binding.topContent.tvOrderDetailsTop.setText(responseBean.getList().get(0).getName());
                            binding.topContent.tvOrderDetailsBottom.setText("加入时间："+ DateUtil.stampToDateNoSecond(responseBean.getList().get(0).getTtime()));
                            String s = responseBean.getList().get(0).getPf();
                            // An empty pf shows "暂无评分"; otherwise the label is "评分：" plus the
                            // value, so pf "4.5" shows "评分：4.5".
                            binding.topContent.tvOrderDetailsCenter.setText(!TextUtils.isEmpty(s)? "评分：" + s : "暂无评分");
                            Glide.with(MyFollowDetailsActivity.this).load(responseBean.getList().get(0).getImg()).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).
                                    into(binding.topContent.ivOederDetailsHead);

                            //已关注与未关注
                            if (TextUtils.isEmpty(responseBean.getList().get(0).getGz()) || responseBean.getList().get(0).getGz().contains("False")) {// 未关注
                                NetManage.att = false;
                                binding.topContent.ivOrderDetailsFollow
                                        .setImageResource(R.mipmap.cancel_follow);
                            } else {// 已关注
                                NetManage.att = true;
                                binding.topContent.ivOrderDetailsFollow
                                        .setImageResource(R.mipmap.follow);
                            }

                            // A non-empty company shows the company-certified badge; otherwise the
                            // personal badge is shown.
                            if (!TextUtils.isEmpty(responseBean.getList().get(0).getCompany())) {
                                Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().
                                        getDrawable(R.mipmap.certified_company)).
                                        apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).
                                        into(binding.topContent.ivCommonOrderCertified);
                            } else {
                                Glide.with(binding.getRoot().getContext()).load(binding.getRoot().
                                        getContext().getResources().
                                        getDrawable(R.mipmap.certified_personal)).
                                        apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).
                                        into(binding.topContent.ivCommonOrderCertified);
                            }
                        }
                        // This runs even when errcode is not "0", so the listener can exist while
                        // duser and phone are still unset.
                        initlistener();
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id)
                            throws Exception {
                        return response.body().string();
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is fetched on every resume, so its data and the follow flag reload each time
        // the screen returns to the foreground.
        getCommonTitle();
    }
}
