/*
 * Small TextView helpers: one switches between the default bold and normal typefaces, and one
 * shows text only when a separate check string is non-blank.
 */
package cn.cyrero.payboapp.utils.log

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

fun TextView.setBold(isBold: Boolean) {
    if (isBold) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    } else {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}

fun TextView.setNotBlankText(judgeContent: String, content: String) {
    if (judgeContent.isNotBlank()) {
        text = content
        visibility = View.VISIBLE
    } else {
        // A blank check hides the view and leaves its previous text unchanged.
        visibility = View.GONE
    }
}

object TextViewUtils {
    fun setBold(textView: TextView, isBold: Boolean) = textView.setBold(isBold)
}
