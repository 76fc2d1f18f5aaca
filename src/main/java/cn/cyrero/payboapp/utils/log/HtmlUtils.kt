/*
 * Converts a string of HTML markup into styled Spanned text for display.
 */
package cn.cyrero.payboapp.utils.log

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.toHtml(): Spanned {
    // The flag-taking fromHtml overload exists only from API 24.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // FROM_HTML_MODE_LEGACY 兼容处理样式
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY,null,null)
    } else {
        Html.fromHtml(this)// 低版本用兼容方法
    }
}
