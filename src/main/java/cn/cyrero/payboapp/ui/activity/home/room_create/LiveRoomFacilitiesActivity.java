/*
 * Lets the user pick room roles and room equipment while creating a live room, or while editing
 * one when the intent's edit flag is set. The CreateRoomBean arrives as JSON in the intent. The
 * app config supplies the rows of the two toggle lists, and any code already in the bean's roles
 * or equipment starts selected. Tapping a row flips its isSelect. Equipment taps also rerun
 * updateSaveState, which allows saving only when at least one equipment row is selected. Both
 * buttons call applyFitsSystemWindows, which writes the selected codes back into the bean and
 * sends it with AppApi.createRoom. On success the flow returns to MainActivity, finishes (edit
 * mode) or opens LiveRoomBaseInfoActivity.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.ListItemAdapter;
import cn.cyrero.payboapp.app.ActivityStack;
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
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 直播间创建步骤 - 服务设施信息
 */
public class LiveRoomFacilitiesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recy_roles)
    RecyclerView recyRoles;
    @BindView(R.id.recy_equipments)
    RecyclerView recyEquipments;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.tv_next_mask)
    TextView tvNextMask;
    @BindView(R.id.tv_edit_title)
    TextView tvEditTitle;
    /**
     * Loaded in initData2. When it is null both lists stay empty, so saving stays disabled.
     */
    private ConfigBean.DataBean configData;
    /**
     * Read from the intent flag intent_extra_edit. It changes the labels, hides save-and-exit, and
     * makes a successful save just finish.
     */
    private boolean editMode;
    /**
     * Room draft decoded from the intent JSON. Its roles and equipment are read for preselection
     * and are overwritten on every submit.
     */
    private CreateRoomBean createRoomBean;
    /**
     * The click handlers index these lists by adapter position, so they must keep the same row
     * order the adapters were given.
     */
    List<StringKeyValueBean> roleItems = new ArrayList<>();
    List<StringKeyValueBean> equipmentItems = new ArrayList<>();

    /**
     * Consumes only the back key's ACTION_UP and sends it to goBack. ACTION_DOWN and all other
     * keys go to the superclass.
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
        return R.layout.activity_live_room_facilities;
    }

    /**
     * Cleared after a successful non-exit save, so later back presses skip the prompt and use the
     * base goBack.
     */
    private boolean exitConfirm = true;

    @Override
    protected void goBack() {
        if (exitConfirm) {
            // The first listener is empty, so choosing it does nothing here. The second finishes
            // the activity without saving.
            DialogUtils.showConfirmDialog(this, null, getString(R.string.str_lrac_back), view -> {

            }, view -> finish());
        } else {
            super.goBack();
        }
    }

    @Override
    protected void initData2() {
        Intent intent = getIntent();
        if (intent != null) {
            editMode = intent.getBooleanExtra("intent_extra_edit", false);
            // Preselection and submission both dereference createRoomBean, so callers need to pass
            // intent_extra_data.
            createRoomBean = GsonUtils.fromJson(intent.getStringExtra("intent_extra_data"), CreateRoomBean.class);
        }
        configData = AppConfigUtils.loadConfig(instance);
        // Binds the views before any text or listener is set on them below.
        ButterKnife.bind(this);

        tvSaveAndExit.setOnClickListener(this);
        tvNext.setSelected(true);
        tvNext.setOnClickListener(this);
        // The mask gets this listener too, but onClick matches neither of its branches to the
        // mask, so taps on it do nothing.
        tvNextMask.setOnClickListener(this);
        // Fills the step label with 2 and 5. Edit mode then replaces it with the save label.
        tvNext.setText(String.format(getString(R.string.str_index_step), 2, 5));
        if (editMode) {
            tvEditTitle.setText(R.string.str_lrf_t_edit);
            tvSaveAndExit.setVisibility(View.GONE);
            tvNext.setText(R.string.save);
        }

        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager linearRoomsLayoutManager = new LinearLayoutManager(this);
        linearRoomsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyRoles.setLayoutManager(linearRoomsLayoutManager);
        recyRoles.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 0.5F), getResources().getColor(R.color.color_divider)));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyEquipments.setLayoutManager(linearLayoutManager);
        recyEquipments.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 0.5F), getResources().getColor(R.color.color_divider)));

        ListItemAdapter roleAdapter = new ListItemAdapter(R.layout.adapter_live_room_facilities_item);
        // Role taps only repaint and never call updateSaveState, because roles play no part in
        // whether saving is allowed.
        roleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int position) {
                roleItems.get(position).isSelect = !roleItems.get(position).isSelect;
                roleAdapter.notifyDataSetChanged();
            }
        });
        recyRoles.setAdapter(roleAdapter);

        ListItemAdapter equipmentAdapter = new ListItemAdapter(R.layout.adapter_live_room_facilities_item);
        equipmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int position) {
                equipmentItems.get(position).isSelect = !equipmentItems.get(position).isSelect;
                equipmentAdapter.notifyDataSetChanged();
                updateSaveState();
            }
        });
        recyEquipments.setAdapter(equipmentAdapter);

        if (configData != null) {
            if (configData.roomRoles != null) {
                for (ConfigBean.DataBean.RoomRolesBean roomRolesBean : configData.roomRoles) {
                    // The name becomes the displayed text and the config code becomes the key that
                    // is sent on submit.
                    StringKeyValueBean stringKeyValueBean = new StringKeyValueBean("", roomRolesBean.name, "", roomRolesBean.code);
                    // A null roles list in the draft means no role starts selected.
                    stringKeyValueBean.isSelect = createRoomBean.roles != null && createRoomBean.roles.contains(roomRolesBean.code);
                    roleItems.add(stringKeyValueBean);
                }
            }
            if (configData.roomEquipments != null) {
                for (ConfigBean.DataBean.RoomEquipmentsBean roomEquipmentsBean : configData.roomEquipments) {
                    // Only a non-empty remark is formatted into the subtitle string; otherwise the
                    // subtitle is an empty string.
                    StringKeyValueBean stringKeyValueBean = new StringKeyValueBean("", roomEquipmentsBean.name,
                            TextUtils.isEmpty(roomEquipmentsBean.remark) ? "" : String.format(getString(R.string.str_lrf_equipments_adapter), roomEquipmentsBean.remark), roomEquipmentsBean.code);
                    stringKeyValueBean.isSelect = createRoomBean.equipment != null && createRoomBean.equipment.contains(roomEquipmentsBean.code);
                    equipmentItems.add(stringKeyValueBean);
                }
            }
            roleAdapter.setList(roleItems);
            equipmentAdapter.setList(equipmentItems);
        }
        // Runs even when configData is null, so the mask and the disabled save-and-exit show from
        // the start.
        updateSaveState();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save_and_exit) {
            applyFitsSystemWindows(true);
        } else if (id == R.id.tv_next) {
            applyFitsSystemWindows(false);
        }
    }

    /**
     * 更新保存状态
     */
    void updateSaveState() {
        // Stops at the first selected equipment row. For example, rows [false, true, false] enable
        // save-and-exit and hide the mask, while all false disables it and shows the mask.
        boolean selected = false;
        for (StringKeyValueBean stringKeyValueBean : equipmentItems) {
            if (stringKeyValueBean.isSelect) {
                selected = true;
                break;
            }
        }
        tvSaveAndExit.setEnabled(selected);
        tvNextMask.setVisibility(selected ? View.GONE : View.VISIBLE);
    }

    void applyFitsSystemWindows(boolean exit) {
        // Built anew on each call, in config order, so codes deselected on this screen drop out of
        // the draft.
        createRoomBean.roles = new ArrayList<>();
        for (StringKeyValueBean roleItem : roleItems) {
            if (roleItem.isSelect) {
                createRoomBean.roles.add(roleItem.code);
            }
        }

        createRoomBean.equipment = new ArrayList<>();
        for (StringKeyValueBean stringKeyValueBean : equipmentItems) {
            if (stringKeyValueBean.isSelect) {
                createRoomBean.equipment.add(stringKeyValueBean.code);
            }
        }
        // onError is empty, so a failed request leaves the screen as it was and the user can press
        // again.
        AppApi.createRoom(this, createRoomBean, new ResultCallback() {
            @Override
            public void onSuccess(Object any) {
                if (exit) {
                    // Posts a MessageEvent with code 7, then closes every activity except
                    // MainActivity.
                    EventBus.getDefault().post(new MessageEvent(7));
                    ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                } else {
                    // Cleared before leaving, so any later back press on this activity no longer
                    // asks for confirmation.
                    exitConfirm = false;
                    if (editMode) {
                        finish();
                    } else {
                        // Roles and equipment are nulled before the draft is encoded, so the JSON
                        // handed to LiveRoomBaseInfoActivity no longer carries them.
                        createRoomBean.roles = null;
                        createRoomBean.equipment = null;
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_extra_data", GsonUtils.toJson(createRoomBean));
                        ActivityUtils.startActivity(instance, LiveRoomBaseInfoActivity.class, bundle, false);
                    }
                }
            }

            @Override
            public void onError(Object any) {

            }
        });
    }

}
