/*
 * Wraps one list row that is either a header text or a LiveRoomBean item. The flag given at
 * construction decides which, and isHeader reports it.
 */
package cn.cyrero.payboapp.bean.other;

import cn.cyrero.payboapp.bean.result.LiveRoomBean;

public class HomeListBean extends com.chad.library.adapter.base.entity.JSectionEntity {
    private boolean isHeader;
    public String header;
    public LiveRoomBean object;

    public HomeListBean(boolean isHeader, String header, LiveRoomBean object) {
        this.isHeader = isHeader;
        this.header = header;
        this.object = object;
    }

    /**
     * Returns the stored flag rather than checking whether header or object is null.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

}
