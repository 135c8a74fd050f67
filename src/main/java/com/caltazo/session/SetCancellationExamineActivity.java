/*
 * Static screen shown while an account-cancellation request is under review. It sets its layout,
 * binds the back icon and title, tints the icon black, sets the title and closes when the back
 * icon is tapped.
 */
package com.caltazo.session;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/*注销审核界面*/
public class SetCancellationExamineActivity extends BaseActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.set_cancellation_examine_activity);
        // Binding follows setContent so the layout ids can be found.
        ButterKnife.bind(this);
        ivBack.setColorFilter(getResources().getColor(R.color.black));
        tv_title.setText("申请注销账号");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
