/*
 * Runs one step of a room-creation form. It reads the configuration to build the room-type,
 * platform and goods-category options, and it can fill the form from a JSON request passed in the
 * intent. Pickers and text watchers keep roomRequest up to date, and each change calls
 * updateSaveState, which unlocks saving only when all seven fields are non-empty. saveRoom copies
 * the typed values into the request and sends it. On success it either closes everything except
 * MainActivity or moves on to the photo step; in edit mode it just finishes. The back key asks for
 * confirmation until a successful next-step save clears showBackConfirm.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.CityBean;
import cn.cyrero.payboapp.bean.other.CreateRoomPlatformBean;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.CreateRoomBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.JsonUtils;
import cn.cyrero.payboapp.utils.PickerHelper;
import cn.cyrero.payboapp.widget.FormNormal;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomBaseInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lay_room_type)
    FormNormal layRoomType;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.lay_platform)
    FormNormal layPlatform;
    @BindView(R.id.lay_goods_categories)
    FormNormal layGoodsCategories;
    @BindView(R.id.et_live_room_name)
    EditText etLiveRoomName;
    @BindView(R.id.et_live_room_shining)
    EditText etLiveRoomShining;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_next_mask)
    TextView tvNextMask;
    @BindView(R.id.tv_edit_title)
    TextView tvEditTitle;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.et_id)
    EditText etId;

    /**
     * Index of the chosen entry in roomTypes. It starts at 0, so the picker opens on the first
     * entry until a room type has been matched or picked.
     */
    private int roomTypeIndex;// 外层索引
    /**
     * A value of -1 means no platform has been chosen yet. The picker then opens at 0, and only a
     * change from one chosen platform to a different one clears the account id.
     */
    private int platformIndex = -1;

    /**
     * Built from the configuration in initData2; each entry's code is what goes into the request.
     */
    List<CityBean> roomTypes = new ArrayList<>();
    List<CityBean> platformOptions = new ArrayList<>();
    /**
     * Each entry's isSelect flag is set during prefill, and the whole list is replaced by the one
     * the category picker returns.
     */
    List<StringKeyValueBean> goodsCategories = new ArrayList<>();

    /**
     * The picker callbacks and saveRoom write into this object without a null check, so they rely
     * on the intent having supplied it.
     */
    private CreateRoomBean roomRequest;// 请求参数对象
    private Bundle addressBundle;
    private boolean editMode;// 编辑模式
    /**
     * Stays true until a next-step save succeeds, so goBack shows the confirm dialog until then.
     */
    private boolean showBackConfirm = true;
    private ConfigBean.DataBean config;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room_base_info;
    }

    @Override
    protected void initData2() {
        config = AppConfigUtils.loadConfig(instance);
        // Binding must happen before any view field is used below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            editMode = intent.getBooleanExtra("intent_extra_edit", false);
            String json = intent.getStringExtra("intent_extra_data");
            roomRequest = JsonUtils.fromJson(json, CreateRoomBean.class);
        }
        // If the configuration or its lists are missing, the option lists stay empty.
        if (config != null && config.roomType != null) {
            for (ConfigBean.DataBean.RoomTypeBean strBean : config.roomType) {
                roomTypes.add(new CityBean(strBean.name, strBean.code));
            }
        }
        if (config != null && config.roomPlatform != null) {
            for (ConfigBean.DataBean.RoomPlatformBean item : config.roomPlatform) {
                platformOptions.add(new CityBean(item.name, item.code));
            }
        }
        goodsCategories = AppConfigUtils.getRoomIndustryOptions(config);
        titleBar.getLine().setVisibility(View.INVISIBLE);
        layRoomType.setOnClickListener(this);
        layRoomType.getTvTitle().getPaint().setFakeBoldText(true);
        layPlatform.setOnClickListener(this);
        layPlatform.getTvTitle().getPaint().setFakeBoldText(true);
        layGoodsCategories.setOnClickListener(this);
        layGoodsCategories.getTvTitle().getPaint().setFakeBoldText(true);
        tvSaveAndExit.setOnClickListener(this);
        // The mask shares the click listener, but onClick has no case for its id. Taps on it
        // therefore do nothing while it covers the next button.
        tvNext.setSelected(true);
        tvNext.setOnClickListener(this);
        tvNextMask.setOnClickListener(this);
        tvNext.setText(String.format(getString(R.string.str_index_step), 3, 5));
        // In edit mode the title changes, save-and-exit is hidden and next is relabelled as save;
        // a successful saveRoom(false) then simply finishes.
        if (editMode) {
            tvEditTitle.setText(R.string.str_lrbi_title_edit);
            tvSaveAndExit.setVisibility(View.GONE);
            tvNext.setText(R.string.save);
        }
        ActivityUtils.setInputFilter(etId, AppConstants.ID_FILTER);
        // The watchers are registered before the prefill below, so setting the saved text there
        // also runs updateSaveState.
        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSaveState();
            }
        });
        ActivityUtils.setInputFilter(etArea, AppConstants.AREA_FILTER);
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The selected state mirrors whether the area field has any text.
                etArea.setSelected(editable != null && editable.length() > 0);
                updateSaveState();
            }
        });
        ActivityUtils.setInputFilterLimited(etLiveRoomName, AppConstants.ROOM_NAME_FILTER);
        etLiveRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSaveState();
            }
        });
        ActivityUtils.setInputFilter(etLiveRoomShining, AppConstants.SHINING_FILTER);
        etLiveRoomShining.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSaveState();
            }
        });
        if (roomRequest != null) {
            // 回显房间信息
            if (!TextUtils.isEmpty(roomRequest.roomType) && roomTypes != null) {
                int len = roomTypes.size();
                for (int i = 0; i < len; i++) {
                    CityBean item = roomTypes.get(i);
                    if (roomRequest.roomType.equals(item.code)) {
                        roomTypeIndex = i;
                        layRoomType.setText(item.name);
                        break;
                    }
                }
            }
            // A positive area such as 120 is shown as "120"; zero or less leaves the field empty.
            etArea.setText(roomRequest.areaCovered > 0 ? roomRequest.areaCovered + "" : "");
            List<String> goodsCategoryOptions = new ArrayList<>();
            if (roomRequest.platforms != null) {
                // A matching code sets platformIndex and puts the platform name into the id label
                // and hint.
                if (roomRequest.platforms.code != null && platformOptions != null) {
                    int len = platformOptions.size();
                    for (int i = 0; i < len; i++) {
                        CityBean item = platformOptions.get(i);
                        if (roomRequest.platforms.code.equals(item.code)) {
                            platformIndex = i;
                            layPlatform.setText(item.name);
                            tvId.setText(String.format(getString(R.string.str_lrbi_id_f), item.name));
                            etId.setHint(String.format(getString(R.string.str_lrbi_id_h_f), item.name));
                            break;
                        }
                    }
                }
                // The account id is filled even when the platform code matches no option.
                etId.setText(roomRequest.platforms.accountId);
            }
            // Marks every category whose code is in the request and joins their names with a
            // full-width comma, so two matches show as "A，B".
            if (roomRequest.categories != null && goodsCategories != null) {
                goodsCategoryOptions.clear();
                for (StringKeyValueBean bean : goodsCategories) {
                    if (roomRequest.categories.contains(bean.code)) {
                        goodsCategoryOptions.add(bean.value);
                        bean.isSelect = true;
                    }
                }
                layGoodsCategories.setText(ActivityUtils.join(goodsCategoryOptions, "\uff0c"));
            }
            etLiveRoomName.setText(roomRequest.roomName);
            etLiveRoomShining.setText(roomRequest.roomShining);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is intercepted and routed to goBack; the press still
        // goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void goBack() {
        if (showBackConfirm) {
            // One button's listener does nothing and keeps the user here; the other finishes the
            // activity.
            DialogUtils.showConfirmDialog(this, null,
                    getString(R.string.str_lrac_back), v -> {
                    }, v -> finish());
        } else {
            super.goBack();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_address:
                // 跳转选择地址
                addressBundle = new Bundle();
                ActivityUtils.startActivity(this, LiveRoomAddressCreateActivity.class, addressBundle);
                break;
            case R.id.lay_goods_categories:// 要播货的品类
                // The picker hands back the full list with its flags plus the selection. The
                // request's category codes are rebuilt from the selection alone, replacing any
                // earlier ones.
                AppConfigUtils.showGoodsCategoryPicker(this, goodsCategories, (list, selectList) -> {
                    goodsCategories = list;
                    List<String> goodsCategoryOptions = new ArrayList<>();
                    roomRequest.categories = new ArrayList<>();
                    if (selectList != null) {
                        for (StringKeyValueBean bean : selectList) {
                            goodsCategoryOptions.add(bean.value);
                            roomRequest.categories.add(bean.code);
                        }
                        layGoodsCategories.setText(ActivityUtils.join(goodsCategoryOptions, "\uff0c"));
                    }
                    updateSaveState();
                });
                break;
            case R.id.lay_room_type:// 直播间类型
                // options1 is the picked index into roomTypes; it is stored so the picker reopens
                // there.
                PickerHelper.showCityPicker(this, roomTypes, roomTypeIndex, (options1, option2, options3, v1) -> {
                    roomTypeIndex = options1;
                    CityBean item = roomTypes.get(options1);
                    roomRequest.roomType = item.code;
                    layRoomType.setText(item.name);
                    updateSaveState();
                }, null, getString(R.string.str_lrbi_type_select), null);
                break;
            case R.id.lay_platform:// 账号平台
                PickerHelper.showCityPicker(this, platformOptions, platformIndex < 0 ? 0 : platformIndex, (options1, option2, options3, v1) -> {
                    // Moving from index 1 to index 2 clears the account id, because it belonged to
                    // the old platform. Moving from -1 to 0 keeps whatever was typed.
                    if (platformIndex >= 0 && platformIndex != options1)
                        etId.setText("");
                    platformIndex = options1;
                    CityBean item = platformOptions.get(options1);
                    // The platform object is created on first use, so the code can be set.
                    if (roomRequest.platforms == null) {
                        roomRequest.platforms = new CreateRoomPlatformBean();
                    }
                    roomRequest.platforms.code = item.code;
                    layPlatform.setText(item.name);
                    tvId.setText(String.format(getString(R.string.str_lrbi_id_f), item.name));
                    etId.setHint(String.format(getString(R.string.str_lrbi_id_h_f), item.name));
                    updateSaveState();
                }, null, getString(R.string.str_lrbi_type_select), null);
                break;
            case R.id.tv_save_and_exit:// 保存房间信息并退出
                saveRoom(true);
                break;
            case R.id.tv_next:// 进入下一步
                saveRoom(false);
                break;
        }
    }

    /**
     * 点亮下一步和保存按钮
     */
    void updateSaveState() {
        // Only emptiness is checked, so an area of "0" passes here and is rejected later in
        // saveRoom.
        boolean canSave = !TextUtils.isEmpty(layRoomType.getText())
                && !TextUtils.isEmpty(etArea.getText())
                && !TextUtils.isEmpty(layPlatform.getText())
                && !TextUtils.isEmpty(etId.getText())
                && !TextUtils.isEmpty(layGoodsCategories.getText())
                && !TextUtils.isEmpty(etLiveRoomName.getText())
                && !TextUtils.isEmpty(etLiveRoomShining.getText());
        // Save-and-exit is disabled, and the mask is shown over next, until every field has text.
        tvSaveAndExit.setEnabled(canSave);
        tvNextMask.setVisibility(canSave ? View.GONE : View.VISIBLE);
    }

    void resetState() {
    }

    /**
     * 保存直播间信息
     *
     * @param saveExit true：保存后退出
     */
    void saveRoom(boolean saveExit) {
        // Integer.parseInt throws on empty or non-numeric text, so this relies on the form being
        // complete and on what the area filter lets through.
        int areaCovered = Integer.parseInt(getText(etArea));
        // A zero area shows a hint toast and returns before anything is sent.
        if (areaCovered == 0) {
            showToast(R.string.str_lrbi_area_h);
            return;
        }
        if (roomRequest.platforms == null) {
            roomRequest.platforms = new CreateRoomPlatformBean();
        }
        // The typed values are copied in only now; the pickers have already written room type,
        // platform code and categories.
        roomRequest.platforms.accountId = getText(etId);
        roomRequest.areaCovered = areaCovered;
        roomRequest.roomName = getText(etLiveRoomName);
        roomRequest.roomShining = getText(etLiveRoomShining);
        // onError is empty, so on failure the user stays on the form with its values intact.
        AppApi.createRoom(this, roomRequest, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (saveExit) {
                    // Posts a MessageEvent for subscribers, then closes every activity on the
                    // stack except MainActivity.
                    EventBus.getDefault().post(new MessageEvent(7));
                    ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                } else {
                    // Cleared first, so leaving after a successful save does not trigger the
                    // confirm dialog.
                    showBackConfirm = false;
                    if (editMode) {
                        finish();
                    } else {
                        // Only roomId is carried forward, wrapped in a fresh request and passed as
                        // JSON to the photo step.
                        CreateRoomBean bean = new CreateRoomBean();
                        bean.roomId = roomRequest.roomId;
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_extra_data", JsonUtils.toJson(bean));
                        ActivityUtils.startActivity(instance, LiveRoomPhotoActivity.class, bundle, false);
                    }
                }
            }

            @Override
            public void onError(Object error) {
            }
        });
    }
}
