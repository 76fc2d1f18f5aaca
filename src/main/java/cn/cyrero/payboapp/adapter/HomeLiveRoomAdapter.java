/*
 * Renders the home live-room list as sections. Each entry is cast to HomeListBean: header entries
 * show its header text, and other entries show the LiveRoomBean held in its object field. The raw
 * overrides cast to HomeListBean, so any other entry type in the data list throws
 * ClassCastException.
 */
package cn.cyrero.payboapp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.HomeListBean;
import cn.cyrero.payboapp.bean.result.LiveRoomBean;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DecimalUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 首页直播间列表
 */
public class HomeLiveRoomAdapter extends BaseSectionQuickAdapter {

    public HomeLiveRoomAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SectionEntity item) {
        // Forwards to the typed overload below.
        convertHeader(helper,(HomeListBean)item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper,(HomeListBean)item);
    }

    protected void convertHeader(@NonNull BaseViewHolder viewHolder, HomeListBean item) {
        viewHolder.setText(R.id.tv_title, item.header);
    }

    protected void convertItem(@NonNull BaseViewHolder viewHolder, HomeListBean item) {
        // A null item or a null room returns before anything is bound, so the row keeps whatever
        // it showed in its last binding.
        if (item == null){
            return;
        }
        LiveRoomBean data = item.object;
        if (data == null){
            return;
        }

        // 封面
        ImageView imvCover = new WeakReference<ImageView>(viewHolder.getView(R.id.imv_img)).get();
        if (imvCover != null) {
            GlideImageLoader.loadImage(getContext(),data.coverUrl,imvCover);
        }

        // 关注按钮
        viewHolder.getView(R.id.imv_follow).setSelected(data.followState);
        // 区域
        viewHolder.setText(R.id.tv_address, data.zoneName);
        // 距离
        viewHolder.setText(R.id.tv_distance, data.distance);
        // 直播间名称
        viewHolder.setText(R.id.tv_name, data.roomName);
        // 分类标签，最多显示三个
        List<String> sceneList = data.categories;
        // Only the first three categories are joined. For example, four categories "a", "b", "c"
        // and "d" show as "a/b/c"; lists of three or fewer are passed as they are.
        if (sceneList != null && sceneList.size() > 3) {
            sceneList = sceneList.subList(0, 3);
        }
        String roomScene = ActivityUtils.join(sceneList, "/");
        viewHolder.setText(R.id.tv_tag, roomScene);
        // 价格
        String priceAndUnit = DecimalUtils.parseMoneyText(data.salaryInHour);
        // When the formatted price is empty, "--" is shown in its place.
        viewHolder.setText(R.id.tv_price, TextUtils.isEmpty(priceAndUnit) ? "--" : priceAndUnit);
    }

}
