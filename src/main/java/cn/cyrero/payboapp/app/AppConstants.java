package cn.cyrero.payboapp.app;

import android.graphics.Typeface;
import android.text.InputType;

import com.amap.api.maps.model.LatLng;

/**
 * App-wide constants read by the screens: input lengths, picker counts, colours and ids.
 */
public class AppConstants {

    /** WeChat open-platform app id (placeholder: the real id is not in the sources). */
    public static final String APP_ID_WE_CHAT = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_ID = APP_ID_WE_CHAT;

    /** Highlight colour for keyword spans built by ActivityUtils (the app red, color_red). */
    public static final String HIGHLIGHT_COLOR = "#FF0547";
    public static final String highlightColor = HIGHLIGHT_COLOR;

    /** Characters kept free at the end of an ellipsized intro for the "…" tail. */
    public static final int ELLIPSIZE_TAIL = 4;
    public static final int MAX_LENGTH = ELLIPSIZE_TAIL;
    public static final int MAX_LENGTH_TABLET = ELLIPSIZE_TAIL;

    // Input types (android.text.InputType)
    public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
    public static final int NAME_INPUT_TYPE = InputType.TYPE_CLASS_TEXT;
    public static final int NAME_FILTER_TYPE = InputType.TYPE_CLASS_TEXT;
    public static final int INPUT_STYLE = InputType.TYPE_CLASS_NUMBER;

    // Maximum input lengths (characters)
    public static final int NAME_MAX_LENGTH = 30;
    public static final int MAX_LENGTH_NAME = NAME_MAX_LENGTH;
    public static final int CERT_NUMBER_MAX_LENGTH = 18;
    public static final int BANK_CARD_MAX_LENGTH = 19;
    public static final int BANK_CARD_MIN_LENGTH = 16;
    public static final int PHONE_MAX_LENGTH = 11;
    public static final int MAX_FEEDBACK_LENGTH = 200;
    public static final int MAX_INTRO_LENGTH = 500;
    public static final int INTRO_MAX_LENGTH = MAX_INTRO_LENGTH;
    public static final int NICKNAME_LIMIT = 12;
    public static final int ADDRESS_MAX_LENGTH = 50;
    public static final int ID_FILTER = 30;
    public static final int AREA_FILTER = 6;
    public static final int ROOM_NAME_FILTER = 20;
    public static final int SHINING_FILTER = 200;
    public static final int WAGE_INPUT_LIMIT = 6;
    public static final int CARRYING_COUNT_LIMIT = 6;
    /** Digits allowed before the decimal point of the GMV field. */
    public static final int GMV_LIMIT = 9;

    // Maximum lengths handed to InputActivity by ActivityUtils.openEditActivity
    public static final int EDIT_INTRODUCE = MAX_INTRO_LENGTH;
    public static final int EDIT_NICKNAME = NICKNAME_LIMIT;
    public static final int EDIT_NAME = 20;
    public static final int EDIT_GRADUATE_SCHOOL = 30;

    // Picture and video counts
    public static final int MAX_FEEDBACK_IMAGES = 4;
    public static final int MAX_IMAGE_COUNT = 8;
    public static final int MAX_IMG_COUNT = 9;
    public static final int MAX_PICK_COUNT = MAX_IMG_COUNT;
    public static final int MAX_PHOTO_COUNT = 9;
    public static final int maxImageCount = MAX_PHOTO_COUNT;
    public static final int MAX_VIDEO_COUNT = 3;

    /** Last known location, or null while none is known. */
    public static LatLng lastLatLng;

    /** DIN typeface shared by PbTextView, loaded on first use. */
    public static Typeface dinTypeface;
}
