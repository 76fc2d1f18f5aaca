package cn.cyrero.payboapp.bean.other;

/**
 * Coordinates are stored as given; nothing checks their range or converts them.
 */
public class MapAddressBean {
    public double gcj02Lat;
    public double gcj02Lng;
    public String detailAddress;
    public String pageTitle;

    public MapAddressBean(double gcj02Lat, double gcj02Lng, String detailAddress, String pageTitle) {
        this.gcj02Lat = gcj02Lat;
        this.gcj02Lng = gcj02Lng;
        this.detailAddress = detailAddress;
        this.pageTitle = pageTitle;
    }
}
