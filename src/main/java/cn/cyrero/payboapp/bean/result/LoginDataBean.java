/*
 * Login response holding the WeChat ids, access token, member id, mobile number and flags for
 * mobile and profile readiness. Only the inner DataBean implements Serializable, so it can go
 * through Java serialization on its own while the outer bean cannot.
 */
package cn.cyrero.payboapp.bean.result;

import java.io.Serializable;

public class LoginDataBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String bizId; //绑定微信App登陆后的ID
        public String openId; //登陆微信openId
        public String unionId; //登陆微信unionId
        public boolean hasMobile; //是否存在手机号
        public boolean infoReady; //是否已经登陆过
        public String accessToken; //授权token
        public String memberId;
        public String mobileNumber;
        public int bizTypeId;
    }
}
