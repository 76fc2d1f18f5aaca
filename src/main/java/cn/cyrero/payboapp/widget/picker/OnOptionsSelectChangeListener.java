package cn.cyrero.payboapp.widget.picker;

/** Told the four positions of a {@link CustomPicker} whenever a wheel stops on a new item. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3, int options4);
}
