/*
 * Anchor's own home summary: team number, completion percentage as a string, certification-binding
 * status, and the full profile reused from AnchorHpBean.DataBean.
 */
package cn.cyrero.payboapp.bean.result;

public class AnchorMyHomeDataBean extends BaseResultBean {

    public DataBean data;
    public String tid;

    public static class DataBean {
        public String anchorNumber; //主播
        public String completePct; //资料完善度
        public int certBindStatus; //认证绑定状态：0：未生成认证实例，待认证，1：初始化，未认证，2：待确认，未绑定，3：已失效，未绑定，4：已绑定
        public AnchorHpBean.DataBean anchorDTO;
    }
}
