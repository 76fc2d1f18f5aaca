/*
 * Stand-in for the one-click phone-number login SDK (com.mobile.auth.gatewayauth): a plain stand-in
 * written for this project from the app's calls (LoginActivity, utils/auth/*). The carrier gateway
 * can't be reached here, so getLoginToken answers onTokenFailed ("service unavailable") and the app
 * falls back to its own login screens; the page configuration is kept and not shown.
 */
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

/** Binds a custom authorisation-page layout once it is inflated. */
public abstract class AbstractPnsViewDelegate {
    private View rootView;
    private Context context;

    public abstract void onViewCreated(View view);

    public void setRootView(View rootView) {
        this.rootView = rootView;
        this.context = rootView == null ? null : rootView.getContext();
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
