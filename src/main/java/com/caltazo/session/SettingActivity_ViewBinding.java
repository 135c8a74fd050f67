/*
 * Butter Knife binder for SettingActivity. After the base header views, it binds the about row,
 * the notification row and its label, and the logout row; unbind clears those four before calling
 * the base unbind.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or holds another widget type, so after a successful
   * bind the listeners set in onCreate never meet a null view.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_about = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
    target.tv_msg_open_setting = Utils.findRequiredViewAsType(source, R.id.tv_msg_open_setting, "field 'tv_msg_open_setting'", TextView.class);
    target.ll_msg_open_setting = Utils.findRequiredViewAsType(source, R.id.ll_msg_open_setting, "field 'll_msg_open_setting'", LinearLayout.class);
    target.rl_logout_account = Utils.findRequiredViewAsType(source, R.id.rl_logout_account, "field 'rl_logout_account'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_about = null;
    target.tv_msg_open_setting = null;
    target.ll_msg_open_setting = null;
    target.rl_logout_account = null;

    super.unbind();
  }
}
