/*
 * Binds DateSettingActivity's list view and save button by view id, and clears them on unbind.
 */
package com.caltazo.session.TotalAccount;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class DateSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DateSettingActivity target;

  public DateSettingActivity_ViewBinding(DateSettingActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DateSettingActivity_ViewBinding(DateSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each view id is required and cast to the field's type.
    target.lv_date_setting = Utils.findRequiredViewAsType(source, R.id.lv_date_setting, "field 'lv_date_setting'", ListView.class);
    target.tv_date_setting_save = Utils.findRequiredViewAsType(source, R.id.tv_date_setting_save, "field 'tv_date_setting_save'", TextView.class);
  }

  @Override
  public void unbind() {
    DateSettingActivity target = this.target;
    // A second unbind call fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_date_setting = null;
    target.tv_date_setting_save = null;

    super.unbind();
  }
}
