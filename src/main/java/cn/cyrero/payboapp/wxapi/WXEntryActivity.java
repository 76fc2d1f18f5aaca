package cn.cyrero.payboapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.MessageEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback page (the SDK opens {package}.wxapi.WXEntryActivity). It hands the result on
 * through EventBus and closes: a granted sign-in as type 1 with the auth code (LoginActivity), the
 * pay mini program's answer as type 9 with the payment id it returns (PayActivity).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConstants.WECHAT_APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent WeChat did not send is not handled, and the page closes.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // A refused or cancelled sign-in posts nothing.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new MessageEvent(1, ((SendAuth.Resp) resp).code));
            }
        } else if (resp instanceof WXLaunchMiniProgram.Resp) {
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            EventBus.getDefault().post(new MessageEvent(9, extMsg == null ? "" : extMsg));
        }
        finish();
    }
}
