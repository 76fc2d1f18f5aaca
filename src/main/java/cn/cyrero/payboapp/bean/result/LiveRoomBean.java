package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class LiveRoomBean {

    public String roomId; //直播间id
    public String roomName; //直播间名称
    /**
     * A preformatted string, not a number to calculate with.
     */
    public String distance; //距离
    public double gcj02Lng; //经度
    public double gcj02Lat; //纬度
    public String zoneName; //区域
    public String cityName; //城市
    public String areaCode; //区域编码
    public String provinceName; //省
    public String detailAddress; //详细地址
    public String coverUrl; //封面图
    public String videoUrl; //封面视频
    public List<String> categories; //品类
    /**
     * Count sent as a String.
     */
    public String comment; //评论数
    public String avatarurl; //播主头像

    public String sessionDate; //直播日期
    /**
     * Only 0 or 1 here, while QueryMyRoomDto also filters on 2.
     */
    public int status; //直播状态[0：筹备中，1：直播中]
    /**
     * Lowest hourly wage, sent as a String.
     */
    public String salaryInHour; //最低时薪
    public boolean followState; //是否关注
    public double starLevel; //星级(计算评价)
}
