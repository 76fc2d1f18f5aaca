/*
 * Gives fragments shared setup. onCreateView inflates getLayoutResId, builds the loading dialog,
 * caches the tablet flag and hands the view to initViews. EventBus registration happens in
 * onStart, guarded by the registered flag so repeated starts register once. It is undone in
 * onDestroy rather than onStop, so a stopped fragment keeps receiving events. Toast, loading and
 * BaseResultBean helpers work like those in BaseActivity.
 */
package cn.cyrero.payboapp.ui._base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.LoadingDialog;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

abstract public class BaseFragment extends Fragment {

    /**
     * True from the first onStart to onDestroy, preventing a second register call, which EventBus
     * rejects with an exception.
     */
    private boolean registered = false;

    private LoadingDialog loadingDialog;

    protected boolean isTablet;

    protected int requestCode = 200;

    /**
     * @title 设置(fragment)布局
     */
    protected abstract int getLayoutResId();

    /**
     * @title Init views
     */
    protected abstract void initViews(View view);

    /**
     * getContext returns null once the fragment is detached, so toasts are only meaningful while
     * attached.
     */
    public void showToast(int resId) {
        ToastUtil.show(getContext(), resId);
    }

    public void showToast(String text) {
        ToastUtil.show(getContext(), text);
    }

    /**
     * The dialog exists only after onCreateView; calling this or showLoading earlier finds a null
     * field.
     */
    public void hideLoading() {
        loadingDialog.hide();
    }

    public boolean isTablet() {
        return (AppPrefs.getBizTypeId(getContext()) == 2);
    }

    public boolean isLoggedIn() {
        return AppPrefs.isLoggedIn(getContext());
    }

    public void showDefaultLoading() {
        showLoading(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        int layoutResID = getLayoutResId();
        View view = inflater.inflate(layoutResID, container, false);

        // A new dialog is built each time the view is created.
        loadingDialog = new LoadingDialog(getContext());
        isTablet = isTablet();
        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        registered = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        LogUtils.logLong(getClass().getName(), "onMoonEvent--");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; the flag keeps registration single.
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    public void showLoading(String message) {
        loadingDialog.show(message);
    }

    public boolean checkEmptyText(TextView textView, int resId) {
        if ((textView != null) && TextUtils.isEmpty(textView.getText())) {
            showToast(resId);
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null view, otherwise the current text.
     */
    public String getText2(TextView textView) {
        if (textView != null)
            return textView.getText().toString();
        return null;
    }

    public void handleResult(BaseResultBean baseResultBean) {
        handleResult(baseResultBean, true);
    }

    public void handleResult(BaseResultBean baseResultBean, boolean showMessage) {
        if (baseResultBean == null)
            return;

        if (baseResultBean.code == 401) {
            // getActivity returns null when the fragment is detached.
            ActivityUtils.handleUnauthorized(getActivity());
        }

        if (showMessage && !TextUtils.isEmpty(baseResultBean.message)) {
            showToast(baseResultBean.message);
        }
    }
}
