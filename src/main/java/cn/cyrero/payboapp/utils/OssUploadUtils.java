/*
 * Uploads locally picked images, and optionally videos, to Alibaba OSS and reports one outcome for
 * the whole list. uploadImages or uploadImagesAndVideos drops entries already marked remote, then
 * asks the server for upload settings sized to the pending count. The reply goes to
 * SingleUploadCallback or BatchUploadCallback, which call uploadFile once per pending entry. Each
 * finished upload goes through the item callbacks into the synchronized counters here, which call
 * the caller's listener once the batch has fully reported. Successful uploads write their OSS URLs
 * into the shared StringKeyValueBean entries in place.
 */
package cn.cyrero.payboapp.utils;

import android.text.TextUtils;

import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.ResultCountBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.OssUploadSettingsBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OssUploadUtils {

    // Package-level entry to the upload counter for the callback classes
    static void recordUploadResult(ResultCountBean resultCountBean, boolean isSuccess, List itemList, ResultCallback returnListener) {
        countUploadResult(resultCountBean, isSuccess, itemList, returnListener);
    }

    /**
     * Adds one outcome to resultCountBean and notifies returnListener with itemList once the
     * counted batch has fully reported. It calls onSuccess if every upload succeeded, or onError
     * once successes plus errors reach allCount. As a static synchronized method it shares the
     * class lock with countCombined. The nested countCombined call made through the wrapper
     * listeners re-enters that same lock.
     */
    private static synchronized void countUploadResult(
            final ResultCountBean resultCountBean,
            final boolean isSuccess,
            final List<StringKeyValueBean> itemList,
            final ResultCallback returnListener) {
        LogUtils.logLong(OssUploadUtils.class.getName(), "initResultCountBean--0-  resultCountBean.onSuccessCount = " + resultCountBean.onSuccessCount + "   resultCountBean.onErrorCount = " + resultCountBean.onErrorCount + "   resultCountBean.allCount = " + resultCountBean.allCount);
        if (isSuccess) {
            resultCountBean.onSuccessCount++;
        } else {
            resultCountBean.onErrorCount++;
        }
        LogUtils.logLong(OssUploadUtils.class.getName(), "initResultCountBean--0-  resultCountBean.onSuccessCount = " + resultCountBean.onSuccessCount + "   resultCountBean.onErrorCount = " + resultCountBean.onErrorCount + "   resultCountBean.allCount = " + resultCountBean.allCount);
        // Example with allCount 3: two successes and then an error give 2, then 2+1 = 3, so the
        // third report calls onError. Three successes call onSuccess on the third report, and
        // earlier reports call nothing.
        if (resultCountBean.onSuccessCount == resultCountBean.allCount) {
            if (returnListener != null) {
                returnListener.onSuccess(itemList);
            } else {
                LogUtils.logLong(OssUploadUtils.class.getName(), "returnListener == null");
            }
        } else if (resultCountBean.onSuccessCount + resultCountBean.onErrorCount == resultCountBean.allCount && returnListener != null) {
            returnListener.onError(itemList);
        }
    }

    // Package-level entry to the combined image/video counter for the callback classes
    static void recordCombinedResult(ResultCountBean resultCountBean1, ResultCountBean resultCountBean2, List itemList, ResultCallback returnListener) {
        countCombined(resultCountBean1, resultCountBean2, itemList, returnListener);
    }

    /**
     * Reads both counters without changing them and does nothing until uploads of both kinds have
     * all reported. It then calls onSuccess if every success adds up to both totals, or onError
     * otherwise.
     */
    private static synchronized void countCombined(
            final ResultCountBean resultCountBean1,
            final ResultCountBean resultCountBean2,
            final List<StringKeyValueBean> itemList,
            final ResultCallback returnListener) {
        LogUtils.logLong(OssUploadUtils.class.getName(), "initResultCountBean--0-  resultCountBean.onSuccessCount = " + resultCountBean1.onSuccessCount + "   resultCountBean.onErrorCount = " + resultCountBean1.onErrorCount + "   resultCountBean.allCount = " + resultCountBean1.allCount);
        LogUtils.logLong(OssUploadUtils.class.getName(), "initResultCountBean--0-  videoCountBean.onSuccessCount = " + resultCountBean2.onSuccessCount + "   videoCountBean.onErrorCount = " + resultCountBean2.onErrorCount + "   videoCountBean.allCount = " + resultCountBean2.allCount);
        // Example with 2 images and 1 video: image 1 succeeds, the video succeeds, then image 2
        // fails. When the video finishes, successes are 1+1 against a total of 3, so nothing
        // fires. When image 2 finishes, 3 of 3 have reported but only 2 succeeded, so onError
        // fires with the full list.
        if (resultCountBean1.onSuccessCount + resultCountBean2.onSuccessCount == resultCountBean1.allCount + resultCountBean2.allCount) {
            if (returnListener != null) {
                returnListener.onSuccess(itemList);
            }
        } else if (resultCountBean1.onSuccessCount + resultCountBean1.onErrorCount + resultCountBean2.onSuccessCount + resultCountBean2.onErrorCount == resultCountBean1.allCount + resultCountBean2.allCount && returnListener != null) {
            returnListener.onError(itemList);
        }
    }

    /**
     * Uploads only the entries whose isRemote is false; entries already remote count as done. A
     * null or empty list, or one with nothing left to upload, gets onSuccess at once with the list
     * as given, which may be null.
     */
    public static void uploadImages(
            final BaseActivity activity,
            final List<StringKeyValueBean> allImageList,
            final ResultCallback returnListener) {
        if (allImageList != null && allImageList.size() != 0) {
        } else {
            if (returnListener != null) {
                returnListener.onSuccess(allImageList);
            }
            return;
        }

        List<StringKeyValueBean> imageList = new ArrayList<>();
        for (StringKeyValueBean stringKeyValueBean : allImageList) {
            if (!stringKeyValueBean.isRemote) {
                imageList.add(stringKeyValueBean);
            }
        }

        if (imageList.size() == 0) {
            if (returnListener != null) {
                returnListener.onSuccess(allImageList);
            }
            return;
        }
        // fileCount asks for one path per pending image, and SingleUploadCallback needs exactly
        // that many paths back before it uploads anything.
        Map<String, Object> params = new HashMap<>();
        params.put("fileCount", imageList.size());
        params.put("fileType", "");
        HttpClient.get(MyApplication.getInstance(), ApiUrls.getOssUploadSettings(), params, OssUploadSettingsBean.class,
                new SingleUploadCallback(imageList, allImageList, returnListener, activity));
    }

    /**
     * An entry is pending as an image when it is not remote and has an imgUrl. It is pending as a
     * video when it is not a remote video and has a videoUrl, so one entry can upload once for
     * each kind.
     */
    public static void uploadImagesAndVideos(
            final BaseActivity activity,
            final List<StringKeyValueBean> allList,
            final ResultCallback returnListener) {
        if (allList != null && allList.size() != 0) {
        } else {
            if (returnListener != null) {
                returnListener.onSuccess(allList);
            }
            return;
        }

        List<StringKeyValueBean> imageList = new ArrayList<>();
        List<StringKeyValueBean> videoList = new ArrayList<>();
        for (StringKeyValueBean stringKeyValueBean : allList) {
            if (!stringKeyValueBean.isRemote && !TextUtils.isEmpty(stringKeyValueBean.imgUrl)) {
                imageList.add(stringKeyValueBean);
            }
            if (!stringKeyValueBean.isRemoteVideo && !TextUtils.isEmpty(stringKeyValueBean.videoUrl)) {
                videoList.add(stringKeyValueBean);
            }

        }

        final int imageCount = imageList.size();
        final int videoCount = videoList.size();

        // With nothing of either kind to upload, the caller gets onSuccess with the list unchanged
        // and no request is made.
        if (imageList.size() == 0 && videoCount == 0) {
            if (returnListener != null) {
                returnListener.onSuccess(allList);
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // One request covers both kinds, so it asks for the larger count. With 3 images and 1
        // video, fileCount is 3, and BatchUploadCallback uses picture paths 0 to 2 and video path
        // 0.
        params.put("fileCount", imageCount > videoCount ? imageCount : videoCount);
        params.put("fileType", "");
        HttpClient.get(MyApplication.getInstance(), ApiUrls.getOssUploadSettings(), params, OssUploadSettingsBean.class,
                new BatchUploadCallback(imageCount, videoCount, imageList, allList, returnListener, videoList, activity));
    }

    /**
     * Puts the local file named by item.videoUrl or item.imgUrl into bucketName under path.key. On
     * success it marks the item remote for that kind and stores path.ossUrl. If MyApplication has
     * no OSS client, it reports onError(null) straight away and sends nothing.
     */
    public static void uploadFile(final boolean isVideo,
                                  final String bucketName,
                                  final StringKeyValueBean item,
                                  final OssUploadSettingsBean.DataBean.PathsBean path,
                                  final ResultCallback returnListener) {

        PutObjectRequest put = new PutObjectRequest(bucketName, path.key, isVideo ? item.videoUrl : item.imgUrl);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.logLong(OssUploadUtils.class.getName(), "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        if (MyApplication.instance.getOss() == null) {
            if (returnListener != null) {
                returnListener.onError(null);
            }
            return;
        }
        MyApplication.instance.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.logLong(OssUploadUtils.class.getName(), "UploadSuccess");
                if (isVideo) {
                    item.isRemoteVideo = true;
                    item.remoteUrlVideo = path.ossUrl;
                } else {
                    item.isRemote = true;
                    item.remoteUrl = path.ossUrl;
                    // Only image URLs are reported back. That post passes no callback, so its
                    // result never affects this upload's outcome.
                    reportOssUrl(item.remoteUrl);
                }
                if (returnListener != null) {
                    returnListener.onSuccess(item);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    LogUtils.logDebug(GsonUtils.toJson(clientExcepion));
                }
                LogUtils.logDebug("clientExcepion != null  ---" + (clientExcepion != null));
                LogUtils.logDebug("serviceException != null  ---" + (serviceException != null));
                // 请求异常
                if (returnListener != null) {
                    returnListener.onError(null);
                }
            }
        });
    }

    static void reportOssUrl(String ossUrl) {
        postOssUrl(ossUrl);
    }

    /**
     * Posts {"ossUrl": ossUrl} as JSON to the picUploaded endpoint and ignores the reply.
     */
    private static void postOssUrl(String ossUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("ossUrl", ossUrl);
        HttpClient.postJson(
                MyApplication.getInstance(),
                ApiUrls.picUploaded(),
                GsonUtils.toJson(params),
                BaseResultBean.class,
                null
        );
    }
}
