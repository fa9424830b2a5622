/*
 * Forwards calls to one RetrofitService object, with one public method per service call. The calls
 * cover sign-in and tokens, driver and vehicle certification, OCR and uploads, routes and
 * addresses, regions, cargo and orders, wallet and bank cards, points, notifications, fleets and
 * the circle feed. The constructor gets the service from RetrofitHelper and stores it in the only
 * field. Every method then calls the service method of the same name with its arguments in the
 * same order and returns that Observable unchanged. Only one uploadLocation overload changes an
 * argument on the way. Nothing here subscribes, picks threads, retries, caches or reads results,
 * so callers must subscribe and handle errors.
 */
package com.zalbetro.ntocc.driver.service;

import android.content.Context;

import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zalbetro.ntocc.driver.service.bean.AreaCode;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean.Container;
import com.zalbetro.ntocc.driver.service.bean.OcrDriving;
import com.zalbetro.ntocc.driver.service.bean.UploadImage;
import com.zalbetro.ntocc.driver.service.bean2.AddrList;
import com.zalbetro.ntocc.driver.service.bean2.AuthDetail;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarDetail;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthDriverDetail;
import com.zalbetro.ntocc.driver.service.bean2.BankList;
import com.zalbetro.ntocc.driver.service.bean2.BankType;
import com.zalbetro.ntocc.driver.service.bean2.CancelSubmit;
import com.zalbetro.ntocc.driver.service.bean2.CarDetail;
import com.zalbetro.ntocc.driver.service.bean2.CarType;
import com.zalbetro.ntocc.driver.service.bean2.ChargeOut;
import com.zalbetro.ntocc.driver.service.bean2.CircleComment;
import com.zalbetro.ntocc.driver.service.bean2.CircleMsg;
import com.zalbetro.ntocc.driver.service.bean2.ComplainSuggestDetail;
import com.zalbetro.ntocc.driver.service.bean2.ComplainSuggestList;
import com.zalbetro.ntocc.driver.service.bean2.Content;
import com.zalbetro.ntocc.driver.service.bean2.DriverDetail;
import com.zalbetro.ntocc.driver.service.bean2.FaceToken;
import com.zalbetro.ntocc.driver.service.bean2.FansList;
import com.zalbetro.ntocc.driver.service.bean2.FleetList;
import com.zalbetro.ntocc.driver.service.bean2.FlowDetail;
import com.zalbetro.ntocc.driver.service.bean2.FlowList;
import com.zalbetro.ntocc.driver.service.bean2.Guide;
import com.zalbetro.ntocc.driver.service.bean2.HaihuaList;
import com.zalbetro.ntocc.driver.service.bean2.IsAllMsgRead;
import com.zalbetro.ntocc.driver.service.bean2.IsCircleMsgRead;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.bean2.LoadingOrder;
import com.zalbetro.ntocc.driver.service.bean2.LoginAuthCar;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;
import com.zalbetro.ntocc.driver.service.bean2.MapTrajectory2;
import com.zalbetro.ntocc.driver.service.bean2.ModuleList;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.bean2.MomentUser;
import com.zalbetro.ntocc.driver.service.bean2.MsgCenter;
import com.zalbetro.ntocc.driver.service.bean2.MsgDetail;
import com.zalbetro.ntocc.driver.service.bean2.MsgList;
import com.zalbetro.ntocc.driver.service.bean2.MyFleetList;
import com.zalbetro.ntocc.driver.service.bean2.NewProduct;
import com.zalbetro.ntocc.driver.service.bean2.OcrBankCard;
import com.zalbetro.ntocc.driver.service.bean2.OcrDriver;
import com.zalbetro.ntocc.driver.service.bean2.OcrIdCard;
import com.zalbetro.ntocc.driver.service.bean2.OcrService;
import com.zalbetro.ntocc.driver.service.bean2.OfferOrder;
import com.zalbetro.ntocc.driver.service.bean2.OrderFile;
import com.zalbetro.ntocc.driver.service.bean2.OrderStatus;
import com.zalbetro.ntocc.driver.service.bean2.PicCode;
import com.zalbetro.ntocc.driver.service.bean2.PicCodeCheck;
import com.zalbetro.ntocc.driver.service.bean2.PointCheckHistory;
import com.zalbetro.ntocc.driver.service.bean2.PointDetail;
import com.zalbetro.ntocc.driver.service.bean2.PointOrderList;
import com.zalbetro.ntocc.driver.service.bean2.PointProductList;
import com.zalbetro.ntocc.driver.service.bean2.ProductDetail;
import com.zalbetro.ntocc.driver.service.bean2.ProductEvaluate;
import com.zalbetro.ntocc.driver.service.bean2.ScanCodeBean;
import com.zalbetro.ntocc.driver.service.bean2.ScoreDetail;
import com.zalbetro.ntocc.driver.service.bean2.ScoreList;
import com.zalbetro.ntocc.driver.service.bean2.ServiceDetail;
import com.zalbetro.ntocc.driver.service.bean2.SmartProduct;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.bean2.ThirdStatus;
import com.zalbetro.ntocc.driver.service.bean2.TopicList;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrderDetail;
import com.zalbetro.ntocc.driver.service.bean2.UnReadList;
import com.zalbetro.ntocc.driver.service.bean2.Upload;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.bean2.Version;
import com.zalbetro.ntocc.driver.service.bean2.Wallet;
import com.zalbetro.ntocc.driver.service.bean2.WayDetail;
import com.zalbetro.ntocc.driver.service.bean2.WayList;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 类描述：
 *  数据操作类
 */
public class DataManager {
    /**
     * Every method reads this field. It is set once in the constructor and never reassigned in
     * this class, so all calls made through one DataManager go to the same service object.
     */
    private RetrofitService mRetrofitService;

    /**
     * The Context is used only to reach RetrofitHelper. The getServer() result is captured right
     * away, so an existing DataManager does not see a later change in what the helper returns.
     */
    public DataManager(Context context) {
        mRetrofitService = RetrofitHelper.getInstance(context).getServer();
    }

    //区域码
    public Observable<BaseResultEntity<AreaCode>> areaCode(int source, String token){
        // Pass-through: source and token go to the service as given. The AreaCode payload comes
        // back still wrapped in BaseResultEntity, so callers unwrap it and check the result
        // themselves.
        return mRetrofitService.areaCode(source, token);
    }

    //登录
    public Observable<BaseResultEntity<LoginToken>> login(String mobilePhone, String password,
                                                          String imei, String phoneModel,
                                                          int terminal, String os,
                                                          Long timestamp, Integer appInd,
                                                          Integer channel, String jpToken,
                                                          String appV, Integer applyToSourceType){
        // Twelve arguments are forwarded in declaration order. timestamp, appInd, channel and
        // applyToSourceType are boxed, so null can be passed for them. terminal is a primitive int
        // and always carries a number.
        return mRetrofitService.login(mobilePhone, password, imei, phoneModel,
                terminal, os, timestamp, appInd, channel, jpToken, appV, applyToSourceType);
    }
    //一键登录
    public Observable<BaseResultEntity<LoginToken>> oneKeyLogin(String token, int source,
                                                                String phoneModel, String os, String appV){
        // Returns the same LoginToken payload as login and codeLogin, so one success path can
        // serve all sign-in variants. Here only a token and device fields are sent, with no phone
        // number or password.
        return mRetrofitService.oneKeyLogin(token, source, phoneModel, os, appV);
    }
    //轻度登录
    public Observable<BaseResultEntity<LoginToken>> refreshToken(String refreshToken, String channel,
                                                                 String appInd, String os,
                                                                 String appV, String uid){
        // Unlike login, channel and appInd are Strings here rather than Integers, so callers that
        // hold them as numbers must convert them first. The result is again a LoginToken.
        return mRetrofitService.refreshToken(refreshToken, channel, appInd, os, appV, uid);
    }
    //短信验证码
    public Observable<BaseResultEntity> getCode(String mobilePhone, String company){
        // Returns a raw BaseResultEntity with no payload type. The caller can only see whether the
        // request succeeded, not any value sent back.
        return mRetrofitService.getCode(mobilePhone, company);
    }
    //验证码登录
    public Observable<BaseResultEntity<LoginToken>> codeLogin(String mobilePhone, String code,
                                                      String os, String jpToken,
                                                          int terminal, String appV,
                                                          String imei, String phoneModel,
                                                          Integer appInd){
        // Nine arguments are forwarded in order. The order (os, jpToken, terminal, appV, imei,
        // phoneModel, appInd) differs from login's, so arguments cannot be copied by position from
        // one call to the other.
        return mRetrofitService.codeLogin(mobilePhone, code, os, jpToken,
                terminal, appV,imei,phoneModel,appInd);
    }
    //登录成功回调
    public Observable<BaseResultEntity> loginAdmin(String resourceId, String appV, String os){
        // Takes the same three Strings as codeLoginAdmin but calls a different service method.
        // Callers choose the one that matches the sign-in path they used.
        return mRetrofitService.loginAdmin(resourceId, appV, os);
    }
    //验证码登录回调
    public Observable<BaseResultEntity> codeLoginAdmin(String resourceId, String appV, String os){
        // Same resourceId, appV, os order as loginAdmin. Only the service method differs, and
        // neither returns a payload.
        return mRetrofitService.codeLoginAdmin(resourceId, appV, os);
    }
    //忘记密码短信验证码
    public Observable<BaseResultEntity<String>> getForgetCode(String mobilePhone, String applyCode, int terminal){
        // Unlike getCode, this returns a String payload inside the entity. The next step,
        // checkForgetCode, takes the same mobilePhone and applyCode plus a dynamicToken.
        return mRetrofitService.getForgetCode(mobilePhone, applyCode, terminal);
    }
    //检测验证码是否正确
    public Observable<BaseResultEntity> checkForgetCode(String mobilePhone, String applyCode, String dynamicToken){
        // Argument order is mobilePhone, applyCode, dynamicToken. getForgetCode ends with terminal
        // instead, so the third slot changes meaning between the two steps.
        return mRetrofitService.checkForgetCode(mobilePhone, applyCode, dynamicToken);
    }
    //忘记密码
    public Observable<BaseResultEntity> forgetPassword(String password, String mobilePhone,
                                                       String applyCode, String os, int terminal){
        // password comes first here, ahead of mobilePhone, unlike the two previous reset steps.
        // Both are Strings, so swapping them still compiles and sends the password in the phone
        // slot.
        return mRetrofitService.forgetPassword(password, mobilePhone, applyCode, os, terminal);
    }
    //注销短信验证码
    public Observable<BaseResultEntity> getLogOffCode(String user_id, String accessToken, String uid){
        // Three Strings, forwarded unchecked. logOff takes the same user_id and accessToken pair
        // in its first two slots.
        return mRetrofitService.getLogOffCode(user_id, accessToken, uid);
    }

