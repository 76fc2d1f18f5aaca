/*
 * Converts between JSON and Java objects with a shared Gson set to write nulls, use yyyy-MM-dd
 * HH:mm:ss dates, leave HTML characters unescaped and route strings through NullStringAdapter. The
 * methods differ in how they fail. fromJson by class and toJson catch errors and return null or an
 * empty string. The map and list readers replace a null result with an empty collection, and
 * fromJson by Type lets exceptions through. readAssetFile loads an asset as one string for such
 * parsing.
 */
package cn.cyrero.payboapp.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    /**
     * Unconfigured instance returned by getGson; it lacks the null-string handling, date format
     * and null output of gson.
     */
    private static Gson plainGson = new Gson();
    private final static Gson gson = new GsonBuilder()
            .serializeNulls()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .disableHtmlEscaping()//防止对网址乱码 忽略对特殊字符的转换
            .registerTypeAdapter(String.class, new NullStringAdapter())
            .create();

    public static Gson getGson() {
        return plainGson;
    }

    /**
     * JSON to map
     */
    public static <T> Map<String, T> fromJsonToMap(String json, Class<T> clz) {
        // TypeToken.getParameterized builds Map<String, clz> at runtime, so each value is decoded
        // as a clz instance.
        Map<String, T> tmpMap = gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, clz).getType());
        return tmpMap == null ? new HashMap<>() : tmpMap;
    }

    public static <T> T fromJson(String jsonStr, Class<T> clz) {
        if (clz == null || TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return gson.fromJson(jsonStr, clz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            return gson.toJson(obj);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Has no guard or catch, so malformed JSON throws whatever Gson throws, such as
     * JsonSyntaxException.
     */
    public static <T> T fromJson(String jsonStr, Type typeOfT) {
        return gson.fromJson(jsonStr, typeOfT);
    }


    /**
     * JSON to LIST
     */
    public static <T> List<T> fromJsonToList(String jsonStr, Class<T> clz) {
        // ListParameterizedType supplies the element type that erasure removes from clz, giving a
        // List of clz instances.
        List<T> ts = gson.fromJson(jsonStr, new ListParameterizedType(clz));
        return ts == null ? new ArrayList<>() : ts;
    }


    public static String readAssetFile(Context context, String assetStr) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bouf = new BufferedReader(new InputStreamReader(
                assetManager.open(assetStr)))) {
            String line;
            // readLine strips line breaks and the lines are appended directly, so a file with
            // lines a and b becomes "ab"; JSON parsing is unaffected. On IOException the text read
            // so far is returned, which is empty if the asset could not be opened.
            while ((line = bouf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Describes ArrayList<elementType> to Gson, so the decoded list is an ArrayList whose items
     * are built as elementType. The owner type is null because ArrayList is not a nested class.
     */
    private static class ListParameterizedType implements ParameterizedType {
        private Type elementType;

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        private ListParameterizedType(Type type) {
            this.elementType = type;
        }
    }


    public static class NullStringAdapter implements JsonSerializer<String>, JsonDeserializer<String> {
        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes both null and the literal text null as an empty JSON string.
            return src == null || src.equals("null") ? new JsonPrimitive("") : new JsonPrimitive(src.toString());
        }

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Needs a primitive: the number 12 becomes "12" and true becomes "true", while an
            // object or array makes getAsJsonPrimitive throw IllegalStateException.
            return json.getAsJsonPrimitive().getAsString();
        }
    }

}
