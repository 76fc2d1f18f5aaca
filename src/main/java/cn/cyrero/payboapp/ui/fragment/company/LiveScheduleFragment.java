/*
 * Shows and edits the hourly-wage sessions of the user's live rooms, one room and one calendar day
 * at a time. Becoming visible or resuming calls loadRooms, which fetches the room list, fills the
 * room drop-down through resetState, takes the calendar's selected day and then calls
 * loadSessions. Picking a day or a room changes selectedDate or roomId and calls loadSessions
 * again, whose result showSessions sorts and hands to the list. Tapping a row or an add button
 * opens showSessionDialog, whose save or delete request reloads the day on success. The sync
 * buttons confirm in a dialog and then post the selected day or the current week to the server.
 */
package cn.cyrero.payboapp.ui.fragment.company;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.ListItemAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.RoomSessionDto;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.RoomDaySessionBean;
import cn.cyrero.payboapp.bean.result.SessionQueryMyRoom;
import cn.cyrero.payboapp.ui._base.LazyBaseFragment;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DecimalUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.PickerHelper;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.widget.MainPageTitle;
import cn.cyrero.payboapp.widget.PageEmptyView;
import cn.cyrero.payboapp.widget.picker.CustomPicker;
import cn.cyrero.payboapp.widget.picker.OnOptionsSelectChangeListener;
import cn.cyrero.payboapp.widget.weekcalendar_v.CalendarData;
import cn.cyrero.payboapp.widget.weekcalendar_v.WeekCalendarV;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sss.simpleDropMenu.SimpleDropMenu;
import com.sss.simpleDropMenu.bean.TabMenuBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Every view field below is filled when initViews calls ButterKnife.bind and cleared again in
 * onDestroyView, so the views are only usable between those two calls.
 */
public class LiveScheduleFragment extends LazyBaseFragment implements View.OnClickListener {

    @BindView(R.id.lay_title)
    MainPageTitle layTitle;

    @BindView(R.id.week_calendarV)
    WeekCalendarV weekCalendarV;
    @BindView(R.id.lay_empty)
    PageEmptyView layEmpty;
    @BindView(R.id.lay_dropDownMenu)
    SimpleDropMenu layDropDownMenu;
    @BindView(R.id.tv_add_empty)
    TextView tvAddEmpty;
    @BindView(R.id.tv_sync_to_next_day)
    TextView tvSyncToNextDay;
    @BindView(R.id.lay_right)
    RelativeLayout layRight;
    @BindView(R.id.tv_sync_to_next_week)
    TextView tvSyncToNextWeek;
    @BindView(R.id.recy_day_session)
    RecyclerView recyDaySession;
    /**
     * Returned by ButterKnife.bind in initViews; onDestroyView calls unbind on it, so initViews
     * must have run first.
     */
    Unbinder unbinder;

    /**
     * Room list from the last successful query; once it holds at least one room, loadRooms sends
     * no further request, so later resumes reuse it.
     */
    private List<SessionQueryMyRoom.DataBean> rooms;
    /**
     * Id of the room whose sessions are shown, kept as the menu item's code text and parsed with
     * Long.parseLong whenever it is posted; resetState sets it before loadSessions first reads it.
     */
    private String roomId;
    /**
     * Sessions of the selected day as returned by the server; showSessions sorts this same list by
     * start time, so a row position maps straight to the session shown in that row.
     */
    List<RoomDaySessionBean.DataBean> sessions;
    /**
     * Sent as roomSessionDate; taken from the calendar after the rooms load and replaced on each
     * calendar tap.
     */
    private String selectedDate;
    ListItemAdapter sessionAdapter;
    /**
     * Row models handed to sessionAdapter; cleared and refilled by each showSessions call that has
     * sessions.
     */
    List<StringKeyValueBean> sessionItems = new ArrayList<>();

