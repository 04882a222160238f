/*
 * Lets the user pick one of four registration roles and passes the choice on to RegisterActivity.
 * The selected state of each role row is the only record of the choice; selectRole keeps at most
 * one row selected, and the next button maps the selected row to a role string stored under
 * "extra" in a Bundle that openWithBundle sends to RegisterActivity.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;

public class SelectRoleActivity extends BaseActivity {

  Bundle bundle;
  @BindView(R.id.common_left_ll) LinearLayout commonLeftLl;
  @BindView(R.id.common_title_tv) TextView commonTitleTv;
  @BindView(R.id.iv_role_goods) ImageView ivRoleGoods;
  @BindView(R.id.rl_role_goods) RelativeLayout rlRoleGoods;
  @BindView(R.id.iv_role_car) ImageView ivRoleCar;
  @BindView(R.id.rl_role_car) RelativeLayout rlRoleCar;
  @BindView(R.id.iv_role_driver) ImageView ivRoleDriver;
  @BindView(R.id.rl_role_driver) RelativeLayout rlRoleDriver;
  @BindView(R.id.iv_role_dealer) ImageView ivRoleDealer;
  @BindView(R.id.rl_role_dealer) RelativeLayout rlRoleDealer;
  @BindView(R.id.role_next) Button roleNext;
  @BindView(R.id.tv_role_goods) TextView tvRoleGoods;
  @BindView(R.id.tv_role_car) TextView tvRoleCar;
  @BindView(R.id.tv_role_driver) TextView tvRoleDriver;
  @BindView(R.id.tv_role_dealer) TextView tvRoleDealer;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_role);
    // bind has to run before initData, which sets tags on the bound rows.
    ButterKnife.bind(this);
    initView();
    initData();
  }

  private void initData() {
    // These tags must stay 0–3 to match selectRole. onViewClicked unboxes them, so a row clicked
    // before its tag is set would throw.
    rlRoleGoods.setTag(0);
    rlRoleCar.setTag(1);
    rlRoleDriver.setTag(2);
    rlRoleDealer.setTag(3);
    // One Bundle serves the whole screen; each press of next overwrites its "extra" key.
    bundle = new Bundle();
  }

  private void initView() {
    initTitleBar("角色选择");
  }

  @OnClick({
      R.id.common_left_ll, R.id.rl_role_goods, R.id.rl_role_car, R.id.rl_role_driver,
      R.id.role_next, R.id.rl_role_dealer
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.common_left_ll:
        finish();
        break;
      case R.id.rl_role_goods:
      case R.id.rl_role_car:
      case R.id.rl_role_driver:
      case R.id.rl_role_dealer:
        // All four rows share this branch; the row's tag, not its id, decides which role becomes
        // selected.
        selectRole((Integer) view.getTag());
        break;
      case R.id.role_next:
        //意味着身份选择完毕
        if (rlRoleGoods.isSelected()) {
          bundle.putString("extra", "货主");
        } else if (rlRoleCar.isSelected()) {
          bundle.putString("extra", "车主");
        } else if (rlRoleDriver.isSelected()) {
          bundle.putString("extra", "司机押运员");
        } else if (rlRoleDealer.isSelected()) {
          bundle.putString("extra", "经销商");
        }
        // With no row selected, the chain above writes nothing and the user gets a toast instead
        // of moving on.
        if (!rlRoleGoods.isSelected() && !rlRoleCar.isSelected() && !rlRoleDriver.isSelected()&&!rlRoleDealer.isSelected()) {
          taost("请先选择注册角色");
        } else {
          openWithBundle(RegisterActivity.class, bundle);
        }
        break;
    }
  }

  /**
   * Sets selected on the row whose number matches tag and clears the rest; for example tag 2
   * leaves only the driver row selected, and a tag outside 0–3 would clear all four.
   */
  private void selectRole(int tag) {
    rlRoleGoods.setSelected(tag == 0);
    rlRoleCar.setSelected(tag == 1);
    rlRoleDriver.setSelected(tag == 2);
    rlRoleDealer.setSelected(tag == 3);
  }
}
