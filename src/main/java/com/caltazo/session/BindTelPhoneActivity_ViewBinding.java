/*
 * Butter Knife binder for BindTelPhoneActivity. The base constructor binds the shared header views
 * first, then this one looks up the two EditTexts and two TextViews the screen reads. unbind nulls
 * them and then delegates to the base unbind.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

public class BindTelPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's private target, so each level checks and clears its own
   * reference.
   */
  private BindTelPhoneActivity target;

  public BindTelPhoneActivity_ViewBinding(BindTelPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindTelPhoneActivity_ViewBinding(BindTelPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or holds another view
    // type, so the layout must contain all four.
    target.text_bind_verification_code = Utils.findRequiredViewAsType(source, R.id.text_bind_verification_code, "field 'text_bind_verification_code'", TextView.class);
    target.et_bind_verification_code = Utils.findRequiredViewAsType(source, R.id.et_bind_verification_code, "field 'et_bind_verification_code'", EditText.class);
    target.tv_bind_code_tel = Utils.findRequiredViewAsType(source, R.id.tv_bind_code_tel, "field 'tv_bind_code_tel'", TextView.class);
    target.et_bind_verification_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_verification_phone, "field 'et_bind_verification_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    BindTelPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bind_verification_code = null;
    target.et_bind_verification_code = null;
    target.tv_bind_code_tel = null;
    target.et_bind_verification_phone = null;

    super.unbind();
  }
}
