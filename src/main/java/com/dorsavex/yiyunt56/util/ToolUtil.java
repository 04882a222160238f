/*
 * Collects static helpers used across the app: character checks for CJK text, an IMEI lookup
 * behind a permission request, shortcuts that start activities with an optional value under the
 * key "extra", WebView setup, an index letter for sorting, an input filter for prices, and checks
 * on certification, completion and password flags read from PrefUtil. logout clears the login data
 * and opens LoginActivity through openAndFinishAll. The static imei field is written by the
 * permission callbacks and read by getImei. The click-timing fields belong to each instance and
 * are used only by isFastClick.
 */
package com.dorsavex.yiyunt56.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jpush.im.android.api.JMessageClient;

import com.dorsavex.yiyunt56.bean.UtilBean;
import com.dorsavex.yiyunt56.helper.CharacterParser;
import com.dorsavex.yiyunt56.helper.LoginHelper;
import com.dorsavex.yiyunt56.view.activity.CertifiedFirst;
import com.dorsavex.yiyunt56.view.activity.LoginActivity;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

public class ToolUtil {
    /**
     * Last IMEI stored by the permission callbacks; it starts empty and is reset to "" on any
     * denial.
     */
    static String imei = "";
    /**
     * Reassigned from CharacterParser.getInstance() on every getAlpha call rather than set once.
     */
    private static CharacterParser characterParser;

    /**
     * 判断字符是否为汉字
     *
     * @param code
     * @return
     */