    //注销账号
    public Observable<BaseResultEntity> logOff(String user_id, String accessToken, String bussCode){
        // bussCode takes the third slot, where getLogOffCode had uid. Only the raw entity comes
        // back, with no typed payload.
        return mRetrofitService.logOff(user_id, accessToken, bussCode);
    }
    //获取用户信息
    public Observable<BaseResultEntity<UserInfo>> getUser(String userId, String clientId){
        // Only userId and clientId are sent, with no token argument. The UserInfo payload comes
        // back inside the entity.
        return mRetrofitService.getUser(userId, clientId);
    }
    //修改头像名字
    public Observable<BaseResultEntity> editUser(String user_id, String accessToken, String appInd,
                                                 String os, String appV, Integer entId,
                                                 Integer gender){
        // entId and gender are boxed Integers, so either can be null. The five Strings before them
        // are forwarded in order.
        return mRetrofitService.editUser(user_id, accessToken, appInd,
                os, appV, entId, gender);
    }
    //验证码凭据一键登录(车队)
    public Observable<BaseResultEntity<LoginToken>> codeToToken(String companyId, String userId,
                                                                int driver, int teamId,
                                                                String channel, String os){
        // driver and teamId are primitive ints and cannot be null; the other four are Strings. The
        // response is a LoginToken, the same type the sign-in calls return.
        return mRetrofitService.codeToToken(companyId, userId, driver,
                teamId, channel, os);
    }

    //司机自动加车
    public Observable<BaseResultEntity> autoAuthDriver(String token, String companyId,
                                                              String ai, String app,
                                                              String os, String appV,
                                                              String name, String mobilePhone,
                                                              Integer gender, String idCard,
                                                              String issueOffice, String nation,
                                                              String residentialAddr, String idCardFront,
                                                              String idCardBack, String licenceNum,
                                                              long birthDate, long validityStart,
                                                              long validityEnd, String carType,
                                                              String licenceFront, String licenceBack,
                                                              String licenceIssueOffice, long firstDate,
                                                              long issueDate, long licenceExpire,
                                                              String contactMan, String contactPhone,
                                                              long qualificationStart, long qualificationEnd){
        // Thirty arguments are forwarded in declaration order with no checks. Eight date-like
        // values, from birthDate through qualificationEnd, are primitive longs, so each must be
        // given as a number and cannot be null. gender is a boxed Integer.
        return mRetrofitService.autoAuthDriver(token, companyId, ai, app,
                os, appV, name, mobilePhone, gender, idCard,
                issueOffice, nation, residentialAddr, idCardFront,
                idCardBack, licenceNum, birthDate, validityStart,
                validityEnd, carType, licenceFront, licenceBack,
                licenceIssueOffice, firstDate, issueDate, licenceExpire,
                contactMan, contactPhone, qualificationStart, qualificationEnd);
    }
    //司机自动认证
    public Observable<BaseResultEntity> autoAuthDriverRe(String token, String companyId,
                                                       String ai, String app,
                                                       String os, String appV,
                                                       String name, String mobilePhone,
                                                       Integer gender, String idCard,
                                                       String issueOffice, String nation,
                                                       String residentialAddr, String idCardFront,
                                                       String idCardBack, String licenceNum,
                                                       long birthDate, long validityStart,
                                                       long validityEnd, String carType,
                                                       String licenceFront, String licenceBack,
                                                       String licenceIssueOffice, long firstDate,
                                                       long issueDate, long licenceExpire,
                                                       String contactMan, String contactPhone,
                                                       long qualificationStart, long qualificationEnd){
        // Same thirty parameters in the same order as autoAuthDriver, and only the service method
        // differs. A caller can switch between the two by changing the method name alone.
        return mRetrofitService.autoAuthDriverRe(token, companyId, ai, app,
                os, appV, name, mobilePhone, gender, idCard,
                issueOffice, nation, residentialAddr, idCardFront,
                idCardBack, licenceNum, birthDate, validityStart,
                validityEnd, carType, licenceFront, licenceBack,
                licenceIssueOffice, firstDate, issueDate, licenceExpire,
                contactMan, contactPhone, qualificationStart, qualificationEnd);
    }
    //车辆自动加车
    public Observable<BaseResultEntity> autoAuthCar(String token, String companyId,
                                                 String ai, String app,
                                                 String os, String appV,
                                                 Integer vehicleType, String plateNumber,
                                                 String identificationCode, Integer vehicleColor,
                                                 Integer emissionStandard, Integer drivingConfig,
                                                 Integer axleNum, Integer totalWeight,
                                                 Integer loadWeight, Integer tractionWeight,
                                                 Integer energyType, String engineNo,
                                                 String ownerName, String vehicleModel,
                                                 String useCharacter, String address,
                                                 String issueOffice, String drivingFront,
                                                 String drivingBack, String transportNo,
                                                 String transportPhoto, Integer transportType,
                                                 String businessNo, Integer length,
                                                 Integer width, Integer height,
                                                 Integer outLength, Integer outWidth,
                                                 Integer outHeight, String insurer,
                                                 String insuranceNo, String insurancePhoto,
                                                 String trailerPlateNumber, String trailerIdentificationCode,
                                                 String trailerDrivingFront, String trailerDrivingBack,
                                                 String trailerTransportNo, String trailerTransportPhoto,
                                                 Integer trailerVehicleType, String trailerOwnerName,
                                                 Integer trailerLoadWeight, String trailerVehicleModel,
                                                 Integer trailerTotalWeight, Integer trailerColor,
                                                 String contactMan, String contactPhone,
                                                 long registerDate, long issueDate){
        // Fifty-four arguments are forwarded by position. Many neighbours share a type, such as
        // the six Integer sizes from length through outHeight, so swapping two of them still
        // compiles. registerDate and issueDate are primitive longs. The trailer fields are
        // separate parameters, not a group.
        return mRetrofitService.autoAuthCar(token, companyId, ai, app,
                os, appV, vehicleType, plateNumber,
                identificationCode, vehicleColor, emissionStandard, drivingConfig,
                axleNum, totalWeight, loadWeight, tractionWeight,
                energyType, engineNo, ownerName, vehicleModel,
                useCharacter, address, issueOffice, drivingFront,
                drivingBack, transportNo, transportPhoto, transportType,
                businessNo, length, width, height,
                outLength, outWidth, outHeight, insurer,
                insuranceNo, insurancePhoto, trailerPlateNumber, trailerIdentificationCode,
                trailerDrivingFront, trailerDrivingBack, trailerTransportNo, trailerTransportPhoto,
                trailerVehicleType, trailerOwnerName, trailerLoadWeight, trailerVehicleModel,
                trailerTotalWeight, trailerColor, contactMan, contactPhone,
                registerDate, issueDate);
    }
    //车辆自动认证
    public Observable<BaseResultEntity> autoAuthCarRe(String token, String companyId,
                                                      String ai, String app,
                                                      String os, String appV,
                                                      String psdId, Integer vehicleType,
                                                      String plateNumber, String identificationCode,
                                                      Integer vehicleColor, Integer emissionStandard,
                                                      Integer drivingConfig, Integer axleNum,
                                                      Integer totalWeight, Integer loadWeight,
                                                      Integer tractionWeight, Integer energyType,
                                                      String engineNo, String ownerName,
                                                      String vehicleModel, String useCharacter,
                                                      String address, String issueOffice,
                                                      String drivingFront, String drivingBack,
                                                      String transportNo, String transportPhoto,
                                                      Integer transportType, String businessNo,
                                                      Integer length, Integer width,
                                                      Integer height, Integer outLength,
                                                      Integer outWidth, Integer outHeight,
                                                      String insurer, String insuranceNo,
                                                      String insurancePhoto, String trailerPlateNumber,
                                                      String trailerIdentificationCode, String trailerDrivingFront,
                                                      String trailerDrivingBack, String trailerTransportNo,
                                                      String trailerTransportPhoto, Integer trailerVehicleType,
                                                      String trailerOwnerName, Integer trailerLoadWeight,
                                                      String trailerVehicleModel, Integer trailerTotalWeight,
                                                      Integer trailerColor, String contactMan,
                                                      String contactPhone, long registerDate,
                                                      long issueDate){
        // Same as autoAuthCar except that psdId is inserted as the seventh argument, before
        // vehicleType. Every later argument moves one place, for fifty-five in total.
        return mRetrofitService.autoAuthCarRe(token, companyId, ai, app,
                os, appV, psdId, vehicleType, plateNumber,
                identificationCode, vehicleColor, emissionStandard, drivingConfig,
                axleNum, totalWeight, loadWeight, tractionWeight,
                energyType, engineNo, ownerName, vehicleModel,
                useCharacter, address, issueOffice, drivingFront,
                drivingBack, transportNo, transportPhoto, transportType,
                businessNo, length, width, height,
                outLength, outWidth, outHeight, insurer,
                insuranceNo, insurancePhoto, trailerPlateNumber, trailerIdentificationCode,
                trailerDrivingFront, trailerDrivingBack, trailerTransportNo, trailerTransportPhoto,
                trailerVehicleType, trailerOwnerName, trailerLoadWeight, trailerVehicleModel,
                trailerTotalWeight, trailerColor, contactMan, contactPhone,
                registerDate, issueDate);
    }
    //获取待认证车
    public Observable<BaseResultEntity<List<AutoAuthCarList>>> getAutoAuthCarList(String companyId,
                                                                                  String ai,
                                                                                  Integer page){
        // page is a boxed Integer and may be null. Each list element is an AutoAuthCarList, the
        // same type the driver and fleet car lists below return, so one renderer can serve all
        // three.
        return mRetrofitService.getAutoAuthCarList(companyId, ai, page);
    }

