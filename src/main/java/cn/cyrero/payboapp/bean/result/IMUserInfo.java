package cn.cyrero.payboapp.bean.result;

/**
 * The signed-in user's chat account (user info request): the name and password for the chat
 * login.
 */
public class IMUserInfo extends BaseResultBean {

    public DataBean data;

    public static class DataBean {
        public String username;
        public String password;
    }
}
