/*
 * Stand-in for com.hyphenate.easeui.ui.base.EaseBaseFragment of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. A plain androidx Fragment that keeps its host
 * activity as mContext.
 */
package com.hyphenate.easeui.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class EaseBaseFragment extends Fragment {
    public Activity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context instanceof Activity ? (Activity) context : requireActivity();
    }

    /** Runs at once on the main thread, else posts to it. */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
