/*
 * Builds and shows the app's picker dialogs: a date/time picker, one-to-three-column option
 * pickers, a four-column custom picker and a multi-select list. Each show method creates a
 * builder, styles it through a private configure helper, applies the initial selection and then
 * shows the dialog. The time and option pickers take their submit colour from the static
 * useBlueTheme, which AppApi.loadBizStatus sets; the custom picker always uses blue. The show
 * methods return null, or nothing, when context is null.
 */
package cn.cyrero.payboapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.ListItemAdapter;
import cn.cyrero.payboapp.bean.other.CityBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.listener.StringListCallback;
import cn.cyrero.payboapp.widget.picker.CustomPicker;
import cn.cyrero.payboapp.widget.picker.CustomPickerBuilder;
import cn.cyrero.payboapp.widget.picker.OnOptionsSelectChangeListener;
import cn.cyrero.payboapp.widget.picker.OnOptionsSelectListener;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 选择器工具类
 */
public class PickerHelper {
    /**
     * 是否使用蓝色主题
     */
    public static boolean useBlueTheme;

    /**
     * 时间选择器
     *
     * @param context        {@link Context}
     * @param date           日期
     * @param listener       {@link OnTimeSelectListener}
     * @param title          标题
     * @param startCalendar  最小时间
     * @param endCalendar    最大时间
     */
    public static void showTimePicker(Context context, Date date, OnTimeSelectListener listener, String title, Calendar startCalendar, Calendar endCalendar) {
        // A null context shows nothing. The fixed type array below keeps the first three fields,
        // the date, and hides hour, minute and second, following the order of the labels set in
        // configureTimePicker.
        if (context == null) return;
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        configureTimePicker(context, builder, title, new boolean[]{true, true, true, false, false, false}, startCalendar, endCalendar);
        // Without a date, the picker keeps the library's default initial time.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            builder.setDate(calendar);
        }
        builder.build().show();
    }

    /**
     * 显示可自定义指定时间字段的时间选择器
     *
     * @param context        {@link Context}
     * @param date           日期
     * @param listener       {@link OnTimeSelectListener}
     * @param title          标题
     * @param type           true为显示 false为隐藏
     * @param startCalendar  最小时间
     * @param endCalendar    最大时间
     */
    public static void showTimePickerWithType(Context context, Date date, OnTimeSelectListener listener, String title, boolean[] type, Calendar startCalendar, Calendar endCalendar) {
        // Same as showTimePicker except that the caller picks the visible fields; a null type
        // falls back to the date-only array in configureTimePicker.
        if (context == null) return;
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        configureTimePicker(context, builder, title, type, startCalendar, endCalendar);
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            builder.setDate(calendar);
        }
        builder.build().show();
    }

    /**
     * Applies the shared style and returns the same builder. A null builder is returned unchanged,
     * and context must be non-null because resources are read from it.
     */
    private static TimePickerBuilder configureTimePicker(Context context, TimePickerBuilder builder, String title, boolean[] type, Calendar startCalendar, Calendar endCalendar) {
        if (builder != null) {
            // Each label lines up with one position of the type array, so a true at position 3
            // shows the hour column labelled 时.
            builder.setLineSpacingMultiplier(2.3f)
                    .setType(type == null ? new boolean[]{true, true, true, false, false, false} : type)
                    .setCancelText(context.getResources().getString(R.string.cancel))
                    .setSubmitText(context.getResources().getString(R.string.commit))
                    .setTitleText(title)
                    .setContentTextSize(14)
                    .setTitleSize(12)
                    .setTitleColor(context.getResources().getColor(R.color.color_666))
                    .setSubmitColor(context.getResources().getColor(useBlueTheme ? R.color.color_blue : R.color.color_red))
                    .setCancelColor(context.getResources().getColor(R.color.color_1A))
                    .isCyclic(true)
                    .isCenterLabel(true)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isDialog(true)
            ;
            // The range is applied when at least one bound is given; the other bound is passed as
            // it is, even when null.
            if (startCalendar != null || endCalendar != null) {
                builder.setRangDate(startCalendar, endCalendar);
            }
        }
        return builder;
    }

    /**
     * 显示城市选择器
     *
     * @param context          {@link android.content.Context}
     * @param cityList         城市列表
     * @param posIndex         游标
     * @param optionsListener  选中监听器
     * @param listener         选项变化监听器
     * @param title            标题
     * @param label            第一列文字
     * @return {@link OptionsPickerView}
     */
    public static OptionsPickerView showCityPicker(Context context, List<CityBean> cityList, int posIndex, com.bigkoo.pickerview.listener.OnOptionsSelectListener optionsListener, com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener listener, String title, String label) {
        // The city picker is a single-column, non-cyclic option picker: label is the first
        // column's label, and the second and third labels are null.
        OptionsPickerView optionPicker = showOptionPicker(context, optionsListener, listener, title, label, null, null, false);
        // The data is set only after showOptionPicker has shown the dialog, and then posIndex
        // selects the first column. For example, posIndex 3 selects the fourth city.
        optionPicker.setPicker(cityList, null, null);
        optionPicker.setSelectOptions(posIndex, 0, 0);
        return optionPicker;
    }

    /**
     * 显示选择器（省市区选择器）
     *
     * @param context          {@link android.content.Context}
     * @param optionsListener  选中监听器
     * @param listener         选项变化监听器
     * @param title            标题
     * @param p                第一状态下文字
     * @param c                第二状态下文字
     * @param a                第三状态下文字
     * @param cyclic           是否循环滚动
     * @return {@link OptionsPickerView}
     */
    public static OptionsPickerView showOptionPicker(Context context, com.bigkoo.pickerview.listener.OnOptionsSelectListener optionsListener, com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener listener, String title, String p, String c, String a, boolean cyclic) {
        // Index 0 keeps the first-row selection that configureOptionPicker sets.
        return showOptionPickerWithIndex(context, optionsListener, listener, title, p, c, a, cyclic, 0);
    }

    /**
     * 显示可选择指定行的选择器
     * @param context          {@link android.content.Context}
     * @param optionsListener  选中监听器
     * @param listener         选项变化监听器
     * @param title            标题
     * @param p                第一状态下文字
     * @param c                第二状态下文字
     * @param a                第三状态下文字
     * @param cyclic           是否循环滚动
     * @param index            选中行索引
     * @return {@link OptionsPickerView}
     */
    public static OptionsPickerView showOptionPickerWithIndex(Context context, com.bigkoo.pickerview.listener.OnOptionsSelectListener optionsListener, com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener listener, String title, String p, String c, String a, boolean cyclic, int index) {
        if (context == null) return null;
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, optionsListener);
        builder.setOptionsSelectChangeListener(listener);
        // Styling runs before the index is applied because configureOptionPicker resets the
        // selection to 0,0,0; reversed, that reset would overwrite the index.
        configureOptionPicker(context, builder, title, p, c, a, cyclic);
        // Only a positive index is applied. For example, index 2 starts on the third row, while 0
        // or a negative value stays on the first row.
        if (index > 0) {
            builder.setSelectOptions(index);
        }
        OptionsPickerView optionPicker = builder.build();
        optionPicker.show();
        return optionPicker;
    }

    private static OptionsPickerBuilder configureOptionPicker(Context context, OptionsPickerBuilder builder, String title, String p, String c, String a, boolean cyclic) {
        if (builder != null) {
            // Every column uses the same cyclic flag, and tapping outside the dialog cancels it.
            builder.setLineSpacingMultiplier(2.3f)
                    .setCancelText(context.getResources().getString(R.string.cancel))
                    .setSubmitText(context.getResources().getString(R.string.commit))
                    .setTitleText(title)
                    .setContentTextSize(14)
                    .setTitleSize(12)
                    .setTitleColor(context.getResources().getColor(R.color.color_666))
                    .setSubmitColor(context.getResources().getColor(useBlueTheme ? R.color.color_blue : R.color.color_red))
                    .setCancelColor(context.getResources().getColor(R.color.color_1A))
                    .setLabels(p, c, a)
                    .isDialog(true)
                    .isCenterLabel(true)
                    .setCyclic(cyclic, cyclic, cyclic)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true);
        }
        return builder;
    }

    /**
     * 显示自定义数据选择器
     *
     * @param context          {@link android.content.Context}
     * @param optionsListener  选中监听器
     * @param listener         选项变化监听器
     * @param title            标题
     * @param p                第一状态下文字
     * @param c                第二状态下文字
     * @param a                第三状态下文字
     * @param sub              第四状态下文字
     * @param cyclic           是否循环滚动
     * @param index            游标
     * @return {@link CustomPicker}
     */
    public static CustomPicker showCustomPicker(Context context, cn.cyrero.payboapp.widget.picker.OnOptionsSelectListener optionsListener, OnOptionsSelectChangeListener listener, String title, String p, String c, String a, String sub, boolean cyclic, int index) {
        // Same flow as showOptionPickerWithIndex, but with the app's own CustomPicker classes and
        // a fourth column.
        if (context == null) return null;
        CustomPickerBuilder customBuilder = new CustomPickerBuilder(context, optionsListener);
        customBuilder.setOptionsSelectChangeListener(listener);
        configureCustomPicker(context, customBuilder, title, p, c, a, sub, cyclic);
        if (index > 0) {
            customBuilder.setSelectOptions(index);
        }
        CustomPicker optionPicker = customBuilder.build();
        optionPicker.show();
        return optionPicker;
    }

    private static CustomPickerBuilder configureCustomPicker(Context context, CustomPickerBuilder customBuilder, String title, String p, String c, String a, String sub, boolean cyclic) {
        if (customBuilder != null) {
            // The submit colour is always blue here, unlike the other pickers, which follow
            // useBlueTheme.
            customBuilder.setLineSpacingMultiplier(2.3f)
                    .setCancelText(context.getResources().getString(R.string.cancel))
                    .setSubmitText(context.getResources().getString(R.string.commit))
                    .setTitleText(title)
                    .setContentTextSize(14)
                    .setTitleSize(12)
                    .setTitleColor(context.getResources().getColor(R.color.color_666))
                    .setSubmitColor(context.getResources().getColor(R.color.color_blue))
                    .setCancelColor(context.getResources().getColor(R.color.color_1A))
                    .setLabels(p, c, a, sub)
                    .isDialog(true)
                    .isCenterLabel(true)
                    .setCyclic(cyclic, cyclic, cyclic, cyclic)
                    .setSelectOptions(0, 0, 0, 0)
                    .setOutSideCancelable(true);
        }
        return customBuilder;
    }

    /**
     * 显示选择框（多选）
     * @param context   {@link android.content.Context}
     * @param title     标题
     * @param sourceList   原始数据
     * @param count 最少选择的条目数
     * @param callback   结果监听器
     */
    public static void showSelectionBox(Context context, String title, List<StringKeyValueBean> sourceList, int count, StringListCallback callback) {
        // A null context or list shows nothing. Clicks toggle isSelect on items, the list rebuilt
        // from sourceList through a JSON round trip, and not on the entries passed in.
        if (context == null || sourceList == null) return;
        final List<StringKeyValueBean> items = JsonUtils.fromJsonToList(JsonUtils.toJson(sourceList), StringKeyValueBean.class);
        // data collects the selected entries and is rebuilt on each commit click.
        final List<StringKeyValueBean> data = new ArrayList<>();
        View view = View.inflate(context, R.layout.lay_selection_box, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        if (title != null) {
            titleView.setText(title);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(context, 0.5f), context.getResources().getColor(R.color.color_divider)));
        BaseQuickAdapter adapter = new ListItemAdapter(R.layout.adapter_live_room_facilities_item);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The position indexes items directly because the adapter below is given that same
                // list.
                items.get(position).isSelect = !items.get(position).isSelect;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setList((Collection<StringKeyValueBean>) items);
        // dialog is final so the commit listener can dismiss it only after the minimum count check
        // passes.
        final Dialog dialog = DialogUtils.showDialog(context, view, Gravity.BOTTOM, true);
        TextView commitView = view.findViewById(R.id.tv_ok);
        // The commit button is shown as selected when the stored biz type id is 2, the same id
        // loadBizStatus sends for the non-personal type.
        commitView.setSelected(AppPrefs.getBizTypeId(context) == 2);
        commitView.setOnClickListener(v -> {
            // data is cleared first so that repeated taps do not add the same selected items
            // again.
            data.clear();
            for (StringKeyValueBean item : items) {
                if (item.isSelect) {
                    data.add(item);
                }
            }
            // For example, count 2 with one item ticked shows the str_min_select message filled
            // with 2 and leaves the dialog open. A count of 0 or less always passes.
            if (data.size() < count) {
                ToastUtil.show(context, String.format(context.getResources().getString(R.string.str_min_select), count));
            } else {
                if (callback != null) {
                    // The callback gets the full list with its flags and the selected subset, in
                    // list order.
                    callback.onListsChanged(items, data);
                }
                dialog.dismiss();
            }
        });
    }
}
