/*
 * Sends the user to an app's detail page in an app store, choosing the store from the device
 * brand. The brand-based startMarket reads Build.BRAND, uppercases it and passes it to
 * getMarketPackage. On a match it opens a market-scheme ACTION_VIEW intent restricted to that
 * store's package. With no match it opens a fixed web page in whatever app handles it. Launch
 * failures are caught and logged at each level rather than thrown, while launchAppDetail is a
 * separate static path that takes the store package directly and ignores the brand.
 */
package com.caltazo.session.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class MarketUtils {

    /**
     * Shared instance created on the first getTools call and reused after that.
     */
    private static MarketUtils tools = null;
    /**
     * Prefix of the market-scheme URI; openMarket appends the target package name to it to form
     * the detail-page URI.
     */
    private static final String schemaUrl = "market://details?id=";

    /**
     * Lazily creates the single instance on the first call; every later call returns that same
     * object.
     */
    public static MarketUtils getTools() {
        if (null == tools) {
            tools = new MarketUtils();
        }
        return tools;
    }

    public void startMarket(Context context) {
        // Targets the calling app's own package, and the success flag returned by the brand-based
        // overload is dropped.
        startMarket(context, context.getPackageName());
    }

    /**
     * 判断跳转到手机厂商的应用市场还是默认浏览器
     *
     * @param context     上下文，用于跳转
     * @param packageName 需要检索的包名
     */
    public boolean startMarket(Context context, String packageName) {
        try {
            // If Build.BRAND were null, toUpperCase would throw before the emptiness check and the
            // generic catch below would return false.
            String deviceBrand = getDeviceBrand().toUpperCase();
            if (TextUtils.isEmpty(deviceBrand)) {
                Log.e("MarketUtils", "没有读取到手机厂商~~");
                return false;
            }
            // For example, a brand of "Redmi" becomes "REDMI" and maps to XIAOMI_PACKAGE_NAME.
            // "Google" becomes "GOOGLE", which has no case and yields "", so control takes the
            // browser branch.
            String marketPack = getMarketPackage(deviceBrand);
            LogUtils.d("MarketUtils", "手机厂商" + marketPack);
            if (marketPack == null || "".equals(marketPack)) {
                //找不到商店，则跳转浏览器
                Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.epiaom");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as
                // an application context. Without it, startActivity would throw.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
            // Returns true once the launch is attempted, because this overload and openMarket
            // catch and log their own failures. An ActivityNotFoundException from the store never
            // reaches the catch below.
            startMarket(context, packageName, marketPack);
            return true;
        } catch (ActivityNotFoundException exception) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * 打开指定的应用市场
     *
     * @param context     上下文，用于跳转
     * @param packageName 需要检索的包名
     * @param marketPack  市场包名
     */
    public void startMarket(Context context, String packageName, String marketPack) {
        try {
            openMarket(context, packageName, marketPack);
        } catch (ActivityNotFoundException exception) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
    }

    /**
     * 打开应用市场（直接打开）
     *
     * @param context     上下文，用于跳转
     * @param packageName 需要检索的包名
     * @param marketPack  市场包名
     */
    private void openMarket(Context context, String packageName, String marketPack) {
        try {
            // For packageName "a.b", the URI becomes the schemaUrl prefix followed by "a.b".
            Uri uri = Uri.parse(schemaUrl + packageName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the intent to marketPack means only that store may handle it. If that store
            // is not installed, startActivity throws ActivityNotFoundException, which is caught
            // below.
            it.setPackage(marketPack);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (ActivityNotFoundException exception) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
    }

    /**
     * 根据手机品牌判断要跳转的应用市场包名
     *
     * @param deviceBrand 手机品牌
     * @return 根据手机品牌匹配的应用市场包名，没有匹配时返回空字符串
     */
    private String getMarketPackage(String deviceBrand) {
        // Matching is exact and case-sensitive against the uppercase BRAND constants, so the
        // caller must uppercase the brand first. XIAOMI_BRAND and REDMI_BRAND fall through to one
        // store, and HONOR_BRAND returns the same package as HUAWEI_BRAND.
        switch (deviceBrand) {
            case BRAND.HUAWEI_BRAND:
                return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
            case BRAND.OPPO_BRAND:
                return PACKAGE_NAME.OPPO_PACKAGE_NAME;
            case BRAND.VIVO_BRAND:
                return PACKAGE_NAME.VIVO_PACKAGE_NAME;
            case BRAND.XIAOMI_BRAND:
            case BRAND.REDMI_BRAND:
                return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
            case BRAND.LENOVO_BRAND:
                return PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
            case BRAND.HONOR_BRAND:
                return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
            default:
                return "";
        }
    }

    /**
     * 获取手机品牌
     *
     * @return String 手机品牌
     */
    private String getDeviceBrand() {
        return Build.BRAND;
    }


    /**
     * Static and independent of the singleton. An empty or null appPackageName returns without
     * doing anything, and any failure is printed rather than propagated.
     */
    public static void launchAppDetail(Context context, String appPackageName, String marketPackageName) {
        try {
            if (TextUtils.isEmpty(appPackageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no store package given, the intent stays unrestricted and the system picks any
            // app that handles the market scheme.
            if (!TextUtils.isEmpty(marketPackageName)) {
                intent.setPackage(marketPackageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 各个大品牌的手机品牌常量
     */
    public static class BRAND {
        /**
         * Values are upper case because getMarketPackage compares them with the uppercased
         * Build.BRAND.
         */
        public static final String GOOGLE_BRAND = "GOOGLE";//谷歌
        public static final String HUAWEI_BRAND = "HUAWEI";//华为
        public static final String HONOR_BRAND = "HONOR";//荣耀
        public static final String XIAOMI_BRAND = "XIAOMI";//小米
        public static final String REDMI_BRAND = "REDMI";//红米
        public static final String OPPO_BRAND = "OPPO";
        public static final String VIVO_BRAND = "VIVO";
        public static final String MEIZU_BRAND = "MEIZU";//魅族
        public static final String LENOVO_BRAND = "LENOVO";//联想
        public static final String SONY_BRAND = "SONY";//索尼
        public static final String ONE_PLUS_BRAND = "ONEPLUS";//一加
        /**
         * This value is digits only, so uppercasing a matching Build.BRAND leaves it unchanged.
         */
        public static final String QH360_BRAND = "360";//360
        public static final String MEITU_BRAND = "MEITU";//美图
        public static final String HTC_BRAND = "HTC";//HTC
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";//小辣椒
        public static final String NIUBIA_BRAND = "NUBIA";//努比亚
        public static final String ZUK_BRAND = "ZUK";//ZUK
        public static final String ZTE_BRAND = "ZTE";//中兴
    }

    /**
     * 应用市场包名的常量
     */
    public static class PACKAGE_NAME {
        //目前涉及到的应用市场
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";//小米
        /**
         * Returned both for HUAWEI_BRAND and HONOR_BRAND by getMarketPackage.
         */
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";//华为
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";//魅族
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";//google
        public static final String OPPO_PACKAGE_NAME = "com.heytap.market";//OPPO
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";//vivo
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";//360
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";//lianxiang 联想
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";//ZTE
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";//努比亚

        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";//美图


        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";//腾讯应用宝
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";//百度
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";//豌豆荚
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";//卓易
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";//PP助手
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";//安智
    }
}
