/*
 * Shows and edits an anchor's own home page: a header background image, avatar, name and
 * city/zone, a list of videos, a horizontal strip of photos, and a flow of tags built from the
 * anchor's stated intent and the app config. initData2 sets up the views, the fading title bar and
 * the list layouts once. onResume fetches the page data into anchorData and fillAnchorInfo renders
 * it, unless the enabled flag was cleared just before leaving for the image picker or photo
 * preview, in which case that one reload is skipped. Edit buttons open other screens with the
 * current data as JSON. A newly picked header image is shown at once and then uploaded and saved;
 * if saving fails, the background is redrawn from anchorData.
 */
package cn.cyrero.payboapp.ui.activity.my.modelcard;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.AnchorImageAdapter;
import cn.cyrero.payboapp.adapter.NewTagsAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.callback.SimpleCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.common.register.CarryingCapacityActivity;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.DecimalUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.recycler.CustomRecyclerView;
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager;
import cn.cyrero.payboapp.widget.recycler.FlowRecyclerView;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主播个人主页
 */
public class EditAnchorHpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields below are filled by ButterKnife.bind in initData2 and set back to null when
     * the binding is unbound, so code that may run after unbinding must check them.
     */
    @BindView(R.id.imv_head_top)
    ImageView imvHeadTop;
    @BindView(R.id.v_head_top_mask)
    View vHeadTopMask;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_info_edit)
    TextView tvUserInfoEdit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.imv_head)
    NiceImageView imvHead;
    @BindView(R.id.tv_image_video_add)
    TextView tvImageVideoAdd;
    @BindView(R.id.lay_image_video_empty_add)
    LinearLayout layImageVideoEmptyAdd;
    @BindView(R.id.recy_image_video)
    CustomRecyclerView recyImageVideo;
    @BindView(R.id.tv_image_photo_add)
    TextView tvImagePhotoAdd;
    @BindView(R.id.lay_image_photo_empty_add)
    LinearLayout layImagePhotoEmptyAdd;
    @BindView(R.id.tv_live_tag_add)
    TextView tvLiveTagAdd;
    @BindView(R.id.scroll_main)
    CustomScrollView scrollMain;
    @BindView(R.id.lay_title)
    FrameLayout layTitle;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.lay_head_top_bg)
    LinearLayout layHeadTopBg;
    @BindView(R.id.recy_image_photo)
    CustomRecyclerView recyImagePhoto;
    @BindView(R.id.tv_image_photo_num)
    TextView tvImagePhotoNum;
    @BindView(R.id.lay_image_photo)
    FrameLayout layImagePhoto;
    @BindView(R.id.tv_add_video_empty_desc)
    TextView tvAddVideoEmptyDesc;
    @BindView(R.id.recy_live_tag)
    FlowRecyclerView recyLiveTag;

    /**
     * Scroll distance in pixels, 100dp, over which the title bar fades from transparent to opaque
     * white.
     */
    private int scrollThreshold;

    /**
     * Latest home page data from loadAnchorInfo; it is null until the first successful load, and
     * the edit click handlers do nothing while it is null.
     */
    private AnchorHpBean.DataBean anchorData;
    /**
     * App config read at setup; used here only to turn the hourly wage code into a display name.
     */
    private ConfigBean.DataBean configData;

    /**
     * Rows rebuilt from anchorData on every fillAnchorInfo call; the same lists are passed as JSON
     * to the edit screens and read by the item click handlers.
     */
    private List<StringKeyValueBean> videoItems = new ArrayList<>();
    private List<StringKeyValueBean> photoItems = new ArrayList<>();

    private Bundle extras;

    /**
     * Created once in initData2; fillAnchorInfo only replaces its list and click listener.
     */
    private AnchorImageAdapter photoAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_anchor_hp;
    }

    @Override
    protected void initData2() {
        configData = AppConfigUtils.loadConfig(instance);

        // The threshold is computed and the views are bound before anything below touches a bound
        // field.
        scrollThreshold = DensityUtils.dpToPx(this, 100.0F);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this);

        tvAddVideoEmptyDesc.setText(R.string.str_ephp_add_image_video3);

        // The status bar is made translucent, so the title bar is pushed down by the status bar
        // height to keep it from being drawn under it.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams) titleBar.getLayoutParams()).topMargin = statusBarHeight;
        titleBar.getLine().setVisibility(View.INVISIBLE);
        titleBar.setTitle("");
        // The selected back icon goes with the transparent bar over the header image; the scroll
        // listener clears it once the bar turns opaque.
        titleBar.getImvLeftBack().setSelected(true);

        vHeadTopMask.setAlpha(0.49f);

        // Fades the title bar in as the page scrolls, driven only by the vertical offset y.
        scrollMain.setOnScrollListener((x, y, oldx, oldy) -> {
            // Bound views are null after unbinding, and a late scroll callback must not touch
            // them.
            if (layTitle == null) {
                return;
            }
            int offset = y;
            // Within the threshold, alpha grows linearly with y; e.g. with a 300px threshold, y =
            // 150 gives 255 * 0.5 = 127.5, cast to 127, for both the white background and the dark
            // title text. A negative y matches neither branch and leaves the bar unchanged.
            if (offset <= scrollThreshold && y >= 0) {
                double alpha = 255 * (offset / (double) scrollThreshold);
                int intAlpha = (int) alpha;
                layTitle.setBackgroundColor(Color.argb(intAlpha, 255, 255, 255));
                titleBar.getTvTitle().setTextColor(Color.argb(intAlpha, 0x33, 0x33, 0x33));
                // The nickname appears once alpha passes 20, that is after about 8% of the
                // threshold; before the first load it stays empty.
                titleBar.setTitle(alpha > 20D && anchorData != null ? anchorData.nickname : "");
                StatusBarUtils.setStatusBarOverImage(this);
                titleBar.getImvLeftBack().setSelected(true);
            } else if (y > scrollThreshold) {
                titleBar.getImvLeftBack().setSelected(false);
                StatusBarUtils.setStatusBarOverTitle(this);
                layTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                titleBar.getTvTitle().setTextColor(Color.argb(255, 0x33, 0x33, 0x33));
            }
        });

        imvHeadTop.setOnClickListener(this);
        tvUserInfoEdit.setOnClickListener(this);
        tvImageVideoAdd.setOnClickListener(this);
        layImageVideoEmptyAdd.setOnClickListener(this);
        tvImagePhotoAdd.setOnClickListener(this);
        layImagePhotoEmptyAdd.setOnClickListener(this);
        tvLiveTagAdd.setOnClickListener(this);
        tvPreview.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyImageVideo.setLayoutManager(manager);
        recyImageVideo.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 10.0F), getResources().getColor(R.color.white)));

        LinearLayoutManager ImagePhotoManager = new LinearLayoutManager(this);
        ImagePhotoManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyImagePhoto.setLayoutManager(ImagePhotoManager);
        recyImagePhoto.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(this, 17.0F), getResources().getColor(R.color.white)));

        // Cell width is one third of the screen width minus 72dp; e.g. a 1080px screen at density
        // 3 gives (1080 - 216) / 3 = 288px. The photo count label below is then right-offset by
        // half the gap between that width and 54dp, (288 - 162) / 2 = 63px here.
        int width = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 72.0F)) / 3;

        photoAdapter = new AnchorImageAdapter(R.layout.adapter_anchor_image_item2, width);
        recyImagePhoto.setAdapter(photoAdapter);

        ((FrameLayout.LayoutParams)tvImagePhotoNum.getLayoutParams()).rightMargin = (width - DensityUtils.dpToPx(this, 54.0F)) / 2;

        // Tags wrap in a flow layout with 5dp horizontal and 19dp vertical gaps.
        FlowLayoutManager gridLayoutManager = new FlowLayoutManager();
        recyLiveTag.setLayoutManager(gridLayoutManager);
        recyLiveTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(this, 5.0F), getResources().getColor(R.color.white)));
        recyLiveTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 19.0F), getResources().getColor(R.color.white)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_top:// 顶部背景图
                // Cleared so the onResume that follows the picker skips loadAnchorInfo, which
                // would otherwise redraw the header from anchorData before the new image is saved.
                enabled = false;// 等选择图片后再恢复
                PictureSelectUtils.openPictureSelector(this, PictureMimeType.ofImage(), 1, false, true, true, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected image is used; a null or empty result changes
                        // nothing.
                        if (result != null && result.size() > 0) {
                            LocalMedia image = result.get(0);
                            String filePath = PictureSelectUtils.getFilePath(instance, image);

                            // 加载到界面
                            GlideImageLoader.loadImage(instance, filePath, imvHeadTop);

                            // 上传并保存
                            keyValues.clear();
                            // keyValues holds just this one local file; saveHeadImage reads its
                            // index 0 after uploading.
                            StringKeyValueBean bean = new StringKeyValueBean();
                            bean.isRemote = false;
                            bean.imgUrl = filePath;
                            keyValues.add(bean);
                            saveHeadImage();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.tv_image_video_add://添加图片视频
            case R.id.lay_image_video_empty_add:
                if (anchorData != null) {
                    extras = new Bundle();
                    // The edit screen receives the current rows as a JSON string under the key
                    // intent_extra_data.
                    extras.putString("intent_extra_data", GsonUtils.toJson(videoItems));
                    ActivityUtils.startActivity(this, EditImageVideoActivity.class, extras);
                }
                break;
            case R.id.tv_image_photo_add://添加个人主页图片
            case R.id.lay_image_photo_empty_add:
                if (anchorData != null) {
                    extras = new Bundle();
                    extras.putString("intent_extra_data", GsonUtils.toJson(photoItems));
                    ActivityUtils.startActivity(this, EditImagePhotoActivity.class, extras);
                }
                break;
            case R.id.tv_user_info_edit://用户信息编辑
                if (anchorData != null) {
                    extras = new Bundle();
                    extras.putString("intent_extra_data", GsonUtils.toJson(anchorData));
                    ActivityUtils.toUserInfoEdit(this, true, extras);
                }
                break;
            case R.id.tv_live_tag_add:// 编辑标签
                if (anchorData != null) {
                    Bundle bundle = new Bundle();
                    // The same key carries a boolean true here instead of JSON.
                    bundle.putBoolean("intent_extra_data", true);
                    ActivityUtils.startActivity(this, CarryingCapacityActivity.class, bundle);
                }
                break;
            case R.id.tv_preview://点击主页预览
                // Preview works even before anchorData loads, since it only needs the stored biz
                // id.
                ActivityUtils.toAnchorHomePage(this, true, AppPrefs.getBizId(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate runs, so anything reading them during that
        // call sees these values.
        statusBarSet = true;
        fitsWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cleared flag skips exactly one reload and is then reset, so the next resume loads
        // again.
        if (enabled) {
            loadAnchorInfo();
        } else {
            enabled = true;
        }
    }

    /**
     * 加载主播的主页信息
     */
    private void loadAnchorInfo() {
        // Replaces anchorData and redraws the whole page on each successful load.
        AppApi.getAnchorHp(instance, new SimpleCallback() {
            @Override
            public void onSuccess(Object result) {
                // Any other result type, and any error, leave the screen as it was.
                if (result instanceof AnchorHpBean.DataBean) {
                    anchorData = (AnchorHpBean.DataBean) result;
                    fillAnchorInfo();
                }
            }

            @Override
            public void onError(Object result) {
            }
        });
    }

    /**
     * 界面填充
     */
    void fillAnchorInfo() {
        if (anchorData == null) {
            return;
        }

        // The scroll view and edit button are made visible only once there is data to show.
        scrollMain.setVisibility(View.VISIBLE);
        tvUserInfoEdit.setVisibility(View.VISIBLE);

        refreshHeadBackground();

        if (!TextUtils.isEmpty(anchorData.headImgUrl)) {
            GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(anchorData.headImgUrl, 150), imvHead);
        }

        tvName.setText(anchorData.nickname);
        // City and zone are joined with no separator, e.g. city A and zone B give AB; either part
        // may be missing, giving an empty address if both are.
        StringBuilder addr = new StringBuilder();
        if (!TextUtils.isEmpty(anchorData.cityName)) {
            addr.append(anchorData.cityName);
        }
        if (!TextUtils.isEmpty(anchorData.zoneName)) {
            addr.append(anchorData.zoneName);
        }
        tvAddress.setText(addr);

        //处理视频数据接口返回值对象
        videoItems.clear();
        // Each video becomes one row holding its title, its cover resolved with style 800 and its
        // video URL resolved.
        if (anchorData.videos != null && anchorData.videos.size() > 0) {
            for (AnchorHpBean.DataBean.VideosBean t : anchorData.videos) {
                StringKeyValueBean bean = new StringKeyValueBean(true, t.title, ApiUrls.resolveOssUrlWithStyle(t.coverUrl, 800), ApiUrls.resolveOssUrl(t.url));
                bean.id = t.id;
                bean.duration = t.duration;
                bean.size = t.size;
                // The raw server paths are kept in remoteUrl and remoteUrlVideo, and their flags
                // set, only when each path is non-empty.
                if (!TextUtils.isEmpty(t.coverUrl)) {
                    bean.isRemote = true;
                    bean.remoteUrl = t.coverUrl;
                }
                if (!TextUtils.isEmpty(t.url)) {
                    bean.isRemoteVideo = true;
                    bean.remoteUrlVideo = t.url;
                }
                videoItems.add(bean);
            }
        }

        if (videoItems.size() > 0) {
            // A new adapter is made on every fill; tapping a row plays that row's resolved video
            // URL in PictureSelector's external player.
            AnchorImageAdapter videoAdapter = new AnchorImageAdapter(R.layout.adapter_image_video_item);
            recyImageVideo.setAdapter(videoAdapter);
            videoAdapter.setList(videoItems);
            videoAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
                StringKeyValueBean item = videoItems.get(position);
                PictureSelector.create(instance).externalPictureVideo(item.videoUrl);
            });
            // With videos the empty placeholder is hidden and the button reads edit; with none,
            // the placeholder shows and the button reads add.
            layImageVideoEmptyAdd.setVisibility(View.GONE);
            recyImageVideo.setVisibility(View.VISIBLE);

            tvImageVideoAdd.setText(R.string.str_edit);
        } else {
            layImageVideoEmptyAdd.setVisibility(View.VISIBLE);
            recyImageVideo.setVisibility(View.GONE);
            tvImageVideoAdd.setText(R.string.str_add);
        }

        // 处理个人主页图片
        photoItems.clear();
        // Each photo becomes a row with a style 800 thumbnail and a style 0 variant, plus its raw
        // path kept as remoteUrl.
        if (anchorData.photos != null && anchorData.photos.size() > 0) {
            for (AnchorHpBean.DataBean.PhotosBean t : anchorData.photos) {
                StringKeyValueBean bean = new StringKeyValueBean(false,"", ApiUrls.resolveOssUrlWithStyle(t.url, 800), ApiUrls.resolveOssUrlWithStyle(t.url, 0),"");
                bean.isRemote = true;
                bean.remoteUrl = t.url;
                photoItems.add(bean);
            }
        }

        if (photoItems.size() > 0) {
            photoAdapter.setList(photoItems);
            // Tapping a photo previews all photos starting at the tapped one; enabled is cleared
            // so returning from the preview does not reload the page.
            photoAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
                enabled = false;
                List<LocalMedia> medias = new ArrayList<>();
                for (StringKeyValueBean item : photoItems) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(item.originalImgUrl);
                    medias.add(media);
                }
                PictureSelectUtils.openExternalPreview2(instance, position, medias);
            });

            layImagePhotoEmptyAdd.setVisibility(View.GONE);
            layImagePhoto.setVisibility(View.VISIBLE);
            // The label reads the total, e.g. 5 photos give 共5张, and shows only with more than
            // three photos, more than fit side by side.
            tvImagePhotoNum.setText("共" + photoItems.size() + "张");
            tvImagePhotoNum.setVisibility(photoItems.size() <= 3 ? View.GONE : View.VISIBLE);

            tvImagePhotoAdd.setText(R.string.str_edit);
        } else {
            layImagePhotoEmptyAdd.setVisibility(View.VISIBLE);
            layImagePhoto.setVisibility(View.GONE);

            tvImagePhotoAdd.setText(R.string.str_add);
        }

        //直播标签
        refreshLiveTags();
    }

    /**
     * 刷新顶部背景图
     */
    void refreshHeadBackground() {
        // Redraws the header from anchorData; used on load and to undo a locally shown image after
        // a failed save.
        if (anchorData == null) {
            return;
        }
        // The placeholder layout shows only when there is no background URL; otherwise the image
        // is loaded at style 800.
        layHeadTopBg.setVisibility(TextUtils.isEmpty(anchorData.headBgUrl) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(anchorData.headBgUrl)) {
            GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(anchorData.headBgUrl, 800), imvHeadTop);
        }
    }

    /**
     * 刷新预期主播标签
     */
    void refreshLiveTags() {
        // Expects anchorData to be non-null; it is called only from fillAnchorInfo after that
        // method's null check. Tags are built in order: intent labels, then hourly wage, goods
        // count and GMV.
        List<String> tempList = new ArrayList<>();

        if (anchorData.intent != null) {
            if (anchorData.intent.resultStringLabels != null) {
                tempList.addAll(anchorData.intent.resultStringLabels);
            }

            String code = anchorData.intent.hourlyWageCode;
            // The wage code is shown as the name of the first config entry with an equal code;
            // with no config or no match, no wage tag is added.
            if (code != null && configData != null && configData.hourSalary != null) {
                for (ConfigBean.DataBean.HourSalaryBean bean : configData.hourSalary) {
                    if (bean.code.equals(code)) {
                        tempList.add(String.format(getString(R.string.str_ephp_expected_hourly_salary), bean.name));
                        break;
                    }
                }
            }

            // Goods count and max GMV add a tag only when above zero, so zero or negative values
            // are left out.
            if (anchorData.intent.takeGoodsNumber > 0) {
                tempList.add(String.format(getString(R.string.str_ephp_takegoodsnumber), anchorData.intent.takeGoodsNumber));
            }

            if (anchorData.intent.maxGmv > 0) {
                tempList.add(String.format(getString(R.string.str_ephp_gmv), DecimalUtils.formatMoney(anchorData.intent.maxGmv)));
            }
        }
        // A new tag adapter is made on each refresh; with no tags the list is hidden and the
        // button reads add instead of edit.
        if (tempList.size() > 0) {
            NewTagsAdapter adapterTags = new NewTagsAdapter(R.layout.adapter_new_tags_item2);
            recyLiveTag.setAdapter(adapterTags);
            adapterTags.setList(tempList);
            recyLiveTag.setVisibility(View.VISIBLE);

            tvLiveTagAdd.setText(R.string.str_edit);
        } else {
            recyLiveTag.setVisibility(View.GONE);

            tvLiveTagAdd.setText(R.string.str_add);
        }
    }

    /**
     * 保存顶部背景图
     */
    void saveHeadImage() {
        // Uploads the image in keyValues, then sends the first entry's remoteUrl to the save
        // endpoint, showing a loading indicator throughout.
        showDefaultLoading();
        OssUploadUtils.uploadImages(instance, keyValues, new SimpleCallback() {
            @Override
            public void onSuccess(Object result) {
                // The save request sends the uploaded image's remoteUrl under the key url.
                Map params = new HashMap<>();
                params.put("url", keyValues.get(0).remoteUrl);
                HttpClient.request(instance, ApiUrls.saveAnchorHeadBgUrl(), params, BaseResultBean.class, new ResultCallback<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // On success the newly picked image stays on screen and a toast confirms
                        // the save.
                        if (t.isCodeSuccess()) {
                            showToast(R.string.save_success);
                        } else {
                            // On a failed result or request error, the header is redrawn from
                            // anchorData, replacing the local preview with the last loaded
                            // background.
                            refreshHeadBackground();
                            handleResult(t);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        refreshHeadBackground();
                        showToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden here for every outcome of the save request.
                        hideLoading();
                    }
                });
            }

            @Override
            public void onError(Object result) {
                // An upload error never reaches the save request, so loading is hidden and the
                // header redrawn here instead.
                hideLoading();
                refreshHeadBackground();
            }
        });
    }
}
