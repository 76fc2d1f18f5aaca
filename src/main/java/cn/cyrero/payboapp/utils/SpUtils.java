/*
 * Every read and write goes through prefs() to the same private file. get picks its typed getter
 * from the class of the default it is handed, and the typed wrappers pass their primitive defaults
 * boxed into it. saveObject stores an object as Base64 text through put, and readObject reads it
 * back through getString, so an object key is an ordinary string key.
 */
package cn.cyrero.payboapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import cn.cyrero.payboapp.app.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Key/value storage of the app in one SharedPreferences file. A value is stored with the type it
 * has (String, Integer, Long, Boolean, Float); objects are stored Java-serialized as Base64 text.
 */
public class SpUtils {

    private static final String FILE_NAME = "paybo_prefs";

    private static SharedPreferences prefs(Context context) {
        // A non-null context is swapped for its application context; a null one falls back to
        // MyApplication.getInstance().
        Context c = context != null ? context.getApplicationContext() : MyApplication.getInstance();
        return c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A null value deletes the key, so a later get returns its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is kept as its toString text, so it reads back as a String.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but SharedPreferences updates its in-memory copy
        // at once, so a get right after sees the new value.
        editor.apply();
    }

    /**
     * Reads the value stored under key, typed like defaultValue; defaultValue when absent.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = prefs(context);
        // An absent key returns the default without reaching the typed getters.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        try {
            Object value;
            if (defaultValue instanceof String) {
                value = sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                value = sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                value = sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                value = sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                value = sp.getFloat(key, (Float) defaultValue);
            } else {
                // A null default, or one of another type, returns the raw stored value, whatever
                // its type.
                value = sp.getAll().get(key);
            }
            return (T) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return get(context, key, defaultValue);
    }

    /**
     * Stores a Serializable object; null removes the key.
     */
    public static void saveObject(Context context, String key, Object object) {
        if (object == null) {
            put(context, key, null);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the Base64 text on one line; readObject decodes with the same flag.
            put(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object stored by saveObject, or null.
     */
    public static Object readObject(Context context, String key) {
        // A key holding a non-string value reads as the empty default through get's
        // ClassCastException path, so it also gives null.
        String text = getString(context, key, "");
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
