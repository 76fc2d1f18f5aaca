/*
 * Stand-in for Android-PickerView / wheelview (com.bigkoo.pickerview, com.contrarywind): a small
 * replacement written for this project from the app's calls (utils/PickerHelper and its callers):
 * time and options pickers that show wheels in a dialog and hand the choice to the listener.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Everything a builder collects for its picker. */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;

    // options
    public String label1, label2, label3;
    public int option1, option2, option3;
    public boolean cyclic1, cyclic2, cyclic3;

    // time
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;

    // look
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;

    /** buildType: TYPE_PICKER_OPTIONS or TYPE_PICKER_TIME. */
    public PickerOptions(int buildType) {
    }
}
