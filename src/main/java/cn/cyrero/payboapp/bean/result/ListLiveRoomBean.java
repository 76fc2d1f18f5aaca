/*
 * Unpaged room list response: data is a bare list of LiveRoomBean.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class ListLiveRoomBean extends BaseResultBean {

    public List<LiveRoomBean> data;
}
