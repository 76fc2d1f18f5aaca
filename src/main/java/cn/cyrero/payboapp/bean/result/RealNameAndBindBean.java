/*
 * Real-name and bank binding response: member name, bank, card type and card number at the top,
 * plus a nested binding record with its own status code.
 */
package cn.cyrero.payboapp.bean.result;

public class RealNameAndBindBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {

        public String name; //会员名称
        public String bankName; //银行名称
        public String bankUrl;
        public String cardTypeName; //证件类型
        public String cardId; //证件号

        public MemberAuthBindInfoDTOBean memberAuthBindInfoDTO;

        /**
         * Repeats name and cardId from the outer DataBean, and adds the certificate, phone and
         * settlement account fields.
         */
        public static class MemberAuthBindInfoDTOBean {

            public String id;
            public String memberId;
            public String name;
            public String cardId;
            public String certType;
            public String certId;
            public String phoneNumber;
            public int status; //认证状态：0：待认证，1：已拒绝，2：已通过
            public String settleAccountId;
        }
    }
}
