/*
 * Runs a form for anchor carrying-capacity data, either as a two-step wizard or, when the intent
 * flag is true, as a single edit page. Each onResume fetches the anchor intent from the server,
 * then loads app config and label groups, and each of those results reruns initData to mark saved
 * labels as selected and show the saved hourly wage. Step one lets the user pick items per label
 * group within that group's min and max; step two takes hourly wage, carrying count and maximum
 * GMV. Tag clicks and text edits recompute the save button's enabled state, and saving serializes
 * anchorData and posts it.
 */
package cn.cyrero.payboapp.ui.activity.common.register;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.ActivityPersonalTagsAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpCallback;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.CityBean;
import cn.cyrero.payboapp.bean.other.PersonalTagBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.AnchorIntentBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.listener.CityCallback;
import cn.cyrero.payboapp.listener.PersonalTagCallback;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.DecimalInputWatcher;
import cn.cyrero.payboapp.utils.DecimalUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.widget.CustomScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarryingCapacityActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.grid_tag)
    RecyclerView gridTag;
    @BindView(R.id.tv_hourly_wage)
    TextView tvHourlyWage;
    @BindView(R.id.et_carrying_count)
    EditText etCarryingCount;
    @BindView(R.id.et_gmv)
    EditText etGmv;
    @BindView(R.id.scroll_main)
    CustomScrollView scrollMain;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.lay_gmv)
    FrameLayout layGmv;


    /**
     * Holds the hour-salary options; set from loadConfig's direct return and again from its
     * callback, and null before the first load.
     */
    private ConfigBean.DataBean config;

    /**
     * Read once from the intent extra. When true the step view is never switched and a save posts
     * straight away after the label check.
     */
    private boolean isEditMode;

    /**
     * Server copy of the anchor intent, replaced on each successful fetch and null until then; the
     * save button does nothing while it is null. collectSelectedTags and postCarryingData write
     * into it before it is posted.
     */
    private AnchorIntentBean.DataBean anchorData;
    /**
     * Saved labels used to preselect items. They are taken from the first successful fetch only,
     * so later resumes keep the removals made through forgetSavedLabel.
     */
    private List<AnchorIntentBean.DataBean.ResultLabelsBean> resultLabels;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it in initData
     * changes what the adapter holds; updateSubmitEnabled and collectSelectedTags also walk it.
     */
    private List<PersonalTagBean> tagList = new ArrayList<>();

    private ActivityPersonalTagsAdapter tagsAdapter;

    /**
     * Label groups as returned by loadAnchorLabels or its callback; initData copies them into
     * tagList.
     */
    private List<PersonalTagBean> personalTags = null;

    /**
     * Code of the chosen hourly wage. Each fetch and each picker choice overwrites it, and it is
     * sent unchanged on save.
     */
    private String hourlyWageCode;

    /**
     * Wizard position: true on the label step, false on the wage, count and GMV step. It stays
     * true in edit mode.
     */
    private boolean isFirstStep = true;

    /**
     * Row of the current wage in config.hourSalary, passed to the picker as its starting row.
     */
    private int hourlyWageIndex = 0;


    /**
     * Drawable and color resources for selected tags, chosen by isTablet in initData2 and passed
     * to the adapter.
     */
    int selectedBgRes;
    int selectedTextColor;

    private void refreshSubmitState() {
        updateSubmitEnabled();
    }

    /**
     * Removes item.code from the code list of each saved entry whose groupCode equals tag.code.
     * Returns early when there are no saved labels or either code is null.
     */
    private void forgetSavedLabel(PersonalTagBean tag, StringKeyValueBean item) {
        if (resultLabels == null || tag.code == null || item.code == null) {
            return;
        }
        for (AnchorIntentBean.DataBean.ResultLabelsBean rlb : resultLabels) {
            if (tag.code.equals(rlb.groupCode) && rlb.code != null) {
                rlb.code.remove(item.code);
            }
        }
    }

    /**
     * Switches the shared layout between steps: the tag list shows only on step one, the wage,
     * count and GMV block only on step two, and the title and button text follow. Callers run
     * updateSubmitEnabled afterwards because that method decides by which section is visible.
     */
    private void updateStepView() {
        tvTitleName.setText(isFirstStep ? R.string.title_carrying_capacity : R.string.title_carrying_capacity2);
        gridTag.setVisibility(isFirstStep ? View.VISIBLE : View.GONE);
        layBottom.setVisibility(isFirstStep ? View.GONE : View.VISIBLE);
        tvSave.setText(isFirstStep ? R.string.next_step : R.string.commit2);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up of back is consumed and routed to goBack, so the framework's default
        // back handling, which acts on key-up, does not also close the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void goBack() {
        // On the wizard's second step, back returns to the label step instead of leaving; the
        // entered wage, count and GMV stay in their views.
        if (isEditMode) {
            super.goBack();
        } else {
            if (isFirstStep) {
                super.goBack();
            } else {
                isFirstStep = true;
                updateStepView();
                updateSubmitEnabled();
            }
        }
    }

    /**
     * Rebuilds tagList from personalTags and restores the saved wage. It can run several times per
     * resume, once for each load that finishes. Selection flags are only ever set here, never
     * cleared, so items the user already picked stay picked across reruns.
     */
    void initData() {
        tagList.clear();
        if (personalTags != null) {
            for (PersonalTagBean tag : personalTags) {
                // Copies server fields into the ones the adapter and validation read: name to
                // title, ext min and max to min and max, and each item's name to key.
                tag.title = tag.name;
                if (tag.ext != null) {
                    tag.min = tag.ext.min;
                    tag.max = tag.ext.max;
                }
                if (tag.items != null) {
                    for (StringKeyValueBean bean : tag.items) {
                        bean.key = bean.name;
                        // Saved labels only ever set isSelect to true. Clearing an item drops it
                        // from the saved labels, so a re-run does not mark it again.
                        if (bean.code != null && tag.code != null && resultLabels != null) {
                            for (AnchorIntentBean.DataBean.ResultLabelsBean rlb : resultLabels) {
                                if (rlb.groupCode != null) {
                                    if (tag.code.equals(rlb.groupCode)) {
                                        if (rlb.code != null) {
                                            //判断是否是选中的数据
                                            if (rlb.code.contains(bean.code)) {
                                                //选中
                                                bean.isSelect = true;
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            tagList.addAll(personalTags);
            tagsAdapter.setList(tagList);

        }

        // Finds the saved wage code among the hour-salary options to show its name and remember
        // its row. Example: options A, B and C with saved code of B give index 1. If no option
        // matches, the text and index stay as they were.
        if (config != null && config.hourSalary != null && hourlyWageCode != null) {
            for (int i = 0; i < config.hourSalary.size(); i++) {
                ConfigBean.DataBean.HourSalaryBean bean = config.hourSalary.get(i);
                if (bean.code.equals(hourlyWageCode)) {
                    hourlyWageIndex = i;
                    hourlyWageCode = bean.code;
                    tvHourlyWage.setText(bean.name);
                    break;
                }
            }
        }

        // Loaded selections may now meet each group's minimum, so the button state is rechecked.
        refreshSubmitState();

    }

    @Override
    protected void initData2() {
        // A missing extra means wizard mode.
        isEditMode = getIntent().getBooleanExtra("intent_extra_data", false);
        // Views must be bound before any of them is touched below.
        ButterKnife.bind(this);
        tvTitleName.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

        if (isEditMode) {
            setTitle(R.string.str_ephp_personal_label);
        } else {
            // titleBar comes from BaseActivity; in wizard mode its divider line is hidden and the
            // step title view is shown instead.
            titleBar.getLine().setVisibility(View.INVISIBLE);
            updateStepView();
        }

        tvHourlyWage.setOnClickListener(this);
        tvSave.setOnClickListener(this);


        tvSave.setSelected(isTablet);

        selectedBgRes = isTablet ? R.drawable.bg_f5_white_stroke1_blue_radius2_selector : R.drawable.bg_f5_white_stroke1_red_radius2_selector;
        selectedTextColor = isTablet ? R.color.text_333_blue_color : R.color.text_333_red_color;


        tagsAdapter = new ActivityPersonalTagsAdapter();
        tagsAdapter.setBgRes(selectedBgRes);
        tagsAdapter.setTextColor(selectedTextColor);
        tagsAdapter.setList(tagList);
        // Enforces each group's selection rules: a selected item toggles off, a group with max
        // above 1 allows up to max picks, and any other group acts as a single choice. Each change
        // redraws the group's items and rechecks the save button.
        tagsAdapter.setTagCallback(new PersonalTagCallback() {
            @Override
            public void onTagSelected(PersonalTagBean tagBean, StringKeyValueBean selected, BaseQuickAdapter adapter) {
                if (selected.isSelect) {
                    //已经选中，转换为没有选中
                    selected.isSelect = false;
                    // Also dropped from the saved labels; otherwise the next initData rerun would
                    // select it again.
                    forgetSavedLabel(tagBean, selected);
                    adapter.setList(tagBean.items);
                    refreshSubmitState();
                } else {
                    //判断可否选择
                    if (tagBean.max > 1) {
                        //允许选择多个
                        if (tagBean.getSelectNum() < tagBean.max) {
                            selected.isSelect = true; //设置选中
                            adapter.setList(tagBean.items);
                            refreshSubmitState();
                        } else {
                            // Example: max 3 with three items already picked, so a fourth click
                            // only shows this message with the group's title and 3.
                            showToast(String.format(getString(R.string.str_cc_carrying_choose), tagBean.title, tagBean.max));
                        }
                    } else {
                        //清除上一个选中
                        for (StringKeyValueBean bean : tagBean.items) {
                            if (bean != selected) {
                                forgetSavedLabel(tagBean, bean);
                            }
                            bean.isSelect = false;
                        }
                        //当前设置为选中
                        selected.isSelect = true;
                        adapter.setList(tagBean.items);
                        refreshSubmitState();
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CarryingCapacityActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridTag.setLayoutManager(linearLayoutManager);
        gridTag.setAdapter(tagsAdapter);


        etCarryingCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state marks the field as filled. The GMV row shows only for a count
                // above zero: "0" hides it and "5" shows it. A hidden GMV row is not required by
                // updateSubmitEnabled and saves as 0.
                etCarryingCount.setSelected(s != null && s.length() > 0);
                layGmv.setVisibility((s == null || s.length() <= 0 || Integer.parseInt(s.toString()) <= 0) ? View.GONE : View.VISIBLE);
                updateSubmitEnabled();
            }
        });

        ActivityUtils.applyInputRule(etCarryingCount, AppConstants.CARRYING_COUNT_LIMIT);
        // Registered ahead of the watcher below; TextView notifies watchers in the order they were
        // added, so this one runs first on each edit.
        etGmv.addTextChangedListener(new DecimalInputWatcher(etGmv, AppConstants.GMV_LIMIT, 2));
        etGmv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etGmv.setSelected(s != null && s.length() > 0);
                updateSubmitEnabled();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_carrying_capacity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_hourly_wage:{
                // The picker opens at hourlyWageIndex. On a pick, the index, code and shown name
                // are updated together so they stay consistent, and the button is rechecked.
                AppConfigUtils.showHourSalaryPicker(CarryingCapacityActivity.this, config, hourlyWageIndex, getString(R.string.str_please_hourly_wage), new CityCallback() {
                    @Override
                    public void onCitySelected(CityBean data, int position) {
                        hourlyWageIndex = position;
                        hourlyWageCode = data.code;
                        tvHourlyWage.setText(data.name);
                        updateSubmitEnabled();
                    }
                });
                break;
            }
            case R.id.tv_save:{
                // Ignored until the first fetch has supplied anchorData, since saving writes into
                // it.
                if (anchorData != null) {
                    submit();
                }
                break;
            }
        }

    }

    @Override
    public void onResume() {
        // Refetches the anchor intent each time the screen resumes; the config and label loads
        // start only after a successful reply.
        super.onResume();

        //获取主播信息
        HttpClient.get(instance, ApiUrls.getAnchorIntent(), null, AnchorIntentBean.class, new HttpCallback<AnchorIntentBean>() {
            @Override
            public void onSuccess(AnchorIntentBean result) {
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        // On wizard step two, the labels collected in step one exist only locally,
                        // so they are carried into the fresh server copy rather than lost.
                        if (anchorData != null && !isEditMode && !isFirstStep) {
                            result.data.labels = anchorData.labels;
                        }
                        anchorData = result.data;
                        if (CarryingCapacityActivity.this.resultLabels == null) {
                            CarryingCapacityActivity.this.resultLabels = result.data.labels;
                        }
                        CarryingCapacityActivity.this.hourlyWageCode = result.data.hourlyWageCode;


                        // Edit mode fills the inputs from the server, so each resume replaces
                        // whatever was typed.
                        if (isEditMode) {
                            etCarryingCount.setSelected(true);
                            etGmv.setSelected(true);
                            etCarryingCount.setText("" + result.data.takeGoodsNumber);
                            etGmv.setText(DecimalUtils.formatMoney(result.data.maxGmv));
                            updateSubmitEnabled();
                        }
                    }
                    // Both loaders return a value directly and may also report one later through
                    // their callback; either path ends in initData.
                    config = AppConfigUtils.loadConfig(CarryingCapacityActivity.this.instance, new ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            if (result instanceof ConfigBean.DataBean) {
                                config = (ConfigBean.DataBean) result;
                                initData();
                            }
                        }

                        @Override
                        public void onError(Object error) {

                        }
                    });

                    //加载属性标签配置
                    personalTags = AppConfigUtils.loadAnchorLabels(CarryingCapacityActivity.this.instance, new ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            if (result instanceof List) {
                                personalTags = (List<PersonalTagBean>) result;
                                initData();
                            }
                        }

                        @Override
                        public void onError(Object error) {

                        }
                    });
                    // Runs once with whatever the loaders returned directly, so the screen fills
                    // even if no callback fires.
                    initData();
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

    /**
     * Save is enabled only when every visible section is complete. On the label step each group
     * needs at least min items picked, so min 2 with one pick disables it. On the form step the
     * wage and count must be non-empty, and GMV only while its row is shown.
     */
    void updateSubmitEnabled() {
        boolean enabled = true;

        if (gridTag.getVisibility() == View.VISIBLE) {
            for (PersonalTagBean bean : tagList) {
                if (bean.getSelectNum() < bean.min) {
                    enabled = false;
                    break;
                }
            }
        }

        if (layBottom.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(getText(tvHourlyWage))) {
                enabled = false;
            }
            if (TextUtils.isEmpty(getText(etCarryingCount))) {
                enabled = false;
            }
            if (layGmv.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(getText(etGmv))) {
                    enabled = false;
                }
            }
        }

        tvSave.setEnabled(enabled);

    }

    /**
     * In edit mode labels and form are saved together, but only if the label minimums hold. In the
     * wizard, step one only collects labels and advances, and step two posts.
     */
    void submit() {
        if (isEditMode) {
            if (collectSelectedTags()) {
                postCarryingData();
            }
        } else {
            if (isFirstStep) {
                collectSelectedTags();
            } else {
                postCarryingData();
            }
        }
    }

    void postCarryingData() {

        // Copies the current form values into anchorData before it is serialized. GMV is stored as
        // 0 whenever its row is hidden, that is, when the count is not above zero.
        anchorData.hourlyWageCode = hourlyWageCode;
        anchorData.takeGoodsNumber = Integer.parseInt(getText(etCarryingCount));

        if (layGmv.getVisibility() == View.VISIBLE) {
            anchorData.maxGmv = Double.parseDouble(getText(etGmv));
        } else {
            anchorData.maxGmv = 0;
        }

        // The whole anchorData, labels included, is sent as JSON. On success edit mode just
        // closes; the wizard logs in again and opens the main screen only when that login reports
        // success.
        HttpClient.post(instance, ApiUrls.saveAnchorIntent(), GsonUtils.toJson(anchorData), BaseResultBean.class, new HttpCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    if (isEditMode) {
                        finish();
                    } else {
                        AppApi.loginCyreRo(instance, true, new ResultCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                ActivityUtils.startMain(instance);
                            }

                            @Override
                            public void onError(Object error) {

                            }
                        });

                    }
                } else {
                    CarryingCapacityActivity.this.handleResult(result);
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
     * Rebuilds anchorData.labels from the current selections, with one entry per group even when
     * nothing in it is picked. At the first group below its minimum it shows a message and returns
     * false; otherwise, in wizard mode, it moves to step two.
     */
    boolean collectSelectedTags() {
        anchorData.labels = new ArrayList<>();

        for (PersonalTagBean tag : tagList) {
            AnchorIntentBean.DataBean.ResultLabelsBean oneData = new AnchorIntentBean.DataBean.ResultLabelsBean();
            anchorData.labels.add(oneData);
            oneData.groupCode = tag.code;
            oneData.code = new ArrayList<>();

            if (tag.items != null) {
                int count = 0;
                for (StringKeyValueBean child : tag.items) {
                    if (child.isSelect) {
                        count++;
                        oneData.code.add(child.code);
                    }
                }

                // A min of 0 makes the group optional. Example: min 2 with one pick shows the
                // message naming that group and returns false, leaving only the entries built so
                // far in anchorData.labels.
                if (tag.min > 0 && count < tag.min) {
                    showToast(String.format(getString(R.string.str_cc_carrying_choose_min), tag.title, tag.min));
                    return false;
                }
            }


        }
        if (!isEditMode) {
            isFirstStep = false;
            updateStepView();
            updateSubmitEnabled();
        }
        return true;
    }
}
