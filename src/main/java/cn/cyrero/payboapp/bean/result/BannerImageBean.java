/*
 * Banner list response; each entry gives an image URL, a title and a jumpPath navigation target.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class BannerImageBean extends BaseResultBean {

    public List<DataBean> data;

    public static class DataBean {

        public String imageUrl;
        public String title;
        public String jumpPath;
    }
}
