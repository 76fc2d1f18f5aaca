/*
 * Starts third-party flows: WeChat login, launching a WeChat mini program, Douyin authorization,
 * and fetching platform user info through UMeng. Each method only sends its request and returns.
 * The UMeng listener here logs the outcome without keeping the returned data. Missing apps are
 * reported with a toast through the application context.
 */
package cn.cyrero.payboapp.utils;

import android.app.Activity;
import android.content.Context;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.app.AppEnvConfig;
import cn.cyrero.payboapp.app.MyApplication;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权登录或操作工具类
 */
public class ThirdPartyAuthUtils {

    /**
     * 微信授权登录
     */
    public static void loginWithWechat(Activity context){
        // Passing true as the third argument turns on the SDK's signature check. The app is
        // registered before the install check.
        IWXAPI iwxapi= WXAPIFactory.createWXAPI(context, AppConstants.WECHAT_APP_ID,true);
        iwxapi.registerApp(AppConstants.WECHAT_APP_ID);
        if(iwxapi!=null&&iwxapi.isWXAppInstalled()){
            SendAuth.Req req = new SendAuth.Req();
            // This scope asks the user to authorize access to their profile info, not just a
            // silent login.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            iwxapi.sendReq(req);
        }else{
            ToastUtil.show(MyApplication.getInstance(),R.string.wechat_not_install);
        }
    }

    /**
     * 微信，启动小程序
     */
    public static void launchWechatMiniProgram(Context context, String path){
        // Unlike loginWithWechat, this method neither checks that WeChat is installed nor
        // registers the app.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppConstants.WECHAT_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = path;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // The online environment opens the release build, and any other environment opens the
        // preview build.
        req.miniprogramType = AppEnvConfig.isOnline() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);
    }

    /**
     * 抖音授权登录
     */
    public static void loginWithDouyin(Activity activity) {
        DouYinOpenApi open = DouYinOpenApiFactory.create(activity);
        // 构造请求参数
        Authorization.Request authRequest = new Authorization.Request();
        // Only the user_info scope is requested. authorize returns at once and gives no result
        // here.
        authRequest.scope = "user_info";

        // 执行授权
        open.authorize(authRequest);
    }

    /**
     * 通过友盟获取第三方平台用户信息
     */
    public static void authWithUMeng(Activity context, SHARE_MEDIA t){
        if (context == null) {
            return;
        }
        UMShareAPI umShareAPI=UMShareAPI.get(context);

        // When the app is missing, only WEIXIN shows a toast; other platforms return silently.
        if (!umShareAPI.isInstall(context,t)) {
            switch (t) {
                case WEIXIN:
                    ToastUtil.show(MyApplication.getInstance(),R.string.wechat_not_install);
                    break;
            }
            return;
        }

        // The returned user info map reaches onComplete but is only logged by name.
        umShareAPI.getPlatformInfo(context, t, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA p, int i, Map<String, String> map) {
                LogUtils.logDebug("authUMeng onComplete- \n" + p.getName());
            }

            @Override
            public void onError(SHARE_MEDIA p, int i, Throwable throwable) {
                LogUtils.logDebug("authUMeng onError- " + p.getName());
            }

            @Override
            public void onCancel(SHARE_MEDIA p, int i) {
                LogUtils.logDebug("authUMeng onCancel- " + p.getName());
            }
        });
    }
}
