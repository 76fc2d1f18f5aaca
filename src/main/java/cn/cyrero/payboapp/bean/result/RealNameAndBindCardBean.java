package cn.cyrero.payboapp.bean.result;

public class RealNameAndBindCardBean extends BaseResultBean {

    public String tid;
    public DataBean data;

    /**
     * Two independent flags: authStatus for face recognition and bindStatus for card binding.
     * Either can be true without the other.
     */
    public static class DataBean {

        //        类型： boolean
// 描述： 人脸识别是否通过
// 是否必须：true
        public boolean authStatus;

        //        类型： boolean
// 描述： 微信认证--是否绑定卡
// 是否必须：true
        public boolean bindStatus;

        public String memberId; //会员id
    }
}
