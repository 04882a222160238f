/*
 * Splash screen that decides where a launch goes: the first-run guide, the manual login screen, or
 * an automatic login that ends on MainActivity. onCreate loads the saved phone, password and
 * remember flag. If the GPS provider is on and fine-location permission is granted, it first runs
 * a single location fix, and the location listener calls login() when the fix arrives; otherwise
 * login() runs at once. A successful automatic login stores the user's details in preferences and
 * signs in to JMessage, and MainActivity opens only from that sign-in callback.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.bean.LoginResponseBean;
import com.dorsavex.yiyunt56.bean.UtilBean;
import com.dorsavex.yiyunt56.helper.LoginHelper;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends BaseActivity {
    /**
     * Saved credentials, read once in onCreate and reused by loginRequest and by the JMessage and
     * JPush ids.
     */
    private String phone, psw;
    /**
     * Remember-password flag; automatic login runs only when it is true.
     */
    private boolean isCheck;
    /**
     * Stays null unless the GPS path in onCreate calls initLocation, so destroyLocation must
     * null-check it.
     */
    private com.amap.api.location.AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        phone = PrefUtil.getString(SplashActivity.this, "login_phone", "");
        psw = PrefUtil.getString(SplashActivity.this, "login_psw", "");
        isCheck = PrefUtil.getBoolean(SplashActivity.this, "rember_psw", false);
        // Location runs only when GPS is on and fine-location permission is granted; in every
        // other case login() is called here, without location data.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        if (gps) {
            int checkPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                login();
            } else {
                initLocation();
            }
        } else {
            login();
        }
    }

    private void login() {
        // The guide flag defaults to true, so the first launch flips it to false and shows the
        // guide; after that this branch is skipped.
        if (PrefUtil.getBoolean(getApplicationContext(), "guide", true)) {
            PrefUtil.putBoolean(getApplicationContext(), "guide", false);
            ToolUtil.open(SplashActivity.this, GuideAcvtivity.class);
            finish();
            return;
        }
        // Automatic login needs both a stored phone and password and the remember flag; if any is
        // missing, the user goes to manual login.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(psw) || !isCheck) {
            open(LoginActivity.class);
            finish();
        } else {
            loginRequest();
        }
    }

    private void loginRequest() {
        // Builds the request from the saved phone, password and current time for loginRequest to
        // send.
        final LoginRequestBean bean = new LoginRequestBean(phone, psw, DateUtil.getCurrectTime());
        // The digest is computed over the JSON before code is set, so it covers only the other
        // fields; the posted JSON then carries it as code.
        String code = MD5Util.encrypt(GsonUtil.toJson(bean));
        bean.setCode(code);
        OkHttpUtils.postString().url(NetActionName.USERLOG)
                .content(GsonUtil.toJson(bean))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Returns the raw body text; onResponse receives it as an Object and
                        // parses it with Gson.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // On network failure the signing code is cleared and the user is sent to
                        // manual login.
                        bean.setCode("");
                        LogUtil.e("error_msg", "=" + e.getMessage());
                        hideDialog();
                        finish();
                        ToolUtil.open(SplashActivity.this, LoginActivity.class);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        LoginResponseBean responseBean = new Gson().fromJson(response.toString(), LoginResponseBean.class);
                        // Errcode "0" marks success; any other value shows the server message and
                        // falls back to manual login.
                        if (responseBean.getErrcode().equals("0")) {
                            // Only accounts whose type contains the shipper label are let in;
                            // other types get a toast telling them to use the vehicle-owner app,
                            // and no screen is opened here.
                            if (responseBean.getType().contains("货主")) {

                                // The whole response is saved as JSON under util_bean, next to
                                // single fields that other screens read from preferences.
                                PrefUtil.putString(SplashActivity.this, "util_bean", GsonUtil.toJson(responseBean));
                                PrefUtil.putString(SplashActivity.this, "user_tel", responseBean.getTel());
                                PrefUtil.putString(SplashActivity.this, "head", "");
                                PrefUtil.putString(SplashActivity.this, "invoice", responseBean.getInvoice());
                                PrefUtil.putString(SplashActivity.this, "certified", responseBean.getSh());
                                PrefUtil.putString(SplashActivity.this, "complete", responseBean.getWs());
                                PrefUtil.putBoolean(SplashActivity.this, "rember_psw", true);
                                PrefUtil.putString(SplashActivity.this, "company", responseBean.getCompany());
                                // Enterprise accounts whose review status contains the unreviewed
                                // label get a warning toast, but login still goes on.
                                if (responseBean.getAtype().contains("企业")) {
                                    if (responseBean.getSh().contains("未审核")) {
                                        ToastUtil.showToast(SplashActivity.this, "企业认证失败，请重新认证");
                                    }

                                }
                                LogUtil.e("JMessageClient login start");
                                // MainActivity opens inside this callback whatever the result code
                                // i is, so the splash screen stays up until JMessage answers.
                                JMessageClient.login("hz" + phone, "123456", new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        LogUtil.e("JMessageClient login finish");
                                        LogUtil.e("JMessage login````````````````i=" + i);
                                        hideDialog();
                                        ToolUtil.open(SplashActivity.this, MainActivity.class);
                                        finish();
                                    }
                                });
                                // The push alias uses the same "hz" plus phone id as the JMessage
                                // account; its result is only logged and does not block
                                // navigation.
                                JPushInterface.setAlias(SplashActivity.this, "hz" + phone, new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        LogUtil.e("JPushInterface`````````````i=" + i);
                                    }
                                });
                            } else {
                                hideDialog();
                                ToastUtil.showToast(SplashActivity.this, "请登录车主客户端");
                            }
                        } else {
                            hideDialog();
                            ToastUtil.showToast(SplashActivity.this, "" + responseBean.getMsg());
                            finish();
                            ToolUtil.open(SplashActivity.this, LoginActivity.class);
                        }
                        // Clears the code after every parsed response, success or not.
                        bean.setCode("");

                    }
                });
    }

    private void initLocation() {
        // Uses the application context so the client does not hold on to this activity; the
        // listener set below drives the rest of the launch.
        locationClient = new AMapLocationClient(this.getApplicationContext());//初始化定位
        locationOption = getDefaultOption();//设置定位参数
        locationClient.setLocationOption(locationOption);//给定位客户端对象设置定位参数
        locationClient.setLocationListener(locationListener);//设置定位监听
        startLocation();//开始定位。
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        // Single-fix mode: the listener gets one result, and it stops the client itself right
        // after.
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // This is a static call, so the HTTP protocol applies to all AMap location clients in the
        // process, not just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    /**
     * Applies the option again before starting, so changes made to locationOption after
     * initLocation take effect.
     */
    private void startLocation() {
        //重新设置定位参数
        locationClient.setLocationOption(locationOption);
        // 开始定位
        locationClient.startLocation();
    }


    /**
     * No null check; it is only reached from the listener, which exists only after initLocation
     * created the client.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * Guarded because the client exists only on the GPS path; nulling both fields makes a second
     * call a no-op.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            // 销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result only stops the client and logs, so login() is never called from this
            // callback in that case.
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }

                StringBuffer result = sb.append("***定位质量报告***").append("\n")
                        .append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n")
                        .append("* GPS状态：").append(getGPSStatusString(loc.getLocationQualityReport().getGPSStatus())).append("\n")
                        .append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n")
                        .append("****************").append("\n");

                // Stops the client before login() so it does not keep running while the next
                // screen loads.
                stopLocation();
                LogUtil.e("result=" + result.toString());

                // The region and coordinates are stored even when the error code is non-zero, in
                // which case these fields may hold empty or default values.
                UtilBean utilBean = new UtilBean();
                utilBean.setProvince(loc.getProvince());
                utilBean.setCity(loc.getCity());
                utilBean.setDistrict(loc.getDistrict());
                utilBean.setLat(loc.getLatitude());
                utilBean.setLon(loc.getLongitude());
                // Location is handed to other screens through the LoginHelper singleton rather
                // than through preferences.
                LoginHelper.getInstance().setUtilBean(utilBean);
                // Login goes ahead whether or not the fix succeeded; location only adds data and
                // never blocks entry.
                login();


            } else {
                stopLocation();
                LogUtil.e("result=   定位失败，loc is null");
            }
        }
    };

    /**
     * 获取GPS状态的字符串
     *
     * @param statusCode GPS状态码
     * @return GPS状态的描述
     */
    private String getGPSStatusString(int statusCode) {
        // Unknown status codes fall through the switch and return this empty string.
        String str = "";
        switch (statusCode) {
            case AMapLocationQualityReport.GPS_STATUS_OK:
                str = "GPS状态正常";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case AMapLocationQualityReport.GPS_STATUS_OFF:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_MODE_SAVING:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
        }
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client when the splash is destroyed; the null guard covers
        // launches where location never started.
        destroyLocation();
    }
}
