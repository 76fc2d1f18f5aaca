/*
 * Describes one list row: an int type, int ids for an image and a text, a value string and display
 * flags. The constructor does not set hideRightImg, so it starts false.
 */
package cn.cyrero.payboapp.bean.other;

public class MyItemBean {
    public int type;
    public int imgId;
    public int strId;
    public String value;
    public boolean showBottomLine;
    public boolean hideRightImg;

    public MyItemBean(int type, int imgId, int strId, String value, boolean showBottomLine) {
        this.type = type;
        this.imgId = imgId;
        this.strId = strId;
        this.value = value;
        this.showBottomLine = showBottomLine;
    }
}
