/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3): a small replacement written for this
 * project from the app's calls (ChatFragment): request(...) answers, as an Observable<Boolean>, whether
 * all the permissions are granted, asking the user through Android's permission request when needed.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** A view-less fragment that asks for permissions and passes the user's answer on. */
public class RxPermissionsFragment extends Fragment {
    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private PublishSubject<Boolean> pending;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    Observable<Boolean> request(String[] permissions) {
        if (pending == null) {
            pending = PublishSubject.create();
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
        }
        return pending;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE || pending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        PublishSubject<Boolean> subject = pending;
        pending = null;
        subject.onNext(granted);
        subject.onComplete();
    }
}
