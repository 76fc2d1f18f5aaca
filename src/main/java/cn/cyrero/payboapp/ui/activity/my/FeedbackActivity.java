/*
 * Collects a text feedback message and up to a fixed number of images, then posts them to the
 * server. Text edits update a length counter and enable or disable the save button. The image
 * grid's adapter shares the keyValues list with the picker and delete callbacks, which change the
 * list and refresh the grid. Saving runs submit, which uploads any images not yet marked remote
 * and only then calls submitToServer. submitToServer sends the text plus each entry's remote URL
 * as JSON.
 */
package cn.cyrero.payboapp.ui.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.FeedbackDto;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.listener.ResultListener;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.widget.MyGridView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_len)
    TextView tvLen;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.grid_image)
    MyGridView gridImage;

    @BindView(R.id.tv_save)
    TextView tvSave;

    private AddImgAdapter imageAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        tvSave.setSelected(isTablet);

        tvSave.setOnClickListener(this);

        // The counter starts at zero and the input is capped at the same maximum, so the counter
        // never shows more than the limit.
        tvLen.setText("0/" + AppConstants.MAX_FEEDBACK_LENGTH);
        ActivityUtils.setMaxLength(etInput, AppConstants.MAX_FEEDBACK_LENGTH);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvLen.setText(s.length() + "/" + AppConstants.MAX_FEEDBACK_LENGTH);

                // Save stays disabled while the input is empty.
                tvSave.setEnabled(s.length() > 0);
            }
        });

        // Divides the screen width, minus 84 dp of spacing, among four columns; for a 1080 px
        // screen where 84 dp is 252 px, each image is (1080 - 252) / 4 = 207 px.
        int imageWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 21 * 4)) / 4;
        imageAdapter = new AddImgAdapter(this, AppConstants.MAX_FEEDBACK_IMAGES, imageWidth, keyValues, new AddImgAdapter.ImgActionListener() {
            @Override
            public void onAddClick() {
                // The picker may return at most the slots left, so the list cannot grow past
                // MAX_FEEDBACK_IMAGES through here.
                PictureSelectUtils.openPictureSelector(instance, PictureMimeType.ofImage(), AppConstants.MAX_FEEDBACK_IMAGES - keyValues.size(), true, false, true, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {

                            for (LocalMedia localMedia : result) {
                                StringKeyValueBean bean = new StringKeyValueBean();
                                // New entries hold only a local file path and are not marked
                                // remote, so the next submit uploads them.
                                bean.imgUrl = PictureSelectUtils.getFilePath(instance, localMedia);
                                keyValues.add(bean);
                            }

                            imageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onDeleteClick(int position) {
                // position indexes keyValues directly, so the adapter's positions must match the
                // list order.
                keyValues.remove(position);

                imageAdapter.notifyDataSetChanged();
            }
        });
        imageAdapter.setDeleteBlue(isTablet);
        imageAdapter.setAddImgRes(R.mipmap.ic_image_add2);
        gridImage.setAdapter(imageAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                submit();
                break;
        }
    }

    void submit() {
        // Checked here as well as through the disabled save button, so a call with empty text
        // stops before any loading or upload.
        if (TextUtils.isEmpty(getText(etInput))) {
            showToast(R.string.str_f_t);
            return;
        }

        showDefaultLoading();

        // An empty image list counts as all remote, so text-only feedback goes straight to the
        // server.
        boolean allRemote = true;
        for (StringKeyValueBean bean : keyValues) {
            if (!bean.isRemote) {
                allRemote = false;
                break;
            }
        }

        if (allRemote) submitToServer();
        else {
            OssUploadUtils.uploadImages(instance, keyValues, new ResultListener() {
                @Override
                public void onSuccess(Object obj) {
                    // The post starts only after the upload reports success; on error the loading
                    // indicator is hidden and nothing is sent.
                    submitToServer();
                }

                @Override
                public void onError(Object obj) {
                    hideLoading();
                }
            });
        }
    }

    void submitToServer() {
        FeedbackDto dto = new FeedbackDto();
        dto.content = getText(etInput);

        // post images
        dto.photos = new ArrayList<>();
        FeedbackDto.PhotosBean photosBean;
        // Every entry contributes its remoteUrl, which is why submit uploads local images first.
        for (StringKeyValueBean bean : keyValues) {
            photosBean = new FeedbackDto.PhotosBean();
            photosBean.url = bean.remoteUrl;
            dto.photos.add(photosBean);
        }

        HttpClient.requestJson(instance, ApiUrls.saveMemberFeedBack(), GsonUtils.toJson(dto), BaseResultBean.class, new ResultCallback<BaseResultBean>() {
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
                // The loading indicator shown in submit is hidden in this completion callback.
                hideLoading();
            }
        });
    }
}
