package cn.cyrero.payboapp.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.utils.LogUtils;

import com.bytedance.sdk.open.douyin.d_2;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives results from the Douyin SDK and closes itself once a handled response or an intent
 * callback arrives.
 */
public class DouYinEntryActivity extends Activity implements com.bytedance.sdk.open.aweme.d.b.a {
    com.bytedance.sdk.open.douyin.e.a douyinApi;

    @Override
    public void a(com.bytedance.sdk.open.aweme.d.c.b response) {
        // Only responses whose b() returns 2 are cast and handled; any other response leaves this
        // activity open.
        if (response.b() == 2){
            final com.bytedance.sdk.open.aweme.b.c.a.b res=(com.bytedance.sdk.open.aweme.b.c.a.b)response;
            // res.d is posted as event type 3 only when d() is true, but the activity finishes
            // either way.
            if (response.d()){
                EventBus.getDefault().post(new MessageEvent(3, res.d));
                LogUtils.logDebug("authCode received");
            }
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before the handleIntent call below, which runs on this instance.
        this.douyinApi= d_2.a(this);

        // 必须设置 handleIntent，且参数为当前 Activity，抖音的响应会通过当前类的回调方法返回
        douyinApi.a(getIntent(), this);
    }

    @Override
    public void a(com.bytedance.sdk.open.aweme.d.c.a request) {

    }

    @Override
    public void a(@Nullable Intent intent) {
        // Finishes at once so the activity does not stay on screen.
        finish();
    }

}
