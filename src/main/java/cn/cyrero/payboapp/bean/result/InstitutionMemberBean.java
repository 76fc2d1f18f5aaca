/*
 * Response for one institution member: member id, nickname, avatar, int gender and int job type
 * id.
 */
package cn.cyrero.payboapp.bean.result;

public class InstitutionMemberBean extends BaseResultBean {
    public InstitutionMemberDTO data;

    public static class InstitutionMemberDTO {
        public String memberId; //会员id
        public String nickname; //昵称
        public String headImgUrl; //头像
        public int gender; //性别
        public int jobTypeId; //职位
    }
}