    public static boolean isChinese(char code) {
        // Classifies by Unicode block, so CJK ideographs and full-width or CJK punctuation all
        // count: '中' and '，' give true, 'A' gives false. A char holds one UTF-16 unit, so
        // ideographs outside the Basic Multilingual Plane arrive as surrogates and give false.
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(code);
        if (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * 是否包含有汉字
     *
     * @param input
     * @return
     */
    public static boolean containsChinese(String input) {
        boolean result = false;
        // Stops at the first char that isChinese accepts; an empty string gives false, and a null
        // input throws.
        char[] code = input.toCharArray();
        for (int i = 0; i < input.length(); i++) {
            if (isChinese(code[i])) {
                result = true;
                break;
            }

        }
        return result;
    }

    /* 获取手机标识 */
    public static String getImei(final Context context) {

        // Asks for READ_PHONE_STATE through AndPermission. The grant callback writes the IMEI into
        // the static field, so this method returns whatever imei holds when start() returns, and a
        // value fetched later reaches only later calls.
        AndPermission.with(context)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        TelephonyManager tm = (TelephonyManager) context.
                                getSystemService(Context.TELEPHONY_SERVICE);
                        // TelephonyManager.getImei is available from API 26.
                        ToolUtil.imei = tm.getImei();
                    }
                })
                .onDenied(new Action() {

                    @Override
                    public void onAction(List<String> permissions) {
                        // A dialog appears only when the user has denied the permission for good;
                        // its positive button runs getImei again, which repeats the request.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            new AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("未获取权限可能无法正常使用此程序")
                                    .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            getImei(context);
                                        }
                                    })
                                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 用户拒绝授权。
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                        // Any denial clears the stored value, so later calls return an empty
                        // string until the permission is granted.
                        imei = "";
                    }
                })
                .start();

        return imei;
    }

    /* 邮箱匹配 */
    public static boolean checkEmail(String email) {
        String pat = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        return Pattern.matches(pat, email);
    }

    /* 打开一个新Activity */
    public static void open(Context context, Class aclass) {
        Intent intent = new Intent(context, aclass);
        context.startActivity(intent);
    }

    /* 打开一个pang */
    public static void openForResult(Activity context, int code, Class aclass) {
        // The result comes back to the activity's onActivityResult with code as the request code.
        context.startActivityForResult(new Intent(context, aclass), code);
    }

    /* 打开一个pang,结束所有 */
    public static void openAndFinishAll(Context context, Class aclass) {
        // The new activity is started before ActivityCollector.finishAll runs; logout relies on
        // this to reach LoginActivity.
        context.startActivity(new Intent(context, aclass));
        ActivityCollector.finishAll();
    }

    /* 打开一个pang */
    public static void openWithBundle(Context context, Bundle bundle, Class aclass) {
        Intent intent = new Intent(context, aclass);
        // Receivers read the Bundle with getBundleExtra("extra"). openWithExtra stores a String
        // under the same key, so each receiver must read the value with the matching type.
        intent.putExtra("extra", bundle);
        context.startActivity(intent);
    }

    /* 打开一个pang */
    public static void openWithExtra(Context context, Class aclass, String extra) {
        Intent intent = new Intent(context, aclass);
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    /* ImageView初始化方法 */
    public static ImageView getImageView(Context context, Object resId) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Glide's load takes an Object, so resId can be any model Glide accepts, and FIT_XY
        // stretches the image to the view's bounds.
        Glide.with(context).load(resId).into(imageView);
        return imageView;
    }

    public static void setWebSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        // JavaScript and plugins are enabled and network images are not blocked, so loaded pages
        // can run scripts and fetch images.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from Lollipop (API 21), so older versions skip it and
        // keep their default handling of http content on https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Returns one upper-case letter to use as an index key, or '#' when no letter applies.
     */
    public static String getAlpha(String str) {
        characterParser = CharacterParser.getInstance();
        // Null or blank input has no first character and gives '#'.
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }

        // Takes the first character after trimming, so ' apple' yields 'a', which is returned as
        // 'A'.
        char c = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            // Any other character goes through characterParser.getSelling. Only the first
            // character of the result counts, upper-cased, and it is kept only if it is a letter
            // from A to Z; otherwise the method returns '#'.
            String sortStr = characterParser.getSelling(c + "").
                    substring(0, 1).toUpperCase();
            if (sortStr.matches("[A-Z]")) {
                return sortStr.toUpperCase();
            } else {
                return "#";
            }
        }
    }

    public static String emptyIfNull(String s) {
        // TextUtils.isEmpty treats null and "" alike, so both give ""; a string of only spaces is
        // returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    public static void setPricePoint(final EditText editText) {
        // The rules run on every change. setText inside the watcher triggers it again, but the
        // rewritten text passes all three checks, so the nested call changes nothing.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.toString().contains(".")) {

                    // Counts the digits after the first dot and cuts any beyond two: '12.345' has
                    // 6 - 1 - 2 = 3 after the dot, so it becomes its first 2 + 3 = 5 characters,
                    // '12.34', with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this fires only when the text is a
                // lone '.', which becomes '0.' with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {

                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may be followed only by a dot: '05' is cut back to '0', while
                // '0.5' stays.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static boolean shOpenCertified(Context context) {
        // If PrefUtil returns the given defaults for missing entries, neither default contains the
        // value checked below, so a missing entry counts as not reviewed and not completed.
        String state = PrefUtil.getString(context, "certified", "未审核");
        String complete = PrefUtil.getString(context, "complete", "未完善");
        // && binds tighter than ||, so the screen opens when state is empty, or when state lacks
        // '已审核', complete lacks '已完善' and the account type from LoginHelper lacks '企业'. An empty
        // state short-circuits before the account type is read.
        if (TextUtils.isEmpty(state) || !(state.contains("已审核") || complete.contains("已完善")) && !(LoginHelper.getInstance().getUtilBean(context).getAtype().contains("企业"))) {

            ToastUtil.showToast(context, "请先实名认证");
            ToolUtil.open(context, CertifiedFirst.class);
            // true means CertifiedFirst has been opened; false means the checks passed.
            return true;
        }
        return false;
    }

    /**
     * Same test as shOpenCertified, but it opens CertifiedFirst without showing the toast.
     */
    public static boolean shOpenCertifiedNoToast(Context context) {
        String state = PrefUtil.getString(context, "certified", "未审核");
        String complete = PrefUtil.getString(context, "complete", "未完善");
        if (TextUtils.isEmpty(state) || !(state.contains("已审核") || complete.contains("已完善")) && !(LoginHelper.getInstance().getUtilBean(context).getAtype().contains("企业"))) {

            ToolUtil.open(context, CertifiedFirst.class);
            return true;
        }
        return false;
    }

    public static boolean isComplete(Context context) {
        String complete = PrefUtil.getString(context, "complete", "未完善");
        // true only for a non-empty value that contains '已完善'; when the condition holds, the empty
        // branch falls through to the final return.
        if (!TextUtils.isEmpty(complete) && complete.contains("已完善")) {
        } else {
            return false;
        }
        return true;
    }

    public static boolean isSh(Context context) {
        // true only for a non-empty value that contains '已审核'; the default '未审核' gives false.
        String state = PrefUtil.getString(context, "certified", "未审核");
        if (!TextUtils.isEmpty(state) && state.contains("已审核")) {
        } else {
            return false;
        }
        return true;
    }

    public static boolean havePsw(Context context) {
        String havePsw = PrefUtil.getString(context, "have_psw", "");
        // This is a substring test, so any stored text containing 'true' counts, and the empty
        // default gives false.
        if (havePsw.contains("true")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Instance fields, so each ToolUtil object times its own clicks; a new object starts at 0, and
     * its first isFastClick returns false.
     */
    long lastClickTime;
    final int MIN_DELAY_TIME = 1000;// 两次点击间隔不能少于1000ms

    public boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // A click counts as fast when it comes less than 1000 ms after the previous call. The time
        // is updated on every call, fast or not, so clicks 600 ms apart keep returning true after
        // the first.
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public static void logout(Context context) {
        // Signs out of JMessage first, then empties the in-memory UtilBean and the stored login
        // entries before switching to LoginActivity.
        JMessageClient.logout();
        LoginHelper.getInstance().setUtilBean(new UtilBean());
        // Only these three entries are reset here; 'certified', 'complete' and 'have_psw' keep
        // their stored values.
        PrefUtil.putBoolean(context, "rember_psw", false);
        PrefUtil.putString(context, "util_bean", "");
        PrefUtil.putString(context, "login_psw", "");
        ToolUtil.openAndFinishAll(context, LoginActivity.class);
    }

    /**
     * double保留两位小数
     *
     * @param size
     * @return
     */
    public  static String doubleToString(double size){
        // The pattern '0.00' gives at least one integer digit and exactly two decimals, without
        // grouping: 3.14159 gives '3.14', 0.5 gives '0.50' and 1234.5 gives '1234.50'. Rounding is
        // DecimalFormat's default HALF_EVEN, and the decimal separator follows the default locale.
        DecimalFormat df=new DecimalFormat("0.00");
        return df.format(size);
    }

}
