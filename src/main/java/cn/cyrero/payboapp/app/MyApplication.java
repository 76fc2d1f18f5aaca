package cn.cyrero.payboapp.app;

import android.app.Application;
import android.content.Context;

import cn.cyrero.payboapp.BuildConfig;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.LocationHelper;
import cn.cyrero.payboapp.utils.helper.IMHelper;
import cn.cyrero.payboapp.utils.update.OkHttpUpdateHttp;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.amap.api.location.AMapLocationClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;
import com.xuexiang.xupdate.XUpdate;

import org.xutils.x;

public class MyApplication extends Application {

    public static MyApplication instance;

    private OSS oss;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // xUtils carries every HTTP request, including the config requests the splash screen makes
        // before the privacy prompt is answered, so it is set up here rather than in initSdks.
        x.Ext.init(this);
        x.Ext.setDebug(BuildConfig.DEBUG);
    }

    /**
     * Sets up the SDKs that may only start once the user has accepted the privacy policy.
     */
    public static void initSdks() {
        MyApplication app = instance;
        // 高德定位隐私合规
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        LocationHelper.init(app);
        // 环信IM
        EaseIM.getInstance().init(app, new EMOptions());
        IMHelper.initEaseUI();
        // 版本更新
        XUpdate.get()
                .param("versionCode", BuildConfig.VERSION_CODE)
                .setIUpdateHttpService(new OkHttpUpdateHttp())
                .init(app);
    }

    /**
     * The OSS client used by OssUploadUtils, built on first use. Its endpoint is ApiUrls.ossBaseUrl()
     * and its temporary credentials come from ApiUrls.getOssAccessCredential().
     */
    public synchronized OSS getOss() {
        if (oss == null) {
            // An endpoint given as an IP address is addressed path-style, and the SDK then takes the
            // Host header from the configuration.
            ClientConfiguration conf = new ClientConfiguration();
            android.net.Uri endpoint = android.net.Uri.parse(ApiUrls.ossBaseUrl());
            conf.setIpWithHeader(endpoint.getPort() < 0 ? endpoint.getHost() : endpoint.getHost() + ":" + endpoint.getPort());
            oss = new OSSClient(this, ApiUrls.ossBaseUrl(), new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() throws ClientException {
                    return fetchOssToken();
                }
            }, conf);
        }
        return oss;
    }

    /**
     * Asks the server for temporary OSS credentials. Runs on the OSS client's worker thread.
     */
    private static OSSFederationToken fetchOssToken() throws ClientException {
        String body;
        try {
            body = HttpClient.getSync(ApiUrls.getOssAccessCredential());
        } catch (Throwable e) {
            throw new ClientException("获取OSS凭证失败", e);
        }
        OssCredentialBean bean = GsonUtils.fromJson(body, OssCredentialBean.class);
        if (bean == null || !bean.isCodeSuccess() || bean.data == null) {
            throw new ClientException("获取OSS凭证失败");
        }
        return new OSSFederationToken(bean.data.accessKeyId, bean.data.accessKeySecret,
                bean.data.securityToken, bean.data.expiration);
    }

    /**
     * Response of util/file/oss-access-credential. expiration is an ISO 8601 GMT time,
     * e.g. 2030-01-01T00:00:00Z.
     */
    static class OssCredentialBean extends BaseResultBean {
        Data data;

        static class Data {
            String accessKeyId;
            String accessKeySecret;
            String securityToken;
            String expiration;
        }
    }
}
