/*
 * Institution member's own home summary: completion percentage as a string, the member profile,
 * the certStatus that controls showing institution claiming, certBindStatus and an admin flag.
 */
package cn.cyrero.payboapp.bean.result;

public class MyHomeDataBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {

        public String completePct;
        public InstitutionMemberDTOBean institutionMemberDTO;

        //用作控制机构认领显示隐藏
        //0：未生成认证实例，待认证；1：初始化，未认证； 2：待确认，未绑定；3：已失效，未绑定；4：已绑定
        public int certStatus;
        //certBindStatus[0：待人工审核；1，已拒绝；2，通过]
        public int certBindStatus;

        public boolean isAdmin;
        public static class InstitutionMemberDTOBean {
            public String nickname;
            public String headImgUrl;
            public int gender;
            public int jobTypeId;
            public String memberId;
        }
    }
}
