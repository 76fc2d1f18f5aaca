package cn.cyrero.payboapp.utils.log

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.DrawableRes

import cn.cyrero.payboapp.api.ApiUrls

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageLoader{

    /**
     * 使用 Glide 加载图片，可设置占位图和图片变换。
     *
     * @param context 上下文。
     * @param imageUrl 图片的来源，可以是 URL、URI 或其他支持的数据类型。
     * @param imageView 图片加载到的目标 ImageView，可为空。
     * @param imageError 图片加载失败时显示的资源 ID，默认为 0。
     * @param imagePlaceholder 图片请求加载时显示的默认资源 ID，默认为 0。
     * @param multiTransformation 图片变换效果，例如 CenterCrop、CircleCrop 等。
     */
    @SuppressLint("CheckResult")
    fun loadImageWithTransform(
        context: Context,
        imageUrl: Any?,
        imageView: ImageView?,
        @DrawableRes imageError: Int? = 0,
        @DrawableRes imagePlaceholder: Int? = 0,
        multiTransformation: MultiTransformation<Bitmap>? = null,
    ) {
        // 如果 ImageView 为空，直接返回
        if (imageView == null) {
            // A null target is silently ignored; no request is started.
            return
        }

        // 创建 Glide 请求选项
        val requestOptions = RequestOptions()

        // 应用图片变换效果
        if (multiTransformation != null) {
            requestOptions.transform(multiTransformation)
        }

        // 设置加载失败时显示的资源
        if (imageError != null) {
            // The error drawable is shown only when the request fails.
            requestOptions.error(imageError)
        }

        // 设置图片请求加载时的默认资源
        if (imagePlaceholder != null) {
            requestOptions.placeholder(imagePlaceholder)
        }

        // 构建图片源，如果 imageUrl 是非空白字符串且不包含 http 或 https，则通过 ApiUrls 转换
        val resolvedImageUrl = resolveImageSource(imageUrl)

        // 使用 Glide 加载图片并应用请求选项
        Glide.with(context)
            .load(resolvedImageUrl)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * 判断图片来源，如果是不包含 http/https 的非空白字符串，则交给 ApiUrls 转换。
     */
    private fun resolveImageSource(imageUrl: Any?): Any? {
        // Only non-blank strings without "http" are rewritten through ApiUrls; blank strings,
        // URLs, URIs, resource ids and null pass through unchanged.
        if (imageUrl is String && imageUrl.isNotBlank() && !imageUrl.contains("http") && !imageUrl.contains("https")) {
            return ApiUrls.resolveOssUrlWithStyle(imageUrl, 150)
        }
        return imageUrl
    }

    /**
     * 使用 Glide 加载圆形图片。
     *
     * @param context 上下文。
     * @param imageUrl 图片的来源。
     * @param imageView 图片加载到的目标 ImageView，可为空。
     * @param imagePlaceholder 图片请求加载时显示的默认资源 ID，默认为 0。
     * @param imageError 图片加载失败时显示的资源 ID，默认为 0。
     */
    @SuppressLint("CheckResult")
    fun loadCircleImage(
        context: Context, imageUrl: Any?, imageView: ImageView?,
        @DrawableRes imagePlaceholder: Int? = 0,
        @DrawableRes imageError: Int? = 0,
    ) {
        // 如果 ImageView 为空，直接返回
        if (imageView == null) {
            return
        }

        // 配置圆形裁剪和磁盘缓存策略
        val requestOptions: RequestOptions = RequestOptions.circleCropTransform()
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        // The placeholder shows while loading; the error drawable shows when the request
        // fails.
        if (imagePlaceholder != null) {
            requestOptions.placeholder(imagePlaceholder)
        }
        if (imageError != null) {
            requestOptions.error(imageError)
        }

        // 构建图片源，并使用请求选项加载图片到 ImageView
        val resolvedImageUrl = resolveImageSource(imageUrl)

        Glide.with(context)
            .load(resolvedImageUrl)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * 使用 Glide 加载带圆角的图片。
     *
     * @param context 上下文。
     * @param imageUrl 图片的来源。
     * @param imageView 图片加载到的目标 ImageView，可为空。
     * @param angle 圆角的半径（dp）。
     * @param imagePlaceholder 图片请求加载时显示的默认资源 ID，默认为 0。
     * @param imageError 图片加载失败时显示的资源 ID，默认为 0。
     */
    @SuppressLint("CheckResult")
    fun loadRoundedImage(
        context: Context,
        imageUrl: Any?,
        imageView: ImageView?,
        angle: Float,
        @DrawableRes imagePlaceholder: Int? = 0,
        @DrawableRes imageError: Int? = 0,
    ) {
        // 如果 ImageView 为空，直接返回
        if (imageView == null) {
            return
        }

        // 使用 DP 转 PX 的工具方法获取圆角的像素值，并创建圆角变换选项
        val requestOptions: RequestOptions = RequestOptions.bitmapTransform(
            RoundedCorners(DisplayUtils.dpToPx(angle).toInt())
        )
        // The placeholder shows while loading; the error drawable shows when the request
        // fails.
        if (imagePlaceholder != null) {
            requestOptions.placeholder(imagePlaceholder)
        }
        if (imageError != null) {
            requestOptions.error(imageError)
        }

        // 构建图片源，并使用请求选项加载图片到 ImageView
        val resolvedImageUrl = resolveImageSource(imageUrl)

        Glide.with(context)
            .load(resolvedImageUrl)
            .apply(requestOptions)
            .into(imageView)
    }
}
