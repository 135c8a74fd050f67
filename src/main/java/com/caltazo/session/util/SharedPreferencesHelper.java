/*
 * Keeps app state in one private preferences file named "EDY": login details, remembered
 * credentials, flags, location and search history, each under a fixed key. Almost every setter
 * goes through put, which picks the typed editor call from the value's runtime class and commits
 * at once. Each getter reads the same key with its own default. Every method shares one Editor
 * created in the constructor, so any edit staged on it is written by whichever commit runs next.
 * The file is opened through MyApplication's context the first time getInstance is called.
 */
package com.caltazo.session.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArraySet;

import com.caltazo.session.Model.ResponseModel.Login.LoginModel;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharedPreferencesHelper {

    /**
     * Created by the first getInstance call and reused for every later call.
     */
    private static SharedPreferencesHelper instances = null;
    private final SharedPreferences sp;
    /**
     * One editor is reused for every write, so anything staged on it stays pending until some
     * commit runs, even a commit made by an unrelated method.
     */
    private final SharedPreferences.Editor editor;

    private SharedPreferencesHelper() {
        sp = MyApplication.getMyContext().getSharedPreferences("EDY", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static SharedPreferencesHelper getInstance() {
        if (instances == null) {
            instances = new SharedPreferencesHelper();
        }
        return instances;
    }

    public String getKey() {
        return sp.getString("key", "");
    }

    public String getCookie() {
        return sp.getString("cookie", "");
    }

    public void saveCookie(String cookie){
        put("cookie", cookie);
    }

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     */
    public void put(String key, Object object) {
        // A type outside the listed ones falls through to toString, so a Double 1.5 is stored as
        // the string "1.5" and must be read back with getString. A null value matches no branch
        // and reaches toString, which throws NullPointerException.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Set) {
            // Unchecked cast: the set's elements are assumed to be Strings.
            editor.putStringSet(key, (Set<String>) object);
        } else {
            editor.putString(key, object.toString());
        }
        // Every put is written at once with a synchronous commit, so a caller's own trailing
        // commit has nothing left to write unless edits were staged directly on editor.
        editor.commit();
    }

    /**
     * 获取保存的数据的方法，我们根据默认值的到保存的数据的具体类型，然后调用相对于的方法获取值
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        // The default's class chooses the typed reader: getSharedPreference("cityId", 1) calls
        // getInt and returns an Integer. Any other default, including null or a Set, reaches
        // getString with a null default, so the supplied default is not used.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return sp.getString(key, null);
        }
    }

    /**
     * Each field goes through put, so the runtime type each getter returns decides how it is
     * stored. getUserLoginInfo reads user_id, pId, role_id and projectid as ints and the rest as
     * strings, so the two methods must stay in step.
     */
    public void saveUserLoginInfo(LoginModel loginModel) {
        NResult nResult = loginModel.getNResult();
        put("user_name", nResult.getUser_name());
        put("user_realname", nResult.getUser_realname());
        put("user_id", nResult.getUser_id());
        put("pId", nResult.getPId());
        put("budgetPrice", nResult.getBudgetPrice());
        put("projectid", nResult.getProjectid());
        put("role_id", nResult.getRole_id());
        editor.commit();
    }

    /**
     * Builds a new NResult each call. Missing keys give empty strings and zero ids rather than
     * null.
     */
    public NResult getUserLoginInfo() {
        NResult nResult = new NResult();
        nResult.setUser_name(sp.getString("user_name", ""));
        nResult.setUser_realname(sp.getString("user_realname", ""));
        nResult.setBudgetPrice(sp.getString("budgetPrice", ""));
        nResult.setUser_id(sp.getInt("user_id", 0));
        nResult.setPId(sp.getInt("pId", 0));
        nResult.setRole_id(sp.getInt("role_id", 0));
        nResult.setProjectid(sp.getInt("projectid", 0));
        return nResult;
    }

    /**
     * Resets keys rather than removing them. user_id becomes 0, which isLogin treats as logged
     * out, and autoLoginType goes back to -1, the same value getAutoLoginType returns when the key
     * is unset.
     */
    public void clearUserLoginInfo() {
        put("user_name", "");
        put("user_realname", "");
        put("user_id", 0);
        put("pId", 0);
        put("budgetPrice", "");
        put("projectid", 0);
        put("role_id", 0);
        put("autoLoginType", -1);
        editor.commit();
    }

    //记住用户名、密码、
    public void saveUserInfo(String userName, String userPsw) {
        put("userName", userName);
        put("userPsw", userPsw);
        editor.commit();
    }

    /**
     * Keeps the remembered name but blanks the stored password.
     */
    public void clearUserPsw(String userName) {
        put("userName", userName);
        put("userPsw", "");
        editor.commit();
    }

    public void clearUserNameAndPsw() {
        put("userName", "");
        put("userPsw", "");
        editor.commit();
    }

    public void isSavePsw(boolean isSave) {
        put("isSavePsw", isSave);
        editor.commit();
    }

    public boolean getIsSavePsw() {
        return sp.getBoolean("isSavePsw", false);
    }

    public void isAutoLogin(boolean isAutoLogin) {
        put("isAutoLogin", isAutoLogin);
        editor.commit();
    }

    public boolean getAutoLogin() {
        return sp.getBoolean("isAutoLogin", false);
    }

    public void saveAutoLoginType(int type) {
        put("autoLoginType", type);
        editor.commit();
    }
    public int getAutoLoginType() {
        return sp.getInt("autoLoginType", -1);
    }

    public void setFilmReviewRoulRead() {
        put("roulRead", true);
        editor.commit();
    }

    public boolean isFilmReviewRoulRead() {
        return sp.getBoolean("roulRead", false);
    }

    public void setNotificationCloseTime() {
        // Epoch milliseconds as a Long, so put takes the putLong branch and
        // getNotificationCloseTime can read it.
        put("notificationCloseTime", System.currentTimeMillis());
        editor.commit();
    }

    public void clearNotificationCloseTime() {
        // The cast makes put see a Long. A plain 0 would be boxed as an Integer and stored with
        // putInt, and getLong on that key would then throw ClassCastException.
        put("notificationCloseTime", (long)0);
        editor.commit();
    }
    public long getNotificationCloseTime() {
        return sp.getLong("notificationCloseTime", 0);
    }

    //search 搜索记录
    public void setSearchHistory(List<String> historyList) {
        Gson gson = new Gson();
        // The list is stored as a JSON array string, for example ["a","b"].
        String toJson = gson.toJson(historyList);
        put("searchAllHistory", toJson);
        editor.commit();
    }
    public void clearSearchHistory() {
        put("searchAllHistory", "");
        editor.commit();
    }

    //历史记录
    public  List<String> getSearchHistory() {
        List<String> historyList = new ArrayList<>();
        String allHistory = sp.getString("searchAllHistory", "");
        // An empty string, as written by clearSearchHistory or returned when the key is absent,
        // yields an empty list without parsing.
        if (!allHistory.isEmpty()) {
            Gson gson = new Gson();
            //解析json数组
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            historyList = gson.fromJson(allHistory, listType);
            // Duplicates are dropped at read time, so a stored ["a","b","a"] comes back as
            // ["a","b"].
            return removeDuplicate(historyList);
        }
        return  historyList;
    }
    //去重，保持原有顺序
    public  List<String> removeDuplicate(List<String> list) {
        Set<String> set = new HashSet<String>();
        List<String> newList = new ArrayList<String>();
        for (Iterator<String> iter = list.iterator(); iter.hasNext(); ) {
            String element = iter.next();
            // Set.add returns false for an element already seen, so only the first occurrence of
            // each string is kept, at its original position.
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }


    //location
    public void setLocationDenied() {
        put("locationDenied", true);
        editor.commit();
    }
    public void setLocationGranted() {
        put("locationDenied", false);
        editor.commit();
    }
    public boolean isLocationDenied() {
        return sp.getBoolean("locationDenied", false);
    }

    //user protocol
    public void setUserProtocalAgree() {
        put("protocalAgree", true);
        editor.commit();
    }
    public boolean isUserProtocalAgree() {
        return sp.getBoolean("protocalAgree", false);
    }

    // cityID
    public void setLocationCityId(int cityId) {
        put("cityId", cityId);
        editor.commit();
    }

    // is user citySelelct
    public void setCitySelect() {
        put("citySelect", true);
        editor.commit();
    }
    public boolean isCitySelect() {
        return sp.getBoolean("citySelect", false);
    }

    public int getLocationCityId() {
        // With no saved city, the id is 1.
        return sp.getInt("cityId", 1);
    }

    //wxImage
    public void setUserHead(String  wxImage) {
        put("wxImage", wxImage);
        editor.commit();
    }

    //nickName
    public void setNickName(String sNick) {
        put("sNick", sNick);
        editor.commit();
    }

    public boolean isLocationGranted () {
        // This default is the opposite of the one isLocationDenied uses. With no stored flag both
        // methods return false; after either setter has run they give opposite answers.
        return !sp.getBoolean("locationDenied", true);
    }

    public  Long getUerId() {
        // user_id is stored as an int, then widened to long and boxed to Long.
        long userId = sp.getInt("user_id", 0);
        return userId;
    }

    public boolean isLogin(){
        // Logged in means any nonzero stored user id. setUserLoginOut and clearUserLoginInfo both
        // reset it to 0.
        return sp.getInt("user_id", 0)!=0;
    }

    public  String getUerName() {
        return sp.getString("userName", "");
    }
    public  String getUerPsw() {
        return sp.getString("userPsw", "");
    }
    public  String getUserHead() {
        return sp.getString("wxImage", "");
    }
    public  String getNickName() {
        return sp.getString("sNick", "");
    }



    public  String getLocationCity() {
        return sp.getString("locationCity", "北京");
    }
    // 北京 locationLatitude：39.916527  locationLongitude：116.397128
    public  String getLocationLatitude() {
        return sp.getString("locationLatitude", "39.916527");
    }
    public  String getLocationLongitude() {
        return sp.getString("locationLongitude", "116.397128");
    }

    public Set<String> getSearchCinemaHistory(){
        // The default is a new empty ArraySet, so a missing key never yields null.
        return sp.getStringSet("searchCinemaHistory", new ArraySet<String>());
    }


    public void setUserLoginOut() {
        // These edits are only staged on the shared editor. The commit inside
        // clearNotificationCloseTime's put writes them together with the zeroed close time.
        editor.putString("userPhone", "");
        editor.putInt("user_id", 0);
        editor.putString("cookie", "");
        clearNotificationCloseTime();
        editor.commit();
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void clear() {
        // Removes every key in the file, including remembered credentials and flags, not just
        // login data.
        editor.clear();
        editor.commit();
    }

    public Boolean contain(String key) {
        return sp.contains(key);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

}
