/*
 * Binds and releases AdminSettingActivity's @BindView fields. The constructor lets the
 * BaseActivity binding run first, then looks up each id under the given root and assigns it.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind() nulls
 * the same fields, then delegates to the superclass, and throws if called a second time.
 */
package com.caltazo.session.Administrator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class AdminSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdminSettingActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public AdminSettingActivity_ViewBinding(AdminSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdminSettingActivity_ViewBinding(AdminSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_psw_modify = Utils.findRequiredViewAsType(source, R.id.rl_psw_modify, "field 'rl_psw_modify'", RelativeLayout.class);
    target.rl_admin_setting_order_date_setting = Utils.findRequiredViewAsType(source, R.id.rl_admin_setting_order_date_setting, "field 'rl_admin_setting_order_date_setting'", RelativeLayout.class);
    target.rl_admin_setting_weixin_bind = Utils.findRequiredViewAsType(source, R.id.rl_admin_setting_weixin_bind, "field 'rl_admin_setting_weixin_bind'", RelativeLayout.class);
    target.tv_admin_setting_weixin_bind = Utils.findRequiredViewAsType(source, R.id.tv_admin_setting_weixin_bind, "field 'tv_admin_setting_weixin_bind'", TextView.class);
    target.tv_admin_setting_order_date_setting = Utils.findRequiredViewAsType(source, R.id.tv_admin_setting_order_date_setting, "field 'tv_admin_setting_order_date_setting'", TextView.class);
    target.rl_about = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
    target.tv_msg_open_setting = Utils.findRequiredViewAsType(source, R.id.tv_msg_open_setting, "field 'tv_msg_open_setting'", TextView.class);
    target.ll_msg_open_setting = Utils.findRequiredViewAsType(source, R.id.ll_msg_open_setting, "field 'll_msg_open_setting'", LinearLayout.class);
    target.rl_logout_account = Utils.findRequiredViewAsType(source, R.id.rl_logout_account, "field 'rl_logout_account'", RelativeLayout.class);
    // Uses the untyped lookup because the field is declared as a plain View.
    target.v_responsible_msg_status = Utils.findRequiredView(source, R.id.v_responsible_msg_status, "field 'v_responsible_msg_status'");
  }

  @Override
  public void unbind() {
    AdminSettingActivity target = this.target;
    // target doubles as the bound flag; it is cleared before the fields, so a repeated unbind is
    // rejected instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_psw_modify = null;
    target.rl_admin_setting_order_date_setting = null;
    target.rl_admin_setting_weixin_bind = null;
    target.tv_admin_setting_weixin_bind = null;
    target.tv_admin_setting_order_date_setting = null;
    target.rl_about = null;
    target.tv_msg_open_setting = null;
    target.ll_msg_open_setting = null;
    target.rl_logout_account = null;
    target.v_responsible_msg_status = null;

    super.unbind();
  }
}
