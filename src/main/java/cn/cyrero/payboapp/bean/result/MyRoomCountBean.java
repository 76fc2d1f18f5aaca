/*
 * Room count response with an online count and a select count, both ints.
 */
package cn.cyrero.payboapp.bean.result;

public class MyRoomCountBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {

        public int onlineCount;
        public int selectCount;
    }
}
