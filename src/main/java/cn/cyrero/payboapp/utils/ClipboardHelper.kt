/*
 * Copies non-blank text to the system clipboard as a plain-text clip and then shows a confirmation
 * toast. Null or blank input returns early, so nothing is copied and no toast appears.
 */
package cn.cyrero.payboapp.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    /**
     * 将指定文本内容复制到系统剪贴板。
     *
     * @param context 上下文，用于访问剪贴板服务。
     * @param copyInfo 需要复制的文本内容，如果为空或空白则不执行任何操作。
     */
    fun copyToClipboard(context: Context, copyInfo: String?) {
        // 如果要复制的文本为空，则直接返回，不执行复制操作
        if (copyInfo.isNullOrBlank()) {
            return
        }
        // 通过 applicationContext 获取系统剪贴板服务
        val clipboard =
            context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个新的纯文本剪贴数据对象
        val clip = ClipData.newPlainText("Label", copyInfo)
        // 设置该数据为系统剪贴板的主剪贴项
        clipboard.setPrimaryClip(clip)
        // Reached only after the clip is set, so the toast follows an actual copy.
        ToastUtil.show(context, "复制成功")
    }
}
