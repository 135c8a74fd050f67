/*
 * Ends the deletion flow: its one button asks ActivityManagerUtils to return to SettingActivity,
 * rather than only finishing this screen.
 */
package com.caltazo.session;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltazo.session.util.ActivityManagerUtils;

public class ApplyLogoutSuccessActivity extends BaseActivity {

    @BindView(R.id.bt_apply_logout_success)
    Button bt_apply_logout_success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.apply_logout_success_activity);
        ButterKnife.bind(this);
        bt_apply_logout_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagerUtils.getInstance().returnToActivity(SettingActivity.class);
            }
        });
    }
}
