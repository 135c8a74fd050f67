/*
 * Binds the success screen's single button by id from a source view, and throws at bind time if
 * the id is missing or the view is not a Button. On unbind it nulls the button before the base
 * binding releases its own fields.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

public class ApplyLogoutSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyLogoutSuccessActivity target;

  public ApplyLogoutSuccessActivity_ViewBinding(ApplyLogoutSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyLogoutSuccessActivity_ViewBinding(ApplyLogoutSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bt_apply_logout_success = Utils.findRequiredViewAsType(source, R.id.bt_apply_logout_success, "field 'bt_apply_logout_success'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyLogoutSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_apply_logout_success = null;

    super.unbind();
  }
}