    //获取司机车辆列表
    public Observable<BaseResultEntity<List<AutoAuthCarList>>> getDriverCarList(String companyId,
                                                                                String ai,
                                                                                Integer page,
                                                                                String psdId){
        // Same as getAutoAuthCarList plus a trailing psdId, forwarded fourth.
        return mRetrofitService.getDriverCarList(companyId, ai, page, psdId);
    }

    //获取车队车辆列表
    public Observable<BaseResultEntity<List<AutoAuthCarList>>> getFleetCarList(String companyId,
                                                                               String ai,
                                                                               Integer page){
        // Takes exactly the arguments of getAutoAuthCarList but calls a different service method.
        // Only the method name tells the two lists apart.
        return mRetrofitService.getFleetCarList(companyId, ai, page);
    }

    //设为默认车
    public Observable<BaseResultEntity> setCarDefault(String companyId, String psdId, String ai){
        // Order is companyId, psdId, ai, the same as deleteCar below. Both return only the raw
        // entity.
        return mRetrofitService.setCarDefault(companyId, psdId, ai);
    }

    //删除车
    public Observable<BaseResultEntity> deleteCar(String companyId, String psdId, String ai){
        // Same three Strings and order as setCarDefault. This class keeps no car list, so callers
        // refresh any list they show after the call succeeds.
        return mRetrofitService.deleteCar(companyId, psdId, ai);
    }

    //获取司机详情
    public Observable<BaseResultEntity<AutoAuthDriverDetail>> getAutoAuthDriverDetail(String companyId, String ai){
        // Only companyId and ai are sent. The AutoAuthDriverDetail payload comes back wrapped.
        return mRetrofitService.getAutoAuthDriverDetail(companyId, ai);
    }
    //获取车详情
    public Observable<BaseResultEntity<AutoAuthCarDetail>> getAutoAuthCarDetail(String companyId,
                                                                                String ai,
                                                                                String involvedMan){
        // involvedMan is the only argument beyond the driver-detail call.
        return mRetrofitService.getAutoAuthCarDetail(companyId, ai, involvedMan);
    }
    //提交认证(3个状态)司机车服务
    public Observable<BaseResultEntity> putAllInf(String token, String companyId,
                                                  Object driver, Object car,
                                                  Object service){
        // driver, car and service are typed Object, so any value compiles here. How each one is
        // encoded is decided by the service method, not by this class.
        return mRetrofitService.putAllInf(token, companyId, driver, car, service);
    }

