package cn.cyrero.payboapp.bean.result;

/** The chat user name of a business member (user info by business); null when there is none. */
public class IMUserNameBean extends BaseResultBean {

    public String data;
}
