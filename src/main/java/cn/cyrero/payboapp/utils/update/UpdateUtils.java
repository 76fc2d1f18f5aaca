/*
 * Starts an update check against the latest-version URL with this package's parser and prompter,
 * and maps the manifest's channel meta-data value to a number.
 */
package cn.cyrero.payboapp.utils.update;

import android.content.Context;
import android.text.TextUtils;

import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.utils.ActivityUtils;

/**
 * 版本更新工具类
 */
public class UpdateUtils {

    public static void checkUpdate(Context context, boolean forceUpdate) {
        // forceUpdate reaches only the parser, which marks any update it finds as forced.
        com.xuexiang.xupdate.XUpdate.newBuild(context)
                .updateUrl(ApiUrls.getLatestAppVersion())
                .updateParser(new UpdateParser(forceUpdate))
                .updatePrompter(new UpdatePrompter())
                .update();
    }

    // 获取友盟统计渠道
    public static int getChannelCode(Context context) {
        // A missing or empty value returns 1, and any unlisted value also falls to the default 1,
        // so these share the first case's code. The eight listed labels map to 1 through 8 in the
        // order shown.
        String umengChannel = ActivityUtils.getMetaData(context, "UMENG_CHANNEL");
        if (TextUtils.isEmpty(umengChannel)) {
            return 1;
        }
        int channelCode;
        switch (umengChannel) {
            case "xiaomi":
                channelCode = 1;
                break;
            case "vivo":
                channelCode = 2;
                break;
            case "oppo":
                channelCode = 3;
                break;
            case "baidu":
                channelCode = 4;
                break;
            case "huawei":
                channelCode = 5;
                break;
            case "yingyongbao":
                channelCode = 6;
                break;
            case "_360":
                channelCode = 7;
                break;
            case "pc":
                channelCode = 8;
                break;
            default:
                channelCode = 1;
                break;
        }
        return channelCode;
    }

}
