/*
 * Stand-in for Android-PickerView / wheelview (com.bigkoo.pickerview, com.contrarywind): a small
 * replacement written for this project from the app's calls (utils/PickerHelper and its callers):
 * time and options pickers that show wheels in a dialog and hand the choice to the listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three wheels of options. setPicker links them (the second list depends on the first
 * choice, the third on the first two); setNPicker keeps them independent. A wheel with no list is
 * hidden. Submit hands the three positions to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private boolean linkage;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        LinearLayout row = new LinearLayout(context);
        row.setId(idOf(context, "optionspicker"));
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The wheels are built in code and get no view ids, so findViewById reaches only the row
        // and the top-bar views here. This differs from the library, which inflates a layout in
        // which each wheel carries an id of its own.
        wv1 = addWheel(row);
        wv2 = addWheel(row);
        wv3 = addWheel(row);
        wv1.setLabel(pickerOptions.label1);
        wv2.setLabel(pickerOptions.label2);
        wv3.setLabel(pickerOptions.label3);
        wv1.setCyclic(pickerOptions.cyclic1);
        wv2.setCyclic(pickerOptions.cyclic2);
        wv3.setCyclic(pickerOptions.cyclic3);
        wv1.setOnItemSelectedListener(index -> {
            if (linkage) {
                refreshWheel2(wv2.getCurrentItem());
                refreshWheel3(wv3.getCurrentItem());
            }
            notifyChanged();
        });
        wv2.setOnItemSelectedListener(index -> {
            if (linkage) {
                refreshWheel3(wv3.getCurrentItem());
            }
            notifyChanged();
        });
        wv3.setOnItemSelectedListener(index -> notifyChanged());
        buildContent(row, v -> {
            returnData();
            dismiss();
        });
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem());
        }
    }

    private void refreshWheel2(int wanted) {
        if (options2Items == null) {
            return;
        }
        int i1 = wv1.getCurrentItem();
        List<T> list = i1 < options2Items.size() && options2Items.get(i1) != null ? options2Items.get(i1) : new ArrayList<>();
        wv2.setAdapter(new ArrayWheelAdapter<>(list));
        wv2.setCurrentItem(wanted);
    }

    private void refreshWheel3(int wanted) {
        if (options3Items == null) {
            return;
        }
        int i1 = wv1.getCurrentItem();
        int i2 = wv2.getCurrentItem();
        List<T> list = new ArrayList<>();
        if (i1 < options3Items.size() && options3Items.get(i1) != null) {
            List<List<T>> level = options3Items.get(i1);
            if (i2 < level.size() && level.get(i2) != null) {
                list = level.get(i2);
            }
        }
        wv3.setAdapter(new ArrayWheelAdapter<>(list));
        wv3.setCurrentItem(wanted);
    }

    /** Linked options: options2Items.get(i) belongs to option i of the first wheel, and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linkage = true;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wv1.setAdapter(new ArrayWheelAdapter<>(options1Items == null ? new ArrayList<>() : options1Items));
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        reSetCurrentItems();
    }

    /** Independent options, one list per wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkage = false;
        this.options2Items = null;
        this.options3Items = null;
        wv1.setAdapter(new ArrayWheelAdapter<>(options1Items == null ? new ArrayList<>() : options1Items));
        if (options2Items != null) {
            wv2.setAdapter(new ArrayWheelAdapter<>(options2Items));
        }
        if (options3Items != null) {
            wv3.setAdapter(new ArrayWheelAdapter<>(options3Items));
        }
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        reSetCurrentItems();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        reSetCurrentItems();
    }

    private void reSetCurrentItems() {
        wv1.setCurrentItem(mPickerOptions.option1);
        if (linkage) {
            refreshWheel2(mPickerOptions.option2);
            refreshWheel3(mPickerOptions.option3);
        } else {
            wv2.setCurrentItem(mPickerOptions.option2);
            wv3.setCurrentItem(mPickerOptions.option3);
        }
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem(), clickView);
        }
    }
}
