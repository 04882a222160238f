/*
 * Shows the logged-in user's comments in a list inside a SmartRefreshLayout. onCreateView inflates
 * the layout once and reuses that root view, binds it with ButterKnife, and then posts one signed
 * GetComment request. The response callback either fills a new adapter, hides the list when it is
 * empty, or toasts the server message. onDestroyView unbinds, and the callback checks for that
 * before touching any view.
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

public class MyCommentFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_list)
    ListView lvList;

    private MyCommentListAdapter adapter;
    /**
     * Sent as text in the request; as an int field it starts at 0, so the first request asks for
     * page "0".
     */
    private int page;
    /**
     * Cached root reused across onCreateView calls, so the list is not inflated again when the
     * fragment's view is recreated.
     */
    private View view;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_my_comment_list, container, false);
        }
        //缓存的rootview需要判断是否已经被加过parent
        //如果有parent需要从parent删除。否则发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Bound on every onCreateView so the fields point at the cached view again after an
        // earlier unbind cleared them.
        unbinder = ButterKnife.bind(this, view);
        initData();


        return view;
    }

    private void initData() {

        // The same MD5 signing as the other requests: the code is set from the JSON of the bean
        // before code is filled in.
        MyCommentListRequestBean bean = new MyCommentListRequestBean(PrefUtil.getString(getActivity(), "login_phone", ""), "0", page + "", "10");
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString()
                .url(NetActionName.GetComment)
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
                        // Unbinder.unbind sets the bound fields to null, so a null here means the
                        // response came after onDestroyView.
                        if (refreshLayout == null) {// 页面已关闭，视图已解绑
                            return;
                        }
                        CommendListResponseBean bean = GsonUtil.parseJson(response.toString(), CommendListResponseBean.class);
                        // A null bean from a failed parse is ignored silently; only a parsed bean
                        // with a non-zero errcode shows its msg.
                        if (bean != null && bean.getErrcode().equals("0")) {
                            if (bean.getConmentinfo().size() > 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                // A new adapter is built on each successful response, replacing
                                // the list contents instead of appending to them.
                                adapter = new MyCommentListAdapter(getActivity(), bean);
                                lvList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                // With zero comments the whole refresh layout is hidden, not just
                                // emptied.
                                refreshLayout.setVisibility(View.GONE);
                            }
                        } else if (bean != null) {
                            ToastUtil.showToast(getActivity(), bean.getMsg());
                        }

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; after this the bound fields are null until the next
        // onCreateView.
        unbinder.unbind();
    }


}
