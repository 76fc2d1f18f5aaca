/*
 * Counts one image upload of a SingleUploadCallback batch into the shared counter as a success or
 * a failure, ignoring the item. The counter calls the caller's listener with the full list once
 * every image has reported.
 */
package cn.cyrero.payboapp.utils;

import cn.cyrero.payboapp.bean.other.ResultCountBean;
import cn.cyrero.payboapp.listener.ResultCallback;

class SingleItemCallback implements ResultCallback {
    final SingleUploadCallback owner;
    final ResultCountBean countBean;

    SingleItemCallback(SingleUploadCallback owner, ResultCountBean countBean) {
        this.owner = owner;
        this.countBean = countBean;
    }

    @Override
    public void onSuccess(Object o) {
        OssUploadUtils.recordUploadResult(this.countBean, true, this.owner.allItems, this.owner.callback);
    }

    @Override
    public void onError(Object o) {
        OssUploadUtils.recordUploadResult(this.countBean, false, this.owner.allItems, this.owner.callback);
    }
}
