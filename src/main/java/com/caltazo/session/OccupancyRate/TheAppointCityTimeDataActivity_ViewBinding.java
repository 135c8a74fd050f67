/*
 * Looks up twenty-five views by resource ID inside a source view and stores each one in a
 * package-visible field of TheAppointCityTimeDataActivity. unbind later sets those same
 * twenty-five fields back to null. The one-argument constructor passes the activity's window decor
 * view as the source, so IDs resolve anywhere in that window. In the constructor the parent
 * binding runs before these lookups. In unbind the parent runs after this class clears its fields.
 * The only state is the target reference, which becomes null once bindings are cleared.
 */
package com.caltazo.session.OccupancyRate;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.SuperSwipeRefreshLayout;

public class TheAppointCityTimeDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields get filled. It is kept so unbind can clear them, and it is set to
   * null to mark that unbind has already run.
   */
  private TheAppointCityTimeDataActivity target;

  /**
   * For an activity whose content is already set. The decor view is the root of the whole window,
   * so each lookup below searches the full view tree.
   */
  public TheAppointCityTimeDataActivity_ViewBinding(TheAppointCityTimeDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheAppointCityTimeDataActivity_ViewBinding(TheAppointCityTimeDataActivity target,
      View source) {
    // The parent's bindings run first. If one of them fails, none of this class's fields are
    // assigned.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException if the ID is absent from
    // source or the view is not of the given class, and the quoted text names the field in that
    // message. A layout missing any one of these IDs stops construction at that line and leaves
    // the later fields unassigned.
    target.lv_appoint_day_data = Utils.findRequiredViewAsType(source, R.id.lv_appoint_day_data, "field 'lv_appoint_day_data'", NotScrollListview.class);
    target.tv_city_date_fix = Utils.findRequiredViewAsType(source, R.id.tv_city_date_fix, "field 'tv_city_date_fix'", TextView.class);
    target.tv_appoint_city_data_sumnum = Utils.findRequiredViewAsType(source, R.id.tv_appoint_city_data_sumnum, "field 'tv_appoint_city_data_sumnum'", TextView.class);
    target.tv_appoint_city_data_time = Utils.findRequiredViewAsType(source, R.id.tv_appoint_city_data_time, "field 'tv_appoint_city_data_time'", TextView.class);
    target.tv_appoint_city_data_dPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_city_data_dPlayTime, "field 'tv_appoint_city_data_dPlayTime'", TextView.class);
    target.tv_first_day_data_export = Utils.findRequiredViewAsType(source, R.id.tv_first_day_data_export, "field 'tv_first_day_data_export'", TextView.class);
    // The field name and the resource ID differ here: the layout must contain swipe_refresh, while
    // the activity field is swipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.tv_appoint_city_data_searchtime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_city_data_searchtime, "field 'tv_appoint_city_data_searchtime'", TextView.class);
    target.tv_appoint_city_data_city = Utils.findRequiredViewAsType(source, R.id.tv_appoint_city_data_city, "field 'tv_appoint_city_data_city'", TextView.class);
    target.ll_appoint_city_data_city = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_city, "field 'll_appoint_city_data_city'", LinearLayout.class);
    target.ll_appoint_city_data_searchtime = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_searchtime, "field 'll_appoint_city_data_searchtime'", LinearLayout.class);
    target.lv_appoint_city_select_dialog = Utils.findRequiredViewAsType(source, R.id.lv_appoint_city_select_dialog, "field 'lv_appoint_city_select_dialog'", ListView.class);
    target.rl_city_select_dialog = Utils.findRequiredViewAsType(source, R.id.rl_city_select_dialog, "field 'rl_city_select_dialog'", RelativeLayout.class);
    target.gv_appoint_time_select_dialog = Utils.findRequiredViewAsType(source, R.id.gv_appoint_time_select_dialog, "field 'gv_appoint_time_select_dialog'", GridView.class);
    target.ll_appoint_city_data_sumnum = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_sumnum, "field 'll_appoint_city_data_sumnum'", LinearLayout.class);
    target.iv_appoint_city_data_sumnum = Utils.findRequiredViewAsType(source, R.id.iv_appoint_city_data_sumnum, "field 'iv_appoint_city_data_sumnum'", ImageView.class);
    target.ll_appoint_city_data_addnum = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_addnum, "field 'll_appoint_city_data_addnum'", LinearLayout.class);
    target.iv_appoint_city_data_addnum = Utils.findRequiredViewAsType(source, R.id.iv_appoint_city_data_addnum, "field 'iv_appoint_city_data_addnum'", ImageView.class);
    target.ll_appoint_city_data_yhnum = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_yhnum, "field 'll_appoint_city_data_yhnum'", LinearLayout.class);
    target.iv_appoint_city_data_yhnum = Utils.findRequiredViewAsType(source, R.id.iv_appoint_city_data_yhnum, "field 'iv_appoint_city_data_yhnum'", ImageView.class);
    target.ll_appoint_city_data_emptynum = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_emptynum, "field 'll_appoint_city_data_emptynum'", LinearLayout.class);
    target.iv_appoint_city_data_emptynum = Utils.findRequiredViewAsType(source, R.id.iv_appoint_city_data_emptynum, "field 'iv_appoint_city_data_emptynum'", ImageView.class);
    target.ll_appoint_city_data_time = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_time, "field 'll_appoint_city_data_time'", LinearLayout.class);
    target.ll_appoint_city_data_update_title = Utils.findRequiredViewAsType(source, R.id.ll_appoint_city_data_update_title, "field 'll_appoint_city_data_update_title'", LinearLayout.class);
    target.tv_appoint_city_data_update_title = Utils.findRequiredViewAsType(source, R.id.tv_appoint_city_data_update_title, "field 'tv_appoint_city_data_update_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the assignments below still reach
    // the activity.
    TheAppointCityTimeDataActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these clears the activity no longer references the old views, and any activity code
    // reading these fields sees null.
    target.lv_appoint_day_data = null;
    target.tv_city_date_fix = null;
    target.tv_appoint_city_data_sumnum = null;
    target.tv_appoint_city_data_time = null;
    target.tv_appoint_city_data_dPlayTime = null;
    target.tv_first_day_data_export = null;
    target.swipeRefreshLayout = null;
    target.tv_appoint_city_data_searchtime = null;
    target.tv_appoint_city_data_city = null;
    target.ll_appoint_city_data_city = null;
    target.ll_appoint_city_data_searchtime = null;
    target.lv_appoint_city_select_dialog = null;
    target.rl_city_select_dialog = null;
    target.gv_appoint_time_select_dialog = null;
    target.ll_appoint_city_data_sumnum = null;
    target.iv_appoint_city_data_sumnum = null;
    target.ll_appoint_city_data_addnum = null;
    target.iv_appoint_city_data_addnum = null;
    target.ll_appoint_city_data_yhnum = null;
    target.iv_appoint_city_data_yhnum = null;
    target.ll_appoint_city_data_emptynum = null;
    target.iv_appoint_city_data_emptynum = null;
    target.ll_appoint_city_data_time = null;
    target.ll_appoint_city_data_update_title = null;
    target.tv_appoint_city_data_update_title = null;

    // The parent's unbind runs last, the reverse of the constructor, where the parent bound first.
    super.unbind();
  }
}
