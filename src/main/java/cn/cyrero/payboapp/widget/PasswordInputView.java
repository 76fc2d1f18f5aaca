package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A verification-code field drawn as a row of boxes, one character in each. The number of boxes is
 * the layout's {@code android:maxLength} (6 when the layout gives none). Every change of the text
 * is reported to the listener, and when the last box is filled it gets the whole code.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_LENGTH = 6;

    /** Told about typing in the field. */
    public interface InputListener {
        /** All boxes are filled; the code is the whole text. */
        void onInputComplete(String code);

        /** The text changed (typed, deleted or cleared). */
        void onTextChange();
    }

    private final int boxCount;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private InputListener inputListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int length = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_LENGTH) : DEFAULT_LENGTH;
        boxCount = length > 0 ? length : DEFAULT_LENGTH;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(boxCount)});
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);

        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        textPaint.setColor(0xFF1A1A1A);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (inputListener == null) {
                    return;
                }
                inputListener.onTextChange();
                if (s.length() == boxCount) {
                    inputListener.onInputComplete(s.toString());
                }
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always sits after the last character: boxes fill from left to right.
        CharSequence text = getText();
        int end = text == null ? 0 : text.length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes replace the plain text drawing.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = dp(10);
        float size = Math.min(height, (width - gap * (boxCount - 1)) / boxCount);
        float used = size * boxCount + gap * (boxCount - 1);
        float left = getPaddingLeft() + (width - used) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top + size / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < boxCount; i++) {
            float x = left + i * (size + gap);
            box.set(x, top, x + size, top + size);
            // The box waiting for the next character is highlighted.
            boxPaint.setColor(i == length && isFocused() ? 0xFF333333 : 0xFFDDDDDD);
            canvas.drawRoundRect(box, dp(4), dp(4), boxPaint);
            if (i < length) {
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }
}
