/*
 * Response with an anchor's selling capacity: a category count, label codes as plain strings
 * rather than groups, an hourly wage code and a maximum GMV.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class AnchorSellGoodsPowerBean extends BaseResultBean {
    public String tid;
    public DataBean data;

    public static class DataBean {
        //可带货品类
        public int takeGoodsNumber;
        //可带货标签
        public List<String> labels;
        public String hourlyWageCode;
        public double maxGmv;
    }
}
