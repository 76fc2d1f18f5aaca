/*
 * Wraps Glide calls that load URLs into ImageViews. The plain overloads differ only in the owner
 * passed to Glide.with, which ties the request to that Context, Activity or Fragment. The bitmap
 * variants load through a SimpleTarget, so the code can rescale the image or resize the view
 * before display. loadImageFit also hands the final bitmap, or a failure, to a ResultCallback.
 */
package cn.cyrero.payboapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.cyrero.payboapp.listener.ResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideImageLoader {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }

    public static void loadImage(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }

    public static void loadImage(FragmentActivity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }

    /**
     * resId is a drawable resource that Glide shows when the load fails.
     */
    public static void loadImageWithError(Context context, String url, int resId, ImageView imageView) {
        Glide.with(context).load(url).error(resId).into(imageView);
    }

    /**
     * Skips both the memory cache and the disk cache, so every call fetches the URL again.
     */
    public static void loadImageNoDiskCache(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * If width or height is zero or less, scaling is skipped and the bitmap is shown as decoded.
     * Otherwise the smaller of the two ratios scales both axes, which keeps the aspect ratio and
     * fits the image inside the box. For example, a 400x200 bitmap in a 200x200 box gives ratios
     * 0.5 and 1.0, so 0.5 is used and the result is 200x100. A box larger than the bitmap scales
     * it up.
     */
    public static void loadImageFit(Context context, String url, final ImageView imageView, final float width, final float height, final ResultCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    if (!(width > 0 && height > 0)) {
                        if (imageView != null) {
                            imageView.setImageBitmap(resource);
                        }
                        if (callback != null) {
                            callback.onSuccess(resource);
                        }
                    } else {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();
                        LogUtils.logLong("ZZZZZ", "getWidth = " + bitmapWidth + "  getHeight " + bitmapHeight);
                        float scaleWidth = width / bitmapWidth;
                        float scaleHeight = height / bitmapHeight;
                        scaleWidth = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleWidth);
                        // createBitmap with filter true applies the matrix with smoothing and
                        // returns the new scaled bitmap, which is what the view and the callback
                        // receive.
                        Bitmap bitmap2 = Bitmap.createBitmap(resource, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                        LogUtils.logLong("ZZZZZ--2  ", "getWidth = " + bitmap2.getWidth() + "  getHeight " + bitmap2.getHeight());
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap2);
                        }
                        if (callback != null) {
                            callback.onSuccess(bitmap2);
                        }
                    }
                } else {
                    // onError gets null because there is no exception to pass on.
                    if (callback != null) {
                        callback.onError(null);
                    }
                }
            }
        });
    }

    /**
     * Only the height changes, and it is computed for the full screen width, so it fits only a
     * view that is that wide. For example, a screen width of 1080 with a 500x250 bitmap gives 1080
     * * 250 / 500 = 540 pixels.
     */
    public static void loadImageAdjustHeight(final Context context, String url, final ImageView imageView) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null && imageView != null) {
                    // height that keeps the bitmap's aspect ratio at full screen width
                    double imgGlHeight = ScreenUtils.getScreenWidth() * resource.getHeight();
                    double bitmapWidth = resource.getWidth();
                    double scale = imgGlHeight * 1.0 / (bitmapWidth * 1.0);

                    // Uses the view's existing layout params, so the view must already have them,
                    // as it does once it is inflated inside a parent.
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = (int) scale;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }


}
