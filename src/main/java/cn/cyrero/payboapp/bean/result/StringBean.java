package cn.cyrero.payboapp.bean.result;

/** A reply whose data is one string (a new id, or a message to show). */
public class StringBean extends BaseResultBean {

    public String data;
}
