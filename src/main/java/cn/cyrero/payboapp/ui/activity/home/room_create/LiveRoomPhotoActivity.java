/*
 * Collects the photos of a live room during creation, or during editing when the intent's edit
 * flag is set. Saved images from the intent's CreateRoomBean and local picks from the picture
 * selector share the keyValues list, which a three-column grid shows and lets the user reorder by
 * dragging. Saving needs at least three items. On submit, images are uploaded with OssUploadUtils
 * only if some item is still local. The rows flagged isRemote then go into the bean, which is sent
 * with AppApi.createRoom. On success the flow returns to MainActivity, finishes (edit mode) or
 * opens LiveRoomVideoActivity. The back key asks for confirmation until a save succeeds.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.AddImgRecyAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.CreateRoomBean;
import cn.cyrero.payboapp.bean.result.ImagesBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.OssUploadUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;
import cn.cyrero.payboapp.widget.recycler.RecyclerDragHelper;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间创建 - 图片信息
 */
public class LiveRoomPhotoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_photo_t)
    TextView tvPhotoT;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_next_mask)
    TextView tvNextMask;
    @BindView(R.id.grid_image)
    RecyclerView gridImage;
    private AddImgRecyAdapter photoAdapter;
    private CreateRoomBean createRoomBean;
    private boolean editMode;
    /**
     * Created after the adapter is attached. Long presses start drags through it.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Cleared after a successful non-exit save, so later back presses use the base goBack without
     * a prompt.
     */
    private boolean exitConfirm = true;

    /**
     * Only the back key's ACTION_UP is consumed and sent to goBack. Everything else goes to the
     * superclass.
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
    protected int getLayoutResId() {
        return R.layout.activity_live_room_photo;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            editMode = intent.getBooleanExtra("intent_extra_edit", false);
            createRoomBean = GsonUtils.fromJson(intent.getStringExtra("intent_extra_data"), CreateRoomBean.class);
        }

        // Saved images become rows flagged isRemote, with remoteUrl keeping the raw URL. Because
        // of that flag, submitPhotos needs no upload for them.
        if (createRoomBean != null && createRoomBean.images != null && createRoomBean.images.size() > 0) {
            for (ImagesBean image : createRoomBean.images) {
                StringKeyValueBean stringKeyValueBean = new StringKeyValueBean(false, "", ApiUrls.resolveOssUrlWithStyle(image.url, 800), ApiUrls.resolveOssUrlWithStyle(image.url, 0), "");
                stringKeyValueBean.isRemote = true;
                stringKeyValueBean.remoteUrl = image.url;
                keyValues.add(stringKeyValueBean);
            }
        }

        // GridLayoutManager extends LinearLayoutManager, so this variable type works and
        // setOrientation applies to the grid.
        LinearLayoutManager gridRoomImgsLayoutManager = new GridLayoutManager(this, 3);
        gridRoomImgsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridImage.setLayoutManager(gridRoomImgsLayoutManager);
        gridImage.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DensityUtils.dpToPx(this, 16.0F), getResources().getColor(R.color.white)));
        gridImage.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 10.0F), getResources().getColor(R.color.white)));
        // Splits the screen width minus 70dp across three columns. For example, a 1080px screen at
        // density 3 gives (1080 - 210) / 3 = 290px.
        int itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 70.0F)) / 3;
        photoAdapter = new AddImgRecyAdapter(this, AppConstants.maxImageCount, itemWidth, keyValues, new AddImgRecyAdapter.RecyImgActionListener() {
            @Override
            public void onAddClick() {
                // Asks for at most the limit minus the current count, so the picker cannot push
                // the grid past the limit. For example, with a limit of 9 and 4 images, up to 5
                // more can be picked.
                PictureSelectUtils.openPictureSelector(instance, PictureMimeType.ofImage(),
                        AppConstants.maxImageCount - keyValues.size(), true, false, true, null, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> selectedList) {
                                if (selectedList != null && selectedList.size() > 0) {
                                    for (LocalMedia localMedia : selectedList) {
                                        // Picked files become rows that are not flagged remote and
                                        // hold a local path, so submitting will need an upload.
                                        StringKeyValueBean stringKeyValueBean = new StringKeyValueBean();
                                        stringKeyValueBean.imgUrl = PictureSelectUtils.getFilePath(instance, localMedia);
                                        keyValues.add(stringKeyValueBean);
                                    }
                                    photoAdapter.notifyDataSetChanged();
                                    updateSaveState();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onImageLongClick(AddImgRecyAdapter.ViewHolder viewHolder) {
                RecyclerDragHelper.liftAnimationPending = true;
                RecyclerDragHelper.scaleAnimationEnabled = true;

                int itemSize = keyValues.size();
                // Below the limit, any row can be dragged. At the limit, the last layout position
                // does not start a drag; for example, with a limit of 9 and 9 items, position 8
                // stays put.
                if (itemSize != AppConstants.maxImageCount) {
                    itemTouchHelper.startDrag(viewHolder);
                } else {
                    if (viewHolder.getLayoutPosition() != itemSize - 1) {
                        itemTouchHelper.startDrag(viewHolder);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // After the removal, updateSaveState disables saving if fewer than three rows
                // remain.
                keyValues.remove(position);
                photoAdapter.notifyDataSetChanged();
                updateSaveState();
            }
        });
        photoAdapter.setDeleteBlue(isTablet);
        // The add tile's height is 144/96 of its width. For example, a 290px width gives 290 * 144
        // / 96 = 435px.
        photoAdapter.setAddLayout(false, itemWidth, itemWidth * 144 / 96);
        gridImage.setAdapter(photoAdapter);
        // Attached after setAdapter, so the drag helper works on the adapter the grid actually
        // uses.
        itemTouchHelper = RecyclerDragHelper.attachDragHelper(gridImage, photoAdapter);

        titleBar.getLine().setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        tvSaveAndExit.setOnClickListener(this);
        tvNext.setSelected(true);
        tvNext.setOnClickListener(this);
        // The mask gets this listener too, but onClick matches neither of its branches to the
        // mask, so taps on it do nothing.
        tvNextMask.setOnClickListener(this);
        tvNext.setText(String.format(getString(R.string.str_index_step), 4, 5));
        // Edit mode hides the two intro texts and save-and-exit, and relabels the next button as
        // save.
        if (editMode) {
            setTitle(R.string.str_elr_photo);
            tvPhoto.setVisibility(View.GONE);
            tvPhotoT.setVisibility(View.GONE);
            tvSaveAndExit.setVisibility(View.GONE);
            tvNext.setText(R.string.save);
        }
        // Sets the initial enabled and mask state from the rows loaded above.
        updateSaveState();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save_and_exit) {
            submitPhotos(true);
        } else if (id == R.id.tv_next) {
            submitPhotos(false);
        }
    }

    /**
     * 更新保存状态
     */
    void updateSaveState() {
        // For example, two photos keep save-and-exit disabled and the mask shown, while three
        // enable it.
        boolean enabled = keyValues.size() >= 3;
        tvSaveAndExit.setEnabled(enabled);
        tvNextMask.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * 提交图片信息
     */
    void submitPhotos(boolean exit) {
        // The loading indicator is hidden on upload failure, and on both success and failure of
        // the createRoom request.
        showDefaultLoading();
        boolean noNeedUpload = true;
        // The upload is skipped only when every row is already remote, for example after an edit
        // that adds no photos.
        for (StringKeyValueBean stringKeyValueBean : keyValues) {
            if (!stringKeyValueBean.isRemote) {
                noNeedUpload = false;
                break;
            }
        }
        if (noNeedUpload) {
            applyFitsSystemWindows(exit);
        } else {
            // applyFitsSystemWindows sends only rows flagged isRemote, so uploaded rows are
            // included only if the upload flags them that way.
            OssUploadUtils.uploadImages(instance, keyValues, new ResultCallback() {
                @Override
                public void onSuccess(Object any) {
                    applyFitsSystemWindows(exit);
                }

                @Override
                public void onError(Object any) {
                    hideLoading();
                }
            });
        }
    }

    @Override
    protected void goBack() {
        if (exitConfirm) {
            // The first listener is empty, so choosing it does nothing here. The second finishes
            // without saving.
            DialogUtils.showConfirmDialog(this, null, getString(R.string.str_lrac_back), view -> {

            }, view -> finish());
        } else {
            super.goBack();
        }
    }

    void applyFitsSystemWindows(boolean exit) {
        // Rebuilt in keyValues order on every submit, so deleted rows drop out and rows that are
        // not flagged remote are left out.
        createRoomBean.images = new ArrayList<>();
        for (StringKeyValueBean stringKeyValueBean : keyValues) {
            if (stringKeyValueBean.isRemote) {
                createRoomBean.images.add(new ImagesBean(stringKeyValueBean.remoteUrl));
            }
        }
        AppApi.createRoom(this, createRoomBean, new ResultCallback() {
            @Override
            public void onSuccess(Object any) {
                hideLoading();
                if (exit) {
                    // Posts a MessageEvent with code 7, then closes every activity except
                    // MainActivity.
                    EventBus.getDefault().post(new MessageEvent(7));
                    ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                } else {
                    exitConfirm = false;
                    if (editMode) {
                        finish();
                    } else {
                        // The local variable shadows the field. Only the roomId from the field is
                        // copied into the new bean, so images and other draft fields are not
                        // passed to LiveRoomVideoActivity.
                        CreateRoomBean createRoomBean = new CreateRoomBean();
                        createRoomBean.roomId = LiveRoomPhotoActivity.this.createRoomBean.roomId;
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_extra_data", GsonUtils.toJson(createRoomBean));
                        ActivityUtils.startActivity(instance, LiveRoomVideoActivity.class, bundle, false);
                    }
                }
            }

            @Override
            public void onError(Object any) {
                hideLoading();
            }
        });
    }

}
