/*
 * Butter Knife view binding for RegionManageActivity. It looks up the five annotated views by id
 * under a root view and stores them in the activity's fields, and unbind() sets those fields back
 * to null.
 */
package com.caltazo.session.Administrator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class RegionManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegionManageActivity target;

  public RegionManageActivity_ViewBinding(RegionManageActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegionManageActivity_ViewBinding(RegionManageActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. Its
    // message names the field, which makes a layout mismatch easy to find.
    target.tv_region_manage_add = Utils.findRequiredViewAsType(source, R.id.tv_region_manage_add, "field 'tv_region_manage_add'", TextView.class);
    target.ll_region_manage_add = Utils.findRequiredViewAsType(source, R.id.ll_region_manage_add, "field 'll_region_manage_add'", LinearLayout.class);
    target.lv_region_manage = Utils.findRequiredViewAsType(source, R.id.lv_region_manage, "field 'lv_region_manage'", ListView.class);
    target.tv_lv_region_manage_add = Utils.findRequiredViewAsType(source, R.id.tv_lv_region_manage_add, "field 'tv_lv_region_manage_add'", TextView.class);
    target.rl_region_manage = Utils.findRequiredViewAsType(source, R.id.rl_region_manage, "field 'rl_region_manage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegionManageActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_region_manage_add = null;
    target.ll_region_manage_add = null;
    target.lv_region_manage = null;
    target.tv_lv_region_manage_add = null;
    target.rl_region_manage = null;

    // The superclass releases its own bindings after this class's fields have been cleared.
    super.unbind();
  }
}
