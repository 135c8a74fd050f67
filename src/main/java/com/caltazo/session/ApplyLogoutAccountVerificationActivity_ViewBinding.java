/*
 * Binds the five views of the verification screen by id from a source view: back icon, title,
 * submit button, resend link and code input. It nulls them on unbind, after which the base binding
 * releases the shared header fields. The one-argument constructor searches the window's decor
 * view, so the content must already be set.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class ApplyLogoutAccountVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyLogoutAccountVerificationActivity target;

  public ApplyLogoutAccountVerificationActivity_ViewBinding(
      ApplyLogoutAccountVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyLogoutAccountVerificationActivity_ViewBinding(
      ApplyLogoutAccountVerificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bt_apply_logout_verification = Utils.findRequiredViewAsType(source, R.id.bt_apply_logout_verification, "field 'bt_apply_logout_verification'", Button.class);
    target.tv_apply_logout_verification = Utils.findRequiredViewAsType(source, R.id.tv_apply_logout_verification, "field 'tv_apply_logout_verification'", TextView.class);
    // The code input must be an EditText in the layout; any other view type makes this lookup
    // throw during binding.
    target.et_apply_logout_verification = Utils.findRequiredViewAsType(source, R.id.et_apply_logout_verification, "field 'et_apply_logout_verification'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyLogoutAccountVerificationActivity target = this.target;
    // target is a one-shot guard: after the first unbind it is null, so a repeat call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv_title = null;
    target.bt_apply_logout_verification = null;
    target.tv_apply_logout_verification = null;
    target.et_apply_logout_verification = null;

    super.unbind();
  }
}
