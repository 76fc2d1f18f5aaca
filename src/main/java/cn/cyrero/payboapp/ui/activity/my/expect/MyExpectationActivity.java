/*
 * Edits the user's expectation, a server record that holds an hourly wage code. On start it loads
 * the saved record and, if the config lists that record's wage code, shows the matching wage.
 * Saving posts the record with the chosen code and closes the screen on success. The location row
 * opens MapSelectionActivity when it is empty and AddressEditActivity otherwise, and both answers
 * come back through onActivityResult by request code. Leaving without a record asks for
 * confirmation first.
 */
package cn.cyrero.payboapp.ui.activity.my.expect;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.PoiBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.bean.result.AnchorIntentBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.GsonUtils;

//我的预期
public class MyExpectationActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_PICK_POI = 100;//选择预期地址
    private static final int REQUEST_EDIT_ADDRESS = 101;//编辑
    @BindView(R.id.tv_hourly_wage)
    TextView tvHourlyWage;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.tv_change_location)
    TextView tvChangeLocation;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.imv_location)
    ImageView imvLocation;

    /**
     * Read once in initData2. It holds the wage options that applyExpectation searches and the
     * picker shows.
     */
    private ConfigBean.DataBean config;
    private String hourlyWageCode;
    /**
     * Null until loaded or until the first save. goBack uses it to decide whether to ask before
     * leaving.
     */
    private AnchorHpBean.DataBean.IntentBean expectation;
    /**
     * Index into config.hourSalary that the picker preselects. It stays 0 when no code has
     * matched.
     */
    private int selectedWageIndex = 0;

    private PoiBean selectedPoi;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_expectation;
    }

    @Override
    protected void initData2() {
        // The config is loaded before loadExpectation, so applyExpectation can map the saved code
        // to a wage name.
        config = AppConfigUtils.loadConfig(instance);
        ButterKnife.bind(this);
        tvHourlyWage.setOnClickListener(this);
        tvSelectLocation.setOnClickListener(this);
        tvChangeLocation.setOnClickListener(this);
        imvLocation.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        loadExpectation();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Only ACTION_UP is handled, so one back press calls goBack once rather than on
                // both key down and key up.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    goBack();
                    return true;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_POI) {
                // Both child screens always send an Intent together with RESULT_OK, so data is
                // present on this path.
                String text = data.getStringExtra("intent_extra_data");
                // The map screen sends a PoiBean as JSON; it is parsed back here, and its detail
                // string is shown.
                selectedPoi = GsonUtils.fromJson(text, PoiBean.class);
                showLocation(selectedPoi.poiDetailString());
            } else if (requestCode == REQUEST_EDIT_ADDRESS) {
                // The edited text is set directly, without showLocation, so the visibility of the
                // icon and the change link stays as it was.
                tvSelectLocation.setText(data.getStringExtra("intent_extra_data"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_location:
            case R.id.tv_select_location:
                // An empty label opens the map picker. Otherwise the current text goes to the
                // editor to be corrected.
                String text =getText(tvSelectLocation);
                if(TextUtils.isEmpty(text)){
                    Intent intent = new Intent(this, MapSelectionActivity.class);
                    startActivityForResult(intent, REQUEST_PICK_POI);
                }else{
                    Intent intent = new Intent(this, AddressEditActivity.class);
                    intent.putExtra("intent_extra_data",text);
                    startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
                }
                break;
            case R.id.tv_change_location:
                // Always opens the map picker, whatever the label currently shows.
                Intent intent = new Intent(this, MapSelectionActivity.class);
                startActivityForResult(intent, REQUEST_PICK_POI);
                break;
            case R.id.tv_hourly_wage:
                // The picker starts at selectedWageIndex, and the callback stores the new index
                // and code, so reopening it starts on the last choice.
                AppConfigUtils.showHourSalaryPicker(this, config, selectedWageIndex, getString(R.string.str_please_hourly_wage),
                        (bean, position) -> {
                            selectedWageIndex = position;
                            hourlyWageCode = bean.code;
                            tvHourlyWage.setText(bean.name);
                            refreshSaveButton();
                        });
                break;
            case R.id.tv_save:
                saveExpectation();
                break;
        }
    }

    @Override
    protected void goBack() {
        if (expectation != null) {
            finish();
        } else {
            // The first button does nothing and keeps the screen open; the second one closes it.
            DialogUtils.showButtonsDialog(instance, "", getString(R.string.str_no_expectation_exit),
                    getString(R.string.str_no), getString(R.string.str_yes), view -> {
                    }, view -> {
                        finish();
                    });
        }
    }

    /**
     * 刷新保存按钮状态
     */
    void refreshSaveButton() {
        // Save is enabled only once a wage name is shown, either after picking one or after
        // applyExpectation has matched the loaded code.
        tvSave.setEnabled(!TextUtils.isEmpty(getText(tvHourlyWage)));
    }

    void showLocation(String text) {
        tvSelectLocation.setText(text);
        boolean hasLocation = TextUtils.isEmpty(text);
        // Empty text shows the location icon and hides the change link; any non-empty text does
        // the reverse.
        imvLocation.setVisibility(hasLocation?View.VISIBLE:View.GONE);
        tvChangeLocation.setVisibility(hasLocation?View.GONE:View.VISIBLE);
    }

    /**
     * 获取主播意向
     */
    void loadExpectation() {
        HttpClient.get(MyApplication.getInstance(), ApiUrls.getAnchorIntent(), null, AnchorIntentBean.class, new ResultCallback<AnchorIntentBean>() {
            @Override
            public void onSuccess(AnchorIntentBean result) {
                // The response data is converted to an IntentBean by a JSON round trip. Any error
                // only shows a toast and resets the location row to its empty state.
                if (result.isCodeSuccess()) {
                    //显示
                    expectation = GsonUtils.fromJson(GsonUtils.toJson(result.data), AnchorHpBean.DataBean.IntentBean.class);
                    applyExpectation();
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
                showLocation("");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 保存主播意向
     */
    void saveExpectation() {
        if (expectation == null) {
            // The first save creates a new record. Only the wage code is set on the record here.
            expectation = new AnchorHpBean.DataBean.IntentBean();
        }
        expectation.hourlyWageCode = hourlyWageCode;
        String expectationString = GsonUtils.toJson(expectation);
        HttpClient.post(MyApplication.getInstance(), ApiUrls.saveAnchorIntent(),
                expectationString, BaseResultBean.class, new ResultCallback<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Success closes the screen. A failure code goes to handleResult, and the
                        // screen stays open.
                        if (result.isCodeSuccess()) {
                            showToast(R.string.save_success);
                            finish();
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
     * 应用预期
     */
    void applyExpectation() {
        // A null record leaves the wage label as it was, but the save button state is still
        // refreshed.
        if (this.expectation != null) {
            hourlyWageCode = this.expectation.hourlyWageCode;
            if (config != null && config.hourSalary != null) {//查找位置
                for (int i = 0; i < config.hourSalary.size(); i++) {
                    ConfigBean.DataBean.HourSalaryBean salary = config.hourSalary.get(i);
                    // The first entry with an equal code wins. With no match, the label and the
                    // index are left unchanged, while hourlyWageCode keeps the value from the
                    // server.
                    if (salary.code.equals(hourlyWageCode)) {
                        hourlyWageCode = salary.code;
                        selectedWageIndex = i;
                        tvHourlyWage.setText(salary.name);
                        break;
                    }
                }
            }
        }
        refreshSaveButton();
    }
}
