/*
 * Sessions within one room day, each with an id, an hourly salary as a string, start and end times
 * and a status code; AnchorRoomDaySessionBean carries the salary as a double instead.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class RoomDaySessionBean extends BaseResultBean {
    public String tid;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String salaryInHour; //时薪
        public String sessionEndDate; //场次结束时间
        public String sessionStartDate; //场次开始时间
        public int sessionStatusId; //场次状态[1：已预约，2：暂不可预约，3：已过期]
    }
}
