/*
 * Gathers app-wide configuration as static constants: storage path prefixes for uploads, request
 * parameters, integer event and click codes, third-party application identifiers, and string keys
 * for passing extras between screens. The integer codes fall into numbered blocks: 100xx for
 * refresh and selection events, 11xxx for further events and list-item button actions, 12xxx for
 * waybill item buttons, 13xxx for vehicle list actions and 14xxx for circle feed actions.
 * Primitive and String constants are inlined at compile time into the classes that read them, so
 * changing a value requires rebuilding those classes.
 */
package com.zalbetro.ntocc.driver;

/**
 *  全局参数配置
 */

public class Constants {

    /**
     * Path prefixes end in a slash so a file name can be appended directly. For example,
     * "ums/user/head/" + "a.jpg" gives "ums/user/head/a.jpg"; without the slash the folder and
     * file name would run together.
     */
    public static final String SuggestUploadPuth ="zhongcheyun/ticket/";
    public static final String LogoUploadPuth ="ums/ent/logo/";
    public static final String HeaderUploadPuth ="ums/user/head/";

    /**
     * Moment pictures and videos use sibling prefixes under "moment/", so the two media kinds are
     * kept in separate folders.
     */
    public static final String MomentPicPuth = "moment/image/";
    public static final String MomentVideoPuth = "moment/video/";
    //司机车辆认证
    public static final String CarAuthUploadPuth ="ums/vehicle/review/";
    public static final String DriverAuthUploadPuth ="ums/person/review/";
    public static final String BankCardUploadPuth ="ums/bank/card/";

    /**
     * Agreement uploads sit under two different roots, "loms/" and "tms/", so the two constants
     * are not interchangeable even though their last segment matches.
     */
    public static final String OrderUploadPuth ="loms/agreement/";
    public static final String OrderCancelPuth ="loms/cancelapply/";
    public static final String MyOrderUploadPuth ="tms/agreement/";

    public static final int mode = 1;

    public static final String app2 = null;

    public static final int app = 1;
    public static final String appcode = "YOUR_APP_CODE";
    public static final String client = "YOUR_CLIENT_ID";
    public static final String scene = "1";
    /**
     * terminalType and terminalType2 are distinct values, 2 and 3, not aliases of each other, so a
     * caller must pick the one it means.
     */
    public static final int terminalType = 2;
    public static final int terminalType2 = 3;
    public static final int userType = 1;
    public static final int writeType = 2;

    /**
     * Scope values are Strings, while the sms types below are ints with the same digits. "1" and 1
     * cannot be compared without conversion, because equals between a String and an Integer is
     * always false.
     */
    public static final String scope_1 = "1";
    public static final String scope_2 = "2";
    public static final String scope_3 = "3";

    public static final int smsType_1 = 1;
    public static final int smsType_2 = 2;
    public static final int smsType_3 = 3;

    public static final int return_code = 0;
    public static final int return_code_3 = 3;

    /**
     * Event codes are plain ints starting at 10001; a receiver can tell two events apart only when
     * their numbers differ.
     */
    public static final int Even_Update_Wait = 10001;
    public static final int Even_Update_Couduct = 10002;
    public static final int Even_Update_Explain = 10003;
    public static final int Even_Bulk_Update_Wait = 10004;
    public static final int Even_Bulk_Update_Couduct = 10005;
    public static final int Even_Bulk_Update_Explain = 10006;
    public static final int Even_Bulk_Update_Arrived = 10007;
    public static final int Even_Srcent = 10007;
    public static final int Even_Srcent_Reset = 10008;

    //认证
    public static final int Even_Refresh_Auth_Driver = 10011;

    //刷新订单
    public static final int Even_Refresh_Order = 10012;
    //刷新钱包
    public static final int Even_Refresh_Wallect = 10013;

    public static final int Even_Refresh_Product = 10014;

    public static final int Even_Refresh_Location = 10015;

    public static final int Even_Refresh_Auth_Car = 10016;
    public static final int Even_Select_Offer = 10016;

    /**
     * is_no_login uses the four-digit value 1001, outside the five-digit event blocks.
     */
    public static final int is_no_login = 1001;

