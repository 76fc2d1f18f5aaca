package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.utils.DensityUtils;

/**
 * One row of a form: the title on the left, the value on the right and an arrow after it. The
 * layout gives the title in {@code android:text} and the value's hint in {@code android:hint}.
 * <p>
 * A row starts as a display row: its value cannot be typed into and a tap anywhere on it goes to
 * the row's own click listener. Setting a click listener marks it as a choice row and shows the
 * arrow (unless {@link #setImvIndicatorVisible} decided otherwise). Giving the value an input limit
 * ({@link #setMaxLength}, {@link #setInputType}) or {@link #setEtValueEditable}(true) turns it into
 * an input row the user types into.
 */
public class FormNormal extends LinearLayout {

    /** The kinds of input a row's value accepts. */
    public enum FormNormalTypeEnum {
        TYPE_CLASS_NUMBER(InputType.TYPE_CLASS_NUMBER);

        final int inputType;

        FormNormalTypeEnum(int inputType) {
            this.inputType = inputType;
        }
    }

    private final TextView tvTitle;
    private final EditText etValue;
    private final ImageView imvIndicator;
    /** Set once a page has said whether the arrow shows; a click listener no longer decides it. */
    private boolean indicatorDecided;
    private boolean valueEditable;

    public FormNormal(Context context) {
        this(context, null);
    }

    public FormNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padH = DensityUtils.dpToPx(getContext(), 15);
        setPadding(padH, DensityUtils.dpToPx(getContext(), 12), padH, DensityUtils.dpToPx(getContext(), 12));
        setMinimumHeight(DensityUtils.dpToPx(getContext(), 52));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        LayoutInflater.from(context).inflate(R.layout.widget_form_normal, this, true);
        tvTitle = findViewById(R.id.widget_tv_form_title);
        etValue = findViewById(R.id.widget_et_form_value);
        imvIndicator = findViewById(R.id.widget_imv_form_indicator);

        if (attrs != null) {
            // Sorted attribute ids, as obtainStyledAttributes requires.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            CharSequence title = a.getText(0);
            CharSequence hint = a.getText(1);
            a.recycle();
            tvTitle.setText(title);
            etValue.setHint(hint);
        }
        setEtValueEditable(false);
    }

    /** A row whose value is not typed into takes every touch itself, so a tap on the value clicks the row. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !valueEditable || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        if (!indicatorDecided) {
            imvIndicator.setVisibility(l != null ? VISIBLE : GONE);
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public EditText getEtValue() {
        return etValue;
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** The value as shown, "" when empty (the hint is not a value). */
    public String getText() {
        return etValue.getText().toString();
    }

    public void setText(CharSequence text) {
        etValue.setText(text);
    }

    public void setHint(String hint) {
        etValue.setHint(hint);
    }

    /** Limits the value to maxLength characters; the row becomes an input row. */
    public void setMaxLength(int maxLength) {
        etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setEtValueEditable(true);
    }

    /** The keyboard and characters the value accepts; the row becomes an input row. */
    public void setInputType(FormNormalTypeEnum type) {
        etValue.setInputType(type.inputType);
        setEtValueEditable(true);
    }

    /**
     * An editable value takes focus and typing; a locked one is display only, and taps on it reach
     * the row.
     */
    public void setEtValueEditable(boolean editable) {
        valueEditable = editable;
        etValue.setFocusable(editable);
        etValue.setFocusableInTouchMode(editable);
        etValue.setClickable(editable);
        etValue.setLongClickable(editable);
        etValue.setCursorVisible(editable);
        if (!editable) {
            etValue.clearFocus();
        }
    }

    public void addTextWatcher(TextWatcher watcher) {
        etValue.addTextChangedListener(watcher);
    }

    /** @param colorRes a colour resource id, e.g. R.color.color_999 */
    public void setTextColor(int colorRes) {
        etValue.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** The picture after the value (null removes it). */
    public void setTextDrawable(Drawable drawable) {
        etValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /** The picture after the value, from a drawable resource. */
    public void setTextDrawableRight(int drawableRes) {
        setTextDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public void setImvIndicatorVisible(boolean visible) {
        indicatorDecided = true;
        imvIndicator.setVisibility(visible ? VISIBLE : GONE);
    }
}
