/*
 * Institution certification response: name, a certStatus code with the values listed below, the
 * licence image, the institution id and any rejection reason.
 */
package cn.cyrero.payboapp.bean.result;

public class InstitutionCertInfoBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {

        public String name;

//    0：未生成认证实例，待认证；1：初始化，未认证；
//    2：待确认，未绑定；3：已失效，未绑定；4：已绑定

        public int certStatus; //认证状态
        public String certPicUrl; //营业执照
        public String institutionId;
        public String certDecisionReason; //认证失败原因
    }
}
