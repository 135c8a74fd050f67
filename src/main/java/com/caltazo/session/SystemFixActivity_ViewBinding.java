/*
 * Butter Knife binder for SystemFixActivity. Because that activity does not extend BaseActivity,
 * this binder implements Unbinder directly and binds the back icon, title and OK button itself,
 * without delegating to BaseActivity_ViewBinding.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SystemFixActivity_ViewBinding implements Unbinder {
  private SystemFixActivity target;

  public SystemFixActivity_ViewBinding(SystemFixActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemFixActivity_ViewBinding(SystemFixActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bt_syatem_fix_ok = Utils.findRequiredViewAsType(source, R.id.bt_syatem_fix_ok, "field 'bt_syatem_fix_ok'", Button.class);
  }

  @Override
  public void unbind() {
    SystemFixActivity target = this.target;
    // Throws on a second unbind; with no base binder, clearing the three fields is the whole
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv_title = null;
    target.bt_syatem_fix_ok = null;
  }
}
