/*
 * Shrinks a bitmap by scaling it down in repeated steps until its in-memory allocation, not its
 * encoded file size, fits under a kilobyte limit. The size is measured with whichever Bitmap API
 * the running Android version offers. Bitmaps can also be encoded into JPEG bytes.
 */
package cn.cyrero.payboapp.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    // 图片按比例大小压缩

    /**
     * 通过压缩图片的大小压缩bitmap
     *
     * @param bitmap      bitmap
     * @param reqMaxKb 最大Kb
     * @return bitmap
     */
    public static Bitmap compressToSize(Bitmap bitmap, int reqMaxKb) {
        if (bitmap == null) {
            return null;
        }
        // isEnough stays true until the first scaled copy is made; it tells the loop which bitmap
        // to measure and the return which one to hand back.
        boolean isEnough=true;
        Bitmap resultBitmap=null;
        float ratio = 1f;
        int bitmapSize = getBitmapSize2(bitmap);
        Log.i("compressImage", "压缩前 图片的大小 getBitmapSize(bm) = " + bitmapSize * 1.0 / 1024 + "kb" + " 宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());
        // 缩放比
        while ((isEnough?getBitmapSize2(bitmap):getBitmapSize2(resultBitmap)) / 1024 > reqMaxKb) {
            // 循环判断如果压缩后图片是否大于reqMaxKb,大于继续压缩
            if (Math.round(bitmap.getWidth() * (ratio - 0.05f)) < 1 || Math.round(bitmap.getHeight() * (ratio - 0.05f)) < 1) {
                // Stops when another 5% step would round the width or height below one pixel,
                // keeping the last scaled copy, or the original if none was made.
                break;
            }
            // Each pass scales the original by the reduced ratio, not the previous copy, for
            // example 1.0, then 0.95, then 0.90. A 1000x800 ARGB_8888 bitmap uses 3,200,000 bytes,
            // which is 3125 KB by integer division. With a 1000 KB limit, ratio 0.60 (600x480)
            // still gives 1125 KB. At about 0.55 (550x440) it drops to 945 KB and the loop ends.
            ratio=ratio-0.05f;
            isEnough=false;
            Matrix matrix = new Matrix();
            matrix.setScale(ratio, ratio);
            resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            int size2 = getBitmapSize2(resultBitmap);
            Log.i("compressImage", "压缩后图片的大小" + size2 * 1.0 / 1024 + "kb" + " 宽度为" + resultBitmap.getWidth() + "高度为" + resultBitmap.getHeight());
        }
        // A bitmap already under the limit is returned unchanged, as the same object.
        return isEnough?bitmap:resultBitmap;
    }


    /**
     * 获取bitmap的大小
     * @param bitmap bitmap
     * @return byte size
     */
    public static int getBitmapSize2(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        // From API 19 the allocation count is used, which can exceed the pixel byte count when the
        // bitmap's memory is reused. Before API 12 the size is computed as bytes per row times
        // height.
        if (Build.VERSION.SDK_INT >= 19) { // API 19
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= 12) { // API 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * 转换图片成byte[]
     * @param bitmap 文件
     * @return byte[]
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        return toJpegBytes(bitmap, false);
    }

    /**
     * 转换图片成JpegByte[]
     * @param bitmap 文件
     * @param isRecycle 回收
     * @return byte[]
     */
    public static byte[] toJpegBytes(Bitmap bitmap, boolean isRecycle) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 yields the largest JPEG for the image, and any alpha channel is lost, since
        // JPEG has none.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] datas = out.toByteArray();
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When isRecycle is true the bitmap is recycled only after encoding, and the caller must
        // not draw or read it afterwards.
        if (isRecycle) {
            bitmap.recycle();
        }
        return datas;
    }
}
