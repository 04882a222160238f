/*
 * Searches the goods catalogue by name and returns the tapped entry as the "bean" result, or lets
 * the user submit a name that was not found. The search button stores the trimmed text in keyword
 * and calls search(). The response fills or refreshes a single SearchListAdapter and, when nothing
 * matched, shows tvError as a tappable prompt. Tapping tvError calls submit(), which posts the
 * same kind of request to a different endpoint. Both requests come from requestBean(), so the name
 * they carry is whatever the last search click stored in keyword.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.SearchListAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseResponse;
import com.dorsavex.yiyunt56.bean.SearchRequestBean;
import com.dorsavex.yiyunt56.bean.SearchResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 货物名称搜索：按名称或别名查货物库（CHAHWINFO），选中一项返回 "bean" = ProductBean；
 * 查不到时可把该名称提交到货物库待审核（INSERTHWINFO）
 */
public class SearchListActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Created on the first successful search and reused after that. It stays null until then,
     * which is fine because there are no rows to click before it exists.
     */
    private SearchListAdapter adapter;
    /**
     * The last text taken from the search box. It is used in the request body and in the not-found
     * prompt, and only the search button changes it.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("货物名称");
        initDialog(false);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The adapter's getList(position) gives the entry shown in the tapped row.
                intent.putExtra("bean", adapter.getList(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.bt_search, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                keyword = etSearch.getText().toString().trim();
                // keyword is assigned before this check, so it holds the trimmed text even when
                // the search is refused.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.showToast(this, "请输入货物名称");
                    return;
                }
                search();
                break;
            case R.id.tv_error:
                submit();
                break;
        }
    }

    private SearchRequestBean requestBean() {
        // Only the phone and keyword vary. Every other argument is a fixed value passed to
        // SearchRequestBean as it stands.
        SearchRequestBean bean = new SearchRequestBean(PrefUtil.getString(this, "login_phone", ""), "", keyword,
                "", "no", "no", "0", "0", "0", "0");
        // A fresh bean is built on each call, so the digest always covers the current keyword.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        return bean;
    }

    private void search() {
        // The dialog is shown only for searches, and both search callbacks hide it. submit() shows
        // none.
        showDialog();
        OkHttpUtils.postString().url(NetActionName.CHAHWINFO).content(GsonUtil.toJson(requestBean())).tag(this).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("error_msg", "=" + e.getMessage());
                        hideDialog();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        hideDialog();
                        SearchResponseBean bean = GsonUtil.parseJson(response.toString(), SearchResponseBean.class);
                        // On an error, the old list and the old prompt stay unchanged.
                        if (!bean.getErrcode().equals("0")) {
                            ToastUtil.showToast(SearchListActivity.this, bean.getMsg());
                            return;
                        }
                        // The first successful search creates the adapter. Later searches refresh
                        // it through updateListView instead of replacing it.
                        if (adapter == null) {
                            adapter = new SearchListAdapter(SearchListActivity.this, bean.getList());
                            lvList.setAdapter(adapter);
                        } else {
                            adapter.updateListView(bean.getList());
                        }
                        if (bean.getList().isEmpty()) {
                            // Builds the prompt around keyword. A search for "steel" that finds
                            // nothing reads: not found "steel", tap to submit this goods name.
                            tvError.setText("未找到“" + keyword + "”，点击提交该货物名称");
                            tvError.setVisibility(View.VISIBLE);
                        } else {
                            tvError.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void submit() {
        OkHttpUtils.postString().url(NetActionName.INSERTHWINFO).content(GsonUtil.toJson(requestBean())).tag(this).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("error_msg", "=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        BaseResponse bean = GsonUtil.parseJson(response.toString(), BaseResponse.class);
                        // The server message is shown on success and on failure alike. Only
                        // success hides the prompt.
                        ToastUtil.showToast(SearchListActivity.this, bean.getMsg());
                        if (bean.getErrcode().equals("0")) {
                            tvError.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request that is still tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
