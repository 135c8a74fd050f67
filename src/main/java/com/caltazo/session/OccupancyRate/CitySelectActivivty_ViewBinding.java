/*
 * Fills the activity's view fields by looking up each id in a source view, checking that the view
 * exists and has the expected type, and assigning it to the matching field. unbind releases these
 * references once and throws on a second call.
 */
package com.caltazo.session.OccupancyRate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class CitySelectActivivty_ViewBinding extends BaseActivity_ViewBinding {
  private CitySelectActivivty target;

  public CitySelectActivivty_ViewBinding(CitySelectActivivty target) {
    // Searches the whole window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivivty_ViewBinding(CitySelectActivivty target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or has another type. The quoted field name is used
    // in that error message.
    target.ll_city_select_provice = Utils.findRequiredViewAsType(source, R.id.ll_city_select_provice, "field 'll_city_select_provice'", ListView.class);
    target.ll_city_select_city = Utils.findRequiredViewAsType(source, R.id.ll_city_select_city, "field 'll_city_select_city'", ListView.class);
    target.tv_city_select_more = Utils.findRequiredViewAsType(source, R.id.tv_city_select_more, "field 'tv_city_select_more'", TextView.class);
    target.rl_city_select_dialog = Utils.findRequiredViewAsType(source, R.id.rl_city_select_dialog, "field 'rl_city_select_dialog'", RelativeLayout.class);
    target.lv_city_select_dialog = Utils.findRequiredViewAsType(source, R.id.lv_city_select_dialog, "field 'lv_city_select_dialog'", ListView.class);
    target.tv_city_select_cancel = Utils.findRequiredViewAsType(source, R.id.tv_city_select_cancel, "field 'tv_city_select_cancel'", TextView.class);
    target.tv_city_select_count = Utils.findRequiredViewAsType(source, R.id.tv_city_select_count, "field 'tv_city_select_count'", TextView.class);
    target.iv_city_select_more_arrow = Utils.findRequiredViewAsType(source, R.id.iv_city_select_more_arrow, "field 'iv_city_select_more_arrow'", ImageView.class);
    target.tv_city_select_next = Utils.findRequiredViewAsType(source, R.id.tv_city_select_next, "field 'tv_city_select_next'", TextView.class);
  }

  @Override
  public void unbind() {
    CitySelectActivivty target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_city_select_provice = null;
    target.ll_city_select_city = null;
    target.tv_city_select_more = null;
    target.rl_city_select_dialog = null;
    target.lv_city_select_dialog = null;
    target.tv_city_select_cancel = null;
    target.tv_city_select_count = null;
    target.iv_city_select_more_arrow = null;
    target.tv_city_select_next = null;

    // The fields bound by the superclass are released after this class's own fields.
    super.unbind();
  }
}
