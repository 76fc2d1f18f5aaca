/*
 * Callback passed by the collection screen to the follow request; it keeps the activity, but both
 * outcome handlers have empty bodies.
 */
package cn.cyrero.payboapp.ui.activity.my;

import cn.cyrero.payboapp.listener.ResultCallback;

class FollowCallback implements ResultCallback {

    final MyCollectionActivity activity;

    FollowCallback(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(Object error) {
    }
}
