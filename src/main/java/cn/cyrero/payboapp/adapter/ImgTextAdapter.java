/*
 * Shows a logo image and a title for each item. The title's enabled state follows the item's
 * isSelect flag.
 */
package cn.cyrero.payboapp.adapter;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.lang.ref.WeakReference;

public class ImgTextAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    public ImgTextAdapter() {
        super(R.layout.adapter_cooperative_brand_item);
    }

    /**
     * A custom layout must provide R.id.imv_logo and R.id.tv_name.
     */
    public ImgTextAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StringKeyValueBean item) {
        NiceImageView imageView = new WeakReference<NiceImageView>(helper.getView(R.id.imv_logo)).get();
        // The logo is loaded only when the view is found and the item is present.
        if (imageView != null && item != null) {
            GlideImageLoader.loadImage(getContext(),item.imgUrl,imageView);
        }
        helper.setText(R.id.tv_name,item.title);
        // Unselected items get a disabled title view, so its look can follow the enabled state.
        helper.setEnabled(R.id.tv_name,item.isSelect);
    }
}
