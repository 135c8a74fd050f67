/*
 * Butter Knife binder that fills the header views BaseActivity shares with its subclasses (back
 * icon, title, loading indicator and head layout) from a root view, and clears them again in
 * unbind. Subclass bindings call this constructor first and this unbind last.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Uses the window's decor view as the root, so the content view has to be in place already.
   */
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.circleLoading = Utils.findRequiredViewAsType(source, R.id.seat_loading, "field 'circleLoading'", AVLoadingIndicatorView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv_title = null;
    target.circleLoading = null;
    target.ll_head = null;
  }
}
