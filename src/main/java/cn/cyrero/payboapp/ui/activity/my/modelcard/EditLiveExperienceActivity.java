/*
 * Lets the user create or edit one on-site work experience entry of the model card, then save it
 * to or delete it from the server. initData2 binds the views and loads the app config. If the
 * intent carries a JSON entry under "intent_extra_data", it fills the form and photo grid from
 * that entry and shows the delete button. The inherited keyValues list is shared by the grid
 * adapter, the picture picker and the save path. saveExperience validates the form, uploads local
 * images through OssUploadUtils when there are any, and on upload success calls submitExperience,
 * which sends the entry and closes the screen when the server accepts it.
 */
package cn.cyrero.payboapp.ui.activity.my.modelcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.AddImgAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.CityBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.listener.ObjectCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DateUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PickerHelper;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.widget.MyGridView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模特卡--编辑现场工作经验
 */
public class EditLiveExperienceActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.et_work_achievement)
    EditText etWorkAchievement;
    @BindView(R.id.grid_image)
    MyGridView gridImage;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * App config that supplies the job titles; if it or its job type list is null, the job title
     * picker never opens.
     */
    private ConfigBean.DataBean configData;
    /**
     * Entry being edited, or null when creating one; saveExperience creates it on first save, and
     * it is the object serialized in the save request.
     */
    private AnchorHpBean.DataBean.ExperiencesBean experience;


    /**
     * Picked months, either parsed from the incoming entry or chosen in the picker; they seed the
     * picker and keep the start from falling after the end.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Built once from the config on the first picker open; CityBean is reused as a name and id
     * pair for the picker.
     */
    private List<CityBean> jobTypes = new ArrayList<>();
    private int jobTypeIndex;

    private AddImgAdapter imgAdapter;

    /**
     * Shows a single-column picker of job titles and writes the chosen title into tvJobTitle,
     * remembering its index so the next open starts on it.
     */
    private void showJobTitlePicker() {
        if (configData != null && configData.anchorJobTypes != null) {
            if (jobTypes.size() == 0) {
                for (int i = 0; i < configData.anchorJobTypes.size(); i++) {
                    ConfigBean.DataBean.AnchorJobTypesBean bean = configData.anchorJobTypes.get(i);
                    // No break, so if several titles match, the last one wins; if none matches,
                    // the index keeps its previous value, initially 0.
                    if (experience != null) {
                        //设置已选中值下标
                        if (bean.title.equals(experience.jobTitle)) {
                            jobTypeIndex = i;
                        }
                    }
                    jobTypes.add(new CityBean(bean.title, bean.id));
                }
            }
            PickerHelper.showCityPicker(this, jobTypes, jobTypeIndex,
                    (options1, option2, options3, v) -> {
                        jobTypeIndex = options1;
                        CityBean cityBean = jobTypes.get(options1);
                        tvJobTitle.setText(cityBean.name);
                    }, null, getString(R.string.str_ele_job_title_t), null);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_live_experience;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        tvJobTitle.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        configData = AppConfigUtils.loadConfig(instance);


        //设置输入框限制
        ActivityUtils.setupInputLimit(etCompanyName, AppConstants.NAME_MAX_LENGTH, AppConstants.NAME_FILTER_TYPE);
        ActivityUtils.setupInputLimit(etWorkAchievement, AppConstants.INTRO_MAX_LENGTH);

        //从上一页获取数据
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("intent_extra_data")) {
                // An unparsable or empty JSON string leaves experience null, so the screen behaves
                // as a new entry.
                String json = getIntent().getStringExtra("intent_extra_data");
                experience = GsonUtils.fromJson(json, AnchorHpBean.DataBean.ExperiencesBean.class);
            }
        }

        if (experience != null) {
            etCompanyName.setText(experience.company);
            tvJobTitle.setText(experience.jobTitle);

            // Same pattern the date picker writes, so "2021-07" parses to the first of July 2021.
            // Both parses share one try, so a bad start string also skips the end date and both
            // stay unset.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
            try {

                if (!TextUtils.isEmpty(experience.startDateStr)) {
                    startDate = formatter.parse(experience.startDateStr);
                    tvStartDate.setText(experience.startDateStr);
                }
                if (!TextUtils.isEmpty(experience.endDateStr)) {
                    endDate = formatter.parse(experience.endDateStr);
                    tvEndDate.setText(experience.endDateStr);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            etWorkAchievement.setText(experience.introduce);


            if (experience.photos != null) {
                // Cleared first so the grid holds only this entry's server photos.
                keyValues.clear();
                for (AnchorHpBean.DataBean.PhotosBean item : experience.photos) {
                    StringKeyValueBean keyValueBean = new StringKeyValueBean();
                    keyValueBean.isRemote = true;

                    // The grid shows a styled thumbnail URL, while remoteUrl keeps the plain URL
                    // that submitExperience sends back.
                    keyValueBean.imgUrl = ApiUrls.resolveOssUrlWithStyle(item.url, 150);
                    keyValueBean.remoteUrl = item.url;

                    keyValues.add(keyValueBean);
                }
            }

            // Delete is offered only when editing, which deleteExperience relies on since it reads
            // experience.id.
            tvDelete.setVisibility(View.VISIBLE);
        }


        // Four columns share the screen width minus 86dp, e.g. 1080px minus 258px at density 3
        // gives (1080 - 258) / 4 = 205px per cell.
        int singleImgWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 86.0F)) / 4;
        imgAdapter = new AddImgAdapter(this, AppConstants.MAX_IMAGE_COUNT, singleImgWidth, keyValues, new AddImgAdapter.ImgActionListener() {
            @Override
            public void onAddClick() {
                // Asks only for the remaining slots, e.g. a limit of 9 with 3 images already added
                // allows 6 more.
                PictureSelectUtils.openPictureSelector(instance, PictureMimeType.ofImage(), AppConstants.MAX_IMAGE_COUNT - keyValues.size(), true, false, true, null
                        , new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {

                                    for (LocalMedia localMedia : result) {
                                        StringKeyValueBean strKeyValueBean = new StringKeyValueBean();
                                        strKeyValueBean.isRemote = false;
                                        // Local items hold a file path and no remoteUrl, so
                                        // submitExperience leaves them out unless they are marked
                                        // remote.
                                        strKeyValueBean.imgUrl = PictureSelectUtils.getFilePath(instance, localMedia);
                                        keyValues.add(strKeyValueBean);
                                    }

                                    imgAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onDeleteClick(int position) {
                // position indexes straight into keyValues, which the adapter displays in the same
                // order.
                keyValues.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgAdapter.setDeleteBlue(isTablet);
        gridImage.setAdapter(imgAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_job_title:
                showJobTitlePicker();
                break;
            case R.id.tv_start_date:
                // The start and end fields both open the month picker; the flag chooses which date
                // is set.
                applyFitsSystemWindows(true);
                break;
            case R.id.tv_end_date:
                applyFitsSystemWindows(false);
                break;
            case R.id.tv_save:
                saveExperience();
                break;
            case R.id.tv_delete:
                deleteExperience();
                break;
        }
    }

    /**
     * Sends only the entry id. On success the screen closes; otherwise handleResult deals with the
     * server code.
     */
    void deleteExperience() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", experience.id);

        HttpClient.a(instance, ApiUrls.deleteAnchorExperience(), GsonUtils.toJson(map), BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    finish();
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
                hideLoading();
            }
        });
    }


    /**
     * Checks fields in form order and stops at the first empty one with its prompt. Fields are
     * copied into experience as they pass, so an early return can leave experience partly updated.
     */
    void saveExperience() {

        if (experience == null) {
            experience = new AnchorHpBean.DataBean.ExperiencesBean();
            // A new entry is tied to the stored business id of the current user.
            experience.anchorId = AppPrefs.getBizId(instance);
        }


        if (checkEmptyText(etCompanyName, R.string.str_company_name_t)) {
            return;
        }
        experience.company = getText(etCompanyName);

        if (checkEmptyText(tvJobTitle, R.string.str_ele_job_title_t)) {
            return;
        }
        experience.jobTitle = getText(tvJobTitle);

        if (checkEmptyText(tvStartDate, R.string.str_please_start_date)) {
            return;
        }
        experience.startDateStr = getText(tvStartDate);
        if (checkEmptyText(tvEndDate, R.string.str_please_end_date)) {
            return;
        }
        experience.endDateStr = getText(tvEndDate);

        if (checkEmptyText(etWorkAchievement, R.string.str_work_achievement_t)) {
            return;
        }
        experience.introduce = getText(etWorkAchievement);

        // At least one image is required before anything is sent.
        if (keyValues == null || keyValues.size() == 0) {
            showToast(R.string.str_ele_work_img_t);
            return;
        }
        //图片均已上传时直接提交，否则先上传本地图片
        boolean isAllRemote = true;
        for (StringKeyValueBean item : keyValues) {
            if (!item.isRemote) {
                isAllRemote = false;
                break;
            }
        }

        // The loading indicator shown here is hidden by the upload's onError or by the request's
        // onComplete.
        showDefaultLoading();
        if (isAllRemote) {
            submitExperience();
        } else {
            OssUploadUtils.uploadImages(instance, keyValues, new ObjectCallback() {
                @Override
                public void onError(Object error) {
                    hideLoading();
                }

                @Override
                public void onSuccess(Object obj) {
                    submitExperience();
                }
            });
        }
    }

    /**
     * Fills in any missing anchorId, rebuilds the photo list and posts the whole entry as JSON.
     */
    void submitExperience() {

        // Covers entries loaded from the intent whose anchorId came through as 0.
        if (experience.anchorId == 0) {
            experience.anchorId = AppPrefs.getBizId(this);
        }

        // Rebuilt from scratch from items marked remote, so photos removed in the grid are dropped
        // from the entry.
        experience.photos = new ArrayList<>();
        for (StringKeyValueBean item : keyValues) {
            if (item.isRemote) {
                experience.photos.add(new AnchorHpBean.DataBean.PhotosBean(item.remoteUrl));
            }
        }

        HttpClient.a(instance, ApiUrls.saveAnchorExperience(), GsonUtils.toJson(experience), BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    showToast(R.string.save_success);
                    finish();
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
                hideLoading();
            }
        });
    }


    /**
     * Shows a year-and-month picker for either the start or the end date, rejecting a choice that
     * would put the start after the end.
     */
    private void applyFitsSystemWindows(boolean isStart) {
        // This local lower bound shadows the field and has the year set to 1980 with today's month
        // and day; the upper bound passed below is the current time.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1980);


        // The picker opens on the current value of the chosen date, or on today when that date is
        // unset.
        PickerHelper.showTimePickerWithType(this, isStart ? (this.startDate == null ? new Date() : this.startDate) : (this.endDate == null ? new Date() : this.endDate), (date, v) -> {

            if (isStart) {
                if (this.endDate != null) {
                    // Equal months are allowed, e.g. end 2020-03 with start 2020-05 is rejected,
                    // while start 2020-03 is accepted.
                    if (date.getTime() > this.endDate.getTime()) {
                        showToast(R.string.str_please_start_date_t);
                        return;
                    }
                }
                this.startDate = date;
                tvStartDate.setText(DateUtils.formatWithPattern("yyyy-MM", date));
            } else {
                if (this.startDate != null) {
                    if (this.startDate.getTime() > date.getTime()) {
                        showToast(R.string.str_please_end_date_t);
                        return;
                    }
                }

                this.endDate = date;
                tvEndDate.setText(DateUtils.formatWithPattern("yyyy-MM", date));
            }
        }, getString(isStart ? R.string.str_please_start_date : R.string.str_please_end_date), new boolean[]{true, true, false, false, false, false}, startDate, Calendar.getInstance());
    }

}
