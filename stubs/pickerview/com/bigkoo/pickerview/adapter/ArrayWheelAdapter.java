/*
 * Stand-in for Android-PickerView / wheelview (com.bigkoo.pickerview, com.contrarywind): a small
 * replacement written for this project from the app's calls (utils/PickerHelper and its callers):
 * time and options pickers that show wheels in a dialog and hand the choice to the listener.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