    //提交认证(司机)
    public Observable<BaseResultEntity> putDriverInf(String token, String companyId,
                                                     String ai, String app,
                                                     String os, String appV,
                                                     String name, String mobilePhone,
                                                     String idCard, String birthDate,
                                                     String issueOffice, String nation,
                                                     String validityStart, String validityEnd,
                                                     String licenceNum, String carType,
                                                     String firstDate, String issueDate,
                                                     String residentialAddr, Long driverId,
                                                     Long carId, Long serviceId,
                                                     Long ver){
        // Unlike autoAuthDriver, dates such as birthDate, validityStart and issueDate are Strings
        // here. driverId, carId, serviceId and ver are boxed Longs that may be null. All
        // twenty-three arguments keep their order.
        return mRetrofitService.putDriverInf(token, companyId, ai, app,
                os, appV, name, mobilePhone, idCard,
                birthDate, issueOffice, nation,
                validityStart, validityEnd, licenceNum,
                carType, firstDate, issueDate,
                residentialAddr, driverId, carId, serviceId,
                ver);
    }
    //提交认证(车)
    public Observable<BaseResultEntity> putCarInf(String token, String companyId,
                                                  String ai, String app,
                                                  String os, String appV,
                                                  int vehicleType, String plateNumber,
                                                  Integer vehicleColor, Integer emissionStandard,
                                                  Integer drivingConfig, Integer axleNum,
                                                  Integer totalWeight, Integer loadWeight,
                                                  Integer tractionWeight, String identificationCode,
                                                  String engineNo, Integer carType,
                                                  String ownerName, String vehicleModel,
                                                  String releaseDate, String inspectDate,
                                                  String inspectExpire, String insurer,
                                                  String businessNo, String loadRate){
        // vehicleType is a primitive int here, not the Integer used in autoAuthCar, so it cannot
        // be null. carType is an Integer, while putDriverInf takes carType as a String. loadRate
        // is sent as a String.
        return mRetrofitService.putCarInf(token, companyId, ai, app,
                os, appV, vehicleType, plateNumber,
                vehicleColor, emissionStandard, drivingConfig,
                axleNum, totalWeight, loadWeight,
                tractionWeight, identificationCode, engineNo,
                carType, ownerName, vehicleModel,
                releaseDate, inspectDate, inspectExpire,
                insurer, businessNo, loadRate);
    }
    //提交认证(服务)
    public Observable<BaseResultEntity> putServiceInf(String token, String companyId,
                                                      String ai, String app,
                                                      String os, String appV,
                                                      String name, String mobilePhone,
                                                      String idCard, String birthDate,
                                                      String issueOffice, String nation,
                                                      String validityStart, String validityEnd,
                                                      String licenceNum, String carType,
                                                      String firstDate, String issueDate,
                                                      String residentialAddr){
        // The nineteen parameters match the first nineteen of putDriverInf in name and order. Only
        // the four trailing Long ids are missing.
        return mRetrofitService.putServiceInf(token, companyId, ai, app,
                os, appV, name, mobilePhone, idCard,
                birthDate, issueOffice, nation,
                validityStart, validityEnd, licenceNum,
                carType, firstDate, issueDate,
                residentialAddr);
    }
    //获取司机详情
    public Observable<BaseResultEntity<DriverDetail>> getDriverDetail(String ai, String psdId){
        // getDriverDetail, getCarDetail, getServiceDetail and getAuthAllDetail all take (ai,
        // psdId) in that order. They differ only in the service method and the payload type.
        return mRetrofitService.getDriverDetail(ai, psdId);
    }
    //获取车辆详情
    public Observable<BaseResultEntity<CarDetail>> getCarDetail(String ai, String psdId){
        // Same (ai, psdId) pair as the driver detail call, with a CarDetail payload.
        return mRetrofitService.getCarDetail(ai, psdId);
    }
    //获取服务商详情
    public Observable<BaseResultEntity<ServiceDetail>> getServiceDetail(String ai,String psdId){
        // Same pair again, with a ServiceDetail payload.
        return mRetrofitService.getServiceDetail(ai, psdId);
    }
    //获取认证步骤状态（判断流程）
    public Observable<BaseResultEntity<AuthDetail>> getAuthAllDetail(String ai, String psdId){
        // Same pair again; the AuthDetail payload is returned wrapped like the others.
        return mRetrofitService.getAuthAllDetail(ai, psdId);
    }
    //校验车辆状态
    public Observable<BaseResultEntity> checkCarStatus(String token, String companyId,
                                                     String plateNumber, String identityCode,
                                                     String phoneNumber, Integer appInd){
        // appInd is an Integer here but a String in checkDriverStatus, so a caller holding one
        // form must convert it for the other.
        return mRetrofitService.checkCarStatus(token, companyId,
                plateNumber, identityCode, phoneNumber, appInd);
    }
    //校验司机状态
    public Observable<BaseResultEntity> checkDriverStatus(String token, String licenceNum,
                                                       String appInd){
        // Only the licence number and appInd go with the token. No typed payload is returned.
        return mRetrofitService.checkDriverStatus(token, licenceNum, appInd);
    }
    //------------------------------------------------------OCR--------------------------------------------------------
    //图片上传
    public Observable<BaseResultEntity<UploadImage>> uploadPic(String token, Map<String,RequestBody> params){
        // The caller builds the multipart parts as a map from name to RequestBody. This method
        // forwards the map with the token and adds no parts of its own.
        return mRetrofitService.uploadPic(token, params);
    }
    //图片上传
    public Observable<BaseResultEntity<Upload>> upload(@PartMap Map<String,RequestBody> params){
        // Unlike uploadPic, no token is passed, and the payload is Upload rather than UploadImage.
        // The part map is forwarded as given.
        return mRetrofitService.upload(params);
    }
    //ocr身份证
    public Observable<BaseResultEntity<OcrIdCard>> ocrIdCard(String token, String sourceFile, String facePhotoUrl, String appInd){
        // The image is passed as String values, not as RequestBody parts, so these OCR calls use
        // values the caller already holds. Same four-String order as the other OCR calls.
        return mRetrofitService.ocrIdCard(token, sourceFile, facePhotoUrl, appInd);
    }
    //ocr驾驶证
    public Observable<BaseResultEntity<OcrDriver>> ocrDriverCard(String token, String sourceFile, String facePhotoUrl, String appInd){
        // Same four-String signature as ocrIdCard; only the service method and the OcrDriver
        // payload differ.
        return mRetrofitService.ocrDriverCard(token, sourceFile, facePhotoUrl, appInd);
    }
    //ocr行驶证
    public Observable<BaseResultEntity<OcrDriving>> ocrDriving(String token, String sourceFile, String facePhotoUrl, String appInd){
        // Same four-String signature again, returning OcrDriving.
        return mRetrofitService.ocrDriving(token, sourceFile, facePhotoUrl, appInd);
    }
    //ocr服务商
    public Observable<BaseResultEntity<OcrService>> ocrService(String token, String sourceFile, String facePhotoUrl){
        // This OCR call has no appInd, only token, sourceFile and facePhotoUrl.
        return mRetrofitService.ocrService(token, sourceFile, facePhotoUrl);
    }
    //------------------------------------------------------运营--------------------------------------------------------
    //集装箱
    public Observable<BaseResultEntity<List<Container>>> container(int source, String token, int appInd){
        // source and appInd are primitive ints. The payload is a list of Container.
        return mRetrofitService.container(source, token, appInd);
    }
    //常用路线列表
    public Observable<BaseResultEntity<WayList>> getWayList(String token, String userId){
        // Returns the WayList payload for the token and userId given.
        return mRetrofitService.getWayList(token, userId);
    }
    //添加常用路线
    public Observable<BaseResultEntity> addWay(String token, String userId, int originAreaId,
                                               int destAreaId, Integer originProvinceId,
                                               Integer originCityId, Integer originCountyId){
        // originAreaId and destAreaId are required primitive ints. The province, city and county
        // ids are Integers and may be null.
        return mRetrofitService.addWay(token, userId, originAreaId, destAreaId,
                originProvinceId, originCityId, originCountyId);
    }
    //修改路线
    public Observable<BaseResultEntity> editWay(int id, String token, String userId, int startDistrictCode,
                                                int endDistrictCode, Integer startProvinceCode,
                                                Integer startCityCode, Integer startAreaCode){
        // Takes the row id first, then fills the same positions as addWay under other names
        // (startDistrictCode where addWay has originAreaId, and so on). Values are forwarded by
        // position.
        return mRetrofitService.editWay(id, token, userId,
                startDistrictCode, endDistrictCode,
                startProvinceCode, startCityCode, startAreaCode);
    }
    //删除路线
    public Observable<BaseResultEntity> delWay(int id, String token, String userId){
        // Same (id, token, userId) order as wayDetail. id is a primitive int and is not checked
        // here.
        return mRetrofitService.delWay(id, token, userId);
    }
    //路线详情
    public Observable<BaseResultEntity<WayDetail>> wayDetail(int id, String token, String userId){
        // Same three arguments as delWay; returns WayDetail.
        return mRetrofitService.wayDetail(id, token, userId);
    }
    //常用地址列表
    public Observable<BaseResultEntity<AddrList>> getAddrList(String token, String userId){
        // Returns the AddrList payload for this user.
        return mRetrofitService.getAddrList(token, userId);
    }
    //添加常用地址
    public Observable<BaseResultEntity> addAddr(String token, String userId, Double x, Double y,
                                                int addrDistrictCode, String hotlinePhone, String hotlineUser,
                                                String addrDetail, int addrType){
        // x and y are boxed Doubles and may be null, while addrDistrictCode and addrType are
        // primitive ints. The two hotline values come before addrDetail.
        return mRetrofitService.addAddr(token, userId, x, y,
                addrDistrictCode, hotlinePhone, hotlineUser, addrDetail, addrType);
    }
    //修改地址
    public Observable<BaseResultEntity> editAddr(int id, String token, String userId, Double x,
                                                 Double y, int addrDistrictCode, String hotlinePhone,
                                                 String hotlineUser, String addrDetail, int addrType){
        // Same as addAddr with an int id first. All ten arguments keep their order.
        return mRetrofitService.editAddr(id, token, userId, x, y,
                addrDistrictCode, hotlinePhone, hotlineUser,
                addrDetail, addrType);
    }
    //删除地址
    public Observable<BaseResultEntity> delAddr(int id, String token, String userId){
        // Same (id, token, userId) shape as delWay.
        return mRetrofitService.delAddr(id, token, userId);
    }

    //------------------------------------------------------区域--------------------------------------------------------
    //省
    public Observable<BaseResultEntity<List<Area>>> province(){
        // Takes no arguments, not even a token. city and area each take a single int code and
        // return the same List of Area type.
        return mRetrofitService.province();
    }
    //市
    public Observable<BaseResultEntity<List<Area>>> city(int provinceCode){
        // provinceCode is a primitive int; the list of Area comes back wrapped.
        return mRetrofitService.city(provinceCode);
    }
    //区
    public Observable<BaseResultEntity<List<Area>>> area(int cityCode){
        // cityCode is a primitive int; same payload type as province and city.
        return mRetrofitService.area(cityCode);
    }

