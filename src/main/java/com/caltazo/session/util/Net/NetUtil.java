/*
 * Sends the app's HTTP requests through the HttpRequest builder. Relative paths get a base put in
 * front: BaseApi for form posts, apiPort for JSON posts and actApiPort for uploads. Form and JSON
 * posts carry the header map from getHeader, and getJsonParam stamps JSON bodies with the stored
 * key and a time. Both JSON posts wrap the caller's listener so that a reply with nErrCode -202
 * opens the login screen before the reply is passed on. postJson can also fire a maintenance
 * check; its shared listener opens the maintenance screen on code -1 or on any request error.
 */
package com.caltazo.session.util.Net;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.LoginActivity;
import com.caltazo.session.Model.RequestModel.BaseRequestModel;
import com.caltazo.session.Model.ResponseModel.GetOvertime.GetOvertime;
import com.caltazo.session.Model.ResponseModel.NErrCodeModel;
import com.caltazo.session.MyApplication;
import com.caltazo.session.SystemFixActivity;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.SharedPreferencesHelper;
import com.excellence.retrofit.HttpRequest;
import com.excellence.retrofit.interfaces.IListener;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <br>功能描述：网络请求统一处理
 */
public class NetUtil {

    public static void post(Object tag,String url, HashMap params, IListener<String> listener) {
        if (!url.contains("https")){
            url = Api.BaseApi + url;
        }
        // params is used here through toString, so a null map throws before any request is made.
        LogUtils.d("NetUtil","请求地址----" + url + "------" + params.toString());
        Map<String, String> headers = getHeader();
        HttpRequest httpRequest = new HttpRequest.Builder().tag(tag).url(url).params(params).headers(headers).build();
        // No error listener is given here; postFormNeedHeader is the variant that passes one.
        httpRequest.postForm(listener,null);
    }

    public static void get(Object tag,String url, final IListener<String> listener){
        // Neither a base address nor headers are added, so url must be complete.
        HttpRequest httpRequest = new HttpRequest.Builder().tag(tag).url(url).build();
        httpRequest.get(listener);
    }

    public static void postJson(Object tag,String url, BaseRequestModel params,final IListener<String> listener) {

        if (url.contains("https")){
            if (url.contains("actappapi.ticket-host.example")){
                // The check runs when the body is null, has no type, or has any type other than
                // "IsShow". The main request below is sent whatever the check's outcome.
                if (params == null || params.getType() == null || !params.getType().equals("IsShow")){
                    getOvertime(tag);
                }
            }
        }else{
            // The path is joined straight onto apiPort, with no separator added.
            url = Api.apiPort + url ;
        }

        Map<String, String> headers = getHeader();
        // This writes the key and time into the caller's params object itself, and builds a new
        // object when params is null.
        Object jsonParams = getJsonParam(params,url);
        LogUtils.d("NetUtil","请求地址----" + url + "------" + jsonParams.toString());
        final IListener<String> baseListener = new IListener<String>() {
            @Override
            public void onSuccess(String result) {
                NErrCodeModel nErrCodeModel = JSONObject.parseObject(result,NErrCodeModel.class);
                // The login screen opens on -202, yet the caller's onSuccess still runs with the
                // same reply.
                if (nErrCodeModel.getnErrCode() == -202){
                    Intent intent = new Intent(MyApplication.getMyContext(),LoginActivity.class);
                    // The context comes from the application, not an Activity, and Android
                    // requires FLAG_ACTIVITY_NEW_TASK to start an Activity from such a context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getMyContext().startActivity(intent);
                }
                listener.onSuccess(result);
            }
            @Override
            public void onError(Throwable t) {
                listener.onError(t);
            }
        };

        HttpRequest httpRequest = new HttpRequest.Builder().tag(tag).url(url).Jsonparams(jsonParams).headers(headers).build();

            httpRequest.postJson(baseListener,null);

    }

    public static void uploadFile(Object tag,String url, HashMap params, String filePath, IListener<String> listener) {
        File file = new File(filePath);
        // Uploads carry no headers. The file goes in the multipart field "file1[]", and url is
        // always joined to actApiPort, even when it is absolute.
        HttpRequest httpRequest = new HttpRequest.Builder().tag(tag).url(Api.actApiPort + url).params(params).build();
        httpRequest.uploadFile("file1[]",file,listener);
    }

    public static void uploadUriFile(Object tag,String url, HashMap params, Uri fileUri, IListener<String> listener) {
        File file = null;
        try {
            // File(URI) accepts only absolute file: URIs. Other schemes, such as content:, throw
            // IllegalArgumentException; like a malformed URI, it goes to the listener.
            file = new File(new URI(fileUri.toString()));
        } catch (URISyntaxException | IllegalArgumentException e) {
            listener.onError(e);
            return;
        }
        // This line is reached only with a file built from a file: URI, and it sends the same
        // request as uploadFile.
        HttpRequest httpRequest = new HttpRequest.Builder().tag(tag).url(Api.actApiPort + url).params(params).build();
        httpRequest.uploadFile("file1[]",file,listener);
    }

