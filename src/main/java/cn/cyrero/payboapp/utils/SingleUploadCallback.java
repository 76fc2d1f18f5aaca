/*
 * Takes the upload settings reply for an image-only batch and starts one OSS upload per pending
 * item. Each upload is counted through a SingleItemCallback, and all of them share one
 * ResultCountBean sized to the batch. An error code, missing or mismatched paths, or a transport
 * error each end with onError on the caller's listener.
 */
package cn.cyrero.payboapp.utils;

import cn.cyrero.payboapp.api.RequestCallback;
import cn.cyrero.payboapp.bean.other.ResultCountBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.OssUploadSettingsBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;

import java.util.List;

final class SingleUploadCallback implements RequestCallback<OssUploadSettingsBean> {
    /**
     * pendingItems are the entries to upload, and allItems is the full list handed back when the
     * batch ends.
     */
    final List pendingItems;
    final List allItems;
    final ResultCallback callback;
    final BaseActivity activity;

    SingleUploadCallback(List pendingItems, List allItems, ResultCallback callback, BaseActivity activity) {
        this.pendingItems = pendingItems;
        this.allItems = allItems;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(OssUploadSettingsBean bean) {
        if (bean.isCodeSuccess()) {
            OssUploadSettingsBean.DataBean data = bean.data;
            if (data != null) {
                List<OssUploadSettingsBean.DataBean.PathsBean> picPaths = data.picPaths;
                if (picPaths != null) {
                    List items = pendingItems;
                    // The server must return exactly one path per pending item, and picture path i
                    // is used for item i. With 2 items and 3 paths, nothing uploads and the
                    // request ends with onError(null).
                    if (picPaths.size() == items.size()) {
                        int count = items.size();
                        ResultCountBean resultCountBean = new ResultCountBean(count);

                        for (int i = 0; i < count; ++i) {
                            OssUploadUtils.uploadFile(false, bean.data.bucketName, (StringKeyValueBean) items.get(i), bean.data.picPaths.get(i),
                                    new SingleItemCallback(this, resultCountBean));
                        }

                        return;
                    }
                }
            }
            // A success code without usable paths for every pending item still ends the request.
            ResultCallback listener = this.callback;
            if (listener != null) {
                listener.onError(null);
            }
        } else {
            // An error code sends onError(null) and also passes the reply to the activity's
            // handleResult.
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

    /**
     * A transport failure forwards msg to the listener and shows it as a toast.
     */
    @Override
    public void onError(String msg) {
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