    //------------------------------------------------------抢单--------------------------------------------------------
    //货源列表
    public Observable<BaseResultEntity<SmartProduct>> smartProductList(String token, String userId,
                                                                       Integer classify, Integer priceType,
                                                                       Integer productDirection, Integer productType,
                                                                       Integer orderStatus, int page,
                                                                       int pageSize, Double x, Double y, int radius){
        // page, pageSize and radius are primitive ints. The filters classify through orderStatus
        // are Integers, so each can be null. x and y are boxed Doubles.
        return mRetrofitService.smartProductList(token, userId,
                classify, priceType, productDirection, productType,
                orderStatus, page, pageSize, x, y, radius);
    }
    //最新货源列表
    public Observable<BaseResultEntity<NewProduct>> newProductList(String token, String userId,
                                                                    Integer classify, Integer priceType,
                                                                    Integer productDirection, Integer productType,
                                                                    int page, int pageSize, Double x,
                                                                    Double y, int radius,
                                                                    Integer orderStatus, Integer grabSingle,
                                                                    Integer docking, Integer subscribe,
                                                                    Integer login, Integer translate){
        // Compared with smartProductList, orderStatus moves from before page to after radius, and
        // five more Integer values follow it. Copying an argument list between the two by position
        // would put orderStatus in the wrong slot.
        return mRetrofitService.newProductList(token, userId,
                classify, priceType, productDirection, productType,
                page, pageSize,x, y, radius, orderStatus,
                grabSingle, docking, subscribe,
                login, translate);
    }
    //货源评价列表
    public Observable<BaseResultEntity<List<ProductEvaluate>>> productEvaluateList(String token, String userId,
                                                                                   String productId){
        // productId is a String; the payload is a List of ProductEvaluate.
        return mRetrofitService.productEvaluateList(token, userId, productId);
    }
    //货源详情
    public Observable<BaseResultEntity<ProductDetail>> productDetail(String token, String userId,
                                                                     String productId, String line){
        // line is a String that comes after productId; productDetail and offerOrderList both take
        // it in that position.
        return mRetrofitService.productDetail(token, userId, productId, line);
    }
    //货主联系人列表
    public Observable<BaseResultEntity<OfferOrder>> offerOrderList(String token, String userId,
                                                                   String productId, String line,
                                                                   int page,int pageSize){
        // Adds int page and pageSize after line.
        return mRetrofitService.offerOrderList(token, userId, productId, line, page, pageSize);
    }
    //取消报价
    public Observable<BaseResultEntity> cancelOffer(String token, String userId, String productId){
        // Only the product id goes with the token and userId. No payload is returned.
        return mRetrofitService.cancelOffer(token, userId, productId);
    }
    //预约下单
    public Observable<BaseResultEntity> orderProduct(String token, String userId, String productId,
                                                     int dockType, Long dockContact,
                                                     Long dealPrice){
        // dockContact and dealPrice are boxed Longs. orderProduct, orderProductFamiliar and
        // offerProduct share this six-argument signature and differ only in the service method
        // they call.
        return mRetrofitService.orderProduct(token, userId, productId, dockType, dockContact, dealPrice);
    }
    //熟人下单
    public Observable<BaseResultEntity> orderProductFamiliar(String token, String userId, String productId,
                                                             int dockType, Long dockContact,
                                                             Long dealPrice){
        // Same six arguments as orderProduct, sent to a different service method.
        return mRetrofitService.orderProductFamiliar(token, userId, productId, dockType, dockContact, dealPrice);
    }
    //报价下单
    public Observable<BaseResultEntity> offerProduct(String token, String userId, String productId,
                                                     int dockType, Long dockContact,
                                                     Long dealPrice){
        // Same six arguments again; dockType is the only primitive among them.
        return mRetrofitService.offerProduct(token, userId, productId, dockType, dockContact, dealPrice);
    }

    //------------------------------------------------------翻单--------------------------------------------------------
    //可翻单列表
    public Observable<BaseResultEntity<TranslateOrder>> translateOrderList(String token, String userId,
                                                                    String taskId, Integer modelType,
                                                                    Integer orderState, String conditions,
                                                                    int page, int rows){
        // page and rows are ints, while modelType and orderState are Integers. myOrderList returns
        // the same TranslateOrder type.
        return mRetrofitService.translateOrderList(token, userId,
                taskId, modelType, orderState, conditions, page, rows);
    }
    //可翻单详情
    public Observable<BaseResultEntity<TranslateOrderDetail>> translateOrderDetail(String token, String userId,
                                                                                   String orderId){
        // orderId is a String. The payload type is shared with myOrderDetail.
        return mRetrofitService.translateOrderDetail(token, userId, orderId);
    }
    //货源下单
    public Observable<BaseResultEntity> orderTranslateOrder(String token, String userId,
                                                            String productId){
        // Only productId is added to token and userId.
        return mRetrofitService.orderTranslateOrder(token, userId, productId);
    }
    //拒绝预约
    public Observable<BaseResultEntity> refuseTranslateOrder(String token, String userId,
                                                             String driverId, String refuseReason){
        // refuseReason follows driverId. All four arguments are Strings.
        return mRetrofitService.refuseTranslateOrder(token, userId, driverId, refuseReason);
    }
    //装货
    public Observable<BaseResultEntity> loadTranslateOrder(String token, String userId,
                                                           String driverId, String loadAddress,
                                                           String loadUser, String loadContact,
                                                           String shippingDate, String remark,
                                                           Long weight){
        // weight is a boxed Long and the only non-String argument. shippingDate is a String, so
        // its format is whatever the caller supplies.
        return mRetrofitService.loadTranslateOrder(token, userId, driverId,
                loadAddress, loadUser, loadContact, shippingDate, remark, weight);
    }
    //卸货
    public Observable<BaseResultEntity> unloadTranslateOrder(String token, String userId,
                                                             String driverId, String receiveAddress,
                                                             String receiveUser, String receiveContact,
                                                             String receiveDate, String receiveRemark,
                                                             String returnBillsStatus){
        // All nine arguments are Strings, including receiveDate and returnBillsStatus. They are
        // forwarded in order.
        return mRetrofitService.unloadTranslateOrder(token, userId,
                driverId, receiveAddress, receiveUser, receiveContact,
                receiveDate, receiveRemark, returnBillsStatus);
    }
    //评价
    public Observable<BaseResultEntity> driverEvaluate(String token, String userId, String driverId,
                                                       int score, String evaluateContent){
        // score is a primitive int, and no range is enforced here.
        return mRetrofitService.driverEvaluate(token, userId,
                driverId, score, evaluateContent);
    }

    //------------------------------------------------------订单--------------------------------------------------------
    //订单列表
    public Observable<BaseResultEntity<TranslateOrder>> myOrderList(String token, String userId,
                                                                    String taskId, Integer modelType,
                                                                    Integer orderState, String conditions,
                                                                    int page, int rows){
        // Same eight arguments and payload type as translateOrderList, sent to a different service
        // method.
        return mRetrofitService.myOrderList(token, userId,
                taskId, modelType, orderState, conditions, page, rows);
    }
    //订单详情
    public Observable<BaseResultEntity<TranslateOrderDetail>> myOrderDetail(String token, String userId,
                                                                                   String orderId){
        // Same signature as translateOrderDetail.
        return mRetrofitService.myOrderDetail(token, userId, orderId);
    }
    //货源下单
    public Observable<BaseResultEntity> orderMyOrder(String token, String userId,
                                                            String productId){
        // Same signature as orderTranslateOrder.
        return mRetrofitService.orderMyOrder(token, userId, productId);
    }
    //拒绝预约
    public Observable<BaseResultEntity> refuseMyOrder(String token, String userId,
                                                             String driverId, String refuseReason){
        // Same signature as refuseTranslateOrder.
        return mRetrofitService.refuseMyOrder(token, userId, driverId, refuseReason);
    }
    //装货
    public Observable<BaseResultEntity> loadMyOrder(String token, String userId,
                                                           String driverId, String loadAddress,
                                                           String shippingDate){
        // A shorter form of loadTranslateOrder: only loadAddress and shippingDate, with no load
        // contact, remark or weight.
        return mRetrofitService.loadMyOrder(token, userId, driverId,
                loadAddress, shippingDate);
    }
    //卸货
    public Observable<BaseResultEntity> unloadMyOrder(String token, String userId,
                                                             String driverId, String receiveAddress,
                                                             String receiveDate, String receiveRemark){
        // A shorter form of unloadTranslateOrder: no receive user, contact or returnBillsStatus.
        return mRetrofitService.unloadMyOrder(token, userId,
                driverId, receiveAddress,
                receiveDate, receiveRemark);
    }

