/*
 * Request describing a room session: the room, the dates it applies to, an hourly salary, and
 * start and end times kept as formatted strings.
 */
package cn.cyrero.payboapp.bean.request;

import java.util.List;

public class RoomSessionDto {

    public long roomId;
    public List<String> roomDates; //yyyy-MM-dd 格式 例如： 2023-08-11
    public int salaryInHour;

    //    结束场次时间，格式：yyyy-MM-dd HH:mm:ss 例如：2023-08-11 17:30:00
    public String sessionEndDate;

    //    开始场次时间，格式：yyyy-MM-dd HH:mm:ss 例如：2023-08-11 07:30:00
    public String sessionStartDate;

    /**
     * Fills every field except roomDates, which stays null until the caller assigns a list.
     */
    public RoomSessionDto(long roomId, int salaryInHour, String sessionStartDate, String sessionEndDate) {
        this.roomId = roomId;
        this.salaryInHour = salaryInHour;
        this.sessionEndDate = sessionEndDate;
        this.sessionStartDate = sessionStartDate;
    }
}
