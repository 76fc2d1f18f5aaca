package cn.cyrero.payboapp.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.utils.LogUtils;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives results from the Douyin SDK and closes itself once a handled response or an intent
 * callback arrives.
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    DouYinOpenApi douyinApi;

    @Override
    public void onResp(BaseResp response) {
        // Only responses whose getType() returns 2 are cast and handled; any other response leaves this
        // activity open.
        if (response.getType() == 2){
            final Authorization.Response res=(Authorization.Response)response;
            // res.authCode is posted as event type 3 only when isSuccess() is true, but the activity finishes
            // either way.
            if (response.isSuccess()){
                EventBus.getDefault().post(new MessageEvent(3, res.authCode));
                LogUtils.logDebug("authCode received");
            }
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before the handleIntent call below, which runs on this instance.
        this.douyinApi= DouYinOpenApiFactory.create(this);

        // 必须设置 handleIntent，且参数为当前 Activity，抖音的响应会通过当前类的回调方法返回
        douyinApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq request) {

    }

    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        // Finishes at once so the activity does not stay on screen.
        finish();
    }

}