    //------------------------------------------------------钱包--------------------------------------------------------
    //钱包余额
    public Observable<BaseResultEntity<Wallet>> wallet(String token, String userId){
        // Returns the Wallet payload for this user.
        return mRetrofitService.wallet(token, userId);
    }
    //流水列表
    public Observable<BaseResultEntity<FlowList>> flowList(String token, String userId, String startDate,
                                                           String endDate, Integer type, Integer state,
                                                           Integer fundSource, Integer direction,
                                                           Integer flowChannel, int page, int rows){
        // Eleven arguments. The five filters type, state, fundSource, direction and flowChannel
        // are Integers and may be null. page and rows are primitive ints, and startDate and
        // endDate are Strings.
        return mRetrofitService.flowList(token, userId, startDate,
                endDate, type, state, fundSource, direction, flowChannel, page, rows);
    }
    //流水详情
    public Observable<BaseResultEntity<FlowDetail>> flowDetail(String token, String userId,
                                                             String detailId){
        // detailId is a String; the FlowDetail payload comes back wrapped.
        return mRetrofitService.flowDetail(token, userId, detailId);
    }

    //------------------------------------------------------银行卡--------------------------------------------------------
    //银行卡列表
    public Observable<BaseResultEntity<BankList>> bankCardList(String token, String userId,
                                                               int page, int rows){
        // page and rows are primitive ints.
        return mRetrofitService.bankCardList(token, userId, page, rows);
    }
    //添加银行卡
    public Observable<BaseResultEntity> addBankCard(String token, String userId, String cardNumber,
                                                    int accountState){
        // cardNumber comes before accountState here, but editBankCard puts accountState before
        // cardNumber.
        return mRetrofitService.addBankCard(token, userId, cardNumber, accountState);
    }
    //修改银行卡
    public Observable<BaseResultEntity> editBankCard(String token, String userId,
                                                     String id, int accountState, String cardNumber){
        // Order is id, accountState, cardNumber. The card id is a String.
        return mRetrofitService.editBankCard(token, userId, id, accountState, cardNumber);
    }
    //删除银行卡
    public Observable<BaseResultEntity> delBankCard(String token, String userId, String id){
        // Same (token, userId, id) order as defaultBankCard.
        return mRetrofitService.delBankCard(token, userId, id);
    }
    //设为默认卡
    public Observable<BaseResultEntity> defaultBankCard(String token, String userId, String id){
        // Same three Strings as delBankCard, sent to a different service method.
        return mRetrofitService.defaultBankCard(token, userId, id);
    }
    //添加银行卡识别
    public Observable<BaseResultEntity<OcrBankCard>> ocrBankCard(String token, String sourceFile, String appInd){
        // Like the other OCR calls it takes sourceFile as a String, but it has no facePhotoUrl.
        return mRetrofitService.ocrBankCard(token, sourceFile, appInd);
    }

    //通用下拉列表
    public Observable<BaseResultEntity<CarType>> getCarType(String token, String businessType,
                                                            String parent, int page, int rows){
        // getCarType and getBankType take the same five arguments. The payload type, CarType or
        // BankType, is what tells them apart.
        return mRetrofitService.getCarType(token, businessType, parent, page, rows);
    }
    /**
     * Mirrors getCarType argument for argument and calls getBankType on the service. page and rows
     * are primitive ints.
     */
    public Observable<BaseResultEntity<BankType>> getBankType(String token, String businessType,
                                                            String parent, int page, int rows){
        return mRetrofitService.getBankType(token, businessType, parent, page, rows);
    }

    //------------------------------------------------------投诉建议--------------------------------------------------------
    //添加投诉建议
    public Observable<BaseResultEntity> addComplainSuggest(String token, String userId,
                                                           int type, int complainType,
                                                           String title, String description,
                                                           String contact, String img1,
                                                           String img2){
        // type and complainType are primitive ints. img1 and img2 are the only image slots.
        return mRetrofitService.addComplainSuggest(token, userId, type, complainType,
                title, description, contact, img1, img2);
    }
    //建议投诉列表
    public Observable<BaseResultEntity<ComplainSuggestList>> complainSuggestList(String token,
                                                                                 String userId, int type,
                                                                                 int state, int page){
        // type, state and page are all primitive ints, so none can be left out.
        return mRetrofitService.complainSuggestList(token, userId, type, state, page);
    }
    //建议投诉详情
    public Observable<BaseResultEntity<ComplainSuggestDetail>> complainSuggestDetail(String token,
                                                                                     String userId, String id){
        // The record id is a String.
        return mRetrofitService.complainSuggestDetail(token, userId, id);
    }

    //------------------------------------------------------积分--------------------------------------------------------
    //个人积分状况
    public Observable<BaseResultEntity<PointDetail>> getPoint(String token, String userId){
        // Returns PointDetail for this user.
        return mRetrofitService.getPoint(token, userId);
    }
    //积分签到
    public Observable<BaseResultEntity> pointCheck(String token, String userId){
        // Only token and userId are sent; no date or location goes with the request.
        return mRetrofitService.pointCheck(token, userId);
    }
    //签到历史
    public Observable<BaseResultEntity<PointCheckHistory>> pointCheckHistory(String token, String userId,
                                                                             Integer year, Integer month,
                                                                             int page, int rows){
        // year and month are Integers and may be null. page and rows are ints.
        return mRetrofitService.pointCheckHistory(token, userId, year, month, page, rows);
    }
    //积分商品列表
    public Observable<BaseResultEntity<PointProductList>> pointProductList(String token, String userId,
                                                                           int page, int rows){
        // page and rows are primitive ints.
        return mRetrofitService.pointProductList(token, userId, page, rows);
    }
    //兑换商品
    public Observable<BaseResultEntity> pointOrder(String token, String userId, String productId,
                                                   int num, String userContact){
        // num is a primitive int with no bound checked here, so zero or a negative value reaches
        // the service as given.
        return mRetrofitService.pointOrder(token, userId, productId, num, userContact);
    }
    //兑换列表
    public Observable<BaseResultEntity<PointOrderList>> pointOrderList(String token, String userId,
                                                                       int page, int rows){
        // Same paging pair as pointProductList.
        return mRetrofitService.pointOrderList(token, userId, page, rows);
    }

    //------------------------------------------------------积分--------------------------------------------------------
    //获取积分
    public Observable<BaseResultEntity<ScoreDetail>> getScore(String token, String userId){
        // This second points section uses ScoreDetail and ScoreList, types separate from
        // PointDetail and PointOrderList above.
        return mRetrofitService.getScore(token, userId);
    }
    //获取积分流水
    public Observable<BaseResultEntity<ScoreList>> getScoreList(String token, String userId,
                                                                int page, int rows){
        // page and rows are primitive ints.
        return mRetrofitService.getScoreList(token, userId, page, rows);
    }

