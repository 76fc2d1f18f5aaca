/*
 * Lets the user collect brand images in a grid and send their URLs to the server. initData2 fills
 * the inherited keyValues list from an optional JSON extra and hands that same list to
 * AddImgAdapter. Picker results are appended to the list and delete clicks remove from it, and
 * each change calls notifyDataSetChanged so the grid redraws. submit refuses an empty list and
 * sends the list through OssUploadUtils when any entry is still local. uploadBrands then posts the
 * remote URLs. The loading indicator shown in submit is hidden on upload error or when the post
 * completes.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.AddImgAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpCallback;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作品牌编辑
 */
public class CooperativeBrandActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.grid_image)
    GridView gridImage;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Kept as a field so the picker and delete callbacks can refresh the grid; those callbacks run
     * only after user clicks, once this field has been assigned.
     */
    private AddImgAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cooperative_brand;
    }


    @Override
    protected void initData2() {
        // Binding must come first; until it runs, gridImage and tvSave are null.
        ButterKnife.bind(this);

        tvSave.setSelected(true);
        tvSave.setOnClickListener(this);
        // The extra is optional; without it nothing is added from the intent.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("intent_extra_data")) {
                String json = getIntent().getStringExtra("intent_extra_data");
                // Parsed entries are appended, so anything already in keyValues is kept ahead of
                // them.
                keyValues.addAll(GsonUtils.fromJsonToList(json, StringKeyValueBean.class));
            }
        }

        // Three columns share the screen width minus 70dp. For example, with a 1080px screen at
        // density 3, 70dp is 210px, giving (1080 - 210) / 3 = 290px per image and an item height
        // of 290 * 144 / 96 = 435px.
        int imgSize = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 70.0F)) / 3;

        adapter = new AddImgAdapter(this, AppConstants.MAX_IMG_COUNT, imgSize, keyValues, new AddImgAdapter.ImgActionListener() {
            @Override
            public void onAddClick() {
                // The pick limit is MAX_PICK_COUNT minus the images already in the list, so one
                // pick cannot push the total past that constant.
                PictureSelectUtils.openPictureSelector(instance,
                        PictureMimeType.ofImage(),
                        AppConstants.MAX_PICK_COUNT - keyValues.size(),
                        true,
                        false, true, null, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {
                                    for (LocalMedia media : result) {
                                        StringKeyValueBean keyValueBean = new StringKeyValueBean();
                                        // A new entry carries only a local path and isRemote is
                                        // not set here, so submit treats it as not yet uploaded.
                                        keyValueBean.imgUrl = PictureSelectUtils.getFilePath(instance, media);
                                        keyValues.add(keyValueBean);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onDeleteClick(int position) {
                // The position indexes keyValues directly because the adapter was built on this
                // same list.
                keyValues.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setDeleteBlue(isTablet);

        // item height keeps a 96:144 width-to-height ratio
        adapter.setAddLayout(false, imgSize, imgSize * 144 / 96);

        gridImage.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // Only tv_save is handled: it opens EditCooperativeBrandActivity with no extras, and any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.tv_save:
                ActivityUtils.startActivity(this, EditCooperativeBrandActivity.class, null);
                break;
        }
    }

    void submit() {
        // An empty or null list stops here with a message; the message text differs on tablets.
        if (keyValues == null || keyValues.size() == 0) {
            showToast(isTablet ? R.string.str_echp_add_company_photo_t : R.string.str_elp_t);
            return;
        }

        showDefaultLoading();

        // One local entry is enough to send the whole list through OssUploadUtils; if every entry
        // is already remote, the upload step is skipped.
        boolean allUploaded = true;
        for (StringKeyValueBean keyValueBean : keyValues) {
            if (!keyValueBean.isRemote) {
                allUploaded = false;
                break;
            }
        }

        if (allUploaded) {
            uploadBrands();
        } else {
            OssUploadUtils.uploadImages(instance, keyValues, new ResultCallback() {
                @Override
                public void onError(Object errMsg) {
                    // On upload failure only the loading indicator is hidden, and nothing is
                    // posted.
                    hideLoading();
                }

                @Override
                public void onSuccess(Object result) {
                    uploadBrands();
                }
            });
        }
    }

    void uploadBrands() {
        List<AnchorHpBean.DataBean.PhotosBean> photos = new ArrayList<>();
        for (StringKeyValueBean keyValueBean : keyValues) {
            // Only remote entries go into the payload, so an entry that is still local after the
            // upload step is left out.
            if (keyValueBean.isRemote) {
                photos.add(new AnchorHpBean.DataBean.PhotosBean(keyValueBean.remoteUrl));
            }
        }

        // Tablets save to the institution photos endpoint; other devices save to the anchor photos
        // endpoint.
        String putUrl = isTablet ? ApiUrls.saveInstitutionPhotos() : ApiUrls.saveAnchorPhotos();
        HttpClient.post(instance, putUrl, GsonUtils.toJson(photos), BaseResultBean.class, new HttpCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                // A non-success code goes to handleResult and the screen stays open; onComplete
                // hides the loading indicator for both outcomes.
                if (result.isCodeSuccess()) {
                    showToast(R.string.save_success);
                    finish();
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

}
