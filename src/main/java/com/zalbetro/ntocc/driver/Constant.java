/*
 * Collects string constants used as lookup keys, grouped by blank lines into account identity,
 * current location, last location, authentication steps, screen filters and user profile fields.
 * Nearly every value spells its own field name. Each key is a compile-time constant, so it is
 * inlined into any class that reads it, and a changed value takes effect there only after that
 * class is recompiled.
 */
package com.zalbetro.ntocc.driver;

public class Constant {

    /**
     * Unlike the other fields, its value "USER" does not repeat the field name, so searching the
     * code for the field name will not find places that use the literal text.
     */
    public static final String SP_NAME = "USER";

    public static final String SPCodeName = "SPCodeName";
    public static final String SPDriverName = "SPDriverName";
    public static final String SPALCode = "SPALCode";
    public static final String SPWXCode = "SPWXCode";
    public static final String SPQQCode = "SPQQCode";
    public static final String SPThirdType = "SPThirdType";
    public static final String SPThirdCode = "SPThirdCode";

    /**
     * Current-location keys; each is a distinct string, so values stored under them in one map
     * never overwrite the last-location entries below.
     */
    public static final String SPLocationLat = "SPLocationLat";
    public static final String SPLocationLon = "SPLocationLon";
    public static final String SPLocationAddr = "SPLocationAddr";
    public static final String SPLocationCity = "SPLocationCity";
    public static final String SPLocationCountyCode = "SPLocationCountyCode";
    public static final String SPLocationErrorCode = "SPLocationErrorCode";
    public static final String SPLocationErrorDetail = "SPLocationErrorDetail";

    public static final String SPLocationStartArea = "SPLocationStartArea";
    public static final String SPLocationEndArea = "SPLocationEndArea";
    public static final String SPLocationCarNo = "SPLocationCarNo";
    public static final String SPLocationOrderNo = "SPLocationOrderNo";

    /**
     * These key texts differ from the SPLocation group, so a current position and a previous one
     * can be held side by side under different keys.
     */
    public static final String SPLastLocationCity = "SPLastLocationCity";
    public static final String SPLastLocationAddr = "SPLastLocationAddr";
    public static final String SPLastLocationLat = "SPLastLocationLat";
    public static final String SPLastLocationLon = "SPLastLocationLon";
    public static final String SP_is_Auth = "SP_is_Auth";
    public static final String SPMode = "SPMode";
    public static final String SPDDCode = "SPDDCode";
    public static final String SP_Device = "SP_Device";

    public static final String SPOrderNo = "SPOrderNo";
    public static final String SPVehicleNumber = "SPVehicleNumber";

    public static final String SPAuthArchiveCheck = "SPAuthArchiveCheck";
    /**
     * Its value is "SPAuthArchive", not the field name; anything that reads or writes by literal
     * text must use that shorter string, or it will look up a different key.
     */
    public static final String SPAuthArchiveEdit = "SPAuthArchive";
    public static final String SPAuthSaveCar = "SPAuthSaveCar";
    public static final String SPAuthSaveDriver = "SPAuthSaveDriver";
    public static final String SPAuthSaveService = "SPAuthSaveService";
    public static final String SPAutoAuthCarDetail = "SPAutoAuthCarDetail";
    public static final String SPAutoAuthCarRe = "SPAutoAuthCarRe";
    public static final String SPAutoAuthDriverRe = "SPAutoAuthDriverRe";
    public static final String SPAutoAuthSaveCar = "SPAutoAuthSaveCar";
    public static final String SPAutoAuthSaveDriver = "SPAutoAuthSaveDriver";

    /**
     * SP_1isAuth and SP_is_Auth are two different key texts, so data stored under one is not
     * visible through the other.
     */
    public static final String SP_1isAuth = "SP_1isAuth";
    public static final String SP_AddVehicleID = "SP_AddVehicleID";
    public static final String SP_ContainerType = "SP_ContainerType";
    public static final String SP_DriverAuth = "SP_DriverAuth";
    public static final String SP_IsCancelUpdate = "SP_IsCancelUpdate";
    public static final String SP_IsSuspend = "SP_IsSuspend";
    public static final String SP_Screen_Time_End = "SP_Screen_Time_End";
    public static final String SP_Screen_Time_Start = "SP_Screen_Time_Start";
    public static final String SP_Screen_Waybill_Num = "SP_Screen_Waybill_Num";
    public static final String SP_UserIsMain = "SP_UserIsMain";
    public static final String SP_VehicleAll_ID = "SP_VehicleAll_ID";
    public static final String SP_last_login_time = "SP_last_login_time";
    public static final String SP_login_phone = "SP_login_phone";
    public static final String SP_terminalNumber = "SP_terminalNumber";

    /**
     * Profile, login and token keys share the SP_user_ prefix; two constants with different names
     * but equal values would collide, and every value in this class is distinct.
     */
    public static final String SP_user_FirstAuthStatus = "SP_user_FirstAuthStatus";
    public static final String SP_user_authStatus = "SP_user_authStatus";
    public static final String SP_user_autograph = "SP_user_autograph";
    public static final String SP_user_birthday = "SP_user_birthday";
    public static final String SP_user_cellPhone = "SP_user_cellPhone";
    public static final String SP_user_email = "SP_user_email";
    public static final String SP_user_gender = "SP_user_gender";
    public static final String SP_user_headUrl = "SP_user_headUrl";
    public static final String SP_user_idNumber = "SP_user_idNumber";
    public static final String SP_user_login = "SP_user_login";
    public static final String SP_user_nickName = "SP_user_nickName";
    public static final String SP_user_realName = "SP_user_realName";
    public static final String SP_user_refresh_token = "SP_user_refresh_token";
    public static final String SP_user_token = "SP_user_token";
    public static final String SP_user_userId = "SP_user_userId";

    public static final String AddrBean = "AddrBean";
    public static final String AddrEditId = "AddrEditId";
    public static final String WayEditId = "WayEditId";

    /**
     * The first-run flags share the IS_FIRST prefix but use mixed casing in their suffixes, and
     * Java string comparison is case-sensitive, so the exact casing matters for any lookup by
     * text.
     */
    public static final String IS_FIRST_LOGIN = "IS_FIRST_LOGIN";

    public static final String IS_FIRST_Notify = "IS_FIRST_Notify";
    public static final String IS_FIRST_LOGIN_Circle = "IS_FIRST_LOGIN_Circle";

    public static final String IS_NotifyState = "IS_NotifyState";

}
