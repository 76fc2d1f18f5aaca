/*
 * Describes a tag group with a title, a min and max limit, and selectable items. The constructor
 * sets only title, min and max, so ext, items, code and name stay null until assigned.
 */
package cn.cyrero.payboapp.bean.other;

import java.util.List;

public class PersonalTagBean {
    public ExtBean ext;
    public List<StringKeyValueBean> items;
    public String code;
    public String name;
    public String title;
    public int max;
    public int min;

    public PersonalTagBean(String title, int min, int max) {
        this.title = title;
        this.min = min;
        this.max = max;
    }

    public static class ExtBean {
        public int max;
        public int min;
    }

    /**
     * Counts the items whose isSelect is true. A null list gives 0. For example, three items with
     * two selected give 2.
     */
    public int getSelectNum() {
        int num = 0;
        if (this.items != null) {
            for (StringKeyValueBean item : this.items) {
                if (item.isSelect) {
                    num++;
                }
            }
        }
        return num;
    }
}
