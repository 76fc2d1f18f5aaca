/*
 * Looks up each annotated view of PersonalInfoActivity by its id and assigns it to the matching
 * field. unbind clears those fields again. One binding serves one activity instance, and unbind
 * may run only once.
 */
package cn.cyrero.payboapp.ui.activity.common.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.FormNormal;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Uses the window's decor view as the root, so all nine ids are searched across the whole
   * activity layout.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // A required lookup: a missing view or one of the wrong class raises an exception that names
    // the field, instead of leaving it null.
    target.imvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.imv_head_portrait, "field 'imvHeadPortrait'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvChangeAnotherOne = Utils.findRequiredViewAsType(source, R.id.tv_change_another_one, "field 'tvChangeAnotherOne'", TextView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    target.layCity = Utils.findRequiredViewAsType(source, R.id.lay_city, "field 'layCity'", FormNormal.class);
    target.layExpectedHourlySalary = Utils.findRequiredViewAsType(source, R.id.lay_expected_hourly_salary, "field 'layExpectedHourlySalary'", FormNormal.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.imvHeadPortraitH = Utils.findRequiredViewAsType(source, R.id.imv_head_portrait_h, "field 'imvHeadPortraitH'", ImageView.class);
  }

  /**
   * The target is dropped before the fields are nulled, so a repeat call hits the
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadPortrait = null;
    target.etNickname = null;
    target.tvChangeAnotherOne = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.layCity = null;
    target.layExpectedHourlySalary = null;
    target.tvNextStep = null;
    target.imvHeadPortraitH = null;
  }
}
