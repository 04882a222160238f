/*
 * Shows toast messages in three ways: a centred toast built from an inflated custom layout, one
 * shared plain toast whose text is swapped on each call, and toasts shown from a newly started
 * thread that prepares its own Looper. The static fields hold the reused toasts and the inflated
 * view, so every caller in the process shares them and a new message is set on the same toast
 * object. showerror turns a numeric result code into a message and shows it as a long toast.
 */
package com.dorsavex.yiyunt56.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsavex.yiyunt56.R;
import com.amap.api.services.core.AMapException;

public class ToastUtil {
    /**
     * Toast reused by both showCenterToast overloads, and the only toast cancelToast can cancel;
     * it is created with the context of the first call and never reset to null here.
     */
    private static Toast mToast;
    /**
     * Plain toast shared by both showToast overloads and by showUIToast(View); after it is created
     * only its text changes, so its context and duration come from the first call.
     */
    private static Toast mCommonToast;
    /**
     * TextView inside mToastRootView; the two are inflated together and reused, so every centred
     * toast shows in this same view.
     */
    private static TextView mToastTv;
    private static View mToastRootView;

    /**
     * 使用自定义的toastview居中显示toast
     *
     * @param context
     * @param strResId
     */
    public static void showCenterToast(Context context, int strResId) {
        // The layout is inflated only while either field is null, so after the first call every
        // centred toast reuses this view, whichever context asks.
        if (mToastRootView == null || mToastTv == null) {
            mToastRootView = LayoutInflater.from(context).inflate(R.layout.toast_view,
                    null);
            mToastTv = mToastRootView.findViewById(R.id.toast_tv);
        }
        // Colour and text are set on each call because the view is shared; the colour is read from
        // the current caller's resources.
        mToastTv.setTextColor(context.getResources().getColor(R.color.colorBlack));
        mToastTv.setText(strResId);
        // The text passed to makeText is never seen: setView below swaps the default view for the
        // custom one, whose TextView already holds the message.
        if (mToast == null) {
            mToast = Toast.makeText(context, strResId, Toast.LENGTH_SHORT);
        }
        mToast.setView(mToastRootView);
        // The toast sits at the centre, moved down by the pixel value UIUtil.dip2px returns for
        // 55, with the same offset on every call.
        int topY = UIUtil.dip2px(context, 55);
        mToast.setGravity(Gravity.CENTER, 0, topY);
        // After setView, getView() returns mToastRootView, so this sets the background on the
        // shared layout root.
        mToast.getView().setBackgroundResource(R.drawable.bg_dialog_white);
        mToast.show();
    }

