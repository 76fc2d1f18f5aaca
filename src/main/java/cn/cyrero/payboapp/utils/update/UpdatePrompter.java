package cn.cyrero.payboapp.utils.update;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.ui.activity.common.UpdatePrompterActivity;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.g.g_2;
import com.xuexiang.xupdate.g.h_2;

/**
 * 更新对话框
 */
public class UpdatePrompter implements g_2 {

    @Override
    public void a(@NonNull UpdateEntity updateEntity, @NonNull h_2 iUpdateProxy, @NonNull PromptEntity promptEntity) {
        UpdatePrompterActivity.launch(iUpdateProxy.getContext(), updateEntity, new com.xuexiang.xupdate.g.i.d_2(iUpdateProxy), promptEntity);
    }

}