    //订单中心
    public static final int Even_Select_Order_Center = 10017;
    //我的订单
    public static final int Even_Select_My_Order = 10018;
    public static final int Even_Select_Order_Center_Screen = 10019;
    public static final int Even_Select_My_Order_Screen = 10020;

    public static final int Even_Refresh_Notify = 10021;


    /**
     * This block restarts at 11001 for further event codes after the 100xx block ends at 10021.
     */
    public static final int Even_Select_Collect = 11001;
    public static final int Even_Select_Bulk = 11002;
    public static final int Even_Message_info = 11003;
    public static final int Even_Update_Number = 11004;

    public static final int Even_Order_No = 11008;
    public static final int Even_Up_Finish = 11009;

    /**
     * List-item button actions are numbered 11003 to 11007, and a handler receiving one tells them
     * apart only by this int.
     */
    public static final int Button_OnClickListener_Apply = 11004;
    public static final int Button_OnClickListener_Call = 11003;
    public static final int Button_OnClickListener_Del = 11005;
    public static final int Button_OnClickListener_Edit = 11006;
    public static final int Button_OnClickListener_See = 11007;

    /**
     * Waybill item button codes run without gaps from 12001 to 12010, so a new code appended at
     * the end would take 12011.
     */
    public static final int ButtonOnClickListenerBulkReceipt = 12001;
    public static final int ButtonOnClickListenerBulkRejection = 12002;
    public static final int ButtonOnClickListenerBulkMap = 12003;
    public static final int ButtonOnClickListenerPhone = 12004;
    public static final int ButtonOnClickListenerEdit = 12005;
    public static final int ButtonOnClickListenerScanBulkReceipt = 12006;
    public static final int ButtonOnClickListenerLoadingPic = 12007;
    public static final int ButtonOnClickListenerLoadGuide = 12008;
    public static final int ButtonOnClickListenerUnLoadGuide = 12009;
    public static final int ButtonOnClickListenerCancelSubmit= 12010;


    /**
     * Vehicle list actions use the 13xxx block, 13001 to 13004.
     */
    public static final int AuthCarListDetail = 13001;
    public static final int AuthCarListReAuth = 13002;
    public static final int AuthCarListDefault = 13003;
    public static final int AuthCarListDel = 13004;


    /**
     * Circle feed actions use the 14xxx block, 14001 to 14011, with one number per action named
     * below.
     */
    public static final int CirCleMomentHeader = 14001;
    public static final int CirCleMomentReport = 14002;
    public static final int CirCleMomentComment = 14003;
    public static final int CirCleMomentLike = 14004;
    public static final int CirCleMomentVideo = 14005;
    public static final int CirCleMomentTopic = 14006;
    public static final int CirCleCommentHeader = 14007;
    public static final int CirCleCommentMore = 14008;
    public static final int CirCleCommentComment = 14009;
    public static final int CirCleFans = 14010;
    public static final int CirCleMomentDel = 14011;


    /**
     * WX_APPID and APP_ID hold the same text, so code reading either gets the same identifier;
     * changing one without the other would make them differ.
     */
    public static final String AL_APPID="YOUR_ALIPAY_APP_ID";
    public static final String WX_APPID="YOUR_WECHAT_APP_ID";
    public static final String APP_ID="YOUR_WECHAT_APP_ID";
    public static final String tencentMapKey="YOUR_TENCENT_MAP_KEY";
    public static final String tencentMapSecretKey="YOUR_TENCENT_MAP_SECRET_KEY";

    public static final String QQ_APPID="YOUR_QQ_APP_ID";


    /**
     * Keys for values carried between screens. Bundle_Login_State names a key, while
     * Bundle_Login_State_1 and Bundle_Login_State_2 are int values, not keys.
     */
    public static final String Bundle_Login_Phone = "Bundle_Login_Phone";
    public static final String Bundle_Login_Code = "Bundle_Login_Code";
    public static final String Bundle_Login_State = "Bundle_Login_State";
    public static final int Bundle_Login_State_1 = 1;
    public static final int Bundle_Login_State_2 = 2;

    public static final String Bundle_Shipper_Id = "Bundle_Shipper_Id";

