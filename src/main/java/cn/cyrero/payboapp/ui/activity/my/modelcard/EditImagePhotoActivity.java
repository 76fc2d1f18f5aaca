/*
 * Lets the user build, reorder and save a grid of photos. initData2 fills keyValues from the JSON
 * in an optional intent extra and sizes a three-column grid. It also wires an adapter whose
 * callbacks add picked images, start drags and delete entries, each by editing keyValues and
 * refreshing the adapter. The save button runs saveImages, which uploads any entries not yet
 * marked remote through OssUploadUtils and only then calls uploadPhotos to post the remote URLs. A
 * loading indicator stays up from the start of saving until the upload fails or the HTTP call
 * completes.
 */
package cn.cyrero.payboapp.ui.activity.my.modelcard;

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
import cn.cyrero.payboapp.api.HttpCallback;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.DensityUtils;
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

public class EditImagePhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created by RecyclerDragHelper at the end of initData2; the long-click callback uses it to
     * start drags, which can only come from user input after setup has finished.
     */
    private ItemTouchHelper itemTouchHelper;

    @BindView(R.id.grid_image)
    RecyclerView gridImage;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private AddImgRecyAdapter imgAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_image_photo;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        if (isTablet) {
            setTitle(R.string.str_echp_photo);
            tvSave.setSelected(true);
        }
        tvSave.setOnClickListener(this);

        // The extra is optional: without it keyValues keeps whatever it already holds, and the
        // grid starts from that.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("intent_extra_data")) {

            String data = getIntent().getStringExtra("intent_extra_data");
            keyValues.addAll(GsonUtils.fromJsonToList(data, StringKeyValueBean.class));
        }
        LinearLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        gridImage.setLayoutManager(manager);
        // Two white dividers, 16dp and 10dp thick, separate the cells.
        gridImage.addItemDecoration(new RecycleViewDivider(this, 0, DensityUtils.dpToPx(this, 16f), getResources().getColor(R.color.white)));
        gridImage.addItemDecoration(new RecycleViewDivider(this, 1, DensityUtils.dpToPx(this, 10f), getResources().getColor(R.color.white)));
        //item宽度
        int adapterItemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 70f)) / 3;

        // Item width example: on a 1080px-wide screen at density 3, 70dp is 210px, so each cell is
        // (1080 - 210) / 3 = 290px. The adapter is given the same keyValues list, so edits made in
        // these callbacks appear after a notify.
        imgAdapter = new AddImgRecyAdapter(this, AppConstants.MAX_PHOTO_COUNT, adapterItemWidth, keyValues, new AddImgRecyAdapter.RecyImgActionListener() {
            @Override
            public void onAddClick() {
                // The picker's limit is the room left: with a limit of 9 and 4 photos present, up
                // to 5 can be chosen. Each picked file becomes a new local entry with only imgUrl
                // set, appended after the existing ones.
                PictureSelectUtils.openPictureSelector(instance, PictureMimeType.ofImage(), AppConstants.MAX_PHOTO_COUNT - keyValues.size(), true, false, true, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            StringKeyValueBean bean;
                            for (LocalMedia media : result) {
                                bean = new StringKeyValueBean();
                                bean.imgUrl = PictureSelectUtils.getFilePath(instance, media);
                                keyValues.add(bean);
                            }
                            imgAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onImageLongClick(AddImgRecyAdapter.ViewHolder viewHolder) {
                // The drag helper's static flags are set before each drag, so the lift and scale
                // animations apply to this one.
                RecyclerDragHelper.liftAnimationPending = true;
                RecyclerDragHelper.scaleAnimationEnabled = true;

                //列表已满时，最后一项不可拖动
                int rvItemCount = keyValues.size();
                // A long click is ignored only when keyValues has reached MAX_PHOTO_COUNT and the
                // item is at position count - 1; every other case starts a drag.
                if (rvItemCount == AppConstants.MAX_PHOTO_COUNT) {
                    int currentPos = viewHolder.getLayoutPosition();
                    if (currentPos == rvItemCount - 1) {
                        return;
                    } else {
                        itemTouchHelper.startDrag(viewHolder);
                    }
                } else {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The position indexes keyValues directly; the full refresh rebinds every cell, so
                // later items shift down one place.
                keyValues.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgAdapter.setDeleteBlue(isTablet);
        // The add cell is 1.5 times as tall as it is wide: a 290px width gives 290 * 144 / 96 =
        // 435px.
        imgAdapter.setAddLayout(false, adapterItemWidth, adapterItemWidth * 144 / 96);
        gridImage.setAdapter(imgAdapter);

        // Attached only after setAdapter, since the helper takes both the RecyclerView and the
        // adapter.
        itemTouchHelper = RecyclerDragHelper.attachDragHelper(gridImage, imgAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                saveImages();
                break;
        }
    }

    /**
     * Saving needs at least three entries; with fewer, or a null list, a toast chosen by isTablet
     * is shown and nothing is sent.
     */
    void saveImages() {

        if (keyValues == null || keyValues.size() < 3) {
            showToast(isTablet ? R.string.str_echp_add_company_photo_t : R.string.str_elp_t_min3);
            return;
        }
        showDefaultLoading();
        // The scan stops at the first entry without isRemote; if there is none, the upload step is
        // skipped and the URLs are posted at once.
        boolean isAllRemote = true;
        for (StringKeyValueBean bean : keyValues) {
            if (bean.isRemote) continue;
            else {
                isAllRemote = false;
                break;
            }
        }
        if (isAllRemote) {
            uploadPhotos();
        } else {
            //异步批量上传图片
            OssUploadUtils.uploadImages(instance, keyValues, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    uploadPhotos();
                }

                @Override
                public void onError(Object error) {
                    // On upload failure only the loading indicator is dismissed; the entries stay
                    // as they are, so save can be pressed again.
                    hideLoading();
                }
            });
        }
    }

    /**
     * The request is built only from entries with isRemote set, using each one's remoteUrl, so an
     * entry still local at this point is left out. The JSON array goes to the institution or
     * anchor endpoint, depending on isTablet.
     */
    void uploadPhotos() {

        List<AnchorHpBean.DataBean.PhotosBean> requestList = new ArrayList<>();
        for (StringKeyValueBean bean : keyValues) {
            if (bean.isRemote) {
                requestList.add(new AnchorHpBean.DataBean.PhotosBean(bean.remoteUrl));
            }
        }
        HttpClient.postJson(instance, isTablet ? ApiUrls.saveInstitutionPhotos() : ApiUrls.saveAnchorPhotos(), GsonUtils.toJson(requestList), BaseResultBean.class, new HttpCallback<BaseResultBean>() {

            @Override
            public void onSuccess(BaseResultBean data) {
                // A reply with any other code goes to handleResult and the screen stays open; only
                // a success code shows the toast and closes it.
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
                // The loading indicator shown in saveImages is dismissed here rather than in
                // onSuccess or onError.
                hideLoading();
            }
        });
    }
}
