/*
 * Feedback request: text content plus a list of photos, each wrapped in PhotosBean holding only a
 * URL.
 */
package cn.cyrero.payboapp.bean.request;

import java.util.List;

public class FeedbackDto {

    public String content;

    public List<PhotosBean> photos;

    public static class PhotosBean {

        public String url;
    }
}
