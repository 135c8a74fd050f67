/*
 * Serves as the base of each screen here: onCreate installs a shared root layout with a header,
 * loading views and a content container, styles the status bar, registers the activity with
 * ActivityManagerUtils and builds a RetrofitClient. Subclasses then call setContent to inflate
 * their own layout into the container and bind their views; the title, background and header
 * helpers depend on that call. onStop cancels the requests held for this activity, and onDestroy
 * removes it from the manager.
 */
package com.caltazo.session;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltazo.session.util.ActivityManagerUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.StatusBar.StatusBarUtil;
import com.excellence.retrofit.RetrofitClient;
import com.wang.avi.AVLoadingIndicatorView;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

public class BaseActivity extends AppCompatActivity {
    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    /**
     * Content container, found only in setContent; it stays null until then, so setBackGround
     * needs setContent first.
     */
    LinearLayout root;

    @BindView(R.id.iv_head_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.seat_loading)
    AVLoadingIndicatorView circleLoading;

    /**
     * Found in onCreate rather than bound, so showAnimation and dismissAnimation work before
     * setContent.
     */
    LinearLayout ll_loading;

    /**
     * Computed once, when the class loads, through Api.host, and shared by every subclass as the
     * Retrofit base URL.
     */
    protected static final String BASE_URL = Api.host("https://base-test.ticketsite.example/project2/web/?r=");

    public void setContent(int id) {
        root = findViewById(R.id.ll_root_content);
        // Inflating with no parent ignores the child root's own layout attributes; addView then
        // gives it the container's default layout params.
        View childRoot = getLayoutInflater().inflate(id, null);
        root.addView(childRoot);

        // Binding runs after the add, so both the header views and the child's views can be found.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBack.setColorFilter(getResources().getColor(R.color.black));
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setBackGround(String color) {
        root.setBackgroundColor(Color.parseColor(color));
    }

    public void setTopBackGround(String color) {
        ll_head.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
        // Must precede setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉ActionBar
        setContentView(R.layout.root_activity);
        ll_loading = findViewById(R.id.ll_loading);
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        StatusBarUtil.setTranslucentStatus(this);
        // If dark status bar text cannot be applied, the code falls back to a semi-transparent
        // black status bar colour.
        if (!StatusBarUtil.setStatusBarDarkTheme(this,true)) {
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }
        ActivityManagerUtils.getInstance().addActivity(this);

        new RetrofitClient.Builder(this)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addLog(true)//开启 log
                .cacheEnable(true)//开启缓存
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
    }

    public void showAnimation() {
        ll_loading.setVisibility(View.VISIBLE);
    }

    public void dismissAnimation() {
        ll_loading.setVisibility(View.GONE);
    }

    public void showLoading() {
        circleLoading.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        circleLoading.setVisibility(View.GONE);
    }

    public void hideHeader() {
        ll_head.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, not only on destroy, so requests made for this activity are
        // cancelled whenever it leaves the screen.
        RetrofitClient.cancel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addActivity call in onCreate, so the manager does not keep this destroyed
        // activity.
        ActivityManagerUtils.getInstance().finishActivity(this);
    }
}
