/*
 * Adds lazy loading driven by the legacy user-visible hint that pagers set. onLazyLoad runs once,
 * the first time the fragment has a view and is visible. Each later hint change goes through
 * dispatchVisibility to onUserVisible or onUserInvisible. Until rootView is set,
 * setUserVisibleHint only stores the hint and onViewCreated acts on it. resetState in onCreate and
 * onDestroy restores first-load state, so a recreated fragment loads again.
 */
package cn.cyrero.payboapp.ui._base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * @title 闲时加载
 */
public abstract class LazyBaseFragment extends BaseFragment {

    private View rootView; // 缓存的 view
    private boolean viewCached; // 是否启用 view 缓存
    private boolean firstLoad; // 是否第一次加载。
    /**
     * Tracks whether visible was dispatched last, so onUserInvisible follows only a matching
     * onUserVisible.
     */
    private boolean dataLoaded; // 是否已分发为可见
    protected Context context;

    private void resetState() {
        firstLoad = true;
        dataLoaded = false;
        rootView = null;
        viewCached = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Both overloads store the host, so context is set whichever one the framework calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // onDestroyView does not clear rootView, so a view recreated later skips this block and no
        // lazy load or visibility dispatch repeats.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                //第一次加载数据
                if (firstLoad) {
                    onLazyLoad();
                    firstLoad = false;
                }
                dispatchVisibility(true);
                dataLoaded = true;
            }
        }

        //是否使用 View 缓存 , 如果缓存则不重新创建 View
        if (viewCached && rootView != null) {
            // Only the argument passed to super changes; the view returned from onCreateView is
            // unaffected.
            view = rootView;
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is still saved by super and read in onViewCreated.
        if (rootView == null) {
            return;
        }

        // Example: page selected gives hint true with firstLoad true, so onLazyLoad then
        // onUserVisible run. Swiping away sends onUserInvisible, and returning sends onUserVisible
        // only.
        if (isVisibleToUser && firstLoad) {
            onLazyLoad();
            firstLoad = false;
        }

        if (isVisibleToUser) {
            dispatchVisibility(true);
            dataLoaded = true;
        } else if (dataLoaded) {
            dataLoaded = false;
            dispatchVisibility(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 第一次加载数据
     */
    protected void onLazyLoad() {

    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    /**
     * 设置可见不可见的分发
     *
     * @param visible
     */
    protected void dispatchVisibility(boolean visible) {
        if (visible) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    /**
     * 设置创建对应类型 fragment 的参数。
     *
     * @param type 类型
     */
    public BaseFragment withType(String type) {
        // Replaces any existing arguments with a Bundle holding only "_type" and returns this for
        // chaining. setArguments cannot be called after the fragment's state is saved.
        Bundle arguments = new Bundle();
        arguments.putString("_type", type);
        setArguments(arguments);
        return this;
    }

    /**
     * 获取传给 fragment 的 type 参数。
     */
    public String getType() {
        // Requires arguments set beforehand, for example by withType; a missing key yields "".
        return getArguments().getString("_type", "");
    }

    /**
     * @title 延时加载
     */
    public abstract void initData();


    protected boolean isDataLoaded() {
        return dataLoaded;
    }
}
