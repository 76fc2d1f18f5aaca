/*
 * Logs verbose and info messages under fixed tags only when debugEnabled is true, and skips null
 * messages.
 */
package cn.cyrero.payboapp.utils.log

import android.util.Log

object LogUtils {
/**
 * 是否开启本地日志;
 */
private val debugEnabled = false

fun logVerbose(msg:String?){
    if (debugEnabled&&msg != null) Log.v("LogCom",msg)
}
fun logInfo(msg:String?){
    msg?.let {
        if (debugEnabled) Log.i("LogProcess",it)
    }
}
}
