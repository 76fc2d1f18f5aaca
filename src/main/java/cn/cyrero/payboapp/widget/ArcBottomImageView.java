/*
 * Gives an image a curved bottom edge. Each draw renders the view into an offscreen bitmap, paints
 * a path over it in DST_OUT mode to erase the two bottom corners outside the curve, and copies the
 * result to the real canvas. The arc geometry comes from half the view width and the screen height
 * and is computed in onSizeChanged. draw therefore depends on onSizeChanged having run first,
 * because that is where arcBounds is set.
 */
package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 底部带弧度的图片
 */
public class ArcBottomImageView extends AppCompatImageView {

    private RectF arcBounds; // 弧形的矩形区域
    private float arcOffset; // 弧形的高度
    private float startAngle; // 弧形的开始角度，根据三角函数和屏幕的宽高计算出来
    private float sweepAngle; // 弧形扫过的角度
    private double angle = -1.0;
    private Path arcPath; // 弧形区域
    private Paint arcPaint;
    private Paint bitmapPaint;
    private float halfWidth;
    private float screenHeight;

    public ArcBottomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public ArcBottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcBottomImageView(Context context) {
        super(context);
        init();
    }

    /**
     * The path runs along the bottom edge, up the right side by arcOffset, then along the arc from
     * lower right to lower left, whose 90-degree point is the bounds' bottom centre. Closing it at
     * the bottom-left corner encloses the corner regions beneath the curve.
     */
    private void drawArcClip(Canvas canvas) {
        arcPath = new Path();
        arcPath.moveTo(0, getHeight());
        arcPath.lineTo(getWidth(), getHeight());
        arcPath.lineTo(getWidth(), getHeight() - arcOffset);
        // 绘制弧形
        arcPath.arcTo(arcBounds, startAngle, sweepAngle);
        arcPath.close();
        canvas.drawPath(arcPath, arcPaint);

    }

    private void init() {
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        //获取屏幕高度
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;

        this.arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        // setXfermode是为了去除公共的相交的区域。
        arcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing into a private buffer means DST_OUT erases only this view's own pixels, not what
        // lies behind it. The buffer is recycled once it has been copied.
        Bitmap buffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bufferCanvas = new Canvas(buffer);
        super.draw(bufferCanvas);
        drawArcClip(bufferCanvas);
        canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
        buffer.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example with integer division: width 1080 on a 2340-pixel screen gives halfWidth 540 and
        // asin(0.2308) ≈ 13.34°, so startAngle ≈ 76.66°, sweepAngle ≈ 26.68° and arcOffset ≈ 2340
        // × (1 − 0.973) ≈ 63 px. The min clamp keeps asin's argument at most 1, so very wide views
        // do not get NaN.
        this.halfWidth = getWidth() / 2;
        // 弧形所对应圆心角的一半（弧度），利用反三角函数求出。
        this.angle = Math.asin(Math.min(1.0, halfWidth / screenHeight));
        // 弧度转换为角度
        float angle2 = (float) Math.toDegrees(angle);
        // 求出弧形的开始角度
        startAngle = 90 - angle2;
        // 求出弧形扫过的角度
        sweepAngle = angle2 * 2;
        // 求出弧形本身的高度。
        arcOffset = (float) (screenHeight - screenHeight * Math.cos(angle));
        // 绘制弧形所用的矩形区域。
        arcBounds = new RectF(halfWidth - screenHeight - (float) (Math.hypot(halfWidth, screenHeight) - screenHeight),
                getHeight() - 2 * screenHeight - (float) (Math.hypot(halfWidth, screenHeight) - screenHeight),
                halfWidth + screenHeight + (float) (Math.hypot(halfWidth, screenHeight) - screenHeight), getHeight());
    }
}
