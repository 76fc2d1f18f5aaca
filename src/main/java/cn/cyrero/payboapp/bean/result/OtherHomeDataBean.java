/*
 * Home data pairing an institution summary with one member's profile. InstitutionDTOBean repeats
 * the scalar fields of InstitutionBean.DataBean without media, labels or brands. The two are
 * separate classes, so a field added to one is not reflected in the other.
 */
package cn.cyrero.payboapp.bean.result;

public class OtherHomeDataBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {

        public InstitutionDTOBean institutionDTO;
        public InstitutionMemberDTOBean institutionMemberDTO;

        public static class InstitutionDTOBean {

            public String id;
            public String name;
            public String headImgUrl;
            public String headBgUrl;
            public String zoneName;
            public String cityName;
            public String provinceName;
            public double gcj02Lng; //经度
            public double gcj02Lat; //纬度
            public String address;
            public int completePct;
            public int anchorScaleId;
            public int establishYear;
            public String anchorNumberCode;
            public String fansNumberCode;
            public String introduce;

            public int verifyFlag; //有无认证
            public int verifyPendingFlag; //是否在认证中
        }

        /**
         * Same fields as MyHomeDataBean's InstitutionMemberDTOBean, but a separate class, so the
         * two are not assignable to each other.
         */
        public static class InstitutionMemberDTOBean {

            public String memberId;
            public String nickname;
            public String headImgUrl;
            public int gender;
            public int jobTypeId;
        }
    }
}
