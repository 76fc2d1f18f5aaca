/*
 * Connects the activity's view fields to the layout. The constructor finds each view by id under a
 * root view, which is the window's decor view by default, and assigns it to the matching field on
 * the target. unbind clears those fields and the target reference. It can run only once.
 */
package cn.cyrero.payboapp.ui.activity.my.modelcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.MyGridView;

public class EditLiveExperienceActivity_ViewBinding implements Unbinder {
  private EditLiveExperienceActivity target;

  @UiThread
  public EditLiveExperienceActivity_ViewBinding(EditLiveExperienceActivity target) {
    // Uses the whole window content as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLiveExperienceActivity_ViewBinding(EditLiveExperienceActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, naming the field in its message.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.etWorkAchievement = Utils.findRequiredViewAsType(source, R.id.et_work_achievement, "field 'etWorkAchievement'", EditText.class);
    target.gridImage = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'gridImage'", MyGridView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLiveExperienceActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding references to its views.
    target.etCompanyName = null;
    target.tvJobTitle = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.etWorkAchievement = null;
    target.gridImage = null;
    target.tvSave = null;
    target.tvDelete = null;
  }
}
