/*
 * A vertical week strip that shows one week of a month at a time as a single-column GridView
 * inside a ViewFlipper, with previous/next buttons and vertical swipes to move between weeks.
 * anchorDay decides which month WeekCalendarUtils loads into days and weekMap, currentWeekIndex
 * picks the shown week within weekMap, and selectedDay is the highlighted day. Each move builds a
 * fresh grid and adapter, adds it at flipper index 1, flips to it and removes index 0, so one grid
 * remains between transitions. Selecting a day reports it as a year-MM-dd string, and each month
 * load reports its year and month.
 */
package cn.cyrero.payboapp.widget.weekcalendar_v;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WeekCalendarV extends LinearLayout {
    /**
     * Holds the shown grid at index 0; a new grid is briefly added at index 1 during each flip.
     */
    ViewFlipper dayFlipper;

    private Context context;
    private List<CalendarData> days;
    private GridView gridView = null;
    private CalendarData today;
    private CalendarData selectedDay;
    /**
     * The day whose month weekMap was built from. selectDay also moves it, so month changes start
     * from the last selected day.
     */
    private CalendarData anchorDay;
    /**
     * Maps a week index to that week's days, as grouped by WeekCalendarUtils.groupByWeek for the
     * loaded month.
     */
    private Map<Integer, List<CalendarData>> weekMap;
    /**
     * Key into weekMap for the week on screen.
     */
    private int currentWeekIndex;
    private OnCurrentMonthChangeListener monthListener;
    private OnDateSelectListener dateListener;
    /**
     * Read from attribute index 4. It only hides the buttons; swipes still move between weeks.
     */
    private boolean arrowsVisible = true;
    //手指滑动的坐标
    private float x = -1;
    /**
     * Holds the raw Y of the last ACTION_DOWN despite its name; onInterceptTouchEvent measures
     * vertical travel from it.
     */
    private int selectedTextColor;
    private float todayTextSize;
    private int todayTextColor;
    private float dayTextSize;
    private int dayTextColor;
    private float weekTextSize;
    private int weekTextColor;
    private float itemSpacing;
    /**
     * May be null when the attribute is unset; the adapter then gives the selected item a null
     * background.
     */
    private Drawable selectedBackground;
    /**********以下view******************/
    TextView prevButton;
    TextView nextButton;

    /**
     * Without attributes, every styled value falls back to the defaults in init.
     */
    public WeekCalendarV(Context context) {
        super(context);
        this.init(context, null);
    }

    /**
     * 获取今天的日期
     */
    private void getToday() {
        // Splits the unpadded yyyy-M-d form of the current date, in the default time zone, into
        // numbers.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        String mDateTime = sdf.format(date);
        int year = Integer.parseInt(mDateTime.split("-")[0]);
        int month = Integer.parseInt(mDateTime.split("-")[1]);
        int day = Integer.parseInt(mDateTime.split("-")[2]);
        today = new CalendarData(year, month, day);

    }

    public CalendarData getDayOfSelected() {
        return this.selectedDay;
    }

    /**
     * 获得当前周的最后一天
     */
    public CalendarData getEndDayOfCurrentWeek() {
        // Returns null when nothing is loaded or the current week has no days.
        if (this.weekMap == null)
            return null;
        List<CalendarData> weekCalendarDay = this.weekMap.get(this.currentWeekIndex);
        if (weekCalendarDay != null && weekCalendarDay.size() > 0)
            return weekCalendarDay.get(weekCalendarDay.size() - 1);
        return null;
    }
    /**
     * 获得当前周的第一天
     */
    public CalendarData getFirstDayOfCurrentWeek() {
        if (this.weekMap != null) {
            List<CalendarData> weekCalendarDay = this.weekMap.get(this.currentWeekIndex);
            return weekCalendarDay.get(0);
        }
        return null;
    }


    /**
     * 获得选中的日期  yyyy-MM-dd
     */
    public String getTheDayOfSelected() {
        // Pads month and day to two digits, so month 3 and day 7 give year-03-07. Returns an empty
        // string when no day is selected.
        if (selectedDay != null) {
            String year = String.valueOf(selectedDay.year);
            String month = String.valueOf(selectedDay.month);
            String day = String.valueOf(selectedDay.day);
            return String.format("%s-%s-%s", year, 2 > month.length() ? "0" + month : month + "", 2 > day.length() ? "0" + day : day + "");
        }
        return "";
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Measures vertical travel from the ACTION_DOWN point: more than 25 px upward shows the
        // next week, more than 25 px downward the previous one. Returning true takes the rest of
        // the gesture from the children, so this method sees no more of it and one gesture moves
        // at most one week.
        int action = ev.getAction();
        float dy;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //获取到手指处的纵坐标
                x = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //在移动的时候达到滑动的距离
                dy = x - ev.getRawY();
                Log.e("ddd", "dy = " + dy);
                if (dy > 25) {
                    showNextWeek(true);
                    return true;
                } else if (dy < -25) {
                    showPrevWeek(true);
                    return true;
                }

                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnCurrentMonthDateListener(OnCurrentMonthChangeListener monthListener) {
        this.monthListener = monthListener;
    }

    public void setOnDateClickListener(OnDateSelectListener dateListener) {
        this.dateListener = dateListener;
    }

    public WeekCalendarV(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates first so the buttons and flipper exist, then reads the styled attributes,
        // because createGridView and setupGrid use the spacing and arrow setting. Only then does
        // it load today's month and build the first grid. Attribute indices are positions in
        // R.styleable.WeekCalendarV. Text sizes are read as plain integers that setTextSize later
        // treats as sp.
        this.context = context;

        LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_calender_v, this, true);
        prevButton = (TextView) this.findViewById(R.id.tv_last);
        nextButton = (TextView) this.findViewById(R.id.tv_next);
        dayFlipper = (ViewFlipper) this.findViewById(R.id.rv_day);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WeekCalendarV);
        todayTextSize = a.getInteger(1, 16);
        selectedTextColor = a.getColor(0, -1);
        dayTextSize = a.getInteger(3, 16);
        dayTextColor = a.getColor(2, -7829368);
        todayTextColor = a.getColor(6, -7829368);
        weekTextSize = a.getInteger(9, 16);
        weekTextColor = a.getColor(8, -7829368);
        itemSpacing = a.getDimension(7, 10);
        selectedBackground = a.getDrawable(5);
        arrowsVisible = a.getBoolean(4, true);

        setupCalendar();
        setupGrid();
        a.recycle();

    }

    private void loadWeeks(CalendarData anchorDay) {
        // Replaces days and weekMap with the month around anchorDay and reports that year and
        // month. No listener is set yet during init, so the first load is not reported.
        this.days = WeekCalendarUtils.getDaysOfMonth(anchorDay);
        this.weekMap = WeekCalendarUtils.groupByWeek(this.days);
        if (this.monthListener != null) {
            this.monthListener.onMonthChanged(String.valueOf(anchorDay.year), String.valueOf(anchorDay.month));
        }

    }

    private GridView createGridView() {
        // One column stacks the week's days vertically. The transparent selector hides the press
        // highlight, and the row spacing comes from the itemSpacing attribute.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GridView gridView = new GridView(this.context);
        gridView.setNumColumns(1);
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(new ColorDrawable(0));
        gridView.setVerticalSpacing((int) itemSpacing);
        gridView.setLayoutParams(params);
        return gridView;
    }

    private void setupCalendar() {
        // today becomes both the selected day and the anchor, so isAtToday holds right after setup
        // and the shown week is the one that contains today.
        days = new ArrayList<>();
        this.getToday();
        selectedDay = anchorDay = today;
        loadWeeks(today);
        currentWeekIndex = WeekCalendarUtils.indexOfWeek(weekMap, selectedDay);
    }

    private void setupGrid() {

        if (arrowsVisible) {
            prevButton.setVisibility(VISIBLE);
            nextButton.setVisibility(VISIBLE);
        } else {
            prevButton.setVisibility(GONE);
            nextButton.setVisibility(GONE);
        }

        prevButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showPrevWeek(true);
            }
        });

        nextButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showNextWeek(true);
            }
        });
        //创建gridView的对象，且对该对象进行基础属性的配置
        gridView = createGridView();
        //往改gridView中加入适配器
        gridView.setAdapter(new WeekCalendarAdapter(this.context, weekMap.get(currentWeekIndex)));
        //加入到viewFlipper  作为其子布局,
        dayFlipper.addView(gridView, 0);
    }

    public List<CalendarData> getNextWeek(boolean evenIfNotCurrentMonth) {
        // Loads the next month when the last week is shown or when evenIfNotCurrentMonth is false;
        // otherwise it steps one week on. A next-month anchor is loaded as is; otherwise nextMonth
        // gives the month after anchorDay. The new index is 0, except that week 0 is skipped when
        // evenIfNotCurrentMonth is true and getFirstDayWeekday is not 1. Example: with 5 weeks and
        // true, index 2 becomes 3, while index 4 loads the next month.
        int lastWeekIndex = weekMap.size() - 1;
        if (currentWeekIndex == lastWeekIndex || !evenIfNotCurrentMonth) {
            anchorDay = anchorDay.nextMonthDay
                    ? anchorDay
                    : WeekCalendarUtils.nextMonth(anchorDay);
            loadWeeks(anchorDay);
            currentWeekIndex = WeekCalendarUtils.getFirstDayWeekday(anchorDay) == 1 || !evenIfNotCurrentMonth ? 0 : 1;
        } else {
            currentWeekIndex = currentWeekIndex + 1;
        }
        return weekMap.get(currentWeekIndex);
    }

    public void showNextWeek(boolean evenIfNotCurrentMonth) {
        // The new week's first day becomes the selection, which notifies the date listener and
        // makes that day the anchor for the next month change. The new grid slides in from the
        // bottom while the old one leaves at the top, and then the old grid at index 0 is removed.
        GridView newGridView = createGridView();
        List<CalendarData> newWeek = getNextWeek(evenIfNotCurrentMonth);
        this.selectDay(newWeek.get(0));
        newGridView.setAdapter(new WeekCalendarAdapter(this.context, newWeek));
        dayFlipper.addView(newGridView, 1);
        dayFlipper.setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_bottom_in));
        dayFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_top_out));
        dayFlipper.showNext();
        dayFlipper.removeViewAt(0);
    }

    public void showPrevWeek(boolean evenIfNotCurrentMonth) {
        // Mirrors showNextWeek, using getPrevWeek and the opposite slide directions.
        GridView newGrid = createGridView();
        List<CalendarData> newWeek = getPrevWeek(evenIfNotCurrentMonth);
        this.selectDay(newWeek.get(0));
        newGrid.setAdapter(new WeekCalendarAdapter(this.context, newWeek));
        dayFlipper.addView(newGrid, 1);
        dayFlipper.setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_top_in));
        dayFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_bottom_out));
        dayFlipper.showNext();
        dayFlipper.removeViewAt(0);
    }

    /**
     * 如果不是今天返回flase 全部回到今天
     */
    public boolean backToToday() {
        if (this.isAtToday() && this.currentWeekIndex == WeekCalendarUtils.indexOfWeek(this.weekMap, this.today)) {
            //如果当前显示的已经是today 并且 当前周跟 today同周
            return true;
        } else {
            // 1 slides forward as showNextWeek does, 2 slides backward, and 0 swaps the grid
            // without animation. Example: a later week of today's month gives 2 and an earlier
            // month gives 1. Another selected day in today's week gives 0, since the week index
            // does not change.
            int animation = 0;
            //如果 anchorDay的年月不大于 today的年月
            if (this.anchorDay.year < this.today.year || (this.anchorDay.year == this.today.year && this.anchorDay.month <= this.today.month)) {
                int currentWeek;
                //如果  ancherDay大于或等于   today
                if (this.anchorDay.year >= this.today.year && this.anchorDay.month >= this.today.month) {
                    // Same month as today: today's month is reloaded, since the shown weeks may
                    // belong to a neighbouring month, and the week index picks the animation.
                    this.loadWeeks(this.today);
                    currentWeek = WeekCalendarUtils.indexOfWeek(this.weekMap, this.today);
                    //如果 currentWeekIndex < today
                    if (this.currentWeekIndex < currentWeek) {
                        animation = 1;
                    } else if (this.currentWeekIndex > currentWeek) {
                        animation = 2;
                    }

                    this.currentWeekIndex = currentWeek;
                } else {
                    // The shown month is before today's month, so today lies ahead and the grid
                    // slides forward.
                    this.loadWeeks(this.today);
                    this.currentWeekIndex = WeekCalendarUtils.indexOfWeek(this.weekMap, this.today);
                    animation = 1;
                }
            } else {
                // The shown month is after today's month, so the grid slides backward.
                this.loadWeeks(this.today);
                this.currentWeekIndex = WeekCalendarUtils.indexOfWeek(this.weekMap, this.today);
                animation = 2;
            }

            // Resets both fields to today so isAtToday holds afterwards; unlike selectDay, this
            // does not notify the date listener.
            this.selectedDay = this.anchorDay = this.today;
            GridView newGrid = this.createGridView();
            newGrid.setAdapter(new WeekCalendarAdapter(this.context, this.weekMap.get(this.currentWeekIndex)));
            this.dayFlipper.addView(newGrid, 1);
            if (animation == 2) {
                this.dayFlipper.setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_top_in));
                this.dayFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_bottom_out));
            } else if (animation == 1) {
                this.dayFlipper.setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_bottom_in));
                this.dayFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_top_out));
            } else {
                this.dayFlipper.setInAnimation(null);
                this.dayFlipper.setOutAnimation(null);
            }

            this.dayFlipper.showNext();
            this.dayFlipper.removeViewAt(0);
            return false;
        }
    }

    public List<CalendarData> getPrevWeek(boolean evenIfNotCurrentMonth) {
        // Steps back one week unless the first week is shown or evenIfNotCurrentMonth is false. In
        // those cases it reloads from anchorDay itself when anchorDay is flagged lastMonthDay,
        // otherwise from prevMonth(anchorDay). With evenIfNotCurrentMonth true it lands on the
        // last week, or on the week before it when getLastDayWeekOffset is not 0; with false it
        // lands on week 0. Example: 5 weeks and a non-zero offset give index 3.
        if (this.currentWeekIndex != 0 && evenIfNotCurrentMonth) {
            this.currentWeekIndex = this.currentWeekIndex - 1;
        } else {
            this.anchorDay = this.anchorDay.lastMonthDay ? this.anchorDay : WeekCalendarUtils.prevMonth(this.anchorDay);
            this.loadWeeks(this.anchorDay);
            if (evenIfNotCurrentMonth) {
                this.currentWeekIndex = this.weekMap.size() - (WeekCalendarUtils.getLastDayWeekOffset(this.anchorDay) != 0 ? 2 : 1);
            } else {
                this.currentWeekIndex = 0;
            }
        }

        return this.weekMap.get(this.currentWeekIndex);
    }

    void selectDay(CalendarData day) {
        // Called by item clicks and week moves. The day also becomes the anchor, so later month
        // loads start from it, and the listener receives the formatted selectedDay.
        this.selectedDay = day;
        this.anchorDay = day;
        if (this.dateListener != null) {
            this.dateListener.onDateSelected(this.getTheDayOfSelected());
        }

    }

    public boolean isAtToday() {
        //isSameDay 比较的是 类中的内容是否相等
        return this.today.isSameDay(this.anchorDay) && this.today.isSameDay(this.selectedDay);
    }

    public interface OnDateSelectListener {
        void onDateSelected(String mDateTime);
    }

    public interface OnCurrentMonthChangeListener {
        /**
         * Receives year and month as unpadded decimal strings, with the month counted from 1.
         */
        void onMonthChanged(String year, String month);
    }


    /**
     * Each grid gets its own adapter over one week's list. Styling, today and selectedDay are read
     * from the outer view at bind time, so notifyDataSetChanged is enough to show a new selection.
     */
    public class WeekCalendarAdapter extends BaseAdapter {
        private Context context;
        private List<CalendarData> days;

        public WeekCalendarAdapter(Context context, List<CalendarData> days) {
            this.context = context;
            this.days = days;
        }

        @Override
        public int getCount() {
            return this.days.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the CalendarData.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // Inflated without a parent, so the layout_ attributes of the item's root are not
                // applied.
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_calendar_v, null, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final CalendarData calendarDay = this.days.get(position);
            viewHolder.tvCalendarWeek.setVisibility(VISIBLE);
            // Labels are picked by position, so the i-th day of the week always gets the i-th
            // label.
            viewHolder.tvCalendarWeek.setText(WeekCalendarUtils.getWeekLabels().get(position));
            viewHolder.tvCalendarWeek.setTextSize(WeekCalendarV.this.weekTextSize);
            viewHolder.tvCalendarWeek.setTextColor(WeekCalendarV.this.weekTextColor);

            viewHolder.tvCalendarDay.setText(calendarDay.toMonthDayString());
            viewHolder.tvCalendarDay.setTextSize(WeekCalendarV.this.dayTextSize);
            viewHolder.tvCalendarDay.setTextColor(WeekCalendarV.this.dayTextColor);

            // Reset on every bind because views are recycled; the selected branch below overrides
            // it.
            viewHolder.layItem.setBackgroundResource(R.drawable.bg_white_radius4_shape);

            // Today shows the today string with its own size and colour and hides its week label.
            // If today is also selected, the next branch replaces the colours but keeps that text
            // and size.
            if (calendarDay.isSameDay(WeekCalendarV.this.today)) {
                viewHolder.tvCalendarDay.setTextSize(WeekCalendarV.this.todayTextSize);
                viewHolder.tvCalendarDay.setTextColor(WeekCalendarV.this.todayTextColor);
                viewHolder.tvCalendarDay.setText(R.string.today);
                viewHolder.tvCalendarWeek.setVisibility(GONE);
            }

            if (calendarDay.isSameDay(WeekCalendarV.this.selectedDay)) {
                viewHolder.layItem.setBackgroundDrawable(WeekCalendarV.this.selectedBackground);
                viewHolder.tvCalendarDay.setTextColor(WeekCalendarV.this.selectedTextColor);
                viewHolder.tvCalendarWeek.setTextColor(WeekCalendarV.this.selectedTextColor);
            }

            // A click selects the day, which notifies the date listener, and redraws only this
            // grid.
            viewHolder.layItem.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    WeekCalendarV.this.selectDay(calendarDay);
                    WeekCalendarAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * ButterKnife.bind fills these fields through
         * WeekCalendarV$WeekCalendarAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder {
            @BindView(R.id.tv_calendar_week)
            TextView tvCalendarWeek;
            @BindView(R.id.tv_calendar_day)
            TextView tvCalendarDay;
            @BindView(R.id.lay_item)
            LinearLayout layItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
