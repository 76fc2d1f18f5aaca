/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/** One version check: request, parse, prompt, and the download the prompt asks for. */
public class UpdateManager implements IUpdateProxy {

    private Context mContext;
    private final String mUpdateUrl;
    private final Map<String, Object> mParams;
    private IUpdateHttpService mIUpdateHttpService;
    private IUpdateParser mIUpdateParser;
    private IUpdatePrompter mIUpdatePrompter;
    private final PromptEntity mPromptEntity;
    private UpdateEntity mUpdateEntity;
    private static boolean sIsDownloading;

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mUpdateUrl = builder.updateUrl;
        mParams = new TreeMap<>(XUpdate.get().mParams);
        mIUpdateHttpService = XUpdate.get().mIUpdateHttpService;
        mIUpdateParser = builder.updateParser;
        mIUpdatePrompter = builder.updatePrompter;
        mPromptEntity = builder.promptEntity;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /** Starts the check. */
    public void update() {
        if (_XUpdate.isPrompterShow() || sIsDownloading) {
            _XUpdate.onUpdateError(_XUpdate.CHECK_UPDATING);
            return;
        }
        if (TextUtils.isEmpty(mUpdateUrl) || mIUpdateHttpService == null || mIUpdateParser == null
                || mIUpdatePrompter == null) {
            _XUpdate.onUpdateError(_XUpdate.CHECK_NET_REQUEST, "更新地址、网络服务、解析器或提示器未设置");
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                processCheckResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                _XUpdate.onUpdateError(_XUpdate.CHECK_NET_REQUEST, throwable == null ? null : throwable.getMessage());
            }
        };
        // This stub always uses asyncGet with the global parameters, while the library's builder
        // can also send them through asyncPost and add parameters for a single request.
        mIUpdateHttpService.asyncGet(mUpdateUrl, mParams, callback);
    }

    private void processCheckResult(String result) {
        if (TextUtils.isEmpty(result)) {
            _XUpdate.onUpdateError(_XUpdate.CHECK_JSON_EMPTY);
            return;
        }
        try {
            if (mIUpdateParser.isAsyncParser()) {
                mIUpdateParser.parseJson(result, this::findNewVersion);
            } else {
                findNewVersion(mIUpdateParser.parseJson(result));
            }
        } catch (Exception e) {
            _XUpdate.onUpdateError(_XUpdate.CHECK_PARSE, e.getMessage());
        }
    }

    private void findNewVersion(UpdateEntity updateEntity) {
        // This stub does not check for a version the user chose to ignore, unlike the library,
        // which reports that case as an ignored version instead of prompting.
        if (updateEntity == null || !updateEntity.isHasUpdate()) {
            _XUpdate.onUpdateError(_XUpdate.CHECK_NO_NEW_VERSION);
            return;
        }
        mUpdateEntity = updateEntity;
        mIUpdatePrompter.showPrompt(updateEntity, this, mPromptEntity);
    }

    /** Downloads the apk through the HTTP service; a completed download the listener accepts is installed. */
    @Override
    public void startDownload(@NonNull final UpdateEntity updateEntity, final OnFileDownloadListener listener) {
        final DownloadEntity downloadEntity = updateEntity.getDownLoadEntity();
        final String url = downloadEntity.getDownloadUrl();
        if (TextUtils.isEmpty(url) || mIUpdateHttpService == null) {
            _XUpdate.onUpdateError(_XUpdate.DOWNLOAD_FAILED, "下载地址为空");
            if (listener != null) {
                listener.onError(new IllegalStateException("下载地址为空"));
            }
            return;
        }
        File apkFile = UpdateUtils.getApkFileByUpdateEntity(updateEntity);
        sIsDownloading = true;
        final Context context = mContext;
        // This stub fetches the apk by calling the HTTP service directly, with no download service
        // or progress notification, unlike the library, which runs the download in its own
        // DownloadService.
        mIUpdateHttpService.download(url, apkFile.getParent(), apkFile.getName(), new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (listener != null) {
                    listener.onProgress(progress, total);
                }
            }

            @Override
            public void onSuccess(File file) {
                sIsDownloading = false;
                if (listener == null || listener.onCompleted(file)) {
                    _XUpdate.startInstallApk(context, file, downloadEntity);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                sIsDownloading = false;
                _XUpdate.onUpdateError(_XUpdate.DOWNLOAD_FAILED, throwable == null ? null : throwable.getMessage());
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        });
    }

    @Override
    public void cancelDownload() {
        if (mIUpdateHttpService != null && mUpdateEntity != null) {
            mIUpdateHttpService.cancelDownload(mUpdateEntity.getDownloadUrl());
        }
        sIsDownloading = false;
    }

    @Override
    public void recycle() {
        mContext = null;
        mIUpdateParser = null;
        mIUpdatePrompter = null;
    }

    public static class Builder {
        final Context context;
        String updateUrl;
        IUpdateParser updateParser;
        IUpdatePrompter updatePrompter;
        final PromptEntity promptEntity = new PromptEntity();

        Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder updateUrl(@NonNull String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(@NonNull IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updatePrompter(@NonNull IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
