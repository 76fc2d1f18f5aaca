/*
 * Result handler passed to AppApi.followRoom by the follow button in the live-room grid; it holds
 * the activity that made the request.
 */
package cn.cyrero.payboapp.ui.activity.common.homepage;

import cn.cyrero.payboapp.listener.ResponseCallback;

class FollowCallback implements ResponseCallback {
  final CompanyPersonalActivity activity;

  FollowCallback(CompanyPersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
  }

  @Override
  public void onError(Object errMsg) {
  }
}
