/*
 * Binds the six views ApplyForLogoutAccountActivity uses by id from a source view: back icon,
 * title, account label, agreement image, agreement link and next button. It nulls them on unbind.
 * It chains to BaseActivity_ViewBinding, which binds the shared header fields first and releases
 * them last.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class ApplyForLogoutAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyForLogoutAccountActivity target;

  public ApplyForLogoutAccountActivity_ViewBinding(ApplyForLogoutAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForLogoutAccountActivity_ViewBinding(ApplyForLogoutAccountActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so the layout must keep these ids and view types.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_apply_account_tel = Utils.findRequiredViewAsType(source, R.id.tv_apply_account_tel, "field 'tv_apply_account_tel'", TextView.class);
    target.iv_apply_account_check = Utils.findRequiredViewAsType(source, R.id.iv_apply_account_check, "field 'iv_apply_account_check'", ImageView.class);
    target.tv_apply_account_protocal = Utils.findRequiredViewAsType(source, R.id.tv_apply_account_protocal, "field 'tv_apply_account_protocal'", TextView.class);
    target.bt_apply_logout_next = Utils.findRequiredViewAsType(source, R.id.bt_apply_logout_next, "field 'bt_apply_logout_next'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyForLogoutAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind hit the check above and
    // throw.
    this.target = null;

    target.ivBack = null;
    target.tv_title = null;
    target.tv_apply_account_tel = null;
    target.iv_apply_account_check = null;
    target.tv_apply_account_protocal = null;
    target.bt_apply_logout_next = null;

    super.unbind();
  }
}
