/*
 * Connects AboutActivity's three text view fields to views found by id under a source view, and
 * clears them again on unbind. It extends the base binding, so the shared header fields are bound
 * first and released last.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source given, the search root is the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_user_privacy = Utils.findRequiredViewAsType(source, R.id.tv_user_privacy, "field 'tv_user_privacy'", TextView.class);
    target.tv_user_service = Utils.findRequiredViewAsType(source, R.id.tv_user_service, "field 'tv_user_service'", TextView.class);
    target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target doubles as a guard: it is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_privacy = null;
    target.tv_user_service = null;
    target.tv_app_version = null;

    super.unbind();
  }
}
