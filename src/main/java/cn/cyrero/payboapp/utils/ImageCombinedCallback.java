/*
 * Links the image counter to the combined check. Once every image of the batch has reported,
 * either method asks OssUploadUtils whether images and videos together are finished, using the
 * counters and list held by the owning callbacks.
 */
package cn.cyrero.payboapp.utils;

import cn.cyrero.payboapp.listener.ResultCallback;

class ImageCombinedCallback implements ResultCallback {
    final ImageItemCallback owner;

    ImageCombinedCallback(ImageItemCallback owner) {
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
