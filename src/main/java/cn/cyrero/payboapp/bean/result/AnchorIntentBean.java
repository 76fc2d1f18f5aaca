/*
 * Response with an anchor's hiring intent: label groups, an hourly wage dictionary code, a maximum
 * GMV and a goods-category count.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class AnchorIntentBean extends BaseResultBean {
    public DataBean data;
    public String tid;

    public static class DataBean {

        public String anchorId;

        public List<ResultLabelsBean> labels;
        //时薪表达：1200。（这里查询配置信息 通过correction查询数据元件编码（hourly wage code)）
        public String hourlyWageCode;
        //GMV表达 小时GMV//好像字典表没有，直接填写
        //预付管理-- 每日金额自己计算
        public double maxGmv;
        //可带货品类可带货品类
        public int takeGoodsNumber;

        public static class ResultLabelsBean {
            public String groupCode;
            /**
             * Named code here but itemCode in AnchorHpBean's ResultLabelsBean, so JSON for one
             * label bean does not fill the other's list.
             */
            public List<String> code;
        }
    }
}