    public static final String Bundle_Fleet_Id = "Bundle_Fleet_Id";


    /**
     * Each Bundle key's value equals its field name, so a sender and a receiver agree as long as
     * both use the constant rather than retyping the text.
     */
    public static final String Bundle_Choose_Order = "Bundle_Choose_Order";
    public static final String Bundle_Choose_Addr = "Bundle_Choose_Addr";
    public static final String Bundle_Choose_Car = "Bundle_Choose_Car";

    public static final String Bundle_Choose_Bank_Card = "Bundle_Choose_Bank_Card";

    public static final String Bundle_Scan_Code = "Bundle_Scan_Code";
    public static final String Bundle_Bank = "Bundle_Bank";
    public static final String Bundle_Waybill = "Bundle_Waybill";
    public static final String Bundle_Cash_Code = "Bundle_Cash_Code";
    public static final String Bundle_Flow_Number = "Bundle_Flow_Number";
    public static final String Bundle_Order_Number = "Bundle_Order_Number";
    public static final String Bundle_Order_File_Number = "Bundle_Order_File_Number";
    public static final String Bundle_Prodect_Detail = "Bundle_Prodect_Detail";
    public static final String Bundle_Prodect_Number = "Bundle_Prodect_Number";
    public static final String Bundle_WEB_Number = "Bundle_WEB_Number";
    public static final String Bundle_WEB_URL = "Bundle_WEB_URL";
    public static final String Bundle_Complain_Suggest_History = "Bundle_Complain_Suggest_History";
    public static final String Bundle_Moment = "Bundle_Moment";
    public static final String Bundle_Moment_ID = "Bundle_Moment_ID";
    public static final String Bundle_Other_Moment = "Bundle_Other_Moment";
    public static final String Bundle_Topic = "Bundle_Topic";
    public static final String Bundle_Translate_Order = "Bundle_Translate_Order";
    public static final String Bundle_Translate_Order_Detail = "Bundle_Translate_Order_Detail";
    public static final String Bundle_Money = "Bundle_Money";
    public static final String Bundle_Cash_Name = "Bundle_Cash_Name";
    public static final String Bundle_My_Bank_TradeNumber = "Bundle_My_Bank_TradeNumber";
    public static final String Bundle_BulkWaybill = "Bundle_BulkWaybill";
    public static final String Bundle_UserVerify = "Bundle_UserVerify";
    public static final String Bundle_Money_Code = "Bundle_Money_Code";
    public static final String Bundle_Cancel_Submit_Detail = "Bundle_Cancel_Submit_Detail";
    public static final String Bundle_Dialog_Gps = "Bundle_Dialog_Gps";
    public static final String Bundle_Dialog_Location = "Bundle_Dialog_Location";
    public static final String Bundle_Dialog_Copy = "Bundle_Dialog_Copy";
    public static final String Bundle_Dialog_Copy_Number = "Bundle_Dialog_Copy_Number";
    public static final String Bundle_Dialog_Type = "Bundle_Dialog_Type";
    public static final String Bundle_Dialog_WhiteList = "Bundle_Dialog_WhiteList";

    public static final String Bundle_Circle_Report = "Bundle_Circle_Report";
    public static final String Bundle_Circle_Report_Type = "Bundle_Circle_Report_Type";


    public static final String Bundle_Topic_Number = "Bundle_Topic_Number";
    public static final String Bundle_Comment = "Bundle_Comment";

    public static final String Bundle_Msg_type = "Bundle_Msg_type";

    public static final String Bundle_SX = "Bundle_SX";

    public static final String Bundle_Order_File_Type = "Bundle_Order_File_Type";


    public static final String Bundle_WEB_State = "Bundle_WEB_State";



    public static final String Bundle_Loading_Order = "Bundle_Loading_Order";
    public static final String Bundle_Point_Order = "Bundle_Point_Order";
    public static final String Bundle_Point_Product = "Bundle_Point_Product";

    public static final String Bundle_Container = "Bundle_Container";

    public static final String Bundle_Scan_Code_Error = "Bundle_Scan_Code_Error";

    public static final String Bundle_ScanDetails= "Bundle_ScanDetails";

}
