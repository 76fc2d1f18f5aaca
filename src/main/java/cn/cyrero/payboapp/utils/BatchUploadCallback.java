/*
 * Takes the upload settings reply for a mixed batch of images and videos and starts one OSS upload
 * for each pending image and each pending video. All ImageItemCallback and VideoItemCallback
 * instances share two ResultCountBean counters, one per kind. When one kind has fully reported,
 * the combined check in OssUploadUtils decides whether the whole batch is finished, and if so it
 * calls the caller's listener with allItems.
 */
package cn.cyrero.payboapp.utils;

import cn.cyrero.payboapp.api.RequestCallback;
import cn.cyrero.payboapp.bean.other.ResultCountBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.OssUploadSettingsBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;

import java.util.List;

final class BatchUploadCallback implements RequestCallback<OssUploadSettingsBean> {

    final int imageCount;
    final int videoCount;
    final List pendingImages;
    final List allItems;
    final ResultCallback callback;
    final List pendingVideos;
    final BaseActivity activity;

    BatchUploadCallback(int imageCount, int videoCount, List pendingImages, List allItems, ResultCallback callback, List pendingVideos, BaseActivity activity) {
        this.imageCount = imageCount;
        this.videoCount = videoCount;
        this.pendingImages = pendingImages;
        this.allItems = allItems;
        this.callback = callback;
        this.pendingVideos = pendingVideos;
        this.activity = activity;
    }

    @Override
    public void onSuccess(OssUploadSettingsBean bean) {
        if (bean.isCodeSuccess()) {
            OssUploadSettingsBean.DataBean data = bean.data;
            if (data != null) {
                int i;
                // Both counters are built before any upload starts, so the first upload to finish
                // already sees both totals. A kind with a count of 0 never reports and adds 0 to
                // the combined totals.
                ResultCountBean imageCountBean = new ResultCountBean(this.imageCount);
                ResultCountBean videoCountBean = new ResultCountBean(this.videoCount);
                List<OssUploadSettingsBean.DataBean.PathsBean> paths = data.picPaths;
                // Images upload only when at least imageCount picture paths came back. Picture
                // path i goes to pending image i, and any extra paths stay unused.
                if (paths != null && paths.size() >= this.imageCount) {
                    for (i = 0; i < this.imageCount; ++i) {
                        OssUploadUtils.uploadFile(false, bean.data.bucketName, (StringKeyValueBean) this.pendingImages.get(i), bean.data.picPaths.get(i),
                                new ImageItemCallback(this, imageCountBean, videoCountBean));
                    }
                }

                paths = bean.data.videoPaths;
                if (paths != null && paths.size() >= this.videoCount) {
                    for (i = 0; i < this.videoCount; ++i) {
                        OssUploadUtils.uploadFile(true, bean.data.bucketName, (StringKeyValueBean) this.pendingVideos.get(i), bean.data.videoPaths.get(i),
                                new VideoItemCallback(this, videoCountBean, imageCountBean));
                    }
                }
            }
        } else {
            // An error code sends onError(null) to the listener and also passes the reply to the
            // activity's handleResult.
            ResultCallback listener = this.callback;
            if (listener != null) {
                listener.onError(null);
            }

            BaseActivity activity = this.activity;
            if (activity != null) {
                activity.handleResult(bean);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // A transport failure forwards msg to the listener and shows it as a toast.
        ResultCallback listener = this.callback;
        if (listener != null) {
            listener.onError(msg);
        }

        BaseActivity activity = this.activity;
        if (activity != null) {
            activity.showToast(msg);
        }
    }

    @Override
    public void onComplete() {
    }
}
