/*
 * Per-date availability for a room: whether the date can be chosen, the date, the number of booked
 * sessions and a weekday label.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class RoomDateSessionBean extends BaseResultBean {

    public List<DataBean> data;

    public static class DataBean {

        public boolean isSelect; //是否可以选择
        public String roomSessionDate; //直播日期
        public int orderedCount; //已被预约的场次
        public String weekFormat;
    }
}
