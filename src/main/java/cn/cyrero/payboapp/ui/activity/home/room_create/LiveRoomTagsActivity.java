/*
 * Lets the user pick live-room tags, grouped by category, and keeps the picks in the room request
 * that arrived as JSON in the intent; it then saves the room and, when creating, publishes it.
 * initData2 parses the intent, builds the header holding the selected-tag strip, wires the grouped
 * list and requests the app config. initData turns the config's anchor label groups into
 * PersonalTagBean groups. Every toggle, from either list, ends in refreshSelection, which rebuilds
 * selectedTags and roomBean.labels from the items' isSelect flags. Both bottom buttons save
 * through applyFitsSystemWindows and differ only in what follows success.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.ActivityPersonalTagsAdapter;
import cn.cyrero.payboapp.adapter.RecyPersonalTagsAdapter;
import cn.cyrero.payboapp.api.ApiCallback;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.other.PersonalTagBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.CreateRoomBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.listener.PersonalTagCallback;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui._base.BaseActivity;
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

/**
 * 创建直播间，标签
 */
public class LiveRoomTagsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Room request decoded from the intent's JSON; its labels list is rewritten on every
     * refreshSelection and sent as it stands when the room is saved.
     */
    private CreateRoomBean roomBean;
    /**
     * True when the intent asks to edit a room: the save-and-exit button is hidden and a
     * successful save just finishes instead of publishing.
     */
    private boolean editMode;

    @BindView(R.id.grid_tag)
    RecyclerView gridTag;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Made visible while no tag is selected; its clicks reach onClick but match no case, so they
     * do nothing.
     */
    @BindView(R.id.tv_next_mask)
    TextView tvNextMask;

    /**
     * Outer list of tag groups; its header view holds the strip of selected tags.
     */
    private ActivityPersonalTagsAdapter tagsAdapter;
    /**
     * Drives the selected-tag grid in the header; it is created in createHeaderView, so that must
     * run before any refreshSelection call.
     */
    private RecyPersonalTagsAdapter selectedTagsAdapter;

    /**
     * Config whose anchorLabels supply every tag group; it stays null until loadConfig returns it
     * or its callback delivers it.
     */
    private ConfigBean.DataBean roomConfig;

    /**
     * Selected items in group order; they are the same objects held in tagGroups, so flipping
     * isSelect here also changes the main list.
     */
    private List<StringKeyValueBean> selectedTags = new ArrayList<>();
    private List<PersonalTagBean> tagGroups = new ArrayList<>();

    /**
     * Drawable and colour ids chosen by isTablet in initData2; they must be set before
     * createHeaderView copies them to the selected-tag adapter.
     */
    int tagBackgroundRes, tagTextColorRes;
    TextView emptyTagsView, selectedCountView;
    RecyclerView selectedTagsRecycler;
    RelativeLayout selectedTagsLayout;

    /**
     * Cleared only after a successful save that does not exit, so goBack then skips the discard
     * prompt.
     */
    private boolean unsaved = true;

    /**
     * Back-key up events are consumed and sent to goBack so the unsaved prompt can show; back-key
     * down events and all other keys still use the default dispatch.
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

    /**
     * While unsaved, asks before leaving: one button's listener does nothing and the other
     * finishes without saving; otherwise the base behaviour applies.
     */
    @Override
    protected void goBack() {
        if (unsaved) {
            DialogUtils.showConfirmDialog(this, null, getString(R.string.str_lrac_back), v -> {}, v -> finish());
        } else {
            super.goBack();
        }
    }

    /**
     * Recomputes the selection from the isSelect flag of every item in every group and refills
     * selectedTags and roomBean.labels with the item keys. The counter shows selected over the
     * total item count; for example, 3 picked across groups of 5 and 7 items shows 3/12. With
     * nothing selected, the empty hint shows, the strip hides, save-and-exit is disabled and the
     * next mask appears.
     */
    private void refreshSelection() {
        selectedTags.clear();
        // Clearing needs a non-null labels list, which initData2 supplies before any refresh.
        roomBean.labels.clear();
        int itemCount = 0;
        for (PersonalTagBean personalTagBean : tagGroups) {
            // A group without items adds nothing to the total or to the selection.
            if (personalTagBean.items != null) {
                itemCount += personalTagBean.items.size();

                for (StringKeyValueBean sBean : personalTagBean.items) {
                    if (sBean.isSelect) {
                        selectedTags.add(sBean);
                        roomBean.labels.add(sBean.key);
                    }
                }
            }
        }
        selectedTagsAdapter.setList(selectedTags);
        emptyTagsView.setVisibility(selectedTags.size() == 0 ? View.VISIBLE : View.GONE);
        selectedTagsLayout.setVisibility(selectedTags.size() == 0 ? View.GONE : View.VISIBLE);
        selectedCountView.setText(selectedTags.size() + "/" + itemCount);

        boolean enabled = selectedTags.size() > 0;
        tvSaveAndExit.setEnabled(enabled);
        tvNextMask.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds tagGroups from roomConfig. It runs once at the end of initData2 with whatever
     * loadConfig returned, and again from the config callback. With no config or no anchorLabels
     * it does nothing, and the list keeps its old content.
     */
    void initData() {
        tagGroups.clear();
        if (roomConfig != null && roomConfig.anchorLabels != null) {
            for (ConfigBean.DataBean.AnchorLabelsBean labelsBean : roomConfig.anchorLabels) {
                PersonalTagBean bean = new PersonalTagBean(labelsBean.title, labelsBean.min, labelsBean.max);
                bean.items = new ArrayList<>();
                if (labelsBean.items != null) {
                    for (String name : labelsBean.items) {
                        // Each item is flagged by whether its name is already in roomBean.labels,
                        // so tags chosen earlier come back selected.
                        StringKeyValueBean sBean = new StringKeyValueBean(name, roomBean.labels != null && roomBean.labels.contains(name));
                        bean.items.add(sBean);
                    }
                }
                tagGroups.add(bean);
            }
            // Runs after the rebuild so the counter and labels match the new groups.
            refreshSelection();
            tagsAdapter.setList(tagGroups);
        }
    }

    /**
     * Order matters here: the room is parsed and its labels made non-null before anything
     * refreshes, views are bound before use, and the tag resources are set before the header
     * adapter copies them.
     */
    @Override
    protected void initData2() {
        Intent intent = getIntent();
        if (intent != null) {
            editMode = intent.getBooleanExtra("intent_extra_edit", false);
            roomBean = GsonUtils.fromJson(intent.getStringExtra("intent_extra_data"), CreateRoomBean.class);
        }
        // Gives refreshSelection a list to clear and fill even when the JSON carried no labels.
        if (roomBean.labels == null) roomBean.labels = new ArrayList<>();

        ButterKnife.bind(this);

        tagBackgroundRes = isTablet ? R.drawable.bg_f5_white_stroke1_blue_radius2_selector :
                R.drawable.bg_f5_white_stroke1_red_radius2_selector;
        tagTextColorRes = isTablet ? R.color.text_333_blue_color : R.color.text_333_red_color;

        tagsAdapter = new ActivityPersonalTagsAdapter();
        tagsAdapter.setBgRes(tagBackgroundRes);
        tagsAdapter.setTextColor(tagTextColorRes);
        tagsAdapter.addHeaderView(createHeaderView(gridTag));
        tagsAdapter.setList(tagGroups);

        tagsAdapter.setTagCallback(new PersonalTagCallback() {
            @Override
            public void onTagSelected(PersonalTagBean personalTagBean, StringKeyValueBean item, BaseQuickAdapter adapter) {
                // Deselecting is always allowed. Selecting is allowed only while the group holds
                // fewer than max picks; with max 3 and 3 already picked, the item stays unselected
                // and a toast names the limit.
                if (item.isSelect) {
                    item.isSelect = false;
                    // Resets the group's items in the inner adapter so its cells redraw with the
                    // new state.
                    adapter.setList(personalTagBean.items);
                    refreshSelection();
                } else {
                    if (personalTagBean.getSelectNum() < personalTagBean.max) {
                        item.isSelect = true;
                        adapter.setList(personalTagBean.items);
                        refreshSelection();
                    } else {
                        showToast(personalTagBean.title + "最多选" + personalTagBean.max + "个");
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridTag.setLayoutManager(linearLayoutManager);
        gridTag.setAdapter(tagsAdapter);

        // The returned config feeds the initData call at the end of this method; a config that
        // arrives later in onSuccess replaces it and rebuilds the groups, and onError leaves the
        // list as it is.
        roomConfig = AppConfigUtils.loadConfig(instance, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof ConfigBean.DataBean) {
                    roomConfig = (ConfigBean.DataBean) result;
                    initData();
                }
            }

            @Override
            public void onError(Object error) {
            }
        });

        titleBar.getLine().setVisibility(View.INVISIBLE);

        tvSaveAndExit.setOnClickListener(this);

        // Next is marked selected from the start; refreshSelection only toggles the mask and the
        // save-and-exit button.
        tvNext.setSelected(true);
        tvNext.setOnClickListener(this);
        tvNextMask.setOnClickListener(this);
        tvNext.setText(R.string.str_publish);
        if (editMode) {
            tvSaveAndExit.setVisibility(View.GONE);
            tvNext.setText(R.string.save);
        }

        initData();
    }

    /**
     * Both buttons save the room with the current labels: save-and-exit passes true, next passes
     * false.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_and_exit:
                applyFitsSystemWindows(true);
                break;
            case R.id.tv_next:
                applyFitsSystemWindows(false);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room_tags;
    }

    /**
     * The OK button dismisses the dialog, posts a MessageEvent with code 7 on the default EventBus
     * and finishes every stacked activity except MainActivity.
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
     * Runs only after a successful save outside edit mode. It calls AppApi.getById with the room
     * id, shows the success dialog on a success code, passes other results to handleResult and
     * shows network errors as a toast.
     */
    void publishRoom() {
        AppApi.getById(roomBean.roomId, new ApiCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    showCreateSuccessDialog();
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
            }
        });
    }

    private View createHeaderView(RecyclerView parent) {
        // Inflated against the list's parent without attaching, so the parent's layout params
        // apply while the adapter adds the header itself.
        View header = LayoutInflater.from(this).inflate(R.layout.header_persional_tags, (ViewGroup) parent.getParent(), false);

        emptyTagsView = header.findViewById(R.id.tv_sel_tag);
        emptyTagsView.setText(R.string.str_create_room_tags);

        selectedCountView = header.findViewById(R.id.tv_selected_tag_num);
        selectedTagsRecycler = header.findViewById(R.id.grid_selected_tag);
        selectedTagsLayout = header.findViewById(R.id.lay_selected);

        selectedTagsAdapter = new RecyPersonalTagsAdapter();
        selectedTagsAdapter.setBackgroundRes(tagBackgroundRes);
        selectedTagsAdapter.setTextColorRes(tagTextColorRes);
        // Selected tags sit in a 4-column grid with two white RecycleViewDivider decorations, 5 dp
        // and 19 dp in size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        selectedTagsRecycler.setLayoutManager(gridLayoutManager);
        selectedTagsRecycler.addItemDecoration(new RecycleViewDivider(this, 0, DensityUtils.dpToPx(this, 5.0F), getResources().getColor(R.color.white)));
        selectedTagsRecycler.addItemDecoration(new RecycleViewDivider(this, 1, DensityUtils.dpToPx(this, 19.0F), getResources().getColor(R.color.white)));
        selectedTagsRecycler.setAdapter(selectedTagsAdapter);

        selectedTagsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every entry in selectedTags is selected, so this toggle always deselects;
                // refreshSelection drops it from the strip, and the notify redraws the main list,
                // which shares the item.
                selectedTags.get(position).isSelect = !selectedTags.get(position).isSelect;
                refreshSelection();
                tagsAdapter.notifyDataSetChanged();
            }
        });

        selectedTagsAdapter.setList(selectedTags);
        return header;
    }

    /**
     * Saves roomBean with AppApi.createRoom. On success, save-and-exit posts MessageEvent 7 and
     * returns to MainActivity without clearing unsaved; otherwise unsaved is cleared, and edit
     * mode finishes while create mode goes on to publishRoom. Errors only hide the loading
     * indicator.
     */
    void applyFitsSystemWindows(final boolean saveAndExit) {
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
