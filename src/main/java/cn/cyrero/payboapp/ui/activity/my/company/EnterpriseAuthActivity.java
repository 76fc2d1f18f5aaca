/*
 * Lets an institution view and resubmit its enterprise certification, which is a name plus a
 * certificate image. At start, AppApi.getCertInfo loads the current record into certInfo and shows
 * the name and decision reason; if a certificate URL exists, keyValues is seeded with one remote
 * entry and a preview is loaded. Clicks do nothing until certInfo is loaded. Saving checks the
 * name and image, first uploads a newly picked local image through OssUploadUtils, copies the
 * resulting remote URL into certInfo, and then posts certInfo as JSON to the certification update
 * endpoint.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.InstitutionCertInfoBean;
import cn.cyrero.payboapp.callback.SimpleCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 企业认证
 */
public class EnterpriseAuthActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.imv_head)
    NiceImageView imvHead;

    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;

    @BindView(R.id.lay_status)
    LinearLayout layStatus;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise_auth;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        imvHead.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // Applies the name length limit and text input type before the watcher is attached.
        ActivityUtils.setupInput(etInput, AppConstants.MAX_LENGTH_NAME, AppConstants.INPUT_TYPE_TEXT);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the save button tracks whether both a name and an
                // image are present.
                refreshSaveButton();
            }
        });
        AppApi.getCertInfo(this, new ResultCallback<InstitutionCertInfoBean>() {
            @Override
            public void onSuccess(InstitutionCertInfoBean response) {
                if (response.isCodeSuccess()) {
                    if (response.data != null) {
                        // Once set, certInfo lets onClick and submitAuth proceed; both return
                        // early while it is null.
                        certInfo = response.data;
                        if (!TextUtils.isEmpty(certInfo.certPicUrl)) {
                            StringKeyValueBean h = new StringKeyValueBean();
                            h.isRemote = true;
                            h.remoteUrl = certInfo.certPicUrl;
                            keyValues.add(h);
                            // keyValues keeps the raw certPicUrl, which is the value resubmitted,
                            // while the preview loads a styled URL resolved from it.
                            String url = ApiUrls.resolveOssUrlWithStyle(certInfo.certPicUrl, 800);
                            GlideImageLoader.loadImage(instance, url, imvHead);
                        }
                        etInput.setText(certInfo.name);
                        // The cursor is moved to the end of the loaded name; the null check is
                        // needed because length() cannot be called on a null name.
                        if (certInfo.name != null) etInput.setSelection(certInfo.name.length());
                        tvStatusDesc.setText(certInfo.certDecisionReason);
                    }
                } else handleResult(response);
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
    public void onClick(View v) {
        // Picking and saving are both blocked until the certification record has loaded, because
        // submitAuth writes into certInfo.
        if (certInfo == null) return;

        switch (v.getId()) {
            case R.id.imv_head:
                PictureSelectUtils.openPictureSelector(this, PictureMimeType.ofImage(), 1, false, false, false, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            String s = PictureSelectUtils.getFilePath(instance, media);
                            GlideImageLoader.loadImage(instance, s, imvHead);
                            // Replaces any seeded or previous image so keyValues holds one local
                            // entry. refreshSaveButton is called here because choosing an image
                            // does not trigger the text watcher.
                            keyValues.clear();
                            StringKeyValueBean bean = new StringKeyValueBean();
                            bean.isRemote = false;
                            bean.imgUrl = s;
                            keyValues.add(bean);
                            refreshSaveButton();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

            case R.id.tv_save:
                submitAuth();
                break;
        }
    }

    /**
     * 刷新保存按钮状态
     */
    void refreshSaveButton() {
        // Enabled only when the input text is non-empty and keyValues has at least one entry; for
        // example, a loaded name with no certificate image keeps the button disabled.
        tvSave.setEnabled(!TextUtils.isEmpty(getText(etInput)) && (keyValues.size() > 0));
    }

    /**
     * Certification record from getCertInfo. It is null until a successful response with data
     * arrives, and it is edited in place and sent as the request body.
     */
    private InstitutionCertInfoBean.DataBean certInfo;

    /**
     * 提交认证信息
     */
    void submitAuth() {
        if (certInfo == null) return;
        if (TextUtils.isEmpty(getText(etInput))) {
            showToast(R.string.str_ea_name_h);
            return;
        }

        // The name is written into certInfo before the image check, so it is updated even when the
        // method returns early because no image is present.
        certInfo.name = getText(etInput);
        if (keyValues == null || keyValues.size() == 0) {
            showToast(R.string.str_ea_img_h);
            return;
        }

        // A remote entry already has a server URL and can be copied directly; a local entry must
        // be uploaded first.
        if (keyValues.get(0).isRemote) certInfo.certPicUrl = keyValues.get(0).remoteUrl;

        // Loading is shown for both paths; it is hidden on upload error, or on submit success or
        // error.
        showDefaultLoading();
        if (keyValues.get(0).isRemote) {
            submitCertInfo();
        } else {

            // After a successful upload, the first entry's remoteUrl is read back as the
            // certificate URL, replacing the local path before submitCertInfo runs.
            OssUploadUtils.uploadImages(instance, keyValues, new SimpleCallback() {
                @Override
                public void onSuccess(Object response) {
                    certInfo.certPicUrl = keyValues.get(0).remoteUrl;
                    submitCertInfo();
                }

                @Override
                public void onError(Object error) {
                    hideLoading();
                }
            });
        }
    }


    /**
     * 提交认证
     */
    void submitCertInfo() {
        // Posts the whole certInfo object as JSON, carrying the updated name and certPicUrl, using
        // the application context.
        HttpClient.post(MyApplication.getInstance(), ApiUrls.updateInstitutionCert(), GsonUtils.toJson(certInfo), BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean response) {
                if (response.isCodeSuccess()) {
                    hideLoading();
                    showToast(R.string.save_success);
                    finish();
                } else {
                    handleResult(response);
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
                hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
