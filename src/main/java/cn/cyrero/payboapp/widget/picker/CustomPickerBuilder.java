/*
 * Collects the settings of one four-wheel picker into a single Options object and hands that
 * object to the CustomPicker built from it. Library settings go into the PickerOptions that the
 * picker frame reads. The fourth wheel's label and cyclic flag, the starting positions and both
 * listeners sit beside it, since PickerOptions covers only three wheels. Every setter returns the
 * builder so calls can chain, and they may come in any order before build().
 */
package cn.cyrero.payboapp.widget.picker;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Builds a {@link CustomPicker}. The setters mirror the PickerView library's OptionsPickerBuilder,
 * with four wheels where that builder has three.
 */
public class CustomPickerBuilder {

    /** Everything collected for one picker. */
    static class Options {
        /**
         * The frame reads its texts, colours, sizes, and the labels and cyclic flags of the first
         * three wheels from here; the constructor fills in its context.
         */
        final PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        String label4;
        boolean cyclic4;
        /**
         * Starting positions, zero until set. CustomPicker.setSelectOptions writes later choices
         * back into this array, so setPicker re-selects the last positions asked for.
         */
        final int[] option = new int[4];
        OnOptionsSelectListener selectListener;
        OnOptionsSelectChangeListener changeListener;
    }

    /**
     * One Options per builder: each build() passes this same object, so pickers built from one
     * builder share positions and listeners.
     */
    private final Options options = new Options();

    public CustomPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.pickerOptions.context = context;
        // May be null; the picker then reports nothing on submit.
        options.selectListener = listener;
    }

    /**
     * Told on every wheel stop, not only on submit; null means no report.
     */
    public CustomPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        options.changeListener = listener;
        return this;
    }

    public CustomPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.pickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public CustomPickerBuilder setCancelText(String textContentCancel) {
        options.pickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    public CustomPickerBuilder setSubmitText(String textContentConfirm) {
        options.pickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }

    public CustomPickerBuilder setTitleText(String textContentTitle) {
        options.pickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public CustomPickerBuilder setContentTextSize(int textSizeContent) {
        options.pickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public CustomPickerBuilder setTitleSize(int textSizeTitle) {
        options.pickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    public CustomPickerBuilder setTitleColor(int textColorTitle) {
        options.pickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public CustomPickerBuilder setSubmitColor(int textColorConfirm) {
        options.pickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public CustomPickerBuilder setCancelColor(int textColorCancel) {
        options.pickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    /** The text after the value of each wheel (null for none). */
    public CustomPickerBuilder setLabels(String label1, String label2, String label3, String label4) {
        options.pickerOptions.label1 = label1;
        options.pickerOptions.label2 = label2;
        options.pickerOptions.label3 = label3;
        options.label4 = label4;
        return this;
    }

    /** true: only the centre item shows the label. */
    public CustomPickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.pickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    /** true: a tap outside the picker closes it. */
    public CustomPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.pickerOptions.cancelable = cancelable;
        return this;
    }

    /** The picker always shows in a dialog, so this changes nothing. */
    public CustomPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public CustomPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3, boolean cyclic4) {
        options.pickerOptions.cyclic1 = cyclic1;
        options.pickerOptions.cyclic2 = cyclic2;
        options.pickerOptions.cyclic3 = cyclic3;
        options.cyclic4 = cyclic4;
        return this;
    }

    /** The position first shown on the first wheel. */
    public CustomPickerBuilder setSelectOptions(int option1) {
        // Only the first wheel's start; the other three keep what was set before, zero by default.
        options.option[0] = option1;
        return this;
    }

    /** The positions first shown on the four wheels. */
    public CustomPickerBuilder setSelectOptions(int option1, int option2, int option3, int option4) {
        options.option[0] = option1;
        options.option[1] = option2;
        options.option[2] = option3;
        options.option[3] = option4;
        return this;
    }

    /**
     * Nothing is copied, so later calls that set positions or listeners still reach a picker built
     * earlier.
     */
    public <T> CustomPicker<T> build() {
        return new CustomPicker<>(options);
    }
}
