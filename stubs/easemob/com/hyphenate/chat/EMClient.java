/*
 * Stand-in for com.hyphenate.chat.EMClient of the Easemob chat SDK: a small working replacement written
 * for this project, because the real SDK is native code for Android devices and its chat server can't
 * be reached from here. It logs in any non-blank user name and password (the backend hands them out),
 * keeps the logged-in user (in memory, and in SharedPreferences once init has a Context, so that
 * auto-login restores it), and reports to its callbacks on the calling thread.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private static final String PREFS = "easemob_standin";
    private static final String KEY_USER = "current_user";

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;
    private SharedPreferences prefs;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A new process starts from what was stored, as the real SDK does.
        String saved = prefs.getString(KEY_USER, null);
        if (!TextUtils.isEmpty(saved)) {
            currentUser = saved;
        }
    }

    public void login(String userName, String password, EMCallBack callback) {
        int error = 0;
        String message = null;
        synchronized (this) {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userName.trim())) {
                error = EMError.INVALID_USER_NAME;
                message = "用户名不能为空";
            } else if (TextUtils.isEmpty(password)) {
                error = EMError.INVALID_PASSWORD;
                message = "密码不能为空";
            } else if (currentUser != null && !currentUser.equals(userName)) {
                error = EMError.USER_ALREADY_LOGIN;
                message = "已有用户登录：" + currentUser;
            } else {
                currentUser = userName;
                if (prefs != null) {
                    prefs.edit().putString(KEY_USER, userName).apply();
                }
            }
        }
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, message);
            }
            return;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            if (prefs != null) {
                prefs.edit().remove(KEY_USER).apply();
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user name, or "" when nobody is logged in. */
    public String getCurrentUser() {
        String user = currentUser;
        return user == null ? "" : user;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }
}
