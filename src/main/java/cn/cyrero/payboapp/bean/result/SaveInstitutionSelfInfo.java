package cn.cyrero.payboapp.bean.result;

/** Reply to saving the institution member's own info. */
public class SaveInstitutionSelfInfo extends BaseResultBean {

    public DataBean data;

    public static class DataBean {
        /** true: the institution's info is complete, so the sign-up can go on. */
        public boolean institutionReady;
    }
}
