/*
 * Collects the second step of a goods-publishing form: loading and unloading addresses, dates and
 * contacts, all kept in a PublishBean from PublishHelper. onCreate fills the rows from that bean,
 * and then the click listener opens pickers. Address and contact pickers return through
 * onActivityResult, keyed by request codes 0 to 5, while the date dialog writes its result
 * straight to the bean and the row. The next button runs check(), which copies the contact rows
 * into the bean before PubLishThreeActivity is opened. Back navigation copies the same contact
 * rows without validating them.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AddressResponseBean;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.databinding.ActivityPublishTwoBinding;
import com.dorsavex.yiyunt56.helper.PublishHelper;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.AddressListActivity;
import com.dorsavex.yiyunt56.view.activity.ContactsListActivity;
import com.dorsavex.yiyunt56.widget.dialog.DateDialog;

import java.util.Calendar;

public class PubLishTwoActivity extends BaseActivity {

    private ActivityPublishTwoBinding binding;
    /**
     * Last date built by the dialog callback, in the form year-month-day.
     */
    private String date;
    /**
     * Year taken from the dialog pick; the date string is built from it rather than from year.
     */
    private String chooseYear;
    /**
     * Working values for the date dialog, reseeded with the current time on each chooseDate call
     * and then overwritten by the dialog's pick; hour and minute are kept but never reach the date
     * string.
     */
    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;
    /**
     * Mirror the text shown in the loading and unloading time rows, so the order check between the
     * two dates and the end-time guard can read them without going to the views.
     */
    private String startTime;
    private String endTime;

    /**
     * Shared form state for the publishing steps; address, coordinates and dates are written here
     * as they are picked, and contact fields only in check() or onBackPressed().
     */
    private PublishBean publishBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_two);

        // initData must run before initListener, because the click handlers read publishBean and
        // startTime.
        initLeftTv();
        initData();
        initListener();
    }

    private void initData() {
        publishBean = PublishHelper.getInstance().getPublishBean(this);
        BaseBean basebean = new BaseBean();
        basebean.title.set("发布货源");
        binding.setBasebean(basebean);
        // Rebuilds the shown address from the bean's four parts. Only the province is tested for
        // emptiness, so an empty province blanks the row however the other parts are filled.
        String cproAddress = publishBean.getCprovince() + publishBean.getCcity() + publishBean.getCarea() + publishBean.getCaddress();
        binding.ctiPublishStart.setmRight(TextUtils.isEmpty(ToolUtil.emptyIfNull(publishBean.getCprovince())) ? "" : cproAddress);
        binding.ctiPublishStartTime.setmRight(ToolUtil.emptyIfNull(publishBean.getCtime()));
        // Seeds startTime from what the row now shows, so a date saved in the bean already
        // satisfies the guard on the unloading-time row.
        startTime = binding.ctiPublishStartTime.getmRightText();
        binding.ceiPublishStartUser.setmRight(ToolUtil.emptyIfNull(publishBean.getCunit()));
        binding.ceiPublishStartName.setmRight(ToolUtil.emptyIfNull(publishBean.getCname()));
        binding.ceiPublishStartPhone.setmRight(ToolUtil.emptyIfNull(publishBean.getCtel()));
        String dproAddress = publishBean.getDprovince() + publishBean.getDcity() + publishBean.getDarea() + publishBean.getDaddress();
        binding.ctiPublishEnd.setmRight(TextUtils.isEmpty(ToolUtil.emptyIfNull(publishBean.getDprovince())) ? "" : dproAddress);
        binding.ctiPublishEndTime.setmRight(ToolUtil.emptyIfNull(publishBean.getDtime()));
        endTime = binding.ctiPublishEndTime.getmRightText();
        binding.ceiPublishEndUser.setmRight(ToolUtil.emptyIfNull(publishBean.getDunit()));
        binding.ceiPublishEndName.setmRight(ToolUtil.emptyIfNull(publishBean.getDname()));
        binding.ceiPublishEndPhone.setmRight(ToolUtil.emptyIfNull(publishBean.getDtel()));
    }

    private void initListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each request code here selects a branch in onActivityResult: 0 and 2 set the
                // loading address, 1 and 3 the unloading address, 4 and 5 the loading and
                // unloading contacts.
                switch (v.getId()) {
                    case R.id.iv_contacts_start:
                        openForResult(ContactsListActivity.class, 4, "start");
                        break;
                    case R.id.iv_contacts_end:
                        openForResult(ContactsListActivity.class, 5, "end");
                        break;
                    case R.id.iv_publish_start:
                        openForResult(AddressMapActivity.class, 2, "start");
                        break;
                    case R.id.iv_publish_end:
                        openForResult(AddressMapActivity.class, 3, "end");
                        break;
                    case R.id.cti_publish_start:
                        openForResult(AddressListActivity.class, 0, "start");
                        break;
                    case R.id.cti_publish_start_time:
                        chooseDate(0);
                        break;
                    case R.id.bt_publish_two_next:
                        if (check()) {
                            LogUtil.e("publish", "= " + GsonUtil.toJson(publishBean));
                            ToolUtil.open(v.getContext(), PubLishThreeActivity.class);
                        }
                        break;
                    case R.id.cti_publish_end:
                        openForResult(AddressListActivity.class, 1, "end");
                        break;
                    case R.id.cti_publish_end_time:
                        // The unloading date is compared with the loading date in the dialog
                        // callback, so no unloading date can be picked until a loading date
                        // exists.
                        if (!TextUtils.isEmpty(startTime)) {
                            chooseDate(1);
                        } else {
                            ToastUtil.showToast(binding.getRoot().getContext(), "请先选择装货时间");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Checks the required rows in display order and stops at the first empty one with a toast
     * naming it. Both unit rows are optional. Only on success are the six contact rows copied into
     * publishBean; addresses and dates are already in the bean by then.
     */
    private boolean check() {
        if (TextUtils.isEmpty(binding.ctiPublishStart.getmRightText())) {
            ToastUtil.showToast(this, "请选择装货地点");
            return false;
        }
        if (TextUtils.isEmpty((binding.ctiPublishStartTime.getmRightText()))) {
            ToastUtil.showToast(this, "请选择装货时间");
            return false;
        }
        if (TextUtils.isEmpty((binding.ceiPublishStartName.getmRightText()))) {
            ToastUtil.showToast(this, "请选择发货联系人");
            return false;
        }

        if (TextUtils.isEmpty((binding.ceiPublishStartPhone.getmRightText()))) {
            ToastUtil.showToast(this, "请选择发货联系方式");
            return false;
        }

        if (TextUtils.isEmpty(binding.ctiPublishEnd.getmRightText())) {
            ToastUtil.showToast(this, "请选择卸货地点");
            return false;
        }

        if (TextUtils.isEmpty(binding.ctiPublishEndTime.getmRightText())) {
            ToastUtil.showToast(this, "请选择卸货时间");
            return false;
        }

        if (TextUtils.isEmpty((binding.ceiPublishEndName.getmRightText()))) {
            ToastUtil.showToast(this, "请选择卸货联系人");
            return false;
        }

        if (TextUtils.isEmpty((binding.ceiPublishEndPhone.getmRightText()))) {
            ToastUtil.showToast(this, "请选择卸货联系方式");
            return false;
        }

        publishBean.setCunit(binding.ceiPublishStartUser.getmRightText());
        publishBean.setDunit(binding.ceiPublishEndUser.getmRightText());
        publishBean.setCname(binding.ceiPublishStartName.getmRightText());
        publishBean.setDname(binding.ceiPublishEndName.getmRightText());
        publishBean.setCtel(binding.ceiPublishStartPhone.getmRightText());
        publishBean.setDtel(binding.ceiPublishEndPhone.getmRightText());


        return true;
    }

    /**
     * Opens a date dialog for the loading date when checkPosition is 0 and for the unloading date
     * otherwise. The screen size is passed on to the dialog.
     */
    private void chooseDate(final int checkPosition) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(
                dm);
        final int widthPixels = dm.widthPixels;
        final int heightPixels = dm.heightPixels;
        Calendar calendar = Calendar.getInstance();

        chooseYear = calendar.get(Calendar.YEAR) + "";
        year = calendar.get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, so January reads 0 and is shown as "1"; no value is
        // zero-padded, so the third of March of year Y becomes "Y-3-3".
        month = (calendar.get(Calendar.MONTH) + 1) + "";
        day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
        minute = calendar.get(Calendar.MINUTE) + "";
        DateDialog dateDialog = new DateDialog(this,
                new DateDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String year, String month,
                                                  String day, String hour, String minute,
                                                  final DateDialog.CallBack callBack) {
                        // Stores the dialog's pick in the activity's fields before calling the
                        // callback it is handed, because execute() builds the date from these
                        // fields.
                        chooseYear = year;
                        PubLishTwoActivity.this.month = month;
                        PubLishTwoActivity.this.day = day;
                        PubLishTwoActivity.this.hour = hour;
                        PubLishTwoActivity.this.minute = minute;
                        callBack.execute();
                    }
                }, new DateDialog.CallBack() {
            @Override
            public void execute() {
                // Only the year, month and day form the date; the hour and minute of the pick are
                // dropped.
                date = chooseYear + "-" + month + "-" + day;
                LogUtil.e(date);
                if (checkPosition == 0) {
                    startTime = date;
                    // a new loading date after the unloading date clears the unloading date
                    if (!TextUtils.isEmpty(endTime) &&
                            DateUtil.data(startTime) > DateUtil.data(endTime)) {
                        endTime = "";
                        publishBean.setDtime(endTime);
                        binding.ctiPublishEndTime.setmRight("");
                    }
                    publishBean.setCtime(date);
                    binding.ctiPublishStartTime.setmRight(date);
                } else {
                    // An unloading date earlier than the loading date is rejected. endTime is
                    // reset from the row's text, so it again matches what is shown, and the bean
                    // is left unchanged.
                    endTime = date;
                    if (DateUtil.data(endTime) < DateUtil.data(startTime)) {
                        endTime = binding.ctiPublishEndTime.getmRightText(); // the shown date stays
                        ToastUtil.showToast(binding.getRoot().getContext(), "卸货时间不能小于装货时间");
                        return;
                    }
                    publishBean.setDtime(date);
                    binding.ctiPublishEndTime.setmRight(date);
                }
            }
        }, chooseYear, year, month, day, hour, minute, widthPixels,
                heightPixels, "选择日期", 3);
        dateDialog.getWindow().setGravity(Gravity.CENTER);
        dateDialog.setCancelable(true);
        dateDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves every field as it was, whatever the request code.
        if (data != null) {
            AddressResponseBean.ListBean dataListBean = (AddressResponseBean.ListBean) data.getSerializableExtra("extra");
            switch (requestCode) {
                case 0:
                case 2:
                    // Any empty address part rejects the whole result with a toast, so the bean
                    // never holds a partly replaced address.
                    if (TextUtils.isEmpty(dataListBean.getProvince()) ||
                            TextUtils.isEmpty(dataListBean.getCity()) ||
                            TextUtils.isEmpty(dataListBean.getArea()) ||
                            TextUtils.isEmpty(dataListBean.getAddress())) {
                        ToastUtil.showToast(this, "解析地址出错，请重新选择地址");
                        return;
                    }
                    publishBean.setCprovince(dataListBean.getProvince().trim());
                    publishBean.setCcity(dataListBean.getCity().trim());
                    publishBean.setCarea(dataListBean.getArea().trim());
                    publishBean.setCaddress(dataListBean.getAddress().trim());
                    // The city is left out when it equals the province: province "P", city "P",
                    // area "A", address "D" show as "PAD". initData does not do this, so the same
                    // bean can read "PPAD" after a restart.
                    binding.ctiPublishStart.setmRight(dataListBean.getProvince().trim() + (dataListBean.getProvince().trim().equals(dataListBean.getCity().trim()) ? "" : dataListBean.getCity().trim()) + dataListBean.getArea().trim() + dataListBean.getAddress().trim());
                    // Coordinates are stored as given, with no check, unlike the address parts.
                    publishBean.setLatitude(dataListBean.getLatitude());
                    publishBean.setLongitude(dataListBean.getLongitude());
                    // only the address list result carries contact details
                    if (requestCode == 0) {
                        binding.ceiPublishStartName.setmRight(dataListBean.getContacts());
                        binding.ceiPublishStartPhone.setmRight(dataListBean.getContactphone());
                    }
                    break;
                case 1:
                case 3:
                    if (TextUtils.isEmpty(dataListBean.getProvince()) ||
                            TextUtils.isEmpty(dataListBean.getCity()) ||
                            TextUtils.isEmpty(dataListBean.getArea()) ||
                            TextUtils.isEmpty(dataListBean.getAddress())) {
                        ToastUtil.showToast(this, "解析地址出错，请重新选择地址");
                        return;
                    }
                    publishBean.setDprovince(dataListBean.getProvince().trim());
                    publishBean.setDcity(dataListBean.getCity().trim());
                    publishBean.setDarea(dataListBean.getArea().trim());
                    publishBean.setDaddress(dataListBean.getAddress().trim());
                    binding.ctiPublishEnd.setmRight(dataListBean.getProvince().trim() + (dataListBean.getProvince().trim().equals(dataListBean.getCity().trim()) ? "" : dataListBean.getCity().trim()) + dataListBean.getArea().trim() + dataListBean.getAddress().trim());
                    publishBean.setDlatitude(dataListBean.getLatitude());
                    publishBean.setDlongitude(dataListBean.getLongitude());
                    // only the address list result carries contact details
                    if (requestCode == 1) {
                        binding.ceiPublishEndName.setmRight(dataListBean.getContacts());
                        binding.ceiPublishEndPhone.setmRight(dataListBean.getContactphone());
                    }
                    break;
                case 4:
                    // Contact results overwrite just the rows; the bean picks them up later in
                    // check() or onBackPressed().
                    binding.ceiPublishStartName.setmRight(dataListBean.getContacts());
                    binding.ceiPublishStartPhone.setmRight(dataListBean.getContactphone());
                    break;
                case 5:
                    binding.ceiPublishEndName.setmRight(dataListBean.getContacts());
                    binding.ceiPublishEndPhone.setmRight(dataListBean.getContactphone());
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the screen starts finishing before the contact rows are read. This
        // still works because the binding and the bean stay in place. The copy keeps unvalidated
        // contact edits in the shared bean for the next time this step opens.
        super.onBackPressed();
        publishBean.setCunit(binding.ceiPublishStartUser.getmRightText());
        publishBean.setCname(binding.ceiPublishStartName.getmRightText());
        publishBean.setCtel(binding.ceiPublishStartPhone.getmRightText());
        publishBean.setDunit(binding.ceiPublishEndUser.getmRightText());
        publishBean.setDname(binding.ceiPublishEndName.getmRightText());
        publishBean.setDtel(binding.ceiPublishEndPhone.getmRightText());
    }


}
