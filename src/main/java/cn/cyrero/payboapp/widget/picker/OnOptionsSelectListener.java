package cn.cyrero.payboapp.widget.picker;

/** Told the four positions chosen when the user confirms a {@link CustomPicker}. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, int options4);
}
