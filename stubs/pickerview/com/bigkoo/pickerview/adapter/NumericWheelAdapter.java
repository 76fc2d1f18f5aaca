/*
 * Stand-in for Android-PickerView / wheelview (com.bigkoo.pickerview, com.contrarywind): a small
 * replacement written for this project from the app's calls (utils/PickerHelper and its callers):
 * time and options pickers that show wheels in a dialog and hand the choice to the listener.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/** The whole numbers minValue..maxValue. */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Integer o) {
        return o - minValue;
    }
}
