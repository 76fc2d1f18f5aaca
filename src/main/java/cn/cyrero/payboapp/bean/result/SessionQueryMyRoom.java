package cn.cyrero.payboapp.bean.result;

import java.util.List;

/** The institution's rooms that sessions can be scheduled in. */
public class SessionQueryMyRoom extends BaseResultBean {

    public List<DataBean> data;

    public static class DataBean {
        public String roomId;
        public String roomName;
    }
}
