/*
 * Static helpers that send the app's account, institution, anchor, room and push requests through
 * HttpClient and turn each reply into UI feedback. Most wrappers follow one pattern: when
 * isCodeSuccess is true and data is non-null, the data goes to the OnResultListener; a failing
 * result code goes to BaseActivity.handleResult; and a transport error shows a toast and passes
 * the message on. A few methods hand a raw ResultCallback straight to HttpClient and leave all of
 * that to the caller. Login state is shared through AppPrefs: loginCyreRo reads the stored token,
 * while loadBizStatus writes a token or the full login data. loadBizStatus also sets
 * PickerHelper.useBlueTheme, which later picker dialogs read.
 */
package cn.cyrero.payboapp.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.request.CreateRoomBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.CommentStatisticsBean;
import cn.cyrero.payboapp.bean.result.InstitutionBean;
import cn.cyrero.payboapp.bean.result.InstitutionCertInfoBean;
import cn.cyrero.payboapp.bean.result.InstitutionMemberBean;
import cn.cyrero.payboapp.bean.result.LoginDataBean;
import cn.cyrero.payboapp.bean.result.StringBean;
import cn.cyrero.payboapp.enums.LoginPlatformEnum;
import cn.cyrero.payboapp.listener.OnResultListener;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.helper.IMHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppApi {

    /**
     * The server is told first, with the token of the session that ends; then local login state
     * and the IM session are cleared. Because no callback is given, the logout response is ignored
     * and a failed request cannot undo the local logout.
     */
    public static void logout(Activity activity) {
        HttpClient.get(activity, ApiUrls.logout(), null, BaseResultBean.class, null);
        ActivityUtils.clearLoginState(activity);
        IMHelper.logout(() -> null);
    }

    /**
     * 机构信息
     *
     * @param activity {@link BaseActivity}
     * @param callback {@link OnResultListener}
     */
    public static void getInstitution(final BaseActivity activity, final OnResultListener callback) {
        // The application context goes to HttpClient, while activity is used only for UI feedback
        // and is null-checked each time, so a caller may pass null.
        HttpClient.get(MyApplication.getInstance(), ApiUrls.getInstitutionMine(), null, InstitutionBean.class, new cn.cyrero.payboapp.api.ResultCallback<InstitutionBean>() {
            @Override
            public void onSuccess(InstitutionBean result) {
                // A success code with null data reaches neither callback method, so the caller
                // hears nothing in that case.
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        if (callback != null) {
                            callback.onSuccess(result.data);
                        }
                    }
                } else {
                    // A failing result code is left to handleResult; unlike a transport error, it
                    // is not forwarded to callback.
                    if (activity != null) {
                        activity.handleResult(result);
                    }
                }
            }

            @Override
            public void onError(String error) {
                // A transport error both shows a toast and forwards the message, so the caller
                // should not toast it again.
                if (activity != null) {
                    activity.showToast(error);
                }
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 使用凭证登录
     *
     * @param activity {@link BaseActivity}
     * @param platform {@link LoginPlatformEnum}
     * @param token    发给服务器用于登录的凭证
     */
    public static void loginByPlatform(BaseActivity activity, LoginPlatformEnum platform, String token) {
        // An invalid argument returns silently without a request or a callback. Because of this
        // guard, activity is used below without null checks.
        if (activity == null || platform == null || TextUtils.isEmpty(token)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("platform", platform.getPlatform());
        // The login request goes through the activity's context, not the application context.
        HttpClient.get(activity, ApiUrls.loginViaToken(), params, LoginDataBean.class, new cn.cyrero.payboapp.api.ResultCallback<LoginDataBean>() {
            @Override
            public void onSuccess(LoginDataBean result) {
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        // Only a success code with non-null data leads to main; success with null
                        // data does nothing.
                        ActivityUtils.navigateToMain(activity, result.data);
                    }
                } else {
                    // On a failing code, a MessageEvent whose code depends on the platform is
                    // posted before handleResult. Any other platform posts no event.
                    if (platform == LoginPlatformEnum.WX_OPEN) {
                        EventBus.getDefault().post(new MessageEvent(2));
                    } else if (platform == LoginPlatformEnum.DY_OPEN) {
                        EventBus.getDefault().post(new MessageEvent(4));
                    } else if (platform == LoginPlatformEnum.DY_PNS) {
                        EventBus.getDefault().post(new MessageEvent(5));
                    }
                    activity.handleResult(result);
                }
            }

            @Override
            public void onError(String error) {
                // A transport error posts the same per-platform event as a failing code, then
                // shows the toast.
                if (platform == LoginPlatformEnum.WX_OPEN) {
                    EventBus.getDefault().post(new MessageEvent(2));
                } else if (platform == LoginPlatformEnum.DY_OPEN) {
                    EventBus.getDefault().post(new MessageEvent(4));
                } else if (platform == LoginPlatformEnum.DY_PNS) {
                    EventBus.getDefault().post(new MessageEvent(5));
                }
                activity.showToast(error);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 使用token完成登录
     *
     * @param activity {@link BaseActivity}
     * @param callback {@link OnResultListener}
     */
    public static void loginCyreRo(BaseActivity activity, boolean needJumpToBizType, OnResultListener callback) {
        if (activity == null) return;
        Map<String, Object> params = new HashMap<>();
        // The token stored in AppPrefs is sent as the PAY_BO credential to the same endpoint that
        // loginByPlatform uses. Unlike loginByPlatform, an empty token is not checked here.
        params.put("token", AppPrefs.getToken(activity));
        params.put("platform", LoginPlatformEnum.PAY_BO.getPlatform());
        HttpClient.get(activity, ApiUrls.loginViaToken(), params, LoginDataBean.class, new cn.cyrero.payboapp.api.ResultCallback<LoginDataBean>() {
            @Override
            public void onSuccess(LoginDataBean result) {
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        // With needJumpToBizType the login data is only saved and no navigation
                        // happens, which leaves the next screen to the caller; otherwise
                        // navigateToMain is called with false.
                        if (needJumpToBizType) {
                            AppPrefs.setLoginData(activity, result.data);
                        } else {
                            ActivityUtils.navigateToMain(activity, result.data, false);
                        }
                        if (callback != null) {
                            // The callback receives null and is reached only on success with
                            // non-null data; failures are handled only through the activity.
                            callback.onSuccess(null);
                        }
                    }
                } else {
                    // The failure path does not call the callback.
                    activity.handleResult(result);
                }
            }

            @Override
            public void onError(String error) {
                activity.showToast(error);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载信息状态
     *
     * @param handleResult 信息未完善时是否先关闭所有页面
     * @param callback     {@link OnResultListener}
     */
    public static void loadBizStatus(BaseActivity activity, boolean isPersonal, boolean handleResult, OnResultListener callback) {
        Map<String, Object> params = new HashMap<>();
        // The biz type maps to an id: personal sends 1, any other type sends 2.
        params.put("bizTypeId", isPersonal ? 1 : 2);
        HttpClient.get(MyApplication.getInstance(), ApiUrls.switchBizType(), params, LoginDataBean.class, new cn.cyrero.payboapp.api.ResultCallback<LoginDataBean>() {
            @Override
            public void onSuccess(LoginDataBean result) {
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        // Complete info saves the login data, marks the user logged in and opens main.
                        // Incomplete info stores only the access token and opens the biz type
                        // page, without marking the user logged in.
                        if (result.data.infoReady) {
                            AppPrefs.setLoginData(activity, result.data);
                            AppPrefs.setLoggedIn(activity, true);
                            ActivityUtils.navigateToMain(activity);
                        } else {
                            if (handleResult) {
                                // finishAll runs before navigateToBizType, so the biz type page
                                // opens on an emptied activity stack.
                                ActivityStack.getInstance().finishAll();
                            }
                            // The picker colour is set before the biz type page opens, so its
                            // dialogs use the blue submit colour for the non-personal type and red
                            // for personal.
                            PickerHelper.useBlueTheme = !isPersonal;
                            AppPrefs.setToken(MyApplication.getInstance(), result.data.accessToken);
                            ActivityUtils.navigateToBizType(activity, isPersonal);
                        }
                    }
                    // The callback runs on every success code, both branches and null data
                    // included; with null data it receives onSuccess(null).
                    if (callback != null) {
                        callback.onSuccess(result.data);
                    }
                } else {
                    if (activity != null) {
                        activity.handleResult(result);
                    }
                    if (callback != null) {
                        // onError(null) marks a failing result code, while the transport path
                        // below passes the real message.
                        callback.onError(null);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (activity != null) {
                    activity.showToast(error);
                }
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取讲师信息
     *
     * @param activity {@link BaseActivity}
     * @param callback {@link OnResultListener}
     */
    public static void getAnchorHp(final BaseActivity activity, final OnResultListener callback) {
        // Same flow as getInstitution: the data is forwarded only on success with non-null data,
        // and a failing code goes only to handleResult.
        HttpClient.get(MyApplication.getInstance(), ApiUrls.getAnchorMine(), null, AnchorHpBean.class, new cn.cyrero.payboapp.api.ResultCallback<AnchorHpBean>() {
            @Override
            public void onSuccess(AnchorHpBean result) {
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        if (callback != null) {
                            callback.onSuccess(result.data);
                        }
                    }
                } else {
                    if (activity != null) {
                        activity.handleResult(result);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (activity != null) {
                    activity.showToast(error);
                }
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 提交讲师基本信息
     *
     * @param activity {@link BaseActivity}
     * @param bean     讲师基本信息
     * @param callback {@link OnResultListener}
     */
    public static void submitAnchorHp(final BaseActivity activity, final AnchorHpBean.DataBean bean, final OnResultListener callback) {
        // A null bean returns without a request and without calling the callback.
        if (bean == null) return;
        // The bean is serialised with JsonUtils and sent as a JSON POST body, and the reply is
        // read only as a BaseResultBean.
        HttpClient.postJson(MyApplication.getInstance(), ApiUrls.saveAnchorInfo(), JsonUtils.toJson(bean), BaseResultBean.class, new cn.cyrero.payboapp.api.ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    if (callback != null) {
                        // No data comes back from a save, so success is reported with null.
                        callback.onSuccess(null);
                    }
                } else {
                    if (callback != null) {
                        // On a failing code, callback.onError(null) runs before handleResult, so
                        // the caller can reset its state before the activity reacts.
                        callback.onError(null);
                    }
                    if (activity != null) {
                        activity.handleResult(result);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (activity != null) {
                    activity.showToast(error);
                }
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取机构成员
     *
     * @param activity {@link BaseActivity}
     * @param callback {@link OnResultListener}
     */
    public static void getInstitutionMember(final BaseActivity activity, final long id, final OnResultListener callback) {
        Map<String, Object> params = new HashMap<>();
        // The member id is sent as a query parameter; the reply is handled like getInstitution.
        params.put("id", id);
        HttpClient.get(MyApplication.getInstance(), ApiUrls.getInstitutionMemberSelfInfo(), params, InstitutionMemberBean.class, new cn.cyrero.payboapp.api.ResultCallback<InstitutionMemberBean>() {
            @Override
            public void onSuccess(InstitutionMemberBean result) {
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        if (callback != null) {
                            callback.onSuccess(result.data);
                        }
                    }
                } else {
                    if (activity != null) {
                        activity.handleResult(result);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (activity != null) {
                    activity.showToast(error);
                }
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 提交机构信息
     *
     * @param activity {@link BaseActivity}
     * @param bean     机构信息
     * @param callback {@link OnResultListener}
     */
    public static void submitInstitution(final BaseActivity activity, final InstitutionBean.DataBean bean, final OnResultListener callback) {
        // Same submit flow as submitAnchorHp: a null bean is ignored, the body is JSON, and
        // success reports null.
        if (bean == null) return;
        HttpClient.postJson(MyApplication.getInstance(), ApiUrls.saveInstitutionInfo(), JsonUtils.toJson(bean), BaseResultBean.class, new cn.cyrero.payboapp.api.ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    if (activity != null) {
                        activity.handleResult(result);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (activity != null) {
                    activity.showToast(error);
                }
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 关注或取消关注直播间
     *
     * @param activity {@link BaseActivity}
     * @param roomId   直播间id
     * @param followed 是否关注
     * @param callback {@link OnResultListener}
     */
    public static void followRoom(final BaseActivity activity, final long roomId, final boolean followed, final OnResultListener callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // The follow flag goes to the server as 1 or 0 in a PUT request.
        params.put("followed", followed ? 1 : 0);
        HttpClient.put(MyApplication.getInstance(), ApiUrls.toggleRoomFollow(), params, BaseResultBean.class, new cn.cyrero.payboapp.api.ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    // The event carries roomId and the requested followed state, and it is posted
                    // only after a success code and before the callback. Other screens that
                    // subscribe see the change even when callback is null.
                    EventBus.getDefault().post(new MessageEvent(6, roomId, followed));
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    if (activity != null) {
                        activity.handleResult(result);
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (activity != null) {
                    activity.showToast(message);
                }
                if (callback != null) {
                    callback.onError(message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载点赞评论统计数据
     *
     * @param callback {@link cn.cyrero.payboapp.api.ResultCallback}
     */
    public static void getCommentStatistics(int id, cn.cyrero.payboapp.api.ResultCallback<CommentStatisticsBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The caller's ResultCallback is passed straight through, so code checks, toasts and
        // errors are all left to the caller.
        HttpClient.post(MyApplication.getInstance(), ApiUrls.getCommentStatisticsId(), params, CommentStatisticsBean.class, callback);
    }

    /**
     * 创建直播间
     *
     * @param activity {@link BaseActivity}
     * @param bean     {@link CreateRoomBean}
     * @param callback {@link OnResultListener}
     */
    public static void createRoom(final BaseActivity activity, final CreateRoomBean bean, final OnResultListener callback) {
        if (bean == null) return;
        // The room bean is sent as a JSON body in a PUT request, and the reply is parsed as a
        // StringBean.
        HttpClient.putJson(MyApplication.getInstance(), ApiUrls.modifyRoomVersion(), JsonUtils.toJson(bean), StringBean.class, new cn.cyrero.payboapp.api.ResultCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean result) {
                if (result.isCodeSuccess()) {
                    if (callback != null) {
                        // Unlike the other wrappers, the callback receives the whole result bean
                        // rather than result.data.
                        callback.onSuccess(result);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    if (activity != null) {
                        activity.handleResult(result);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (activity != null) {
                    activity.showToast(error);
                }
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 根据ID查询直播间
     *
     * @param id       直播间id
     * @param callback {@link cn.cyrero.payboapp.api.ResultCallback}
     */
    public static void getById(String id, cn.cyrero.payboapp.api.ResultCallback<BaseResultBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The id is sent as a string query parameter, and the raw callback handles the
        // BaseResultBean reply.
        HttpClient.get(MyApplication.getInstance(), ApiUrls.submitRoomVersion(), params, BaseResultBean.class, callback);
    }

    /**
     * 获取机构资质信息
     *
     * @param context  {@link android.content.Context}
     * @param callback {@link cn.cyrero.payboapp.api.ResultCallback}
     */
    public static void getCertInfo(Context context, cn.cyrero.payboapp.api.ResultCallback<InstitutionCertInfoBean> callback) {
        // The caller's context is used here instead of the application context.
        HttpClient.get(context, ApiUrls.getInstitutionCert(), null, InstitutionCertInfoBean.class, callback);
    }

    /**
     * 绑定极光推送注册id
     */
    public static void bindJPush(String regId) {
        LogUtils.logDebug("jpushBind-----");
        // The debug log above is written even when regId is empty and the method returns.
        if (TextUtils.isEmpty(regId)) return;
        Map<String, Object> params = new HashMap<>();
        // The nonce is the current time in milliseconds, turned into a string.
        params.put("nonce", "" + System.currentTimeMillis());
        params.put("regId", regId);
        // With a null callback the bind result is never inspected.
        HttpClient.postJson(MyApplication.getInstance(), ApiUrls.bindAppUrl(), JsonUtils.toJson(params), BaseResultBean.class, null);
    }
}
