/*
 * Object-storage upload settings: a bucket name plus separate picture and video path lists, each
 * entry pairing a key with an OSS URL.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class OssUploadSettingsBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {
        public List<PathsBean> picPaths;
        public List<PathsBean> videoPaths;
        public String bucketName;

        public static class PathsBean {

            public String key;

            public String ossUrl;
        }
    }
}
