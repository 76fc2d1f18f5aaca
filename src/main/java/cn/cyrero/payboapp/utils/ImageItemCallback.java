/*
 * Counts one image upload of a BatchUploadCallback batch into the image counter and ignores the
 * uploaded item. Once every image has reported, the wrapper it passed runs the combined
 * image-and-video check. That wrapper is ImageCombinedCallback after a success and
 * ImageCombinedErrorCallback after a failure.
 */
package cn.cyrero.payboapp.utils;

import cn.cyrero.payboapp.bean.other.ResultCountBean;
import cn.cyrero.payboapp.listener.ResultCallback;

class ImageItemCallback implements ResultCallback {
    final BatchUploadCallback owner;
    final ResultCountBean imageCountBean;
    final ResultCountBean videoCountBean;

    ImageItemCallback(BatchUploadCallback owner, ResultCountBean imageCountBean, ResultCountBean videoCountBean) {
        this.owner = owner;
        this.imageCountBean = imageCountBean;
        this.videoCountBean = videoCountBean;
    }

    @Override
    public void onSuccess(Object o) {
        OssUploadUtils.recordUploadResult(this.imageCountBean, true, this.owner.allItems, new ImageCombinedCallback(this));
    }

    @Override
    public void onError(Object o) {
        OssUploadUtils.recordUploadResult(this.imageCountBean, false, this.owner.allItems, new ImageCombinedErrorCallback(this));
    }
}
