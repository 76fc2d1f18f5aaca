/*
 * Shows an app-update prompt as a dialog-style activity that is started through the static launch
 * method, which packs the update and prompt entities into the intent and stores the download proxy
 * in a static field. On creation it shows the version title and update notes, and it offers
 * install at once if the APK is already on disk. Tapping update checks storage permission, then
 * either installs the cached APK or asks the proxy to download, and progress, completion and
 * errors come back through the IDownloadEventHandler callbacks. Ignore records the time and
 * version in shared preferences. Finishing clears the prompter-showing flag and releases the
 * static proxy.
 */
package cn.cyrero.payboapp.ui.activity.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.SpUtils;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IPrompterProxy;
import com.xuexiang.xupdate.utils.ColorUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xupdate.widget.IDownloadEventHandler;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.xuexiang.xupdate.widget.WeakFileDownloadListener;

import java.io.File;

/**
 * 更新提示对话框
 *
 */
public class UpdatePrompterActivity extends BaseActivity implements View.OnClickListener, IDownloadEventHandler {

    private TextView titleText;
    private TextView updateInfoText;
    private TextView updateButton;
    private TextView ignoreText;
    private NumberProgressBar progressBar;

    /**
     * 缓存App更新实体对象
     */
    private UpdateEntity updateEntity;
    /**
     * 缓存App更新的提示界面的实体对象
     */
    private PromptEntity promptEntity;

