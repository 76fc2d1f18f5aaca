/*
 * Builds a weekly schedule grid of 35 cells in scheduleList: for each of seven days, a header cell
 * followed by four time-slot cells. Users can toggle only slot cells. Clicks index scheduleList
 * directly, which works because the same list is handed to the adapter. Leaving with Back goes
 * through dispatchKeyEvent to a confirmation dialog in goBack.
 */
package cn.cyrero.payboapp.ui.activity.my;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.MyScheduleAdapter;
import cn.cyrero.payboapp.bean.other.ScheduleInitBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

// 我的排班
public class MyScheduleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.grid_schedule)
    RecyclerView gridSchedule;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private MyScheduleAdapter adapter;
    /**
     * Flat cell list in row order: day i's header sits at position 5*i and its slots at 5*i+1 to
     * 5*i+4.
     */
    private List<ScheduleInitBean> scheduleList = new ArrayList<>();

    /**
     * Catches only the key-up of Back and consumes it, routing it to the confirm dialog; the
     * key-down and all other keys take the default path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Asks before leaving: the no button does nothing and the yes button finishes the activity.
     */
    @Override
    protected void goBack() {
        DialogUtils.showButtonsDialog(this, "", getString(R.string.str_ms_quit), getString(R.string.str_no), getString(R.string.str_yes),
                view -> {
                }, view -> finish());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_schedule;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        tvSave.setOnClickListener(this);

        Resources resources = getResources();
        // colorIds holds the seven day-label string resources, Monday first; headColors gives each
        // day its color at the same index.
        int[] colorIds = {
                R.string.str_ms_mon,
                R.string.str_ms_tues,
                R.string.str_ms_wed,
                R.string.str_ms_thurs,
                R.string.str_ms_fri,
                R.string.str_ms_sat,
                R.string.str_ms_sun,
        };
        int[] headColors = {
                resources.getColor(R.color.color_p5_C274FF),
                resources.getColor(R.color.color_p5_1CACF4),
                resources.getColor(R.color.color_p5_FAC42E),
                resources.getColor(R.color.color_p5_48A93C),
                resources.getColor(R.color.color_p5_F68D81),
                resources.getColor(R.color.color_p5_FBF27C),
                resources.getColor(R.color.color_p5_6BFFF9),
        };
        // Four slot labels and, in bgColors, one background color per slot index.
        int[] timeText = {
                R.string.str_ms_0_6,
                R.string.str_ms_6_12,
                R.string.str_ms_12_18,
                R.string.str_ms_18_24
        };
        int[] bgColors = {
                resources.getColor(R.color.color_C274FF),
                resources.getColor(R.color.color_1CACF4),
                resources.getColor(R.color.color_FAC42E),
                resources.getColor(R.color.color_48A93C)};
        // Header cells get -1 as first argument plus the day index; slot cells get the day and
        // slot index, so Wednesday's third slot is (2, 2) at list position 13.
        for (int i = 0; i < 7; i++) {
            ScheduleInitBean scheduleInitBean = new ScheduleInitBean(-1, i, colorIds[i],
                    headColors[i], headColors[i]);
            scheduleList.add(scheduleInitBean);

            for (int j = 0; j < 4; j++) {
                ScheduleInitBean scheduleInitBean2 = new ScheduleInitBean(i, j, timeText[j],
                        headColors[i], bgColors[j]);
                scheduleList.add(scheduleInitBean2);
            }
        }

        adapter = new MyScheduleAdapter();
        // Five columns match the five cells per day, so each day fills one row when every cell
        // spans one column.
        LinearLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        gridSchedule.setLayoutManager(manager);
        gridSchedule.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL,
                DensityUtils.dpToPx(this, 1), resources.getColor(R.color.color_divider)));
        gridSchedule.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL,
                DensityUtils.dpToPx(this, 1), resources.getColor(R.color.color_divider)));
        gridSchedule.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // Position i indexes scheduleList directly, valid because setList received this
                // same list.
                ScheduleInitBean scheduleInitBean = scheduleList.get(i);
                if (scheduleInitBean.parentId == -1) {
                    // day header cells are not selectable
                    return;
                }
                // Toggles the slot and redraws every cell; the selection is kept only in
                // scheduleList.
                scheduleInitBean.isSelect = !scheduleInitBean.isSelect;
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setList(scheduleList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                showToast("save");
                break;
        }
    }
}
