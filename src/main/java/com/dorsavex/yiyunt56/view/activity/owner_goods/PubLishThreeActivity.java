/*
 * The third step of the goods-publishing flow. It loads a PublishBean from PublishHelper, lets the
 * user set its scope, zq, kds, kdjg and notes, and starts PubLishFourActivity with the bean as the
 * "extra" extra once check() passes. Scope is either the "公开发布" marker or a comma-joined list of
 * fleet usernames returned by MyFollowActivity. The scope field carries that list between the
 * radio listener, onActivityResult and check(). The spinner and the days field together decide zq.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.MyFollowResponseBean;
import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.databinding.ActivityPublishThreeBinding;
import com.dorsavex.yiyunt56.helper.PublishHelper;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.MyFollowActivity;

import java.util.Arrays;
import java.util.List;

public class PubLishThreeActivity extends BaseActivity {
    private ActivityPublishThreeBinding binding;
    private PublishBean publishBean;
    /**
     * Comma-joined usernames from the last fleet pick, or a restored non-open scope. It stays null
     * until one of these is set, and check() refuses the private option while it is empty.
     */
    private String scope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_three);
        initLeftTv();
        initView();
        initData();
        // Every listener writes into publishBean, so initData must assign it first; a callback
        // running earlier would dereference a null bean.
        initListener();
    }

    private void initView() {
        BaseBean baseBean = new BaseBean();
        baseBean.title.set("发布货源");
        binding.setBasebean(baseBean);
    }

    private void initData() {
        publishBean = PublishHelper.getInstance().getPublishBean(PubLishThreeActivity.this);
        // Default zq, kept only if no spinner selection replaces it before check().
        publishBean.setZq("0天");
        // A non-empty "invite_car" preference hides the scope controls and forces open publishing,
        // so no fleet can be picked on this path.
        if (!TextUtils.isEmpty(PrefUtil.getString(PubLishThreeActivity.this, "invite_car", ""))) {
            binding.rbPrivate.setVisibility(View.GONE);
            binding.rbOpen.setVisibility(View.GONE);
            binding.tvScopeType.setVisibility(View.GONE);
            publishBean.setScope("公开发布");
        } else {
            if (!TextUtils.isEmpty(publishBean.getScope()) && !publishBean.getScope().equals("公开发布")) {
                // A stored scope other than open publishing holds the chosen fleets' phones. The
                // radio listener is only registered later in initListener, so restoring this
                // check does not open the picker.
                scope = publishBean.getScope();
                binding.rbPrivate.setChecked(true);
            } else {
                binding.rbOpen.setChecked(true);
                publishBean.setScope("公开发布");
            }
        }
        binding.etNotes.setText(ToolUtil.emptyIfNull(publishBean.getBz()));
        setAdapters();
    }

    private void initListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.bt_publish_three_next:
                        if (check()) {
                            Intent intent = new Intent(PubLishThreeActivity.this, PubLishFourActivity.class);
                            intent.putExtra("extra", publishBean);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_open:
                        publishBean.setScope("公开发布");
                        binding.tvFollow.setVisibility(View.GONE);
                        break;
                    case R.id.rb_private:
                        // The pick arrives later in onActivityResult. Meanwhile the bean gets
                        // whatever scope already holds, which is null if nothing was picked yet.
                        openForResult(MyFollowActivity.class, 1, "choose");
                        publishBean.setScope(scope);
                        binding.tvFollow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        //账期输入控制
        binding.etDays.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Editable editable = binding.etDays.getText();
                // The cursor position marks the character just typed, so the deletes below remove
                // that character rather than the end of the text.
                int selEndIndex = binding.etDays.getSelectionStart();
                if (editable != null && editable.length() > 0) {
                    //寻找点
                    if (s.length() > 3) {
                        if (s.subSequence(0, 2).toString().contains(".")) {
                            editable.delete(selEndIndex - 1, selEndIndex);
                        } else {
                            if (!s.subSequence(3, 4).toString().contains("5")) {
                                ToastUtil.showToast(PubLishThreeActivity.this, "输入错误，账期以半月为一个单位");
                                editable.delete(selEndIndex - 1, selEndIndex);
                            }
                        }
                    } else if (s.length() > 2) {
                        // Three characters with a dot in the first two, as in "1.5" or "0.5": only
                        // '5' may follow the dot, so "1.3" loses its last character.
                        if (s.subSequence(0, 2).toString().contains(".")) {
                            if (!s.subSequence(2, 3).toString().contains("5")) {
                                ToastUtil.showToast(PubLishThreeActivity.this, "输入错误，账期以半月为一个单位");
                                editable.delete(selEndIndex - 1, selEndIndex);
                            }
                        } else {
                            if (!s.subSequence(0, 2).toString().contains(".")) {
                                // Two leading digits with no dot, such as "05" or "11", parsed as
                                // an int to test the 12 limit.
                                int months = Integer.valueOf(s.subSequence(0, 2).toString());
                                if (months >= 12 || !s.subSequence(2, 3).toString().contains(".")) {
                                    // With two leading digits, a third character is removed unless
                                    // it is a dot after a value under 12, so "12.5" and "101"
                                    // cannot be typed.
                                    editable.delete(2, 3);
                                    ToastUtil.showToast(PubLishThreeActivity.this, "不能大于12个月");
                                }
                            }

                        }
                    } else if (s.length() <= 2) {
                        // A leading dot is removed and the handler returns at once.
                        if (s.subSequence(0, 1).toString().contains(".")) {
                            editable.delete(0, 1);
                            return;
                        } else if (s.subSequence(0, 1).toString().contains("0")) {
                            if (s.length() > 1) {
                                if (!s.subSequence(1, 2).toString().contains(".")) {
                                    ToastUtil.showToast(PubLishThreeActivity.this, "输入错误，账期以半月为一个单位");
                                    editable.delete(1, 2);
                                }
                            }
                        }
                        // For two characters where the one at the cursor is not a dot, the whole
                        // text is parsed. "13" exceeds 12 and loses its last digit, while "12" and
                        // "1." pass.
                        if (s.length() > 1)
                            if (!s.subSequence(selEndIndex - 1, selEndIndex).toString().contains(".")) {
                                if (Integer.valueOf(s.toString()) > 12) {
                                    ToastUtil.showToast(PubLishThreeActivity.this, "不能大于12个月");
                                    editable.delete(selEndIndex - 1, selEndIndex);
                                }
                            }
                    }


                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private boolean check() {
        String zq = binding.etDays.getText().toString().trim();
        // Choosing the private option without a completed fleet pick blocks the next step.
        if (binding.rbPrivate.isChecked() && TextUtils.isEmpty(scope)) {
            taost("请选择指定车队");
            return false;
        }
        // An empty zq means the spinner's custom entry is selected, so the typed days text is
        // required instead.
        if (TextUtils.isEmpty(publishBean.getZq())) {
            if (TextUtils.isEmpty(zq)) {
                taost("请填写账期");
                return false;
            } else {
                // A trailing dot is rejected. "2." fails, while "2.5" is stored as "2.5月".
                String last = zq.subSequence(zq.length()-1,zq.length()).toString();
                if(last.contains(".")){
                    taost("请填写正确的账期");
                    return false;
                }
                publishBean.setZq(zq + "月");
            }
        }
        // A non-empty loss value must parse to 1 through 10 inclusive. "10" is accepted and "11"
        // or "0" is refused, and an empty field stores "0".
        if (!TextUtils.isEmpty(binding.etLost.getText().toString().trim())) {
            if (Integer.valueOf(binding.etLost.getText().toString().trim()) > 10) {
                taost("损耗范围不能超过千分之10");
                return false;
            } else {
                if (Integer.valueOf(binding.etLost.getText().toString().trim()) <= 0) {
                    taost("损耗范围不能为0");
                    return false;
                } else {
                    publishBean.setKds(binding.etLost.getText().toString().trim());
                }
            }
        } else {
            publishBean.setKds("0");
        }
        // An empty price field stores "0"; any other text is stored as typed.
        if (!TextUtils.isEmpty(binding.etMoney.getText().toString().trim())) {
            publishBean.setKdjg(binding.etMoney.getText().toString().trim());
        } else {
            publishBean.setKdjg("0");
        }
        // Notes are stored on every successful check, even when empty.
        publishBean.setBz(binding.etNotes.getText().toString().trim());
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked, so any returned intent with a non-empty
        // list becomes the scope. Anything else re-checks the open option. That change fires the
        // group listener, which sets the "公开发布" scope and hides tvFollow.
        if (data != null) {
            List<MyFollowResponseBean.ListBean> chooseList = (List<MyFollowResponseBean.ListBean>) data.getSerializableExtra("extra");
            if (chooseList != null && chooseList.size() > 0) {
                // The label shows display names, but scope stores usernames via the non-"name"
                // key.
                binding.tvFollow.setText("指定车队:" + listToString(chooseList, "name"));
                scope = listToString(chooseList, "phone");
                publishBean.setScope(scope);
            } else {
                binding.rbOpen.setChecked(true);
            }
        } else {
            binding.rbOpen.setChecked(true);
        }
    }

    private String listToString(List<MyFollowResponseBean.ListBean> desList, String key) {
        StringBuilder sb = new StringBuilder();
        // Returns "" for a null or empty list, or when no entry has the value. The "name" key joins
        // display names; any other key joins usernames.
        if (desList == null || desList.get(0) == null || desList.size() == 0) return "";

        if (key.contains("name")) {
            for (int i = 0; i < desList.size(); i++) {
                if (!TextUtils.isEmpty(ToolUtil.emptyIfNull(desList.get(i).getName()))) {
                    sb.append(desList.get(i).getName());
                    sb.append(",");
                }
            }
        } else {
            for (int i = 0; i < desList.size(); i++) {
                if (!TextUtils.isEmpty(ToolUtil.emptyIfNull(desList.get(i).getUsername()))) {
                    sb.append(desList.get(i).getUsername());
                    sb.append(",");
                }
            }
        }
        // Each kept entry is followed by a comma, so the last character is cut. Entries "A" and
        // "B" build "A,B," and return "A,B".
        return sb.length() == 0 ? "" : sb.toString().substring(0, (sb.toString().length() - 1));
    }

    private void setAdapters() {
        // Options come from the z_q_cn string array. The selected entry's text becomes zq
        // directly, except at one position.
        final String[] arr = getResources().getStringArray(R.array.z_q_cn);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Arrays.asList(arr));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 3 reveals the free-entry days row and clears zq. That empty zq is what
                // makes check() read and validate the typed value.
                if (position == 3) {
                    binding.rlDays.setVisibility(View.VISIBLE);
                    publishBean.setZq("");
                } else {
                    binding.rlDays.setVisibility(View.GONE);
                    publishBean.setZq(arr[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the notes are written back on leaving. Other fields typed here reach the bean only
        // through a passing check().
        publishBean.setBz(binding.etNotes.getText().toString().trim());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, including a return from step four, code is cleared. Tid is
        // cleared too unless the "invite_car" preference is set.
        if (TextUtils.isEmpty(PrefUtil.getString(PubLishThreeActivity.this, "invite_car", ""))) {
            publishBean.setTid("");
        }
        publishBean.setCode("");
    }
}