    /**
     * Picker positions shared by showSessionDialog, the picker's change listener and the save
     * click: the hour fields index 0 to 23 into the hours list, the minute fields 0 to 11 into
     * five-minute steps. When a session's time matches no entry, the field keeps its previous
     * value.
     */
    int startHour;
    int startMinute;
    int endHour;
    int endMinute;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_schedule;
    }

    @Override
    public void initData() {
        LogUtils.logLong("ddd", "LiveScheduleFragment->lazyLoad");
    }

    /**
     * Only logs through initData; the data itself starts loading from onUserVisible and onResume.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        initData();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        //用户不可见
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        //用户可见
        LogUtils.logLong("ddd", "LiveScheduleFragment->onVisible");
        // This and onResume both call loadRooms; the empty-list check inside it keeps repeated
        // calls from refetching once rooms exist.
        loadRooms();
    }


    @Override
    protected void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The status bar height is applied both as the title's top padding and as the drop-down
        // menu's top margin, so both sit below the status bar.
        int y = ScreenUtils.getStatusBarHeight(getContext());
        layTitle.setTopPadding(y);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layDropDownMenu.getLayoutParams();
        params.topMargin = y;
        // Each calendar tap replaces selectedDate and reloads sessions for the current roomId.
        weekCalendarV.setOnDateClickListener(date -> {
            selectedDate = date;
            loadSessions();
        });
        tvAddEmpty.setOnClickListener(this);
        tvSyncToNextDay.setOnClickListener(this);
        tvSyncToNextWeek.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyDaySession.setLayoutManager(linearLayoutManager);
        sessionAdapter = new ListItemAdapter(R.layout.adapter_live_schedule_session_item);
        // The footer carries its own add button, wired in createFooterView, and stays below the
        // session rows.
        sessionAdapter.addFooterView(createFooterView(recyDaySession));
        recyDaySession.setAdapter(sessionAdapter);
        sessionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int position) {
                // position indexes the sorted sessions list, which is in the same order as
                // sessionItems, so the dialog edits the session of the tapped row.
                showSessionDialog(sessions.get(position));
            }
        });
    }

    private View createFooterView(RecyclerView recyclerView) {
        // Inflated against the RecyclerView's parent only for layout parameters, without
        // attaching; its add area is routed to onClick.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.footer_live_schedule_day_session, (ViewGroup) recyclerView.getParent(), false);
        view.findViewById(R.id.lay_footer_add).setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Both add buttons open an empty session dialog; the two sync buttons differ only in the
        // flag passed to showSyncDialog.
        switch (v.getId()) {
            case R.id.lay_footer_add:
            case R.id.tv_add_empty:
                showSessionDialog(null);
                break;
            case R.id.tv_sync_to_next_day:
                showSyncDialog(true);
                break;
            case R.id.tv_sync_to_next_week:
                showSyncDialog(false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logLong("ddd", "LiveScheduleFragment->onResume    ");
        loadRooms();
    }

    /**
     * Rebuilds the single room tab and its menu from rooms. The room whose id equals the current
     * roomId is marked selected; when roomId is null or no room matches, the first room is marked
     * and its id and name become the selection. With no rooms the menu is given empty lists.
     */
    void resetState() {
        List<View> views = new ArrayList<>();
        List<TabMenuBean> tabMenuBeanList = new ArrayList<>();
        if (rooms != null && rooms.size() > 0) {
            List<StringKeyValueBean> items = new ArrayList<>();
            String s = "";
            boolean b = false;
            for (SessionQueryMyRoom.DataBean dataBean : rooms) {
                StringKeyValueBean bean = new StringKeyValueBean(dataBean.roomName, null, null, dataBean.roomId);
                items.add(bean);
                //如果之前已经选择好了
                if (roomId != null && roomId.equals(dataBean.roomId)) {
                    bean.isSelect = true;
                    roomId = items.get(0).code;
                    s = rooms.get(0).roomName;
                    b = true;
                }
            }
            if (roomId == null || !b) {
                items.get(0).isSelect = true;
                roomId = items.get(0).code;
                s = rooms.get(0).roomName;
            }

            views.add(createRoomMenuView(items));
            tabMenuBeanList.add(new TabMenuBean(s, true));
        }

        layDropDownMenu.setDropDownMenu(tabMenuBeanList, views, null);


        // Child 0 of a tab is used as the title TextView and child 1 as the arrow ImageView; the 5
        // dp vertical padding goes on the title.
        LinearLayout tab = ActivityUtils.getTabView(layDropDownMenu, 0);
        int padding = DensityUtils.dpToPx(getContext(), 5.0F);
        if (tab != null) {
            ((TextView) tab.getChildAt(0)).setPadding(0, padding, 0, padding);
        }
        // Only the arrow is handled: it points up while the menu is expanded and down when it
        // closes, and tab clicks need no action.
        layDropDownMenu.setOnDropDownMenuCallBack(new SimpleDropMenu.OnDropDownMenuCallBack() {
            @Override
            public void onDropDownMenuShow(int i, boolean expand) {
                LinearLayout tab = ActivityUtils.getTabView(layDropDownMenu, i);
                if (tab != null) {
                    ImageView ivMenu = (ImageView) tab.getChildAt(1);
                    ivMenu.setImageResource(expand ? R.mipmap.ic_up_black : R.mipmap.ic_down_black);
                }
            }

            @Override
            public void onTabMenuClick(int i, String s) {

            }
        });
    }

    /**
     * Sends the room query only while rooms is null or empty. With rooms it shows the schedule
     * views, lets resetState choose roomId, reads the calendar's selected day and only then calls
     * loadSessions, which uses both values. An empty list shows the empty page and hides the menu;
     * another result code goes to handleResult and a request error becomes a toast.
     */
    void loadRooms() {
        if (rooms == null || rooms.size() == 0) {
            HttpClient.get(MyApplication.getInstance(), ApiUrls.queryMyRoomSession(), null, SessionQueryMyRoom.class, new ResultCallback<SessionQueryMyRoom>() {
                @Override
                public void onSuccess(SessionQueryMyRoom result) {
                    if (result.isCodeSuccess()) {
                        rooms = result.data;
                        if (rooms != null && rooms.size() > 0) {
                            layEmpty.setVisibility(View.GONE);
                            layDropDownMenu.setVisibility(View.VISIBLE);
                            weekCalendarV.setVisibility(View.VISIBLE);
                            layRight.setVisibility(View.VISIBLE);
                            tvSyncToNextWeek.setVisibility(View.VISIBLE);
                            resetState();
                            selectedDate = weekCalendarV.getTheDayOfSelected();
                            loadSessions();
                        } else {
                            layEmpty.setVisibility(View.VISIBLE);
                            layDropDownMenu.setVisibility(View.GONE);
                        }
                    } else {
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
    }

    void loadSessions() {

        // Sends roomId and selectedDate as query parameters; a success code stores the list and
        // redraws it through showSessions, other codes go to handleResult.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("roomSessionDate", selectedDate);
        HttpClient.get(getContext(), ApiUrls.queryRoomDaySession(), map, RoomDaySessionBean.class, new ResultCallback<RoomDaySessionBean>() {
            @Override
            public void onSuccess(RoomDaySessionBean result) {
                if (result.isCodeSuccess()) {
                    sessions = result.data;
                    showSessions();
                } else {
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

    void showSessions() {
        // With at least one session the list and the next-day sync button are shown; otherwise
        // only the add button for an empty day is shown.
        if (sessions != null && sessions.size() > 0) {
            tvAddEmpty.setVisibility(View.GONE);
            recyDaySession.setVisibility(View.VISIBLE);
            tvSyncToNextDay.setVisibility(View.VISIBLE);
            sessionItems.clear();
            // Null times become empty strings so the sort and comparisons below never meet null;
            // an empty start sorts before any time.
            for (RoomDaySessionBean.DataBean dataBean : sessions) {
                if (dataBean.sessionStartDate == null) {
                    dataBean.sessionStartDate = "";
                }
                if (dataBean.sessionEndDate == null) {
                    dataBean.sessionEndDate = "";
                }

            }
            if (sessions.size() > 1) {
                // Times are compared as text, which orders two-digit HH:mm values correctly:
                // "08:30" comes before "21:00".
                Collections.sort(sessions, new Comparator<RoomDaySessionBean.DataBean>() {
                    @Override
                    public int compare(RoomDaySessionBean.DataBean d1, RoomDaySessionBean.DataBean d2) {
                        return d1.sessionStartDate.compareTo(d2.sessionStartDate);
                    }
                });
            }
            for (RoomDaySessionBean.DataBean dataBean : sessions) {
                // Each row gets the wage without trailing zeros, the text "start - end" and a
                // marker: "09:00" to "17:00" has start before end and gets an empty marker, while
                // "22:00" to "02:00" compares later and gets the next-day string. The session id
                // is kept as the row code.
                StringKeyValueBean bean = new StringKeyValueBean(DecimalUtils.trimTrailingZeros(dataBean.salaryInHour), dataBean.sessionStartDate + " - " + dataBean.sessionEndDate, dataBean.sessionStartDate.compareTo(dataBean.sessionEndDate) < 0 ? "" : getString(R.string.the_next_day), dataBean.id);
                sessionItems.add(bean);
            }
            sessionAdapter.setList(sessionItems);
        } else {
            tvAddEmpty.setVisibility(View.VISIBLE);
            recyDaySession.setVisibility(View.GONE);
            tvSyncToNextDay.setVisibility(View.GONE);
        }
    }

    void syncSchedule(boolean isSyncToNextDay) {


        // Posts the selected day and the room id as a number in a JSON body, to the next-day
        // endpoint when the flag is true and the next-week endpoint otherwise; success only shows
        // a toast and reloads nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("roomSessionDate", selectedDate);
        map.put("roomId", Long.parseLong(roomId));
        HttpClient.postJson(getContext(), isSyncToNextDay ? ApiUrls.synRoomSessionToNextDay() : ApiUrls.synRoomSessionToNextWeek(), GsonUtils.toJson(map), BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    showToast(R.string.sync_success);
                } else {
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

    /**
     * @param isSyncToNextDay true同步选中日到下一天，否则同步本周到下一周
     */
    void showSyncDialog(final boolean isSyncToNextDay) {

        // For a day the text is the selected date followed by that date plus one day; for a week
        // it is the current Monday-to-Sunday range followed by the same range shifted seven days,
        // so the 3rd to the 9th pairs with the 10th to the 16th.
        StringBuilder content = new StringBuilder();
        String contentStr = getString(R.string.str_sync_hint);
        if (isSyncToNextDay) {
            CalendarData selectedCalendarData = weekCalendarV.getDayOfSelected();
            content.append(selectedCalendarData.formatAfterDays("MM月dd日", 0)).
                    append(contentStr).append(selectedCalendarData.formatAfterDays("MM月dd日", 1));
        } else {
            CalendarData mondayOfCurrentWeek = weekCalendarV.getFirstDayOfCurrentWeek();
            CalendarData sundayOfCurrentWeek = weekCalendarV.getEndDayOfCurrentWeek();
            content.append(mondayOfCurrentWeek.formatAfterDays("MM月dd日", 0)).append("-").append(sundayOfCurrentWeek.formatAfterDays("MM月dd日", 0)).
                    append(contentStr).append(mondayOfCurrentWeek.formatAfterDays("MM月dd日", 7)).append("-").append(sundayOfCurrentWeek.formatAfterDays("MM月dd日", 7));
        }
        // The cancel handler is empty; the confirm handler calls syncSchedule with the same flag.
        DialogUtils.showButtonsDialog(getContext(), null, content.toString(), getString(R.string.cancel), getString(R.string.str_sync), view -> {

        }, view -> {
            syncSchedule(isSyncToNextDay);
        });
    }

    /**
     * Builds the room menu on a RecyclerView from ActivityUtils, whose adapter is cast to
     * ListItemAdapter. A tap marks only the tapped item as selected, closes the menu, writes the
     * room name into tab 0, makes that item's code the new roomId and reloads the sessions.
     */
    View createRoomMenuView(List<StringKeyValueBean> items) {
        RecyclerView recyclerView = ActivityUtils.createRecyclerViewMenu(getContext(), items);
        ListItemAdapter menuAdapter = (ListItemAdapter) recyclerView.getAdapter();
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int position) {
                for (int i = 0, size = items.size(); i < size; i++) {
                    items.get(i).isSelect = position == i;
                }
                menuAdapter.notifyDataSetChanged();
                layDropDownMenu.closeMenu();
                LinearLayout tab2 = ActivityUtils.getTabView(layDropDownMenu, 0);
                if (tab2 != null) {
                    ((TextView) tab2.getChildAt(0)).setText(items.get(position).key);
                }
                roomId = items.get(position).code;
                loadSessions();
            }
        });
        return recyclerView;
    }

    /**
     * @param dataBean 为null时表示创建新的场次，否则就是编辑已有的场次
     */
    void showSessionDialog(RoomDaySessionBean.DataBean dataBean) {


        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        // Hours are two-digit strings "00" to "23"; when editing, an hour that the session's time
        // text starts with sets startHour or endHour, so "07:30" gives 7.
        for (int i = 0; i < 24; i++) {
            String hour = (i >= 10 ? "" : "0") + i;
            hours.add(hour);
            if (dataBean != null) {
                if (dataBean.sessionStartDate != null && dataBean.sessionStartDate.startsWith(hour)) {
                    startHour = i;
                }
                if (dataBean.sessionEndDate != null && dataBean.sessionEndDate.startsWith(hour)) {
                    endHour = i;
                }
            }

        }
        // Minutes step by five: index i holds i*5, padded with a zero below 10, so index 1 is "05"
        // and index 6 is "30"; a time ending with that value sets the minute index, so "07:30"
        // gives 6.
        for (int i = 0; i < 12; i++) {
            String m = (i >= 2 ? "" : "0") + (i * 5);
            minutes.add(m);
            if (dataBean != null) {
                if (dataBean.sessionStartDate != null && dataBean.sessionStartDate.endsWith(m)) {
                    startMinute = i;
                }
                if (dataBean.sessionEndDate != null && dataBean.sessionEndDate.endsWith(m)) {
                    endMinute = i;
                }
            }

        }
        // The picker's own submit bar is hidden below and tv_save reads the four positions, so the
        // positions are taken from the change listener (the select listener is null).
        CustomPicker customPicker = PickerHelper.showCustomPicker(getContext(), null,
                new OnOptionsSelectChangeListener() {

                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3, int options4) {
                        //返回的分别是四个级别的选中位置
                        startHour = options1;
                        startMinute = options2;
                        endHour = options3;
                        endMinute = options4;
                        String tx = "options1 = " + options1 +
                                "    options2 =" + options2 +
                                "    options3 =" + options3 +
                                "    options4 =" + options4
                                ;
                        LogUtils.logDebug(tx);
                    }
                }, "", ":", null, ":", null, false, 5);

        // Four columns: start hour, start minute, end hour and end minute, preset to the current
        // positions so an edit opens on the stored times.
        customPicker.setPicker(hours, minutes, hours, minutes);
        customPicker.setSelectOptions(startHour, startMinute, endHour, endMinute);
        ViewGroup group = customPicker.getDialogContainerLayout();
        group.setBackgroundResource(R.drawable.bg_white_radius13_top_shape);
        // The picker's title bar and cancel button are hidden; the custom header is inserted first
        // and the custom footer appended in the title bar's parent layout.
        group.findViewById(R.id.rv_topbar).setVisibility(View.GONE);
        group.findViewById(R.id.btnCancel).setVisibility(View.GONE);
        Button btnSubmit = group.findViewById(R.id.btnSubmit);
        LinearLayout linearLayout = (LinearLayout) group.findViewById(R.id.rv_topbar).getParent();
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_live_schedule_session_dialog, null, false);
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_live_schedule_session_dialog, null, false);
        linearLayout.addView(header, 0);
        // The close icon only dismisses the picker; nothing is saved.
        header.findViewById(R.id.imv_close).setOnClickListener(v -> {
            customPicker.dismiss();
        });
        linearLayout.addView(footer);
        EditText etInput = footer.findViewById(R.id.et_input);
        ActivityUtils.applyInputLimit(etInput, AppConstants.WAGE_INPUT_LIMIT);
        // When editing, the wage field is prefilled with the stored wage, the cursor moves to its
        // end and the delete button is shown; a new session has no delete button.
        if (dataBean != null) {
            String salary = DecimalUtils.trimTrailingZeros(dataBean.salaryInHour);
            etInput.setText(salary);
            if (salary != null) {
                etInput.setSelection(salary.length());
            }
            footer.findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            footer.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        }
        footer.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            deleteSession(dataBean, customPicker);

        });
        // Save checks in order that a wage is present, that start and end differ, and that the
        // wage parses as an int. Equal times are refused, but an end earlier than the start is
        // accepted and later shown as the next day.
        footer.findViewById(R.id.tv_save).setOnClickListener(v -> {
            String text = getText2(etInput);
            if (TextUtils.isEmpty(text)) {
                showToast(getString(R.string.str_please_input) + getText(R.string.str_hourly_wage));
                return;
            }
            if (startHour == endHour && startMinute == endMinute) {
                showToast(R.string.str_ls_hour0);
                return;
            }
            // A wage that is not a whole number keeps the dialog open with the same prompt.
            int wage;
            try {
                wage = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                showToast(getString(R.string.str_please_input) + getText(R.string.str_hourly_wage));
                return;
            }
            // Times are rebuilt from the column lists, so positions 9 and 6 give "09:30"; the
            // session is saved for selectedDate only.
            RoomSessionDto roomSessionDto = new RoomSessionDto(Long.parseLong(roomId), wage, hours.get(startHour) + ":" + minutes.get(startMinute), hours.get(endHour) + ":" + minutes.get(endMinute));

            roomSessionDto.roomDates = new ArrayList<>();
            roomSessionDto.roomDates.add(selectedDate);
            saveSession(roomSessionDto, customPicker);
        });
    }

    /**
     * Posts the session as JSON; on a success code the dialog closes, a toast appears and the day
     * reloads, otherwise the dialog stays open and the result goes to handleResult.
     */
    void saveSession(RoomSessionDto roomSessionDto, CustomPicker customPicker) {

        HttpClient.postJson(getContext(), ApiUrls.saveRoomSessionInfo(), GsonUtils.toJson(roomSessionDto), BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    customPicker.dismiss();
                    showToast(R.string.save_success);
                    loadSessions();
                } else {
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

    /**
     * Reached only from the delete button, which is shown only for an existing session, so
     * dataBean is the session being edited. Posts its id with the room id; on success it shows a
     * toast, closes the dialog and reloads the day.
     */
    void deleteSession(RoomDaySessionBean.DataBean dataBean, CustomPicker customPicker) {


        Map<String, Object> map = new HashMap<>();
        map.put("id", dataBean.id);
        map.put("roomId", Long.parseLong(roomId));
        HttpClient.postJson(getContext(), ApiUrls.deleteRoomSession(), GsonUtils.toJson(map), BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    showToast(R.string.delete_success);
                    customPicker.dismiss();
                    loadSessions();
                } else {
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


}
