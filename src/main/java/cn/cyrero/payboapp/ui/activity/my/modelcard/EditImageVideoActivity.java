/*
 * Edits and saves a list of videos, each of which needs a cover image. initData2 replaces
 * keyValues with a list parsed from the intent's JSON extra and hands it to a GridView adapter.
 * The adapter's listener adds a picked video, plays one, picks and crops a cover, or deletes an
 * entry after confirmation, each by changing keyValues and refreshing. saveVideos requires a cover
 * on every entry and uploads through OssUploadUtils unless every image and video is already
 * remote. uploadVideos then posts one record per entry.
 */
package cn.cyrero.payboapp.ui.activity.my.modelcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.EditImageVideoAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpCallback;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class EditImageVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.grid_image_video)
    GridView gridImageVideo;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private EditImageVideoAdapter videoAdapter;

    /**
     * Created with the activity, before videoAdapter exists; the callbacks touch videoAdapter only
     * when the user acts, after initData2 has assigned it.
     */
    private EditImageVideoAdapter.OnImageVideoListener itemListener = new EditImageVideoAdapter.OnImageVideoListener() {
        @Override
        public void onAddClick() {

            // One video is picked at a time; its path, duration and size go into a new entry that
            // has no cover yet, so saving will ask for one.
            PictureSelectUtils.openPictureSelector(instance, PictureMimeType.ofVideo(), 1, false, false, false, null, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    if (result != null && result.size() > 0) {
                        LocalMedia media = result.get(0);
                        StringKeyValueBean bean = new StringKeyValueBean();
                        bean.videoUrl = PictureSelectUtils.getFilePath(instance, media);
                        bean.duration = media.getDuration();
                        bean.size = media.getSize();
                        keyValues.add(bean);
                        videoAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }

        @Override
        public void onImageClick(int position) {
            // Plays whatever path or address is held in the entry's videoUrl through
            // PictureSelector's external video preview.
            PictureSelector.create(instance).externalPictureVideo(keyValues.get(position).videoUrl);
        }

        @Override
        public void onSetCoverClick(final int position) {
            // The entry is captured before the picker opens, so the chosen cover goes to the item
            // that was clicked.
            final StringKeyValueBean coverBean = keyValues.get(position);
            PictureSelectUtils.openPictureSelectorWithCrop(instance, PictureMimeType.ofImage(), 1, false, true, 331, 192, true, null, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    if (result != null && result.size() > 0) {
                        LocalMedia media = result.get(0);
                        // Clearing isRemote marks the cover as local, so saveVideos sends the list
                        // through the upload step again.
                        coverBean.isRemote = false;
                        coverBean.imgUrl = PictureSelectUtils.getFilePath(instance, media);
                        videoAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }

        @Override
        public void onDelete(final int position) {
            // The item is removed only when the confirm button is clicked, using the position
            // captured when the dialog opened.
            DialogUtils.showConfirmDialog(instance, null, getString(R.string.str_delete_t), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyValues.remove(position);
                    videoAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        if(isTablet){
            setTitle(R.string.str_echp_video);
            tvSave.setSelected(true);
        }
        // A fresh list replaces whatever keyValues held, so the entries come only from the intent
        // extra.
        keyValues = new ArrayList<>();

        String data = getIntent().getStringExtra("intent_extra_data");
        keyValues.addAll(GsonUtils.fromJsonToList(data, StringKeyValueBean.class));

        // The adapter receives MAX_VIDEO_COUNT; onAddClick itself does not check the count.
        videoAdapter = new EditImageVideoAdapter(this, AppConstants.MAX_VIDEO_COUNT, keyValues, itemListener);
        videoAdapter.setVideoCoverSelected(isTablet);
        videoAdapter.setCompanyMode(isTablet);
        gridImageVideo.setAdapter(videoAdapter);

        tvSave.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_image_video;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_save:
                saveVideos();
                break;
        }
    }

    void saveVideos() {

        // Every entry needs a cover in imgUrl. The message uses a 1-based index, so a missing
        // cover on the third video reports 3. An empty list passes this check.
        for (int i = 0; i < keyValues.size(); i++) {
            if (TextUtils.isEmpty(keyValues.get(i).imgUrl)) {
                showToast(String.format(getString(R.string.str_elv_cover_t), (i + 1)));
                return;
            }
        }
        showDefaultLoading();

        // An entry counts as uploaded only when both its cover (isRemote) and its video
        // (isRemoteVideo) are remote; a single local part sends the whole list through the upload
        // step.
        boolean isAllRemote = true;
        for (StringKeyValueBean bean : keyValues) {
            if (bean.isRemote && bean.isRemoteVideo) continue;
            else {
                isAllRemote = false;
                break;
            }
        }
        if (isAllRemote) {
            uploadVideos();
        } else {
            //异步批量上传图片和视频
            OssUploadUtils.uploadImagesAndVideos(instance, keyValues, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    uploadVideos();
                }

                @Override
                public void onError(Object error) {
                    // Upload failure only dismisses the loading indicator; no request is posted.
                    hideLoading();
                }
            });
        }
    }

    /**
     * Unlike the photo screen, every entry is sent, with coverUrl from remoteUrl, url from
     * remoteUrlVideo, and id, title, size and duration copied. The list goes to the institution or
     * anchor endpoint, depending on isTablet.
     */
    void uploadVideos() {

        List<AnchorHpBean.DataBean.VideosBean> requestList = new ArrayList<>();
        AnchorHpBean.DataBean.VideosBean requestBean;
        for (StringKeyValueBean bean : keyValues) {
            requestBean = new AnchorHpBean.DataBean.VideosBean();
            requestBean.id = bean.id;
            requestBean.size = bean.size;
            requestBean.title = bean.title;
            requestBean.coverUrl = bean.remoteUrl;
            requestBean.url = bean.remoteUrlVideo;
            requestBean.duration = bean.duration;

            requestList.add(requestBean);
        }
        HttpClient.postJson(instance, isTablet ? ApiUrls.saveInstitutionVideos() : ApiUrls.saveAnchorVideos(), GsonUtils.toJson(requestList), BaseResultBean.class, new HttpCallback<BaseResultBean>() {

            @Override
            public void onSuccess(BaseResultBean data) {
                // Only a success code shows the toast and closes the screen; other codes go to
                // handleResult.
                if (data.isCodeSuccess()) {
                    showToast(R.string.save_success);
                    finish();
                } else handleResult(data);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
                // Dismisses the loading indicator that saveVideos showed.
                hideLoading();
            }
        });
    }
}
