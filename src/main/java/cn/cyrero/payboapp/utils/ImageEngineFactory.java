/*
 * Supplies PictureSelector with one shared ImageEngine whose every load goes through Glide.
 * getEngine returns the same GlideEngine instance on each call; it is created when the class
 * loads. The engine has no fields, so each call depends only on its arguments. Thumbnails use
 * fixed pixel sizes with center cropping, while full pictures load at the view's own size.
 */
package cn.cyrero.payboapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The PictureSelector image engine of the app: every picture in the picker and its preview is
 * loaded with Glide.
 */
public class ImageEngineFactory {

    private static final ImageEngine ENGINE = new GlideEngine();

    public static ImageEngine getEngine() {
        return ENGINE;
    }

    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * Preview of one picture; the callback hears when loading starts and ends.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // onShowLoading is called before the request starts, and onHideLoading is called from
            // both listener methods below. The loading indicator is therefore closed whether the
            // load fails or succeeds.
            if (callback != null) {
                callback.onShowLoading();
            }
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // Returning false lets Glide go on to notify the target as usual after a
                    // failure.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // Returning false again lets Glide still put the drawable into imageView.
                    // Returning true would leave the view unchanged.
                    return false;
                }
            }).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers are decoded as bitmaps, so a GIF shows as a still frame. They are
            // scaled to 180 by 180 pixels and center-cropped to fill the square.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            // asGif makes Glide decode the file as an animated GIF rather than a still image.
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells use a 200 by 200 pixel target, center-cropped. Unlike folder covers, this
            // load is not forced to a bitmap.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }
    }
}
