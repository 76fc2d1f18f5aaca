/*
 * Binds MyBankCardActivity's add button, empty layout, card panel and the panel's logo and text
 * views to their fields by view ID, and clears them on unbind. Lookups start from the window decor
 * view unless another root is given. Each required lookup fails with the quoted field description
 * if the view is absent or of another type.
 */
package cn.cyrero.payboapp.ui.activity.my.bankcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

import com.shehuan.niv.NiceImageView;

public class MyBankCardActivity_ViewBinding implements Unbinder {
    private MyBankCardActivity target;

    @UiThread
    public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
        // The target is kept so unbind can later reach the same activity and clear its fields.
        this.target = target;

        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", LinearLayout.class);
        target.imvLogo = Utils.findRequiredViewAsType(source, R.id.imv_logo, "field 'imvLogo'", NiceImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.layBankCard = Utils.findRequiredViewAsType(source, R.id.lay_bank_card, "field 'layBankCard'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBankCardActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than run again, and the field
        // resets below release the views the activity holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAdd = null;
        target.layEmpty = null;
        target.imvLogo = null;
        target.tvBankName = null;
        target.tvType = null;
        target.tvUser = null;
        target.tvAccount = null;
        target.layBankCard = null;
    }
}
