/*
 * Shows an anchor's profile page from the id passed in the launching intent. initData2 binds
 * views, sets up every list and the title-bar fade, then starts two independent requests: the
 * anchor profile and the comment statistics. The profile response is stored in anchorData and
 * drives bindAnchorInfo and bindTags. The statistics response drives showCommentStats, which fills
 * the shared commentParam and calls loadComments; each tag click changes only the tag id and
 * reloads. configData, read once from the local config, maps codes and ids in the profile to
 * display names.
 */
package cn.cyrero.payboapp.ui.activity.common.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.AnchorImageAdapter;
import cn.cyrero.payboapp.adapter.KeyValueAdapter;
import cn.cyrero.payboapp.adapter.NewTagsAdapter;
import cn.cyrero.payboapp.adapter.RecyPersonalTagsAdapter;
import cn.cyrero.payboapp.adapter.UserEvaluationAdapter;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.QueryCommentParam;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.CommentStatisticsBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.bean.result.ListCommentBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.home.UserEvaluationActivity;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.ShareUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.DecimalUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.widget.BaseTitleBar;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.TextEllipsizer;
import cn.cyrero.payboapp.widget.recycler.CustomRecyclerView;
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager;
import cn.cyrero.payboapp.widget.recycler.FlowRecyclerView;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.niv.NiceImageView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主播主页
 */
