/*
 * Butter Knife binder for SetCancellationExamineActivity. The base constructor binds the header
 * views into the BaseActivity fields, then this one binds the same back and title ids again into
 * the fields the subclass declares itself, which hide the inherited ones. unbind clears these two
 * before the base unbind.
 */
package com.caltazo.session;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class SetCancellationExamineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetCancellationExamineActivity target;

  public SetCancellationExamineActivity_ViewBinding(SetCancellationExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetCancellationExamineActivity_ViewBinding(SetCancellationExamineActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SetCancellationExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv_title = null;

    super.unbind();
  }
}
