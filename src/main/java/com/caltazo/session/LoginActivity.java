/*
 * Runs the login screen, offering account-and-password, SMS-code and WeChat login; each posts a
 * typed JSON request through NetUtil.postJson to Api.apiPort and handles the reply in an IListener
 * field. Push setup waits until the user has accepted the protocol dialog; that acceptance is
 * stored, and it triggers a server query that decides whether JPush is started. A successful login
 * requests a push alias, closes tracked activities through ActivityManagerUtils and opens a home
 * screen chosen by the returned role id. WeChat authorization comes back as an EventBus event, so
 * the activity registers in onCreate and unregisters in onDestroy.
 */
package com.caltazo.session;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.Administrator.AdminHomeActivity;
import com.caltazo.session.Administrator.AdminHomeNewActivity;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateParam;
import com.caltazo.session.Model.RequestModel.AppVersionUpdateRequest.AppVersionUpdateRequest;
import com.caltazo.session.Model.RequestModel.BaseRequestModel;
import com.caltazo.session.Model.RequestModel.WXLoginAuthRequest.WXLoginAuthRequestModel;
import com.caltazo.session.Model.RequestModel.getAlias.getAliasParam;
import com.caltazo.session.Model.RequestModel.getAlias.getAliasRequest;
import com.caltazo.session.Model.RequestModel.login.LoginRequestModel;
import com.caltazo.session.Model.RequestModel.login.LoginRequestParam;
import com.caltazo.session.Model.RequestModel.sendCode.sendCodePram;
import com.caltazo.session.Model.RequestModel.sendCode.sendCodeRequest;
import com.caltazo.session.Model.RequestModel.userWxLoginRequest.userWxLoginRequest;
import com.caltazo.session.Model.RequestModel.userWxLoginRequest.userWxLoginRequestParam;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.AppVersionModel;
import com.caltazo.session.Model.ResponseModel.AppVersionModel.Data;
import com.caltazo.session.Model.ResponseModel.JgsdkInit.JgsdkInit;
import com.caltazo.session.Model.ResponseModel.Login.LoginModel;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.UserAliasModel.GetAliasModel;
import com.caltazo.session.OccupancyRate.OccupancyRateHomeActivty;
import com.caltazo.session.RegionAdministrator.RegionAdminHomeActivity;
import com.caltazo.session.ReponsibleManAccount.ResponsibleMainActivity;
import com.caltazo.session.util.ActivityManagerUtils;
import com.caltazo.session.util.Constant;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.MarketUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.NumberUtil;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.util.TextProtocalUtils;
import com.caltazo.session.util.TimerUtil;
import com.excellence.retrofit.interfaces.IListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Checkbox icon whose background switches between the checked and unchecked images when
     * ll_login_save_psw is tapped.
     */
    @BindView(R.id.iv_login_save_psw)
    ImageView iv_login_save_psw;
    @BindView(R.id.ll_login_save_psw)
    LinearLayout ll_login_save_psw;
    @BindView(R.id.iv_login_save_agree)
    ImageView iv_login_save_agree;
    @BindView(R.id.ll_login_save_agree)
    LinearLayout ll_login_save_agree;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_service_protocal)
    TextView tv_service_protocal;
    @BindView(R.id.tv_privace_protocal)
    TextView tv_privace_protocal;
    /**
     * Account and password inputs for password login; getSaveUserInfo fills them from stored
     * credentials.
     */
    @BindView(R.id.et_login_name)
    EditText et_login_name;
    @BindView(R.id.et_login_psw)
    EditText et_login_psw;
    /**
     * Phone and code inputs for SMS-code login; the phone text is trimmed before use, the code
     * text is not.
     */
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_verification_phone)
    EditText et_verification_phone;
    @BindView(R.id.iv_wechat_login)
    ImageView iv_wechat_login;
    /**
     * Tapping this requests an SMS code; after a successful send, TimerUtil.setMinuteTimer drives
     * its text.
     */
    @BindView(R.id.text_verification_code)
    TextView text_verification_code;
    /**
     * Switches between the ll_psw_login and ll_code_login panels and relabels itself with the
     * other mode.
     */
    @BindView(R.id.tv_login_type)
    TextView tv_login_type;
    @BindView(R.id.ll_code_login)
    LinearLayout ll_code_login;
    @BindView(R.id.ll_psw_login)
    LinearLayout ll_psw_login;
    /**
     * Mirrors the remember-password checkbox; login(false) uses it to decide whether credentials
     * are saved or the stored password is cleared.
     */
    private boolean save_psw_checket = false;
    /**
     * Mirrors the agreement checkbox and is never persisted, so it starts false on each launch;
     * manual, SMS and WeChat login all refuse to proceed until it is tapped.
     */
    private boolean save_agree_checket = false;
    /**
     * Time of the last back press that showed the exit hint; the starting value 0 makes the first
     * press always show the hint unless clickBack is set.
     */
    private long clickTime = 0;
    /**
     * True while the password panel is shown; the login button calls login(false) when true and
     * codeLogin() otherwise.
     */
    private boolean isPswLogin = true;
    /**
     * Set from the last WeChat auth event and passed to BindTelPhoneActivity when the server
     * answers with code 40; it stays null if no WeChat event has arrived, for example after an
     * SMS-code login.
     */
    private String openId;
    private String nickname;
    /**
     * Read from the launching intent's clickBack extra; when true, a single back press finishes
     * the screen.
     */
    private boolean clickBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.login_layout);
        clickBack = getIntent().getBooleanExtra("clickBack", false);
        hideHeader();
        setBackGround("#EDF1F7");
        ll_login_save_psw.setOnClickListener(this);
        ll_login_save_agree.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_service_protocal.setOnClickListener(this);
        tv_privace_protocal.setOnClickListener(this);
        tv_login_type.setOnClickListener(this);
        iv_wechat_login.setOnClickListener(this);
        text_verification_code.setOnClickListener(this);
        // Runs before the protocol check, so a stored auto-login can post its request even when
        // the protocol dialog is about to appear.
        getSaveUserInfo();

        // JPush setup is deferred until the protocol is accepted: it starts at once if acceptance
        // is already stored, and otherwise the dialog's confirm button starts it.
        if (!SharedPreferencesHelper.getInstance().isUserProtocalAgree())
            showProtocolMsgDialog();
        else {
            initSdk();
        }

        // Registration lets onEventMainThread receive the WeChat auth result; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
    }

    /**
     * 用户协议弹框
     */
    private void showProtocolMsgDialog() {
        // Builds a non-cancelable dialog so the user must choose: confirm stores the agreement and
        // calls initSdk, while cancel closes the login screen.
        View view = LayoutInflater.from(this).inflate(R.layout.protacol_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        Button button = view.findViewById(R.id.bt_confirm_card_select);
        Button button_cencel = view.findViewById(R.id.bt_confirm_protocal_cacel);
        TextView textView = view.findViewById(R.id.tv_protocal);
        button.setOnClickListener(v -> {
            SharedPreferencesHelper.getInstance().setUserProtocalAgree();
            initSdk();
            dialog.dismiss();
        });
        button_cencel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        // Turns the two bracketed titles inside the protocol text into blue links; onClick gets
        // their position in the given order, 0 for the user agreement and 1 for the privacy
        // policy, each opened in WebViewActivity.
        TextProtocalUtils.getBuilder().click(getResources().getString(R.string.protocol), Color.parseColor("#54ABFF"), new TextProtocalUtils.OnClickListener() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 0:
                        toWebView("https://www.app.example/privacy/lockagreement.php");
                        break;
                    case 1:
                        toWebView("https://www.app.example/privacy/lockprivacy.php");
                        break;
                    default:
                        break;
                }
            }
        }, "《用户协议》", "《隐私权政策》").clickInto(textView);
        dialog.show();
        Window window = dialog.getWindow();
        // Width is fixed at 315dp, converted to pixels by DensityUtil, and height wraps the
        // content; this is applied to the window after show().
        window.setLayout(DensityUtil.dip2px(getApplicationContext(), 315), ViewGroup.LayoutParams.WRAP_CONTENT); //设置宽高
    }

    /**
     * 获取极光sdk初始化状态
     */
    private void jgsdkInit() {
        // Asks the server whether the push SDK should be started; jgsdkIListener handles the
        // reply.
        BaseRequestModel baseRequestModel = new BaseRequestModel();
        baseRequestModel.setType("jgsdkInit");
        NetUtil.postJson(LoginActivity.this, Api.apiPort, baseRequestModel, jgsdkIListener);
    }

    /**
     * 初始化极光sdk
     */
    private void initSdk() {
        // The only entry to push setup; JPush itself starts later, from jgsdkIListener, if the
        // reply allows it.
        jgsdkInit();
    }

    /**
     * 极光sdk初始化
     */
    private void initJgSdk() {
        LogUtils.d("", "极光sdk初始化---------");
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
    }

    /**
     * 版本更新
     */
    private void appVersionUpdate() {
        // Requests version info for the Android platform with the version string set here;
        // versionIListener shows the update dialog when the reply names a target.
        AppVersionUpdateRequest updateRequest = new AppVersionUpdateRequest();
        AppVersionUpdateParam param = new AppVersionUpdateParam();
        updateRequest.setType("getVersion");
        param.setType("Android");
        param.setVersion("2.1.2");
        updateRequest.setParam(param);
        NetUtil.postJson(LoginActivity.this, Api.apiPort, updateRequest, versionIListener);
    }

    /**
     * 软件更新
     *
     * @param data
     */
    private void showUpdateDialog(Data data) {
        // Shows the target version prefixed with V and the server's message; back presses and
        // outside taps cannot dismiss this dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.update_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.unbind_weixin_conner);
        dialog.setCancelable(false);
        Button update_ok = view.findViewById(R.id.bt_update_ok);
        Button update_cancel = view.findViewById(R.id.bt_update_cancel);
        TextView tv_version_content = view.findViewById(R.id.tv_version_content);
        TextView tv_version_msg = view.findViewById(R.id.tv_version_msg);
        tv_version_content.setText("V" + data.getTarget());
        tv_version_msg.setText(data.getMessage());
        // A force flag of 1 hides cancel, leaving only the market button, so the dialog stays on
        // screen.
        if (data.getForce() == 1) {
            update_cancel.setVisibility(View.GONE);
        }
        update_ok.setOnClickListener(v -> {
            // Opens the app market without dismissing the dialog, so it is still visible when the
            // user returns.
            MarketUtils.getTools().startMarket(this, "com.caltazo.session");
        });
        update_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(DensityUtil.dip2px(getApplicationContext(), 315), ViewGroup.LayoutParams.WRAP_CONTENT); //设置宽高
    }

    private IListener<String> jgsdkIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("MainActivity", "jgsdkInit---" + s);
            // Parses the reply into JgsdkInit; only a true data flag starts JPush, while a false
            // flag or a network error leaves push unstarted.
            if (JSONObject.parseObject(s, JgsdkInit.class).isData()) {
                initJgSdk();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    };


    private IListener<String> versionIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("MainActivity", "版本更新---" + s);
            AppVersionModel appVersionModel = JSONObject.parseObject(s, AppVersionModel.class);
            // All three conditions must hold: code 0, non-null data and a non-null target; any
            // other reply is only logged.
            if (appVersionModel.getCode() == 0 && appVersionModel.getData() != null && appVersionModel.getData().getTarget() != null)
                showUpdateDialog(appVersionModel.getData());
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    };

    /**
     * 获取本地保存的用户密码
     */
    private void getSaveUserInfo() {
        // The stored name always fills the name field; the password field is filled only when the
        // remember-password flag is stored as true.
        String uerName = SharedPreferencesHelper.getInstance().getUerName();
        String uerPsw = SharedPreferencesHelper.getInstance().getUerPsw();
        et_login_name.setText(uerName);
        if (SharedPreferencesHelper.getInstance().getIsSavePsw()) {
            et_login_psw.setText(uerPsw);
        }
        // The checkbox shows as checked whenever both the stored name and password are non-empty,
        // and only then can auto-login start. For example, a stored name with an empty password
        // leaves the box unchecked and skips auto-login.
        if (!uerPsw.isEmpty() && !uerName.isEmpty()) {
            save_psw_checket = true;
            iv_login_save_psw.setBackgroundResource(R.mipmap.ico_login_checkbox_selected);
            ll_login_save_psw.setBackground(getResources().getDrawable(R.drawable.login_cheack_bg));
            if (SharedPreferencesHelper.getInstance().getAutoLogin()) {
                // Auto-login reads credentials from storage and skips the empty-field and
                // agreement checks that manual login applies.
                login(true);
            }
        }
    }


    /**
     * Bottom sheet offering two destinations to a logged-in user; each choice navigates and stores
     * an auto-login type, 0 for the occupancy screen and 1 for the role-based screen.
     */
    private void showLoginDiaolog(NResult nResult) {
        /**
         * 弹出登录类型选择框
         */
        BottomSheetDialog loginTypeDiaolog = new BottomSheetDialog(this);
        loginTypeDiaolog.setCancelable(true);
        loginTypeDiaolog.setContentView(R.layout.login_type_dialog);
        View view = loginTypeDiaolog.getWindow().findViewById(R.id.design_bottom_sheet);
        // Clears the sheet container's background so the layout's own shape shows through.
        view.setBackgroundResource(android.R.color.transparent);
        ImageView iv_login_shangzuolv = loginTypeDiaolog.findViewById(R.id.iv_login_shangzuolv);
        ImageView iv_login_ccyh = loginTypeDiaolog.findViewById(R.id.iv_login_ccyh);
        iv_login_shangzuolv.setOnClickListener(v -> {
            toShangzuolv(nResult);
            SharedPreferencesHelper.getInstance().saveAutoLoginType(0);
        });
        iv_login_ccyh.setOnClickListener(v -> {
            toChangciyouhua(nResult);
            SharedPreferencesHelper.getInstance().saveAutoLoginType(1);
        });
        loginTypeDiaolog.show();
    }


    /**
     * 登录
     *
     * @param isAutoLogin 自动登录
     */
    private void login(boolean isAutoLogin) {
        // Password login runs in two modes: manual reads and checks the fields and updates stored
        // credentials, while auto reads the stored ones. Both modes show the loading indicator,
        // keep the password in Constant.psw and post a userLogin request answered by
        // loginIListener.
        String userName = "";
        String userPsw = "";
        if (!isAutoLogin) {
            userName = et_login_name.getText().toString();
            userPsw = et_login_psw.getText().toString();
            // Checks run in the order name, password, agreement; the first failure shows a toast
            // and nothing is sent.
            if (userName.isEmpty()) {
                StateToast.showLong("请输入账号");
                return;
            }
            if (userPsw.isEmpty()) {
                StateToast.showLong("请输入密码");
                return;
            }
            if (!save_agree_checket) {
                StateToast.showLong("阅读并同意服务协议与隐私政策才能登录");
                return;
            }
        } else {
            userName = SharedPreferencesHelper.getInstance().getUerName();
            userPsw = SharedPreferencesHelper.getInstance().getUerPsw();
        }
        // Only manual login changes storage: a checked remember box saves both name and password,
        // and an unchecked one clears the password kept for that name.
        if (!isAutoLogin) {
            if (save_psw_checket)
                SharedPreferencesHelper.getInstance().saveUserInfo(userName, userPsw);
            else
                SharedPreferencesHelper.getInstance().clearUserPsw(userName);
        }
        showLoading();
        Constant.psw = userPsw;
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        LoginRequestParam param = new LoginRequestParam();
        param.setUser_name(userName);
        param.setUser_password(userPsw);
        loginRequestModel.setParam(param);
        loginRequestModel.setType("userLogin");
        NetUtil.postJson(LoginActivity.this, Api.apiPort, loginRequestModel, loginIListener);
    }

    /**
     * 登录返回
     */
    private IListener<String> loginIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            // Loading is dismissed on both success and error, matching the showLoading call in
            // login.
            dismissLoading();
            LogUtils.d("", "登录---" + s);
            LoginModel loginModel = JSONObject.parseObject(s, LoginModel.class);
            if (loginModel.getNErrCode() == 0) {
                // Project type 1 rejects roles 2 and 3 before anything is stored; for example,
                // proType 1 with role 3 only shows the no-permission toast.
                if (loginModel.getNResult().getProType() == 1 && (loginModel.getNResult().getRole_id() == 2 || loginModel.getNResult().getRole_id() == 3)) {
                    StateToast.showShort("没有权限");
                    return;
                } else {
                    // Role 0 counts as a failed login and shows the server's description.
                    if (loginModel.getNResult().getRole_id() == 0) {
                        StateToast.showShort(loginModel.getNDescription());
                        return;
                    }
                    // On success the order is: post the alias request, close tracked activities,
                    // open the role screen, then store the login info and turn auto-login on for
                    // the next launch.
                    getAlias(loginModel.getNResult());
                    ActivityManagerUtils.getInstance().finishAllActivity();
                    jumpPage(loginModel.getNResult().getRole_id(), loginModel.getNResult());
                    SharedPreferencesHelper.getInstance().saveUserLoginInfo(loginModel);
                    SharedPreferencesHelper.getInstance().isAutoLogin(true);
                }
            } else
                StateToast.showShort(loginModel.getNDescription());
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
        }
    };

    /**
     * 查看上座率
     */
    private void toShangzuolv(NResult nResult) {
        // Passes the login result as the userInfo extra and finishes this screen, so going back
        // from the occupancy screen does not return here.
        Intent intent = new Intent(this, OccupancyRateHomeActivty.class);
        intent.putExtra("userInfo", nResult);
        startActivity(intent);
        finish();
    }

    /**
     * 查看场次优化
     */
    private void toChangciyouhua(NResult nResult) {
        // Role 1 goes to AdminHomeActivity, whereas jumpPage uses AdminHomeNewActivity; role 3 and
        // any other role leave the login screen in place.
        if (nResult.getRole_id() == 1) {
            Intent intent = new Intent(this, AdminHomeActivity.class);
            intent.putExtra("userInfo", nResult);
            startActivity(intent);
            finish();
        } else if (nResult.getRole_id() == 2) {
            Intent intent = new Intent(this, ResponsibleMainActivity.class);
            intent.putExtra("userInfo", nResult);
            startActivity(intent);
            finish();
        } else if (nResult.getRole_id() == 3) {
            //角色3不做跳转
        }
    }

    /**
     * 获取别名
     */
    private void getAlias(NResult nResult) {
        // Requests the alias using the project id and user id from the login result;
        // aliasIListener applies it to JPush when the error code is 0.
        getAliasRequest request = new getAliasRequest();
        getAliasParam param = new getAliasParam();
        param.setProjectid(nResult.getProjectid());
        param.setUid(nResult.getUser_id());
        request.setParam(param);
        request.setType("getAlias");
        NetUtil.postJson(LoginActivity.this, Api.apiPort, request, aliasIListener);

    }

    /**
     * 获取别名
     */
    private IListener<String> aliasIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("LoginActivity", "获取别名---" + s);
            GetAliasModel aliasModel = JSONObject.parseObject(s, GetAliasModel.class);
            if (aliasModel.getNErrCode() == 0)
                JPushSetAlias(aliasModel.getNResult());
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    };

    /**
     * 极光推送设置别名
     *
     * @param alias
     */
    private void JPushSetAlias(String alias) {
        // Starts a new thread that waits 8 seconds and then calls JPushInterface.setAlias with a
        // sequence number from NumberUtil.randomNum; an interrupt during the wait means the alias
        // is not set.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(8000);
                    JPushInterface.setAlias(getApplicationContext(), NumberUtil.randomNum(), alias);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    private void hideKeyBoard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void onClick(View view) {
        // Handles every click listener registered in onCreate, dispatching by view id.
        switch (view.getId()) {
            case R.id.ll_login_save_psw:
                // Updates the icon, the background and the stored remember flag before flipping
                // the field, so the stored flag matches the new state.
                if (save_psw_checket) {
                    iv_login_save_psw.setBackgroundResource(R.mipmap.ico_login_checkbox);
                    ll_login_save_psw.setBackground(getResources().getDrawable(R.drawable.login_bt_uername));
                    SharedPreferencesHelper.getInstance().isSavePsw(false);
                } else {
                    iv_login_save_psw.setBackgroundResource(R.mipmap.ico_login_checkbox_selected);
                    ll_login_save_psw.setBackground(getResources().getDrawable(R.drawable.login_cheack_bg));
                    SharedPreferencesHelper.getInstance().isSavePsw(true);
                }
                save_psw_checket = !save_psw_checket;
                break;
            case R.id.tv_service_protocal:
                toWebView("https://www.app.example/privacy/lockagreement.php");
                break;
            case R.id.tv_privace_protocal:
                toWebView("https://www.app.example/privacy/lockprivacy.php");
                break;
            // Agreement state lives only in the field and is never stored, so it resets on each
            // launch.
            case R.id.ll_login_save_agree:
                if (save_agree_checket) {
                    iv_login_save_agree.setBackgroundResource(R.mipmap.ico_login_checkbox);
                    ll_login_save_agree.setBackground(getResources().getDrawable(R.drawable.login_bt_uername));
                } else {
                    iv_login_save_agree.setBackgroundResource(R.mipmap.ico_login_checkbox_selected);
                    ll_login_save_agree.setBackground(getResources().getDrawable(R.drawable.login_cheack_bg));
                }
                save_agree_checket = !save_agree_checket;
                break;
            // Picks password or SMS login according to the panel currently shown.
            case R.id.tv_login:
                if (isPswLogin)
                    login(false);
                else
                    codeLogin();
                break;
            case R.id.iv_wechat_login:
                setWXLogin();
                break;
            case R.id.text_verification_code:
                sendCode();
                break;
            case R.id.tv_login_type:
                // Flips the mode first, then shows the matching panel and labels the toggle with
                // the other mode.
                isPswLogin = !isPswLogin;
                if (isPswLogin) {
                    ll_psw_login.setVisibility(View.VISIBLE);
                    ll_code_login.setVisibility(View.GONE);
                    tv_login_type.setText("手机验证码登录");
                } else {
                    ll_psw_login.setVisibility(View.GONE);
                    ll_code_login.setVisibility(View.VISIBLE);
                    tv_login_type.setText("账号密码登录");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXLoginAuthRequestModel event) {
        LogUtils.d("LoginActivity", "微信登录--------");
        openId = event.getOauth_code();
        nickname = event.getNickname();
        wxLogin(event);
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The phone is trimmed and only checked for emptiness; any format check is left to the
        // server.
        String phone = et_login_phone.getText().toString().trim();
        if (phone.isEmpty()) {
            StateToast.showShort("请输入正确手机号");
            return;
        }
        sendCodeRequest sendCodeRequest = new sendCodeRequest();
        sendCodePram param = new sendCodePram();
        param.setsPhone(phone);
        sendCodeRequest.setParam(param);
        sendCodeRequest.setType("sendCode");
        NetUtil.postJson(LoginActivity.this, Api.apiPort, sendCodeRequest, codeIListener);
    }

    /**
     * 手机验证码登录
     */
    private void codeLogin() {
        String code = et_verification_phone.getText().toString();
        String phone = et_login_phone.getText().toString().trim();
        if (phone.isEmpty()) {
            StateToast.showShort("请输入正确手机号");
            return;
        }
        if (code.isEmpty()) {
            StateToast.showShort("请输入验证码");
            return;
        }
        if (!save_agree_checket) {
            StateToast.showLong("阅读并同意服务协议与隐私政策才能登录");
            return;
        }
        userWxLoginRequest loginModel = new userWxLoginRequest();
        userWxLoginRequestParam param = new userWxLoginRequestParam();
        // SMS login uses the same userWxLogin request type as WeChat login, with login type 3
        // carrying phone and code, and wxIListener answers it.
        param.setLoginType(3);
        param.setVrCode(code);
        param.setsPhone(phone);
        loginModel.setParam(param);
        loginModel.setType("userWxLogin");
        NetUtil.postJson(LoginActivity.this, Api.apiPort, loginModel, wxIListener);
    }

    /**
     * 微信登录
     */
    private void wxLogin(WXLoginAuthRequestModel event) {
        userWxLoginRequest loginModel = new userWxLoginRequest();
        userWxLoginRequestParam param = new userWxLoginRequestParam();
        // Login type 1 sends the oauth code and nickname taken from the auth event.
        param.setLoginType(1);
        param.setOauth_code(event.getOauth_code());
        param.setWxName(event.getNickname());
        loginModel.setParam(param);
        loginModel.setType("userWxLogin");
        NetUtil.postJson(LoginActivity.this, Api.apiPort, loginModel, wxIListener);
    }

    /**
     * The send-code reply is parsed as LoginModel; code 0 starts the countdown on the send button,
     * and any other code shows the server's description.
     */
    private IListener<String> codeIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("LoginActivity", "发送验证码---" + s);
            LoginModel loginModel = JSONObject.parseObject(s, LoginModel.class);
            if (loginModel.getNErrCode() == 0)
                TimerUtil.setMinuteTimer(text_verification_code);
            else
                StateToast.showShort(loginModel.getNDescription());
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    };

    private IListener<String> wxIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            //清除登录标识
            clearLoginData();
            // Every reply, success included, clears the stored login info and the auto-login flag
            // before the code is checked, and this listener never stores them again.
            LogUtils.d("LoginActivity", "微信登录---" + s);
            LoginModel loginModel = JSONObject.parseObject(s, LoginModel.class);
            // Error code handling: 1–9 and 10–19 show the description, 20–31 are ignored, 40 opens
            // phone binding, 41 is ignored, 0 is success, and any other code shows the
            // description. For example, code 25 gives the user no feedback at all.
            if (loginModel.getNErrCode() >= 1 && loginModel.getNErrCode() <= 9) {
                StateToast.showShort(loginModel.getNDescription());
            } else if (loginModel.getNErrCode() >= 10 && loginModel.getNErrCode() < 20) {
                StateToast.showShort(loginModel.getNDescription());
            } else if ((loginModel.getNErrCode() >= 20 && loginModel.getNErrCode() < 30) || loginModel.getNErrCode() == 30 || loginModel.getNErrCode() == 31) {
                //不做处理
            } else if (loginModel.getNErrCode() == 40) {
                //绑定手机号
                Intent intent = new Intent(LoginActivity.this, BindTelPhoneActivity.class);
                // openId and nickname come from the last WeChat event; request code 0 is the one
                // onActivityResult checks for.
                intent.putExtra("openId", openId);
                intent.putExtra("nickname", nickname);
                startActivityForResult(intent, 0);
            } else if (loginModel.getNErrCode() == 41) {
                //不做处理
            } else if (loginModel.getNErrCode() == 0) {
                //登录成功
                if (loginModel.getNResult().getProType() == 1 && (loginModel.getNResult().getRole_id() == 2 || loginModel.getNResult().getRole_id() == 3)) {
                    StateToast.showShort("没有权限");
                    return;
                } else {
                    // Applies the same role rules as loginIListener, but login info is not saved
                    // here and this screen finishes itself after navigating.
                    int role_id = loginModel.getNResult().getRole_id();
                    if (role_id == 0) {
                        StateToast.showShort(loginModel.getNDescription());
                        return;
                    }
                    getAlias(loginModel.getNResult());
                    ActivityManagerUtils.getInstance().finishAllActivity();
                    jumpPage(role_id, loginModel.getNResult());
                    finish();
                }
            } else {
                StateToast.showShort(loginModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    };

    /**
     * 清除登录标识
     */
    private void clearLoginData() {
        // Turns auto-login off and removes the stored login info.
        SharedPreferencesHelper.getInstance().isAutoLogin(false);
        SharedPreferencesHelper.getInstance().clearUserLoginInfo();
    }

    /**
     * 区分登录角色，跳转相应页面
     *
     * @param role_id 角色id
     * @param result  返回值
     */
    private void jumpPage(int role_id, NResult result) {
        // Role 1 opens AdminHomeNewActivity, 2 opens ResponsibleMainActivity and 3 opens
        // RegionAdminHomeActivity, each with the result as userInfo; any other role starts
        // nothing.
        if (role_id == 1) {
            Intent intent = new Intent(LoginActivity.this, AdminHomeNewActivity.class);
            intent.putExtra("userInfo", result);
            startActivity(intent);
        } else if (role_id == 2) {
            Intent intent = new Intent(LoginActivity.this, ResponsibleMainActivity.class);
            intent.putExtra("userInfo", result);
            startActivity(intent);
        } else if (role_id == 3) {
            Intent intent = new Intent(LoginActivity.this, RegionAdminHomeActivity.class);
            intent.putExtra("userInfo", result);
            startActivity(intent);
        }
    }

    /**
     * 打开微信登录
     */
    private void setWXLogin() {
        // The agreement check runs before any SDK call, as on the other login paths.
        if (!save_agree_checket) {
            StateToast.showLong("阅读并同意服务协议与隐私政策才能登录");
            return;
        }
        // Creates and registers the WeChat API with the app id from Constant, then sends the auth
        // request only if WeChat is installed; the result returns as a WXLoginAuthRequestModel
        // event.
        IWXAPI api = WXAPIFactory.createWXAPI(this.getApplicationContext(), Constant.WEXAPPID, true);
        api.registerApp(Constant.WEXAPPID);//将wxapi 与 微信开放平台的通信
        if (api != null && api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);//发送微信授权登录
        } else
            StateToast.showShort("您尚未安装微信");
    }

    private void toWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Opens WebViewActivity with an empty title and the given URL.
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key to onBackPressed and consumes it by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void exit() {
        // Exit needs a double press: the first press records the time and shows the hint, and a
        // second within 2000 ms finishes. For example, presses at 10000 and 11500 ms are 1500
        // apart, so the screen finishes; with clickBack true, the first press finishes.
        if ((System.currentTimeMillis() - clickTime) > 2000 && !clickBack) {
            StateToast.showShort("再按一次后退键退出程序");
            clickTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 0 used for BindTelPhoneActivity; only result code 1 is handled, and
        // it carries the login result in the userInfo extra.
        if (requestCode == 0 && resultCode == 1) {
            //绑定手机号后返回，区分身份
            NResult nResult = (NResult) data.getSerializableExtra("userInfo");
            // Applies the same permission and role-0 checks as the login listeners, but shows a
            // fixed account-error message for role 0.
            if (nResult.getProType() == 1 && (nResult.getRole_id() == 2 || nResult.getRole_id() == 3)) {
                StateToast.showShort("没有权限");
                return;
            } else {
                int role_id = nResult.getRole_id();
                if (role_id == 0) {
                    StateToast.showShort("账户信息错误");
                    return;
                }
                ActivityManagerUtils.getInstance().finishAllActivity();
                jumpPage(role_id, nResult);
                finish();
            }
        }
    }
}
