/*
 * Shows a list of image thumbnails with rounded corners and a video badge on video items.
 * setImageStyle can force the thumbnails to a fixed square size and set the corner radius used on
 * each binding.
 */
package cn.cyrero.payboapp.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.lang.ref.WeakReference;

public class ImageRecyAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    /**
     * A value of 0 or less keeps the layout's own size for the thumbnail.
     */
    private int imageHeight;
    private int cornerRadius = 8; // 圆角 dp

    public ImageRecyAdapter() {
        super(R.layout.adapter_image_item);
    }

    /**
     * 设置图片的样式
     *
     * @param height       图片的宽高
     * @param cornerRadius 圆角，dp
     */
    public void setImageStyle(int height, int cornerRadius) {
        this.imageHeight = height;
        this.cornerRadius = cornerRadius;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StringKeyValueBean mediaBean) {
        NiceImageView imvImage = new WeakReference<NiceImageView>(helper.getView(R.id.imv_image)).get();
        if (imvImage != null) {
            // 重置样式
            if (imageHeight > 0) {
                ViewGroup.LayoutParams params = imvImage.getLayoutParams();
                // Width and height both become imageHeight, so the thumbnail is square. For
                // example, setImageStyle(200, 4) gives 200 by 200 cells with radius 4.
                params.height = params.width = imageHeight;
            }
            imvImage.setCornerRadius(cornerRadius);
            // Only imgUrl is loaded, even for video items; videos are marked by the badge below.
            GlideImageLoader.loadImage(getContext(),mediaBean.imgUrl,imvImage);
        }
        // 视频特殊处理
        helper.setVisible(R.id.imv_is_video, mediaBean.isVideo);
    }

    /**
     * A custom layout must still provide R.id.imv_image and R.id.imv_is_video, because convert
     * looks both up.
     */
    public ImageRecyAdapter(int layoutResId) {
        super(layoutResId);
    }
}
