/*
 * Fetches share data for a room or anchor from the server, then shows a bottom dialog from which
 * the user shares it as a WeChat webpage to a chat or to Moments. loadShareRoom drives the flow:
 * its response feeds showShareBoard, whose WeChat buttons call shareRoomToWeChat, which picks a
 * thumbnail and hands everything to shareWebpage to build and send the request. A static flag
 * shared by all callers blocks a second load while one is pending. openShareBoard is a separate
 * path that opens the Umeng share panel with fixed text.
 */
package cn.cyrero.payboapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.result.ShareRoomBean;
import cn.cyrero.payboapp.callback.LoadCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.Map;

public class ShareUtils {

    /**
     * True while no share-data request is pending; loadShareRoom clears it before sending and its
     * onComplete callback sets it back.
     */
    private static boolean requesting = true;

    private static void showShareBoard(final BaseActivity activity, final ShareRoomBean.DataBean shareData) {
        // A missing data block from the server shows no dialog at all.
        if (shareData == null) {
            return;
        }
        View layShareBoard = View.inflate(activity, R.layout.lay_share_board, null);
        final Dialog dialog = DialogUtils.showDialog(activity, layShareBoard, Gravity.BOTTOM, true);
        dialog.findViewById(R.id.tv_wx).setOnClickListener(view -> {
            // The WeChat API is created per click and installation is checked before dismissing,
            // so without WeChat the dialog stays open and only a toast appears.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, AppConstants.APP_ID_WE_CHAT);
            if (wxApi != null && wxApi.isWXAppInstalled()) {//判断是否安装微信
                dialog.dismiss();//取消弹窗
                shareRoomToWeChat(activity, wxApi, shareData, SendMessageToWX.Req.WXSceneSession);
            } else {
                ToastUtil.show(MyApplication.getInstance(), R.string.wechat_not_install);
            }
        });
        dialog.findViewById(R.id.tv_wx_circle).setOnClickListener(view -> {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, AppConstants.APP_ID_WE_CHAT);
            if (wxApi != null && wxApi.isWXAppInstalled()) {//判断是否安装微信
                dialog.dismiss();//取消弹窗
                // Same as the chat button but with the Moments (timeline) scene.
                shareRoomToWeChat(activity, wxApi, shareData, SendMessageToWX.Req.WXSceneTimeline);
            } else {
                ToastUtil.show(MyApplication.getInstance(), R.string.wechat_not_install);
            }
        });
        dialog.findViewById(R.id.tv_qq).setOnClickListener(view -> {
            // The QQ and Sina buttons only close the dialog and toast their own id text; nothing
            // is shared.
            dialog.dismiss();//取消弹窗
            activity.showToast("tv_qq");
        });
        dialog.findViewById(R.id.tv_sina).setOnClickListener(view -> {
            dialog.dismiss();//取消弹窗
            activity.showToast("tv_sina");
        });
    }

    /**
     * Opens the Umeng panel listing WeChat, Moments, QQ and Sina with a fixed text; the listener
     * only logs start, success, error and cancel per platform.
     */
    public static void openShareBoard(Activity activity) {
        //回调函数
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                //分享开始的回调
                LogUtils.logDebug("shareListener - onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                //分享成功的回调
                LogUtils.logDebug("shareListener - onResult - " + share_media.getName());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                //分享失败的回调
                LogUtils.logDebug("shareListener - onError - " + share_media.getName());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                //分享取消的回调
                LogUtils.logDebug("shareListener - onCancel - " + share_media.getName());
            }
        };

        // A null platform means a custom board button was clicked; otherwise the chosen platform
        // is shared with its own text and the same logging listener.
        ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == null) {
                    LogUtils.logDebug("shareBoardlistener - share_media == null");
                    //点击的是更多按钮
                    if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    }
                } else {
                    LogUtils.logDebug("shareBoardlistener - share_media != null");
                    //分享面板中已有的平台执行的方法
                    new ShareAction(activity).setPlatform(share_media)
                            .setCallback(umShareListener)//回调监听器
                            .withText("多平台分享")//分享内容
                            .share();
                }
            }
        };
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                SHARE_MEDIA.SINA)
                .withText("多平台分享2")
                .setCallback(umShareListener)
                .open();
    }

    public static void loadShareRoom(final BaseActivity activity, boolean isRoom, long id) {
        // Calls made while a request is pending are dropped silently, so repeated taps send only
        // one request.
        if (!requesting) return;
        requesting = false;
        Map<String, Object> pm = new HashMap<>();
        // The body is the JSON of a one-entry map holding the id; isRoom chooses between the room
        // and the anchor share link.
        pm.put("id", id);
        HttpClient.request(activity, isRoom ? ApiUrls.shareRoomLink() : ApiUrls.shareAnchorLink(), GsonUtils
                .toJson(pm), ShareRoomBean.class, new ResultCallback<ShareRoomBean>() {
            @Override
            public void onSuccess(ShareRoomBean response) {
                // Only a success code opens the board; other codes go to the activity's own result
                // handling.
                if (response.isCodeSuccess()) {
                    showShareBoard(activity, response.data);
                } else {
                    activity.handleResult(response);
                }
            }

            @Override
            public void onError(String error) {
                activity.showToast(error);
            }

            @Override
            public void onComplete() {
                // Resetting here lets the next call through.
                requesting = true;
            }
        });
    }

    public static void shareRoomToWeChat(final Context context, final IWXAPI iwxapi, final ShareRoomBean.DataBean
            data, final int scene) {
        if (data == null) return;
        String imageUrl = null;
        // The first image, when present, becomes the thumbnail source; an empty or missing list
        // falls back to the bundled logo.
        if (data.images != null && data.images.size() > 0) {
            imageUrl = data.images.get(0);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
            // The logo path shares at once, compressing the decoded bitmap with the same argument
            // 32 as the remote path.
            shareWebpage(context, iwxapi, data.shareLink, data.title, data.introduce,
                    BitmapUtils.compressToSize(srcBitmap, 32), scene);
        } else {
            int size = 150;
            // The image URL goes through resolveOssUrlWithStyle with 150 and loads asynchronously;
            // sharing happens only in the success callback.
            GlideImageLoader.loadImageFit(context, ApiUrls.resolveOssUrlWithStyle(imageUrl, size), null, 0.0F, 0.0F, new
                    LoadCallback() {
                @Override
                public void onSuccess(Object bitmap) {
                    // A non-Bitmap result shares nothing, and onError below is empty, so a failed
                    // load ends the share without feedback.
                    if (bitmap instanceof Bitmap) {
                        shareWebpage(context, iwxapi, data.shareLink, data.title, data.introduce,
                                BitmapUtils.compressToSize((Bitmap) bitmap, 32), scene);
                    }
                }

                @Override
                public void onError(Object error) {
                }
            });
        }
    }

    /**
     * 分享链接到微信聊天、分享到朋友圈、收藏
     */
    public static void shareWebpage(final Context context, IWXAPI iwxapi, String url, String title, String
            description, Bitmap minBitmap, int scene) {
        //创建IWXAPI实例
        if (iwxapi == null) {
            // A null api is replaced with one for the app's WeChat id, so callers may pass null.
            iwxapi = WXAPIFactory.createWXAPI(context, AppConstants.APP_ID_WE_CHAT);
        }
        if (iwxapi != null && iwxapi.isWXAppInstalled()) {//判断是否安装微信
            //设置分享内容
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            // The webpage object carries the link; the message around it adds title, description
            // and the compressed thumbnail.
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            msg.setThumbImage(minBitmap);
            //创建发送消息请求对象
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Each request gets a transaction string of "webpage" followed by the current
            // milliseconds.
            req.transaction = makeTransactionId("webpage");
            req.message = msg;
            req.scene = scene;
            /**
             * 调用api接口，发送数据到微信
             * 分享：SendMessageToWX.Req.WXSceneSession
             * 分享到朋友圈：SendMessageToWX.Req.WXSceneTimeline
             * 添加到微信收藏：SendMessageToWX.Req.WXSceneFavorite
             */
            iwxapi.sendReq(req);
        } else {
            // Without WeChat installed no request is sent, only a toast.
            ToastUtil.show(MyApplication.getInstance(), R.string.wechat_not_install);
        }
    }

    private static String makeTransactionId(String req) {
        // An empty or null prefix yields just the milliseconds as text.
        if (TextUtils.isEmpty(req)) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return req + System.currentTimeMillis();
        }
    }
}
