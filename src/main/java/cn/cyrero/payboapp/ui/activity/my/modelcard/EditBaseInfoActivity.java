/*
 * Lets the user edit a profile record (AnchorHpBean.DataBean) through a list of nine key/value
 * rows, with a header for the head image and a footer for height, weight and introduction.
 * initData2 builds the rows and starts loading the area data in the background. It then fills the
 * form from anchorInfo, fetching the record first if it is not set. Each row click goes through
 * onItemClick to an edit screen (answered in onActivityResult), a date picker, an address picker
 * or an option picker, and each path writes both the row text and the matching anchorInfo field.
 * saveInfo checks the form, uploads a newly picked head image if there is one, then submits the
 * record.
 */
package cn.cyrero.payboapp.ui.activity.my.modelcard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.KeyValueAdapter;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.CityBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.AreaDataLoader;
import cn.cyrero.payboapp.utils.DateUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PickerHelper;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.widget.FormNormal;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shehuan.niv.NiceImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditBaseInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recy_base_info)
    RecyclerView recyBaseInfo;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Assigned in createHeaderView rather than by ButterKnife, because it lives in the adapter's
     * header view.
     */
    NiceImageView headImage;

    FrameLayout headLayout;

    /**
     * Both forms come from the footer view and accept at most three numeric characters, which
     * saveInfo later parses as ints.
     */
    FormNormal heightForm;
    FormNormal weightForm;
    /**
     * Row order is fixed by the keys array in initData2: 0 nickname, 1 name, 2 birth date, 3
     * residence, 4 hometown, 5 sex, 6 education, 7 school, 8 marital status. fillFormData,
     * onItemClick and showOptionPicker all use these hard-coded indexes, so reordering the keys
     * means changing them too.
     */
    private List<StringKeyValueBean> items = new ArrayList<StringKeyValueBean>();
    /**
     * Row last clicked; edit results and picker callbacks write into this row through
     * updateItemValue, so they assume no other row was clicked in between.
     */
    private int selectedIndex;

    /**
     * Rebuilt from config on every sex, education or marital-status click; only the current picker
     * reads it.
     */
    List<CityBean> options;

    private ConfigBean.DataBean config;

    private KeyValueAdapter adapter;

    /**
     * Set by the AreaDataLoader callback; the residence and hometown rows ignore clicks until it
     * is true.
     */
    private boolean addressLoaded = false;

    /**
     * Three-level area tree: cities.get(p) holds the cities of province p, and zones.get(p).get(c)
     * holds the zones of city c in province p.
     */
    private List<CityBean> provinces = new ArrayList<>();
    private List<ArrayList<CityBean>> cities = new ArrayList<>();
    private List<ArrayList<ArrayList<CityBean>>> zones = new ArrayList<>();
    /**
     * Last picked residence indexes, used to preselect the address picker; they stay 0 until the
     * user picks, even if fillFormData showed a saved address.
     */
    private int provinceIndex;
    private int cityIndex;
    private int zoneIndex;

    private int hometownProvinceIndex;
    private int hometownCityIndex;
    private int hometownZoneIndex;

    /**
     * Preselects the birth-date picker; null until parsed in fillFormData or chosen in the picker.
     */
    private Date birthday;

    /**
     * Maps a row index as a string to the last picker position, e.g. "5" -> 1 when the second
     * gender entry is selected; showOptionPicker opens at this position, or at 0 if the key is
     * absent.
     */
    private Map<String, Integer> selectedPositions = new HashMap<>();

    TextView editProfileButton;
    TextView personalProfileText;

    /**
     * Request codes passed to ActivityUtils.openEditActivity and matched again in
     * onActivityResult.
     */
    private final static int requestCodeNickname = 100;
    private final static int requestCodeName = 101;
    private final static int requestCodeGraduateSchool = 102;
    private final static int requestCodeIntroduce = 103;

    private final static int itemHeight = 100;
    private final static int itemWeight = 101;

    /**
     * The record being edited and later submitted; while it is null, onClick, onItemClick and
     * saveInfo all return at once.
     */
    private AnchorHpBean.DataBean anchorInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_basic_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carries a value; the edited text comes back under the
        // "intent_extra_data" extra.
        if (resultCode == Activity.RESULT_OK) {
            String value = data.getStringExtra("intent_extra_data");

            // Nickname, name and school update the row at selectedIndex, which still points at the
            // clicked row; the introduction has no row and goes to the footer text instead.
            if (requestCode == requestCodeNickname) {
                updateItemValue(value);
                anchorInfo.nickname = value;
            } else if (requestCode == requestCodeName) {
                updateItemValue(value);
                anchorInfo.name = value;
            } else if (requestCode == requestCodeGraduateSchool) {
                updateItemValue(value);
                anchorInfo.graduatedSchool = value;
            } else if (requestCode == requestCodeIntroduce) {
                anchorInfo.introduce = value;
                personalProfileText.setText(value);
            }
        }
    }

    @Override
    protected void initData2() {
        // Binding has to come first, since recyBaseInfo and tvSave are used straight after.
        ButterKnife.bind(this);
        config = AppConfigUtils.loadConfig(instance);
        tvSave.setOnClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        recyBaseInfo.setLayoutManager(llm);
        recyBaseInfo.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 1f), getResources().getColor(R.color.app_bg2)));

        adapter = new KeyValueAdapter(R.layout.adapter_base_info_item);
        // Header and footer must exist before fillFormData runs, because it writes into headImage,
        // heightForm, weightForm and personalProfileText.
        adapter.addHeaderView(createHeaderView(recyBaseInfo));
        adapter.addFooterView(createFooterView(recyBaseInfo));
        recyBaseInfo.setAdapter(adapter);

        String str_please_select = getString(R.string.please_select);
        String str_please_write = getString(R.string.str_please_write);
        String str_ebi_optional = getString(R.string.str_ebi_optional);

        int[] keys = new int[]{R.string.str_nickname, R.string.str_ebi_name,
                R.string.str_date_of_birth, R.string.str_ebi_habitation,
                R.string.str_ebi_hometown, R.string.str_sex,
                R.string.str_ebi_educational_level, R.string.str_graduate_school,
                R.string.str_ebi_marital_status};


        for (int key : keys) {
            // Name gets the "please write" hint and the other rows "please select"; education and
            // school then get the optional hint instead.
            StringKeyValueBean bean = new StringKeyValueBean(getString(key), "", (key == R.string.str_ebi_name ? str_please_write : str_please_select));
            if (key == R.string.str_ebi_educational_level || key == R.string.str_graduate_school) {
                bean.valueHint = str_ebi_optional;
            }
            items.add(bean);
        }

        adapter.setList(items);

        adapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            onItemClick(position);
        });

        // Runs in the background; address rows stay inert until the callback stores the three
        // lists and sets addressLoaded.
        AreaDataLoader.loadAreaListAsync(this, (list, cities, list1) -> {
            provinces = list;
            EditBaseInfoActivity.this.cities = cities;
            zones = list1;
            addressLoaded = true;
        });

        // Errors are ignored, so a failed fetch leaves anchorInfo null and the screen keeps
        // ignoring clicks and save.
        if (anchorInfo != null) {
            fillFormData();
        } else {
            AppApi.getAnchorHp(this, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (result instanceof AnchorHpBean.DataBean) {
                        anchorInfo = (AnchorHpBean.DataBean) result;
                        fillFormData();
                    }
                }

                @Override
                public void onError(Object result) {

                }
            });
        }
    }

    void saveInfo() {
        if (anchorInfo == null) {
            return;
        }

        // Entry 0 of keyValues is the head image; a missing entry means no image has been chosen,
        // so the save stops here.
        if (keyValues == null || keyValues.size() == 0) {
            showToast(R.string.str_choose_head_img);
            return;
        }

        // A remote entry already has its URL; a local one gets its URL only after the upload
        // below.
        if (keyValues.get(0).isRemote) {
            anchorInfo.headImgUrl = keyValues.get(0).remoteUrl;
        }

        String optionalstr1 = getString(R.string.str_ebi_educational_level);
        String optionalstr2 = getString(R.string.str_graduate_school);

        // Every row except education and school is required; the optional rows are matched by
        // their key text, and the first empty row stops the save with a message naming it.
        for (StringKeyValueBean value : items) {
            if (value.key.equals(optionalstr1) || value.key.equals(optionalstr2)) {
                continue;
            }
            if (TextUtils.isEmpty(value.value)) {
                showToast(String.format(getString(R.string.str_value_empty), value.key));
                return;
            }
        }

        String heightValue = heightForm.getText();
        String weightValue = weightForm.getText();

        if (TextUtils.isEmpty(heightValue)) {
            showToast(R.string.str_ebi_height_t);
            return;
        } else if (TextUtils.isEmpty(weightValue)) {
            showToast(R.string.str_ebi_weight_t);
            return;
        } else {
            // The forms allow at most three numeric characters, so the parsed values fit in an
            // int.
            anchorInfo.bodyHeight = Integer.parseInt(heightValue);
            anchorInfo.bodyWeight = Integer.parseInt(weightValue);
        }

        String introduce = personalProfileText.getText().toString();
        if (TextUtils.isEmpty(introduce)) {
            // The introduction's hint text doubles as the error message.
            showToast(personalProfileText.getHint().toString());
            return;
        }

        // The loading indicator is hidden by submitProfile or by the upload error callback.
        showDefaultLoading();

        if (keyValues.get(0).isRemote) {
            submitProfile();
        } else {
            OssUploadUtils.uploadImages(instance, keyValues, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    // Reads remoteUrl from entry 0 after the upload succeeds, so it relies on
                    // OssUploadUtils having filled it in.
                    anchorInfo.headImgUrl = keyValues.get(0).remoteUrl;
                    submitProfile();
                }

                @Override
                public void onError(Object result) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Called only with loading shown; closes the screen on success and just hides loading on
     * error, leaving the form as it was.
     */
    void submitProfile() {
        AppApi.submitAnchorHp(instance, anchorInfo, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
                showToast(R.string.save_success);
                finish();
            }

            @Override
            public void onError(Object result) {
                hideLoading();
            }
        });
    }

    /**
     * Copies anchorInfo into the rows and footer; it has to run after initData2 has built items
     * and the header and footer.
     */
    void fillFormData() {
        if (!TextUtils.isEmpty(anchorInfo.headImgUrl)) {
            // Stores the existing head image as a remote entry, so saving without picking a new
            // image skips the upload.
            keyValues.clear();
            StringKeyValueBean bean = new StringKeyValueBean();
            bean.isRemote = true;
            bean.remoteUrl = anchorInfo.headImgUrl;
            keyValues.add(bean);
            GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(anchorInfo.headImgUrl, 150), headImage);
        }
        items.get(0).value = anchorInfo.nickname;
        items.get(1).value = anchorInfo.name;

        if (!TextUtils.isEmpty(anchorInfo.birthdayStr)) {
            items.get(2).value = anchorInfo.birthdayStr;
            try {
                // On a parse error birthday keeps its old value, while the row still shows the raw
                // string.
                birthday = new SimpleDateFormat("yyyy-MM-dd").parse(anchorInfo.birthdayStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Joins the present parts with spaces, e.g. province "P" and city "C" without a zone gives
        // "P C ".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(anchorInfo.provinceName)) {
            stringBuilder.append(anchorInfo.provinceName);
            stringBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(anchorInfo.cityName)) {
            stringBuilder.append(anchorInfo.cityName);
            stringBuilder.append(" ");
        }

        if (!TextUtils.isEmpty(anchorInfo.zoneName)) {
            stringBuilder.append(anchorInfo.zoneName);
        }

        items.get(3).value = stringBuilder.toString();

        stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(anchorInfo.hometownProvinceName)) {
            stringBuilder.append(anchorInfo.hometownProvinceName);
            stringBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(anchorInfo.hometownCityName)) {
            stringBuilder.append(anchorInfo.hometownCityName);
            stringBuilder.append(" ");
        }

        if (!TextUtils.isEmpty(anchorInfo.hometownZoneName)) {
            stringBuilder.append(anchorInfo.hometownZoneName);
        }
        items.get(4).value = stringBuilder.toString();

        // Looks for the config entry whose id matches the saved gender. If none matches, the row
        // keeps its old text and the picker position falls back to 0.
        if (config != null && config.genderTypes != null) {
            int index = 0;
            for (int i = 0; i < config.genderTypes.size(); i++) {
                ConfigBean.DataBean.GenderTypesBean item = config.genderTypes.get(i);
                if (item.id == anchorInfo.gender) {
                    items.get(5).value = item.title;
                    index = i;
                    break;
                }
            }
            selectedPositions.put("5", index);
        }

        if (config != null && config.educationLevels != null) {
            int index = 0;
            for (int i = 0; i < config.educationLevels.size(); i++) {
                ConfigBean.DataBean.EducationLevelsBean item = config.educationLevels.get(i);
                if (item.id == anchorInfo.educationId) {
                    items.get(6).value = item.title;
                    index = i;
                    break;
                }
            }
            selectedPositions.put("6", index);
        }

        items.get(7).value = anchorInfo.graduatedSchool;

        if (config != null && config.marriageStatuses != null) {
            int index = 0;
            for (int i = 0; i < config.marriageStatuses.size(); i++) {
                ConfigBean.DataBean.MarriageStatusesBean item = config.marriageStatuses.get(i);
                if (item.id == anchorInfo.maritalStatusId) {
                    items.get(8).value = item.title;
                    index = i;
                    break;
                }
            }
            selectedPositions.put("8", index);
        }

        // One refresh after all rows are set.
        adapter.notifyDataSetChanged();

        // Zero or negative means no value, so the form is left blank.
        if (anchorInfo.bodyHeight > 0) {
            heightForm.setText("" + anchorInfo.bodyHeight);
        }

        if (anchorInfo.bodyWeight > 0) {
            weightForm.setText("" + anchorInfo.bodyWeight);
        }
        personalProfileText.setText(anchorInfo.introduce);
    }

    private View createHeaderView(RecyclerView rv) {
        // Inflated without attaching, because the adapter adds the view to the list itself.
        View view = LayoutInflater.from(this).inflate(R.layout.header_activity_edit_basic_info, (ViewGroup) rv.getParent(), false);
        headLayout = view.findViewById(R.id.lay_head);
        headLayout.setOnClickListener(this);
        headImage = view.findViewById(R.id.imv_head);
        return view;
    }

    private View createFooterView(RecyclerView rv) {
        View view = LayoutInflater.from(this).inflate(R.layout.footer_activity_edit_basic_info, (ViewGroup) rv.getParent(), false);

        heightForm = view.findViewById(R.id.lay_height);
        heightForm.setMaxLength(3);
        heightForm.setInputType(FormNormal.FormNormalTypeEnum.TYPE_CLASS_NUMBER);
        weightForm = view.findViewById(R.id.lay_weight);
        weightForm.setMaxLength(3);
        weightForm.setInputType(FormNormal.FormNormalTypeEnum.TYPE_CLASS_NUMBER);
        editProfileButton = view.findViewById(R.id.tv_personal_profile_edit);
        editProfileButton.setOnClickListener(this);
        personalProfileText = view.findViewById(R.id.tv_personal_profile);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the record has loaded.
        if (anchorInfo == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.lay_head:
                // Picks one image. The local path replaces entry 0 of keyValues as a non-remote
                // entry, so saveInfo will upload it before submitting.
                PictureSelectUtils.openPictureSelector(EditBaseInfoActivity.this, PictureMimeType.ofImage(), 1, false, true, true, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            String path = PictureSelectUtils.getFilePath(instance, media);
                            GlideImageLoader.loadImage(instance, path, headImage);
                            keyValues.clear();
                            StringKeyValueBean bean = new StringKeyValueBean();
                            bean.isRemote = false;
                            bean.imgUrl = path;
                            keyValues.add(bean);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_personal_profile_edit:
                // The result comes back in onActivityResult under requestCodeIntroduce.
                ActivityUtils.openEditActivity(instance,
                        getString(R.string.str_ebi_personal_profile),
                        personalProfileText.getText().toString(),
                        personalProfileText.getHint().toString(),
                        AppConstants.EDIT_INTRODUCE, requestCodeIntroduce);
                break;
            case R.id.tv_save:
                saveInfo();
                break;
        }
    }

    /**
     * hometownOrNow 1 edits the hometown (row 4) and 2 the residence (row 3); each has its own
     * stored indexes and anchorInfo fields.
     */
    private void showAddressPicker(int hometownOrNow) {
        OptionsPickerView pickerView = PickerHelper.showOptionPicker(EditBaseInfoActivity.this, (option1, option2, option3, v) -> {
            //返回的分别是三个级别的选中位置
            if (hometownOrNow == 1) {
                hometownProvinceIndex = option1;
                hometownCityIndex = option2;
                hometownZoneIndex = option3;

                // Names are looked up in the loaded tree by the three picked positions and joined
                // with spaces for the row text.
                anchorInfo.hometownProvinceName = provinces.get(option1).getName();
                anchorInfo.hometownCityName = cities.get(option1).get(option2).getName();
                anchorInfo.hometownZoneName = zones.get(option1).get(option2).get(option3).getName();
                String cityStr = anchorInfo.hometownProvinceName + " " + anchorInfo.hometownCityName + " " + anchorInfo.hometownZoneName;
                updateItemValue(cityStr);
            } else if (hometownOrNow == 2) {
                provinceIndex = option1;
                cityIndex = option2;
                zoneIndex = option3;

                anchorInfo.provinceName = provinces.get(option1).getName();
                anchorInfo.cityName = cities.get(option1).get(option2).getName();
                anchorInfo.zoneName = zones.get(option1).get(option2).get(option3).getName();
                String cityStr = anchorInfo.provinceName + " " + anchorInfo.cityName + " " + anchorInfo.zoneName;
                updateItemValue(cityStr);
            }
        }, null, items.get(selectedIndex).key, null, null, null, false);


        // The data is set after the picker is created, then the stored indexes for the chosen
        // address type are preselected.
        pickerView.setPicker(provinces, cities, zones);
        pickerView.setSelectOptions(hometownOrNow == 1 ? hometownProvinceIndex : provinceIndex,
                hometownOrNow == 1 ? hometownCityIndex : cityIndex,
                hometownOrNow == 1 ? hometownZoneIndex : zoneIndex);
    }

    void onItemClick(int pos) {
        if (anchorInfo == null) {
            return;
        }

        // Stored before anything opens, so result handlers and picker callbacks know which row to
        // update.
        selectedIndex = pos;
        StringKeyValueBean item = items.get(pos);
        switch (pos) {
            case 0:
                ActivityUtils.openEditActivity(instance, item.key, item.value, "请输入" + item.key, AppConstants.EDIT_NICKNAME, requestCodeNickname);
                break;
            case 1:
                ActivityUtils.openEditActivity(instance, item.key, item.value, "请输入" + item.key, AppConstants.EDIT_NAME, requestCodeName);
                break;
            case 2:
                Calendar startDate = Calendar.getInstance();

                // Only the year is changed, so the earliest date is the current month and day in
                // 1950, and the latest is now.
                startDate.set(Calendar.YEAR, 1950);
                PickerHelper.showTimePicker(this, birthday, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        birthday = date;
                        String dateStr = DateUtils.formatWithPattern("yyyy-MM-dd", date);
                        anchorInfo.birthdayStr = dateStr;
                        updateItemValue(dateStr);
                    }
                }, getString(R.string.str_please_sel_birth), startDate, Calendar.getInstance());
                break;
            case 3:
                if (addressLoaded) {
                    showAddressPicker(2);
                }
                break;
            case 4:
                if (addressLoaded) {
                    showAddressPicker(1);
                }
                break;
            case 5:
                if (config != null && config.genderTypes != null) {
                    // Config entries are wrapped as CityBean(title, id), so the picker shows the
                    // title and the callback can read the id.
                    options = new ArrayList<>();
                    for (ConfigBean.DataBean.GenderTypesBean item2 : config.genderTypes) {
                        options.add(new CityBean(item2.title, item2.id));
                    }

                    showOptionPicker(options);
                }
                break;
            case 6:
                if (config != null && config.educationLevels != null) {
                    options = new ArrayList<>();
                    for (ConfigBean.DataBean.EducationLevelsBean item2 : config.educationLevels) {
                        options.add(new CityBean(item2.title, item2.id));
                    }
                    showOptionPicker(options);
                }
                break;
            case 7:
                ActivityUtils.openEditActivity(instance, item.key, item.value, "请输入" + item.key, AppConstants.EDIT_GRADUATE_SCHOOL, requestCodeGraduateSchool);
                break;
            case 8:
                if (config != null && config.marriageStatuses != null) {
                    options = new ArrayList<>();
                    for (ConfigBean.DataBean.MarriageStatusesBean item2 : config.marriageStatuses) {
                        options.add(new CityBean(item2.title, item2.id));
                    }
                    showOptionPicker(options);
                }
                break;
        }
    }

    /**
     * Always writes into the selectedIndex row and refreshes the whole list.
     */
    private void updateItemValue(String value) {
        items.get(selectedIndex).value = value;
        adapter.notifyDataSetChanged();
    }

    /**
     * 条件选择器
     */
    private void showOptionPicker(List<CityBean> list) {
        String key;
        // Row indexes under 100 use the row key as the picker title; 100 and 101 use fixed height
        // and weight titles, and any other index gives an empty title.
        if (selectedIndex < 100) {
            key = items.get(selectedIndex).key;
        } else {
            if (selectedIndex == 100) {
                key = "身高";
            } else if (selectedIndex == 101) {
                key = "体重";
            } else {
                key = "";
            }
        }

        PickerHelper.showCityPicker(EditBaseInfoActivity.this, list, selectedPositions.containsKey("" + selectedIndex) ? selectedPositions.get(("" + selectedIndex)) : 0,

                (option1, option2, option3, v) -> {
                    // Stores the picked position for next time and writes the entry's id into
                    // anchorInfo. For example, with genders [A id 1, B id 2], picking option1 = 1
                    // shows B, sets gender to 2 and stores "5" -> 1.
                    selectedPositions.put("" + selectedIndex, option1);
                    CityBean selectedObject = list.get(option1);
                    switch (selectedIndex) {
                        case 5:
                            updateItemValue(selectedObject.name);
                            anchorInfo.gender = selectedObject.id;
                            break;
                        case 6:
                            updateItemValue(selectedObject.name);
                            anchorInfo.educationId = selectedObject.id;
                            break;
                        case 8:
                            updateItemValue(selectedObject.name);
                            anchorInfo.maritalStatusId = selectedObject.id;
                            break;
                        case 100:
                            heightForm.setText(selectedObject.name);
                            anchorInfo.bodyHeight = selectedObject.id;
                            break;
                        case 101:
                            weightForm.setText(selectedObject.name);
                            anchorInfo.bodyWeight = selectedObject.id;
                            break;
                    }
                },
                null, key, null);
    }
}
