/*
 * Paging and location parameters shared by the room and comment queries that extend this class.
 */
package cn.cyrero.payboapp.bean.request;

public class QueryPageDto {

    public int pageIndex;
    public int pageSize;

    public double gcj02Lng; //经度
    public double gcj02Lat; //纬度
}
