/*
 * Binds the message list and the header's right-hand container onto a ResponsibleMsgActivity, and
 * clears them again on unbind. The base binding runs first on bind and last on unbind.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

/**
 * Provides unbinding support for an {@link ResponsibleMsgActivity}.
 */
public class ResponsibleMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResponsibleMsgActivity target;

  public ResponsibleMsgActivity_ViewBinding(ResponsibleMsgActivity target) {
    // Uses the window's decor view as the root for both id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ResponsibleMsgActivity_ViewBinding(ResponsibleMsgActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv_responsible_msg = Utils.findRequiredViewAsType(source, R.id.lv_responsible_msg, "field 'lv_responsible_msg'", ListView.class);
    target.ll_head_right = Utils.findRequiredViewAsType(source, R.id.ll_head_right, "field 'll_head_right'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResponsibleMsgActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_responsible_msg = null;
    target.ll_head_right = null;

    super.unbind();
  }
}
