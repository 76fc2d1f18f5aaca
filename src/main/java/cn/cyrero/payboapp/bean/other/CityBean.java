/*
 * Holds one named place for a picker. getPickerViewText returns name, so the picker shows the same
 * text as getName. Each instance can hold its own areaList of nested places, which builds a tree
 * of places.
 */
package cn.cyrero.payboapp.bean.other;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityBean implements IPickerViewData {
    public String name;
    public int id;
    public String code;
    /**
     * Left null by every constructor, so callers must null-check it before walking the nested
     * level.
     */
    public List<CityBean> areaList;

    public CityBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CityBean(String name) {
        this.name = name;
    }

    public CityBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public CityBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
