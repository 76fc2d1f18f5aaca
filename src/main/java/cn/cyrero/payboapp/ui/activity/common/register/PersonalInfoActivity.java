/*
 * Lets a user fill in a profile after registering. There are two modes, picked by an intent extra.
 * Anchor mode edits the avatar, nickname, gender and city. Institution-member mode edits the
 * avatar, nickname, gender and job type. initData2 wires the views, starts an async load of the
 * province/city/zone tree and fetches the current profile to pre-fill the form. On submit, the
 * inputs are validated and the avatar is uploaded first if it is a local file. Then the mode's
 * save endpoint is posted and, on success, goToNextPage re-logs in and routes onward. The shared
 * state is the keyValues avatar entry, the picker indices and the selected names and codes.
 */
package cn.cyrero.payboapp.ui.activity.common.register;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.CityBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.AnchorInfoPartDto;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.bean.result.InstitutionMemberBean;
import cn.cyrero.payboapp.bean.result.SaveInstitutionSelfInfo;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.AreaDataLoader;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PickerHelper;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.widget.FormNormal;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The same layout serves both modes: layCity shows a city in anchor mode and a job title in
 * institution mode.
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_head_portrait)
    ImageView imvHeadPortrait;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_change_another_one)
    TextView tvChangeAnotherOne;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.lay_city)
    FormNormal layCity;
    @BindView(R.id.lay_expected_hourly_salary)
    FormNormal layExpectedHourlySalary;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.imv_head_portrait_h)
    ImageView imvHeadPortraitH;

    /**
     * Read from the intent with a default of true, so a missing extra gives anchor mode. Nearly
     * every method branches on it.
     */
    private boolean isAnchor;
    private boolean fromMyTab;
    /**
     * Set only by the area loader's callback. Until then, taps on the city row in anchor mode do
     * nothing.
     */
    private boolean cityDataLoaded;

    private ConfigBean.DataBean configData;

    /**
     * Request body for the anchor save. It is filled field by field in submitInfo and serialized
     * with Gson in saveAnchorInfo.
     */
    private AnchorInfoPartDto anchorInfoPart = new AnchorInfoPartDto();
    private AnchorHpBean.DataBean anchorInfo;
    /**
     * Wage code and its position in configData.hourSalary; the index preselects the wage picker.
     */
    private String hourlyWageCode;
    private int hourlySalaryIndex;
    private InstitutionMemberBean.InstitutionMemberDTO memberInfo;


    /**
     * jobTypeId is what gets saved, and jobTypeIndex is the position in
     * configData.institutionMemberJobTypes used to preselect the picker.
     */
    private int jobTypeId;
    private int jobTypeIndex;
    private String areaCode;
    /**
     * Starts true and is cleared only after a successful re-login in goToNextPage. While true, and
     * when not opened from the My tab, back asks for confirmation.
     */
    private boolean hasUnsavedChanges = true;

    // 自定义城市选择相关变量
    private List<CityBean> provinces = new ArrayList<>();
    /**
     * Nested by index: cities.get(p) holds the cities of provinces.get(p), and zones.get(p).get(c)
     * holds the zones of that city.
     */
    private List<ArrayList<CityBean>> cities = new ArrayList<>();
    private List<ArrayList<ArrayList<CityBean>>> zones = new ArrayList<>();
    /**
     * The last picked indices, used to reopen the city picker at the same position.
     */
    private int provinceIndex, cityIndex, zoneIndex;
    private String provinceName, cityName, zoneName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_info;
    }


    /**
     * Routes the back key's release to goBack so the unsaved-changes dialog also shows for the
     * hardware back key. Returning true consumes the event.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        // isAnchor defaults to true and fromMyTab to false when the extras are absent.
        isAnchor = getIntent().getBooleanExtra("intent_extra_data", true);
        fromMyTab = getIntent().getBooleanExtra("fromTabMy", false);
        ActivityUtils.limitInput(etNickname, AppConstants.NICKNAME_LIMIT);
        titleBar.getLine().setVisibility(View.INVISIBLE);
        titleBar.setTitle("");
        imvHeadPortrait.setOnClickListener(this);
        tvChangeAnotherOne.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        layCity.setOnClickListener(this);
        layExpectedHourlySalary.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);

        if (fromMyTab) {
            tvNextStep.setText(R.string.save);
        }

        // 加载省市区数据
        AreaDataLoader.loadAreaListAsync(this, (provinces, cities, zones) -> {
            this.provinces = provinces;
            this.cities = cities;
            this.zones = zones;
            cityDataLoaded = true;
        });

        // Loaded once here, and loaded again inside the profile callbacks if it was still null.
        // Nickname suggestions, job types and wage options all come from it.
        configData = AppConfigUtils.loadConfig(instance);
        if (isAnchor) {
            // The hourly-wage row is hidden in both modes.
            layExpectedHourlySalary.setVisibility(View.GONE);
            AppApi.getAnchorHp(instance, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (result instanceof AnchorHpBean.DataBean) {
                        anchorInfo = (AnchorHpBean.DataBean) result;
                        fillAnchorInfo();
                        if (configData == null) {
                            configData = AppConfigUtils.loadConfig(instance);
                        }
                        // Suggests a random nickname only when the server profile has none, so an
                        // existing nickname is never overwritten.
                        if (TextUtils.isEmpty(anchorInfo.nickname) && configData != null) {
                            etNickname.setText(ActivityUtils.randomNickname(configData.nicknames));
                        }
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        } else {
            // Institution mode switches the icons, colors and selectors and always labels the
            // button "save", whatever fromMyTab says.
            imvHeadPortraitH.setImageResource(R.mipmap.ic_photo_blue);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_change_blue);
            tvChangeAnotherOne.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvChangeAnotherOne.setTextColor(getResources().getColor(R.color.main_color_company));

            tvMale.setBackgroundResource(R.drawable.bg_f5_1677ff_radius21_selector);
            tvFemale.setBackgroundResource(R.drawable.bg_f5_1677ff_radius21_selector);
            tvNextStep.setSelected(true);
            tvNextStep.setText(R.string.save);
            layCity.setTitle(getString(R.string.str_pi_job_title));
            layExpectedHourlySalary.setVisibility(View.GONE);
            AppApi.getInstitutionMember(instance, AppPrefs.getMemberId(MyApplication.getInstance()), new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (result instanceof InstitutionMemberBean.InstitutionMemberDTO) {
                        memberInfo = (InstitutionMemberBean.InstitutionMemberDTO) result;
                        fillProfile(memberInfo.headImgUrl, memberInfo.nickname, memberInfo.gender);
                        if (configData == null) {
                            configData = AppConfigUtils.loadConfig(instance);
                        }
                        if (configData != null) {
                            if (TextUtils.isEmpty(memberInfo.nickname)) {
                                etNickname.setText(ActivityUtils.randomNickname(configData.nicknames));
                            }
                            // Stores the id, then scans the job types to find its index and title.
                            // If no id matches, jobTypeIndex stays 0 and the row stays empty.
                            jobTypeId = memberInfo.jobTypeId;
                            if (configData.institutionMemberJobTypes != null) {
                                for (int i = 0; i < configData.institutionMemberJobTypes.size(); i++) {
                                    ConfigBean.DataBean.InstitutionMemberJobTypesBean item = configData.institutionMemberJobTypes.get(i);
                                    if (item.id == memberInfo.jobTypeId) {
                                        jobTypeIndex = i;
                                        layCity.setText(item.title);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        }
    }

    /**
     * Dispatches by view id: avatar pick, nickname reroll, gender choice, city or job picker, wage
     * picker, and submit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_portrait:
                // Opens the image picker for a single image. Only the first returned item is used.
                PictureSelectUtils.openPictureSelector(PersonalInfoActivity.this, PictureMimeType.ofImage(), 1,
                        false, true, true, null, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {
                                    LocalMedia media = result.get(0);
                                    String url = PictureSelectUtils.getFilePath(instance, media);
                                    GlideImageLoader.loadImage(instance, url, imvHeadPortrait);
                                    // Replaces any earlier avatar with one local entry. isRemote
                                    // false tells submitInfo that the file must be uploaded before
                                    // saving.
                                    keyValues.clear();
                                    StringKeyValueBean kv = new StringKeyValueBean();
                                    kv.isRemote = false;
                                    kv.imgUrl = url;
                                    keyValues.add(kv);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                break;
            case R.id.tv_change_another_one:
                if (configData != null) {
                    etNickname.setText(ActivityUtils.randomNickname(configData.nicknames));
                }
                break;
            case R.id.tv_male:
                // applyFitsSystemWindows only toggles which gender button is selected.
                applyFitsSystemWindows(true);
                break;
            case R.id.tv_female:
                applyFitsSystemWindows(false);
                break;
            case R.id.lay_city:
                if (isAnchor) {
                    // Until the area data has loaded, the tap is dropped without any message.
                    if (cityDataLoaded) {
                        showCityPicker();
                    }
                } else {
                    showJobTypePicker();
                }
                break;
            case R.id.lay_expected_hourly_salary:
                // The callback stores both the index, to preselect the picker next time, and the
                // code, which is the saved value.
                AppConfigUtils.showHourSalaryPicker(this, configData, hourlySalaryIndex, getString(R.string.str_please_hourly_wage), (hourlySalary, options1) -> {
                    hourlySalaryIndex = options1;
                    hourlyWageCode = hourlySalary.code;
                    layExpectedHourlySalary.setText(hourlySalary.name);
                });
                break;
            case R.id.tv_next_step:
                submitInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Called once the profile has been saved. Loading is hidden in both callbacks. On success,
     * anchors go to CarryingCapacityActivity and institution members go to the main screen.
     */
    void goToNextPage() {
        AppApi.loginCyreRo(instance, true, new ResultCallback() {
            @Override
            public void onError(Object error) {
                hideLoading();
            }

            @Override
            public void onSuccess(Object result) {
                // Cleared before leaving, so the back-confirmation no longer applies.
                hasUnsavedChanges = false;
                hideLoading();
                if (isAnchor) {
                    ActivityUtils.startActivity(instance, CarryingCapacityActivity.class, null, true);
                } else {
                    ActivityUtils.startMain(instance);
                }
            }
        });
    }

    /**
     * Order matters here. Validate first, then copy the form into the mode's request object, then
     * reject an empty city or job row before showing loading. After that, either save at once or
     * upload the avatar first.
     */
    void submitInfo() {
        if (!validateInput()) {
            return;
        }

        // 1. 构建请求数据
        if (isAnchor) {
            if (anchorInfoPart == null) {
                anchorInfoPart = new AnchorInfoPartDto();
            }
            // validateInput has already ensured keyValues has at least one entry. A remote entry
            // already has a server URL, so it is copied now.
            if (keyValues.get(0).isRemote) {
                anchorInfoPart.headImgUrl = keyValues.get(0).remoteUrl;
            }
            anchorInfoPart.nickname = etNickname.getText().toString();
            // Gender coding: 1 means male and 2 means female. Validation guarantees one of the two
            // is selected.
            anchorInfoPart.gender = tvMale.isSelected() ? 1 : 2;
            if (TextUtils.isEmpty(layCity.getText())) {
                showToast(R.string.str_please_sel_city);
                return;
            }
            anchorInfoPart.provinceName = provinceName;
            anchorInfoPart.cityName = cityName;
            anchorInfoPart.zoneName = zoneName;
            anchorInfoPart.areaCode = areaCode;
        } else {
            // memberInfo is null if the member fetch failed or has not returned, so a fresh object
            // is created to carry the form values.
            if (memberInfo == null) {
                memberInfo = new InstitutionMemberBean.InstitutionMemberDTO();
            }
            if (keyValues.get(0).isRemote) {
                memberInfo.headImgUrl = keyValues.get(0).remoteUrl;
            }
            memberInfo.nickname = etNickname.getText().toString();
            memberInfo.gender = tvMale.isSelected() ? 1 : 2;
            if (TextUtils.isEmpty(layCity.getText())) {
                showToast(R.string.str_please_job_title);
                return;
            }
            memberInfo.jobTypeId = jobTypeId;
        }

        // Every later path ends in hideLoading: the upload error, either save's error, or
        // goToNextPage.
        showLoading();

        if (keyValues.get(0).isRemote) {
            if (isAnchor) {
                saveAnchorInfo();
            } else {
                saveInstitutionInfo();
            }
        } else {
            // 上传图片
            OssUploadUtils.uploadImages(instance, keyValues, new ResultCallback() {
                @Override
                public void onError(Object error) {
                    hideLoading();
                }

                @Override
                public void onSuccess(Object result) {
                    LogUtils.logDebug("----onSuccess---");
                    if (isAnchor) {
                        anchorInfoPart.headImgUrl = keyValues.get(0).remoteUrl;
                        saveAnchorInfo();
                    } else {
                        memberInfo.headImgUrl = keyValues.get(0).remoteUrl;
                        saveInstitutionInfo();
                    }
                }
            });
        }


    }

    /**
     * Checks the avatar, the nickname and the gender, in that order, and shows a toast for the
     * first one missing. The city and job rows are checked later in submitInfo.
     */
    boolean validateInput() {
        if (null == keyValues || keyValues.size() == 0) {
            showToast(R.string.str_choose_head_img);
            return false;
        }
        if (TextUtils.isEmpty(etNickname.getText().toString())) {
            showToast(R.string.str_please_nick);
            return false;
        }
        if (!tvMale.isSelected() && !tvFemale.isSelected()) {
            showToast(R.string.str_please_sel_sex);
            return false;
        }
        return true;
    }

    /**
     * On a success code, loading stays visible until goToNextPage's re-login finishes. Other codes
     * hide it and pass the result to handleResult.
     */
    void saveAnchorInfo() {
        HttpClient.post(MyApplication.getInstance(), ApiUrls.saveAnchorInfoPart(),
                GsonUtils.toJson(anchorInfoPart), BaseResultBean.class, new cn.cyrero.payboapp.api.ResultCallback<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean result) {
                        if (result.isCodeSuccess()) {
                            goToNextPage();
                        } else {
                            hideLoading();
                            handleResult(result);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike the anchor save, loading is hidden in onComplete, so it disappears even while the
     * next screen is starting.
     */
    void saveInstitutionInfo() {

        HttpClient.post(MyApplication.getInstance(), ApiUrls.saveInstitutionSelfInfo(), GsonUtils.toJson(memberInfo),
                SaveInstitutionSelfInfo.class, new cn.cyrero.payboapp.api.ResultCallback<SaveInstitutionSelfInfo>() {

                    @Override
                    public void onSuccess(SaveInstitutionSelfInfo result) {
                        if (result.isCodeSuccess()) {
                            // When opened from the My tab, a successful save only shows a toast
                            // and closes. There is no re-login or navigation.
                            if (fromMyTab) {
                                showToast(R.string.save_success);
                                finish();
                            } else {
                                // A success code with no data leaves the user on this screen with
                                // no further action.
                                if (result.data == null) {
                                    return;
                                }
                                // A ready institution re-logs in and goes to main. Otherwise the
                                // user continues to CompanyInfoActivity, which is started without
                                // finishing this one.
                                if (result.data.institutionReady) {
                                    goToNextPage();
                                } else {
                                    ActivityUtils.startActivity(instance, CompanyInfoActivity.class, null, false);
                                }
                            }
                        } else {
                            handleResult(result);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Pre-fills the anchor form from the fetched profile. It also keeps the province, city, zone
     * and area code, so resubmitting without reopening the picker saves the same location.
     */
    void fillAnchorInfo() {
        fillProfile(anchorInfo.headImgUrl, anchorInfo.nickname, anchorInfo.gender);
        provinceName = anchorInfo.provinceName;
        cityName = anchorInfo.cityName;
        zoneName = anchorInfo.zoneName;
        areaCode = anchorInfo.areaCode;
        // The row shows the city and zone joined with no separator, for example "X" and "Y" give
        // "XY". The picker instead writes "province city zone" with spaces.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(anchorInfo.cityName)) {
            sb.append(anchorInfo.cityName);
        }
        if (!TextUtils.isEmpty(anchorInfo.zoneName)) {
            sb.append(anchorInfo.zoneName);
        }
        layCity.setText(sb.toString());
        // Matches the stored wage code against the config list to recover its index and display
        // name. If nothing matches, the index stays 0 and the row stays empty.
        if (anchorInfo.intent != null && anchorInfo.intent.hourlyWageCode != null) {
            this.hourlyWageCode = anchorInfo.intent.hourlyWageCode;
            if (configData != null && configData.hourSalary != null) {
                for (int i = 0; i < configData.hourSalary.size(); i++) {
                    ConfigBean.DataBean.HourSalaryBean item = configData.hourSalary.get(i);
                    if (item.code.equals(this.hourlyWageCode)) {
                        hourlySalaryIndex = i;
                        layExpectedHourlySalary.setText(item.name);
                        break;
                    }
                }
            }
        }
    }

    // 显示职务选择器
    void showJobTypePicker() {
        // Does nothing if the config or its job-type list is missing.
        if (configData != null && configData.institutionMemberJobTypes != null) {
            // Job types are wrapped as CityBean(title, id) so the single-column city picker can
            // show them. The chosen index maps straight back into this list.
            final List<CityBean> list = new ArrayList<>();
            for (ConfigBean.DataBean.InstitutionMemberJobTypesBean type : configData.institutionMemberJobTypes) {
                list.add(new CityBean(type.title, type.id));
            }

            PickerHelper.showCityPicker(this, list, jobTypeIndex, (options1, options2, options3, v) -> {
                jobTypeIndex = options1;
                CityBean jobType = list.get(options1);
                jobTypeId = jobType.id;
                layCity.setText(jobType.name);
            }, null, getString(R.string.str_please_job_title), null);
        }
    }

    // 显示自定义城市选择器
    private void showCityPicker() {
        // Uses a three-column picker over the loaded area tree. For example, options (2, 0, 1)
        // read provinces[2], cities[2][0] and zones[2][0][1], and the area code comes from that
        // zone.
        OptionsPickerView pvOptions = PickerHelper.showOptionPicker(this, (options1, options2, options3, v) -> {
            // 返回的选项索引
            provinceIndex = options1;
            cityIndex = options2;
            zoneIndex = options3;

            provinceName = provinces.get(options1).getName();
            cityName = cities.get(options1).get(options2).getName();
            zoneName = zones.get(options1).get(options2).get(options3).getName();
            areaCode = zones.get(options1).get(options2).get(options3).code;

            String pickerText = provinceName + " " + cityName + " " + zoneName;
            layCity.setText(pickerText);
        }, null, getString(R.string.str_please_sel_city), null, null, null, false);
        // The data is bound after the view is created. Then the previous indices are applied so
        // the picker reopens at the last choice.
        pvOptions.setPicker(provinces, cities, zones);
        pvOptions.setSelectOptions(provinceIndex, cityIndex, zoneIndex);
    }

    /**
     * Before anything is saved, and when not opened from the My tab, asks whether to quit. "No"
     * keeps the page open and "yes" finishes it. Otherwise the base back handling runs.
     */
    @Override
    protected void goBack() {
        if (hasUnsavedChanges && !fromMyTab) {
            DialogUtils.showButtonsDialog(this, "", getString(R.string.str_pi_quit), getString(R.string.str_no),
                    getString(R.string.str_yes),
                    v -> {
                    }, v -> {
                        finish();
                    }
            );
        } else {
            super.goBack();
        }

    }

    /**
     * Keeps the two buttons mutually exclusive. Validation checks only that one of them is
     * selected.
     */
    void applyFitsSystemWindows(boolean isMale) {
        tvMale.setSelected(isMale);
        tvFemale.setSelected(!isMale);
    }

    /**
     * Shared by both modes to fill the avatar, nickname and gender. A non-empty URL becomes the
     * single remote avatar entry, so submitting later needs no upload.
     */
    void fillProfile(String url, String nickName, int gender) {
        if (!TextUtils.isEmpty(url)) {
            keyValues.clear();
            StringKeyValueBean kv = new StringKeyValueBean();
            kv.isRemote = true;
            kv.remoteUrl = url;
            keyValues.add(kv);
            // The 150 is passed to resolveOssUrlWithStyle when loading the preview.
            GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(url, 150),
                    imvHeadPortrait);
        }
        etNickname.setText(nickName);
        // Gender 1 selects male and any other positive value selects female, so 2 gives female. A
        // value of 0 leaves both unselected, and validation then asks for a choice.
        if (gender > 0) {
            applyFitsSystemWindows(gender == 1);
        }

    }
}
