/*
 * Paged comment list response: data holds a total and the page of comments, each with images,
 * videos, star ratings and a single reply object.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class ListCommentBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {

        /**
         * The total arrives as a string and must be parsed before comparing it with page counts.
         */
        public String total;

        public List<CommentInfoVO> data;

        public static class CommentInfoVO {

            public int commentContentType;
            public String id;
            public String pid;
            public int commentBizType;
            public String fromBizId;
            public String toBizId;
            public String nick;
            public String headImg;
            public String time;
            public String contents;
            /**
             * averageStar is a string here, while CommentStatisticsBean returns its averages as
             * doubles.
             */
            public String averageStar;
            public List<String> imgs;
            public List<VideosBean> videos;

            public ReplyBean reply;
            public List<StarsBean> stars;

            /**
             * Repeats most comment fields but drops fromBizId, toBizId, averageStar and stars, and
             * adds its own reply string.
             */
            public static class ReplyBean {

                public int commentContentType;
                public String id;
                public String pid;
                public int commentBizType;
                public String nick;
                public String headImg;
                public String time;
                public String contents;
                public String reply;
                public List<String> imgs;
                public List<VideosBean> videos;
            }

            /**
             * Rating for one dimension: starId with its value and desc, like the tag entries in
             * CommentStatisticsBean.
             */
            public static class StarsBean {

                public int starId;
                public int value;
                public String desc;
            }

            /**
             * Keeps only the cover and video URLs, with no id, size or duration.
             */
            public static class VideosBean {

                public String coverUrl;

                public String url;
            }
        }
    }
}
