/*
 * Shows and edits a company's public page: after the company record loads, it fills a header, the
 * name, the address, a vertical video list and a horizontal photo strip, and it lets the user
 * replace the header background image. initData2 sets up the views and the fading title bar once.
 * Each onResume calls loadCompanyData unless the enabled flag was cleared by a picker or preview
 * launch. loadCompanyData stores the record in companyData and calls bindCompanyData. The edit
 * buttons pass the current lists as JSON to separate edit screens, and the refetch on the next
 * resume redraws the page. A chosen header image is previewed locally, uploaded, then saved by
 * URL, and the server image is redrawn if saving fails.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.AnchorImageAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.InstitutionBean;
import cn.cyrero.payboapp.callback.DataCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.my.modelcard.EditImagePhotoActivity;
import cn.cyrero.payboapp.ui.activity.my.modelcard.EditImageVideoActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.widget.BaseTitleBar;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.recycler.CustomRecyclerView;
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
 * 编辑公司门面
 */

public class EditCompanyHpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Last fetched record. It is null until the first successful load, and every click case that
     * opens an edit screen checks it first.
     */
    private InstitutionBean.DataBean companyData;
    /**
     * Scroll distance in pixels, derived from 100dp, over which the title bar fades from
     * transparent to opaque white.
     */
    private int scrollThreshold; //滚动高度

    /**
     * Rebuilt from companyData on each bind. Video item clicks index into it by adapter position,
     * so its order must match what the adapter shows.
     */
    private List<StringKeyValueBean> videoList = new ArrayList<>();
    /**
     * Rebuilt on each bind like videoList, and also the source for the full-screen preview list
     * built on each photo click.
     */
    private List<StringKeyValueBean> photoList = new ArrayList<>();
    /**
     * Created once with item width imgW and reused by every bind, unlike the video adapter, which
     * is recreated each time.
     */
    private AnchorImageAdapter photoAdapter;

    private List<StringKeyValueBean> pendingList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_company_hp;
    }

    @Override
    protected void initData2() {
        // Converted to pixels so it can be compared directly with the scrollY values the listener
        // receives.
        scrollThreshold = DensityUtils.dpToPx(this, 100);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        int phoneStatusH = ScreenUtils.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams) baseTitleBar.getLayoutParams()).topMargin = phoneStatusH;
        baseTitleBar.getLine().setVisibility(View.INVISIBLE);
        baseTitleBar.setTitle("");
        // Selected state marks the back icon for the transparent-header look; the scroll listener
        // clears it once the bar turns solid.
        baseTitleBar.getImvLeftBack().setSelected(true);
        vHeadTopMask.setAlpha(0.49f);
        imvHead.setImageResource(R.mipmap.ic_default_logo);

        //设置滚动监听
        scrollMain.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Guards against scroll callbacks arriving after the bound views were set to null.
            if (layTitle == null) return;
            // A negative scrollY matches neither branch, so the bar keeps its last state.
            if (scrollY <= scrollThreshold && scrollY >= 0) {
                //渐变
                double alpha = (double) scrollY / (double) scrollThreshold * 255;
                layTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                baseTitleBar.getTvTitle().setTextColor(Color.argb((int) alpha, 0x33, 0x33, 0x33));
                // The name appears once alpha passes 20, after about 8% of the threshold (about 24
                // px of 300); before the data loads the title stays empty.
                baseTitleBar.setTitle(alpha > 20 && companyData != null ? companyData.name : "");
                StatusBarUtils.setTransparentTitleMode(this);
                baseTitleBar.getImvLeftBack().setSelected(true);
            } else if (scrollY > scrollThreshold) {
                baseTitleBar.getImvLeftBack().setSelected(false);
                StatusBarUtils.setSolidTitleMode(this);
                layTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                baseTitleBar.getTvTitle().setTextColor(Color.argb(255, 0x33, 0x33, 0x33));
            }
        });
        tvTopHint1.setText(R.string.str_echp_add_cover);
        tvTopHint2.setText(R.string.str_echp_add_cover2);
        tvAddVideoEmpty.setText(R.string.str_echp_add_company_video);
        tvPhotoEmptyAdd.setText(R.string.str_echp_add_company_photo);

        tvPreview.setSelected(true);
        tvAddressLeft1.setVisibility(View.GONE);
        tvAddressLeft2.setVisibility(View.GONE);

        imvHeadTop.setOnClickListener(this);
        tvUserInfoEdit.setOnClickListener(this);
        tvVideoAdd.setOnClickListener(this);
        layImageVideoEmptyAdd.setOnClickListener(this);
        tvPhotoAdd.setOnClickListener(this);
        layPhotoEmptyAdd.setOnClickListener(this);
        tvPreview.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyVideo.setLayoutManager(layoutManager);
        RecycleViewDivider dividerItem = new RecycleViewDivider(this, DividerItemDecoration.VERTICAL
                , DensityUtils.dpToPx(this, 10), getResources().getColor(R.color.white));
        recyVideo.addItemDecoration(dividerItem);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        recyPhoto.setLayoutManager(layoutManager2);
        RecycleViewDivider dividerItem2 = new RecycleViewDivider(this, DividerItemDecoration.HORIZONTAL
                , DensityUtils.dpToPx(this, 17), getResources().getColor(R.color.white));
        recyPhoto.addItemDecoration(dividerItem2);

        // The photo row fits three images: the screen width minus 72dp, divided by three. For
        // example, 1080 px at density 3 gives (1080 − 216) / 3 = 288 px per image.
        int dp72 = DensityUtils.dpToPx(this, 72);
        int spaceW = ScreenUtils.getScreenWidth() - dp72;
        int imgW = spaceW / 3;
        photoAdapter = new AnchorImageAdapter(R.layout.adapter_anchor_image_item2, imgW);
        recyPhoto.setAdapter(photoAdapter);

        ((FrameLayout.LayoutParams) tvPhotoNum.getLayoutParams()).rightMargin = (imgW - DensityUtils.dpToPx(this, 54)) / 2;
    }

    /**
     * Shared by the click cases; each case creates a fresh one before filling it.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate so they already hold these values while
        // the base class runs its creation steps.
        statusBarSet = true;
        fitsWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Normally the record is refetched on every resume so that changes made on the edit
        // screens show up; a cleared flag skips exactly one refetch and re-arms it.
        if (enabled) {
            loadCompanyData();
        } else {
            enabled = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.imv_head_top:
                // Cleared so the resume after the picker closes does not refetch and redraw the
                // header before the new image is saved.
                enabled = false;
                PictureSelectUtils.openPictureSelector(this, PictureMimeType.ofImage(), 1, false,
                        true, true, null, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Only the first picked item is used; a null or empty result does
                                // nothing and the old header stays.
                                if (result != null && result.size() > 0) {
                                    LocalMedia localMedia = result.get(0);
                                    String filePath = PictureSelectUtils.getFilePath(instance, localMedia);
                                    GlideImageLoader.loadImage(instance, filePath, imvHeadTop);
                                    // keyValues is the upload queue whose first entry
                                    // uploadHeadImage saves, so it is emptied first and then holds
                                    // just this local file.
                                    keyValues.clear();
                                    StringKeyValueBean keyValue = new StringKeyValueBean();
                                    keyValue.isRemote = false;
                                    keyValue.imgUrl = filePath;
                                    keyValues.add(keyValue);
                                    uploadHeadImage();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.tv_user_info_edit:
                // Does nothing until the record has loaded.
                if (companyData != null) {
                    bundle = new Bundle();
                    // The record travels as JSON under the intent_extra_data key, the same key the
                    // video and photo cases use for their lists.
                    String json = GsonUtils.toJson(companyData);
                    bundle.putString("intent_extra_data", json);
                    ActivityUtils.toUserInfoEdit(this, false, bundle);
                }
                break;
            // Both the empty placeholder and the add/edit text open the same screen with the
            // current video list.
            case R.id.lay_image_video_empty_add:
            case R.id.tv_video_add:
                if (companyData != null) {
                    bundle = new Bundle();
                    String json = GsonUtils.toJson(videoList);
                    bundle.putString("intent_extra_data", json);
                    ActivityUtils.startActivity(this, EditImageVideoActivity.class, bundle);
                }
                break;
            case R.id.lay_photo_empty_add:
            case R.id.tv_photo_add:
                if (companyData != null) {
                    bundle = new Bundle();
                    String json = GsonUtils.toJson(photoList);
                    bundle.putString("intent_extra_data", json);
                    ActivityUtils.startActivity(this, EditImagePhotoActivity.class, bundle);
                }
                break;
            case R.id.tv_preview:
                // Has no companyData check: the preview bundle comes from stored preferences, so
                // this opens even before the first load.
                ActivityUtils.startCompanyActivity(this, false, AppPrefs.getPreviewBundle(this));
                break;
        }
    }

    private void loadCompanyData() {

        // Results that are not a DataBean, and any errors, are ignored, so the page keeps what it
        // showed last, or stays hidden on the first load.
        AppApi.getInstitution(instance, new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof InstitutionBean.DataBean) {
                    companyData = (InstitutionBean.DataBean) result;
                    //set视图
                    bindCompanyData();
                }
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    @BindView(R.id.lay_head_top_bg)
    LinearLayout layHeadTopBg;
    @BindView(R.id.imv_head_top)
    ImageView imvHeadTop;
    @BindView(R.id.v_head_top_mask)
    View vHeadTopMask;
    @BindView(R.id.tv_top_hint1)
    TextView tvTopHint1;
    @BindView(R.id.tv_top_hint2)
    TextView tvTopHint2;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_info_edit)
    TextView tvUserInfoEdit;
    @BindView(R.id.tv_address_left1)
    TextView tvAddressLeft1;
    @BindView(R.id.tv_address_left2)
    View tvAddressLeft2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.imv_head)
    NiceImageView imvHead;

    @BindView(R.id.tv_video_add)
    TextView tvVideoAdd;
    @BindView(R.id.tv_add_video_empty)
    TextView tvAddVideoEmpty;
    @BindView(R.id.lay_image_video_empty_add)
    LinearLayout layImageVideoEmptyAdd;
    @BindView(R.id.recy_video)
    CustomRecyclerView recyVideo;

    @BindView(R.id.tv_photo_add)
    TextView tvPhotoAdd;
    @BindView(R.id.tv_photo_empty_add)
    TextView tvPhotoEmptyAdd;
    @BindView(R.id.lay_photo_empty_add)
    LinearLayout layPhotoEmptyAdd;
    @BindView(R.id.recy_photo)
    CustomRecyclerView recyPhoto;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;
    @BindView(R.id.lay_photo)
    FrameLayout layPhoto;

    @BindView(R.id.scroll_main)
    CustomScrollView scrollMain;

    @BindView(R.id.base_title_bar)
    BaseTitleBar baseTitleBar;
    @BindView(R.id.lay_title)
    FrameLayout layTitle;

    @BindView(R.id.tv_preview)
    TextView tvPreview;

    /**
     * 绑定视图数据
     */
    void bindCompanyData() {
        if (companyData == null) return;
        // The scroll content and the edit button are only made visible here, so the page stays
        // hidden until a record arrives.
        scrollMain.setVisibility(View.VISIBLE);
        tvUserInfoEdit.setVisibility(View.VISIBLE);

        bindHeadBackground();

        if (!TextUtils.isEmpty(companyData.headImgUrl)) {
            GlideImageLoader.loadImageWithError(this,
                    ApiUrls.resolveOssUrlWithStyle(companyData.headImgUrl, 150), R.mipmap.ic_default_logo, imvHead);
        }
        tvName.setText(companyData.name);

        // City and zone are joined with no separator; either may be missing, and if both are
        // missing the address is empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(companyData.cityName)) {
            stringBuilder.append(companyData.cityName);
        }
        if (!TextUtils.isEmpty(companyData.zoneName)) {
            stringBuilder.append(companyData.zoneName);
        }
        tvAddress.setText(stringBuilder);
        // Cleared first so that repeated binds on each resume do not duplicate entries.
        videoList.clear();
        if (companyData.videos != null && companyData.videos.size() > 0) {
            for (InstitutionBean.DataBean.VideosBean video : companyData.videos) {
                // The resolved 800-style cover URL and the resolved video URL go into the
                // constructor for display, while the raw server paths are stored in remoteUrl and
                // remoteUrlVideo below.
                StringKeyValueBean keyValueBean = new StringKeyValueBean(true, video.title,
                        ApiUrls.resolveOssUrlWithStyle(video.coverUrl, 800), ApiUrls.resolveOssUrl(video.url));
                // An empty id becomes 0.
                keyValueBean.id = !TextUtils.isEmpty(video.id) ? Long.parseLong(video.id) : 0;
                keyValueBean.duration = video.duration;
                keyValueBean.size = video.size;

                // The remote flags and raw paths are set only when the matching path is non-empty.
                if (!TextUtils.isEmpty(video.coverUrl)) {
                    keyValueBean.isRemote = true;
                    keyValueBean.remoteUrl = video.coverUrl;
                }
                if (!TextUtils.isEmpty(video.url)) {
                    keyValueBean.isRemoteVideo = true;
                    keyValueBean.remoteUrlVideo = video.url;
                }
                videoList.add(keyValueBean);
            }
        }
        if (videoList.size() > 0) {
            // A new adapter is attached on each bind; its click handler plays the tapped entry's
            // resolved videoUrl through PictureSelector.
            AnchorImageAdapter anchorImageAdapter = new AnchorImageAdapter(R.layout.adapter_image_video_item);
            recyVideo.setAdapter(anchorImageAdapter);
            anchorImageAdapter.setList(videoList);
            anchorImageAdapter.setOnItemClickListener((OnItemClickListener) (baseQuickAdapter, view, position) -> {
                StringKeyValueBean keyValueBean = videoList.get(position);
                PictureSelector.create(instance).externalPictureVideo(keyValueBean.videoUrl);
            });

            layImageVideoEmptyAdd.setVisibility(View.GONE);
            recyVideo.setVisibility(View.VISIBLE);
            tvVideoAdd.setText(R.string.str_edit);
        } else {
            layImageVideoEmptyAdd.setVisibility(View.VISIBLE);
            recyVideo.setVisibility(View.GONE);
            tvVideoAdd.setText(R.string.str_add);
        }

        photoList.clear();
        if (companyData.photos != null && companyData.photos.size() > 0) {
            for (InstitutionBean.DataBean.PhotosBean photosBean : companyData.photos) {
                // Each photo gets an 800-style URL and a style-0 URL of the same path; the title
                // and last field are empty.
                StringKeyValueBean keyValueBean = new StringKeyValueBean(false, ""
                        , ApiUrls.resolveOssUrlWithStyle(photosBean.url, 800), ApiUrls.resolveOssUrlWithStyle(photosBean.url, 0), "");

                keyValueBean.isRemote = true;
                keyValueBean.remoteUrl = photosBean.url;
                photoList.add(keyValueBean);
            }
        }
        if (photoList.size() > 0) {
            photoAdapter.setList(photoList);
            photoAdapter.setOnItemClickListener((OnItemClickListener) (baseQuickAdapter, view, position) -> {

                // Cleared so that returning from the full-screen preview skips the refetch.
                enabled = false;
                // The preview list is rebuilt from all photos on each click using originalImgUrl,
                // so the clicked position opens the tapped photo.
                List<LocalMedia> mediaList = new ArrayList<>();
                for (StringKeyValueBean keyValueBean : photoList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(keyValueBean.originalImgUrl);
                    mediaList.add(localMedia);
                }
                PictureSelectUtils.openExternalPreview2(instance, position, mediaList);
            });

            layPhotoEmptyAdd.setVisibility(View.GONE);
            layPhoto.setVisibility(View.VISIBLE);
            // The count text is always set but is shown only with more than three photos, the
            // number that fits one row at width imgW each.
            tvPhotoNum.setText("共" + photoList.size() + "张");
            tvPhotoNum.setVisibility(photoList.size() > 3 ? View.VISIBLE : View.GONE);
            tvPhotoAdd.setText(R.string.str_edit);
        } else {
            layPhotoEmptyAdd.setVisibility(View.VISIBLE);
            layPhoto.setVisibility(View.GONE);
            tvPhotoAdd.setText(R.string.str_add);
        }
    }

    /**
     * Shows the placeholder block only when there is no background URL; otherwise it loads the
     * 800-style image into the header view, which is also how a failed save drops the local
     * preview.
     */
    void bindHeadBackground() {
        if (companyData == null) return;
        layHeadTopBg.setVisibility(TextUtils.isEmpty(companyData.headBgUrl) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(companyData.headBgUrl)) {
            GlideImageLoader.loadImage(this,
                    ApiUrls.resolveOssUrlWithStyle(companyData.headBgUrl, 800), imvHeadTop);
        }
    }

    /**
     * Expects keyValues to hold the single local entry set in onClick. The loading indicator stays
     * up across both steps: an upload error hides it, otherwise the save request's onComplete
     * does.
     */
    void uploadHeadImage() {
        showDefaultLoading();
        OssUploadUtils.uploadImages(instance, keyValues, new DataCallback() {
            @Override
            public void onError(Object error) {
                hideLoading();
            }

            @Override
            public void onSuccess(Object result) {
                Map<String, Object> map = new HashMap<>();
                // Saves the first entry's remoteUrl, which is read only after the upload reports
                // success.
                map.put("url", keyValues.get(0).remoteUrl);
                HttpClient.request(instance, ApiUrls.saveInstitutionHeadBgUrl(), map, BaseResultBean.class,
                        new ResultCallback<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean baseResultBean) {
                                // On a rejected save or a network error the header is redrawn from
                                // companyData; on success the new image stays without a refetch.
                                if (baseResultBean.isCodeSuccess()) {
                                    showToast(R.string.save_success);
                                } else {
                                    bindHeadBackground();
                                    handleResult(baseResultBean);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                bindHeadBackground();
                                showToast(error);
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        });
            }
        });
    }

}
