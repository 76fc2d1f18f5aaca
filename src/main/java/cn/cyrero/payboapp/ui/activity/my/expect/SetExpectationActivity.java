/*
 * Lets a user set job expectations: two switches show or hide the full-time and part-time pay
 * range rows. Taps on a range row, the distance row or the location and save labels all go through
 * one click handler. Each range picker builds two identical lists of amounts, and its confirm
 * callback writes the chosen lower and upper values into the row's label, joined by "~". The
 * distance picker also stores the chosen index in workExtentIndex so the next opening starts from
 * it. Views must be bound in initData2 before any listener or picker uses them.
 */
package cn.cyrero.payboapp.ui.activity.my.expect;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.PickerHelper;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class SetExpectationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.s_full_time)
    Switch sFullTime;
    @BindView(R.id.tv_full_time_range)
    TextView tvFullTimeRange;
    @BindView(R.id.lay_full_time_range)
    FrameLayout layFullTimeRange;

    @BindView(R.id.s_part_time)
    Switch sPartTime;
    @BindView(R.id.tv_part_time_range)
    TextView tvPartTimeRange;
    @BindView(R.id.lay_part_time_range)
    FrameLayout layPartTimeRange;

    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;

    /**
     * Index into the 1–100 distance list that the user last confirmed; it starts at 0, which is
     * "1", and is read back to preselect the wheel.
     */
    private int workExtentIndex;
    @BindView(R.id.tv_work_extent)
    TextView tvWorkExtent;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Offers 951 amounts from 5000 to 100000 in steps of 100 on both wheels; i = 950 gives 950 *
     * 100 + 5000 = 100000.
     */
    private void showFullTimeRangePicker() {
        List<String> lowerOptions = new ArrayList<>();
        List<String> upperOptions = new ArrayList<>();
        //5000 - 100000
        for (int i = 0; i <= 950; i++) {
            String option = Integer.toString(i * 100 + 5000);
            lowerOptions.add(option);
            upperOptions.add(option);
        }

        PickerHelper.showOptionPicker(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Each wheel's index picks from its own list, so options1 = 0 and option2
                        // = 10 set the text to "5000~6000".
                        tvFullTimeRange.setText(lowerOptions.get(options1) + "~" + upperOptions.get(option2));
                    }
                },
                new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        LogUtils.logDebug("options1 = " + options1 + "    options2 =" + options2 + "    options3 =" + options3);
                    }
                },
                "", "元", "元", null, false

        ).setNPicker(lowerOptions, upperOptions, null);
    }

    /**
     * Offers 40 amounts from 50 to 2000 in steps of 50; i = 39 gives 39 * 50 + 50 = 2000.
     */
    private void showPartTimeRangePicker() {
        List<String> lowerOptions = new ArrayList<>();
        List<String> upperOptions = new ArrayList<>();
        //50 - 2000
        for (int i = 0; i <= 39; i++) {
            String option = Integer.toString(i * 50 + 50);
            lowerOptions.add(option);
            upperOptions.add(option);
        }
        PickerHelper.showOptionPicker(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Same two-index lookup as the full-time picker, e.g. options1 = 1 and
                        // option2 = 3 give "100~200".
                        tvPartTimeRange.setText(lowerOptions.get(options1) + "~" + upperOptions.get(option2));
                    }
                },
                new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        LogUtils.logDebug("options1 = " + options1 + "    options2 =" + options2 + "    options3 =" + options3);
                    }
                },
                "", "元", "元", null, false
        ).setNPicker(lowerOptions, upperOptions, null);
    }

    /**
     * Single-wheel picker over whole kilometres from 1 to 100; no change listener is passed.
     */
    private void showWorkExtentPicker() {

        List<String> distanceOptions = new ArrayList<>();
        //1 - 100
        for (int i = 1; i <= 100; i++) {
            String option = Integer.toString(i * 1);
            distanceOptions.add(option);
        }

        OptionsPickerView picker = PickerHelper.showOptionPicker(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The label shows the value, not the index, so index 4 shows "5公里范围内"; the
                        // index is kept for the next opening.
                        tvWorkExtent.setText(distanceOptions.get(options1) + "公里范围内");
                        workExtentIndex = options1;
                    }
                },
                null,
                "",
                "公里范围内　",
                null, null, false
        );
        // Reopens on the previously confirmed distance rather than on the first entry.
        picker.setSelectOptions(workExtentIndex);
        picker.setNPicker(distanceOptions, null, null);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is intercepted and consumed; the press and all other
        // keys go to default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            goBack();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void goBack() {
        super.goBack();
    }

    @Override
    protected void initData2() {
        // Must come first: the @BindView fields are null until this call binds them, and every
        // line below dereferences them.
        ButterKnife.bind(this);

        sFullTime.setOnCheckedChangeListener((view, isChecked) -> {
            // GONE also removes the row from layout, so the rest of the form closes up when a
            // switch is off.
            layFullTimeRange.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        sPartTime.setOnCheckedChangeListener((view, isChecked) -> {
            layPartTimeRange.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        tvFullTimeRange.setOnClickListener(this);
        tvPartTimeRange.setOnClickListener(this);

        tvSelectLocation.setOnClickListener(this);

        tvWorkExtent.setOnClickListener(this);

        tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so each label given this listener in initData2 needs a case here;
        // unmatched ids do nothing.
        switch (v.getId()) {
            case R.id.tv_full_time_range:
                showFullTimeRangePicker();
                break;
            case R.id.tv_part_time_range:
                showPartTimeRangePicker();
                break;
            case R.id.tv_select_location:
                showToast("tv_select_location");
                break;
            case R.id.tv_work_extent:
                showWorkExtentPicker();
                break;
            case R.id.tv_save:
                showToast("save");
                break;
            default:

                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_expectation;
    }
}
