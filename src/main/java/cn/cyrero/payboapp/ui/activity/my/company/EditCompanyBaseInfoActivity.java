/*
 * Fetches the institution record and fills the form with its head image, name, address, fans and
 * anchor number choices and introduction. The rows open a text editor, the map, an address editor,
 * an image picker or an option picker. onActivityResult and the picker callbacks write each result
 * into both the view and the institution object. The head image is held as the single entry of the
 * inherited keyValues list: remote when loaded, local after a pick. save uploads a local image
 * first, copies its remote URL into headImgUrl, and then submits the whole institution.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.CityBean;
import cn.cyrero.payboapp.bean.other.PoiBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.bean.result.InstitutionBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.AddressEditActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.MapSelectionActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PickerHelper;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.widget.FormNormal;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Edits the institution's head image, name, location, fans and anchor number choices and
 * introduction, then saves them all through AppApi.submitInstitution.
 */
public class EditCompanyBaseInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each request code tells onActivityResult which field the returned text belongs to.
     */
    private static final int REQUEST_COMPANY_NAME = 100;
    private static final int REQUEST_PROFILE = 101;
    private static final int REQUEST_LOCATION = 102;
    private static final int REQUEST_ADDRESS = 103;

    @BindView(R.id.imv_head)
    NiceImageView imvHead;
    @BindView(R.id.lay_head)
    FrameLayout layHead;
    @BindView(R.id.lay_company_name)
    FormNormal layCompanyName;
    @BindView(R.id.lay_location)
    FormNormal layLocation;
    @BindView(R.id.tv_change_location)
    TextView tvChangeLocation;
    @BindView(R.id.lay_all_fans_num)
    FormNormal layAllFansNum;
    @BindView(R.id.lay_anchor_num)
    FormNormal layAnchorNum;
    @BindView(R.id.tv_profile_edit)
    TextView tvProfileEdit;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private Date date;
    private InstitutionBean.DataBean institution;
    /**
     * Holds the last map selection; its coordinates, region names and address are copied into the
     * institution.
     */
    private PoiBean poi;
    /**
     * Loaded once in initData2. When it is null, the fans and anchor rows are not filled and their
     * pickers never open.
     */
    private ConfigBean.DataBean config;

    /**
     * Rebuilt each time a picker opens; the picker callback indexes into it, so the picked index
     * always matches the entries that were shown.
     */
    List<CityBean> cityList = new ArrayList<>();

    /**
     * Positions of the current choices in the config lists, used as each picker's initial
     * selection. They stay 0 until fillViews finds a matching code or the user picks an option.
     */
    private int fansNumberIndex;
    private int anchorNumberIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_company_basic_info;
    }


    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        // The config must be loaded before fillViews runs, because fillViews maps the saved codes
        // to labels through it.
        config = AppConfigUtils.loadConfig(instance);

        layHead.setOnClickListener(this);
        layCompanyName.setOnClickListener(this);
        layLocation.setOnClickListener(this);
        tvChangeLocation.setOnClickListener(this);
        layAllFansNum.setOnClickListener(this);
        layAnchorNum.setOnClickListener(this);
        tvProfileEdit.setOnClickListener(this);
        tvSave.setSelected(true);
        tvSave.setOnClickListener(this);

        // Until the fetch returns, institution is null and onClick ignores every click; a failed
        // fetch leaves the form empty and inactive.
        if (institution != null) {
            fillViews();
        } else {
            AppApi.getInstitution(this, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    // A result of any other type is ignored, and the form stays empty.
                    if (result instanceof InstitutionBean.DataBean) {
                        institution = (InstitutionBean.DataBean) result;
                        fillViews();
                    }
                }

                @Override
                public void onError(Object errMsg) {
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing.
        if (resultCode != RESULT_OK) return;

        // Every request returns its value under the same key; for REQUEST_LOCATION the value is
        // PoiBean JSON.
        String result = data.getStringExtra("intent_extra_data");
        if (requestCode == REQUEST_COMPANY_NAME) {
            layCompanyName.setText(result);
            institution.name = result;
        } else if (requestCode == REQUEST_PROFILE) {
            institution.introduce = result;
            tvProfile.setText(result);
        } else if (requestCode == REQUEST_LOCATION) {
            // JSON that does not parse gives null, and then the institution is left unchanged.
            poi = GsonUtils.fromJson(result, PoiBean.class);
            if (poi != null) {
                institution.gcj02Lat = poi.latitude;
                institution.gcj02Lng = poi.longitude;
                institution.provinceName = poi.provinceName;
                institution.cityName = poi.cityName;
                institution.zoneName = poi.zoneName;
                // The address shown is built from the POI by poiDetailString and replaces any text
                // typed earlier.
                institution.address = poi.poiDetailString();
                layLocation.setText(institution.address);
                updateLocationIndicator();
            }
        } else if (requestCode == REQUEST_ADDRESS) {
            layLocation.setText(result);
            // Only the address text changes here; the coordinates and region names from the last
            // map pick are kept.
            institution.address = result;
            updateLocationIndicator();
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored until the record has loaded, because every handler below writes into
        // institution.
        if (institution == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.lay_head:
                PictureSelectUtils.openPictureSelector(this,
                        PictureMimeType.ofImage(),
                        1,
                        false,
                        true, true, null, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {
                                    LocalMedia media = result.get(0);
                                    String imgPath = PictureSelectUtils.getFilePath(instance, media);
                                    GlideImageLoader.loadImage(instance, imgPath, imvHead);

                                    // Clearing first keeps at most one entry, the latest pick,
                                    // which save reads at index 0.
                                    keyValues.clear();
                                    StringKeyValueBean keyValueBean = new StringKeyValueBean();
                                    keyValueBean.isRemote = false;
                                    keyValueBean.imgUrl = imgPath;
                                    keyValues.add(keyValueBean);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.lay_company_name:
                // The editor's hint is the "please write" string followed by the row title, and
                // input is capped at NAME_MAX_LENGTH.
                ActivityUtils.startEditTextActivity(instance, layCompanyName.getTitle(), layCompanyName.getText(), getString(R.string.str_please_write) + layCompanyName.getTitle(), AppConstants.NAME_MAX_LENGTH, REQUEST_COMPANY_NAME);
                break;
            case R.id.lay_all_fans_num:
                applyFitsSystemWindows(true);
                break;
            case R.id.lay_anchor_num:
                applyFitsSystemWindows(false);
                break;
            case R.id.tv_profile_edit:
                ActivityUtils.startEditTextActivity(instance, getString(R.string.str_ecbi_company_intro), tvProfile.getText().toString(), tvProfile.getHint().toString(), AppConstants.MAX_INTRO_LENGTH, REQUEST_PROFILE);
                break;
            case R.id.lay_location: {
                // An empty address opens the map picker; an existing address opens the text editor
                // seeded with it. tv_change_location always goes to the map.
                String address = layLocation.getText();
                if (TextUtils.isEmpty(address)) {
                    startActivityForResult(new Intent(this, MapSelectionActivity.class), REQUEST_LOCATION);
                } else {
                    Intent intent = new Intent(this, AddressEditActivity.class);
                    intent.putExtra("intent_extra_data", address);
                    startActivityForResult(intent, REQUEST_ADDRESS);
                }
                break;
            }
            case R.id.tv_change_location: {
                startActivityForResult(new Intent(this, MapSelectionActivity.class), REQUEST_LOCATION);
                break;
            }
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * With no address, the row shows its indicator and the change link is hidden. Once there is an
     * address, clicking the row opens the text editor, so the change link is shown to keep the map
     * reachable.
     */
    void updateLocationIndicator() {
        if (TextUtils.isEmpty(layLocation.getText())) {
            layLocation.setImvIndicatorVisible(true);
            tvChangeLocation.setVisibility(View.GONE);
        } else {
            layLocation.setImvIndicatorVisible(false);
            tvChangeLocation.setVisibility(View.VISIBLE);
        }
    }

    void save() {
        if (institution == null) {
            return;
        }

        // The loading indicator is hidden by the upload error callback or by either callback of
        // saveCompanyInfo.
        showDefaultLoading();

        // With no head image entry, the institution is submitted without touching headImgUrl.
        if (keyValues.size() == 0) {
            saveCompanyInfo();
        } else {
            // An image that came from the server is reused without uploading it again.
            if (keyValues.get(0).isRemote) {
                institution.headImgUrl = keyValues.get(0).remoteUrl;
                saveCompanyInfo();
            } else {
                OssUploadUtils.uploadImages(instance, keyValues, new ResultCallback() {
                    @Override
                    public void onError(Object errMsg) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Reads remoteUrl back from entry 0 of the list that was handed to the
                        // upload.
                        institution.headImgUrl = keyValues.get(0).remoteUrl;
                        saveCompanyInfo();
                    }
                });
            }
        }
    }

    void saveCompanyInfo() {
        // The whole institution object is submitted, including every field changed through the
        // form's result handlers.
        AppApi.submitInstitution(instance, institution, new ResultCallback() {
            @Override
            public void onError(Object errMsg) {
                // On failure only the loading indicator is hidden; the screen stays open and no
                // message is shown here.
                hideLoading();
            }

            @Override
            public void onSuccess(Object result) {
                hideLoading();
                showToast(R.string.save_success);
                finish();
            }
        });
    }


    void fillViews() {
        // A stored head image becomes a single remote entry, so save skips the upload unless the
        // user picks a new image. If the image fails to load, ic_default_logo is shown instead.
        if (!TextUtils.isEmpty(institution.headImgUrl)) {
            keyValues.clear();
            StringKeyValueBean keyValueBean = new StringKeyValueBean();
            keyValueBean.isRemote = true;
            keyValueBean.remoteUrl = institution.headImgUrl;
            keyValues.add(keyValueBean);

            GlideImageLoader.loadImageWithError(this,
                    ApiUrls.resolveOssUrlWithStyle(institution.headImgUrl, 150),
                    R.mipmap.ic_default_logo, imvHead);
        }
        layCompanyName.setText(institution.name);
        layLocation.setText(institution.address);
        updateLocationIndicator();

        if (config != null) {
            // A saved code is matched against the config list by equals. For example, with codes
            // a, b and c and a saved code of b, the index becomes 1, the row shows b's name, and
            // the picker opens on b. If no code matches, the row stays blank and the index keeps
            // its previous value.
            if (institution.fansNumberCode != null && config.fansNumber != null) {
                for (int i = 0; i < config.fansNumber.size(); i++) {
                    ConfigBean.DataBean.FansNumberBean fansNumberBean = config.fansNumber.get(i);
                    if (fansNumberBean.code.equals(institution.fansNumberCode)) {
                        fansNumberIndex = i;
                        layAllFansNum.setText(fansNumberBean.name);
                        break;
                    }
                }
            }

            if (institution.anchorNumberCode != null && config.anchorNumber != null) {
                for (int i = 0; i < config.anchorNumber.size(); i++) {
                    ConfigBean.DataBean.AnchorNumberBean anchorNumberBean = config.anchorNumber.get(i);
                    if (anchorNumberBean.code.equals(institution.anchorNumberCode)) {
                        anchorNumberIndex = i;
                        layAnchorNum.setText(anchorNumberBean.name);
                        break;
                    }
                }
            }
        }

        tvProfile.setText(institution.introduce);
    }


    /**
     * Shows a picker for the fans number or the anchor number and stores the choice.
     *
     * @param isAllFansNum true : all_fans_num
     *                     false : anchor_num
     */
    private void applyFitsSystemWindows(boolean isAllFansNum) {
        // Without config there are no options to show, so the picker does not open.
        if (config == null) {
            return;
        }

        // Only the list for the chosen row is copied in; if that config list is null, cityList
        // stays empty.
        cityList.clear();
        if (isAllFansNum) {
            List<ConfigBean.DataBean.FansNumberBean> fansNumberList = config.fansNumber;
            if (fansNumberList != null) {
                for (ConfigBean.DataBean.FansNumberBean fansNumberBean : fansNumberList) {
                    cityList.add(new CityBean(fansNumberBean.name, fansNumberBean.code));
                }
            }
        }
        if (!isAllFansNum) {
            List<ConfigBean.DataBean.AnchorNumberBean> anchorNumberList = config.anchorNumber;
            if (anchorNumberList != null) {
                for (ConfigBean.DataBean.AnchorNumberBean anchorNumberBean : anchorNumberList) {
                    cityList.add(new CityBean(anchorNumberBean.name, anchorNumberBean.code));
                }
            }
        }

        // The picker opens on the stored index for the row; options1 in the callback is the picked
        // position in cityList.
        PickerHelper.showCityPicker(this, cityList, isAllFansNum ? fansNumberIndex : anchorNumberIndex, (options1, option2, options3, v) -> {
            CityBean selected = cityList.get(options1);
            if (isAllFansNum) {
                // The code goes into the institution for saving, the name goes into the row, and
                // the index is stored so the next open preselects this choice.
                institution.fansNumberCode = selected.code;
                layAllFansNum.setText(selected.name);
                fansNumberIndex = options1;
            } else {
                institution.anchorNumberCode = selected.code;
                layAnchorNum.setText(selected.name);
                anchorNumberIndex = options1;
            }
        }, null, getString(isAllFansNum ? R.string.str_ecbi_all_fans_num_t : R.string.str_ecbi_anchor_num_t), null);
    }
}
