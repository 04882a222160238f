/*
 * Lists the employee accounts tied to the login_phone preference and lets the user add, edit or
 * delete them. All network work goes through request, which signs the bean and posts it. For the
 * CHAYG query, request swaps in the returned list; any successful add, update or delete triggers a
 * fresh CHAYG query so the list follows the server. EmployeeAdapter reads the activity's list
 * field directly, so replacing that field and calling notifyDataSetChanged is enough to redraw.
 * Row buttons open the edit and delete dialogs, and the title bar's right text opens the add
 * dialog.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AddEmployeeRequestBean;
import com.dorsavex.yiyunt56.bean.EmployeeListResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 员工管理：列表、添加、修改、删除员工帐号
 */
public class EmployeeListActivity extends BaseActivity {

    private TextView tvError;
    /**
     * Replaced rather than mutated on each CHAYG success; EmployeeAdapter reads whichever
     * reference is current.
     */
    private List<AddEmployeeRequestBean> list = new ArrayList<>();
    /**
     * A non-static inner class, so it can read list and call showEditDialog and showDeleteDialog
     * on this activity.
     */
    private EmployeeAdapter adapter = new EmployeeAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list);
        initLeftTv();
        initTitleBar("员工管理");
        mRightTv.setText("添加");
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null selects add mode in showEditDialog.
                showEditDialog(null);
            }
        });
        tvError = UIUtil.findViewById(this, R.id.tv_error);
        ListView lvList = UIUtil.findViewById(this, R.id.lv_list);
        lvList.setAdapter(adapter);
        // The initial query; the list stays empty until its reply arrives.
        request(NetActionName.CHAYG, new AddEmployeeRequestBean(PrefUtil.getString(this, "login_phone", "")));
    }

    /**
     * employee 为 null 时添加，否则修改
     */
    private void showEditDialog(final AddEmployeeRequestBean employee) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_employee_edit, null);
        final EditText etAccount = UIUtil.findViewById(view, R.id.et_account);
        final EditText etPassword = UIUtil.findViewById(view, R.id.et_password);
        if (employee != null) {
            // Only the account is prefilled when editing. The password field always starts empty,
            // so an edit must enter a password of at least 6 characters.
            etAccount.setText(employee.getUsername());
        }
        new AlertDialog.Builder(this)
                .setTitle(employee == null ? "添加员工" : "修改员工")
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both inputs are trimmed first, so " abc12 " becomes "abc12", which has
                        // five characters and is rejected. The AlertDialog closes after this
                        // handler whatever the outcome, so a rejected entry must be typed again in
                        // a new dialog.
                        String account = etAccount.getText().toString().trim();
                        String password = etPassword.getText().toString().trim();
                        if (TextUtils.isEmpty(account)) {
                            taost("员工帐号不能为空");
                        } else if (password.length() < 6) {
                            taost("密码不能少于6位");
                        } else if (employee == null) {
                            // Add sends the account, the owner's login phone and the password; the
                            // three-argument constructor is used, so the order of these arguments
                            // matters.
                            request(NetActionName.ADDYG, new AddEmployeeRequestBean(account,
                                    PrefUtil.getString(EmployeeListActivity.this, "login_phone", ""), password));
                        } else {
                            // Update sends the account, the new password, the employee's existing
                            // tid and an empty fourth argument.
                            request(NetActionName.UPDATEYG, new AddEmployeeRequestBean(account, password, employee.getTid(), ""));
                        }
                    }
                })
                .show();
    }

    private void showDeleteDialog(final AddEmployeeRequestBean employee) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定删除员工" + employee.getUsername() + "？");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Delete is sent with the employee's stored username and password from the last
                // list reply.
                request(NetActionName.DELYG, new AddEmployeeRequestBean(employee.getUsername(), employee.getPassword()));
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * CHAYG 的回复刷新列表；添加、修改、删除成功后重新查询
     */
    private void request(final String url, final AddEmployeeRequestBean bean) {
        // The digest is taken over the JSON before code is set; the posted body is serialized
        // again with code included.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString().url(url).content(GsonUtil.toJson(bean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                EmployeeListResponseBean responseBean = GsonUtil.parseJson(response.toString(), EmployeeListResponseBean.class);
                // A non-zero errcode toasts the message for any url and stops there, so a failed
                // add, update or delete does not re-query.
                if (!responseBean.getErrcode().equals("0")) {
                    ToastUtil.showToast(EmployeeListActivity.this, responseBean.getMsg());
                } else if (url.equals(NetActionName.CHAYG)) {
                    list = responseBean.getList();
                    adapter.notifyDataSetChanged();
                    // Only the text changes, not visibility: a non-empty list sets "", which
                    // leaves tvError blank but in place.
                    tvError.setText(list.isEmpty() ? "暂无员工" : "");
                } else {
                    ToastUtil.showToast(EmployeeListActivity.this, responseBean.getMsg());
                    // Re-queries after a successful change. That reply takes the CHAYG branch, so
                    // this does not repeat further.
                    request(NetActionName.CHAYG, new AddEmployeeRequestBean(PrefUtil.getString(EmployeeListActivity.this, "login_phone", "")));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged with this activity, including queries started after
        // a change.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private class EmployeeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee, parent, false);
            }
            // Final so the click listeners below capture this row's employee. The listeners are
            // set again on every call because recycled rows would otherwise act on the previous
            // employee.
            final AddEmployeeRequestBean employee = list.get(position);
            ((TextView) UIUtil.findViewById(convertView, R.id.tv_account)).setText(employee.getUsername());
            UIUtil.findViewById(convertView, R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditDialog(employee);
                }
            });
            UIUtil.findViewById(convertView, R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(employee);
                }
            });
            return convertView;
        }
    }
}
