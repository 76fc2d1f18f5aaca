/*
 * Keeps the app's product configuration in a static in-memory field and turns its lists into
 * choices for pickers. loadConfig first fills that field from JSON saved in preferences under
 * "key_config_data"; if nothing is saved it starts fetchConfig, whose success handler stores the
 * data in memory, saves it through AppPrefs.saveConfig and then notifies the callback. The picker
 * and option methods accept a DataBean that may be null and then fall back to loadConfig. Each
 * turns one config list into CityBean or StringKeyValueBean items for PickerHelper. Anchor labels
 * follow a separate path and are kept only as JSON under "key_config_data_anchor", never in the
 * memory field.
 */
package cn.cyrero.payboapp.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpCallback;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.CityBean;
import cn.cyrero.payboapp.bean.other.PersonalTagBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.ConfigAnchorLabelBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.listener.CityCallback;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.listener.StringListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据配置
 */
public class AppConfigUtils {

    /**
     * 配置内存缓存
     */
    private static ConfigBean.DataBean cachedConfig;
    /**
     * 加载产品配置
     */
    public static ConfigBean.DataBean loadConfig(Context context, final ResultCallback resultCall) {
        // The saved JSON is read only while the memory field is empty, so once it is set, later
        // calls skip the preference read entirely.
        if (cachedConfig == null) {
            String json = SpUtils.getString(context, "key_config_data", "");
            if (!TextUtils.isEmpty(json)) {
                cachedConfig = JsonUtils.fromJson(json, ConfigBean.DataBean.class);
            }
        }
        // A cached or restored config is returned at once with no request, so this method never
        // refreshes a config that already exists.
        if (cachedConfig != null) {
            return cachedConfig;
        }
        // Without a saved config, the caller's callback is handed to the request and is the only
        // channel through which the fetched data arrives.
        fetchConfig(resultCall);
        // This returns the field right after the request starts, so it stays null unless the
        // request finished before this point; callers with no saved config should rely on
        // resultCall.
        return cachedConfig;
    }


