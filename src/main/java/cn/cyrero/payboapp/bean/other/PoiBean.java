/*
 * Holds one point of interest: coordinates, distance, name, administrative names with a zone code,
 * and an address snippet. The two string methods join the non-empty text parts with single spaces.
 * LiveRoomAddressBean.DataBean copies these fields and poiDetailString into its own address
 * fields.
 */
package cn.cyrero.payboapp.bean.other;

import android.text.TextUtils;

public class PoiBean {
    /**纬度*/
    public double latitude;
    /**经度*/
    public double longitude;
    /**距离*/
    public int distance;
    /**POI名称*/
    public String title;
    /**行政区划*/
    public String provinceName;
    public String cityName;
    public String zoneName;
    /**
     * Copied into DataBean.areaCode when a DataBean is built from this POI.
     */
    public String zoneCode;
    /**详细地址*/
    public String snippet;
    /**是否选中*/
    public boolean isSelect;

    /**
     * Stores every field as given, but isSelect stays false.
     */
    public PoiBean(double latitude, double longitude, int distance, String title, String provinceName, String cityName, String zoneName, String zoneCode, String snippet) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.title = title;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.zoneName = zoneName;
        this.zoneCode = zoneCode;
        this.snippet = snippet;
    }

    /**
     * Leaves every field at its default: zero coordinates and distance, null strings and false.
     */
    public PoiBean() {
    }

    /**
     * Puts snippet first, then title, with no trailing space when title is present. For example,
     * snippet "Road 5" and title "Mall" give "Road 5 Mall". An empty title gives "Road 5 ".
     */
    public String poiDetailString() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.snippet)) {
            sb.append(this.snippet);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(this.title)) {
            sb.append(this.title);
        }
        return sb.toString();
    }

    /**
     * Adds the province, city and zone names in front of the poiDetailString parts. For example,
     * "P C Z Road 5 Mall". It ends in a space only when title is empty.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.provinceName)) {
            sb.append(this.provinceName);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(this.cityName)) {
            sb.append(this.cityName);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(this.zoneName)) {
            sb.append(this.zoneName);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(this.snippet)) {
            sb.append(this.snippet);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(this.title)) {
            sb.append(this.title);
        }
        return sb.toString();
    }
}
