/*
 * Turns an xUtils string-response callback into a typed ResultCallback. A successful body is
 * logged, parsed with Gson into dataType and handed to onSuccess. HTTP failures, other failures
 * and cancellations are each reduced to one message string for onError, and an HTTP 401 also opens
 * the login screen from the top activity. onFinished forwards to onComplete. Every forward is
 * skipped when no ResultCallback was supplied.
 */
package cn.cyrero.payboapp.api;

import android.content.Context;
import android.text.TextUtils;

import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

public class JsonCallback<T> implements Callback.CommonCallback<String> {

    /**
     * May be null; each hook checks it before forwarding, so a null callback still gets logging
     * and the 401 redirect but no notifications.
     */
    private ResultCallback<T> callback;
    private Context context;
    /**
     * Used only as a label in the log lines, so one logged response can be told apart from
     * another.
     */
    private String name;
    /**
     * Class that Gson builds from a success body; it must describe the whole JSON document, not
     * just a field inside it.
     */
    private Class<T> dataType;
    private String TAG = "UserCallback";

    public JsonCallback(Context context, String name, Class<T> dataType,  ResultCallback<T> callback) {
        this.context = context;
        this.name = name;
        this.dataType = dataType;
        this.callback = callback;
    }

    @Override
    public void onCancelled(CancelledException cex) {
        // A cancellation is reported through onError with the exception's own message and not
        // through the error-text rules below; onComplete still comes only from onFinished.
        if (callback != null)
            callback.onError(cex.getMessage());
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        LogUtils.logLong(TAG,"====="+name+"  onError===  ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ↓ ");
        if (throwable != null) {
            LogUtils.logLong(TAG,"====="+name+"  className===  \n"+throwable.getClass().getName()+"\n"+GsonUtils.toJson(throwable));

        }
        if (callback != null){
            String error="";
            // Only an HttpException carries a server body worth reading; any other throwable gets
            // the fixed request-failed text and skips the JSON lookup.
            if (throwable instanceof HttpException){
                HttpException ex=(HttpException)throwable;
                //认证失败
                if (ex.getCode()==401){
                    //跳转登陆页面
                    if (ActivityStack.getInstance().getTop()!=null){
                        ActivityUtils.toLogin(ActivityStack.getInstance().getTop());
                    }
                }
                try {
                    // The keys are tried in the order msg, message, error, and the first one
                    // present wins, so {"message":"a","error":"b"} yields "a". A body that is not
                    // a JSON object throws JSONException, which is printed, and error stays empty.
                    if (!TextUtils.isEmpty(ex.getResult())) {
                        JSONObject obj = new JSONObject(ex.getResult());
                        if (obj.has("msg")){
                            error=obj.getString("msg");
                        }else  if (obj.has("message")){
                            error=obj.getString("message");
                        }else  if (obj.has("error")){
                            error=obj.getString("error");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                error="请求失败";
            }
            // Covers a missing key, an unparsable body, and a JSON null field that getString reads
            // back as the text null; all of them fall back to the fixed server-error text.
            if (TextUtils.isEmpty(error)||error.equals("null")){
                error="服务器出错";
            }
            callback.onError(error);
        }
    }

    @Override
    public void onFinished() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.logLong(TAG,"====="+name+"====\n"+result);
        try {
            // If parsing fails, the exception is printed and the callback gets onError for this
            // response.
            T data = (T) GsonUtils.getGson().fromJson(result, dataType);
            if (callback != null){
                callback.onSuccess(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null){
                callback.onError("服务器出错");
            }
        }
    }
}
