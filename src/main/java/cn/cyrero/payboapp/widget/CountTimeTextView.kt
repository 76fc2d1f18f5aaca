/*
 * Shows a countdown in a text view, ticking once every stepSecond milliseconds through a Handler
 * bound to the creating thread. start() cancels any earlier run, shows the current value, then
 * posts a runnable that decrements totalSecond, notifies resultListener and reposts itself until
 * the count reaches zero. When the context is a ComponentActivity the view observes its lifecycle
 * and drops the handler on destroy; after that, start() posts nothing because mHandler is null.
 */
package cn.cyrero.payboapp.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class CountTimeTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs), LifecycleObserver {

    var resultListener: ResultListener? = null

    private var taskRunnable: Runnable? = null

    /**
     * Looper.myLooper()!! throws if the view is constructed on a thread without a Looper.
     */
    private var mHandler: Handler? = Handler(Looper.myLooper()!!)

    /**
     * Remaining time in seconds; 20 * 60 gives 1200.
     */
    private var totalSecond = 20 * 60L  //默认时间20分钟

    /**
     * Used directly as the postDelayed delay, so it is milliseconds.
     */
    private var stepSecond: Long = 1000L //间隔1s

    /**
     * 1 selects the hours-and-minutes format; any other value selects HH:mm:ss.
     */
    private var kindType = 1

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    fun getCurrentSec() = totalSecond

    /**
     * 页面销毁时释放 Handler 和计时任务
     */
    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun release() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        taskRunnable = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only pending ticks are dropped; the handler and runnable survive, so start() can resume
        // after reattachment.
        mHandler?.removeCallbacksAndMessages(null)
    }

    fun setKindFormat(type: Int) {
        kindType = type
    }

    fun stopTask() {
        mHandler?.removeCallbacksAndMessages(null)
        taskRunnable = null
    }

    fun start(): CountTimeTextView {
        stopTask()

        taskRunnable = Runnable {
            // The decrement happens before the check, so starting at 3 shows 3, then 2 and 1 on
            // later ticks, and the next tick calls counting without changing the text.
            totalSecond--
            if (totalSecond <= 0L) { // 防止出现负数
                resultListener?.counting()
            } else {
                // handlerResult fires on every tick that stays above zero, before the text is
                // updated.
                resultListener?.handlerResult()
                text = getCountDownTime(totalSecond)
                mHandler?.postDelayed(taskRunnable!!, stepSecond)
            }
        }

        text = getCountDownTime(totalSecond)
        mHandler?.postDelayed(taskRunnable!!, stepSecond)
        return this
    }

    fun setTotalSec(totalSec: Long, stepSec: Long): CountTimeTextView {
        totalSecond = totalSec
        return this
    }

    private fun getCountDownTime(counttime: Long): CharSequence {
        return setTextTime(counttime)
    }

    /**
     * 将秒数格式化为 "HH时mm分" 或 "HH:mm:ss"
     */
    private fun setTextTime(time: Long): CharSequence {
        val h = 3600
        val m = 60
        // For 3725 seconds: hour 1, minute (3725 - 3600) / 60 = 2, second 5, giving "01时02分" or
        // "01:02:05"; hours of 100 or more print in full.
        val hour: Long = time / h // 时
        val minute: Long = (time - hour * h) / m // 分
        val second: Long = (time - hour * h - minute * m) // 秒

        val hh = if (hour < 10) {
            "0$hour"
        } else {
            "$hour"
        }
        val mm = if (minute < 10) {
            "0$minute"
        } else {
            "$minute"
        }
        val ss = if (second < 10) {
            "0$second"
        } else {
            "$second"
        }
        return if (kindType == 1) {
            "${hh}时${mm}分"
        } else {
            "$hh:$mm:$ss"
        }
    }

    interface ResultListener {
        fun handlerResult()
        /**
         * counting has an empty default body, so implementers need only provide handlerResult.
         */
        fun counting() {}
    }
}
