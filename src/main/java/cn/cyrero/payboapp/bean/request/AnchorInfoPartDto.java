/*
 * Partial anchor profile sent in a request; areaCode and hourlyWageCode carry dictionary keys
 * rather than display text.
 */
package cn.cyrero.payboapp.bean.request;

public class AnchorInfoPartDto {
    public String headImgUrl;
    public String zoneName;
    public String cityName;
    public String provinceName;
    public String nickname;
    public int gender;

    //以下存为key
    public String areaCode; //地区ID
    public String hourlyWageCode; //薪资待遇ID

}
