package cn.cyrero.payboapp.bean.result;

/** Reply of the app version check. */
public class UpdateCheckerBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {
        /** A newer version exists. */
        public boolean update;
        /** The update may not be skipped. */
        public boolean force;
        public String version;
        /** What the new version brings, shown in the prompt. */
        public String title;
        public String downloadUrl;
    }
}
