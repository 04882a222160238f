/*
 * Sends follow and unfollow requests for a user and a target, and signs each JSON body with an MD5
 * code. On success it swaps the given image, stores the state in a shared static flag and posts a
 * refresh event on the default EventBus. On failure it shows a toast through the image's context.
 * Both methods return before their request finishes, so the value they return comes from earlier
 * completed requests.
 */
package com.dorsavex.yiyunt56.net;

import android.widget.ImageView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.ATTRequestBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求管理
 */

public class NetManage {
    /**
     * Last follow state written by a successful att or cancelAtt callback. All callers share it,
     * and it stays false until one request succeeds.
     */
    public static boolean att;
    public static boolean appeal;

    /**
     * att
     * 关注动作
     *
     * @param follow   - 关注图片
     * @param userId   - 用户id
     * @param targetId - 目标id
     * @return -当前关注状态（请求为异步，返回时结果可能尚未更新）
     */
    public static boolean att(final ImageView follow, String userId, String targetId) {
        // The code is the MD5 of the bean serialized before the code is set. The bean is then
        // serialized again, so the body sent carries the code next to the fields it was computed
        // from.
        final ATTRequestBean requestBean = new ATTRequestBean(userId, targetId);
        String code = MD5Util.encrypt(GsonUtil.toJson(requestBean));
        requestBean.setCode(code);
        String content = GsonUtil.toJson(requestBean);
        OkHttpUtils
                .postString()
                .url(NetActionName.ATT)
                .content(content)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole response body as text, which is then passed to
                        // onResponse for parsing.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only shows a toast, so the flag and the image keep
                        // their previous state.
                        ToastUtil.showToast(follow.getContext(), "关注失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An errcode of "0" means success. Any other value shows the server's msg
                        // and leaves the flag and the image unchanged.
                        CommonResponseBean responseBean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                        if (responseBean.getErrcode().equals("0")) {
                            att = true;
                            follow.setImageResource(R.mipmap.follow);
                            // The second field names the action that succeeded, so listeners can
                            // tell a follow refresh from an unfollow refresh.
                            EventBus.getDefault().post(new EventBusBean("refresh", "follow"));
                        } else {
                            requestBean.setCode("");
                            ToastUtil.showToast(follow.getContext(), responseBean.getMsg());
                        }
                    }
                });
        // The request has only been queued at this point, so this is the flag as earlier finished
        // requests left it, not this call's outcome.
        return att;
    }

    /**
     * cancelAtt
     * 取消关注动作
     *
     * @param follow   - 关注图片
     * @param userId   - 用户id
     * @param targetId - 目标id
     * @return -当前关注状态（请求为异步，返回时结果可能尚未更新）
     */
    public static boolean cancelAtt(final ImageView follow, String userId, String targetId) {
        // Does the same signing and body building as att, but against the cancel endpoint.
        final ATTRequestBean requestBean = new ATTRequestBean(userId, targetId);
        String code = MD5Util.encrypt(GsonUtil.toJson(requestBean));
        requestBean.setCode(code);
        String content = GsonUtil.toJson(requestBean);
        OkHttpUtils
                .postString()
                .url(NetActionName.ATTCANCEL)
                .content(content)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(follow.getContext(), "取消关注失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonResponseBean responseBean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                        if (responseBean.getErrcode().equals("0")) {
                            // On success it clears the shared flag and shows the unfollowed image,
                            // the reverse of what att does.
                            att = false;
                            follow.setImageResource(R.mipmap.cancel_follow);
                            EventBus.getDefault().post(new EventBusBean("refresh", "cancel_follow"));
                        } else {
                            requestBean.setCode("");
                            ToastUtil.showToast(follow.getContext(), responseBean.getMsg());
                        }
                    }
                });
        return att;
    }
}