public class AnchorHpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.base_title_bar)
    BaseTitleBar baseTitleBar;
    @BindView(R.id.scroll_main)
    CustomScrollView scrollMain;
    @BindView(R.id.imv_head_top)
    ImageView imvHeadTop;
    @BindView(R.id.v_head_top_mask)
    View vHeadTopMask;
    @BindView(R.id.lay_head_top_bg)
    LinearLayout layHeadTopBg;
    @BindView(R.id.imv_head)
    NiceImageView imvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address_left1)
    TextView tvAddressLeft1;
    @BindView(R.id.tv_address_left2)
    View tvAddressLeft2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_live_tag)
    TextView tvLiveTag;
    @BindView(R.id.recy_live_tag)
    FlowRecyclerView recyLiveTag;
    @BindView(R.id.tv_intro_t)
    TextView tvIntroT;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_image_video)
    TextView tvImageVideo;
    @BindView(R.id.recy_image_video)
    RecyclerView recyImageVideo;
    @BindView(R.id.tv_anchor_image)
    TextView tvAnchorImage;
    @BindView(R.id.recy_anchor_image)
    CustomRecyclerView recyAnchorImage;
    @BindView(R.id.tv_top_hint1)
    TextView tvTopHint1;
    @BindView(R.id.tv_top_hint2)
    TextView tvTopHint2;
    @BindView(R.id.tv_user_info_edit)
    TextView tvUserInfoEdit;
    @BindView(R.id.recy_base_info1)
    RecyclerView recyBaseInfo1;
    @BindView(R.id.recy_base_info2)
    RecyclerView recyBaseInfo2;
    @BindView(R.id.recy_evaluation_tag)
    RecyclerView recyEvaluationTag;
    @BindView(R.id.lay_evaluation_top)
    FrameLayout layEvaluationTop;
    @BindView(R.id.tv_evaluation_count)
    TextView tvEvaluationCount;
    @BindView(R.id.tv_evaluation_view_all)
    TextView tvEvaluationViewAll;
    @BindView(R.id.recy_evaluation)
    RecyclerView recyEvaluation;
    @BindView(R.id.lay_title)
    FrameLayout layTitle;

    /**
     * Read from the intent extra and 0 when it is missing; sent as the id in both requests, as
     * bizId in commentParam and in the share and view-all actions.
     */
    private long anchorId;
    /**
     * Null until loadAnchorHp gets a successful response with data, so the scroll listener and
     * onClick check it before use.
     */
    private AnchorHpBean.DataBean anchorData;
    /**
     * May be null; every lookup against it checks for null first and then skips the mapped entry.
     */
    private ConfigBean.DataBean configData;
    /**
     * Scroll offset in pixels (100dp) over which the title bar goes from transparent to opaque.
     */
    private int titleFadeDistance;

    private UserEvaluationAdapter userEvaluationAdapter;

    /**
     * Request body shared by showCommentStats, which fills every field, and the tag click handler,
     * which changes only tagId before each loadComments call.
     */
    QueryCommentParam commentParam = new QueryCommentParam();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_anchor_hp;
    }

    /**
     * Calls bindAnchorInfo only for a success code with non-null data; a success with null data
     * leaves the page as it is, a failure code goes to handleResult and a network error is shown
     * as a toast.
     */
    private void loadAnchorHp() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", anchorId);
        HttpClient.get(this, ApiUrls.getAnchor(), paramMap, AnchorHpBean.class, new ResultCallback<AnchorHpBean>() {
            @Override
            public void onSuccess(AnchorHpBean result) {
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        anchorData = result.data;
                        bindAnchorInfo();
                    }
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onShareClick() {
        super.onShareClick();
        // Shares using this page's anchorId, so the id must already have been read in initData2.
        ShareUtils.loadShareRoom(instance, false, anchorId);
    }

    /**
     * Config, anchor id and fade distance are read first; ButterKnife.bind must run before any
     * view field is touched, because the fields are null until then.
     */
    @Override
    protected void initData2() {
        configData = AppConfigUtils.loadConfig(instance);
        Intent intent = getIntent();
        this.anchorId = intent.getLongExtra("intent_extra_data", 0);
        this.titleFadeDistance = DensityUtils.dpToPx(this, 100);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        // The header background layout stays hidden; nothing else in this class shows it again.
        layHeadTopBg.setVisibility(View.GONE);
        tvEvaluationViewAll.setOnClickListener(this);
        // The status bar is made translucent, so the title bar is pushed down by the status bar
        // height to avoid being drawn beneath it.
        int titleBarEatTop = ScreenUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) baseTitleBar.getLayoutParams();
        lp.topMargin = titleBarEatTop;
        baseTitleBar.getLine().setVisibility(View.INVISIBLE);
        baseTitleBar.setTitle("");
        // Starts in the selected state to match scroll offset 0, where the listener also keeps the
        // back icon selected while fade is below 122.
        baseTitleBar.getImvLeftBack().setSelected(true);
        // Fade the title bar in while the header scrolls out of view
        scrollMain.setOnScrollListener((l, t, oldl, oldt) -> {
            // Returns early if the bound title layout is null, so no scroll event touches a
            // missing view.
            if (layTitle == null) {
                return;
            }
            // Example with titleFadeDistance 300px: t = 150 gives fade 127.5 and alpha 127, the
            // title shows the nickname because fade > 20, the back icon is deselected and the
            // share icon selected because fade has passed 122. A negative t matches neither
            // branch, so nothing changes.
            if (t <= titleFadeDistance && t >= 0) {
                double fade = t / (double) titleFadeDistance * 255;
                int alpha = (int) fade;
                int backgroundColor = Color.argb(alpha, 0xff, 0xff, 0xff);
                layTitle.setBackgroundColor(backgroundColor);
                int textColor = Color.argb(alpha, 0x33, 0x33, 0x33);
                baseTitleBar.getTvTitle().setTextColor(textColor);
                baseTitleBar.setTitle(fade > 20 && this.anchorData != null ? anchorData.nickname : "");
                StatusBarUtils.setLightMode(this);
                baseTitleBar.getImvLeftBack().setSelected(fade < 122);
                imvShare.setSelected(fade > 122);
            } else if (t > titleFadeDistance) {
                baseTitleBar.getImvLeftBack().setSelected(false);
                imvShare.setSelected(true);
                StatusBarUtils.setDarkMode(this);
                layTitle.setBackgroundColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                baseTitleBar.getTvTitle().setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
            }
        });
        // Each RecyclerView gets its own new LinearLayoutManager, because one LayoutManager
        // instance cannot be attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyImageVideo.setLayoutManager(linearLayoutManager);
        recyImageVideo.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL
                , DensityUtils.dpToPx(this, 10), getResources().getColor(R.color.white)));
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyAnchorImage.setLayoutManager(linearLayoutManager);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyBaseInfo1.setLayoutManager(linearLayoutManager);
        recyBaseInfo1.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL
                , DensityUtils.dpToPx(this, 17), getResources().getColor(R.color.white)));
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyBaseInfo2.setLayoutManager(linearLayoutManager);
        recyBaseInfo2.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL
                , DensityUtils.dpToPx(this, 17), getResources().getColor(R.color.white)));
        // The tag lists use a flow layout, with horizontal and vertical dividers giving the gaps
        // between chips in a row and between rows.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recyLiveTag.setLayoutManager(flowLayoutManager);
        recyLiveTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL
                , DensityUtils.dpToPx(this, 5), getResources().getColor(R.color.white)));
        recyLiveTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL
                , DensityUtils.dpToPx(this, 19), getResources().getColor(R.color.white)));
        flowLayoutManager = new FlowLayoutManager();
        recyEvaluationTag.setLayoutManager(flowLayoutManager);
        recyEvaluationTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL
                , DensityUtils.dpToPx(this, 12), getResources().getColor(R.color.white)));
        recyEvaluationTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL
                , DensityUtils.dpToPx(this, 12), getResources().getColor(R.color.white)));
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyEvaluation.setLayoutManager(linearLayoutManager);
        recyEvaluation.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL
                , DensityUtils.dpToPx(this, 4), getResources().getColor(R.color.white)));
        userEvaluationAdapter = new UserEvaluationAdapter();
        // Width of one comment image when three fit in a row after 78dp of margins; e.g. a 1080px
        // screen at density 3 gives (1080 - 234) / 3 = 282px, with integer division dropping any
        // remainder.
        int imgSize = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 32 + 46)) / 3;
        userEvaluationAdapter.setImageSize(imgSize);
        recyEvaluation.setAdapter(userEvaluationAdapter);

        // Both requests are sent at once and their responses may arrive in either order; neither
        // method depends on the other's result.
        loadAnchorHp();
        loadCommentStats();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_evaluation_view_all:
                if (anchorData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("intent_extra_data", anchorId);
                    bundle.putInt("targetBizType", 1);
                    ActivityUtils.startActivity(this, UserEvaluationActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of these flags inside the base class's
        // onCreate sees these values.
        statusBarSet = true;
        fitsWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity after the base class finishes its own
        // teardown.
        UMShareAPI.get(this).release();
    }


    /**
     * Posts commentParam as JSON; since pageIndex is 1 and pageSize 3, at most the first three
     * comments of the selected tag are shown.
     */
    void loadComments() {
        HttpClient.postJson(this, ApiUrls.pageCommentSelective(), GsonUtils.toJson(commentParam), ListCommentBean.class, new ResultCallback<ListCommentBean>() {
            @Override
            public void onSuccess(ListCommentBean result) {
                if (result.isCodeSuccess()) {
                    // A missing page or list hides the comment list instead of clearing the
                    // adapter; a non-null list, even an empty one, replaces the adapter contents
                    // and shows the list.
                    if (result.data == null || result.data.data == null) {
                        recyEvaluation.setVisibility(View.GONE);
                        return;
                    }
                    userEvaluationAdapter.setList(result.data.data);
                    recyEvaluation.setVisibility(View.VISIBLE);
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Requests the review statistics for anchorId; a success passes result.data, possibly null, to
     * showCommentStats, which handles the null case itself.
     */
    void loadCommentStats() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", anchorId);
        HttpClient.getPath(this, ApiUrls.getCommentStatisticsId(), params, CommentStatisticsBean.class, new ResultCallback<CommentStatisticsBean>() {
            @Override
            public void onSuccess(CommentStatisticsBean result) {
                if (result.isCodeSuccess()) {
                    showCommentStats(result.data);
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requires anchorData to be non-null; it is only called at the end of bindAnchorInfo. Tags are
     * added in a fixed order: labels, expected hourly wage, goods count, then maximum GMV.
     */
    void bindTags() {
        List<String> tags = new ArrayList<>();
        if (anchorData.intent != null) {
            List<String> labels = anchorData.intent.resultStringLabels;
            if (labels != null) {
                tags.addAll(labels);
            }
            // Looks up the wage code in the config list and adds a tag only for the first entry
            // whose code matches; with no match or no config, no wage tag is added.
            if (anchorData.intent.hourlyWageCode != null && configData != null && configData.hourSalary != null) {
                for (ConfigBean.DataBean.HourSalaryBean bean : configData.hourSalary) {
                    if (bean.code.equals(anchorData.intent.hourlyWageCode)) {
                        tags.add(String.format(getString(R.string.str_ephp_expected_hourly_salary), bean.name));
                        break;
                    }
                }
            }
            // Zero or negative counts and amounts add no tag, so only positive values appear.
            if (anchorData.intent.takeGoodsNumber > 0) {
                tags.add(String.format(getString(R.string.str_ephp_takegoodsnumber), anchorData.intent.takeGoodsNumber));
            }
            if (anchorData.intent.maxGmv > 0) {
                tags.add(String.format(getString(R.string.str_ephp_gmv), DecimalUtils.formatMoney(anchorData.intent.maxGmv)));
            }
        }

        // With no tags at all, both the heading and the tag list are hidden.
        if (tags.size() > 0) {
            NewTagsAdapter adapter = new NewTagsAdapter(R.layout.adapter_new_tags_item2);
            recyLiveTag.setAdapter(adapter);
            adapter.setList(tags);
        } else {
            tvLiveTag.setVisibility(View.GONE);
            recyLiveTag.setVisibility(View.GONE);
        }
    }

    /**
     * Called only after anchorData is set; makes the scroll view visible and fills every profile
     * section from anchorData, hiding sections whose data is empty.
     */
    void bindAnchorInfo() {
        scrollMain.setVisibility(View.VISIBLE);
        // Images are loaded only for non-empty URLs, resolved with a width style of 800 for the
        // header background and 150 for the avatar.
        if (!TextUtils.isEmpty(anchorData.headBgUrl)) {
            GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(anchorData.headBgUrl, 800), imvHeadTop);
        }
        if (!TextUtils.isEmpty(anchorData.headImgUrl)) {
            GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(anchorData.headImgUrl, 150), imvHead);
        }
        tvName.setText(anchorData.nickname);
        // City and zone are joined with no separator, so city "A" and zone "B" give "AB"; either
        // may be missing, leaving the text empty.
        StringBuilder addressStringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(anchorData.cityName)) {
            addressStringBuilder.append(anchorData.cityName);
        }
        if (!TextUtils.isEmpty(anchorData.zoneName)) {
            addressStringBuilder.append(anchorData.zoneName);
        }
        tvAddress.setText(addressStringBuilder);
        if (TextUtils.isEmpty(anchorData.introduce)) {
            tvIntroT.setVisibility(View.GONE);
            tvIntro.setVisibility(View.GONE);
        } else {
            tvIntroT.setVisibility(View.VISIBLE);
            tvIntro.setVisibility(View.VISIBLE);
            // Limits the intro to 6 lines at the screen width minus 15dp padding on each side,
            // cutting the end of the text when it is longer.
            TextEllipsizer.getInstance().ellipsize(tvIntro, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 15 * 2), 6, anchorData.introduce, AppConstants.ELLIPSIZE_TAIL, false);
        }
        final List<StringKeyValueBean> list1 = new ArrayList<>();
        if (anchorData.videos != null && anchorData.videos.size() > 0) {
            // Every video becomes an entry flagged as a video, with a cover at style 800 and the
            // resolved playback URL.
            for (AnchorHpBean.DataBean.VideosBean e : anchorData.videos) {
                list1.add(new StringKeyValueBean(true, e.title, ApiUrls.resolveOssUrlWithStyle(e.coverUrl, 800), ApiUrls.resolveOssUrl(e.url)));
            }
        }
        if (list1.size() > 0) {
            AnchorImageAdapter adapter = new AnchorImageAdapter(R.layout.adapter_image_video_item);
            recyImageVideo.setAdapter(adapter);
            adapter.setList(list1);
            // Plays the video of the tapped entry; the click reads list1, the same list handed to
            // the adapter, so position indexes it directly.
            adapter.setOnItemClickListener((OnItemClickListener) (adapter1, view, position) -> {
                StringKeyValueBean data = list1.get(position);
                if (data.isVideo) {
                    PictureSelector.create(instance).externalPictureVideo(data.videoUrl);
                }
            });
            tvImageVideo.setVisibility(View.VISIBLE);
            recyImageVideo.setVisibility(View.VISIBLE);
        } else {
            tvImageVideo.setVisibility(View.GONE);
            recyImageVideo.setVisibility(View.GONE);
        }
        final List<StringKeyValueBean> list2 = new ArrayList<>();
        if (anchorData.photos != null && anchorData.photos.size() > 0) {
            for (AnchorHpBean.DataBean.PhotosBean e : anchorData.photos) {
                // Each photo keeps two forms of the same URL: style 800 for the thumbnail and
                // style 0 for the original shown in the previewer.
                list2.add(new StringKeyValueBean(false, "", ApiUrls.resolveOssUrlWithStyle(e.url, 800), ApiUrls.resolveOssUrlWithStyle(e.url, 0), ""));
            }
        }
        if (list2.size() > 0) {
            AnchorImageAdapter adapter = new AnchorImageAdapter();
            recyAnchorImage.setAdapter(adapter);
            adapter.setList(list2);
            // Builds the preview list from non-video entries only; since every photo entry is
            // flagged as a non-video, the preview list matches list2 and position points at the
            // tapped photo.
            adapter.setOnItemClickListener((OnItemClickListener) (adapter1, view, position) -> {
                List<LocalMedia> selectList = new ArrayList<>();
                for (StringKeyValueBean e : list2) {
                    LocalMedia localMedia = new LocalMedia();
                    if (e.isVideo) {
                        continue;
                    }
                    localMedia.setPath(e.originalImgUrl);
                    localMedia.setMimeType("image");
                    selectList.add(localMedia);
                }
                PictureSelectUtils.openExternalPreview2(instance, position, selectList);
            });
        } else {
            tvAnchorImage.setVisibility(View.GONE);
            recyAnchorImage.setVisibility(View.GONE);
        }
        // First info column: optional name, height, birthday and school, then the residence row,
        // which is always added and copies tvAddress, so it may be empty.
        List<StringKeyValueBean> list3 = new ArrayList<>();
        if (!TextUtils.isEmpty(anchorData.name)) {
            list3.add(new StringKeyValueBean("原名", anchorData.name));
        }
        if (anchorData.bodyHeight > 0) {
            list3.add(new StringKeyValueBean(getString(R.string.str_height), anchorData.bodyHeight + "cm"));
        }
        if (!TextUtils.isEmpty(anchorData.birthdayStr)) {
            list3.add(new StringKeyValueBean(getString(R.string.str_birthday), anchorData.birthdayStr));
        }
        if (!TextUtils.isEmpty(anchorData.graduatedSchool)) {
            list3.add(new StringKeyValueBean(getString(R.string.str_graduate_school), anchorData.graduatedSchool));
        }
        list3.add(new StringKeyValueBean(getString(R.string.str_ebi_habitation), getText(tvAddress)));
        KeyValueAdapter keyValueAdapter = new KeyValueAdapter();
        recyBaseInfo1.setAdapter(keyValueAdapter);
        keyValueAdapter.setList(list3);

        list3 = new ArrayList<>();
        // Gender 0 or less adds no row; 2 shows one label and any other positive value shows the
        // other.
        if (anchorData.gender > 0) {
            list3.add(new StringKeyValueBean(getString(R.string.str_sex), anchorData.gender == 2 ? "女" : "男"));
        }
        if (anchorData.bodyWeight > 0) {
            list3.add(new StringKeyValueBean(getString(R.string.str_weight), anchorData.bodyWeight + "kg"));
        }
        if (!TextUtils.isEmpty(anchorData.hometownProvinceName)) {
            list3.add(new StringKeyValueBean(getString(R.string.str_native_place), anchorData.hometownProvinceName));
        }

        // Education and marital status are shown only when an entry's id matches the anchor's id;
        // the first match wins and no match adds no row.
        if (configData != null && configData.educationLevels != null) {
            for (ConfigBean.DataBean.EducationLevelsBean e : configData.educationLevels) {
                if (e.id == anchorData.educationId) {
                    list3.add(new StringKeyValueBean(getString(R.string.str_education), e.title));
                    break;
                }
            }
        }
        if (configData != null && configData.marriageStatuses != null) {
            for (ConfigBean.DataBean.MarriageStatusesBean e : configData.marriageStatuses) {
                if (e.id == anchorData.maritalStatusId) {
                    list3.add(new StringKeyValueBean("婚姻", e.title));
                    break;
                }
            }
        }
        keyValueAdapter = new KeyValueAdapter();
        recyBaseInfo2.setAdapter(keyValueAdapter);
        keyValueAdapter.setList(list3);
        // Tags are bound last, after both info columns, and reuse the same anchorData.
        bindTags();
    }

    /**
     * A null result shows a count of 0 and hides the tags and comments; a non-empty tag list
     * selects its first tag and loads its comments; an empty tag list hides both lists without
     * loading comments.
     */
    void showCommentStats(CommentStatisticsBean.DataBean data) {
        if (data != null) {
            tvEvaluationCount.setText(String.format(getString(R.string.str_personal_evaluation), data.historyCommentCount));
            if (data.tagStatisticsList != null && data.tagStatisticsList.size() > 0) {
                recyEvaluationTag.setVisibility(View.VISIBLE);
                final List<StringKeyValueBean> tagBeans = new ArrayList<>();
                for (CommentStatisticsBean.DataBean.TagStatisticsListBean e : data.tagStatisticsList) {
                    StringKeyValueBean b = new StringKeyValueBean();
                    // A tag id of -1 shows only the description; any other id appends its value,
                    // e.g. desc "Friendly" with value 5 gives "Friendly 5".
                    b.key = e.tagId != -1 ? (e.desc + " " + e.value) : e.desc;
                    b.id = e.tagId;
                    tagBeans.add(b);
                }
                // The first tag is preselected and commentParam is fully filled here before the
                // first loadComments call, which needs all of these fields.
                tagBeans.get(0).isSelect = true;
                commentParam.tagId = tagBeans.get(0).id;
                commentParam.pageIndex = 1;
                commentParam.pageSize = 3;
                commentParam.commentBizType = 1;
                commentParam.targetBizType = 1;
                commentParam.bizId = anchorId;
                loadComments();

                final RecyPersonalTagsAdapter tagsAdapter = new RecyPersonalTagsAdapter(R.layout.adapter_live_room_album_tags_item);
                recyEvaluationTag.setAdapter(tagsAdapter);
                // The listener captures tagBeans, the same list passed to the adapter, so position
                // indexes the tapped tag.
                tagsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // All selections are cleared before marking the tapped tag, so only one
                        // tag is ever selected; resubmitting the list redraws the chips.
                        for (StringKeyValueBean e : tagBeans) {
                            e.isSelect = false;
                        }
                        tagBeans.get(position).isSelect = true;
                        tagsAdapter.setList(tagBeans);
                        // Only tagId changes, so the page index, page size and type fields set
                        // above are reused for each reload.
                        commentParam.tagId = tagBeans.get(position).id;
                        loadComments();
                    }
                });
                tagsAdapter.setList(tagBeans);
            } else {
                recyEvaluationTag.setVisibility(View.GONE);
                recyEvaluation.setVisibility(View.GONE);
            }
        } else {
            tvEvaluationCount.setText(String.format(getString(R.string.str_personal_evaluation), 0));
            recyEvaluationTag.setVisibility(View.GONE);
            recyEvaluation.setVisibility(View.GONE);
        }
    }
}
