/*
 * Assigns IssueTicketsDetailActivity's four bound views after the BaseActivity binding, failing if
 * any id is absent or has another type; unbind() clears them and rejects a second call.
 */
package com.caltazo.session.Administrator;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;

public class IssueTicketsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IssueTicketsDetailActivity target;

  /**
   * Roots the lookup at the decor view, so the content view must be set before this runs.
   */
  public IssueTicketsDetailActivity_ViewBinding(IssueTicketsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueTicketsDetailActivity_ViewBinding(IssueTicketsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_issue_ticket_option_date = Utils.findRequiredViewAsType(source, R.id.tv_issue_ticket_option_date, "field 'tv_issue_ticket_option_date'", TextView.class);
    target.tv_issue_ticket_session_date = Utils.findRequiredViewAsType(source, R.id.tv_issue_ticket_session_date, "field 'tv_issue_ticket_session_date'", TextView.class);
    target.lv_issue_ticket = Utils.findRequiredViewAsType(source, R.id.lv_issue_ticket, "field 'lv_issue_ticket'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    IssueTicketsDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_issue_ticket_option_date = null;
    target.tv_issue_ticket_session_date = null;
    target.lv_issue_ticket = null;
    target.iv_empty = null;

    super.unbind();
  }
}
