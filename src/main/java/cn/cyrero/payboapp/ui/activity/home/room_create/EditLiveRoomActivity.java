/*
 * Shows the editable sections of one live room and lets the owner edit, preview, take offline or
 * resubmit it. roomId comes from the intent, and loadRoomDetail fetches the room again on every
 * onResume, so changes made in the section editors show up when the user comes back. The fetched
 * detail is kept in roomDetail and drawn by bindRoomDetail. Each editor click packs part of it
 * into JSON for LiveRoomBaseInfoActivity, LiveRoomAddressCreateActivity,
 * LiveRoomFacilitiesActivity, LiveRoomVideoActivity or LiveRoomPhotoActivity. Taking the room
 * offline posts MessageEvent(7) and reloads the page, while a successful resubmission posts the
 * same event and closes the screen. Every click except preview does nothing until roomDetail has
 * loaded.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.bean.other.LiveRoomAddressBean;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.request.CreateRoomBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.VersionRoomDetailBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.my.bankcard.AddBankCardActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.JsonUtils;
import cn.cyrero.payboapp.widget.FormNormal;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播详情--修复提交
 */
public class EditLiveRoomActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_status)
    TextView tvTitleStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.lay_status)
    LinearLayout layStatus;
    @BindView(R.id.scrol_main)
    ScrollView scrolMain;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.lay_base_info)
    FormNormal layBaseInfo;
    @BindView(R.id.tv_room_address)
    TextView tvRoomAddress;
    @BindView(R.id.lay_address)
    FormNormal layAddress;
    @BindView(R.id.lay_facilities)
    FormNormal layFacilities;
    @BindView(R.id.lay_video)
    FormNormal layVideo;
    @BindView(R.id.lay_photo)
    FormNormal layPhoto;
    @BindView(R.id.tv_offline_lr)
    TextView tvOfflineLr;
    @BindView(R.id.tv_re_publish)
    TextView tvRePublish;
    @BindView(R.id.tv_preview)
    TextView tvPreview;

    /**
     * Read from the intent, and used for fetching, preview, offline and resubmit requests.
     */
    private String roomId;
    /**
     * Stays null until a fetch succeeds with data. It keeps the previous value if a later fetch
     * returns no data.
     */
    private VersionRoomDetailBean.DataBean roomDetail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_live_room;
    }

    @Override
    protected void initData2() {
        roomId = getIntent().getStringExtra("intent_extra_data");
        ButterKnife.bind(this);
        // Hides the title bar's divider line without collapsing the space it takes.
        titleBar.getLine().setVisibility(View.INVISIBLE);
        tvOfflineLr.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
        layBaseInfo.setOnClickListener(this);
        tvRoomName.setOnClickListener(this);
        layAddress.setOnClickListener(this);
        tvRoomAddress.setOnClickListener(this);
        layFacilities.setOnClickListener(this);
        layVideo.setOnClickListener(this);
        layPhoto.setOnClickListener(this);
        tvRePublish.setOnClickListener(this);
        layBaseInfo.getTvTitle().getPaint().setFakeBoldText(true);
        layAddress.getTvTitle().getPaint().setFakeBoldText(true);
        layFacilities.getTvTitle().getPaint().setFakeBoldText(true);
        layVideo.getTvTitle().getPaint().setFakeBoldText(true);
        layPhoto.getTvTitle().getPaint().setFakeBoldText(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_preview: {
                // Preview needs only roomId, so it works even before roomDetail loads.
                // bindRoomDetail shows this button only for status 2.
                ActivityUtils.startActivity(instance, roomId, null, true);
                break;
            }
            case R.id.tv_room_name:
            // The base-info editor receives just the roomId, type, area, platforms, categories,
            // name and roomShining fields, along with the edit flag.
            case R.id.lay_base_info: {
                if (roomDetail != null) {
                    CreateRoomBean bean = new CreateRoomBean();
                    bean.roomId = roomDetail.roomId;
                    bean.roomType = roomDetail.roomType;
                    bean.areaCovered = roomDetail.areaCovered;
                    bean.platforms = roomDetail.platforms;
                    bean.categories = roomDetail.categories;
                    bean.roomName = roomDetail.roomName;
                    bean.roomShining = roomDetail.roomShining;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("intent_extra_edit", true);
                    bundle.putString("intent_extra_data", JsonUtils.toJson(bean));
                    ActivityUtils.startActivity(instance, LiveRoomBaseInfoActivity.class, bundle, false);
                }
                break;
            }
            case R.id.tv_room_address:
            case R.id.lay_address: {
                if (roomDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("intent_extra_edit", true);
                    // The address editor receives its data under intent_extra_address, not
                    // intent_extra_data, built from the stored coordinates, region names, area
                    // code and address texts.
                    LiveRoomAddressBean.DataBean address = new LiveRoomAddressBean.DataBean(roomDetail.gcj02Lat, roomDetail.gcj02Lng, roomDetail.provinceName, roomDetail.cityName, roomDetail.zoneName, roomDetail.areaCode, roomDetail.gcj02Address, roomDetail.detailAddress);
                    address.roomId = roomDetail.roomId;
                    bundle.putString("intent_extra_address", JsonUtils.toJson(address));
                    ActivityUtils.startActivity(this, LiveRoomAddressCreateActivity.class, bundle, false);
                }
                break;
            }
            case R.id.lay_facilities: {
                // The facilities editor receives only the roomId, roles and equipment.
                if (roomDetail != null) {
                    CreateRoomBean bean = new CreateRoomBean();
                    bean.roomId = roomDetail.roomId;
                    bean.roles = roomDetail.roles;
                    bean.equipment = roomDetail.equipment;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("intent_extra_edit", true);
                    bundle.putString("intent_extra_data", JsonUtils.toJson(bean));
                    ActivityUtils.startActivity(instance, LiveRoomFacilitiesActivity.class, bundle, false);
                }
                break;
            }
            case R.id.lay_video: {
                // The video editor receives only the roomId and the video list.
                if (roomDetail != null) {
                    CreateRoomBean bean = new CreateRoomBean();
                    bean.roomId = roomDetail.roomId;
                    bean.videos = roomDetail.videos;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("intent_extra_edit", true);
                    bundle.putString("intent_extra_data", JsonUtils.toJson(bean));
                    ActivityUtils.startActivity(instance, LiveRoomVideoActivity.class, bundle, false);
                }
                break;
            }
            case R.id.lay_photo: {
                // The photo editor receives only the roomId and the image list.
                if (roomDetail != null) {
                    CreateRoomBean bean = new CreateRoomBean();
                    bean.roomId = roomDetail.roomId;
                    bean.images = roomDetail.images;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("intent_extra_edit", true);
                    bundle.putString("intent_extra_data", JsonUtils.toJson(bean));
                    ActivityUtils.startActivity(instance, LiveRoomPhotoActivity.class, bundle, false);
                }
                break;
            }
            case R.id.tv_offline_lr: {//下线
                if (roomDetail != null) {
                    // The room is taken offline only after the user confirms the dialog.
                    DialogUtils.showConfirmDialog(instance, "", getString(R.string.str_elr_offline_room), null, dialog -> {
                        offlineRoom();
                    });
                }
                break;
            }
            case R.id.tv_re_publish: {
                if (roomDetail != null) {
                    publishRoom();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is in place while the base class's onCreate
        // runs.
        statusBarColor = R.color.app_bg;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume is what refreshes the page after a section editor returns.
        loadRoomDetail();
    }

    private void loadRoomDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", roomId);
        HttpClient.get(this, ApiUrls.getRoomVersionDetail(), param, VersionRoomDetailBean.class, new ResultCallback<VersionRoomDetailBean>() {
            @Override
            public void onSuccess(VersionRoomDetailBean result) {
                if (result.isCodeSuccess()) {
                    // A success code with no data leaves both roomDetail and the views unchanged.
                    if (result.data != null) {
                        roomDetail = result.data;
                        bindRoomDetail();
                    }
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    void bindRoomDetail() {
        // Status 2 shows the offline and preview buttons, and status -1 shows the status panel.
        // For any other status, all three stay hidden.
        scrolMain.setVisibility(View.VISIBLE);
        tvOfflineLr.setVisibility(roomDetail.status == 2 ? View.VISIBLE : View.GONE);
        tvPreview.setVisibility(roomDetail.status == 2 ? View.VISIBLE : View.GONE);
        layStatus.setVisibility(roomDetail.status == -1 ? View.VISIBLE : View.GONE);
        tvRoomName.setText(roomDetail.roomName);
        tvRoomName.setVisibility(TextUtils.isEmpty(roomDetail.roomName) ? View.GONE : View.VISIBLE);
        // The address line shows whatever roomDetail.toString() returns.
        tvRoomAddress.setText(roomDetail.toString());
        // These icons are cleared on each bind because bindRoomDetail runs again after every
        // resume and reload.
        layBaseInfo.setTextDrawable(null);
        layAddress.setTextDrawable(null);
        layFacilities.setTextDrawable(null);
        String hintWord = getString(R.string.str_lr_improved);
        // For an online room, the completion icons and hints for base info, address and facilities
        // are not set. Only the title changes.
        if (roomDetail.status == 2) {//已上线
            tvTitleStatus.setText(R.string.str_elr_lr_online);
        } else {
            tvTitleStatus.setText(roomDetail.status == -1 ? R.string.str_lr_examine_failed : R.string.str_lr_improved_info);
            tvStatus.setText(roomDetail.status == -1 ? R.string.str_lr_examine_failed : R.string.str_lr_improved_info);
            // The status label is selected for every status except -1, which is the failed-review
            // case.
            tvStatus.setSelected(roomDetail.status != -1);
            tvStatusDesc.setText(roomDetail.checkMsg);
            tvStatusDesc.setVisibility(TextUtils.isEmpty(roomDetail.checkMsg) ? View.GONE : View.VISIBLE);
            if (roomDetail.basisFlag) {
                layBaseInfo.setTextDrawableRight(R.mipmap.ic_info_ok);
            } else {
                layBaseInfo.setHint(hintWord);
            }
            if (roomDetail.addressFlag) {
                layAddress.setTextDrawableRight(R.mipmap.ic_info_ok);
            } else {
                layAddress.setHint(hintWord);
            }
            if (roomDetail.equipmentFlag) {
                layFacilities.setTextDrawableRight(R.mipmap.ic_info_ok);
            } else {
                layFacilities.setHint(hintWord);
            }
        }
        // Photo and video counts are shown for any status. For example, 3 images are formatted
        // into str_elr_photo_f, and a null list counts as 0.
        if (roomDetail.imageFlag) {
            layPhoto.setText(String.format(getString(R.string.str_elr_photo_f), roomDetail.images != null ? roomDetail.images.size() : 0));
        } else {
            layPhoto.setHint(hintWord);
        }
        if (roomDetail.videoFlag) {
            layVideo.setText(String.format(getString(R.string.str_elr_video_f), roomDetail.videos != null ? roomDetail.videos.size() : 0));
        } else {
            layVideo.setHint(hintWord);
        }
    }

    //下线
    private void offlineRoom() {
        Map<String, Object> param = new HashMap<>();
        // Sent as a form post. Operation 0 with this roomId is the request the offline button
        // makes.
        param.put("operation", 0);
        param.put("roomId", roomId);
        HttpClient.postForm(this, ApiUrls.updateRoomVersionStatus(), param, BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    //刷新广播
                    EventBus.getDefault().post(new MessageEvent(7));
                    // Fetching again redraws the page, which for a room no longer at status 2
                    // hides the offline and preview buttons.
                    loadRoomDetail();
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //提交审核
    void publishRoom() {
        // Sends roomId through AppApi.getById. Success posts the same event 7 as going offline and
        // closes this screen, so the page does not reload.
        AppApi.getById(roomId, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    EventBus.getDefault().post(new MessageEvent(7));
                    finish();
                } else {
                    if (result.code == 10010 || result.code == 10011) {
                        //10010 身份认证  10011 绑定银行卡
                        DialogUtils.showButtonsDialog(instance, null, getString(result.code == 10010 ? R.string.str_lrd_go_auth_h : R.string.str_elr_bind_bank_card), getString(R.string.cancel), getString(result.code == 10010 ? R.string.str_lrd_go_auth : R.string.str_elr_go_bind), null, view -> {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("fromRoomDetail", true);
                            ActivityUtils.startActivity(instance, AddBankCardActivity.class, bundle);
                        });
                    } else {
                        // Any other failure code is passed to handleResult, and the screen stays
                        // open.
                        handleResult(result);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
