package cn.cyrero.payboapp.bean.request;

/**
 * commentBizType and targetBizType number the same kinds differently. A live room is 2 in one and
 * 4 in the other.
 */
public class QueryCommentParam extends QueryPageDto {

    //必传，评论类型 ： 0：默认 1:求职 2:直播间 3:机构 4:求职请求 5:主播（ targetBizType ） 和查询统计的一致
    public int commentBizType;
    //查询类型：0：不查询 1：机构 2：求职 3：求职请求 4：直播间 5：主播 6: 猫段子
    public int targetBizType;
    public long bizId;

    //必传 0 默认
    public long tagId;
}
