/*
 * Stand-in for com.hyphenate.easeui.EaseIM of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. It starts the (stand-in) EMClient and holds the user profile provider
 * that the chat screens ask for nicknames.
 */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();

    private EaseUserProfileProvider userProvider;
    private boolean sdkInited;

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        if (!sdkInited) {
            EMClient.getInstance().init(context, options);
            sdkInited = true;
        }
        return true;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }

    public void setUserProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

}
