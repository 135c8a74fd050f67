/*
 * Binds the password change screen's three input fields and its confirm button onto
 * PswModifyActivity, and clears them on unbind in the same order.
 */
package com.caltazo.session.Administrator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

/**
 * @ClassName: PswModifyActivity_ViewBinding
 * @Description: 修改密码
 */
public class PswModifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PswModifyActivity target;

  public PswModifyActivity_ViewBinding(PswModifyActivity target) {
    // Searches the whole window, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PswModifyActivity_ViewBinding(PswModifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of another class, fails here with the quoted field named in the
    // message.
    target.et_modify_old_psw = Utils.findRequiredViewAsType(source, R.id.et_modify_old_psw, "field 'et_modify_old_psw'", EditText.class);
    target.et_modify_new_psw = Utils.findRequiredViewAsType(source, R.id.et_modify_new_psw, "field 'et_modify_new_psw'", EditText.class);
    target.et_modify_confirm_new_psw = Utils.findRequiredViewAsType(source, R.id.et_modify_confirm_new_psw, "field 'et_modify_confirm_new_psw'", EditText.class);
    target.tv_psw_modify_ok = Utils.findRequiredViewAsType(source, R.id.tv_psw_modify_ok, "field 'tv_psw_modify_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    PswModifyActivity target = this.target;
    // Only one unbind is allowed; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_modify_old_psw = null;
    target.et_modify_new_psw = null;
    target.et_modify_confirm_new_psw = null;
    target.tv_psw_modify_ok = null;

    // The subclass fields are cleared before the base class releases its own.
    super.unbind();
  }
}
