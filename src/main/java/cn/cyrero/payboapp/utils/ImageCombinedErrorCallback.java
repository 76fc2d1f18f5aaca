/*
 * Behaves like ImageCombinedCallback but is the wrapper passed after a failed image upload. Both
 * of its methods run the combined image-and-video check with the shared counters and the batch's
 * full list.
 */
package cn.cyrero.payboapp.utils;

import cn.cyrero.payboapp.listener.ResultCallback;

class ImageCombinedErrorCallback implements ResultCallback {
    final ImageItemCallback owner;

    ImageCombinedErrorCallback(ImageItemCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        OssUploadUtils.recordCombinedResult(this.owner.imageCountBean, this.owner.videoCountBean, this.owner.owner.allItems, this.owner.owner.callback);
    }

    @Override
    public void onError(Object o) {
        OssUploadUtils.recordCombinedResult(this.owner.imageCountBean, this.owner.videoCountBean, this.owner.owner.allItems, this.owner.owner.callback);
    }
}
