/*
 * Binds the order-detail views onto a ResponsibleOrderDetailActivity and releases them on unbind.
 * The constructor lets the base binding run and stores the activity. It then looks up thirteen
 * views under the root, each checked for presence and type, and assigns them straight into the
 * activity's fields. unbind clears the stored reference, nulls the same thirteen fields and only
 * then calls the base unbind. Each binding object is bound once and unbound at most once.
 */
package com.caltazo.session.ReponsibleManAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

/**
 * Provides unbinding support for an {@link ResponsibleOrderDetailActivity}.
 */
public class ResponsibleOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This becomes null after unbind, and that null state is what makes a repeated unbind throw.
   */
  private ResponsibleOrderDetailActivity target;

  public ResponsibleOrderDetailActivity_ViewBinding(ResponsibleOrderDetailActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResponsibleOrderDetailActivity_ViewBinding(ResponsibleOrderDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of a different class makes the lookup throw at bind time, with the
    // quoted field name in the message, instead of leaving a null field.
    target.ll_order_detail_track = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_track, "field 'll_order_detail_track'", LinearLayout.class);
    target.tv_res_order_detail_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_res_order_detail_totalprice, "field 'tv_res_order_detail_totalprice'", TextView.class);
    target.tv_res_order_detail_cinema = Utils.findRequiredViewAsType(source, R.id.tv_res_order_detail_cinema, "field 'tv_res_order_detail_cinema'", TextView.class);
    target.tv_res_order_detail_wcprice = Utils.findRequiredViewAsType(source, R.id.tv_res_order_detail_wcprice, "field 'tv_res_order_detail_wcprice'", TextView.class);
    target.tv_res_order_detail_specialCode = Utils.findRequiredViewAsType(source, R.id.tv_res_order_detail_specialCode, "field 'tv_res_order_detail_specialCode'", TextView.class);
    target.tv_res_order_detail_city = Utils.findRequiredViewAsType(source, R.id.tv_res_order_detail_city, "field 'tv_res_order_detail_city'", TextView.class);
    target.tv_res_order_detail_date = Utils.findRequiredViewAsType(source, R.id.tv_res_order_detail_date, "field 'tv_res_order_detail_date'", TextView.class);
    target.tv_res_order_detail_timeData = Utils.findRequiredViewAsType(source, R.id.tv_res_order_detail_timeData, "field 'tv_res_order_detail_timeData'", TextView.class);
    target.ll_res_order_detail_option = Utils.findRequiredViewAsType(source, R.id.ll_res_order_detail_option, "field 'll_res_order_detail_option'", LinearLayout.class);
    target.iv_res_order_detail_status = Utils.findRequiredViewAsType(source, R.id.iv_res_order_detail_status, "field 'iv_res_order_detail_status'", ImageView.class);
    target.tv_res_order_detail_status = Utils.findRequiredViewAsType(source, R.id.tv_res_order_detail_status, "field 'tv_res_order_detail_status'", TextView.class);
    target.rl_res_order_detail_top = Utils.findRequiredViewAsType(source, R.id.rl_res_order_detail_top, "field 'rl_res_order_detail_top'", RelativeLayout.class);
    target.rl_res_order_detail_wc = Utils.findRequiredViewAsType(source, R.id.rl_res_order_detail_wc, "field 'rl_res_order_detail_wc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResponsibleOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree, so the activity must
    // not use them after this point.
    target.ll_order_detail_track = null;
    target.tv_res_order_detail_totalprice = null;
    target.tv_res_order_detail_cinema = null;
    target.tv_res_order_detail_wcprice = null;
    target.tv_res_order_detail_specialCode = null;
    target.tv_res_order_detail_city = null;
    target.tv_res_order_detail_date = null;
    target.tv_res_order_detail_timeData = null;
    target.ll_res_order_detail_option = null;
    target.iv_res_order_detail_status = null;
    target.tv_res_order_detail_status = null;
    target.rl_res_order_detail_top = null;
    target.rl_res_order_detail_wc = null;

    // Base fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
