/*
 * Fetches the comments for the logged-in phone number from the server and shows them in a list,
 * hiding the list area when there are none. onCreateView reuses one inflated root across view
 * recreations, binds the fields to it and sends the request straight away. The callback fills a
 * new adapter, then posts a refresh event and hides the base class dialog. onDestroyView unbinds
 * the fields to null, and the callback checks for that before touching any view.
 */
package com.dorsavex.yiyunt56.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.MyCommentListAdapter;
import com.dorsavex.yiyunt56.base.BaseFragment;
import com.dorsavex.yiyunt56.bean.CommendListResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.MyCommentListRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CommentMeFragment extends BaseFragment{

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyCommentListAdapter adapter;
    private int page;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated only once per fragment
     * instance.
     */
    private View view;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null){
            view = inflater.inflate(R.layout.activity_my_comment_list,container,false);
        }
        // The cached root may still be attached to the previous container. It must be detached
        // before it is returned again, because a view can have only one parent and adding it to
        // the new container would throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        MyCommentListRequestBean bean = new MyCommentListRequestBean(PrefUtil.getString(getActivity(),"login_phone",""),"1",page+"","10");
        // The code is an MD5 digest of the bean's JSON taken before the code is set. The bean is
        // then serialised again, now carrying that code, as the request body.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString().url(NetActionName.GetComment)
                .content(GsonUtil.toJson(bean))
                .tag(this).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (refreshLayout == null) {// 页面已关闭，视图已解绑
                            return;
                        }
                        CommendListResponseBean commendListResponseBean = GsonUtil.parseJson(response.toString(),CommendListResponseBean.class);
                        // errcode "0" marks success. A null parse result skips both branches, but
                        // the event and dialog hiding below still run.
                        if (commendListResponseBean != null && commendListResponseBean.getErrcode().equals("0")){
                            if (commendListResponseBean.getConmentinfo().size()>0){
                                refreshLayout.setVisibility(View.VISIBLE);
                                adapter = new MyCommentListAdapter(getActivity(),commendListResponseBean);
                                lvList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }else {
                                refreshLayout.setVisibility(View.GONE);
                            }
                        }else if (commendListResponseBean != null){
                            ToastUtil.showToast(getActivity(),commendListResponseBean.getMsg());
                        }
                        // Posted after every response, whether it succeeded or not, so listeners
                        // learn that loading has ended.
                        EventBus.getDefault().post(new EventBusBean("refresh","gone"));
                        hideDialog();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, which the refreshLayout check in the callback relies
        // on.
        unbinder.unbind();
    }
}
