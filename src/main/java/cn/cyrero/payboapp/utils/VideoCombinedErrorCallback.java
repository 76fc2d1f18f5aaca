/*
 * Behaves like VideoCombinedCallback but is the wrapper passed after a failed video upload. Both
 * of its methods run the combined image-and-video check with the shared counters and the batch's
 * full list.
 */
package cn.cyrero.payboapp.utils;

import cn.cyrero.payboapp.listener.ResultCallback;

class VideoCombinedErrorCallback implements ResultCallback {
    final VideoItemCallback owner;

    VideoCombinedErrorCallback(VideoItemCallback owner) {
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
