/*
 * Keeps the signed-in state, token, account IDs, consent flag, config and IM status in key-value
 * storage through SpUtils. setLoginData splits a login response into separate keys, or clears them
 * when given null. getLoginData returns the stored object only while a token is present. setToken
 * and setJpushRegistrationId each bind the push registration when both values exist, so binding
 * happens whichever value is stored second. setLoggedIn and setToken reset HttpClient after every
 * write.
 */
package cn.cyrero.payboapp.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.bean.result.LoginDataBean;

/**
 * 持久化数据操作类
 */
public class AppPrefs {

	/**
	 * 表示是否已登录
	 */
	public static boolean isLoggedIn(Context context) {
		// Defaults to false when the key was never written, as on a first launch.
		return SpUtils.get(context, "key_app_login", false);
	}

	public static void setLoggedIn(Context context,boolean isLogin) {
		SpUtils.put(context, "key_app_login", isLogin);
		// The reset runs after the new flag is stored, so it sees the updated value.
		HttpClient.reset(context);
	}

	/********************登录数据--LoginDataBean.DataBean**********************/

	/**
	 * 设置登录数据，传null时清空登录信息
	 */
	public static void setLoginData(Context context,LoginDataBean.DataBean data) {
		if (data != null) {
			// A static flag set only on this path; passing null later leaves it unchanged.
			PickerHelper.useBlueTheme =data.bizTypeId == 2;
			// The whole object is stored, but getLoginData reads it back only while key_token is
			// non-empty.
			SpUtils.saveObject(context, "key_login_data", data);

			setToken(context,data.accessToken);
			setBizTypeId(context, data.bizTypeId);
			// An empty ID leaves the previously stored value in place. A non-numeric string makes
			// Long.parseLong throw NumberFormatException to the caller, after the token and type
			// are already written.
			if (!TextUtils.isEmpty(data.bizId)) {
				setBizId(context,Long.parseLong(data.bizId));
			}
			if (!TextUtils.isEmpty(data.memberId)) {
				setMemberId(context,Long.parseLong(data.memberId));
			}

		} else {
			// The object under key_login_data is not deleted here. The empty token is what makes
			// getLoginData return null afterwards, and it also skips push binding in setToken.
			setToken(context,"");
			setBizTypeId(context, 0);
			setBizId(context,0);
			setMemberId(context,0);
			setLoggedIn(context, false);
		}

	}


	public static LoginDataBean.DataBean getLoginData(Context context) {
		// The token acts as the gate, so a leftover stored object is hidden after logout.
		if (TextUtils.isEmpty(getToken(context))) {
			return null;
		}

		Object object= SpUtils.readObject(context, "key_login_data");
		// A missing or differently typed object gives null instead of a ClassCastException.
		return object instanceof LoginDataBean.DataBean?(LoginDataBean.DataBean)object:null;
	}

	/********************会员ID--member_id**********************/

	public static long getMemberId(Context context) {
		return SpUtils.get(context, "key_member_id", 0l);
	}

	public static void setMemberId(Context context,long memberId) {
		SpUtils.put(context, "key_member_id", memberId);
	}


	/********************接口access_token**********************/


	public static String getToken(Context context) {
		return SpUtils.get(context, "key_token", "");
	}

	public static void setToken(Context context,String token) {
		SpUtils.put(context, "key_token", token);
		// The registration ID may still be empty here. If it arrives later, setJpushRegistrationId
		// does the binding instead.
		if (!TextUtils.isEmpty(token)) {
			AppApi.bindJPush(getJpushRegistrationId(context));
		}
		HttpClient.reset(context);
	}

	/********************用户类型**********************/

	public static int getBizTypeId(Context context) {
		return SpUtils.get(context, "key_biz_type_id", 0);
	}
	public static void setBizTypeId(Context context,int bizTypeId) {
		SpUtils.put(context, "key_biz_type_id", bizTypeId);
	}

	/********************业务ID--biz_id**********************/

	public static long getBizId(Context context) {
		return SpUtils.get(context, "key_biz_id", 0l);
	}

	public static void setBizId(Context context,long bizId) {
		SpUtils.put(context, "key_biz_id", bizId);
	}

	/**
	 * Extras for the preview of the user's own home page: the stored bizId under
	 * "intent_extra_data".
	 */
	public static Bundle getPreviewBundle(Context context) {
		Bundle bundle = new Bundle();
		// Holds 0 when no bizId has been stored or after logout.
		bundle.putLong("intent_extra_data", getBizId(context));
		return bundle;
	}

	/********************其他保存数据**********************/

	public static void setAgreeUse(Context context,boolean isAgree) {
		SpUtils.put(context, "key_agree_use", isAgree);
	}

	public static boolean isAgreeUse(Context context) {
		return SpUtils.get(context, "key_agree_use", false);
	}

	/********************配置及IM数据**********************/

	public static void saveConfig(Context context,ConfigBean.DataBean configBean){
		if(configBean!=null){
			// A null config is ignored, which keeps the previous JSON. The config is stored as a
			// JSON string rather than through saveObject.
			SpUtils.put(context, "key_config_data", GsonUtils.toJson(configBean));
		}
	}

	public static void setCompanyImStatus(int status) {
		// These IM status accessors use the application instance, so they need no caller Context.
		SpUtils.put(MyApplication.getInstance(), "key_company_im_status", status);
	}

	public static int getCompanyImStatus() {
		return SpUtils.get(MyApplication.getInstance(), "key_company_im_status", 0);
	}

	public static void setAnchorImStatus(int status) {
		SpUtils.put(MyApplication.getInstance(), "key_anchor_im_status", status);
	}

	public static int getAnchorImStatus() {
		return SpUtils.get(MyApplication.getInstance(), "key_anchor_im_status", 0);
	}

	/********************极光推送数据**********************/

	public static void setJpushRegistrationId(Context context,String rid) {
		SpUtils.put(context, "key_jpush_registration_id", rid);
		// Without a token the ID is only stored, and setToken binds it after login.
		if (!TextUtils.isEmpty(getToken(context))) {
			AppApi.bindJPush(rid);
		}

	}

	public static String getJpushRegistrationId(Context context) {
		return SpUtils.get(context, "key_jpush_registration_id", "");
	}
}
