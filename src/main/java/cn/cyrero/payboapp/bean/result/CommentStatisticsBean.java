/*
 * Comment statistics for one business object: the history count, current and historical average
 * stars as doubles, and per-tag values.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class CommentStatisticsBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {

        public String bizId;
        public int commentBizType;
        public int historyCommentCount;
        public double averageStar;
        public double historyAverageStar;

        public List<TagStatisticsListBean> tagStatisticsList;

        public static class TagStatisticsListBean {

            /**
             * Each tag entry pairs an int tagId with a numeric value and its desc text.
             */
            public int tagId;
            public int value;
            public String desc;
        }
    }
}