    //------------------------------------------------------通知--------------------------------------------------------
    //未读消息列表
    public Observable<BaseResultEntity<List<UnReadList>>> getUnRead(String token, String userId){
        // The payload is a List of UnReadList.
        return mRetrofitService.getUnRead(token, userId);
    }
    //通知消息列表
    public Observable<BaseResultEntity<MsgList>> getMsg(String token, String userId, int type,
                                                        Integer state, int page, int rows){
        // type is a primitive int but state is an Integer, so only the state filter can be null.
        return mRetrofitService.getMsg(token, userId, type, state, page, rows);
    }
    //消息详情
    public Observable<BaseResultEntity<MsgDetail>> getMsgDetail(String token, String userId, String id){
        // The message id is a String.
        return mRetrofitService.getMsgDetail(token, userId, id);
    }
    //实时坐标上传
    public Observable<BaseResultEntity> uploadLocation(String token,String userId,String orderId,int direction){
        // This overload sends an order id and an int direction, not coordinates. Java picks
        // between the two overloads by argument count, four here against ten.
        return  mRetrofitService.uploadLocation(token, userId, orderId, direction);
    }
    //实时坐标上传（速度不上传）
    public Observable<BaseResultEntity> uploadLocation(String token, String userId, double x, double y, int speed,String province,String city,String country,int addrType,int count){
        // speed is accepted but never read: null is passed in its place, so a value such as 60
        // never reaches the service. The service parameter must therefore be a reference type. x
        // and y are primitive doubles, and the other nine arguments are forwarded in order.
        return  mRetrofitService.uploadLocation(token, userId, x, y, null, province, city,country,addrType,count);
    }
    //司机位置查询
    public Observable<BaseResultEntity<MapTrajectory2>> location(String token,String orderId,String warrantCode,String driver,int page,String psdId,String ai){
        // page is a primitive int; the other six arguments are Strings, and warrantCode and driver
        // come before page.
        return  mRetrofitService.location(token, orderId, warrantCode, driver, page, psdId, ai);
    }
    //获取已接状态订单的信息
    public Observable<BaseResultEntity<LoadingOrder>> getLoadingOrder(String token, String userId){
        // Returns the LoadingOrder payload for this user.
        return mRetrofitService.getLoadingOrder(token, userId);
    }
    //版本
    public Observable<BaseResultEntity<Version>> version(String token, String userId, String appInd, String os){
        // appInd and os are passed as Strings here.
        return mRetrofitService.version(token, userId, appInd, os);
    }
    //更换设备注册信息
    public Observable<BaseResultEntity> updateDeviceNum(String token, String userId, String deviceId,
                                                        String deviceName, int platform,
                                                        String jpushId){
        // platform is the only int; jpushId comes last.
        return mRetrofitService.updateDeviceNum(token, userId, deviceId, deviceName, platform, jpushId);
    }
    //已开通的权限
    public Observable<BaseResultEntity<List<ModuleList>>> moduleList(String token, String userIt, String psdId){
        // The second parameter is named userIt. It is forwarded in second position unchanged, like
        // userId in the calls around it.
        return  mRetrofitService.moduleList(token, userIt, psdId);
    }
    //车辆登录验证列表
    public Observable<BaseResultEntity<List<LoginAuthCar>>> loginAuthCarList(String token, String userId){
        // The payload is a List of LoginAuthCar.
        return mRetrofitService.loginAuthCarList(token, userId);
    }
    //登录验证车辆
    public Observable<BaseResultEntity> loginAuth(String token, String userId, String psdId){
        // psdId is added to token and userId.
        return mRetrofitService.loginAuth(token, userId, psdId);
    }
    //充值
    public Observable<BaseResultEntity> chargeIn(String token, String userId, int fundSource, String addCashCode){
        // chargeIn and chargeOut share this four-argument signature: fundSource is an int and
        // addCashCode is a String.
        return mRetrofitService.chargeIn(token, userId, fundSource, addCashCode);
    }
    //提现
    public Observable<BaseResultEntity> chargeOut(String token, String userId, int fundSource, String addCashCode){
        // Same signature as chargeIn, sent to a different service method.
        return mRetrofitService.chargeOut(token, userId, fundSource, addCashCode);
    }
    //划转
    public Observable<BaseResultEntity> chargeTo(String token, String userId, int fundSource, String addCashCode,String entrants,String addCashCode2){
        // Adds entrants and a second code, addCashCode2, after the chargeIn arguments.
        return mRetrofitService.chargeTo(token, userId, fundSource,addCashCode,entrants,addCashCode2);
    }
    //提现码
    public Observable<BaseResultEntity<ChargeOut>> chargeOutCode(String token, String userId, int money, String mobilePhone){
        // money is a primitive int, and this class does no conversion or range check on it. The
        // ChargeOut payload comes back wrapped.
        return mRetrofitService.chargeOutCode(token, userId, money, mobilePhone);
    }
    //获取图片验证码
    public Observable<BaseResultEntity<PicCode>> picCode(String companyId,String ai){
        // Returns a PicCode payload. picCodeCheck then takes verifyCode, checkCode, verifyCodeId,
        // userType and visitType.
        return mRetrofitService.picCode(companyId, ai);
    }

    //验证图形验证码
    public Observable<BaseResultEntity<PicCodeCheck>> picCodeCheck(String verifyCode,long checkCode,int verifyCodeId,int userType,String visitType){
        // checkCode is a primitive long, and verifyCodeId and userType are ints, so none of them
        // can be null. visitType is a String.
        return mRetrofitService.picCodeCheck(verifyCode, checkCode, verifyCodeId, userType, visitType);
    }

    //获取Sts集合
    public Observable<BaseResultEntity<StsBean>> getSts(String driId, String lineId, String callSymbol){
        // Three Strings forwarded in order; the StsBean payload comes back wrapped.
        return mRetrofitService.getSts(driId, lineId, callSymbol);
    }

    //获取人脸认证token
    public Observable<BaseResultEntity<FaceToken>> getFaceToken(String phoneNo, String userAccount, String idcard, String terminal, String realName){
        // All five arguments are Strings, including terminal, which is an int in calls such as
        // forgetPassword and codeLogin.
        return mRetrofitService.getFaceToken(phoneNo, userAccount, idcard, terminal, realName);
    }

    //修改手机号验证码
    public Observable<BaseResultEntity> getChangeCode(String userId, String driId, String bussId){
        // Three Strings; no typed payload comes back.
        return mRetrofitService.getChangeCode(userId, driId, bussId);
    }

    //修改手机号
    public Observable<BaseResultEntity> changePhone(String after, String business, String code, String verify, String icCode){
        // Five Strings forwarded in the order after, business, code, verify, icCode. Since all are
        // Strings, a swap still compiles.
        return mRetrofitService.changePhone(after, business, code, verify, icCode);
    }

    //我的车队列表
    public Observable<BaseResultEntity<MyFleetList>> getMyFleetList(String ai, String appV, int terminal, int page){
        // terminal and page are primitive ints.
        return mRetrofitService.getMyFleetList(ai, appV, terminal, page);
    }

    //车队列表
    public Observable<BaseResultEntity<FleetList>> getFleetList(String ai, String name, String keyword, int page, int rows){
        // page and rows are primitive ints; name and keyword are both Strings.
        return mRetrofitService.getFleetList(ai, name, keyword, page, rows);
    }

    //靠车队
    public Observable<BaseResultEntity> relyFleet(String ai, String companyId, String lineId, String keyword){
        // Four Strings forwarded in order.
        return mRetrofitService.relyFleet(ai, companyId, lineId, keyword);
    }

    //重新申请靠车队
    public Observable<BaseResultEntity> reRelyFleet(String company, String driId, String driAlias, String id){
        // reRelyFleet and delFleet take the same four Strings in the same order (company, driId,
        // driAlias, id).
        return mRetrofitService.reRelyFleet(company, driId, driAlias, id);
    }

    //解除车队
    public Observable<BaseResultEntity> delFleet(String company, String driId, String driAlias, String id){
        // Same signature as reRelyFleet, sent to a different service method.
        return mRetrofitService.delFleet(company, driId, driAlias, id);
    }

    //注销到登陆页
    public Observable<BaseResultEntity> logOut(String userId, String userAlias, String clientId){
        // Three Strings; only the raw entity comes back.
        return mRetrofitService.logOut(userId, userAlias, clientId);
    }

    //编辑实际数量
    public Observable<BaseResultEntity> editOrderQty(String token, String userId, String orderId, Long orderQty){
        // orderQty is a boxed Long and may be null.
        return mRetrofitService.editOrderQty(token, userId, orderId, orderQty);
    }

    //获取海华列表
    public Observable<BaseResultEntity<HaihuaList>> getHaihuaList(String userId, String userAlias){
        // Takes userId and userAlias only.
        return mRetrofitService.getHaihuaList(userId, userAlias);
    }
    //获取绑定信息
    public Observable<BaseResultEntity<ThirdStatus>> getThirdStatus(String driId, String driAlias, String id){
        // Three Strings; returns ThirdStatus.
        return mRetrofitService.getThirdStatus(driId, driAlias, id);
    }
    //绑定第三方
    public Observable<BaseResultEntity> bindThird(String ai, String psdId, int type, String id, String ent){
        // type is a primitive int. ent is the extra argument that unBindThird does not have.
        return mRetrofitService.bindThird(ai, psdId, type, id, ent);
    }
    //解绑第三方
    public Observable<BaseResultEntity> unBindThird(String ai, String psdId, int type, String id){
        // Same first four arguments as bindThird.
        return mRetrofitService.unBindThird(ai, psdId, type, id);
    }
    //扫码
    public Observable<BaseResultEntity<ScanCodeBean>> scanCode(String appInd, String os, String result, String token){
        // token comes last here, unlike most calls, where it comes first.
        return mRetrofitService.scanCode(appInd, os, result, token);
    }
    //获取粉丝列表
    public Observable<BaseResultEntity<FansList>> getFansList(String doFollowId, String driId, Integer page, Integer rows){
        // page and rows are Integers. getFollowList takes the same four arguments and returns the
        // same FansList type.
        return mRetrofitService.getFansList(doFollowId, driId, page, rows);
    }

    //获取关注列表
    public Observable<BaseResultEntity<FansList>> getFollowList(String doFollowId, String driId, Integer page, Integer rows){
        // Same signature and payload as getFansList, sent to a different service method.
        return mRetrofitService.getFollowList(doFollowId, driId, page, rows);
    }

    //关注
    public Observable<BaseResultEntity> follow(String ai, String os, Integer doFollowId){
        // doFollowId is an Integer here but a String in getFansList. unFollow puts appInd, os and
        // fanId in the same positions.
        return mRetrofitService.follow(ai, os, doFollowId);
    }

    //取消关注
    public Observable<BaseResultEntity> unFollow(String appInd, String os, Integer fanId){
        // fanId is a boxed Integer in the third slot.
        return mRetrofitService.unFollow(appInd, os, fanId);
    }

