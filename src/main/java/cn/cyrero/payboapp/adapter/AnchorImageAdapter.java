package cn.cyrero.payboapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Pictures and video covers of a home page or album (imv_image), a video marked by imv_is_video.
 * With an item width the pictures are that wide and 144/96 as tall, the portrait format of the
 * photos edited in EditImagePhotoActivity.
 */
public class AnchorImageAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    private final int itemWidth;

    public AnchorImageAdapter() {
        this(R.layout.adapter_anchor_image_item2);
    }

    public AnchorImageAdapter(int layoutResId) {
        this(layoutResId, 0);
    }

    /** @param itemWidth picture width in pixels; 0 keeps the layout's size */
    public AnchorImageAdapter(int layoutResId, int itemWidth) {
        super(layoutResId);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StringKeyValueBean item) {
        ImageView image = helper.getView(R.id.imv_image);
        if (itemWidth > 0) {
            ViewGroup.LayoutParams lp = image.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemWidth * 144 / 96;
            image.setLayoutParams(lp);
        }
        GlideImageLoader.loadImage(getContext(), item.imgUrl, image);
        helper.getView(R.id.imv_is_video).setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
    }
}
