/*
 * Lets the user pick personal tags from groups defined in the app config, where each group has a
 * minimum and a maximum count, and then either hands the choice back to the caller or posts it to
 * the server. initData2 reads the previously chosen tags and the launch flags from the intent. It
 * builds the header strip of selected tags before anything else, then builds the groups from
 * config through initData, once right away and again if the config callback later delivers data.
 * Every tap, in the group list or in the header strip, only flips a tag's isSelect flag and then
 * calls refreshSelection, which rebuilds selectedItems and selectedKeys from those flags.
 * onSaveClicked then decides whether to return the result or save it.
 */
package cn.cyrero.payboapp.ui.activity.common.register;

import android.content.Context;
import android.content.Intent;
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
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.PersonalTagBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.listener.DataCallback;
import cn.cyrero.payboapp.listener.PersonalTagCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：个人标签页
 */
public class PersonalTagsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.grid_tag)
    RecyclerView gridTag;
    @BindView(R.id.tv_save)
    TextView tvSave;

    //RecyclerView头部
    TextView emptyHint;
    /**
     * Header views assigned in createHeaderView; refreshSelection writes to all of them, so the
     * header has to exist before the first refresh.
     */
    TextView selectedCountText;
    RecyclerView selectedTagsGrid;
    RelativeLayout selectedLayout;

    /**
     * Null when the intent has no such extra; initData then treats every tag as unselected.
     */
    private List<String> savedTags;//传入的已选标签
    /**
     * Holds the same bean objects that sit in tagGroups, so flipping isSelect on an entry here
     * also changes the tag shown in the group list.
     */
    private List<StringKeyValueBean> selectedItems = new ArrayList<>();
    private List<PersonalTagBean> tagGroups = new ArrayList<>();
    /**
     * Keys of the selected tags in group order, then item order; this list is the body sent by
     * saveTagsToServer.
     */
    private List<String> selectedKeys = new ArrayList<>();
    private RecyPersonalTagsAdapter selectedAdapter;
    private ActivityPersonalTagsAdapter tagsAdapter;
    private ConfigBean.DataBean configData;
    /**
     * Decides what a successful save does: finish this screen, or mark the user logged in and open
     * the main screen.
     */
    private boolean fromEdit;//直接从设置中过来的
    private boolean fromCreateRoom;//是否从创建直播间页面跳转过来的
    /**
     * Picked from isTablet in initData2 before createHeaderView runs, because the header adapter
     * copies them when it is built.
     */
    int selectorRes;
    int textColorRes;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_tags;
    }

    @Override
    protected void initData2() {
        // The JSON is parsed only when the key is present, so a launch without it leaves savedTags
        // null instead of parsing a missing string.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("intent_extra_data")) {
            savedTags = GsonUtils.fromJsonToList(getIntent().getStringExtra("intent_extra_data"), String.class);
        }
        fromEdit = getIntent().getBooleanExtra("fromEdit", false);
        fromCreateRoom = getIntent().getBooleanExtra("fromCreateRoom", false);

        // Binding has to come before tvSave and gridTag are touched on the next lines.
        ButterKnife.bind(this);
        tvSave.setOnClickListener(this);
        tvSave.setSelected(isTablet);
        selectorRes = isTablet ? R.drawable.bg_f5_white_stroke1_blue_radius2_selector : R.drawable.bg_f5_white_stroke1_red_radius2_selector;
        textColorRes = isTablet ? R.color.text_333_blue_color : R.color.text_333_red_color;

        tagsAdapter = new ActivityPersonalTagsAdapter();
        tagsAdapter.setBgRes(selectorRes);
        tagsAdapter.setTextColor(textColorRes);
        // The header is created before any data is loaded, because refreshSelection uses
        // selectedAdapter and the header views that this call sets up.
        tagsAdapter.addHeaderView(createHeaderView(gridTag));//添加头部

        //set data
        tagsAdapter.setList(tagGroups);
        tagsAdapter.setTagCallback(new PersonalTagCallback() {
            @Override
            public void onTagSelected(PersonalTagBean groupBean, StringKeyValueBean tagBean, BaseQuickAdapter adapter) {
                // Unselecting is always allowed. Selecting is allowed only while the group is
                // below its max, so a group with max 3 and three chosen tags shows a toast
                // instead. setList redraws just that group's inner list.
                if (tagBean.isSelect) {
                    tagBean.isSelect = false;
                    adapter.setList(groupBean.items);
                    refreshSelection();
                } else {
                    if (groupBean.getSelectNum() < groupBean.max) {
                        tagBean.isSelect = true;
                        adapter.setList(groupBean.items);
                        refreshSelection();
                    } else {
                        showToast(groupBean.title + "最多选" + groupBean.max + "个");
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridTag.setLayoutManager(linearLayoutManager);
        gridTag.setAdapter(tagsAdapter);

        //加载配置，回调后刷新标签
        configData = AppConfigUtils.loadConfig(instance, new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof ConfigBean.DataBean) {
                    configData = (ConfigBean.DataBean) result;
                    initData();
                }
            }

            @Override
            public void onError(Object result) {

            }
        });

        // Builds the groups from the config returned above; if that is null, initData leaves the
        // list empty until the callback arrives.
        initData();
    }

    /**
     * 加载个人标签数据
     */
    void initData() {
        // Clearing first means a second call, from the config callback, replaces the groups
        // instead of appending a duplicate set.
        tagGroups.clear();
        if (configData != null && configData.anchorLabels != null) {
            for (ConfigBean.DataBean.AnchorLabelsBean item : configData.anchorLabels) {
                PersonalTagBean groupBean = new PersonalTagBean(item.title, item.min, item.max);
                groupBean.items = new ArrayList<>();
                if (item.items != null) {
                    for (String title : item.items) {
                        // A tag starts selected when its title is an exact entry in savedTags,
                        // which restores the earlier choice.
                        StringKeyValueBean keyValueBean = new StringKeyValueBean(title, savedTags != null && savedTags.contains(title));
                        groupBean.items.add(keyValueBean);
                    }
                }
                tagGroups.add(groupBean);
            }
            refreshSelection();
            //set data
            tagsAdapter.setList(tagGroups);
        }
    }

    /**
     * 更新选中的标签
     */
    private void refreshSelection() {
        selectedItems.clear();
        selectedKeys.clear();
        // sum counts every tag in every group, so two picks out of fifteen tags in total read
        // "2/15" in the header.
        int sum = 0;
        for (PersonalTagBean item : tagGroups) {
            if (item.items != null) {
                sum += item.items.size();
                for (StringKeyValueBean subItem : item.items) {
                    if (subItem.isSelect) {
                        selectedItems.add(subItem);
                        selectedKeys.add(subItem.key);
                    }
                }
            }
        }
        selectedAdapter.setList(selectedItems);
        emptyHint.setVisibility(selectedItems.size() == 0 ? View.VISIBLE : View.GONE);
        selectedLayout.setVisibility(selectedItems.size() == 0 ? View.GONE : View.VISIBLE);
        selectedCountText.setText(selectedItems.size() + "/" + sum);

        // Save stays disabled until at least one tag is selected.
        tvSave.setEnabled(selectedItems.size() > 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            onSaveClicked();
        }
    }

    /**
     * 从创建直播间过来时返回选中的标签，否则保存到服务器
     */
    void onSaveClicked() {
        // The create-room path returns the selected beans as JSON with RESULT_OK and does not run
        // the per-group minimum check that saveTagsToServer performs.
        if (fromCreateRoom) {
            Intent intent = new Intent();
            intent.putExtra("intent_extra_data", GsonUtils.toJson(selectedItems));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            saveTagsToServer();
        }
    }

    /**
     * 保存标签到服务器
     */
    void saveTagsToServer() {
        if (selectedKeys.size() == 0) {
            showToast(R.string.str_selected_tag_empty);
            return;
        }
        //检测标签组选中数量是否符合条件
        for (PersonalTagBean groupBean : tagGroups) {
            // Groups with no items or a min of zero or less impose no minimum. A group with min 2
            // and one selected tag shows the toast and stops before any request is sent.
            if (groupBean.items == null || groupBean.min <= 0) {
                continue;
            }
            int selectedCount = 0;
            for (StringKeyValueBean keyValueBean : groupBean.items) {
                if (keyValueBean.isSelect) {
                    selectedCount++;
                }
            }
            if (selectedCount < groupBean.min) {
                showToast(String.format(getString(R.string.str_cc_carrying_choose_min), groupBean.title, groupBean.min));
                return;
            }
        }
        // Posts the selectedKeys list as a JSON array of strings.
        HttpClient.post(MyApplication.getInstance(), ApiUrls.saveAnchorLabels(),
                GsonUtils.toJson(selectedKeys),
                BaseResultBean.class,
                new ResultCallback<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        if (result.isCodeSuccess()) {
                            showToast(R.string.save_success);
                            // When opened from settings the screen just closes; otherwise the save
                            // ends the registration flow, so the logged-in flag is set and the
                            // main screen starts.
                            if (fromEdit) {
                                finish();
                            } else {
                                AppPrefs.setLoggedIn(instance, true);
                                ActivityUtils.startMainActivity((Context) instance);
                            }
                        } else {
                            // Any non-success code is passed to the base activity's handleResult.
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

    private View createHeaderView(RecyclerView parent) {
        // Inflated against the list's parent for layout params but not attached, because the tag
        // adapter adds it as its header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_persional_tags, (ViewGroup) parent.getParent(), false);
        emptyHint = headerView.findViewById(R.id.tv_sel_tag);
        // The hint text shown while nothing is selected differs between the create-room flow and
        // other flows.
        if (fromCreateRoom) {
            emptyHint.setText(R.string.str_create_room_tags);
        } else {
            emptyHint.setText(R.string.str_please_sel_tag);
        }
        selectedCountText = headerView.findViewById(R.id.tv_selected_tag_num);
        selectedTagsGrid = headerView.findViewById(R.id.grid_selected_tag);
        selectedLayout = headerView.findViewById(R.id.lay_selected);

        selectedAdapter = new RecyPersonalTagsAdapter();
        selectedAdapter.setBackgroundRes(selectorRes);
        selectedAdapter.setTextColorRes(textColorRes);
        // Selected tags are laid out four per row, with white dividers of 5dp and 19dp, one for
        // each orientation constant.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectedTagsGrid.setLayoutManager(layoutManager);
        selectedTagsGrid.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DensityUtils.dpToPx(this, 5.0F), getResources().getColor(R.color.white)));
        selectedTagsGrid.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 19.0F), getResources().getColor(R.color.white)));
        selectedTagsGrid.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every item in selectedItems is selected, so a tap here always deselects it. The
                // refresh then drops the chip from the strip, and notifyDataSetChanged redraws the
                // group list so the same tag also shows as unselected there.
                selectedItems.get(position).isSelect = !selectedItems.get(position).isSelect;
                refreshSelection();
                tagsAdapter.notifyDataSetChanged();
            }
        });

        // Still empty at this point, because initData has not run yet.
        selectedAdapter.setList(selectedItems);// set data
        return headerView;
    }

}
