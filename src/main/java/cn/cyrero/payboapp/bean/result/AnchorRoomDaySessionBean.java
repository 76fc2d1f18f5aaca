package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class AnchorRoomDaySessionBean extends BaseResultBean {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * A double here. RoomDaySessionBean uses a String and RoomSessionDto an int for the same
         * wage.
         */
        public double salaryInHour;  //时薪
        public String id;  // 直播间场次id
        public String sessionEndDate;  //直播结束时间
        public String sessionStartDate; //直播开始时间
        public int sessionStatusId; //场次状态：1：已预约 2：暂不可预约 3：已过期 4：已直播
        public List<String> roomLabels; //直播间标签
    }
}
