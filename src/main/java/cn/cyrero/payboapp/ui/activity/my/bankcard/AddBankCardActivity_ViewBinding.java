/*
 * Binds AddBankCardActivity's form rows and Save button to their fields by view ID and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as the
 * search root. The two-argument one looks up each ID and casts it, failing with the quoted field
 * description when a view is missing or of another type.
 */
package cn.cyrero.payboapp.ui.activity.my.bankcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.FormNormal;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
        this.target = target;

        target.layName = Utils.findRequiredViewAsType(source, R.id.lay_name, "field 'layName'", FormNormal.class);
        target.layCertType = Utils.findRequiredViewAsType(source, R.id.lay_cert_type, "field 'layCertType'", FormNormal.class);
        target.layCertNumber = Utils.findRequiredViewAsType(source, R.id.lay_cert_number, "field 'layCertNumber'", FormNormal.class);
        target.layBankCard = Utils.findRequiredViewAsType(source, R.id.lay_bank_card, "field 'layBankCard'", FormNormal.class);
        target.layPhone = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'layPhone'", FormNormal.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes a second unbind throw instead of running again,
        // and nulling the fields drops the activity's references to its views.
        AddBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layName = null;
        target.layCertType = null;
        target.layCertNumber = null;
        target.layBankCard = null;
        target.layPhone = null;
        target.tvSave = null;
    }
}
