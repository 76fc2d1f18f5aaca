/*
 * Holds a reference to a LiveRoomSearchActivity and implements the result listener with success
 * and error callbacks that return without acting on the object they receive.
 */
package cn.cyrero.payboapp.ui.activity.home;

import cn.cyrero.payboapp.listener.ResultCallback;

class LiveRoomSearchCallback implements ResultCallback {
    final LiveRoomSearchActivity activity;

    LiveRoomSearchCallback(LiveRoomSearchActivity liveRoomSearchActivity) {
        this.activity = liveRoomSearchActivity;
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onError(Object object) {
    }
}
