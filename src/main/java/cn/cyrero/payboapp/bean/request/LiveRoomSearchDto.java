package cn.cyrero.payboapp.bean.request;

public class LiveRoomSearchDto extends QueryPageDto {

    public String roomName; //直播间名称
    /**
     * -1 on either bound means no limit. A real bound is never below 0.
     */
    public int hourSalaryMin = -1; //主播时薪 min 不小于0
    public int hourSalaryMax = -1; //主播时薪 max 不小于0，默认-1(不限)
    public String playDate; //主播直播日期：格式 yyyy-MM-dd
    /**
     * Timestamp paired with playDate, used to tell whether the chosen day is today.
     */
    public long playDateLong; //时间戳 判断是否是今天
    public String categoryId; //直播间品类ID 参考配置表“直播间类型”
    public int optionGoodsCategories; //选货品类
    public String goodsCategoriesText; //选货品类文本显示
    public String overallSort; //综合排序 根据配置字典表来处理 (metabolusId: 8 overallSort)
    public String areaCode; //区域编码

}
