/*
 * Shows an edit screen for one cooperative brand entry, with a name row, a logo row, a highlighted
 * hint and a save button. Starting values arrive as JSON in the "intent_extra_data" extra and are
 * parsed into brandInfo. The name is edited on a separate edit screen, and its result comes back
 * through onActivityResult under REQUEST_CODE_BRAND_NAME. The keyValues list holds the current
 * logo entry: it is seeded from an existing brand, replaced when a new image is picked, and
 * checked when save is tapped. saveBrand sends the remote URLs in keyValues as a photo list to an
 * endpoint chosen by isTablet.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.widget.FormNormal;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑合作品牌信息
 */
public class EditCooperativeBrandActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the name edit screen; onActivityResult acts only on this code and ignores
     * any other.
     */
    private static final int REQUEST_CODE_BRAND_NAME = 100;

    @BindView(R.id.lay_brand_name)
    FormNormal layBrandName;

    @BindView(R.id.lay_brand_logo)
    FormNormal layBrandLogo;

    @BindView(R.id.imv_logo)
    NiceImageView imvLogo;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_save)
    TextView tvSave;


    /**
     * Brand being edited; initData2 replaces a missing extra or a null parse result with an empty
     * bean, so onActivityResult can assign title without a null check.
     */
    private StringKeyValueBean brandInfo;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_cooperative_brand;
    }

    @Override
    protected void initData2() {
        // Binding must come before the listener calls below, because the annotated view fields are
        // null until bound.
        ButterKnife.bind(this);

        layBrandName.setOnClickListener(this);
        layBrandLogo.setOnClickListener(this);
        tvSave.setSelected(true);
        tvSave.setOnClickListener(this);

        // The hint format has one placeholder that is filled with hint1, and highlightKeyword then
        // colours that same substring; the result is parsed as HTML before display.
        String last = getString(R.string.str_ecb_hint1);
        String first = String.format(getString(R.string.str_ecb_hint), last);
        String formatStr = ActivityUtils.highlightKeyword(first, last, AppConstants.HIGHLIGHT_COLOR);
        tvHint.setText(Html.fromHtml(formatStr));

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("intent_extra_data")) {
            brandInfo = GsonUtils.fromJson(getIntent().getStringExtra("intent_extra_data"), StringKeyValueBean.class);
        }
        if (brandInfo == null) {
            brandInfo = new StringKeyValueBean();
        } else {
            layBrandName.setText(brandInfo.title);
            if (!TextUtils.isEmpty(brandInfo.imgUrl)) {
                GlideImageLoader.loadImage(this, brandInfo.imgUrl, imvLogo);
            }
            // An existing brand becomes the only entry in keyValues, so the save check passes even
            // if no new logo is picked.
            keyValues.add(brandInfo);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //确保编辑成功
        if (resultCode == RESULT_OK) {
            String v = data.getStringExtra("intent_extra_data");
            switch (requestCode) {
                case REQUEST_CODE_BRAND_NAME:
                    // The visible row and brandInfo.title are updated together so the screen and
                    // the bean stay in step.
                    layBrandName.setText(v);
                    brandInfo.title = v;
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_brand_name:
                // Opens the shared edit screen with the row title, the current text, and a prompt
                // made of the please-write string followed by the title; its result returns under
                // REQUEST_CODE_BRAND_NAME.
                ActivityUtils.startEditActivity(instance,
                        layBrandName.getTitle(),
                        layBrandName.getText(),
                        getString(R.string.str_please_write) + layBrandName.getTitle(), AppConstants.INPUT_TYPE_TEXT, REQUEST_CODE_BRAND_NAME);
                break;

            case R.id.lay_brand_logo:
                PictureSelectUtils.openPictureSelector(this, PictureMimeType.ofImage(), 1, false, true, true, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is used; an empty or null result changes
                        // nothing.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            String s = PictureSelectUtils.getFilePath(instance, media);
                            GlideImageLoader.loadImage(instance, s, imvLogo);
                            // Clearing first keeps keyValues at one entry, so a new logo replaces
                            // the seeded brand entry instead of adding to it. The new entry is
                            // marked local (isRemote false), holds the file path in imgUrl and has
                            // no remoteUrl.
                            keyValues.clear();
                            StringKeyValueBean h = new StringKeyValueBean();
                            h.isRemote = false;
                            h.imgUrl = s;
                            keyValues.add(h);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

            case R.id.tv_save:
                checkLogoSelected();
                break;
        }
    }


    /**
     * 判断是否选中Logo
     */
    void checkLogoSelected() {
        // A null or empty keyValues means no logo has been chosen or seeded, so a toast is shown.
        if (keyValues == null || keyValues.size() == 0) {
            showToast(R.string.str_ecb_brand_logo_t);
            return;
        }
    }


    /**
     * 保存编辑结果
     */
    void saveBrand() {
        // Only entries with isRemote set are sent, using remoteUrl. For example, after picking a
        // local logo the single entry has isRemote false and is skipped, so the posted list is
        // empty.
        List<AnchorHpBean.DataBean.PhotosBean> data = new ArrayList<>();
        for (StringKeyValueBean item : keyValues) {
            if (item.isRemote) {
                data.add(new AnchorHpBean.DataBean.PhotosBean(item.remoteUrl));
            }
        }

        // The body is the JSON array built above. isTablet picks the institution photo endpoint,
        // otherwise the anchor photo endpoint; a success code shows a toast and closes the screen,
        // and any other code goes to handleResult.
        HttpClient.post(instance, isTablet ? ApiUrls.saveInstitutionPhotos() : ApiUrls.saveAnchorPhotos(), GsonUtils.toJson(data), BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean response) {
                if (response.isCodeSuccess()) {
                    showToast(R.string.save_success);
                    finish();
                } else handleResult(response);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
                // Loading is hidden in onComplete rather than separately in the success and error
                // branches.
                hideLoading();
            }
        });
    }
}
