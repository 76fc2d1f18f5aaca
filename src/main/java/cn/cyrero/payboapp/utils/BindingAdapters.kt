@file:JvmName("BindingAdapters")

package cn.cyrero.payboapp.utils

import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import cn.cyrero.payboapp.utils.log.ImageLoader
import cn.cyrero.payboapp.utils.log.toHtml

/**
 * 绑定 text 属性，用于处理 HTML 和普通文本。
 * 如果文本内容与控件当前内容相同，则不执行操作。
 *
 * @param view 要绑定的 TextView。
 * @param text 要设置的文本内容，可以是普通文本或 HTML 字符串。
 */
@BindingAdapter("android:text")
fun bindText(view: TextView, text: CharSequence?) {
    val oldText: CharSequence = view.text
    // A null text with an already empty view counts as no change.
    if (text === oldText || (text == null && oldText.isEmpty())) {
        return
    }
    // Spanned text relies on its own equals, so span changes count as differences.
    if (text is Spanned) {
        if (text == oldText) {
            return  // No change in the CharSequence
        }
    } else if (!isTextDifferent(text, oldText)) {
        return  // No content changes.
    }
    // A null text never reaches here with an empty view; with a non-empty view it leaves the
    // current text in place.
    text?.let {
        //判断是否为HTML
        if (it.contains("<") && it.contains(">")) {
            // Any text holding both '<' and '>' is parsed as HTML, even plain text like "a < b >
            // c".
            view.text = it.toString().toHtml()
        } else { // apply new text
            view.text = it
        }
    }
}

/**
 * 辅助函数，用于比较两个 CharSequence 是否存在差异。
 *
 * @param newText 新的 CharSequence。
 * @param oldText 旧的 CharSequence。
 * @return 如果文本内容不同，则返回 true；否则返回 false。
 */
private fun isTextDifferent(newText: CharSequence?, oldText: CharSequence?): Boolean {
    if ((newText == null) != (oldText == null)) {
        return true // one is null while the other is not
    } else if (newText == null) {
        return false // both are null
    }
    val length = newText.length
    // Same length but one differing char still returns true, e.g. "abc" vs "abd".
    if (length != oldText!!.length) {
        return true // lengths are different hence text has changed
    }

    // CharSequence does not override equals, so compare char by char.
    for (i in 0 until length) {
        if (newText[i] != oldText[i]) {
            return true // char sequence have different characters
        }
    }
    return false
}

/**
 * 当这些属性中的任何一个发生变化时，自动为 ImageView 加载图片。
 * 它根据不同的属性组合调用 ImageLoader 中相应的加载方法。
 *
 * @param view 要加载图片的 ImageView。
 * @param imageUrl 图片的来源，可以是 URL、URI 或其他支持的数据类型。
 * @param isCircle 是否加载为圆形图片。
 * @param isRec 是否加载为带圆角的图片。
 * @param angle 如果 isRec 为 true，则此值表示圆角的半径。
 */
@BindingAdapter(
    value = ["imageUrl", "isCircle", "isRec", "angle"], requireAll = false
)
fun bindImage(
    view: ImageView,
    imageUrl: Any?,
    isCircle: Boolean = false,
    isRec: Boolean = false,
    angle: Float = 0f,
) {
    // isCircle wins over isRec; angle only matters when isRec is true and isCircle is false.
    if (isCircle) {
        ImageLoader.loadCircleImage(view.context, imageUrl, view)
    } else if (isRec) {
        ImageLoader.loadRoundedImage(view.context, imageUrl, view, angle)
    } else {
        ImageLoader.loadImageWithTransform(view.context, imageUrl, view)
    }
}

/** Name used by the generated bindings for {@link bindText}. */
fun setText(view: TextView, text: CharSequence?) = bindText(view, text)

/** Name used by the generated bindings for {@link bindImage}. */
fun loadImage(view: ImageView, imageUrl: Any?, isCircle: Boolean, isRec: Boolean, angle: Float) =
    bindImage(view, imageUrl, isCircle, isRec, angle)
