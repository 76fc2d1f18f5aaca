/*
 * Shows the update prompt by launching the app's prompt screen with the update entity, the prompt
 * settings and a default prompter proxy wrapped around the update proxy.
 */
package cn.cyrero.payboapp.utils.update;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui.activity.common.UpdatePrompterActivity;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultPrompterProxyImpl;

/**
 * 更新对话框
 */
public class UpdatePrompter implements IUpdatePrompter {

    @Override
    public void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy iUpdateProxy, @NonNull PromptEntity promptEntity) {
        // The main screen asks for the install-from-this-source permission before the update,
        // once downloaded, goes to the installer.
        if (iUpdateProxy.getContext() instanceof MainActivity) {
            ((MainActivity) iUpdateProxy.getContext()).checkInstallPermission();
        }
        // Runs for any context; the permission request above is an extra step only when the
        // context is the main screen.
        UpdatePrompterActivity.launch(iUpdateProxy.getContext(), updateEntity, new DefaultPrompterProxyImpl(iUpdateProxy), promptEntity);
    }

}
