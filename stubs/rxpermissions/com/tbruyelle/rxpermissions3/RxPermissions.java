/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3): a small replacement written for this
 * project from the app's calls (ChatFragment): request(...) answers, as an Observable<Boolean>, whether
 * all the permissions are granted, asking the user through Android's permission request when needed.
 */
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentManager fragmentManager;
    private final Context context;

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
        this.context = fragment.requireContext();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * true when every permission is granted; the ones missing are asked for first (the answer then
     * comes once the user has replied).
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                return Observable.just(true);
            }
            return getFragment().request(permissions);
        });
    }

    private RxPermissionsFragment getFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
