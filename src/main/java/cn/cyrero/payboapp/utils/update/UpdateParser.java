/*
 * Turns the update-check response text into an update entity, or null when no prompt should
 * appear. The text is parsed as JSON into a result bean, and empty text, a failed code or missing
 * data all give null. A constructor flag can force the update, which also makes it non-ignorable.
 * A non-forced update whose version equals the locally stored version is suppressed until three
 * days after the stored time.
 */
package cn.cyrero.payboapp.utils.update;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.result.UpdateCheckerBean;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.SpUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 版本更新解析器
 */
public class UpdateParser implements IUpdateParser {

    /**
     * When true, every successful result is marked forced, so it cannot be ignored and skips the
     * three-day check.
     */
    boolean forceUpdate;

    public UpdateParser(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    private UpdateEntity parseUpdate(String content) {
        LogUtils.logDebug("新版本检测内容：    " + content);

        if (!TextUtils.isEmpty(content)) {
            UpdateCheckerBean updateCheckerBean = GsonUtils.fromJson(content, UpdateCheckerBean.class);
            if (null != updateCheckerBean && updateCheckerBean.isCodeSuccess() && updateCheckerBean.data != null) {
                if (forceUpdate) {
                    updateCheckerBean.data.force = true;
                }
                // app版本更新配置
                UpdateEntity updateEntity = new UpdateEntity()
                        .setHasUpdate(updateCheckerBean.data.update)
                        .setIsIgnorable(!updateCheckerBean.data.force)
                        .setForce(updateCheckerBean.data.force)
                        .setVersionCode(1)
                        .setVersionName(updateCheckerBean.data.version)
                        .setUpdateContent(updateCheckerBean.data.title)
                        .setDownloadUrl(updateCheckerBean.data.downloadUrl)
                        .setSize(0);

                // 不需要更新
                if (!updateCheckerBean.data.update) {
                    return null;
                }

                // 非强制更新，判断更新时间和更新版本
                if (!updateCheckerBean.data.force) {
                    // 获取存储在本地的更新数据
                    long serverUpdateTime = SpUtils.getLong(MyApplication.getInstance(), "key_update_time", 0L);
                    // When nothing is stored, the time defaults to 0, so the elapsed time is the
                    // whole current epoch in milliseconds, far beyond the window.
                    String serverUpdateVersionName = SpUtils.getString(MyApplication.getInstance(), "key_update_version", "");

                    // 说明之前提示更新过（三天内不再提示）
                    if (updateCheckerBean.data.version != null
                            && updateCheckerBean.data.version.equals(serverUpdateVersionName)
                            && (System.currentTimeMillis() - serverUpdateTime) < 259200000L) {
                        // 259200000 ms is 3 × 24 × 3600 × 1000, three days. A null server version
                        // never matches here, so the update is returned.
                        return null;
                    }
                }

                return updateEntity;
            }
        }

        return null;
    }

    @Override
    public UpdateEntity parseJson(String s) throws Exception {
        return parseUpdate(s);
    }

    @Override
    public void parseJson(String s, @NonNull IUpdateParseCallback callback) throws Exception {
        // 具体解析版本更新json, 获取UpdateEntity
        callback.onParseResult(parseUpdate(s));
    }

    @Override
    public boolean isAsyncParser() {
        // Reports the parser as synchronous; both parseJson forms run the same parseUpdate and
        // give the same result.
        return false;
    }

}
