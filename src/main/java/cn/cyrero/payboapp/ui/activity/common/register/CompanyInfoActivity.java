/*
 * Collects a company's name, a business-license photo and a map location, then registers the
 * company with the server. The form state lives in companyData and in the inherited keyValues
 * list, which this screen keeps to at most one license image. Each edit calls updateSaveButton, so
 * the save button tracks whether all three inputs are filled. Location picking goes out to a map
 * screen or an address editor and comes back through onActivityResult, told apart by two request
 * codes. Saving runs in order: validate, upload the license image if it is still local, post
 * companyData, then refresh the user's login info.
 */
package cn.cyrero.payboapp.ui.activity.common.register;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.PoiBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.InstitutionBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.AddressEditActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.MapSelectionActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that let onActivityResult tell a map pick (100) apart from an address edit
     * (101).
     */
    private static final int REQUEST_CODE_MAP_SELECTION = 100;
    private static final int REQUEST_CODE_ADDRESS_EDIT = 101;

    /**
     * Filled in field by field by the location result and by onSaveClicked, then serialized whole
     * as the request body in submitCompany.
     */
    private InstitutionBean.DataBean companyData = new InstitutionBean.DataBean();
    private PoiBean selectedPoi;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.lay_company_name)
    LinearLayout layCompanyName;
    @BindView(R.id.imv_business_license)
    ImageView imvBusinessLicense;
    @BindView(R.id.lay_business_license)
    FrameLayout layBusinessLicense;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.imv_location)
    ImageView imvLocation;
    @BindView(R.id.lay_location)
    LinearLayout layLocation;
    @BindView(R.id.tv_change_location)
    TextView tvChangeLocation;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void initData2() {
        // Views are bound before any listener is wired, because every line below touches a bound
        // field.
        ButterKnife.bind(this);
        imvBusinessLicense.setOnClickListener(this);
        tvSelectLocation.setOnClickListener(this);
        tvChangeLocation.setOnClickListener(this);
        imvLocation.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvSave.setSelected(true);

        // Restricts the name's input type and length with app constants before the watcher is
        // attached.
        ActivityUtils.setInputLimit(etCompanyName, AppConstants.NAME_INPUT_TYPE, AppConstants.NAME_MAX_LENGTH);
        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks on every edit, so clearing the name disables save at once.
                updateSaveButton();
            }
        });
        // Sets the starting state; with an empty form, save begins disabled.
        updateSaveButton();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return changes state; a cancelled pick leaves the previous location as
        // it was.
        if (resultCode == RESULT_OK) {
            // Both target screens return their result under the same extra key: JSON for a map
            // pick, plain text for an address edit.
            String selectedData = data.getStringExtra("intent_extra_data");
            if (requestCode == REQUEST_CODE_MAP_SELECTION) {
                // The map result is parsed into a PoiBean; if parsing yields null, nothing is
                // changed.
                selectedPoi = GsonUtils.fromJson(selectedData, PoiBean.class);
                if (selectedPoi != null) {
                    companyData.gcj02Lat = selectedPoi.latitude;
                    companyData.gcj02Lng = selectedPoi.longitude;
                    companyData.provinceName = selectedPoi.provinceName;
                    companyData.cityName = selectedPoi.cityName;
                    companyData.zoneName = selectedPoi.zoneName;
                    // The shown address comes from the POI detail string and replaces any text
                    // edited earlier.
                    companyData.address = selectedPoi.poiDetailString();
                    showLocationText(companyData.address);
                }
            } else if (requestCode == REQUEST_CODE_ADDRESS_EDIT) {
                // An address edit changes only the text; coordinates and region names keep the
                // values from the last map pick.
                companyData.address = selectedData;
                showLocationText(selectedData);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_business_license:
                // Opens the picker for images with a limit of one; the three false flags and the
                // null argument are passed through as they are.
                PictureSelectUtils.openPictureSelector(this, PictureMimeType.ofImage(), 1, false, false, false, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia image = result.get(0);
                            String imagePath = PictureSelectUtils.getFilePath(instance, image);
                            GlideImageLoader.loadImage(CompanyInfoActivity.this.instance, imagePath, imvBusinessLicense);
                            // Clearing first keeps the list to one entry, so a new photo replaces
                            // the old one; onSaveClicked reads only index 0.
                            keyValues.clear();
                            StringKeyValueBean bean = new StringKeyValueBean();
                            // Marked as local so that saving uploads it before submitting.
                            bean.isRemote = false;
                            bean.imgUrl = imagePath;
                            keyValues.add(bean);
                            updateSaveButton();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.imv_location:
            case R.id.tv_select_location:
                // An empty label means no location has been chosen, so the map opens; otherwise
                // the current text goes to the address editor to be adjusted.
                String location = getText(tvSelectLocation);
                if (TextUtils.isEmpty(location)) {
                    Intent mapIntent = new Intent(this, MapSelectionActivity.class);
                    startActivityForResult(mapIntent, REQUEST_CODE_MAP_SELECTION);
                } else {
                    Intent intent = new Intent(this, AddressEditActivity.class);
                    intent.putExtra("intent_extra_data", location);
                    startActivityForResult(intent, REQUEST_CODE_ADDRESS_EDIT);
                }
                break;
            case R.id.tv_change_location:
                // Always reopens the map, which replaces both the coordinates and the address.
                Intent mapIntent = new Intent(this, MapSelectionActivity.class);
                startActivityForResult(mapIntent, REQUEST_CODE_MAP_SELECTION);
                break;
            case R.id.tv_save:
                onSaveClicked();
                break;
            default:
                break;
        }
    }

    void updateSaveButton() {
        // Enabled only when there is a license image, a non-empty name and a non-empty location
        // label; with a name and an image set but no location, it stays disabled.
        tvSave.setEnabled(keyValues.size() > 0 && !TextUtils.isEmpty(getText(etCompanyName)) && !TextUtils.isEmpty(getText(tvSelectLocation)));
    }

    void submitCompany() {
        // The loading indicator shown by onSaveClicked stays up until this call or refreshUserInfo
        // ends it.
        HttpClient.post(MyApplication.getInstance(), ApiUrls.createInstitutionInfo(), GsonUtils.toJson(companyData), BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                if (data.isCodeSuccess()) {
                    // On success the loading stays visible until the login refresh finishes.
                    refreshUserInfo();
                } else {
                    hideLoading();
                    // A non-success code goes to the shared result handler after the loading is
                    // hidden.
                    handleResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    void refreshUserInfo() {
        // Reruns the login call with false as its flag so the user's info reflects the new
        // company; loading is hidden whichever way the call ends.
        AppApi.loginCyreRo(instance, false, new cn.cyrero.payboapp.listener.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
            }

            @Override
            public void onError(Object o) {
                hideLoading();
            }
        });
    }

    void onSaveClicked() {
        if (companyData == null) {
            return;
        }

        // Checks run in screen order (name, then license, then location) and stop with a toast at
        // the first missing field.
        if (TextUtils.isEmpty(getText(etCompanyName))) {
            showToast(R.string.str_company_name_t);
            return;
        } else {
            companyData.name = getText(etCompanyName);
        }

        if (keyValues == null || keyValues.size() == 0) {
            showToast(R.string.str_ci_business_license_select);
            return;
        } else if (keyValues.get(0).isRemote) {
            companyData.certPicUrl = keyValues.get(0).remoteUrl;
        }

        if (TextUtils.isEmpty(getText(tvSelectLocation))) {
            showToast(R.string.str_se_select_location);
            return;
        }

        // Shown before any network step; each failure path below hides it again.
        showDefaultLoading();
        if (keyValues.get(0).isRemote) {
            submitCompany();
        } else {
            OssUploadUtils.uploadImages(instance, keyValues, new cn.cyrero.payboapp.listener.ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The upload is expected to have set remoteUrl on the bean at index 0, which
                    // is copied into companyData before posting.
                    companyData.certPicUrl = keyValues.get(0).remoteUrl;
                    submitCompany();
                }

                @Override
                public void onError(Object data) {
                    // On upload failure only the loading is hidden; the form keeps its state, so
                    // save can be pressed again.
                    hideLoading();
                }
            });
        }
    }

    void showLocationText(String locationText) {
        tvSelectLocation.setText(locationText);
        // With text, the change link shows and the location icon hides; with empty text it is the
        // reverse.
        tvChangeLocation.setVisibility(TextUtils.isEmpty(locationText) ? View.GONE : View.VISIBLE);
        imvLocation.setVisibility(TextUtils.isEmpty(locationText) ? View.VISIBLE : View.GONE);
        // Save is rechecked because the location label is one of its conditions.
        updateSaveButton();
    }
}
