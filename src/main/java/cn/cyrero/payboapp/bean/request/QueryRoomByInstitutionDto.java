/*
 * Paged query for the rooms under one institution, narrowed by memberId to one member's rooms.
 */
package cn.cyrero.payboapp.bean.request;

public class QueryRoomByInstitutionDto extends QueryPageDto {
    public String institutionId;

    //根据机构ID 获取某一个机构成员的直播间
    public String memberId;
}
