/*
 * Notice screen with a back icon and an OK button, both of which finish the activity. It extends
 * AppCompatActivity directly, not BaseActivity, so it calls setContentView itself and binds its
 * own views with ButterKnife.
 */
package com.caltazo.session;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SystemFixActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bt_syatem_fix_ok)
    Button bt_syatem_fix_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_fix_activity);
        // Must come after setContentView, since binding finds the views in the inflated layout.
        // tv_title is bound but its text is left as the layout sets it.
        ButterKnife.bind(this);
        ivBack.setColorFilter(getResources().getColor(R.color.black));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_syatem_fix_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
