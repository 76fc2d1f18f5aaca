/*
 * Opens the PictureSelector gallery and preview screens with fixed app settings, and turns a
 * picked LocalMedia into a file path. openPictureSelector is openPictureSelectorWithCrop with a
 * 1:1 crop ratio, and both deliver picks asynchronously to the caller's OnResultCallbackListener.
 * getFilePath then chooses between an item's cropped, compressed, raw or Android Q copy path.
 */
package cn.cyrero.payboapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.app.MyApplication;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class PictureSelectUtils {
    public static void openPictureSelector(Activity activity, int selectType, int maxSelectNum, boolean enableZoomImg, boolean selectVideo, boolean compressImage, List<LocalMedia> selectData, OnResultCallbackListener<LocalMedia> resultListener) {
        openPictureSelectorWithCrop(activity, selectType, maxSelectNum, enableZoomImg, selectVideo, 1, 1, compressImage, selectData, resultListener);
    }

    /**
     * Builds one gallery request and starts it with forResult. enableZoomImg picks multiple (2) or
     * single (1) selection, and crop is enabled only when selectVideo is true. compressImage turns
     * compression on, and selectData preselects items. Video picking is capped at one item, and
     * both picked and recorded videos are capped at 61 seconds. Video width and height adjustment
     * is closed only below Android Q.
     */
    public static void openPictureSelectorWithCrop(Activity activity, int selectType, int maxSelectNum, boolean enableZoomImg, boolean selectVideo, int aspectRatioX, int aspectRatioY, boolean compressImage, List<LocalMedia> selectData, OnResultCallbackListener<LocalMedia> resultListener) {
        // A non-positive side resets both sides, so 16:0 becomes 1:1 rather than keeping 16.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            aspectRatioX = 1;
            aspectRatioY = 1;
        }
        PictureSelector.create(activity)
                .openGallery(selectType)
                .imageEngine(ImageEngineFactory.getEngine())
                .setPictureUIStyle(PictureSelectorUIStyle.ofSelectTotalStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(false)
                .isUseCustomCamera(true)
                .setRecyclerAnimationMode(-1)
                .isWithVideoImage(true)
                .isAutoRotating(true)
                .isMaxSelectEnabledMask(true)
                .setCaptureLoadingColor(ContextCompat.getColor(activity, R.color.color_blue))
                .maxSelectNum(maxSelectNum)// 最大图片选择数量

                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量

                .minVideoSelectNum(1)// 视频最小选择数量

                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 如果图片有旋转角度则调整朝向

                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则调整朝向

                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙河

                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置竖屏或横屏

                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图

                .selectionMode(enableZoomImg ? 2 : 1)// 多选 or 单选

                .isSingleDirectReturn(true)//单选模式下是否直接返回

                .isPreviewImage(true)// 是否可预览图片

                .isPreviewVideo(true)// 是否可预览视频

                .isEnablePreviewAudio(false) // 是否可播放音频

                .isCamera(true)// 是否显示拍照按钮

                .isZoomAnim(true)// 图片列表点击 缩放效果

                .isEnableCrop(selectVideo)// 是否裁剪

                .isCompress(compressImage)// 是否压缩

                .synOrAsy(false)//同步true或异步false 压缩

                .withAspectRatio(aspectRatioX, aspectRatioY)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义

                .hideBottomControls(false)// 是否显示uCrop工具栏

                .isGif(true)// 是否显示gif图片

                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽

                .circleDimmedLayer(false)// 是否圆形裁剪

                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false

                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false

                .isOpenClickSound(false)// 是否开启点击声音

                .selectionData(selectData)// 是否传入已选图片

                .videoMaxSecond(61)
                .recordVideoSecond(61)//录制视频秒数

                .cutOutQuality(90)// 裁剪输出质量

                .minimumCompressSize(200)// 小于200kb的图片不压缩

                .forResult(resultListener);
    }

    /**
     * Shows result full screen starting at index position, in portrait with the default picture
     * style, and returns nothing to the caller.
     */
    public static void openExternalPreview2(Activity activity, int position, List<LocalMedia> result) {
        PictureSelector
                .create(activity)
                .themeStyle(R.style.picture_default_style)// xml设置主题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置屏幕方向
                .isNotPreviewDownload(true)// 预览视频是否可以下载
                .imageEngine(ImageEngineFactory.getEngine())
                .openExternalPreview(position, result);
    }

    /**
     * 获取选择图片的文件地址
     * 适配Android Q本地 相册及裁剪返回地址
     *
     * @param media LocalMedia
     * @return String
     */
    public static String getFilePath(Context context, LocalMedia media) {
        // A null media gives null rather than a path.
        if (media != null) {
            String fileAbsolutePath = "";
            // The crop path is used only when the item is not also compressed. Any compressed item
            // uses the compress path, because the second test is true whenever isCompressed is.
            // For example, cropped plus compressed gives getCompressPath.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                fileAbsolutePath = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                fileAbsolutePath = media.getCompressPath();
            } else {
                fileAbsolutePath = media.getPath();
            }

            // These log lines only record the candidate paths and leave the choice unchanged.
            LogUtils.logDebug("地址 path  ::" + media.getPath());
            if (media.isCut()) {
                LogUtils.logDebug("裁剪地址::" + media.getCutPath());
            }
            LogUtils.logDebug("压缩地址::" + media.getCompressPath());

            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                LogUtils.logDebug("Android Q特有地址::" + media.getAndroidQToPath());
            }

            if (media.isOriginal()) {
                LogUtils.logDebug("是否开启原图功能::" + true);
                LogUtils.logDebug("开启原图功能后地址::" + media.getOriginalPath());
            }

            // 根据现有拍照及选择图片已经获取到了真实地址的情况下
            // content:// 类型的uri地址转换后即使过滤Android Q也能正常查看
            if (PictureMimeType.isContent(fileAbsolutePath)
                    && !media.isCut() && !media.isCompressed()) {
                // A missing context falls back to the application instance before the content URI
                // is resolved through UriUtils.
                context = (context == null ? MyApplication.getInstance() : context);
                Uri toPath = Uri.parse(fileAbsolutePath);
                fileAbsolutePath = UriUtils.getPath(context, toPath);
            }
            LogUtils.logDebug("最终 地址 path = " + fileAbsolutePath);
            // If no path remains after selection and resolution, the Android Q copy path is used
            // when it exists. Otherwise the empty or null value is returned as it is.
            if (TextUtils.isEmpty(fileAbsolutePath) && !TextUtils.isEmpty(media.getAndroidQToPath())) {
                fileAbsolutePath = media.getAndroidQToPath();
            }
            LogUtils.logDebug("最终 地址 path 2 = " + fileAbsolutePath);
            return fileAbsolutePath;
        }
        return null;
    }
}
