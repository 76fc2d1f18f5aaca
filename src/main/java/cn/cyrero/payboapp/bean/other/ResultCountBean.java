/*
 * Holds a fixed total from the constructor, with success and failure counters that start at zero.
 */
package cn.cyrero.payboapp.bean.other;

public class ResultCountBean {
    /**总数量*/
    public int allCount;
    /**成功数量*/
    public int onSuccessCount;
    /**失败数量*/
    public int onErrorCount;

    public ResultCountBean(int allCount) {

        this.allCount = allCount;
    }
}
