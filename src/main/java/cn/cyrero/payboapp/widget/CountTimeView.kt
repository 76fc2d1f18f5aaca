/*
 * Shows a countdown as separate hour, minute and second text views inside one of two inflated
 * layouts, chosen by a style attribute. start() clears any pending tick, shows the current value
 * and posts a runnable that decrements second once per second until zero, then reports through
 * resultListener. The showIn extension wraps this for callers: it stops any earlier run, shows or
 * hides an outer layout, sets the total and installs a finish callback.
 */
package cn.cyrero.payboapp.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.utils.log.LogUtils

class CountTimeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var resultListener: ResultListener? = null

    private var tvHour: TextView? = null
    private var tvMin: TextView? = null
    private var tvSec: TextView? = null

    private var taskRunnale: Runnable? = null

    private val mHandler: Handler = Handler(Looper.myLooper()!!)

    private var second = 20 * 60L  //默认时间20分钟

    private var mStyle = 1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountTimeView)
        // Reads the first attribute of the CountTimeView styleable and keeps 1 when it is unset.
        mStyle = typedArray.getInt(0, mStyle)
        typedArray.recycle()
    }

    fun getCurrentSec(): Long = second

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Any value other than 1 or 2 inflates nothing, leaving the three views null, so
        // setTextTime's safe calls update nothing.
        when (mStyle) {
            1 -> {
                inflate(context, R.layout.view_count_down, this)
            }
            2 -> {
                inflate(context, R.layout.view_count_down2, this)
            }
        }
        tvHour = findViewById(R.id.tv_hour)
        tvMin = findViewById(R.id.tv_min)
        tvSec = findViewById(R.id.tv_sec)
    }

    private fun setTextTime(counttime: Long) {
        // Whole days are split off but only logged; 90061 seconds gives day 1, hours 1, minutes 1,
        // second 1, displayed as 01:01:01.
        val day = counttime / (24 * 60 * 60)
        val hours = (counttime - day * (24 * 60 * 60)) / (60 * 60)
        val minutes = (counttime - day * (24 * 60 * 60) - hours * (60 * 60)) / 60
        // This local second shadows the countdown field of the same name.
        val second = (counttime - day * (24 * 60 * 60) - hours * (60 * 60) - minutes * (60))

        tvHour?.text = if (hours < 10) {
            "0$hours"
        } else {
            "$hours"
        }
        tvMin?.text = if (minutes < 10) {
            "0$minutes"
        } else {
            "$minutes"
        }
        tvSec?.text = if (second < 10) {
            "0$second"
        } else {
            "$second"
        }

        LogUtils.logVerbose("day:${day}hours${hours}minutes${minutes}second${second}")
    }

    /**
     * 停止计时任务
     */
    fun stopTask() {
        // The handler is private to this view, so removing all its messages cancels only this
        // view's ticks.
        mHandler.removeCallbacksAndMessages(null)
        taskRunnale = null
    }

    fun start(): CountTimeView {
        stopTask()

        taskRunnale = Runnable {
            // Starting from 3, the display shows 03, 02, 01, and the next tick reaches zero, calls
            // onCountFinished once and stops reposting without redrawing.
            second--
            if (second <= 0L) { // 防止出现负数
                resultListener?.onCountFinished()
            } else {
                setTextTime(second)
                mHandler.postDelayed(taskRunnale!!, 1000)
            }
        }

        setTextTime(second)
        mHandler.postDelayed(taskRunnale!!, 1000)
        return this
    }

    fun setTotalSec(totalSec: Long): CountTimeView {
        second = totalSec
        return this
    }

    /**
     * 计时结束事件监听
     */
    interface ResultListener {
        fun onCountFinished()
    }
}

/**
 * Runs this countdown from seconds inside layout, calling onFinished at zero; with no time left the
 * layout is hidden. An earlier countdown stops first.
 */
fun CountTimeView.showIn(layout: View, seconds: Long, onFinished: () -> Unit) {
    // Stopping first keeps an earlier runnable from ticking alongside the new one.
    stopTask()
    if (seconds > 0) {
        layout.visibility = View.VISIBLE
        setTotalSec(seconds)
        // Replaces any previous listener, so only the latest onFinished is called.
        resultListener = object : CountTimeView.ResultListener {
            override fun onCountFinished() {
                onFinished()
            }
        }
        start()
    } else {
        // For zero or negative seconds, the layout is hidden, no countdown starts and onFinished
        // is never called.
        layout.visibility = View.GONE
    }
}
