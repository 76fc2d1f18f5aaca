/*
 * Describes one schedule cell: a parent id, an index, a text id, two background colours and a
 * selected flag that starts false.
 */
package cn.cyrero.payboapp.bean.other;

public class ScheduleInitBean {
    /**
     * The -1 initializer runs before the constructor body, and the only constructor always
     * replaces it with the given parentId.
     */
    public int parentId = -1;
    public int index;
    public int textId;
    public int bgSelectColor;
    public int bgNormalColor;
    public boolean isSelect;

    /**
     * The parameter order puts the normal colour before the selected colour, which is the reverse
     * of the field order. Swapping them at a call site would show the wrong colour.
     */
    public ScheduleInitBean(int parentId, int index, int textId, int bgNormalColor, int bgSelectColor) {
        this.parentId = parentId;
        this.index = index;
        this.textId = textId;
        this.bgNormalColor = bgNormalColor;
        this.bgSelectColor = bgSelectColor;
    }
}
