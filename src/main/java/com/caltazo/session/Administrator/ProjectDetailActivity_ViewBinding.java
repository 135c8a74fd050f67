/*
 * Binds the project detail screen's views onto fields of the given ProjectDetailActivity, and
 * clears them again on unbind. The constructor lets the base binding run first, then looks up each
 * view by resource id inside a source view. unbind nulls the same fields before handing off to the
 * base class. The two steps are paired: unbind clears the stored target and refuses a second call,
 * so it works once per binding.
 */
package com.caltazo.session.Administrator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.NotScrollListview;
import com.caltazo.session.view.SuperSwipeRefreshLayout;

/**
 * 项目详情
 */
public class ProjectDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; it is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private ProjectDetailActivity target;

  /**
   * Uses the activity window's decor view as the source, so the lookups search the whole window;
   * the activity's content must already be set or the required views will not be found.
   */
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    // The base binding runs first, so its fields are bound before this subclass's fields.
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is missing
    // from the source or, for typed lookups, if the view has another class; the quoted strings are
    // used only in that message.
    target.lv_project_detail_all_data = Utils.findRequiredViewAsType(source, R.id.lv_project_detail_all_data, "field 'lv_project_detail_all_data'", NotScrollListview.class);
    target.ll_project_detail_all_data_tab = Utils.findRequiredViewAsType(source, R.id.ll_project_detail_all_data_tab, "field 'll_project_detail_all_data_tab'", LinearLayout.class);
    // The tab underline views are bound untyped, so any view class under these ids is accepted.
    target.v_project_detail_all_data_tab = Utils.findRequiredView(source, R.id.v_project_detail_all_data_tab, "field 'v_project_detail_all_data_tab'");
    target.ll_project_detail_doing_data_tab = Utils.findRequiredViewAsType(source, R.id.ll_project_detail_doing_data_tab, "field 'll_project_detail_doing_data_tab'", LinearLayout.class);
    target.v_project_detail_doing_data_tab = Utils.findRequiredView(source, R.id.v_project_detail_doing_data_tab, "field 'v_project_detail_doing_data_tab'");
    target.ll_project_detail_done_data_tab = Utils.findRequiredViewAsType(source, R.id.ll_project_detail_done_data_tab, "field 'll_project_detail_done_data_tab'", LinearLayout.class);
    target.v_project_detail_done_data_tab = Utils.findRequiredView(source, R.id.v_project_detail_done_data_tab, "field 'v_project_detail_done_data_tab'");
    target.tv_project_detail_all_data_tab = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_all_data_tab, "field 'tv_project_detail_all_data_tab'", TextView.class);
    target.tv_project_detail_doing_data_tab = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_doing_data_tab, "field 'tv_project_detail_doing_data_tab'", TextView.class);
    target.tv_project_detail_done_data_tab = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_done_data_tab, "field 'tv_project_detail_done_data_tab'", TextView.class);
    target.tv_project_detail_allnum = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_allnum, "field 'tv_project_detail_allnum'", TextView.class);
    target.tv_project_detail_lockmoney = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_lockmoney, "field 'tv_project_detail_lockmoney'", TextView.class);
    target.tv_project_detail_fwmoney = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_fwmoney, "field 'tv_project_detail_fwmoney'", TextView.class);
    // The field name differs from its id here, so renaming either one means updating this lookup.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_admin, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.vp_project_detail = Utils.findRequiredViewAsType(source, R.id.vp_project_detail, "field 'vp_project_detail'", ViewPager.class);
    target.tv_project_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_time, "field 'tv_project_detail_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    target.lv_project_detail_all_data = null;
    target.ll_project_detail_all_data_tab = null;
    target.v_project_detail_all_data_tab = null;
    target.ll_project_detail_doing_data_tab = null;
    target.v_project_detail_doing_data_tab = null;
    target.ll_project_detail_done_data_tab = null;
    target.v_project_detail_done_data_tab = null;
    target.tv_project_detail_all_data_tab = null;
    target.tv_project_detail_doing_data_tab = null;
    target.tv_project_detail_done_data_tab = null;
    target.tv_project_detail_allnum = null;
    target.tv_project_detail_lockmoney = null;
    target.tv_project_detail_fwmoney = null;
    target.swipeRefreshLayout = null;
    target.vp_project_detail = null;
    target.tv_project_detail_time = null;

    // Base fields are released last, which reverses the constructor's order.
    super.unbind();
  }
}
