/*
 * Adds click listeners to a View that drop repeat clicks within a time window, using RxBinding's
 * click stream observed on the main thread. The time of the last handled click is kept in the
 * view's tag, which both overloads read and write.
 */
package cn.cyrero.payboapp.utils.log

import android.annotation.SuppressLint
import android.view.View

import cn.cyrero.payboapp.utils.helper.OnSingleClickListener

import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.functions.Consumer

@SuppressLint("CheckResult")
fun View.setOnSingleClickListener(timeSecond: Long = 1L, singleEvent: (View) -> Any?) {
    clicks()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit) {
                // timeSecond is in seconds, so with the default of 1 a click 800 ms after the last
                // handled one is dropped and one at 1200 ms runs.
                if (tag != null && System.currentTimeMillis() - (tag as Long) <= timeSecond * 1000) {
                    //拦截短时间多次点击
                    return
                }
                singleEvent(this@setOnSingleClickListener)
                // The stamp is taken after the handler returns, so the window counts from the end
                // of handling.
                tag = System.currentTimeMillis()
            }
        })
}

fun View.setOnSingleClickListener(singleEvent: OnSingleClickListener?, timeSecond: Long = 1L) {
    clicks()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit) {
                if (tag != null && System.currentTimeMillis() - (tag as Long) <= timeSecond * 1000) {
                    //拦截短时间多次点击
                    return
                }
                // A null listener still stamps the tag below, so clicks stay throttled.
                singleEvent?.onSingleClick(this@setOnSingleClickListener)
                tag = System.currentTimeMillis()
            }
        })
}
