/*
 * Links the video counter to the combined check. Once every video of the batch has reported,
 * either method asks OssUploadUtils whether images and videos together are finished, using the
 * counters and list held by the owning callbacks.
 */
package cn.cyrero.payboapp.utils;

import cn.cyrero.payboapp.listener.ResultCallback;

class VideoCombinedCallback implements ResultCallback {
    final VideoItemCallback owner;

    VideoCombinedCallback(VideoItemCallback owner) {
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
