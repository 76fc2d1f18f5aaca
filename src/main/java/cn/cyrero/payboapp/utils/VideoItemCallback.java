/*
 * Counts one video upload of a BatchUploadCallback batch into the video counter and ignores the
 * item. Once every video has reported, the wrapper it passed runs the combined check. Its
 * constructor takes the video counter before the image counter, the reverse of ImageItemCallback.
 */
package cn.cyrero.payboapp.utils;

import cn.cyrero.payboapp.bean.other.ResultCountBean;
import cn.cyrero.payboapp.listener.ResultCallback;

class VideoItemCallback implements ResultCallback {
    final BatchUploadCallback owner;
    final ResultCountBean videoCountBean;
    final ResultCountBean imageCountBean;

    VideoItemCallback(BatchUploadCallback owner, ResultCountBean videoCountBean, ResultCountBean imageCountBean) {
        this.owner = owner;
        this.videoCountBean = videoCountBean;
        this.imageCountBean = imageCountBean;
    }

    @Override
    public void onSuccess(Object o) {
        OssUploadUtils.recordUploadResult(this.videoCountBean, true, this.owner.allItems, new VideoCombinedCallback(this));
    }

    @Override
    public void onError(Object o) {
        OssUploadUtils.recordUploadResult(this.videoCountBean, false, this.owner.allItems, new VideoCombinedErrorCallback(this));
    }
}