    /**
     * 更新产品数据
     */
    public static void fetchConfig(final ResultCallback resultCall) {
        // The request sends no parameters (null) and the response is parsed into ConfigBean before
        // reaching the handler below.
        HttpClient.request(MyApplication.getInstance(), ApiUrls.getConfigAll(), null, ConfigBean.class, new HttpCallback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean info) {
                // A response whose code is not a success is reported through onError.
                if (info.isCodeSuccess()) {
                    // The memory field is updated before saving and before notifying, so a
                    // callback that calls loadConfig gets the new data rather than starting
                    // another request.
                    AppConfigUtils.cachedConfig = info.data;
                    AppPrefs.saveConfig(MyApplication.getInstance(), info.data);
                    if (resultCall != null) {
                        resultCall.onSuccess(info.data);
                    }
                } else if (resultCall != null) {
                    // A response with a non-success code reports this fixed text, not any message
                    // from the server.
                    resultCall.onError("config request failed");
                }

            }

            @Override
            public void onError(String msg) {
                if (resultCall != null) {
                    resultCall.onError(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Same cache-then-fetch order as the overload above, but with no callback, so a fetched result
     * only lands in the memory field for later calls; the picker methods use this form.
     */
    public static ConfigBean.DataBean loadConfig(android.content.Context context) {
        if (cachedConfig == null) {
            String json = SpUtils.getString(context, "key_config_data", "");
            if (!TextUtils.isEmpty(json)) {
                cachedConfig = cn.cyrero.payboapp.utils.JsonUtils.fromJson(json, ConfigBean.DataBean.class);
            }
        }
        if (cachedConfig != null) {
            return cachedConfig;
        }
        fetchConfig((ResultCallback) null);
        return cachedConfig;
    }

    /*******************************************************************************
     * * ********************业务类型********************
     ******************************************************************************/

    public static void showIndustryPicker(Context context, List<StringKeyValueBean> businessTypeOptions, StringListCallback resultCall) {
        // The options are passed as given, with no config lookup; the title comes from a string
        // resource and the value 1 is passed through to PickerHelper.
        PickerHelper.showSelectionBox(context, context.getResources().getString(R.string.str_lrbi_industry_select), businessTypeOptions, 1, resultCall);
    }

    /*******************************************************************************
     * * ********************订单退款原因********************
     ******************************************************************************/
    /**
     * 使用产品数据
     */
    public static void showRefundReasonPicker(android.content.Context context, ConfigBean.DataBean info, int defaultCity, String cancelBtnContent, CityCallback resultCall) {
        // A null info falls back to the cached or saved config, using the application context.
        if (info == null) {
            info = loadConfig(MyApplication.getInstance());
        }
        // If neither source has refund reasons, no picker appears and the callback is never
        // called.
        if (info != null && info.refundReason != null) {
            final List<CityBean> refundReasonOptionsItems = new ArrayList<>();
            for (ConfigBean.DataBean.RefundReasonBean bean : info.refundReason) {
                // Items keep the order of the config list, so the index the picker returns maps
                // straight back to this list.
                refundReasonOptionsItems.add(new CityBean(bean.name, bean.code));
            }
            // A null context falls back to the application context; only the first-level index
            // option1 is used, and the callback receives the CityBean at that position together
            // with the index.
            PickerHelper.showCityPicker(context == null ? MyApplication.getInstance() : context, refundReasonOptionsItems, defaultCity, (option1, option2, option3, v) -> {
                if (resultCall != null) {
                    resultCall.onCitySelected(refundReasonOptionsItems.get(option1), option1);
                }
            }, null, cancelBtnContent, null);
        }
    }
    /*******************************************************************************
     * * ********************代播状态********************
     ******************************************************************************/
    /**
     * 使用产品数据
     */
    public static void showOrderPlayStatePicker(android.content.Context context, ConfigBean.DataBean info, int defaultCity, String cancelBtnContent, CityCallback resultCall) {
        if (info == null) {
            info = loadConfig(MyApplication.getInstance());
        }
        // Same flow as the refund-reason picker, but built from orderPlayState; the list keeps the
        // refund variable name.
        if (info != null && info.orderPlayState != null) {
            final List<CityBean> refundReasonOptionsItems = new ArrayList<>();
            for (ConfigBean.DataBean.OrderPlayStateBean bean : info.orderPlayState) {
                refundReasonOptionsItems.add(new CityBean(bean.name, bean.code));
            }
            PickerHelper.showCityPicker(context == null ? MyApplication.getInstance() : context, refundReasonOptionsItems, defaultCity, (option1, option2, option3, v) -> {
                if (resultCall != null) {
                    resultCall.onCitySelected(refundReasonOptionsItems.get(option1), option1);
                }
            }, null, cancelBtnContent, null);
        }
    }


    /**
     * Fetches anchor labels with no parameters; a successful response is stored as JSON only and
     * does not touch the config memory field.
     */
    public static void fetchAnchorLabels(final ResultCallback resultCall) {
        HttpClient.request(MyApplication.getInstance(), ApiUrls.getConfigAnchorLabels(), null, ConfigAnchorLabelBean.class, new HttpCallback<ConfigAnchorLabelBean>() {
            @Override
            public void onSuccess(ConfigAnchorLabelBean info) {
                if (info.isCodeSuccess()) {
                    // Saving the data as JSON is what lets loadAnchorLabels return it on later
                    // calls without a request.
                    SpUtils.putString(MyApplication.getInstance(), "key_config_data_anchor", JsonUtils.toJson(info.data));
                    if (resultCall != null) {
                        resultCall.onSuccess(info.data);
                    }
                } else if (resultCall != null) {
                    resultCall.onError("label request failed");
                }
            }

            @Override
            public void onError(String msg) {
                if (resultCall != null) {
                    resultCall.onError(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*******************************************************************************
     * * ********************直播标签********************
     ******************************************************************************/
    public static List<PersonalTagBean> loadAnchorLabels(android.content.Context context, final ResultCallback resultCall) {
        // Preferences are read and parsed on every call, since no memory copy of the labels is
        // kept.
        String json = SpUtils.getString(context, "key_config_data_anchor", "");
        // This local list shadows the static config field, which this method leaves untouched.
        List<PersonalTagBean> cachedConfig = null;
        if (!TextUtils.isEmpty(json)) {
            cachedConfig = JsonUtils.fromJsonToList(json, PersonalTagBean.class);
        }
        if (cachedConfig != null) {
            return cachedConfig;
        }
        // When nothing is saved yet the method returns null after starting the request; the labels
        // reach the caller only through resultCall, and later calls return them from preferences.
        fetchAnchorLabels(resultCall);
        return null;
    }

    /*******************************************************************************
     * * ********************代播时薪********************
     ******************************************************************************/
    /**
     * 使用产品数据
     */
    public static void showHourSalaryPicker(android.content.Context context, ConfigBean.DataBean info, int defaultCode, String title, CityCallback resultCall) {
        if (info == null) {
            info = loadConfig(MyApplication.getInstance());
        }
        // Same flow as the other pickers, with each hourSalary entry turned into a CityBean of its
        // name and code.
        if (info != null && info.hourSalary != null) {
            final List<CityBean> hourSalaryItems = new ArrayList<>();
            for (ConfigBean.DataBean.HourSalaryBean bean : info.hourSalary) {
                hourSalaryItems.add(new CityBean(bean.name, bean.code));
            }
            PickerHelper.showCityPicker(context == null ? MyApplication.getInstance() : context, hourSalaryItems, defaultCode, (option1, option2, option3, v) -> {
                if (resultCall != null) {
                    resultCall.onCitySelected(hourSalaryItems.get(option1), option1);
                }
            }, null, title, null);
        }
    }
    /*******************************************************************************
     * * ********************商品分类********************
     ******************************************************************************/
    /**
     * 使用产品数据
     */
    public static void showGoodsCategoriesPicker(android.content.Context context, ConfigBean.DataBean info, int defaultCode, String title, CityCallback resultCall) {
        if (info == null) {
            info = loadConfig(MyApplication.getInstance());
        }
        if (info != null && info.goodsCategories != null) {
            final List<CityBean> goodsCategoriesItems = new ArrayList<>();
            for (ConfigBean.DataBean.GoodsCategoriesBean bean : info.goodsCategories) {
                // Goods categories carry title and id rather than name and code, so those fill the
                // CityBean here.
                goodsCategoriesItems.add(new CityBean(bean.title, bean.id));
            }
            PickerHelper.showCityPicker(context == null ? MyApplication.getInstance() : context, goodsCategoriesItems, defaultCode, (option1, option2, option3, v) -> {
                if (resultCall != null) {
                    resultCall.onCitySelected(goodsCategoriesItems.get(option1), option1);
                }
            }, null, title, null);
        }
    }

    public static void showPlatformPicker(android.content.Context context, List<StringKeyValueBean> roomPlatform, StringListCallback resultCall) {
        PickerHelper.showSelectionBox(context, context.getResources().getString(R.string.str_lrbi_platform_select), roomPlatform, 1, resultCall);
    }

    /**
     * Returns an empty list, never null, when no config or no platform list exists; each item
     * holds name and code in the second and fourth positions, with empty strings elsewhere.
     */
    public static List<StringKeyValueBean> getRoomPlatformOptions(ConfigBean.DataBean info) {
        if (info == null) {
            info = loadConfig(MyApplication.getInstance());
        }
        final List<StringKeyValueBean> platformOptions = new ArrayList<>();
        if (info != null && info.roomPlatform != null) {
            for (ConfigBean.DataBean.RoomPlatformBean bean : info.roomPlatform) {
                platformOptions.add(new StringKeyValueBean("", bean.name, "", bean.code));
            }
        }
        return platformOptions;
    }
    /**
     * Same construction as the platform options, built from roomIndustry; the list keeps the
     * platform variable name.
     */
    public static List<StringKeyValueBean> getRoomIndustryOptions(ConfigBean.DataBean info) {
        if (info == null) {
            info = loadConfig(MyApplication.getInstance());
        }
        final List<StringKeyValueBean> platformOptions = new ArrayList<>();
        if (info != null && info.roomIndustry != null) {
            for (ConfigBean.DataBean.RoomIndustryBean bean : info.roomIndustry) {
                platformOptions.add(new StringKeyValueBean("", bean.name, "", bean.code));
            }
        }
        return platformOptions;
    }

    /**
     * CityBean picker form of the room industry list; when no industry list is found no picker
     * appears.
     */
    public static void showRoomIndustryPicker(Context context, ConfigBean.DataBean info, int defaultCode, String title, CityCallback resultCall) {
        if (info == null) {
            info = loadConfig(MyApplication.getInstance());
        }
        if (info != null && info.roomIndustry != null) {
            final List<CityBean> platformItems = new ArrayList<>();
            for (ConfigBean.DataBean.RoomIndustryBean bean : info.roomIndustry) {
                platformItems.add(new CityBean(bean.name, bean.code));
            }
            PickerHelper.showCityPicker(context == null ? MyApplication.getInstance() : context, platformItems, defaultCode, (option1, option2, option3, v) -> {
                if (resultCall != null) {
                    resultCall.onCitySelected(platformItems.get(option1), option1);
                }
            }, null, title, null);
        }
    }


    public static void showGoodsCategoryPicker(android.content.Context context, List<StringKeyValueBean> goodsCategoriesOptions, StringListCallback resultCall) {
        PickerHelper.showSelectionBox(context, context.getResources().getString(R.string.str_lrbi_goods_categories_select), goodsCategoriesOptions, 1, resultCall);
    }

    /**
     * Builds goods category options from title and id, returning an empty list when no categories
     * are available.
     */
    public static List<StringKeyValueBean> getGoodsCategoryOptions(ConfigBean.DataBean info) {
        if (info == null) {
            info = loadConfig(MyApplication.getInstance());
        }
        final List<StringKeyValueBean> goodsOptions = new ArrayList<>();
        if (info != null && info.goodsCategories != null) {
            for (ConfigBean.DataBean.GoodsCategoriesBean bean : info.goodsCategories) {
                goodsOptions.add(new StringKeyValueBean("", bean.title, "", bean.id));
            }
        }
        return goodsOptions;
    }
}
