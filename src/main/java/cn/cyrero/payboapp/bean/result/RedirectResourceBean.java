/*
 * Redirect resource response: a source order id, a bizType that decides how bizStr is formatted,
 * and pass-back business parameters. bizParams is a raw Map, so its values come back untyped and
 * need casting.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.Map;

public class RedirectResourceBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {

        public String srcId; //消费方订单号

        /** 类型	0：默认资源 1：评价态 2：工单态 */
        public int bizType;

        /** 格式化字符串，根据bizType，用以标识资源，例如：学生：班级ID-学生ID */
        public String bizStr;
        /** 回传业务参数 */
        public Map bizParams;
    }
}
