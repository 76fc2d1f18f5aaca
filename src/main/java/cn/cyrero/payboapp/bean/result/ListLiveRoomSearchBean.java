/*
 * Paged room search response; data wraps a string total and the page of LiveRoomBean entries.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class ListLiveRoomSearchBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {

        public String total;

        public List<LiveRoomBean> data;
    }
}
