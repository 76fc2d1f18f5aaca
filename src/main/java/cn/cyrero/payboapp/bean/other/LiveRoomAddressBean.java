/*
 * Carries a list of address records in a result wrapper. Each DataBean is built from raw parts or
 * from a PoiBean plus a typed detail address. Its string methods join the non-empty parts with
 * single spaces, in different selections: region only, street only, region with street, or
 * everything.
 */
package cn.cyrero.payboapp.bean.other;

import android.text.TextUtils;

import cn.cyrero.payboapp.bean.result.BaseResultBean;

import java.util.List;

public class LiveRoomAddressBean extends BaseResultBean {

    /**
     * Not set here; it stays null until something assigns it, so readers must null-check it.
     */
    public List<DataBean> data;

    public static class DataBean {
        public String roomId;
        /**
         * The gcj02 prefix names the GCJ-02 coordinate system, so these values are not plain
         * WGS-84 degrees.
         */
        public double gcj02Lat;
        public double gcj02Lng;
        public String provinceName;
        public String cityName;
        public String zoneName;
        public String areaCode;
        public String gcj02Address;
        public String detailAddress;
        /**是否选中*/
        public boolean isSelect;

        /**
         * Neither constructor sets roomId, so it stays null and isSelect stays false.
         */
        public DataBean(double gcj02Lat, double gcj02Lng, String provinceName, String cityName, String zoneName, String areaCode, String gcj02Address, String detailAddress) {
            this.gcj02Lat = gcj02Lat;
            this.gcj02Lng = gcj02Lng;
            this.provinceName = provinceName;
            this.cityName = cityName;
            this.zoneName = zoneName;
            this.areaCode = areaCode;
            this.gcj02Address = gcj02Address;
            this.detailAddress = detailAddress;
        }

        /**
         * Throws NullPointerException if poiBean is null. zoneCode is copied into areaCode.
         */
        public DataBean(PoiBean poiBean, String detailAddress) {
            this.gcj02Lat = poiBean.latitude;
            this.gcj02Lng = poiBean.longitude;
            this.provinceName = poiBean.provinceName;
            this.cityName = poiBean.cityName;
            this.zoneName = poiBean.zoneName;
            this.areaCode = poiBean.zoneCode;
            // Stores the POI's snippet plus title, for example "Road 5 Mall", so later strings
            // repeat that text.
            this.gcj02Address = poiBean.poiDetailString();
            this.detailAddress = detailAddress;
        }

        /**
         * Each part is followed by a space, so the result keeps a trailing space. For example,
         * province "A", an empty city and zone "C" give "A C ". If all three are empty, it returns
         * "".
         */
        public String titleToString() {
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
            return sb.toString();
        }

        /**
         * The space is added only after gcj02Address. With address "X" and an empty detail, it
         * returns "X " with a trailing space. With only a detail "Y", it returns "Y".
         */
        public String addressString() {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(this.gcj02Address)) {
                sb.append(this.gcj02Address);
                sb.append(" ");
            }
            if (!TextUtils.isEmpty(this.detailAddress)) {
                sb.append(this.detailAddress);
            }
            return sb.toString();
        }

        /**
         * Like titleToString but with gcj02Address appended last and no space after it. With
         * province "A", city "B" and zone "C" but an empty address, it returns "A B C ".
         */
        public String poiDetailString() {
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
            if (!TextUtils.isEmpty(this.gcj02Address)) {
                sb.append(this.gcj02Address);
            }
            return sb.toString();
        }

        /**
         * Joins all five parts in order: province, city, zone, gcj02Address, detailAddress. The
         * result ends in a space only when detailAddress is empty and an earlier part is not.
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
            if (!TextUtils.isEmpty(this.gcj02Address)) {
                sb.append(this.gcj02Address);
                sb.append(" ");
            }
            if (!TextUtils.isEmpty(this.detailAddress)) {
                sb.append(this.detailAddress);
            }
            return sb.toString();
        }
    }
}
