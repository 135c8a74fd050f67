/*
 * Builds the request base addresses once, when the class loads. Each absolute address goes through
 * host, and isProductApi picks the production or test variant for BaseApi and apiPort.
 */
package com.caltazo.session.util.Net;

/**
 * <br>功能描述：网络请求Api地址
 */
public class Api {

    /**
     * The system property "caltazo.server" (e.g. https://localhost:8443) takes the place of each
     * address's scheme and host; unset, the addresses stay as given.
     */
    public static String host(String url) {
        // The property is read on every call, but the static fields call host only while the class
        // loads, so it must be set before Api is first used.
        String server = System.getProperty("caltazo.server");
        return server == null ? url : server + url.substring(url.indexOf('/', "https://".length()));
    }

    //-------------------------------------测试接口-------------------------------------
    static String BaseTestApi = host("https://base-test.ticket-host.example/project2/web/?r=");
    //-------------------------------------正式接口-------------------------------------
    static String BaseProductApi = host("https://m.ticket-host.example/project2/web/?r=");
    //---------------------------切换接口-----------------------------
    public static boolean isProductApi = true;
    /**
     * This is evaluated once, at load, so assigning isProductApi later does not change BaseApi or
     * apiPort.
     */
    public static String BaseApi =(isProductApi?BaseProductApi:BaseTestApi);



    public static String ProductApiPort = host("https://api.ticket-api.example/index.php?r=lockProject/Interf/Index");
    public static String TestApiPort = host("https://apitest.ticket-host.example/index.php?r=lockProject/Interf/Index");

    public static String apiPort = (isProductApi?ProductApiPort:TestApiPort);

    public static String registerCode = "/portal/User-getVcode";


    public static String userLogin = "/portal/user-login";

    //活动专用
    public static String ActProductApiPort = host("https://appapi.ticket-host.example/index.php?r=wxAPP/Interf/Index/Source/RN");
    public static String actApiPort = (isProductApi?ProductApiPort:TestApiPort);

}