    //添加动态
    public Observable<BaseResultEntity> addMoment(String ai, String os, String appV,
                                                  String context, double longitude,
                                                  double latitude, Integer momentType,
                                                  Integer type, String geography,
                                                  String dynamic1, String dynamic2,
                                                  String dynamic3, String dynamic4,
                                                  String dynamic5, String dynamic6,
                                                  String dynamic7, String dynamic8,
                                                  String dynamic9, Integer topicId){
        // Nineteen arguments. dynamic1 to dynamic9 are nine separate Strings in fixed positions,
        // so each unused one gets whatever the caller passes, for example null. longitude and
        // latitude are primitive doubles.
        return mRetrofitService.addMoment(ai, os, appV,
                context, longitude,
                latitude,momentType,type, geography,
                dynamic1, dynamic2,dynamic3,dynamic4, dynamic5,
                dynamic6,dynamic7, dynamic8,
                dynamic9,topicId);
    }
    //删除动态
    public Observable<BaseResultEntity> delMoment(String ai, String os, String doMonmentId){
        // The moment id is a String here.
        return mRetrofitService.delMoment(ai, os, doMonmentId);
    }
    //动态可见范围
    public Observable<BaseResultEntity> visibleMoment(String ai, String os, String momMonmentId, Integer type){
        // type is a boxed Integer.
        return mRetrofitService.visibleMoment(ai, os, momMonmentId, type);
    }
    //获取公开动态列表
    public Observable<BaseResultEntity<MomentList>> getOpenMomentList(String ai, String os, Integer page, Integer pageSize,
                                                                      String content, String restLongitude, String restLatitude,
                                                                      Integer sortType, String topicId, String ent){
        // restLongitude and restLatitude are Strings here, unlike the doubles that addMoment
        // takes. page and pageSize are Integers.
        return mRetrofitService.getOpenMomentList(ai, os, page, pageSize,
                content, restLongitude, restLatitude, sortType, topicId, ent);
    }
    //获取我的动态列表
    public Observable<BaseResultEntity<MomentList>> getMyMomentList(String ai, String os, Integer page, Integer pageSize){
        // getMyMomentList and getMyLikeMomentList share this four-argument signature and the
        // MomentList payload.
        return mRetrofitService.getMyMomentList(ai, os, page, pageSize);
    }
    //获取我喜欢的动态列表
    public Observable<BaseResultEntity<MomentList>> getMyLikeMomentList(String ai, String os, Integer page, Integer pageSize){
        // Same signature as getMyMomentList, sent to a different service method.
        return mRetrofitService.getMyLikeMomentList(ai, os, page, pageSize);
    }
    //创建话题
    public Observable<BaseResultEntity> addTopic(String ai, String os, String appV,String driverId){
        // driverId comes fourth, after appV.
        return mRetrofitService.addTopic(ai, os, appV, driverId);
    }
    //删除话题
    public Observable<BaseResultEntity> delTopic(String ai, String os, String topicId){
        // topicId is a String.
        return mRetrofitService.delTopic(ai, os, topicId);
    }
    //获取公开话题
    public Observable<BaseResultEntity<TopicList>> getOpenTopicList(String ai, String os, Integer page, Integer rows, String content, String sortType){
        // sortType is a String here but an Integer in getOpenMomentList.
        return mRetrofitService.getOpenTopicList(ai, os, page, rows, content, sortType);
    }
    //获取我的话题
    public Observable<BaseResultEntity<TopicList>> getMyTopicList(String ai, String os, Integer page, Integer pageSize){
        // Same paging shape as getMyMomentList.
        return mRetrofitService.getMyTopicList(ai, os, page, pageSize);
    }
    //获取圈子用户信息
    public Observable<BaseResultEntity<MomentUser>> getMomentUser(String ai, String os){
        // Only ai and os are sent.
        return mRetrofitService.getMomentUser(ai, os);
    }
    //获取圈子他人信息
    public Observable<BaseResultEntity<MomentUser>> getMomentOtherUser(String ai, String os, Integer momentId){
        // momentId is a boxed Integer. The payload type matches getMomentUser.
        return mRetrofitService.getMomentOtherUser(ai, os, momentId);
    }
    //举报
    public Observable<BaseResultEntity> circleReport(String ai, String os, String reportId,
                                                     String reportGround, Integer reportType){
        // reportType is an Integer, and the other four arguments are Strings.
        return mRetrofitService.circleReport(ai, os, reportId,
                reportGround, reportType);
    }
    //消息队列
    public Observable<BaseResultEntity<CircleMsg>> getCircleMsgList(String ai, String os, Integer page, Integer pageSize){
        // Integer page and pageSize; returns CircleMsg.
        return mRetrofitService.getCircleMsgList(ai, os, page, pageSize);
    }
    //圈子未读信息
    public Observable<BaseResultEntity<IsCircleMsgRead>> getIsCircleMsgRead(String ai, String os){
        // Only ai and os are sent.
        return mRetrofitService.getIsCircleMsgRead(ai, os);
    }
    //点赞
    public Observable<BaseResultEntity<IsLike>> circleLike(String ai, String os, String doDriverId){
        // Returns an IsLike payload rather than only the raw entity.
        return mRetrofitService.circleLike(ai, os, doDriverId);
    }
    //评论列表
    public Observable<BaseResultEntity<CircleComment>> getCircleCommentList(String ai, String os, String content, Integer page, String startTime, Integer does, Integer sortType){
        // does is an Integer here but a String in circleComment.
        return mRetrofitService.getCircleCommentList(ai, os, content, page, startTime, does, sortType);
    }
    //评论
    public Observable<BaseResultEntity> circleComment(String ai, String os, String does, String driverId, String monmentType, String mards, String dynamic1, Integer dicChild){
        // Eight arguments. dicChild is the only Integer.
        return mRetrofitService.circleComment(ai, os, does, driverId, monmentType, mards, dynamic1, dicChild);
    }
    //转发动态
    public Observable<BaseResultEntity> momentForward(String ai, String os, String doDriverId, Integer type){
        // type is a boxed Integer.
        return mRetrofitService.momentForward(ai, os, doDriverId, type);
    }

    //获取派车单
    public Observable<BaseResultEntity<OrderFile>> orderFile(String taskType, String taskId, String token){
        // token comes last here, after taskType and taskId.
        return mRetrofitService.orderFile(taskType, taskId, token);
    }

    //获取消息中心已读状态
    public Observable<BaseResultEntity<IsAllMsgRead>> getIsAllMsgRead(String token, String userId){
        // Returns IsAllMsgRead for this user.
        return mRetrofitService.getIsAllMsgRead(token, userId);
    }

    //获取消息中心
    public Observable<BaseResultEntity<MsgCenter>> getMsgCenter(String token, String userId){
        // Same token and userId pair; returns MsgCenter.
        return mRetrofitService.getMsgCenter(token, userId);
    }

    //查询订单状况
    public Observable<BaseResultEntity<OrderStatus>> getOrderStatus(String token, String userId, String warrantCode){
        // warrantCode is added to the pair.
        return mRetrofitService.getOrderStatus(token, userId, warrantCode);
    }

    //运营:发布协议获取
    public Observable<BaseResultEntity<Content>> getContent(String urlId){
        // The only method that takes a single String.
        return mRetrofitService.getContent(urlId);
    }

    //订单运行状态上传
    public Observable<BaseResultEntity> uploadStop(String token, String userAlias, String warrantCode, int requestType){
        // requestType is a primitive int.
        return mRetrofitService.uploadStop(token, userAlias, warrantCode, requestType);
    }
    //提交取消申请
    public Observable<BaseResultEntity> cancelSubmit(String accessTocken, String taskId, String userAlias, String channel, String warrantCode){
        // Five Strings forwarded in order, with warrantCode last.
        return mRetrofitService.cancelSubmit(accessTocken, taskId, userAlias, channel, warrantCode);
    }

    //取消申请详情
    public Observable<BaseResultEntity<CancelSubmit>> getCancelSubmitDetail(String accessTocken, String taskId, String userAlias){
        // Same first three arguments as cancelSubmit; returns CancelSubmit.
        return mRetrofitService.getCancelSubmitDetail(accessTocken, taskId, userAlias);
    }

    //获取司机预警
    public Observable<BaseResultEntity<List<String>>> getOrderWarnList(String userId, String userAlias, String warrantCode){
        // The payload is a List of String.
        return mRetrofitService.getOrderWarnList(userId, userAlias, warrantCode);
    }

    //新手引导
    public Observable<BaseResultEntity<Guide>> getGuide(String userId, String userAlias, String terminalType){
        // terminalType is a String here.
        return mRetrofitService.getGuide(userId, userAlias, terminalType);
    }
}
