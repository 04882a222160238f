/*
 * Builds the "mine" profile screen: it binds the fragment_mine layout, reads the login phone and
 * role flags, then fires two signed POST requests whose callbacks fill in the header and the
 * account counters. Each request body is serialized from a request bean whose code field holds an
 * MD5 of that bean's JSON. Click handling goes through one listener set on the binding and opens
 * other activities by view id. EventBus "refresh" events re-run either request or re-apply the
 * certification state. Data flows between calls only through the fields username, name and
 * beanCount and through PrefUtil keys such as "name" and "head".
 */
package com.dorsavex.yiyunt56.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseFragment;
import com.dorsavex.yiyunt56.bean.CommonTopResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.bean.MineResponseBean;
import com.dorsavex.yiyunt56.bean.ReturnMyRequestBean;
import com.dorsavex.yiyunt56.helper.LoginHelper;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.BeanHistoryActivity;
import com.dorsavex.yiyunt56.view.activity.CertifiedCompanyActivity;
import com.dorsavex.yiyunt56.view.activity.CertifiedPersonalActivity;
import com.dorsavex.yiyunt56.view.activity.EmployeeListActivity;
import com.dorsavex.yiyunt56.view.activity.FeedBackActivity;
import com.dorsavex.yiyunt56.view.activity.MyAccountActivity;
import com.dorsavex.yiyunt56.view.activity.MyCommentActivity;
import com.dorsavex.yiyunt56.view.activity.MyFollowActivity;
import com.dorsavex.yiyunt56.view.activity.OrderActivity;
import com.dorsavex.yiyunt56.view.activity.PersonalInforActivity;
import com.dorsavex.yiyunt56.view.activity.SettingActivity;
import com.dorsavex.yiyunt56.viewModel.MineViewModel;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    /**
     * Every view access goes through this binding, so every other method depends on onCreateView
     * having assigned it first.
     */
    private com.dorsavex.yiyunt56.MineFragment binding;
    /**
     * Login phone read in initData; both requests send it, so initData must run before getMessage
     * and getCommonTitle.
     */
    private String username;
    /**
     * True for employee accounts, which are refused entry to the employee list screen.
     */
    private boolean isEmployee;
    /**
     * Passed to BeanHistoryActivity on click; stays "0" until getMessage succeeds and overwrites
     * it with the server's yyd value.
     */
    private String beanCount = "0";
    /**
     * Display name from the header request; it stays null until that response arrives, and is then
     * passed to PersonalInforActivity.
     */
    private String name;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here (false) because the fragment manager attaches the returned
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        new MineViewModel(binding);
        // Runs first because it sets username, which the two request methods below put into their
        // request beans.
        initData();
        setLeftIcon();
        getMessage();
        getCommonTitle();
        initListener();
        return binding.getRoot();
    }

    private void setLeftIcon() {
        binding.ctiMineCertifiedPersonal.setLeftIcon(R.mipmap.mine_personal);
        binding.ctiMineCertified.setLeftIcon(R.mipmap.mine_company);
        binding.ctiInvoice.setLeftIcon(R.mipmap.mine_recommend);
        binding.ctiMineAddEmployee.setLeftIcon(R.mipmap.mine_employee);
        binding.ctiFollow.setLeftIcon(R.mipmap.mine_follow);
        binding.ctiMineReport.setLeftIcon(R.mipmap.mine_record);
        binding.ctiFeedback.setLeftIcon(R.mipmap.mine_feedback);
        binding.ctiSetting.setLeftIcon(R.mipmap.mine_setting);
    }

    /**
     * Loads the header card (score, join time, name, avatar, certification badges) from the first
     * list entry of the HEADERINFO response.
     */
    private void getCommonTitle() {
        LoginRequestBean bean = new LoginRequestBean(username);
        // The hash is taken over the JSON before code is set, then the bean is serialized again
        // below so the sent body carries the code.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));

        OkHttpUtils.postString()
                .url(NetActionName.HEADERINFO)
                .content(GsonUtil.toJson(bean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Returns the raw body text; onResponse receives it as an Object and
                        // parses it with Gson.
                        return response.body().string();
                    }

                    // A failed request changes nothing on screen; the views keep their layout
                    // defaults or the last values set.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        CommonTopResponseBean bean = GsonUtil.parseJson(response.toString(), CommonTopResponseBean.class);
                        // Only errcode "0" updates the views; any other code leaves the header
                        // unchanged.
                        if (bean.getErrcode().equals("0")) {
                            name = bean.getList().get(0).getName();

                            //评分
                            String pf = bean.getList().get(0).getPf();
                            // An empty score shows "暂无评分", otherwise the value is prefixed, e.g.
                            // pf "4.5" becomes "评分：4.5".
                            binding.tvMineScore.setText(TextUtils.isEmpty(pf) ? "暂无评分" : "评分：" + pf);

                            //时间
                            binding.tvMineTime.setText("加入时间：" + DateUtil.stampToDateNoSecond(bean.getList().get(0).getTtime()));

                            String img = bean.getList().get(0).getImg();
                            // Context-dependent work (prefs, Glide, resources) is skipped if the
                            // fragment is no longer attached when the response arrives; the score
                            // and time above are still set.
                            if (getActivity() != null) {
                                // Falls back to the login phone when the server has no name, so
                                // the header never shows an empty title.
                                binding.tvMineCertified.setText(!TextUtils.isEmpty(name) ? name : PrefUtil.getString(getActivity(), "login_phone", ""));
                                // Stores whatever was displayed, trimmed; the mine_message branch
                                // of refresh later reads this "name" key back into the same view.
                                PrefUtil.putString(getActivity(), "name", binding.tvMineCertified.getText().toString().trim());
                                PrefUtil.putString(getActivity(), "head", img);
                                Glide.with(getActivity())
                                        .load(img)
                                        .apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic))
                                        .into(binding.ivMineHead);

                                // A non-empty name is taken as personal certification and switches
                                // the badge to the pressed background with white text; the reverse
                                // is never applied here.
                                if (!TextUtils.isEmpty(name)) {
                                    binding.tvMineIsCertified.setBackgroundResource(R.drawable.common_pressed);
                                    binding.tvMineIsCertified.setTextColor(getResources().getColor(R.color.colorWhite));
                                }
                                // A non-empty company field highlights the company badge the same
                                // way.
                                if (!TextUtils.isEmpty(bean.getList().get(0).getCompany())) {
                                    binding.tvMineIsCompany.setBackgroundResource(R.drawable.common_pressed);
                                    binding.tvMineIsCompany.setTextColor(getResources().getColor(R.color.colorWhite));
                                }
                            }

                        }

                    }
                });

    }


    /**
     * Loads the account counters (balance, orders, comments, beans) from the RETURNMY endpoint.
     */
    private void getMessage() {
        ReturnMyRequestBean bean = new ReturnMyRequestBean(username, "货主");
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));

        OkHttpUtils.postString()
                .url(NetActionName.RETURNMY)
                .content(GsonUtil.toJson(bean))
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
                        MineResponseBean mineResponse = GsonUtil.parseJson(response.toString(), MineResponseBean.class);
                        if (mineResponse.getErrcode().equals("0")) {
                            String je = mineResponse.getJe();
                            // Shows only the whole part of the balance: "123.45" splits on the
                            // escaped dot to "123" and shows "123元", while "100" has no dot and
                            // shows "100元".
                            String left = je.contains(".") ? je.split("\\.")[0] : je;
                            binding.cmrAccount.setmLeft(left + "元");
                            binding.cmrOrder.setmLeft(mineResponse.getDd() + "单");
                            binding.cmrComment.setmLeft(mineResponse.getPl() + "条");
                            // Kept in the field so the bean row click can hand the latest count to
                            // BeanHistoryActivity.
                            beanCount = mineResponse.getYyd();
                            binding.cmrBean.setmLeft(beanCount);
                        }
                    }
                });

    }

    private void initData() {
        // Any sfsyg value not containing "False" counts as employee, e.g. "True" or an empty
        // string both give true.
        isEmployee = !LoginHelper.getInstance().getUtilBean(getActivity()).getSfsyg().contains("False");
        username = PrefUtil.getString(getActivity(), "login_phone", "");
        //身份判断：审核中/企业显示完善信息
        if (ToolUtil.isSh(getActivity())) {
            binding.ctiMineCertifiedPersonal.setmLeft("完善信息");
            binding.ctiMineCertifiedPersonal.setVisibility(View.VISIBLE);
        } else if (LoginHelper.getInstance().getUtilBean(getActivity()).getAtype().contains("企业")) {
            binding.ctiMineCertifiedPersonal.setmLeft("完善信息");
        }

        //信息是否完善
        if (!ToolUtil.isComplete(getActivity())) {
            binding.ctiMineCertifiedPersonal.setVisibility(View.VISIBLE);
        } else {
            binding.ctiMineCertifiedPersonal.setVisibility(View.GONE);
        }
    }

    /**
     * One listener for all clickable views, dispatched by view id; ids not listed fall through to
     * the default and do nothing.
     */
    private void initListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_personal:
                        // name may still be null if the header request has not answered yet.
                        ToolUtil.openWithExtra(v.getContext(), PersonalInforActivity.class, name);
                        break;
                    case R.id.cmr_account:
                        ToolUtil.open(v.getContext(), MyAccountActivity.class);
                        break;
                    case R.id.cmr_bean:
                        ToolUtil.openWithExtra(v.getContext(), BeanHistoryActivity.class, beanCount);
                        break;
                    case R.id.cti_mine_certified_personal:
                        // The activity is opened only when the check returns false; the NoToast
                        // variant is used here, unlike the company case.
                        if (!ToolUtil.shOpenCertifiedNoToast(getActivity())) {
                            ToolUtil.open(v.getContext(), CertifiedPersonalActivity.class);
                        }
                        break;
                    case R.id.cmr_order:
                        ToolUtil.open(v.getContext(), OrderActivity.class);
                        break;
                    case R.id.cmr_comment:
                        ToolUtil.open(v.getContext(), MyCommentActivity.class);
                        break;
                    case R.id.cti_invoice:
                        ToastUtil.showToast(getActivity(), "此功能完善中，暂未开放");

                        break;
                    case R.id.cti_mine_certified://企业认证
                        if (!ToolUtil.shOpenCertified(getActivity())) {
                            // With no stored "certified" value the default "未审核" does not contain
                            // "审核中", so the company certification screen opens.
                            String isCertified = PrefUtil.getString(getActivity(), "certified", "未审核");
                            if (!isCertified.contains("审核中")) {
                                ToolUtil.open(v.getContext(), CertifiedCompanyActivity.class);
                            } else {
                                ToastUtil.showToast(getActivity(), "请等待企业认证通过");
                            }
                        }
                        break;
                    case R.id.cti_mine_report:
                        ToastUtil.showToast(getActivity(), "此功能完善中，暂未开放");

                        break;
                    case R.id.cti_follow://关注信息
                        ToolUtil.open(v.getContext(), MyFollowActivity.class);
                        break;
                    case R.id.cti_mine_add_employee://员工管理，员工无权限
                        // Employees get a permission toast instead of the employee list.
                        if (isEmployee){
                            ToastUtil.showToast(getActivity(),"您的权限不足");
                        }else {
                            ToolUtil.open(getActivity(), EmployeeListActivity.class);
                        }
                        break;
                    case R.id.cti_feedback:
                        ToolUtil.open(v.getContext(), FeedBackActivity.class);
                        break;
                    case R.id.cti_setting:
                        ToolUtil.open(v.getContext(), SettingActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Receives refresh events on the main thread; state must be exactly "refresh", and the content
     * string picks which part of the screen to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void refresh(EventBusBean busBean) {
        if (busBean != null) {
            if (busBean.getState().equals("refresh")) {
                // "mine_top" is matched exactly and reloads the header, while the other branches
                // match by substring.
                if (busBean.getContent().equals("mine_top")) {
                    getCommonTitle();
                } else if (busBean.getContent().contains("mine_message")) {
                    //身份判断：审核中/完善信息
                    if (ToolUtil.isSh(getActivity())) {
                        // Reuses the name saved by getCommonTitle rather than requesting it again.
                        binding.tvMineCertified.setText(PrefUtil.getString(getActivity(), "name", ""));
                        binding.ctiMineCertifiedPersonal.setmLeft("完善信息");
                        binding.tvMineIsCertified.setBackgroundResource(R.drawable.common_pressed);
                        binding.tvMineIsCertified.setTextColor(getResources().getColor(R.color.colorWhite));
                    }

                    //信息是否完善
                    if (!ToolUtil.isComplete(getActivity())) {
                        binding.ctiMineCertifiedPersonal.setVisibility(View.VISIBLE);
                    } else {
                        binding.ctiMineCertifiedPersonal.setVisibility(View.GONE);

                    }
                } else if (busBean.getContent().contains("mine_top_message") || busBean.getContent().contains("follow") || busBean.getContent().contains("onresume")) {
                    // Any content containing one of these three markers reloads only the counters,
                    // not the header.
                    getMessage();
                }
            }
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Guards against registering twice, which EventBus rejects with an exception, since
        // onStart runs again each time the fragment returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps events arriving while the fragment
        // is stopped, so its views can be refreshed before they are shown again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
