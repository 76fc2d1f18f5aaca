package cn.cyrero.payboapp.adapter;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.LiveRoomBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The institution's own rooms (LiveRoomAdapter's card). Nobody follows their own room, so the
 * follow mark is hidden. In modify mode (rooms already online) the card is complete; otherwise the
 * room has not gone online yet, has no rating or comments, and those views are hidden.
 */
public class CompanyLiveRoomAdapter extends LiveRoomAdapter {

    private boolean modifyMode;

    /** true for the online rooms; read on each bind. */
    public void setModifyMode(boolean modifyMode) {
        this.modifyMode = modifyMode;
        setHideStarInfo(!modifyMode);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveRoomBean item) {
        super.convert(helper, item);
        if (item == null) {
            return;
        }
        helper.setGone(R.id.imv_follow, true);
        helper.setGone(R.id.v_follow_bottom, true);
        if (!modifyMode) {
            helper.setGone(R.id.tv_star2, true);
            helper.setGone(R.id.tv_star, true);
            helper.setGone(R.id.tv_comment, true);
            helper.setGone(R.id.imv_head, true);
        }
    }
}
