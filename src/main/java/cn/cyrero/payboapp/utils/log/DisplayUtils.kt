package cn.cyrero.payboapp.utils.log

import android.content.res.Resources
import android.util.TypedValue

import java.math.BigDecimal

object DisplayUtils {
/**
 * 对浮点数进行四舍五入。
 *
 * @param value 需要处理的浮点数。
 * @param scale 保留的小数位数（精度）。
 * @return 四舍五入后的浮点数。
 */
fun roundToScale(value: Float, scale: Int): Float {
    // HALF_UP rounds ties away from zero: 1.25f at scale 1 gives 1.3, -1.25f gives -1.3.
    return BigDecimal(value.toDouble()).setScale(scale, BigDecimal.ROUND_HALF_UP).toFloat()
}

/**
 * 将 dp (密度无关像素) 转换为 px (像素)。
 *
 * @param dp 要转换的 dp 值。
 * @return 转换后的 px 值。
 */
fun dpToPx(dp: Float): Float {
    // Uses the system display metrics, not an Activity's; at density 3.0, 8dp gives 24px.
    val resources: Resources = Resources.getSystem()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}
}
