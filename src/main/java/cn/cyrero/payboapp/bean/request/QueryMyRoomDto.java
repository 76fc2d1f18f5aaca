/*
 * Paged query for the caller's own rooms, filtered by one or more status codes sent as a string
 * array.
 */
package cn.cyrero.payboapp.bean.request;

public class QueryMyRoomDto extends QueryPageDto {

    //直播间状态（0：筹备中，1：直播中，2：已下线）
    public String[] status;
}
