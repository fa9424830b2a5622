/*
 * Stores the user's session, profile, auth, location and screen-filter values in the private
 * preferences file "USER". init must run once with the Application before any other call, since
 * every method uses the static sharedPreferences it sets and would otherwise throw
 * NullPointerException. Each getter reads one fixed key with its own default. Writes go through
 * put, which dispatches on the value's class, and clear removes a fixed set of session and profile
 * keys. Lists are kept as Gson JSON strings through setDataList and getDataList.
 */
package com.zalbetro.ntocc.driver.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbetro.ntocc.driver.service.bean.ContainerType;

import java.util.ArrayList;
import java.util.List;

public class MySharedPreferences {

    /**
     * Set only by init and shared by every method.
     */
    private static SharedPreferences sharedPreferences;

    public static void init(Application application) {
        sharedPreferences = application.getSharedPreferences("USER", Context.MODE_PRIVATE); // 获取本地数据USER的一个SharedPreferences数据
        Log.i("info", sharedPreferences.toString());
    }

    /**
     * Defaults to true until false is stored, so a fresh install reports a first login.
     */
    public static Boolean getFirstLoginState() {
        return sharedPreferences.getBoolean("IS_FIRST_LOGIN", true);
    }

    public static Boolean getFirstLoginCircle() {
        return sharedPreferences.getBoolean("IS_FIRST_LOGIN_Circle", true);
    }

    /**
     * Defaults to false, unlike the first-login and first-notify flags.
     */
    public static Boolean getNotifyState() {
        return sharedPreferences.getBoolean("IS_NotifyState", false);
    }

    public static Boolean getFirstNotify() {
        return sharedPreferences.getBoolean("IS_FIRST_Notify", true);
    }

    /**
     * Returns the empty string, not null, when no token is stored.
     */
    public static String getToken() {
        return sharedPreferences.getString("SP_user_token", "");
    }

    public static String getRefreshToken() {
        return sharedPreferences.getString("SP_user_refresh_token", "");
    }

    public static String getLastLoginTime() {
        return sharedPreferences.getString("SP_last_login_time", "");
    }

    public static boolean getIsLogin() {
        return sharedPreferences.getBoolean("SP_user_login", false);
    }

    public static boolean getIsMain() {
        return sharedPreferences.getBoolean("SP_UserIsMain", false);
    }

    public static boolean getIsAuth() {
        return sharedPreferences.getBoolean("SP_is_Auth", false);
    }

    public static String getLoginPhone() {
        return sharedPreferences.getString("SP_login_phone", "");
    }

    public static String getTerminalNumber() {
        return sharedPreferences.getString("SP_terminalNumber", "");
    }

    /**
     * Unlike most string getters, this one returns null when the key is missing.
     */
    public static String getThirdType() {
        return sharedPreferences.getString("SPThirdType", null);
    }

    /**
     * Returns -1 when the key was never stored.
     */
    public static int getAuthStatus() {
        return sharedPreferences.getInt("SP_user_authStatus", -1);
    }

    /**
     * Returns 0 when the key was never stored.
     */
    public static int getFirstAuthStatus() {
        return sharedPreferences.getInt("SP_user_FirstAuthStatus", 0);
    }

    /**
     * Returns -1 when no user id is stored.
     */
    public static int getUserId() {
        return sharedPreferences.getInt("SP_user_userId", -1);
    }

    public static String getHeadUrl() {
        return sharedPreferences.getString("SP_user_headUrl", "");
    }

    public static String getNickName() {
        return sharedPreferences.getString("SP_user_nickName", "");
    }

    public static String getRealName() {
        return sharedPreferences.getString("SP_user_realName", "");
    }

    public static String getAutograph() {
        return sharedPreferences.getString("SP_user_autograph", "");
    }

    public static String getBirthday() {
        return sharedPreferences.getString("SP_user_birthday", "");
    }

    public static String getEmail() {
        return sharedPreferences.getString("SP_user_email", "");
    }

    /**
     * Defaults to "3" rather than the empty string.
     */
    public static String getGender() {
        return sharedPreferences.getString("SP_user_gender", "3");
    }

    public static String getIdNumber() {
        return sharedPreferences.getString("SP_user_idNumber", "");
    }

    public static String getCellPhone() {
        return sharedPreferences.getString("SP_user_cellPhone", "");
    }

    /**
     * The screen-filter getters return null when nothing is stored.
     */
    public static String getScreenTimeStarte() {
        return sharedPreferences.getString("SP_Screen_Time_Start", null);
    }

    public static String getScreenTimeEnd() {
        return sharedPreferences.getString("SP_Screen_Time_End", null);
    }

    public static String getScreenWaybillNum() {
        return sharedPreferences.getString("SP_Screen_Waybill_Num", null);
    }

    /**
     * The current-location getters return null when absent; the Last* getters below read separate
     * keys.
     */
    public static String getLocationLon() {
        return sharedPreferences.getString("SPLocationLon", null);
    }

    public static String getLocationLat() {
        return sharedPreferences.getString("SPLocationLat", null);
    }

    public static String getLocationAddr() {
        return sharedPreferences.getString("SPLocationAddr", null);
    }

    public static String getLocationCity() {
        return sharedPreferences.getString("SPLocationCity", null);
    }
    /**
     * Reads keys separate from the current-location ones, also defaulting to null.
     */
    public static String getLastLocationLon() {
        return sharedPreferences.getString("SPLastLocationLon", null);
    }

    public static String getLastLocationLat() {
        return sharedPreferences.getString("SPLastLocationLat", null);
    }

    public static String getLastLocationAddr() {
        return sharedPreferences.getString("SPLastLocationAddr", null);
    }

