/*
 * Collects a map location and a typed detail address for a live room and submits them through
 * AppApi.createRoom. initData2 reads an edit flag and an optional JSON address from the intent,
 * binds the views and fills the form. A map pick returned to onActivityResult replaces
 * addressData, and fillRoomFromAddress copies it into the shared roomRequest. updateSaveState
 * enables saving only when both inputs are filled. A successful save either returns to
 * MainActivity or goes on, closing the screen in edit mode or opening LiveRoomFacilitiesActivity
 * with the new room id.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.LiveRoomAddressBean;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.other.PoiBean;
import cn.cyrero.payboapp.bean.request.CreateRoomBean;
import cn.cyrero.payboapp.bean.result.StringBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.MapSelectionActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomAddressCreateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.imv_location)
    ImageView imvLocation;
    @BindView(R.id.lay_location)
    LinearLayout layLocation;
    @BindView(R.id.tv_change_location)
    TextView tvChangeLocation;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.tv_next_mask)
    TextView tvNextMask;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;

    /**
     * Null until an intent address or a map pick arrives; while it is null the save and next
     * clicks do nothing.
     */
    private LiveRoomAddressBean.DataBean addressData;
    /**
     * While true, back opens a confirmation dialog. It is cleared only after a successful
     * next-step save, so leaving after that skips the dialog.
     */
    private boolean showBackConfirm = true;
    /**
     * Taken from intent_extra_edit. It changes the title, hides save-and-exit, relabels the next
     * button and decides whether the address's roomId is kept.
     */
    boolean editMode;
    private String roomId;
    /**
     * A single request object reused for every save. Fields are overwritten in place, so values
     * from an earlier pick stay until a later one replaces them.
     */
    CreateRoomBean roomRequest = new CreateRoomBean();

    /**
     * Requires addressData to be non-null. roomId is set only from the address of the room being
     * edited, so a map pick keeps whatever id was already there.
     */
    private void fillRoomFromAddress() {
        String address = addressData.poiDetailString();
        showLocation(address);

        roomRequest.provinceName = addressData.provinceName;
        roomRequest.cityName = addressData.cityName;
        roomRequest.zoneName = addressData.zoneName;
        roomRequest.areaCode = addressData.areaCode;
        roomRequest.gcj02Address = addressData.gcj02Address;
        roomRequest.detailAddress = addressData.detailAddress;
        roomRequest.gcj02Lat = addressData.gcj02Lat;
        roomRequest.gcj02Lng = addressData.gcj02Lng;
        roomRequest.roomId = roomId;
    }

    /**
     * An empty address shows the location icon and hides the change link, and a non-empty one does
     * the reverse. The button state is then rechecked, because this text is one of its two inputs.
     */
    void showLocation(String address) {
        tvSelectLocation.setText(address);
        boolean empty = TextUtils.isEmpty(address);
        imvLocation.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvChangeLocation.setVisibility(empty ? View.GONE : View.VISIBLE);
        updateSaveState();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up is intercepted and consumed. Key-down still reaches super, while key-up goes
        // through goBack and its confirmation instead of the default back handling.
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
        // The second listener finishes the activity; the first has an empty body.
        if (showBackConfirm) {
            DialogUtils.showConfirmDialog(this, null, getString(R.string.str_lrac_back), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            super.goBack();
        }
    }

    @Override
    protected void initData2() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra means create mode.
            editMode = intent.getBooleanExtra("intent_extra_edit", false) ;
            // The address JSON is parsed only when its key is present. Otherwise addressData stays
            // null and the form starts empty.
            if (intent.getExtras() != null && intent.getExtras().containsKey("intent_extra_address")) {
                addressData = GsonUtils.fromJson(intent.getStringExtra("intent_extra_address") , LiveRoomAddressBean.DataBean.class);
            }
        }
        // Binding must happen before the setup below, which dereferences the bound fields.
        ButterKnife.bind(this);
        titleBar.getLine().setVisibility(View.INVISIBLE);

        tvSelectLocation.setOnClickListener(this);
        tvChangeLocation.setOnClickListener(this);
        imvLocation.setOnClickListener(this);
        // The length cap is applied before the watcher is attached. After that, each edit reruns
        // updateSaveState.
        ActivityUtils.limitInputLength(etDetail, AppConstants.ADDRESS_MAX_LENGTH);
        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveState();
            }
        });

        tvSaveAndExit.setOnClickListener(this);
        tvNext.setSelected(true);
        tvNext.setOnClickListener(this);
        tvNextMask.setOnClickListener(this);

        // Create mode shows step 1 of 5; edit mode replaces this label with the save text below.
        tvNext.setText(String.format(getString(R.string.str_index_step), 1, 5));

        tvAddressTitle.setText(editMode ? R.string.str_elr_address : R.string.str_lram_t);

        if (editMode) {
            tvAddressTitle.setText(R.string.str_elr_address);
            tvSaveAndExit.setVisibility(View.GONE);
            tvNext.setText(R.string.save);
        }
        if (addressData != null) {
            // A history address (create mode) names the room it came from; only edit mode saves to that room.
            roomId = editMode ? addressData.roomId : null;
            // Setting the text fires the watcher once, and fillRoomFromAddress then refreshes the
            // location and the button state again.
            etDetail.setText(addressData.detailAddress);
            fillRoomFromAddress();
        } else {
            // The empty state still runs updateSaveState, so save-and-exit starts disabled and the
            // mask over next starts visible.
            showLocation("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 5 matches the map picker started in onClick; no other code is handled.
        if (resultCode == RESULT_OK) {
            String info = data.getStringExtra("intent_extra_data");
            switch (requestCode) {
                case 5:
                    PoiBean poiBean = GsonUtils.fromJson(info, PoiBean.class);
                    if (poiBean != null) {
                        // The text currently in etDetail is passed along with the picked point
                        // when the new address is built.
                        addressData = new LiveRoomAddressBean.DataBean(poiBean, getText(etDetail));
                        fillRoomFromAddress();
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room_address_create;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_location:
            case R.id.imv_location:
            case R.id.tv_select_location:
                // All three location views open the same picker under request code 5.
                startActivityForResult(new Intent(this, MapSelectionActivity.class), 5);
                break;

            case R.id.tv_save_and_exit:
                if (addressData != null) {
                    // The typed detail is copied into addressData before saving. With no address
                    // yet, the click does nothing.
                    addressData.detailAddress = getText(etDetail);
                    applyFitsSystemWindows(true);
                }
                break;

            case R.id.tv_next:
                if (addressData != null) {
                    addressData.detailAddress = getText(etDetail);
                    // The dialog body shows addressData.toString(). Only the second listener
                    // starts the save, with exist false.
                    DialogUtils.showConfirmDialog(instance, getString(R.string.str_lrac_next_t), String.format(getString(R.string.str_lrac_next_c), addressData.toString()), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyFitsSystemWindows(false);
                        }
                    });
                }
                break;
        }
    }

    void updateSaveState() {
        // Both the detail text and the location text must be non-empty. For example, a picked
        // location with a blank detail keeps save disabled and the mask shown.
        boolean enable = !TextUtils.isEmpty(getText(etDetail)) && !TextUtils.isEmpty(getText(tvSelectLocation));
        tvSaveAndExit.setEnabled(enable);
        // The mask's id matches no case in onClick, so while it is visible its taps are swallowed
        // instead of reaching next.
        tvNextMask.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    void applyFitsSystemWindows(boolean exist) {
        // Needs addressData to be non-null, which both callers check. It copies the latest detail,
        // since roomRequest otherwise holds whatever fillRoomFromAddress last set.
        roomRequest.detailAddress = addressData.detailAddress;
        AppApi.createRoom(this, roomRequest, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // Save-and-exit posts event 7 and closes every activity except MainActivity.
                if (exist) {
                    EventBus.getDefault().post(new MessageEvent(7));
                    ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                } else {
                    // Cleared before leaving, so a later back press here finishes without the
                    // dialog.
                    showBackConfirm = false;
                    if (editMode) {
                        finish();
                    } else {
                        // The new room's id comes from the StringBean payload. It is passed on as
                        // a fresh request that carries only that id.
                        if  (result instanceof StringBean) {
                            EventBus.getDefault().post(new MessageEvent(7));
                            StringBean resultBean = (StringBean)result;
                            CreateRoomBean request = new CreateRoomBean();
                            request.roomId = resultBean.data;
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_extra_data", GsonUtils.toJson(request));
                            ActivityUtils.startActivity(instance, LiveRoomFacilitiesActivity.class, bundle, false);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
            }
        });
    }
}