    /**
     * Same steps as the resource-id overload, with the text given directly; both overloads share
     * mToast and the view, so a call to either overwrites the text of a toast still on screen.
     */
    public static void showCenterToast(Context context, String text) {
        if (mToastRootView == null || mToastTv == null) {
            mToastRootView = LayoutInflater.from(context).inflate(R.layout.toast_view,
                    null);
            mToastTv = mToastRootView.findViewById(R.id.toast_tv);
        }
        mToastTv.setTextColor(context.getResources().getColor(R.color.colorBlack));
        mToastTv.setText(text);
        if (mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        mToast.setView(mToastRootView);
        int topY = UIUtil.dip2px(context, 55);
        mToast.setGravity(Gravity.CENTER, 0, topY);
        mToast.getView().setBackgroundResource(R.drawable.bg_dialog_white);
        mToast.show();
    }

    /**
     * Only mToast is cancelled; mCommonToast and the toasts made by showUIToast stay until they
     * time out.
     */
    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * 公用toast在主线程中
     *
     *
     * @param toast
     * @param <E>
     */
    public static <E> void showToast(View view, E toast) {
        // The message must not be null, because its class is read first; a String is shown as text
        // and an Integer as a string resource id.
        Class<?> aClass = toast.getClass();
        // Creation and update both switch on the exact class name; for any other type neither
        // branch creates or changes the toast.
        if (mCommonToast == null) {

            LogUtil.e(aClass.getName());
            switch (aClass.getName()) {
                case "java.lang.String":
                    mCommonToast = Toast
                            .makeText(view.getContext().getApplicationContext(), (String) toast,
                                    Toast.LENGTH_SHORT);
                    break;

                // An Integer goes to the makeText(Context, int, int) overload, which loads the
                // string resource with that id instead of printing the number.
                case "java.lang.Integer":
                    mCommonToast = Toast
                            .makeText(view.getContext().getApplicationContext(),
                                    (Integer) toast, Toast.LENGTH_SHORT);
                    break;

                default:
                    break;
            }
        } else {
            // Later calls keep the context and duration of the first call and change only the
            // text.
            switch (aClass.getName()) {
                case "java.lang.String":
                    mCommonToast.setText((String) toast);
                    break;

                case "java.lang.Integer":
                    mCommonToast.setText((Integer) toast);
                    break;

                default:
                    break;
            }
        }
        mCommonToast.show();
    }

    /**
     * 在新線程中顯示toast
     *
     */
    public static void showUIToast(final View view, final String toast) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A Toast needs a Looper on the thread that creates or shows it, so this worker
                // prepares one before touching the toast.
                Looper.prepare();
                // mCommonToast is shared with showToast, so this thread creates it only if no
                // earlier call of the three shared-toast methods did; otherwise it just changes
                // the text.
                if (mCommonToast == null) {
                    mCommonToast = Toast
                            .makeText(view.getContext().getApplicationContext(),
                                    toast, Toast.LENGTH_SHORT);
                } else {
                    mCommonToast.setText(toast);
                    // The shared toast runs on the looper of the thread that made it, so this
                    // thread has nothing to serve: its loop() below returns at once.
                    Looper.myLooper().quit();
                }
                mCommonToast.show();
                // loop() blocks to keep the thread that made the shared toast serving its
                // messages for as long as the toast is kept.
                Looper.loop();
            }
        }).start();
    }

    /**
     * 公用toast在主线程中
     *
     *
     * @param toast
     * @param <E>
     */
    public static <E> void showToast(Context context, E toast) {
        // Same steps as the View overload, taking the application context straight from the given
        // context; both overloads update the one mCommonToast.
        Class<?> aClass = toast.getClass();
        if (mCommonToast == null) {

            LogUtil.e(aClass.getName());
            switch (aClass.getName()) {
                case "java.lang.String":
                    mCommonToast = Toast
                            .makeText(context.getApplicationContext(), (String) toast,
                                    Toast.LENGTH_SHORT);
                    break;

                case "java.lang.Integer":
                    mCommonToast = Toast
                            .makeText(context.getApplicationContext(),
                                    (Integer) toast, Toast.LENGTH_SHORT);
                    break;

                default:
                    break;
            }
        } else {
            switch (aClass.getName()) {
                case "java.lang.String":
                    mCommonToast.setText((String) toast);
                    break;

                case "java.lang.Integer":
                    mCommonToast.setText((Integer) toast);
                    break;

                default:
                    break;
            }
        }
        mCommonToast.show();
    }

    /**
     * 在新線程中顯示toast
     *
     */
    public static void showUIToast(final Context context, final String toast) {
        // Each call starts its own thread and shows a separate toast, so this overload never
        // touches mCommonToast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                // Looper.prepare above lets this thread create the toast, and the Handler below is
                // bound to the same looper.
                Toast.makeText(context.getApplicationContext(),
                        toast, Toast.LENGTH_SHORT).show();
                // This toast is this thread's alone: the thread ends once the toast has had its time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Looper.myLooper().quit();
                    }
                }, 3500);
                Looper.loop();
            }
        }).start();
    }

    /**
     * 搜索异常
     *
     * @param rCode
     */
    public static void showerror(Context context, int rCode) {
        // Each listed code throws an AMapException carrying a fixed message, and the catch below
        // shows that message; for example, 1802 shows 'socket 连接超时 - SocketTimeoutException'.
        try {
            switch (rCode) {
                case 1001:throw new AMapException("用户签名未通过");
                case 1002:throw  new AMapException("用户key不正确或过期");
                case 1003:throw new AMapException("请求服务不存在");
                case 1004:throw new AMapException("访问已超出日访问量");
                case 1005:throw new AMapException("用户访问过于频繁");
                case 1006:throw new AMapException("用户IP无效");
                case 1007:throw new AMapException("用户域名无效");
                case 1008:throw new AMapException("用户MD5安全码未通过");
                case 1009:throw new AMapException("请求key与绑定平台不符");
                case 1010:throw new AMapException("IP访问超限");
                case 1011:throw new AMapException("服务不支持https请求");
                case 1012:throw  new AMapException("权限不足，服务请求被拒绝");
                case 1013:throw new AMapException("开发者删除了key，key被删除后无法正常使用");
                case 1100:throw new AMapException("请求服务响应错误");
                case 1101:throw new AMapException("引擎返回数据异常");
                case 1102:throw new AMapException("服务端请求链接超时");
                case 1103:throw new AMapException("读取服务结果超时");
                case 1200:throw new AMapException("请求参数非法");
                case 1201:throw new AMapException("缺少必填参数");
                case 1202:throw new AMapException("请求协议非法");
                case 1203:throw new AMapException("其他未知错误");
                case 1800:throw new AMapException("没有对应的错误");
                case 1801:throw new AMapException("协议解析错误 - ProtocolException");
                case 1802:throw new AMapException("socket 连接超时 - SocketTimeoutException");
                case 1803:throw new AMapException("url异常 - MalformedURLException");
                case 1804:throw new AMapException("未知主机 - UnKnowHostException");
                case 1806:throw new AMapException("http或socket连接失败 - ConnectionException");
                case 1900:throw new AMapException("未知错误");
                case 1901:throw new AMapException("无效的参数 - IllegalArgumentException");
                case 1902:throw new AMapException("IO 操作异常 - IOException");
                case 1903:throw new AMapException("空指针异常 - NullPointException");
                case 2000:throw new AMapException("tableID格式不正确不存在");
                case 2001:throw new AMapException("ID不存在");
                case 2002:throw new AMapException("服务器维护中");
                case 2003:throw new AMapException("key对应的tableID不存在");
                case 2100:throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
                case 2101:throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
                case 2200:throw new AMapException("已开启自动上传");
                case 2201:throw new AMapException("USERID非法");
                case 2202:throw new AMapException("NearbyInfo对象为空");
                case 2203:throw new AMapException("两次单次上传的间隔低于7秒");
                case 2204:throw new AMapException("Point为空，或与前次上传的相同");
                case 3000:throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
                case 3001:throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
                case 3002:throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
                case 3003:throw new AMapException("起点终点距离过长");
                case 4000:throw new AMapException("短串分享认证失败");
                case 4001:throw new AMapException("短串请求失败");
                // A code that is not listed, such as 5, shows '查询失败：5' directly without going
                // through an exception.
                default:
                    Toast.makeText(context, "查询失败：" + rCode, Toast.LENGTH_LONG).show();
                    break;
            }
        } catch (Exception e) {
            // Shows the caught exception's message for LENGTH_LONG, using the given context rather
            // than its application context.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