    /**
     * Set by launch just before startActivity, because the intent carries only the two parcelable
     * entities. It is recycled and nulled in onStop only when the activity is finishing, so each
     * launch must set it again.
     */
    private static IPrompterProxy sUpdater;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_prompter;
    }

    @Override
    protected void initData2() {
        // Marks the prompter as showing; onStop resets it to false when finishing. initView must
        // run before initData, because binding the entity writes into the views found there.
        _XUpdate.setIsPrompterShow(true);
        initView();
        initData();
    }

    /**
     * 显示更新安装按钮
     *
     * @param apkFile
     */
    private void showInstallButton(final File apkFile) {
        progressBar.setVisibility(View.GONE);
        updateButton.setText(R.string.xupdate_lab_install);
        updateButton.setVisibility(View.VISIBLE);
        // Replaces the listener set by bindClickListeners, so from now on a tap installs this file
        // directly instead of going through onClick's permission check.
        updateButton.setOnClickListener((View.OnClickListener) view -> installApk(apkFile));
    }

    /**
     * 安装apk
     */
    private void installApk(File apkFile) {
        _XUpdate.startInstallApk(this, apkFile, this.updateEntity.getDownLoadEntity());
    }

    private void dismissDialog() {
        finish();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, neither entity is set and no click listeners are attached.
        // getPromptEntity later supplies a default prompt entity.
        if (bundle == null) {
            return;
        }
        promptEntity = bundle.getParcelable("key_update_prompt_entity");
        if (promptEntity == null) {
            promptEntity = new PromptEntity();
        }

        updateEntity = bundle.getParcelable("key_update_entity");
        // Listeners are attached only when an update entity exists, because onClick dereferences
        // it.
        if (updateEntity != null) {
            bindUpdateEntity(updateEntity);
            bindClickListeners();
        }
    }


    private void initView() {
        titleText = findViewById(R.id.tv_title);
        updateInfoText = findViewById(R.id.tv_update_info);
        updateButton = findViewById(R.id.btn_update);
        ignoreText = findViewById(R.id.tv_ignore);
        progressBar = findViewById(R.id.npb_progress);

        // isTablet comes from BaseActivity; it sets the selected-state styling and picks blue or
        // red for the progress text and the reached bar.
        titleText.setSelected(isTablet);
        updateButton.setSelected(isTablet);
        int color = ColorUtils.getColor(this, isTablet ? R.color.blue : R.color.red);
        progressBar.setProgressTextColor(color);
        progressBar.setReachedBarColor(color);
    }


    private void bindUpdateEntity(UpdateEntity updateEntity) {
        // A null or empty version name is set to an empty string so that toUpperCase below cannot
        // fail; an empty name then shows as just "V".
        if (TextUtils.isEmpty(updateEntity.getVersionName())) {
            updateEntity.setVersionName("");
        }
        // Adds the V prefix only when it is missing, ignoring case: "1.2" becomes "V1.2", while
        // "v1.2" is kept as it is.
        titleText.setText(updateEntity.getVersionName().toUpperCase()
                .startsWith("V") ? updateEntity.getVersionName() : "V" + updateEntity.getVersionName());
        updateInfoText.setText(updateEntity.getUpdateContent());
        // When the APK for this entity already exists on disk, the update button becomes an
        // install button straight away.
        if (UpdateUtils.isApkDownloaded(updateEntity)) {
            showInstallButton(UpdateUtils.getApkFileByUpdateEntity(updateEntity));
        }
        // Ignore is offered only for updates that are ignorable and not forced; force=true hides
        // it even when the update is ignorable.
        ignoreText.setVisibility(!updateEntity.isForce() && updateEntity.isIgnorable() ? View.VISIBLE : View.GONE);
    }

    private static void releaseUpdater() {
        if (sUpdater != null) {
            sUpdater.recycle();
            sUpdater = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_update) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // No storage permission is needed when the APK cache is in the app's private
            // directory; 0 equals PackageManager.PERMISSION_GRANTED. Otherwise the result arrives
            // in onRequestPermissionsResult under request code 111.
            if (UpdateUtils.isPrivateApkCacheDir(updateEntity) || permission == 0) {
                startUpdate();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }

        } else if (id == R.id.tv_ignore) {
            // Stores the dismissal time in epoch milliseconds and the skipped version name under
            // these keys before closing.
            SpUtils.put(this, "key_update_time", System.currentTimeMillis());
            SpUtils.put(this, "key_update_version", updateEntity.getVersionName());
            dismissDialog();
        }
    }

    /**
     * 显示进度条
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        updateButton.setVisibility(View.GONE);
    }


    /**
     * Covers the case where initData returned early without extras, so applyWindowSize always gets
     * a non-null entity, falling back to a default PromptEntity.
     */
    private PromptEntity getPromptEntity() {
        if (promptEntity == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                promptEntity = bundle.getParcelable("key_update_prompt_entity");
            }
        }

        if (promptEntity == null) {
            promptEntity = new PromptEntity();
        }

        return promptEntity;
    }

    private void bindClickListeners() {
        updateButton.setOnClickListener(this);
        ignoreText.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key for forced updates, so the prompt cannot be dismissed that way;
        // other keys and non-forced updates get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && updateEntity != null) {
            if (updateEntity.isForce()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // A denial, or an empty result such as a cancelled request, reports error code 4001 to
            // the update framework and closes the prompt.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startUpdate();
            } else {
                _XUpdate.onUpdateError(4001);
                dismissDialog();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size is applied again on every start, so it follows the prompt entity each
        // time the activity becomes visible.
        applyWindowSize();
    }

    /**
     * 应用窗口尺寸参数
     */
    private void applyWindowSize() {
        Window window = getWindow();
        if (window != null) {
            PromptEntity promptEntity = getPromptEntity();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // A ratio is used only when it lies strictly between 0 and 1; otherwise the layout's
            // own size stays. For example, a width ratio of 0.8 on a 1080-pixel-wide screen gives
            // lp.width 864.
            if (promptEntity.getWidthRatio() > 0 && promptEntity.getWidthRatio() < 1) {
                lp.width = (int) (dm.widthPixels * promptEntity.getWidthRatio());
            }
            if (promptEntity.getHeightRatio() > 0 && promptEntity.getHeightRatio() < 1) {
                lp.height = (int) (dm.heightPixels * promptEntity.getHeightRatio());
            }
            window.setAttributes(lp);
        }
    }

    private void startUpdate() {
        // When the APK is already downloaded it is installed at once. A non-forced update then
        // closes the prompt; a forced one stays open with an install button so the user can try
        // again.
        if (UpdateUtils.isApkDownloaded(updateEntity)) {
            downloadApk();
            if (!updateEntity.isForce()) {
                dismissDialog();
            } else {
                File apkFile = UpdateUtils.getApkFileByUpdateEntity(updateEntity);
                showInstallButton(apkFile);
            }
        } else {
            // The download goes through the static proxy, and the weak listener routes start,
            // progress, completion and errors back to the handle methods below. If the proxy has
            // already been released, no download starts.
            if (sUpdater != null) {
                sUpdater.startDownload(updateEntity, new WeakFileDownloadListener(this));
            }

            // Ignore is hidden once downloading has begun.
            if (updateEntity.isIgnorable()) {
                ignoreText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hands the cached APK file for the current entity to the installer, the same call that
     * installApk makes.
     */
    private void downloadApk() {
        _XUpdate.startInstallApk(this, UpdateUtils.getApkFileByUpdateEntity(updateEntity), updateEntity.getDownLoadEntity());
    }

    @Override
    public void handleStart() {
        // Each callback checks isFinishing, because the download can report after the prompt has
        // started closing.
        if (!isFinishing()) {
            showProgress();
        }
    }

    @Override
    public void handleProgress(float progress) {
        if (!isFinishing()) {
            if (progressBar.getVisibility() == View.GONE) {
                showProgress();
            }
            // progress is a fraction from 0 to 1 scaled to a percentage: 0.456 rounds to 46 out of
            // a max of 100. The bar is shown first if a progress event arrives without a start
            // event.
            progressBar.setProgress(Math.round(progress * 100));
            progressBar.setMax(100);
        }
    }

    @Override
    public boolean handleCompleted(File file) {
        if (!isFinishing()) {
            if (updateEntity.isForce()) {
                showInstallButton(file);
            } else {
                showInstallButton(file);
            }
        }

        // Returns true; forced and non-forced updates both get the install button.
        return true;
    }

    @Override
    public void handleError(Throwable throwable) {
        if (!isFinishing()) {
            // Any download error simply closes the prompt.
            dismissDialog();
        }
    }

    @Override
    protected void onStop() {
        // Cleanup runs only on a real finish, not when the activity is merely hidden, so a running
        // download keeps its proxy while the user is away.
        if (isFinishing()) {
            _XUpdate.setIsPrompterShow(false);
            releaseUpdater();
        }
        super.onStop();
    }

    /**
     * 启动更新提示的界面
     *
     * @param context       上下文
     * @param updateEntity  App更新实体
     * @param promptEntity  更新提示的实体
     */
    public static void launch(@NonNull Context context, @NonNull UpdateEntity updateEntity, @NonNull IPrompterProxy updater, @NonNull PromptEntity promptEntity) {
        Intent intent = new Intent(context, UpdatePrompterActivity.class);
        intent.putExtra("key_update_entity", updateEntity);
        intent.putExtra("key_update_prompt_entity", promptEntity);
        // A context that is not an activity has no task to join, so NEW_TASK is required for
        // startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        setUpdater(updater);
        context.startActivity(intent);
    }

    private static void setUpdater(IPrompterProxy updater) {
        sUpdater = updater;
    }
}
