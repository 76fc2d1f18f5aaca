/*
 * Binds user comments with load-more paging. Each row gets an avatar, nickname, time, average star
 * text and content, then a nested three-column grid of media. Videos are placed ahead of images in
 * that grid, each held as a StringKeyValueBean with a video flag and its cover and playable URLs,
 * or its image URL. Tapping any cell converts the whole grid list to LocalMedia and opens an
 * external preview at the tapped index, so grid order and preview order match.
 */
package cn.cyrero.payboapp.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.ListCommentBean;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.niv.NiceImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserEvaluationAdapter extends BaseQuickAdapter<ListCommentBean.DataBean.CommentInfoVO, BaseViewHolder> implements LoadMoreModule {

    /**
     * Passed as the first argument of setImageStyle to every nested grid adapter; it stays 0 until
     * setImageSize is called.
     */
    private int imageSize = 0;

    public UserEvaluationAdapter() {
        super(R.layout.adapter_user_evaluation_item);
    }

    public void setImageSize(int size) {
        imageSize = size;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ListCommentBean.DataBean.CommentInfoVO item) {
        NiceImageView imageView = new WeakReference<NiceImageView>(helper.getView(R.id.imv_head)).get();
        if (imageView != null && item != null) {
            // URLs are resolved with style 150 for the avatar, 0 for video covers and 800 for
            // images. The avatar load is skipped when item is null.
            GlideImageLoader.loadImage(getContext(), ApiUrls.resolveOssUrlWithStyle(item.headImg, 150), imageView);
        }

        helper.setText(R.id.tv_name, item.nick);
        helper.setText(R.id.tv_time, item.time);
        // str_ue_star is a format string that receives averageStar.
        helper.setText(R.id.tv_star, String.format(getContext().getString(R.string.str_ue_star), item.averageStar));
        helper.setText(R.id.tv_content, item.contents);

        RecyclerView recyclerView = helper.getView(R.id.recy_image);
        List<StringKeyValueBean> dataList = new ArrayList<>();

        List<ListCommentBean.DataBean.CommentInfoVO.VideosBean> videosBeanList = item.videos;
        // Videos are added first and images after, so with one video and two images the video sits
        // at index 0 and the images at 1 and 2.
        if (videosBeanList != null && videosBeanList.size() > 0) {
            for (ListCommentBean.DataBean.CommentInfoVO.VideosBean videosBean : item.videos) {
                dataList.add(new StringKeyValueBean(true, "", ApiUrls.resolveOssUrlWithStyle(videosBean.coverUrl, 0), ApiUrls.resolveOssUrl(videosBean.url)));
            }
        }
        List<String> imgList = item.imgs;
        if (imgList != null && imgList.size() > 0) {
            for (String imgUrl : item.imgs) {
                dataList.add(new StringKeyValueBean(false, "", ApiUrls.resolveOssUrlWithStyle(imgUrl, 800), ""));
            }
        }

        if (dataList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new three-column manager and a new adapter on every bind replace whatever the
            // recycled grid held before.
            LinearLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The decoration count guard keeps the 15dp white spacing from stacking up each time
            // the row is reused.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), 0, DensityUtils.dpToPx(getContext(), 15.0F), getContext().getResources().getColor(R.color.white)));
                recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), 1, DensityUtils.dpToPx(getContext(), 15.0F), getContext().getResources().getColor(R.color.white)));
            }
            ImageRecyAdapter imageRecyAdapter = new ImageRecyAdapter();
            imageRecyAdapter.setImageStyle(imageSize, 4);
            recyclerView.setAdapter(imageRecyAdapter);
            imageRecyAdapter.setList(dataList);
            // The lambda captures this bind's dataList, so the clicked index i points at the same
            // entry in selectList.
            imageRecyAdapter.setOnItemClickListener((OnItemClickListener) (baseQuickAdapter, view, i) -> {
                List<LocalMedia> selectList = new ArrayList<>();
                for (StringKeyValueBean media : dataList) {
                    LocalMedia localMedia = new LocalMedia();
                    // A video preview uses the playable URL, not the cover. Mime types are given
                    // as plain "video" or "image".
                    if (media.isVideo) {
                        localMedia.setPath(media.videoUrl);
                        LogUtils.logDebug(media.imgUrl);
                        localMedia.setMimeType("video");
                    } else {
                        localMedia.setPath(media.imgUrl);
                        localMedia.setMimeType("image");
                    }
                    selectList.add(localMedia);
                }
                // getContext() is cast to Activity, so the hosting context must be an Activity or
                // the cast throws ClassCastException.
                PictureSelectUtils.openExternalPreview2((Activity) getContext(), i, selectList);
            });
        } else {
            // With no videos and no images the grid is hidden completely.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