    public static String getLastLocationCity() {
        return sharedPreferences.getString("SPLastLocationCity", null);
    }

    public static String getLocationCountyCode() {
        return sharedPreferences.getString("SPLocationCountyCode", null);
    }

    public static String getLocationErrorCode() {
        return sharedPreferences.getString("SPLocationErrorCode", null);
    }

    public static String getLocationErrorDetail() {
        return sharedPreferences.getString("SPLocationErrorDetail", null);
    }

    public static Boolean getIsCancelUpdate() {
        return sharedPreferences.getBoolean("SP_IsCancelUpdate", false);
    }

    public static String getDevice() {
        return sharedPreferences.getString("SP_Device", "");
    }

    public static String getAuthSaveDriver() {
        return sharedPreferences.getString("SPAuthSaveDriver", null);
    }

    public static String getAuthSaveCar() {
        return sharedPreferences.getString("SPAuthSaveCar", null);
    }

    public static String getAuthSaveService() {
        return sharedPreferences.getString("SPAuthSaveService", null);
    }

    /**
     * The order-related location fields default to the empty string, not null.
     */
    public static String getLocationOrderNo() {
        return sharedPreferences.getString("SPLocationOrderNo", "");
    }

    public static String getLocationCarNo() {
        return sharedPreferences.getString("SPLocationCarNo", "");
    }

    public static String getLocationStartArea() {
        return sharedPreferences.getString("SPLocationStartArea", "");
    }

    public static String getLocationEndArea() {
        return sharedPreferences.getString("SPLocationEndArea", "");
    }

    /**
     * Returns 0 when the key was never stored.
     */
    public static int get1IsAuth() {
        return sharedPreferences.getInt("SP_1isAuth", 0);
    }

    public static String getVehicleNumber() {
        return sharedPreferences.getString("SPVehicleNumber", "");
    }
    public static String getDriverName() {
        return sharedPreferences.getString("SPDriverName", "");
    }
    public static String getOrderNo() {
        return sharedPreferences.getString("SPOrderNo", "");
    }
    /**
     * Returns null when no code name is stored.
     */
    public static String getCodeName(){return sharedPreferences.getString("SPCodeName",null);}
    public static String getAutoAuthSaveDriver() {
        return sharedPreferences.getString("SPAutoAuthSaveDriver", null);
    }

    public static String getAutoAuthSaveCar() {
        return sharedPreferences.getString("SPAutoAuthSaveCar", null);
    }

    /**
     * Returns 0 when the key was never stored.
     */
    public static int getIsSuspend() {
        return sharedPreferences.getInt("SP_IsSuspend", 0);
    }

    /**
     * Stores a Boolean, String or Integer under strKey, matched by exact class, so a Long, Float
     * or Double writes nothing, though commit still runs. A null object puts a null string, which
     * removes the key. The stored type must match the getter later used, since reading a key with
     * a getter of another type throws ClassCastException.
     */
    public static void put(String strKey, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (object == null) {
            editor.putString(strKey, null);
        } else {
            try {
                if (object.getClass() == Boolean.class) {
                    editor.putBoolean(strKey, (Boolean) object);
                }

                if (object.getClass() == String.class) {
                    editor.putString(strKey, (String) object);
                }

                if (object.getClass() == Integer.class) {
                    editor.putInt(strKey, (Integer) object);
                }
            } catch (Exception e) {
                // Any exception while putting is logged, and the commit below still runs.
                Log.e("devuser", "保存文件e：" + e.toString());
            }

        }
        // commit blocks until the write finishes; its success result is ignored.
        editor.commit();
    }

    /**
     * Removes only the listed keys in one commit. First-login flags, SP_login_phone,
     * SP_user_userId, SP_user_authStatus, gender, id number, cell phone, current location and
     * screen-filter keys are not listed and stay.
     */
    public static void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.remove("SP_user_login");
        editor.remove("SP_user_headUrl");
        editor.remove("SP_user_token");
        editor.remove("SP_user_refresh_token");
        editor.remove("SP_user_nickName");
        editor.remove("SP_user_realName");
        editor.remove("SP_user_autograph");
        editor.remove("SP_user_birthday");
        editor.remove("SP_user_email");
        editor.remove("SPAuthSaveDriver");
        editor.remove("SPAuthSaveCar");
        editor.remove("SPAuthSaveService");
        editor.remove("SPLocationOrderNo");
        editor.remove("SPLocationCarNo");
        editor.remove("SP_1isAuth");
        editor.remove("SPVehicleNumber");
        editor.remove("SPDriverName");
        editor.remove("SPOrderNo");
        editor.remove("SPAutoAuthSaveDriver");
        editor.remove("SPAutoAuthSaveCar");

        editor.commit();
    }

    /**
     * Serializes the whole list to one JSON string under tag, replacing any earlier value.
     */
    public static <T> void setDataList(String tag, List<T> dataList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // A null list returns before commit, so any list stored earlier under this tag
        // stays.
        if (null == dataList)
            return;

        Gson gson = new Gson();

        String strJson = gson.toJson(dataList);
        editor.putString(tag, strJson);
        editor.commit();
    }


    /**
     * Returns a new empty list when nothing is stored under tag, so a missing key never yields
     * null.
     */
    public static <T> List<T> getDataList(String tag) {
        List<T> dataList = new ArrayList<T>();

        String strJson = sharedPreferences.getString(tag, null);

        if (null == strJson) {
            return dataList;
        }


        Gson gson = new Gson();

        dataList = gson.fromJson(strJson, new TypeToken<List<ContainerType>>() {
        }.getType());

        return dataList;
    }


}
