/*
 * Binds live-room entries into list rows and supports load-more paging through BaseQuickAdapter.
 * convert fills in the cover, follow state, location, name, up to three category tags and the
 * hourly price. Unless hidden, it also fills the star rating, comment and avatar. Two flags set
 * from outside choose whether the star block is bound and whether the price views take their
 * selected state. The flags are read on every bind, so a change only reaches rows bound afterwards
 * unless the list is refreshed.
 */
package cn.cyrero.payboapp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.LiveRoomBean;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DecimalUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class LiveRoomAdapter extends BaseQuickAdapter<LiveRoomBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true, convert marks the price symbol, currency, amount and per-hour views as selected,
     * so their state-list resources show the highlighted look.
     */
    private boolean highlightPrice = false;
    /**
     * When true, the star, comment and avatar views are skipped entirely during binding.
     */
    private boolean hideStarInfo = false;

    public void setHighlightPrice(boolean highlight) {
        highlightPrice = highlight;
    }

    public void setHideStarInfo(boolean hide) {
        hideStarInfo = hide;
    }

    public LiveRoomAdapter() {
        super(R.layout.adapter_live_room_item);
    }

    /**
     * Lets a caller supply another row layout; it still needs every view id that convert looks up.
     */
    public LiveRoomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveRoomBean item) {
        if (item == null) {
            return;
        }

        ImageView imageView = new WeakReference<ImageView>(helper.getView(R.id.imv_img)).get();
        if (imageView != null) {
            GlideImageLoader.loadImage(getContext(), item.coverUrl, imageView);
        }
        // The follow icon shows its followed look through the selected state driven by
        // followState.
        helper.getView(R.id.imv_follow).setSelected(item.followState);

        helper.setText(R.id.tv_address, item.zoneName);
        helper.setText(R.id.tv_distance, item.distance);
        helper.setText(R.id.tv_name, item.roomName);

        // Only the first three categories are shown. A list such as a,b,c,d,e becomes a,b,c and
        // then "a/b/c". subList gives a view over item.categories, not a copy.
        List<String> tagData = item.categories;
        if (tagData != null && tagData.size() > 3) {
            tagData = item.categories.subList(0, 3);
        }

        String tags = ActivityUtils.join(tagData, "/");
        helper.setText(R.id.tv_tag, tags);

        // A price that DecimalUtils renders as empty is shown as "--".
        String salaryValue2 = DecimalUtils.parseMoneyText(item.salaryInHour);
        if (TextUtils.isEmpty(salaryValue2)) {
            salaryValue2 = "--";
        }
        helper.setText(R.id.tv_price, salaryValue2);
        if (!hideStarInfo) {
            // A star level that formats as "0" counts as unrated. The second star view is hidden
            // and the main one shows the no-star string instead of the number.
            String starInfo = DecimalUtils.formatMoney(item.starLevel);
            helper.setGone(R.id.tv_star2, starInfo.equals("0"));
            helper.setText(R.id.tv_star, starInfo.equals("0") ? getContext().getString(R.string.str_no_star) : starInfo);
            // Comments are wrapped in curly double quotes; a null comment gives an empty text.
            helper.setText(R.id.tv_comment, item.comment != null ? "\u201c" + item.comment + "\u201d" : "");
            ImageView imv_head = new WeakReference<ImageView>(helper.getView(R.id.imv_head)).get();
            if (imageView != null) {
                GlideImageLoader.loadImage(getContext(), item.avatarurl, imv_head);
            }
        }

        if (highlightPrice) {
            ImageView imv_price_symbol = helper.getView(R.id.imv_price_symbol);
            TextView tv_price_rmb = helper.getView(R.id.tv_price_rmb);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_price_hour = helper.getView(R.id.tv_price_hour);

            imv_price_symbol.setSelected(true);
            tv_price_rmb.setSelected(true);
            tv_price.setSelected(true);
            tv_price_hour.setSelected(true);
        }
    }
}
