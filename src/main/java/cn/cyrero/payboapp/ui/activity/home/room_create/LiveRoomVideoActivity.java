/*
 * Collects the videos for a live room, each of which needs a cover image, and saves them into the
 * room request that arrived as JSON in the intent. Entries live in keyValues: those from the
 * existing room are marked remote, while ones picked or re-covered here stay local until uploaded.
 * Adapter callbacks add, preview, re-cover and delete entries, and refreshSubmitState allows
 * submission from two entries up. Submitting checks covers, uploads through OssUploadUtils when
 * anything local remains, then copies the remote URLs into roomBean.videos, saves, and in create
 * mode publishes.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.EditImageVideoAdapter;
import cn.cyrero.payboapp.api.ApiCallback;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.CreateRoomBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean.DataBean.VideosBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.my.bankcard.AddBankCardActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 创建直播间，上传视频
 */
public class LiveRoomVideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Room request decoded from the intent; its videos list is replaced from keyValues on every
     * save.
     */
    private CreateRoomBean roomBean;

    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_video_t)
    TextView tvVideoT;
    @BindView(R.id.grid_video)
    GridView gridVideo;

    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_next_mask)
    TextView tvNextMask;

    private EditImageVideoAdapter mediaAdapter;
    /**
     * Adapter callbacks; each one that changes the list notifies the adapter, and those that
     * change the count also re-check the submit state.
     */
    private EditImageVideoAdapter.OnImageVideoListener mediaCallback = new EditImageVideoAdapter.OnImageVideoListener() {
        @Override
        public void onAddClick() {
            // Picks a single video and uses only the first result: its local path, duration and
            // size are stored, and no cover is set here, so validation will ask for one.
            PictureSelectUtils.openPictureSelector(instance, PictureMimeType.ofVideo(), 1, false, false, false, null, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    if (result != null && result.size() > 0) {
                        LocalMedia img = result.get(0);

                        StringKeyValueBean bean = new StringKeyValueBean();
                        bean.videoUrl = PictureSelectUtils.getFilePath(instance, img);
                        bean.duration = img.getDuration();
                        bean.size = img.getSize();

                        keyValues.add(bean);
                        mediaAdapter.notifyDataSetChanged();
                        refreshSubmitState();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }

        @Override
        public void onImageClick(int position) {
            // Plays the entry's video URL, which is either a local path or a resolved remote URL.
            PictureSelector.create(instance)
                    .externalPictureVideo(keyValues.get(position).videoUrl);
        }

        @Override
        public void onSetCoverClick(int position) {
            StringKeyValueBean item = keyValues.get(position);
            // Picks one image through the crop helper and makes it the entry's cover; isRemote is
            // cleared so the next submit uploads the new cover even when the old one was remote.
            PictureSelectUtils.openPictureSelectorWithCrop(instance, PictureMimeType.ofImage(), 1, false, true,
                    331, 192, true, null,
                    new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                LocalMedia img = result.get(0);
                                item.isRemote = false;
                                item.imgUrl = PictureSelectUtils.getFilePath(instance, img);
                                mediaAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }

        @Override
        public void onDelete(int position) {
            // Removes the entry only after confirmation, using the position captured when delete
            // was tapped.
            DialogUtils.showConfirmDialog(instance, null, getString(R.string.str_delete_t), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyValues.remove(position);
                    mediaAdapter.notifyDataSetChanged();
                    refreshSubmitState();
                }
            });
        }
    };

    /**
     * Set from the intent; edit mode hides the intro texts and save-and-exit, labels next as save,
     * and finishes after saving instead of publishing.
     */
    private boolean editMode;

    /**
     * Cleared only after a successful save that does not exit, so goBack then skips the discard
     * prompt.
     */
    private boolean unsaved = true;

    /**
     * Back-key up events go to goBack so the unsaved prompt can show; every other event uses the
     * default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                goBack();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void goBack() {
        // While unsaved, asks before leaving: one button does nothing and the other finishes
        // without saving.
        if (unsaved) {
            DialogUtils.showConfirmDialog(this, getString(R.string.str_lrac_back), "", v -> {}, v -> finish());
        } else {
            super.goBack();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room_video;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            editMode = intent.getBooleanExtra("intent_extra_edit", false);
            roomBean = GsonUtils.fromJson(intent.getStringExtra("intent_extra_data"), CreateRoomBean.class);
        }
        if (roomBean != null) {
            // Rebuilds entries from the room's existing videos. The cover is resolved with style
            // 800 for display and the video URL is resolved, while the raw server values stay in
            // remoteUrl and remoteUrlVideo so submission can skip uploading them again.
            if (roomBean.videos != null && roomBean.videos.size() > 0) {
                for (VideosBean bean : roomBean.videos) {
                    StringKeyValueBean item = new StringKeyValueBean(true, bean.title,
                            ApiUrls.resolveOssUrlWithStyle(bean.coverUrl, 800),
                            ApiUrls.resolveOssUrl(bean.url));
                    item.duration = bean.duration;
                    item.size = bean.size;
                    // Remote flags are set only for non-empty server values; an entry lacking one
                    // counts as local and triggers an upload.
                    if (!TextUtils.isEmpty(bean.coverUrl)) {
                        item.isRemote = true;
                        item.remoteUrl = bean.coverUrl;
                    }
                    if (!TextUtils.isEmpty(bean.url)) {
                        item.isRemoteVideo = true;
                        item.remoteUrlVideo = bean.url;
                    }
                    keyValues.add(item);
                }
            }
        }

        // The adapter gets keyValues itself along with the AppConstants.MAX_VIDEO_COUNT limit, so
        // list changes show after notifyDataSetChanged.
        mediaAdapter = new EditImageVideoAdapter(this, AppConstants.MAX_VIDEO_COUNT, keyValues, mediaCallback);
        mediaAdapter.setVideoCoverSelected(isTablet);
        mediaAdapter.setEmptyMode(editMode ? 2 : 1);
        gridVideo.setAdapter(mediaAdapter);

        titleBar.getLine().setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);

        tvSaveAndExit.setOnClickListener(this);
        tvNext.setSelected(true);
        tvNext.setOnClickListener(this);
        tvNextMask.setOnClickListener(this);
        tvNext.setText(R.string.str_publish);
        if (editMode) {
            setTitle(R.string.str_elr_video);
            tvVideo.setVisibility(View.GONE);
            tvVideoT.setVisibility(View.GONE);
            tvSaveAndExit.setVisibility(View.GONE);
            tvNext.setText(R.string.save);
        }
        // Sets the starting button state from the loaded entries; a room with one video starts
        // with submission masked.
        refreshSubmitState();
    }

    /**
     * Save-and-exit passes true and next passes false; mask clicks match no case and are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_and_exit:
                validateAndSubmit(true);
                break;
            case R.id.tv_next:
                validateAndSubmit(false);
                break;
        }
    }

    /**
     * The OK button dismisses the dialog, posts a MessageEvent with code 7 and finishes every
     * stacked activity except MainActivity.
     */
    void showCreateSuccessDialog() {
        View view = View.inflate(this, R.layout.lay_live_room_create_success, null);
        Dialog dialog = DialogUtils.showDialog(this, view, Gravity.CENTER, true, false, false);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            EventBus.getDefault().post(new MessageEvent(7));
            ActivityStack.getInstance().finishAllExcept(MainActivity.class);
        });
    }

    /**
     * Submission needs at least two entries: with 0 or 1, save-and-exit is disabled and the next
     * mask shows; with 2 or more, both are available.
     */
    void refreshSubmitState() {
        boolean enabled = keyValues.size() >= 2;
        tvSaveAndExit.setEnabled(enabled);
        tvNextMask.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Called after a successful create-mode save; it requests AppApi.getById with the room id and
     * shows the success dialog on a success code.
     */
    void publishRoom() {
        AppApi.getById(roomBean.roomId, new ApiCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    showCreateSuccessDialog();
                } else {
                    // Codes 10010 and 10011 get a two-button dialog whose message and confirm
                    // label depend on the code. Confirming opens AddBankCardActivity with
                    // fromRoomDetail set to true in either case, and other failing codes go to
                    // handleResult.
                    if (result.code == 10010
                            || result.code == 10011) {
                        DialogUtils.showButtonsDialog(instance, null, getString(
                                result.code == 10010 ? R.string.str_lrd_go_auth_h : R.string.str_elr_bind_bank_card
                                ), getString(R.string.cancel),
                                getString(result.code == 10010 ? R.string.str_lrd_go_auth : R.string.str_elr_go_bind),
                                null, view -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("fromRoomDetail", true);
                                    ActivityUtils.startActivity(instance, AddBankCardActivity.class, bundle);
                                });
                    } else {
                        handleResult(result);
                    }
                }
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

    /**
     * Every entry must have a cover before anything is sent. The toast gives the 1-based position,
     * so a missing cover on the second entry reports 2, and nothing is submitted.
     */
    void validateAndSubmit(final boolean saveAndExit) {
        for (int i = 0; i < keyValues.size(); i++) {
            StringKeyValueBean item = keyValues.get(i);
            if (TextUtils.isEmpty(item.imgUrl)) {
                showToast(String.format(getString(R.string.str_elv_cover_t), i + 1));
                return;
            }
        }

        // Loading is shown before the upload check; it is hidden in the save callbacks or on
        // upload error.
        showDefaultLoading();
        boolean hasMedia = false;
        for (StringKeyValueBean item : keyValues) {
            // An entry skips upload only if both its cover and its video are remote; the first
            // entry that fails this sends the whole list to the uploader.
            if (item.isRemote && item.isRemoteVideo) {
                // already uploaded
            } else {
                hasMedia = true;
                break;
            }
        }

        if (!hasMedia) {
            applyFitsSystemWindows(saveAndExit);
        } else {
            // The uploader receives the full list; on success the save proceeds, and on error
            // loading is hidden and nothing is saved.
            OssUploadUtils.uploadImagesAndVideos(instance, keyValues, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    applyFitsSystemWindows(saveAndExit);
                }

                @Override
                public void onError(Object error) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Replaces roomBean.videos with one VideosBean per entry in list order, taking cover and video
     * from remoteUrl and remoteUrlVideo rather than from local paths, then saves with
     * AppApi.createRoom. On success, save-and-exit posts MessageEvent 7 and returns to
     * MainActivity; otherwise unsaved is cleared, and edit mode finishes while create mode
     * publishes.
     */
    void applyFitsSystemWindows(final boolean saveAndExit) {
        roomBean.videos = new ArrayList<>();
        for (StringKeyValueBean item : keyValues) {
            VideosBean videosBean = new VideosBean();
            videosBean.size = item.size;
            videosBean.title = item.title;
            videosBean.coverUrl = item.remoteUrl;
            videosBean.url = item.remoteUrlVideo;
            videosBean.duration = item.duration;
            roomBean.videos.add(videosBean);
        }

        AppApi.createRoom(this, roomBean, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
                if (saveAndExit) {
                    EventBus.getDefault().post(new MessageEvent(7));
                    ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                } else {
                    unsaved = false;
                    if (editMode) {
                        finish();
                    } else {
                        publishRoom();
                    }
                }
            }

            @Override
            public void onError(Object error) {
                hideLoading();
            }
        });
    }
}
