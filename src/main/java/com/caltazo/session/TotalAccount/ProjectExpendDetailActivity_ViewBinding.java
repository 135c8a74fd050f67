/*
 * Binds the expenditure screen's views by id into the activity's fields and releases them on
 * unbind. The chart field is filled from the chart_expend id, the one lookup whose id differs from
 * its field name. Every lookup is required, so a missing view or one of the wrong type fails at
 * bind time.
 */
package com.caltazo.session.TotalAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltazo.session.BaseActivity_ViewBinding;
import com.caltazo.session.R;
import com.caltazo.session.view.CirclePercentView;

public class ProjectExpendDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProjectExpendDetailActivity target;

    public ProjectExpendDetailActivity_ViewBinding(ProjectExpendDetailActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectExpendDetailActivity_ViewBinding(ProjectExpendDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ll_p_expend_list = Utils.findRequiredViewAsType(source, R.id.ll_p_expend_list, "field 'll_p_expend_list'", LinearLayout.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart_expend, "field 'chart'", CirclePercentView.class);
        target.tv_account_expend_proportion = Utils.findRequiredViewAsType(source, R.id.tv_account_expend_proportion, "field 'tv_account_expend_proportion'", TextView.class);
        target.tv_account_expend_actCost = Utils.findRequiredViewAsType(source, R.id.tv_account_expend_actCost, "field 'tv_account_expend_actCost'", TextView.class);
        target.tv_account_expend_wcPrice = Utils.findRequiredViewAsType(source, R.id.tv_account_expend_wcPrice, "field 'tv_account_expend_wcPrice'", TextView.class);
        target.tv_account_expend_surplusPrice = Utils.findRequiredViewAsType(source, R.id.tv_account_expend_surplusPrice, "field 'tv_account_expend_surplusPrice'", TextView.class);
        target.tv_account_expend_createTime = Utils.findRequiredViewAsType(source, R.id.tv_account_expend_createTime, "field 'tv_account_expend_createTime'", TextView.class);
        target.tv_account_expend_hfPrice = Utils.findRequiredViewAsType(source, R.id.tv_account_expend_hfPrice, "field 'tv_account_expend_hfPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectExpendDetailActivity target = this.target;
        // A second unbind throws because target is nulled by the first; the fields are cleared
        // before the base binding unbinds its own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_p_expend_list = null;
        target.chart = null;
        target.tv_account_expend_proportion = null;
        target.tv_account_expend_actCost = null;
        target.tv_account_expend_wcPrice = null;
        target.tv_account_expend_surplusPrice = null;
        target.tv_account_expend_createTime = null;
        target.tv_account_expend_hfPrice = null;

        super.unbind();
    }
}
