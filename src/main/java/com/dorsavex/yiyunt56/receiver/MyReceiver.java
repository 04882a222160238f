/*
 * Handles push broadcasts. It first logs each incoming intent with all its extras, then branches
 * on the action string. Both a received custom message and a received notification post a
 * ("show","red") event to the default EventBus. An opened notification becomes an activity launch:
 * the type in its JSON extra picks the screen, and the target id and alert text are attached.
 * Registration, rich-push and connection actions, like unknown ones, are only logged.
 */
package com.dorsavex.yiyunt56.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.view.activity.OrderActivity;
import com.dorsavex.yiyunt56.view.activity.OrderDetailsActivity;
import com.dorsavex.yiyunt56.view.activity.owner_goods.OrderCheckActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送接收类
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle is read directly by printBundle and by every branch below, so these
        // actions are expected to arrive with extras.
        Bundle bundle = intent.getExtras();
        LogUtil.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtil.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // The same event is posted for custom messages and for notifications, so listeners
            // cannot tell which kind arrived.
            EventBus.getDefault().post(new EventBusBean("show","red"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的通知");
            LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            EventBus.getDefault().post(new EventBusBean("show","red"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] 用户点击打开了通知");
            // type starts as "0", so a missing or unparsable extra still opens OrderCheckActivity,
            // with an empty tid.
            String type = "0",id = "",title = "";
            Intent i;
            title = bundle.getString("cn.jpush.android.ALERT");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            try {
                JSONObject jsonObject = new JSONObject(extra);
                Iterator<String> it =  jsonObject.keys();
                while (it.hasNext()){
                    String key = it.next().toString();
                    // Keys are matched by substring, and "type" is checked before "tid". A key
                    // such as "order_type" also sets type, and if several keys match, the last one
                    // read wins.
                    if (key.contains("type")){
                        type = jsonObject.optString(key);
                    } else if (key.contains("tid")){
                        id = jsonObject.optString(key);
                    }
                }
            } catch (JSONException e) {
                LogUtil.e(TAG, "Get message extra JSON error!");
            }
            // The branches are checked in order. For example, "20" contains "0" and so opens
            // OrderCheckActivity, "2" opens OrderActivity with type "0", and "1" or any other
            // value opens OrderDetailsActivity with type "1".
            if (type.contains("0")){
                i = new Intent(context, OrderCheckActivity.class);
            } else if (type.contains("2")){
                i = new Intent(context, OrderActivity.class);
                i.putExtra("type", "0");
            }else {
                i = new Intent(context, OrderDetailsActivity.class);
                i.putExtra("type", "1");
            }
            i.putExtra("tid", id);
            i.putExtra("message", title);
            // All the push extras are copied onto the launch intent as well, after tid and message
            // have been set.
            i.putExtras(bundle);
            //打开自定义的Activity
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtil.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtil.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.REGISTRATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra string is skipped with a note and adds nothing to the output.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    LogUtil.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each field of the JSON extra becomes its own line under the EXTRA key. A
                        // parse failure is logged, and that key is then left out of the output.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtil.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