    /**
     * 请求系统维护状态
     */
    private static void getOvertime(Object tag) {
        BaseRequestModel baseRequestModel = new BaseRequestModel();
        baseRequestModel.setType("getOvertime");
        // The check itself goes through postJson with Api.apiPort as its url, so its reply also
        // gets the -202 login test.
        postJson(tag,Api.apiPort, baseRequestModel, timeListener );
    }

    /**
     * A single listener is shared by every maintenance check.
     */
    private static IListener<String> timeListener = new IListener<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("NetUtil","系统维护---" + result);
            GetOvertime getOvertime = JSONObject.parseObject(result,GetOvertime.class);
            // Code -1 opens the maintenance screen; any other code leaves the app where it is.
            if (getOvertime.getnErrCode() == -1){
                Intent intent = new Intent(MyApplication.getMyContext(), SystemFixActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getMyContext().startActivity(intent);
            }else {
                getOvertime.getnErrCode();
            }
        }
        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
            LogUtils.d("NetUtil","系统维护超时---");
            // A failed or timed-out check opens the maintenance screen too, exactly as code -1
            // does.
            Intent intent = new Intent(MyApplication.getMyContext(), SystemFixActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getMyContext().startActivity(intent);
        }
    };



    /**
     * 请求String结果固定需要请求头
     */
    public static void postFormNeedHeader(Object tag,String url, HashMap params, IListener<String> listener,IListener<String> errListener) {
        if (!url.contains("https")){
            url = Api.BaseApi + url;
        }
        LogUtils.d("NetUtil","请求地址----" + url + "------" + params.toString());
        Map<String, String> headers = getHeader();
        HttpRequest httpRequest = new HttpRequest.Builder().tag(tag).url(url).params(params).headers(headers).build();
        // Unlike post, this variant hands the error listener to the request as its second
        // argument.
        httpRequest.postForm(listener,errListener);
    }

    public static void postJsonNeedHeader(Object tag,String url, BaseRequestModel params, IListener<String> listener,IListener<String> errListener){
        if (url.contains("https")){
        }else{
            // The joining rule matches postJson, but this variant never sends the maintenance
            // check.
            url = Api.apiPort + url;
        }
        Map<String, String> headers = getHeader();
        Object jsonParams = getJsonParam(params,url);
        LogUtils.d("NetUtil","请求地址----" + url + "------" + jsonParams.toString());

        final IListener<String> baseListener = new IListener<String>() {
            @Override
            public void onSuccess(String result) {
                NErrCodeModel nErrCodeModel = JSONObject.parseObject(result,NErrCodeModel.class);
                if (nErrCodeModel.getnErrCode() == -202){
                    Intent intent = new Intent(MyApplication.getMyContext(),LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getMyContext().startActivity(intent);
                }
                listener.onSuccess(result);
            }
            @Override
            public void onError(Throwable t) {
                listener.onError(t);
            }
        };

        HttpRequest httpRequest = new HttpRequest.Builder().tag(tag).url(url).Jsonparams(jsonParams).headers(headers).build();

        httpRequest.postJson(baseListener,errListener);
    }

    private static Object getJsonParam(BaseRequestModel params,String url) {
        if (params == null){
            // A null body is replaced by a fresh model, so the key and time are always sent.
            params = new BaseRequestModel();
        }
        params.setKey(SharedPreferencesHelper.getInstance().getKey());
        // The time is the Date's toString text, not a count of milliseconds.
        params.setTime(new Date().toString());

        // fastjson turns the model's properties into a JSON object, which the builder takes as the
        // body.
        return JSONObject.toJSON(params);
    }

    private static Map<String, String> getHeader() {
        // A new map is built for each request, so headers set on one request never reach another.
        Map<String, String> map = new HashMap<>();
        map.put("Accept","application/json");
        map.put("Content-Type","application/json");
        //要组装的里面数据
        map.put("Client-Os","android");// 系统android /ios
        map.put("Client-Platform","app");// 访问平台 app / pc
        map.put("Client-Version","2.1.2");//版本号
        map.put("Client-Model","");// 手机型号
        map.put("Client-Client-Network","");// 网络状态
        // The cookie is read from shared preferences on every call, so the next request uses an
        // updated cookie.
        map.put("cookie",SharedPreferencesHelper.getInstance().getCookie());
        return map;
    }

}
