/*
 * Feeds a banner carousel with a mix of images and videos. getItemViewType maps each entry to type
 * 1 for images and 2 for videos, and onCreateHolder inflates the matching layout. onBindView
 * either loads the image, or sets up a video player, attaches a cover thumbnail when one is given,
 * and starts playback. Type lookup goes through getRealData because banner positions need mapping
 * to list indexes.
 */
package cn.cyrero.payboapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class VideoImageAdapter extends BannerAdapter<StringKeyValueBean, RecyclerView.ViewHolder> {

    private Context context;

    public VideoImageAdapter(Context context, List<StringKeyValueBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, StringKeyValueBean data, final int position, int size) {

        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                GlideImageLoader.loadImage(context, data.imgUrl, imageHolder.imageView);
                break;
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                // Each bind sets up the player again with caching on and no title, so a recycled
                // video holder takes the new URL.
                videoHolder.player.setUp(data.videoUrl, true, null);
                videoHolder.player.getFullscreenButton().setVisibility(View.GONE);
                videoHolder.player.getBackButton().setVisibility(View.GONE);

                // A thumbnail view is built and attached only when a cover URL exists.
                if (!TextUtils.isEmpty(data.imgUrl)) {
                    ImageView thumbImageView = new ImageView(context);
                    thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideImageLoader.loadImage(context, data.imgUrl, thumbImageView);
                    videoHolder.player.setThumbImageView(thumbImageView);
                }

                // Playback is started right here during binding.
                videoHolder.player.startPlayLogic();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData maps the adapter position to the entry in the data list. Both the view type
        // and the data used in onBindView then come from the same entry.
        StringKeyValueBean data = getRealData(position);
        return data.isVideo ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            // Unknown view types fall back to the image layout, the same as type 1.
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The whole banner_image view is cast, so that layout's root must be an ImageView.
            this.imageView = (ImageView) view;
        }
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public StandardGSYVideoPlayer player;
        /**
         * Looked up from the layout but not used by onBindView.
         */
        public ImageView coverImage;

        public VideoHolder(@NonNull View view) {
            super(view);
            this.player = (StandardGSYVideoPlayer) view.findViewById(R.id.player);
            this.coverImage = (ImageView) view.findViewById(R.id.image);
        }
    }
}
