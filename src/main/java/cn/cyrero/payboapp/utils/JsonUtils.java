package cn.cyrero.payboapp.utils;

import java.util.List;

/**
 * The JSON helpers under the name most screens use; the work is done by GsonUtils.
 */
public class JsonUtils {

    public static String toJson(Object obj) {
        return GsonUtils.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        return GsonUtils.fromJson(json, clz);
    }

    public static <T> List<T> fromJsonToList(String json, Class<T> clz) {
        return GsonUtils.fromJsonToList(json, clz);
    }
}
