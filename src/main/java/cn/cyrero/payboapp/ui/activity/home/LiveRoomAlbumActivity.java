/*
 * Shows a live room's album from a JSON list of StringKeyValueBean items passed in the intent.
 * Videos go in a vertical list and images in a two-column grid, with a row of filter tags above
 * them. initData2 parses the intent and sets up the layout managers and dividers of the three
 * lists, then setupAlbum splits the items by isVideo. It builds the filter tags, "all" plus one
 * tag for each kind that has items, showing that kind's count, and wires up the adapters and the
 * preview on tap. Choosing a filter only changes which sections are visible; the item lists stay
 * fixed after setup.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.AnchorImageAdapter;
import cn.cyrero.payboapp.adapter.ImageRecyAdapter;
import cn.cyrero.payboapp.adapter.RecyPersonalTagsAdapter;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：直播间相册页
 */
public class LiveRoomAlbumActivity extends BaseActivity {

    @BindView(R.id.recy_tag)
    RecyclerView recyTag;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.recy_video)
    RecyclerView recyVideo;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.recy_image)
    RecyclerView recyImage;
    @BindView(R.id.scroll_main)
    CustomScrollView scrollMain;

    /**
     * Filled once from the intent extra and read only by setupAlbum.
     */
    private List<StringKeyValueBean> mediaItems = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room_album;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        String jsonString = getIntent().getStringExtra("intent_extra_data");
        LogUtils.logDebug(jsonString);
        mediaItems.addAll(GsonUtils.fromJsonToList(jsonString, StringKeyValueBean.class));
        //设置tag列表
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        recyTag.setLayoutManager(layoutManager);
        recyTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DensityUtils.dpToPx(this, 12.0F), getResources().getColor(R.color.white)));
        //设置视频列表
        LinearLayoutManager playLayoutManager = new LinearLayoutManager(this);
        playLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyVideo.setLayoutManager(playLayoutManager);
        recyVideo.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 10.0F), getResources().getColor(R.color.white)));
        //设置图片列表
        LinearLayoutManager imageLayoutManager = new GridLayoutManager(this, 2);
        imageLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyImage.setLayoutManager(imageLayoutManager);
        recyImage.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DensityUtils.dpToPx(this, 15.0F), getResources().getColor(R.color.white)));
        recyImage.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 12.0F), getResources().getColor(R.color.white)));

        //设置相册列表
        setupAlbum();
    }

    /**
     * 设置相册列表
     */
    void setupAlbum() {
        // With no items at all, every list and section title is hidden, including the tag row, and
        // no adapters are attached.
        if (mediaItems == null || mediaItems.size() == 0) {
            recyTag.setVisibility(View.GONE);
            recyVideo.setVisibility(View.GONE);
            recyImage.setVisibility(View.GONE);
            tvVideo.setVisibility(View.GONE);
            tvImage.setVisibility(View.GONE);
            return;
        }
        List<StringKeyValueBean> tags = new ArrayList<>();
        List<StringKeyValueBean> videos = new ArrayList<>();
        List<StringKeyValueBean> images = new ArrayList<>();
        // Items are split on isVideo alone; anything not flagged as video is treated as an image.
        for (StringKeyValueBean item : mediaItems) {
            if (item.isVideo) {
                videos.add(item);
            } else {
                images.add(item);
            }
        }
        boolean hasVideo = videos.size() > 0;
        boolean hasImage = images.size() > 0;
        //设置标签列表
        tags.add(new StringKeyValueBean(getString(R.string.str_all), true));
        if (hasVideo) {
            StringKeyValueBean item = new StringKeyValueBean(String.format(getString(R.string.str_lra_video), videos.size()), false);
            item.isVideo = true;
            tags.add(item);
        }
        if (hasImage) {
            tags.add(new StringKeyValueBean(String.format(getString(R.string.str_lra_picture), images.size()), false));
        }

        RecyPersonalTagsAdapter tagsAdapter = new RecyPersonalTagsAdapter(R.layout.adapter_live_room_album_tags_item);
        recyTag.setAdapter(tagsAdapter);
        tagsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Works like radio buttons: clear every flag, select the tapped tag, then resubmit
                // the list so the row redraws.
                for (StringKeyValueBean item : tags) {//unSelect
                    item.isSelect = false;
                }
                tags.get(position).isSelect = true;//select
                tagsAdapter.setList(tags);

                // "All" shows each kind that exists. Any other tag shows its own kind and hides
                // the other kind only when that kind exists, since a missing kind was already
                // hidden during setup.
                if (position == 0) {//全部
                    if (hasVideo) {
                        recyVideo.setVisibility(View.VISIBLE);
                        tvVideo.setVisibility(View.VISIBLE);
                    }
                    if (hasImage) {
                        recyImage.setVisibility(View.VISIBLE);
                        tvImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tags.get(position).isVideo) {
                        recyVideo.setVisibility(View.VISIBLE);
                        tvVideo.setVisibility(View.VISIBLE);
                        if (hasImage) {
                            recyImage.setVisibility(View.GONE);
                            tvImage.setVisibility(View.GONE);
                        }
                    } else {
                        recyImage.setVisibility(View.VISIBLE);
                        tvImage.setVisibility(View.VISIBLE);
                        if (hasVideo) {
                            recyVideo.setVisibility(View.GONE);
                            tvVideo.setVisibility(View.GONE);
                        }
                    }
                }
                // Jumps back to the top so the newly shown section starts in view.
                scrollMain.scrollTo(0, 0);
            }
        });
        tagsAdapter.setList(tags);

        if (hasVideo) {
            AnchorImageAdapter videoAdapter = new AnchorImageAdapter(R.layout.adapter_image_video_item);
            recyVideo.setAdapter(videoAdapter);
            videoAdapter.setList(videos);
            // Every entry in videos has isVideo set, so a tap plays that item's videoUrl through
            // PictureSelector.
            videoAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
                StringKeyValueBean videoItem = videos.get(position);
                if (videoItem.isVideo) {
                    PictureSelector.create(instance).externalPictureVideo(videoItem.videoUrl);
                }
            });
            recyVideo.setVisibility(View.VISIBLE);
            tvVideo.setVisibility(View.VISIBLE);
        } else {
            recyVideo.setVisibility(View.GONE);
            tvVideo.setVisibility(View.GONE);
        }
        if (hasImage) {
            // Screen width minus 55dp, split across two columns with integer division. For
            // example, a 1080px screen at 3x density loses 165px and gives (1080 - 165) / 2 =
            // 457px per image.
            int imageWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 55.0F)) / 2;
            ImageRecyAdapter imageAdapter = new ImageRecyAdapter();
            imageAdapter.setImageStyle(imageWidth, 8);
            recyImage.setAdapter(imageAdapter);
            imageAdapter.setList(images);
            imageAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
                // The LocalMedia list is rebuilt from all images on each tap, so the preview gets
                // the whole set along with the tapped index.
                List<LocalMedia> dataList = new ArrayList<>();
                for (StringKeyValueBean item : images) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(item.imgUrl);
                    media.setMimeType("image");
                    dataList.add(media);
                }
                PictureSelectUtils.openExternalPreview2(instance, position, dataList);
            });
            recyImage.setVisibility(View.VISIBLE);
            tvImage.setVisibility(View.VISIBLE);
        } else {
            recyImage.setVisibility(View.GONE);
            tvImage.setVisibility(View.GONE);
        }
    }

}
