package cn.cyrero.payboapp.bean.other;

import java.util.List;

/**
 * The address and both lists stay null until assigned.
 */
public class LiveRoomData {
    public LiveRoomAddressBean.DataBean addressBean;
    public List<String> equipments;
    public List<String> roles;
}
