/*
 * Butter Knife binder for LoginActivity. After the base constructor fills the shared header views,
 * it looks up sixteen views from the same root: the account, password and phone inputs, the
 * save-password and agreement rows with their icons, the two protocol links, the password and code
 * login panels, the login-type switch, the WeChat icon and the verification-code text. unbind
 * clears all sixteen fields, then lets the base binder clear the header.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * Uses the decor view as the root, so it can only run after the activity's content view is in
   * place.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // Runs first, so the header fields are set before the subclass fields; a failed lookup at
    // either level stops construction with an exception.
    super(target, source);

    this.target = target;

    // Every lookup is required: a layout missing any of these ids, or holding a different widget
    // type under one, makes binding throw instead of leaving a null field.
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.ll_login_save_psw = Utils.findRequiredViewAsType(source, R.id.ll_login_save_psw, "field 'll_login_save_psw'", LinearLayout.class);
    target.ll_login_save_agree = Utils.findRequiredViewAsType(source, R.id.ll_login_save_agree, "field 'll_login_save_agree'", LinearLayout.class);
    target.iv_login_save_psw = Utils.findRequiredViewAsType(source, R.id.iv_login_save_psw, "field 'iv_login_save_psw'", ImageView.class);
    target.iv_login_save_agree = Utils.findRequiredViewAsType(source, R.id.iv_login_save_agree, "field 'iv_login_save_agree'", ImageView.class);
    target.et_login_psw = Utils.findRequiredViewAsType(source, R.id.et_login_psw, "field 'et_login_psw'", EditText.class);
    target.et_login_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_login_name'", EditText.class);
    target.tv_service_protocal = Utils.findRequiredViewAsType(source, R.id.tv_service_protocal, "field 'tv_service_protocal'", TextView.class);
    target.tv_privace_protocal = Utils.findRequiredViewAsType(source, R.id.tv_privace_protocal, "field 'tv_privace_protocal'", TextView.class);
    target.ll_psw_login = Utils.findRequiredViewAsType(source, R.id.ll_psw_login, "field 'll_psw_login'", LinearLayout.class);
    target.ll_code_login = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'll_code_login'", LinearLayout.class);
    target.tv_login_type = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tv_login_type'", TextView.class);
    target.iv_wechat_login = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'iv_wechat_login'", ImageView.class);
    target.text_verification_code = Utils.findRequiredViewAsType(source, R.id.text_verification_code, "field 'text_verification_code'", TextView.class);
    target.et_verification_phone = Utils.findRequiredViewAsType(source, R.id.et_verification_phone, "field 'et_verification_phone'", EditText.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // After the first unbind, this.target is null, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login = null;
    target.ll_login_save_psw = null;
    target.ll_login_save_agree = null;
    target.iv_login_save_psw = null;
    target.iv_login_save_agree = null;
    target.et_login_psw = null;
    target.et_login_name = null;
    target.tv_service_protocal = null;
    target.tv_privace_protocal = null;
    target.ll_psw_login = null;
    target.ll_code_login = null;
    target.tv_login_type = null;
    target.iv_wechat_login = null;
    target.text_verification_code = null;
    target.et_verification_phone = null;
    target.et_login_phone = null;

    // Called last, so the base binder's own check and header clearing run after the subclass
    // fields are gone.
    super.unbind();
  }
}
