package com.caltazo.session.util;

/**
 * 常量
 */
public class Constant {
    /** 当前登录使用的密码 */
    public static String psw = "";
    /** 微信开放平台AppID */
    public static String WEXAPPID = "wx0000000000000000";
}
