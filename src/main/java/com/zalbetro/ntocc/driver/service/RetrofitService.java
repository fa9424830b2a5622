/*
 * Declares the HTTP API the driver app calls through Retrofit. Each abstract method maps to one
 * request: the annotation gives the verb and a path, and each parameter is bound to a path
 * segment, header, query parameter, form field or multipart part. A method call returns an RxJava
 * 1 Observable. The request is sent only when that Observable is subscribed, and the body is
 * decoded into BaseResultEntity, typed by a bean where a payload type is declared. Most calls
 * carry the session in token and scope headers, but the positional order of those two parameters
 * differs from method to method, so each call site must follow its own signature. Retrofit leaves
 * null boxed values and null Strings out of headers, queries and forms, while primitive values are
 * always sent.
 */
package com.zalbetro.ntocc.driver.service;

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

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path here starts with a slash, so Retrofit resolves it against the host root of the base
 * URL and drops any path the base URL carries. Some endpoints appear as a POST and PUT pair on one
 * path, such as autoAuthCar with autoAuthCarRe, autoAuthDriver with autoAuthDriverRe, and
 * relyFleet with reRelyFleet. Some paths are mapped by two methods with different result beans.
 */
public interface RetrofitService {

    //region driver
    @PUT("/tms/lo/status/2/{number}")
    Observable<BaseResultEntity> orderMyOrder(@Path("number") String number, @Header("token") String token, @Header("scope") String scope);

    @FormUrlEncoded
    @PUT("/tms/lo/status/99/driver/{number}")
    Observable<BaseResultEntity> refuseMyOrder(@Path("number") String number, @Header("token") String token, @Header("scope") String scope
            , @Field("reason") String reason);

    /**
     * The status segment is 3, where orderMyOrder uses 2 and unloadMyOrder uses 4. urls is a
     * single String field, so any list of image URLs has to be encoded into one value before the
     * call.
     */
    @FormUrlEncoded
    @PUT("/tms/lo/status/3/{number}")
    Observable<BaseResultEntity> loadMyOrder(@Path("number") String number, @Header("token") String token, @Header("scope") String scope
            , @Field("urls") String urls, @Field("description") String description);

    /**
     * Takes the same fields as loadMyOrder plus delayReason. Passing null leaves delayReason out
     * of the form entirely. An empty string is different: it is posted as an empty value.
     */
    @FormUrlEncoded
    @PUT("/tms/lo/status/4/{number}")
    Observable<BaseResultEntity> unloadMyOrder(@Path("number") String number, @Header("token") String token, @Header("scope") String scope
            , @Field("urls") String urls, @Field("description") String description, @Field("delayReason") String delayReason);

    /**
     * startTime and endTime are boxed Integers, so null drops them from the query. page and count
     * are ints and are always written. For example, page 1, count 20 and null for every other
     * filter yields ?page=1&count=20. token and scope go out as headers, not query values.
     */
    @GET("/tms/lo/list/driver/total")
    Observable<BaseResultEntity<TranslateOrder>> myOrderList(@Header("token") String token
            , @Header("scope") String scope, @Query("number") String number, @Query("startTime") Integer startTime, @Query("endTime") Integer endTime
            , @Query("orderStatus") String orderStatus, @Query("page") int page, @Query("count") int count);

    /**
     * A path value must not be null; Retrofit throws when it builds the request. The value is also
     * percent-encoded, so "A/1" becomes A%2F1. translateOrderDetail decodes a different path into
     * the same TranslateOrderDetail bean.
     */
    @GET("/tms/lo/driver/{number}")
    Observable<BaseResultEntity<TranslateOrderDetail>> myOrderDetail(@Path("number") String number, @Header("token") String token
            , @Header("scope") String scope);
    //endregion

    @GET("/plan/plan/list/driver/total")
    Observable<BaseResultEntity<NewProduct>> newProductList(@Header("token") String token, @Header("scope") String scope
            , @Query("mode") Integer mode
            , @Query("vehicleTypeCode") Integer vehicleTypeCode, @Query("startAreaId") Integer startAreaId, @Query("endAreaId") Integer endAreaId
            , @Query("page") int page, @Query("count") int count, @Query("lat") Double lat, @Query("lng") Double lng
            , @Query("sort") int sort
            , @Query("startProvinceId") Integer startProvinceId, @Query("startCityId") Integer startCityId, @Query("startCountyId") Integer startCountyId
            , @Query("endProvinceId") Integer endProvinceId, @Query("endCityId") Integer endCityId, @Query("endCountyId") Integer endCountyId);


    /**
     * The headers come after the queries in this signature. number and shareCode are both
     * optional, and a null shareCode just drops that parameter. newProductList above follows the
     * same rule for its long run of boxed area filters, while its page, count and sort are ints
     * and always sent.
     */
    @GET("/plan/plan/driver")
    Observable<BaseResultEntity<ProductDetail>> productDetail(@Query("number") String number, @Query("shareCode") String shareCode
            , @Header("token") String token, @Header("scope") String scope);

    /**
     * Sends no token or headers. The three area lookups differ only in the path segment after
     * /area/1/ and in whether an id is appended.
     */
    @GET("/zhongcheyun/area/1/1/list")
    Observable<BaseResultEntity<List<Area>>> province();

    /**
     * id is a primitive int, so it is always placed in the path. Passing 0 requests .../list/0
     * rather than failing when the request is built.
     */
    @GET("/zhongcheyun/area/1/2/list/{id}")
    Observable<BaseResultEntity<List<Area>>> city(@Path("id") int id);

    /**
     * Same shape as city. The Area list arrives inside the BaseResultEntity wrapper and must be
     * unwrapped before use.
     */
    @GET("/zhongcheyun/area/1/3/list/{id}")
    Observable<BaseResultEntity<List<Area>>> area(@Path("id") int id);

    /**
     * The token is sent as a query parameter, not a header, so it becomes part of the request URL.
     * A null token is left off.
     */
    @GET("/zhongcheyun/dict/containerarea/1_0_151/{id}")
    Observable<BaseResultEntity<AreaCode>> areaCode(@Path("id") int id, @Query("token") String token);

    /**
     * Combines a path id, a query token and an int entId. entId is primitive and therefore always
     * present: id 7 and entId 3 give .../driver/7?token=…&entId=3.
     */
    @GET("/zhongcheyun/waybill/container/waybillCargo/driver/{id}")
    Observable<BaseResultEntity<List<Container>>> container(@Path("id") int id, @Query("token") String token, @Query("entId") int entId);

    /**
     * lng and lat are boxed Doubles and are left out when null. areaId and isDefault are ints and
     * are always posted, so a caller cannot omit isDefault, only choose its number.
     */
    @FormUrlEncoded
    @POST("/ums/address/driver")
    Observable<BaseResultEntity> addAddr(@Header("token") String token, @Header("scope") String scope
            , @Field("lng") Double lng, @Field("lat") Double lat, @Field("areaId") int areaId
            , @Field("addr") String addr, @Field("contactPhone") String contactPhone
            , @Field("contacter") String contacter, @Field("isDefault") int isDefault);

    @DELETE("/ums/address/driver/{id}")
    Observable<BaseResultEntity> delAddr(@Path("id") int id, @Header("token") String token, @Header("scope") String scope);

    /**
     * Same fields as addAddr, sent with PUT to the id's path. A null String or Double is left out
     * of the form rather than sent empty; what the server does with a missing field is not decided
     * here.
     */
    @FormUrlEncoded
    @PUT("/ums/address/driver/{id}")
    Observable<BaseResultEntity> editAddr(@Path("id") int id, @Header("token") String token, @Header("scope") String scope
            , @Field("lng") Double lng, @Field("lat") Double lat, @Field("areaId") int areaId
            , @Field("addr") String addr, @Field("contactPhone") String contactPhone
            , @Field("contacter") String contacter, @Field("isDefault") int isDefault);


    /**
     * PUT to the same path that autoAuthCar POSTs to. The one extra field is vehicleId, the first
     * value after the headers. scope comes before token here, the reverse of the order calls
     * above. rtpStartDate and rtpEndDate are primitive longs and always posted, so a caller
     * without dates still has to pass a number such as 0.
     */
    @FormUrlEncoded
    @PUT("/ums/vehicle/status/2")
    Observable<BaseResultEntity> autoAuthCarRe(@Header("scope") String scope, @Header("token") String token
            , @Field("vehicleId") String vehicleId
            //行驶证信息1
            , @Field("driving2Url") String driving2Url, @Field("driving3Url") String driving3Url
            , @Field("driving4Url") String driving4Url, @Field("plateNumber") String plateNumber
            , @Field("vehicleType") Integer vehicleType, @Field("owner") String owner
            , @Field("vin") String vin, @Field("plateColor") Integer plateColor
            , @Field("energyType") Integer energyType, @Field("grossMass") Integer grossMass
            , @Field("approvedLoad") Integer approvedLoad, @Field("tractionMass") Integer tractionMass
            , @Field("vehicleLength") Integer vehicleLength, @Field("vehicleWidth") Integer vehicleWidth
            , @Field("vehicleHeight") Integer vehicleHeight, @Field("trailerPlateNumber") String trailerPlateNumber
            , @Field("useCharacter") String useCharacter

            , @Field("engineNumber") String engineNumber, @Field("rtpNumber") String rtpNumber
            , @Field("rtpUrl") String rtpUrl
            , @Field("address") String address, @Field("issueDate") String issueDate, @Field("model") String model
            , @Field("registerDate") String registerDate, @Field("inspectionRecord") String inspectionRecord
            , @Field("unladenMass") Integer unladenMass, @Field("fileNumber") String fileNumber

            , @Field("trailerPlateColor") Integer trailerPlateColor, @Field("trailerVehicleType") Integer trailerVehicleType
            , @Field("trailerApprovedLoad") Integer trailerApprovedLoad
            , @Field("trailerLength") Integer trailerLength, @Field("trailerWidth") Integer trailerWidth
            , @Field("trailerHeight") Integer trailerHeight, @Field("trailerDriving2Url") String trailerDriving2Url
            , @Field("trailerDriving3Url") String trailerDriving3Url
            , @Field("trailerAddress") String trailerAddress
            , @Field("trailerEngineNumber") String trailerEngineNumber, @Field("trailerIssueDate") String trailerIssueDate
            , @Field("trailerModel") String trailerModel, @Field("trailerRegisterDate") String trailerRegisterDate
            , @Field("trailerUseCharacter") String trailerUseCharacter
            , @Field("trailerInspectionRecord") String trailerInspectionRecord
            , @Field("trailerUnladenMass") Integer trailerUnladenMass, @Field("trailerFileNumber") String trailerFileNumber
            , @Field("trailerTractionMass") Integer trailerTractionMass
            , @Field("trailerApprovedPassengerCapacity") String trailerApprovedPassengerCapacity
            , @Field("trailerEnergyType") Integer trailerEnergyType, @Field("trailerGrossMass") Integer trailerGrossMass
            , @Field("trailerOwner") String trailerOwner, @Field("trailerVin") String trailerVin
            , @Field("rtpStartDate") long rtpStartDate, @Field("rtpEndDate") long rtpEndDate
    );

    /**
     * Same field list as autoAuthCarRe, without vehicleId. Every value is bound by position, and
     * many neighbours share a type. Reordering or inserting a parameter without the same change at
     * each call site would silently post values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("/ums/vehicle/status/2")
    Observable<BaseResultEntity> autoAuthCar(@Header("scope") String scope, @Header("token") String token
            //行驶证信息1
            , @Field("driving2Url") String driving2Url, @Field("driving3Url") String driving3Url
            , @Field("driving4Url") String driving4Url, @Field("plateNumber") String plateNumber
            , @Field("vehicleType") Integer vehicleType, @Field("owner") String owner
            , @Field("vin") String vin, @Field("plateColor") Integer plateColor
            , @Field("energyType") Integer energyType, @Field("grossMass") Integer grossMass
            , @Field("approvedLoad") Integer approvedLoad, @Field("tractionMass") Integer tractionMass
            , @Field("vehicleLength") Integer vehicleLength, @Field("vehicleWidth") Integer vehicleWidth
            , @Field("vehicleHeight") Integer vehicleHeight, @Field("trailerPlateNumber") String trailerPlateNumber
            , @Field("useCharacter") String useCharacter

            , @Field("engineNumber") String engineNumber, @Field("rtpNumber") String rtpNumber
            , @Field("rtpUrl") String rtpUrl
            , @Field("address") String address, @Field("issueDate") String issueDate, @Field("model") String model
            , @Field("registerDate") String registerDate, @Field("inspectionRecord") String inspectionRecord
            , @Field("unladenMass") Integer unladenMass, @Field("fileNumber") String fileNumber

            , @Field("trailerPlateColor") Integer trailerPlateColor, @Field("trailerVehicleType") Integer trailerVehicleType
            , @Field("trailerApprovedLoad") Integer trailerApprovedLoad
            , @Field("trailerLength") Integer trailerLength, @Field("trailerWidth") Integer trailerWidth
            , @Field("trailerHeight") Integer trailerHeight, @Field("trailerDriving2Url") String trailerDriving2Url
            , @Field("trailerDriving3Url") String trailerDriving3Url
            , @Field("trailerAddress") String trailerAddress
            , @Field("trailerEngineNumber") String trailerEngineNumber, @Field("trailerIssueDate") String trailerIssueDate
            , @Field("trailerModel") String trailerModel, @Field("trailerRegisterDate") String trailerRegisterDate
            , @Field("trailerUseCharacter") String trailerUseCharacter
            , @Field("trailerInspectionRecord") String trailerInspectionRecord
            , @Field("trailerUnladenMass") Integer trailerUnladenMass, @Field("trailerFileNumber") String trailerFileNumber
            , @Field("trailerTractionMass") Integer trailerTractionMass
            , @Field("trailerApprovedPassengerCapacity") String trailerApprovedPassengerCapacity
            , @Field("trailerEnergyType") Integer trailerEnergyType, @Field("trailerGrossMass") Integer trailerGrossMass
            , @Field("trailerOwner") String trailerOwner, @Field("trailerVin") String trailerVin
            , @Field("rtpStartDate") long rtpStartDate, @Field("rtpEndDate") long rtpEndDate
    );

    /**
     * Same path as getAutoAuthCarDetail, but this variant sends no vehicleId query and maps the
     * response into CarDetail.
     */
    @GET("/ums/vehicle/driver")
    Observable<BaseResultEntity<CarDetail>> getCarDetail(@Header("scope") String scope, @Header("token") String token);

    /**
     * Resubmission by PUT, with the same fields as autoAuthDriver. qcProvioceId is a boxed Integer
     * and may be null. Every date parameter is a primitive long and is always posted, so an
     * unknown date still needs a numeric value.
     */
    @FormUrlEncoded
    @PUT("/ums/driver/status/2")
    Observable<BaseResultEntity> autoAuthDriverRe(@Header("scope") String scope, @Header("token") String token
            //身份证信息2
            , @Field("idEmblemUrl") String idEmblemUrl, @Field("idFaceUrl") String idFaceUrl
            , @Field("dlUrl") String dlUrl, @Field("dlBackUrl") String dlBackUrl
            , @Field("driverName") String driverName, @Field("dlNumber") String dlNumber
            , @Field("qcProvioceId") Integer qcProvioceId, @Field("qcNumber") String qcNumber
            , @Field("qcUrl") String qcUrl, @Field("verificationToken") String verificationToken
            , @Field("dlFileNumber") String dlFileNumber
            , @Field("idAddr") String idAddr, @Field("idNationality") String idNationality
            , @Field("idGender") String idGender, @Field("idBirthDate") long idBirthDate
            , @Field("idStartDate") long idStartDate, @Field("idEndDate") long idEndDate
            , @Field("idIssue") String idIssue
            //驾驶证信息3
            , @Field("dlVehicleType") String dlVehicleType
            , @Field("dlGender") String dlGender, @Field("dlAddress") String dlAddress
            , @Field("dlIssueDate") long dlIssueDate, @Field("dlEndDate") long dlEndDate
            , @Field("dlStartDate") long dlStartDate, @Field("dlIssueUnit") String dlIssueUnit
            , @Field("dlRecord") String dlRecord
            //资格证信息4
            , @Field("qcStartDate") long qcStartDate, @Field("qcEndDate") long qcEndDate
    );

    /**
     * Creates the record with POST on the path that autoAuthDriverRe PUTs to. verificationToken is
     * an ordinary form field posted alongside the document data, and it is left out when null.
     */
    @FormUrlEncoded
    @POST("/ums/driver/status/2")
    Observable<BaseResultEntity> autoAuthDriver(@Header("scope") String scope, @Header("token") String token
            //身份证信息2
            , @Field("idEmblemUrl") String idEmblemUrl, @Field("idFaceUrl") String idFaceUrl
            , @Field("dlUrl") String dlUrl, @Field("dlBackUrl") String dlBackUrl
            , @Field("driverName") String driverName, @Field("dlNumber") String dlNumber
            , @Field("qcProvioceId") Integer qcProvioceId, @Field("qcNumber") String qcNumber
            , @Field("qcUrl") String qcUrl, @Field("verificationToken") String verificationToken
            , @Field("dlFileNumber") String dlFileNumber
            , @Field("idAddr") String idAddr, @Field("idNationality") String idNationality
            , @Field("idGender") String idGender, @Field("idBirthDate") long idBirthDate
            , @Field("idStartDate") long idStartDate, @Field("idEndDate") long idEndDate
            , @Field("idIssue") String idIssue
            //驾驶证信息3
            , @Field("dlVehicleType") String dlVehicleType
            , @Field("dlGender") String dlGender, @Field("dlAddress") String dlAddress
            , @Field("dlIssueDate") long dlIssueDate, @Field("dlEndDate") long dlEndDate
            , @Field("dlStartDate") long dlStartDate, @Field("dlIssueUnit") String dlIssueUnit
            , @Field("dlRecord") String dlRecord
            //资格证信息4
            , @Field("qcStartDate") long qcStartDate, @Field("qcEndDate") long qcEndDate
    );

    /**
     * Shares /ums/driver/driver with getDriverDetail, which maps the same endpoint into
     * DriverDetail. The bean chosen only changes how the JSON payload is mapped.
     */
    @GET("/ums/driver/driver")
    Observable<BaseResultEntity<AutoAuthDriverDetail>> getAutoAuthDriverDetail(@Header("scope") String scope, @Header("token") String token);

    /**
     * isDriver is boxed, so null requests the list without that filter parameter. The payload is a
     * List of AutoAuthCarList, the same element type getDriverCarList and getFleetCarList return.
     */
    @GET("/ums/vehicle/auth/2_61_40/list")
    Observable<BaseResultEntity<List<AutoAuthCarList>>> getAutoAuthCarList(@Header("scope") String scope, @Header("token") String token
            , @Query("isDriver") Integer isDriver);

    /**
     * Adds vehicleId as a query to the path getCarDetail calls without it. With a null vehicleId
     * the two requests are identical apart from the bean the response is mapped into.
     */
    @GET("/ums/vehicle/driver")
    Observable<BaseResultEntity<AutoAuthCarDetail>> getAutoAuthCarDetail(@Header("scope") String scope, @Header("token") String token
            , @Query("vehicleId") String vehicleId);

    /**
     * isDriver and vehicleId are both optional query values and are left off when null.
     */
    @GET("/ums/drivervehicle/list/driver")
    Observable<BaseResultEntity<List<AutoAuthCarList>>> getDriverCarList(@Header("scope") String scope, @Header("token") String token
            , @Query("isDriver") Integer isDriver, @Query("vehicleId") String vehicleId);

    /**
     * Sends only the scope and token headers; the payload is mapped into UserInfo.
     */
    @GET("/ums/user")
    Observable<BaseResultEntity<UserInfo>> getUser(@Header("scope") String scope, @Header("token") String token);

    /**
     * birthday and gender are boxed, so a partial profile edit can pass null to leave them out.
     * nickname, headUrl and email are likewise skipped when null.
     */
    @FormUrlEncoded
    @PUT("/ums/user")
    Observable<BaseResultEntity> editUser(@Header("scope") String scope, @Header("token") String token
            , @Field("nickname") String nickname, @Field("headUrl") String headUrl, @Field("email") String email
            , @Field("birthday") Integer birthday, @Field("gender") Integer gender);

    /**
     * driver, vehicle and biz are typed Object, so Retrofit turns each into a single form string
     * through its string conversion, toString by default. The server receives whatever text that
     * produces.
     */
    @FormUrlEncoded
    @POST("/ums/status/2/all")
    Observable<BaseResultEntity> putAllInf(@Header("scope") String scope, @Header("token") String token
            , @Field("driver") Object driver, @Field("vehicle") Object vehicle, @Field("biz") Object biz);

    /**
     * realName, idNumber and metaInfo go into the query string, so they are part of the URL rather
     * than a body. Each one is dropped if null.
     */
    @GET("/identity/face/token")
    Observable<BaseResultEntity<FaceToken>> getFaceToken(@Header("scope") String scope, @Header("token") String token
            , @Query("realName") String realName, @Query("idNumber") String idNumber
            , @Query("metaInfo") String metaInfo);

    /**
     * The image is passed by URL in the query, not uploaded in this request. The OCR group takes
     * token before scope, the opposite of the auth submissions.
     */
    @GET("/identity/ocr/driver")
    Observable<BaseResultEntity<OcrDriver>> ocrDriverCard(@Header("token") String token, @Header("scope") String scope, @Query("url") String url, @Query("side") String side);

    /**
     * Same url and side pair as ocrDriverCard. The result bean comes from the bean package rather
     * than bean2.
     */
    @GET("/identity/ocr/driving")
    Observable<BaseResultEntity<OcrDriving>> ocrDriving(@Header("token") String token, @Header("scope") String scope, @Query("url") String url, @Query("side") String side);

    /**
     * Same query pair again; a null side leaves the side parameter off the URL entirely.
     */
    @GET("/identity/ocr/id")
    Observable<BaseResultEntity<OcrIdCard>> ocrIdCard(@Header("token") String token, @Header("scope") String scope, @Query("url") String url, @Query("side") String side);

    /**
     * Takes only the image url, with no side parameter.
     */
    @GET("/identity/ocr/biz")
    Observable<BaseResultEntity<OcrService>> ocrService(@Header("token") String token, @Header("scope") String scope, @Query("url") String url);

    /**
     * Same shape as ocrService, with a different path and an OcrBankCard payload.
     */
    @GET("/identity/ocr/bank/card")
    Observable<BaseResultEntity<OcrBankCard>> ocrBankCard(@Header("token") String token, @Header("scope") String scope, @Query("url") String url);

    /**
     * Posts to a path with an extra /driver segment compared with autoAuthDriver, and uses a
     * different field set. Here the dates are boxed Longs and are omitted when null, whereas
     * autoAuthDriver's long dates are always sent.
     */
    @FormUrlEncoded
    @POST("/ums/driver/status/2/driver")
    Observable<BaseResultEntity> putDriverInf(@Header("scope") String scope, @Header("token") String token
            , @Field("idEmblemUrl") String idEmblemUrl, @Field("idFaceUrl") String idFaceUrl
            , @Field("dlUrl") String dlUrl, @Field("vehiclePersonUrl") String vehiclePersonUrl
            , @Field("realName") String realName, @Field("idNumber") String idNumber
            , @Field("idBirthday") String idBirthday, @Field("idGender") String idGender
            , @Field("idNation") String idNation, @Field("idOrg") String idOrg
            , @Field("idAddr") String idAddr, @Field("dlNationality") String dlNationality
            , @Field("dlGender") String dlGender, @Field("dlBirthday") String dlBirthday
            , @Field("dlClass") String dlClass, @Field("dlArchivesNumber") String dlArchivesNumber
            , @Field("dlFirstIssueDate") String dlFirstIssueDate
            , @Field("idStartDate") Long idStartDate, @Field("idEndDate") Long idEndDate
            , @Field("dlStartDate") Long dlStartDate, @Field("dlEndDate") Long dlEndDate
    );

    /**
     * vehicleType is a primitive int here but a boxed Integer in autoAuthCar, so this call always
     * posts it. The date-like fields here are Strings rather than longs.
     */
    @FormUrlEncoded
    @POST("/ums/vehicle/status/2/driver")
    Observable<BaseResultEntity> putCarInf(@Header("scope") String scope, @Header("token") String token
            , @Field("driving2Url") String driving2Url, @Field("driving3Url") String driving3Url
            , @Field("driving4Url") String driving4Url, @Field("plateNumber") String plateNumber
            , @Field("vehicleType") int vehicleType, @Field("owner") String owner
            , @Field("approvedLoad") Integer approvedLoad, @Field("tractionMass") Integer tractionMass
            , @Field("vehicleLength") Integer vehicleLength, @Field("vehicleWidth") Integer vehicleWidth
            , @Field("vehicleHeight") Integer vehicleHeight, @Field("grossMass") Integer grossMass
            , @Field("energyType") Integer energyType, @Field("drivingEndTime") String drivingEndTime
            , @Field("useCharacter") String useCharacter, @Field("unladenMass") Integer unladenMass
            , @Field("vin") String vin, @Field("drivingRegisterDate") String drivingRegisterDate
            , @Field("engineNumber") String engineNumber, @Field("drivingIssueDate") String drivingIssueDate
            , @Field("model") String model, @Field("trailerPlateNumber") String trailerPlateNumber
            , @Field("trailerDriving2Url") String trailerDriving2Url, @Field("trailerDriving3Url") String trailerDriving3Url
    );

    /**
     * Every parameter after the two headers is a String, so any of them may be null and will then
     * be absent from the form.
     */
    @FormUrlEncoded
    @POST("/ums/biz/status/2/driver")
    Observable<BaseResultEntity> putServiceInf(@Header("scope") String scope, @Header("token") String token
            , @Field("rtpUrl") String rtpUrl, @Field("qcUrl") String qcUrl
            , @Field("qcNumber") String qcNumber, @Field("qcAddr") String qcAddr
            , @Field("qcIssueDate") String qcIssueDate, @Field("qcAgency") String qcAgency
            , @Field("qcNationality") String qcNationality, @Field("qcCategory") String qcCategory
            , @Field("qcName") String qcName, @Field("qcDriverClass") String qcDriverClass
            , @Field("qcGender") String qcGender, @Field("qcBirthday") String qcBirthday
            , @Field("qcEndDate") String qcEndDate, @Field("rtpNumber") String rtpNumber
            , @Field("rtpWord") String rtpWord, @Field("rtbpNumber") String rtbpNumber
            , @Field("rtpEndDate") String rtpEndDate
    );

    /**
     * No headers are sent; the response carries a LoginToken payload. captchaId, captchaWidth,
     * captchaX and mode are boxed and omitted when null, so a login without captcha values posts
     * none of those keys. terminalType is a primitive int and is always posted.
     */
    @FormUrlEncoded
    @POST("/ums/user/login/1")
    Observable<BaseResultEntity<LoginToken>> login(@Field("app") String app, @Field("scene") String scene, @Field("password") String password
            , @Field("account") String account, @Field("terminalType") int terminalType
            , @Field("terminalNumber") String terminalNumber, @Field("captchaId") Long captchaId
            , @Field("captchaWidth") Integer captchaWidth, @Field("captchaX") Integer captchaX
            , @Field("clientId") String clientId
            , @Field("thirdCode") String thirdCode
            , @Field("mode") Integer mode
    );

    /**
     * Same wrapper type as login, with account and code in place of password and the captcha
     * fields. terminalType is again the primitive that is always sent.
     */
    @FormUrlEncoded
    @POST("/ums/user/login/code/1")
    Observable<BaseResultEntity<LoginToken>> codeLogin(@Field("app") String app, @Field("scene") String scene, @Field("account") String account
            , @Field("code") String code, @Field("terminalType") int terminalType
            , @Field("terminalNumber") String terminalNumber, @Field("clientId") String clientId
            , @Field("thirdCode") String thirdCode, @Field("mode") Integer mode);

    /**
     * Here token is a form field rather than a header, and the result is the raw wrapper without a
     * typed payload.
     */
    @FormUrlEncoded
    @POST("/zhongcheyun/user/login/2/admin")
    Observable<BaseResultEntity> loginAdmin(@Field("account") String account, @Field("password") String password, @Field("token") String token);

    /**
     * Code-based variant of loginAdmin. All three fields are Strings, and null ones are omitted.
     */
    @FormUrlEncoded
    @POST("/zhongcheyun/user/login/code/2/admin")
    Observable<BaseResultEntity> codeLoginAdmin(@Field("account") String account, @Field("code") String code, @Field("token") String token);

    /**
     * A GET that carries app, account and code as query values. The caller gets back only the raw
     * wrapper.
     */
    @GET("/auth/sms/code")
    Observable<BaseResultEntity> checkForgetCode(@Query("app") String app, @Query("account") String account, @Query("code") String code);

    /**
     * userType is a primitive int and is always posted. smsCode and password travel in the form
     * body of this PUT, not in the URL.
     */
    @FormUrlEncoded
    @PUT("/auth/password/0")
    Observable<BaseResultEntity> forgetPassword(@Field("app") String app, @Field("account") String account
            , @Field("smsCode") String smsCode, @Field("password") String password
            , @Field("userType") int userType);

    /**
     * DELETE has no body, so scene travels as a query parameter. The headers here take token
     * before scope.
     */
    @DELETE("/auth/user/logout/token")
    Observable<BaseResultEntity> logOut(@Header("token") String token, @Header("scope") String scope, @Query("scene") String scene);

    /**
     * Sends app and account as query values, without session headers.
     */
    @GET("/ums/sms/code/3")
    Observable<BaseResultEntity> getCode(@Query("app") String app, @Query("account") String account);

    /**
     * Unlike getCode, this call carries the session headers. The three /ums/sms/code endpoints
     * differ only in the final path segment.
     */
    @GET("/ums/sms/code/6")
    Observable<BaseResultEntity> getLogOffCode(@Header("token") String token, @Header("scope") String scope
            , @Query("account") String account);

    /**
     * Same parameters as getLogOffCode, with a different final path segment.
     */
    @GET("/ums/sms/code/4")
    Observable<BaseResultEntity> getChangeCode(@Header("token") String token, @Header("scope") String scope
            , @Query("account") String account);

    /**
     * The payload is declared as String, so the response converter must read the data as a plain
     * string rather than a bean. userType is always sent.
     */
    @GET("/auth/sms/code/2")
    Observable<BaseResultEntity<String>> getForgetCode(@Query("app") String app, @Query("account") String account
            , @Query("userType") int userType);

    /**
     * Sends the scope header but no token. method is an optional query value.
     */
    @GET("/auth/captcha/2_0_5/3")
    Observable<BaseResultEntity<PicCode>> picCode(@Header("scope") String scope, @Query("method") String method);

    /**
     * Same path as picCode, but POST. id, width and x are primitives and always posted, while a
     * null phone is omitted. With id 5, width 300 and x 120 the form is id=5&width=300&x=120, then
     * phone if given.
     */
    @FormUrlEncoded
    @POST("/auth/captcha/2_0_5/3")
    Observable<BaseResultEntity<PicCodeCheck>> picCodeCheck(@Header("scope") String scope, @Field("id") long id
            , @Field("width") int width, @Field("x") int x, @Field("phone") String phone);

    /**
     * Sends no headers. A null number requests the bare path with no query.
     */
    @GET("/zhongcheyun/content")
    Observable<BaseResultEntity<Content>> getContent(@Query("number") String number);

    /**
     * clientId is an optional query value; the payload is a List of ModuleList entries.
     */
    @GET("/app/module/list/client")
    Observable<BaseResultEntity<List<ModuleList>>> moduleList(@Header("token") String token, @Header("scope") String scope, @Query("clientId") String clientId);

    /**
     * token is a form field here, posted together with the terminal and client ids. terminalType
     * is always sent.
     */
    @FormUrlEncoded
    @POST("/ums/user/login/cellphone/1")
    Observable<BaseResultEntity<LoginToken>> oneKeyLogin(@Field("scene") String scene, @Field("terminalType") int terminalType,
                                                         @Field("terminalNumber") String terminalNumber, @Field("clientId") String clientId,
                                                         @Field("token") String token);

    /**
     * POST with no fields, so Retrofit sends an empty body. The number path value must be
     * non-null. getOrderStatus below takes its number the same way.
     */
    @POST("/auth/auth/sts/2_5_0/{number}")
    Observable<BaseResultEntity<StsBean>> getSts(@Header("scope") String scope, @Header("token") String token
            , @Path("number") String number);

    //region
    @GET("/loms/order/status/limit/{number}")
    Observable<BaseResultEntity<OrderStatus>> getOrderStatus(@Path("number") String number, @Header("token") String token
            , @Header("scope") String scope);

    /**
     * The payload is a List of plain Strings, and number is an optional query value.
     */
    @GET("/loms/warn/list/driver")
    Observable<BaseResultEntity<List<String>>> getOrderWarnList(@Header("token") String token
            , @Header("scope") String scope, @Query("number") String number);

    /**
     * The path value is named orderNumber here. As with every path value, null is rejected when
     * the request is built.
     */
    @GET("/loms/file/list/group/driver/{orderNumber}")
    Observable<BaseResultEntity<OrderFile>> orderFile(@Path("orderNumber") String orderNumber, @Header("token") String token
            , @Header("scope") String scope);

    /**
     * qty is a boxed Long; passing null omits it and leaves only number in the form.
     */
    @FormUrlEncoded
    @PUT("/loms/order/driver/qty")
    Observable<BaseResultEntity> editOrderQty(@Header("token") String token, @Header("scope") String scope
            , @Field("number") String number, @Field("qty") Long qty);

    /**
     * Unlike orderMyOrder, the order number is a form field and only the status sits in the path.
     * This write path has a /zhongcheyun prefix, while the detail and list calls below do not.
     */
    @FormUrlEncoded
    @PUT("/zhongcheyun/loms/order/status/2")
    Observable<BaseResultEntity> orderTranslateOrder(@Field("number") String number, @Header("token") String token
            , @Header("scope") String scope);

    /**
     * The number is a path value and reason a form field, mirroring refuseMyOrder on a different
     * base path.
     */
    @FormUrlEncoded
    @PUT("/zhongcheyun/loms/order/99/driver/{number}")
    Observable<BaseResultEntity> refuseTranslateOrder(@Path("number") String number, @Header("token") String token
            , @Header("scope") String scope, @Field("reason") String reason);

    /**
     * lng and lat are posted as Strings, so the caller chooses their text format. qty is boxed and
     * may be left out. loadUrlData is one field, so several images must be encoded into that
     * single value.
     */
    @FormUrlEncoded
    @PUT("/zhongcheyun/loms/order/status/3")
    Observable<BaseResultEntity> loadTranslateOrder(@Field("number") String number, @Header("token") String token
            , @Header("scope") String scope, @Field("loadUrlData") String loadUrlData
            , @Field("loadDescription") String loadDescription, @Field("watermarkWord") String watermarkWord
            , @Field("lng") String lng, @Field("lat") String lat, @Field("qty") Long qty);

    /**
     * Same pattern as loadTranslateOrder, without qty and with delayReason. Every form value is a
     * String and is omitted when null.
     */
    @FormUrlEncoded
    @PUT("/zhongcheyun/loms/order/status/4")
    Observable<BaseResultEntity> unloadTranslateOrder(@Field("number") String number, @Header("token") String token
            , @Header("scope") String scope, @Field("unloadUrlData") String unloadUrlData
            , @Field("unloadDescription") String unloadDescription, @Field("delayReason") String delayReason
            , @Field("watermarkWord") String watermarkWord, @Field("lng") String lng, @Field("lat") String lat);

    /**
     * Decodes into the same TranslateOrderDetail bean as myOrderDetail, although the two paths
     * differ.
     */
    @GET("/loms/order/driver/{number}")
    Observable<BaseResultEntity<TranslateOrderDetail>> translateOrderDetail(@Path("number") String number
            , @Header("token") String token, @Header("scope") String scope);

    /**
     * The query keys are orderNumber and orderStatues, not number and orderStatus as in
     * myOrderList, although both calls decode into TranslateOrder. A key has to match the server's
     * spelling exactly, or the filter is silently ignored or rejected.
     */
    @GET("/loms/order/list/driver/total")
    Observable<BaseResultEntity<TranslateOrder>> translateOrderList(@Header("token") String token, @Header("scope") String scope
            , @Query("orderNumber") String orderNumber, @Query("startTime") Integer startTime, @Query("endTime") Integer endTime
            , @Query("orderStatues") String orderStatues, @Query("page") int page, @Query("count") int count);

    /**
     * A path lookup by number, mapped into Guide.
     */
    @GET("/loms/guide/{number}")
    Observable<BaseResultEntity<Guide>> getGuide(@Path("number") String number, @Header("token") String token
            , @Header("scope") String scope);

    /**
     * Takes only headers. The status is a fixed path segment, not a parameter.
     */
    @GET("/loms/order/driver/status/3")
    Observable<BaseResultEntity<LoadingOrder>> getLoadingOrder(@Header("token") String token, @Header("scope") String scope);
    //endregion


    @FormUrlEncoded
    @POST("/zhongcheyun/loms/cancelapply/status/2/driver")
    Observable<BaseResultEntity> cancelSubmit(@Header("token") String token
            , @Header("scope") String scope, @Field("orderNumber") String orderNumber
            , @Field("reason") String reason, @Field("files") String files);

    /**
     * Queries by orderNumber and maps the result into CancelSubmit. cancelSubmit above posts
     * reason and files as form fields, and files is a single String.
     */
    @GET("/loms/cancelapply/new/driver")
    Observable<BaseResultEntity<CancelSubmit>> getCancelSubmitDetail(
            @Header("token") String token, @Header("scope") String scope, @Query("orderNumber") String orderNumber);

    //region circle
    @FormUrlEncoded
    @POST("/moment/moment")
    Observable<BaseResultEntity> addMoment(@Header("token") String token, @Header("scope") String scope
            , @Field("content") String content, @Field("hashtagNumber") String hashtagNumber
            , @Field("releaseLng") double releaseLng, @Field("releaseLat") double releaseLat, @Field("releaseCountyCode") Integer releaseCountyCode
            , @Field("visible") Integer visible
            , @Field("coverUrl") String coverUrl, @Field("url1") String url1, @Field("url2") String url2
            , @Field("url3") String url3, @Field("url4") String url4, @Field("url5") String url5
            , @Field("url6") String url6, @Field("url7") String url7, @Field("url8") String url8
            , @Field("url9") String url9, @Field("type") Integer type);

    @FormUrlEncoded
    @PUT("/moment/moment/visible/{number}")
    Observable<BaseResultEntity> visibleMoment(@Header("token") String token, @Header("scope") String scope
            , @Path("number") String number, @Field("visible") Integer visible);

    /**
     * A status change by PUT with number in the form, in contrast to delTopic, which uses DELETE
     * with a query.
     */
    @FormUrlEncoded
    @PUT("/moment/moment/status/99")
    Observable<BaseResultEntity> delMoment(@Header("token") String token, @Header("scope") String scope
            , @Field("number") String number);

    /**
     * Each filter is a boxed Integer or a String and is dropped when null. The Java parameter
     * momentNumber is sent under the query key number.
     */
    @GET("/moment/moment/list/open/total")
    Observable<BaseResultEntity<MomentList>> getOpenMomentList(@Header("token") String token, @Header("scope") String scope
            , @Query("page") Integer page, @Query("count") Integer count
            , @Query("hashtagNumber") String hashtagNumber, @Query("hashtagTitle") String hashtagTitle, @Query("types") String types
            , @Query("userId") Integer userId, @Query("content") String content, @Query("number") String momentNumber);

    /**
     * page and count are boxed Integers here, unlike the int paging of the order lists, so a null
     * page sends no page parameter at all.
     */
    @GET("/moment/moment/list/user/total")
    Observable<BaseResultEntity<MomentList>> getMyMomentList(@Header("token") String token, @Header("scope") String scope
            , @Query("page") Integer page, @Query("count") Integer count);

    /**
     * Same paging and MomentList payload as getMyMomentList, on a different path.
     */
    @GET("/moment/moment/list/like/total")
    Observable<BaseResultEntity<MomentList>> getMyLikeMomentList(@Header("token") String token, @Header("scope") String scope
            , @Query("page") Integer page, @Query("count") Integer count);

    /**
     * Sends headers only and maps into MomentUser, the same bean getMomentOtherUser uses.
     */
    @GET("/moment/user")
    Observable<BaseResultEntity<MomentUser>> getMomentUser(@Header("token") String token, @Header("scope") String scope);

    /**
     * userId is a boxed query value; null sends the bare path.
     */
    @GET("/moment/user/otheruser")
    Observable<BaseResultEntity<MomentUser>> getMomentOtherUser(@Header("token") String token, @Header("scope") String scope
            , @Query("userId") Integer userId);

    /**
     * The Java parameter momentNumber is posted under the key number, and a null visible is
     * omitted.
     */
    @FormUrlEncoded
    @POST("/moment/moment/forward")
    Observable<BaseResultEntity> momentForward(@Header("token") String token, @Header("scope") String scope
            , @Field("number") String momentNumber, @Field("visible") Integer visible);

    @POST("/moment/report")
    @FormUrlEncoded
    Observable<BaseResultEntity> circleReport(@Header("token") String token
            , @Header("scope") String scope, @Field("objectNumber") String objectNumber
            , @Field("reason") String reason, @Field("objectType") Integer objectType);

    /**
     * Paged with boxed Integers, like the other moment lists.
     */
    @GET("/moment/message/list/total")
    Observable<BaseResultEntity<CircleMsg>> getCircleMsgList(@Header("token") String token
            , @Header("scope") String scope, @Query("page") Integer page, @Query("count") Integer count);

    /**
     * Sends headers only and maps into IsCircleMsgRead.
     */
    @GET("/moment/message/isallread")
    Observable<BaseResultEntity<IsCircleMsgRead>> getIsCircleMsgRead(@Header("token") String token, @Header("scope") String scope);

    /**
     * Shares the FansList bean with getFansList; only the path differs.
     */
    @GET("/moment/follow/list/follow/total")
    Observable<BaseResultEntity<FansList>> getFollowList(@Header("token") String token
            , @Header("scope") String scope, @Query("page") Integer page, @Query("count") Integer count);

    /**
     * Same parameters and bean as getFollowList, on the fans path.
     */
    @GET("/moment/fans/list/total")
    Observable<BaseResultEntity<FansList>> getFansList(@Header("token") String token
            , @Header("scope") String scope, @Query("page") Integer page, @Query("count") Integer count);

    /**
     * Returns a typed IsLike payload, unlike most write calls here, which emit the raw wrapper.
     */
    @FormUrlEncoded
    @PUT("/moment/like")
    Observable<BaseResultEntity<IsLike>> circleLike(@Header("token") String token, @Header("scope") String scope
            , @Field("objectNumber") String objectNumber);

    /**
     * lv1Number is an optional query value. With it null, the request carries only objectNumber,
     * objectType and the paging values.
     */
    @GET("/moment/comment/list/user/total")
    Observable<BaseResultEntity<CircleComment>> getCircleCommentList(@Header("token") String token,
                                                                     @Header("scope") String scope,
                                                                     @Query("objectNumber") String objectNumber,
                                                                     @Query("objectType") Integer objectType,
                                                                     @Query("lv1Number") String lv1Number,
                                                                     @Query("page") Integer page, @Query("count") Integer count);

    /**
     * Follows with POST and a form userId. unFollow uses DELETE on the same path and therefore
     * sends userId as a query value.
     */
    @FormUrlEncoded
    @POST("/moment/fans")
    Observable<BaseResultEntity> follow(@Header("token") String token, @Header("scope") String scope
            , @Field("userId") Integer userId);

    @DELETE("/moment/fans")
    Observable<BaseResultEntity> unFollow(@Header("token") String token, @Header("scope") String scope
            , @Query("userId") Integer userId);

    /**
     * releaseLng and releaseLat are Strings here but primitive doubles in addMoment. The area key
     * is releaseCountyId rather than releaseCountyCode.
     */
    @FormUrlEncoded
    @POST("/moment/comment")
    Observable<BaseResultEntity> circleComment(@Header("token") String token, @Header("scope") String scope
            , @Field("objectNumber") String objectNumber, @Field("content") String content
            , @Field("lv1Number") String lv1Number, @Field("releaseLng") String releaseLng
            , @Field("releaseLat") String releaseLat, @Field("releaseCountyId") Integer releaseCountyId);

    /**
     * Two String fields; a null content is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/moment/hashtag")
    Observable<BaseResultEntity> addTopic(@Header("token") String token, @Header("scope") String scope
            , @Field("title") String title, @Field("content") String content);

    /**
     * numbers is one String, so several numbers must be packed into that single value by the
     * caller.
     */
    @GET("/moment/hashtag/list/open/total")
    Observable<BaseResultEntity<TopicList>> getOpenTopicList(@Header("token") String token
            , @Header("scope") String scope, @Query("page") Integer page
            , @Query("count") Integer count, @Query("title") String title, @Query("numbers") String numbers);

    /**
     * Boxed paging; returns the TopicList bean, like getOpenTopicList.
     */
    @GET("/moment/hashtag/list/user/total")
    Observable<BaseResultEntity<TopicList>> getMyTopicList(@Header("token") String token
            , @Header("scope") String scope, @Query("page") Integer page, @Query("count") Integer count);

    /**
     * The path reuses the status/99 suffix of delMoment, but this is a DELETE with number as a
     * query value.
     */
    @DELETE("/moment/hashtag/status/99")
    Observable<BaseResultEntity> delTopic(@Header("token") String token, @Header("scope") String scope
            , @Query("number") String number);


    /**
     * Sends headers only; the payload is a List of UnReadList entries.
     */
    @GET("/zhongcheyun/message/list/channel")
    Observable<BaseResultEntity<List<UnReadList>>> getUnRead(@Header("token") String token, @Header("scope") String scope);

    /**
     * Sends headers only; maps into IsAllMsgRead.
     */
    @GET("/zhongcheyun/message/isunread/driver")
    Observable<BaseResultEntity<IsAllMsgRead>> getIsAllMsgRead(@Header("token") String token, @Header("scope") String scope);

    /**
     * channel, page and count are ints and always sent, while isRead is boxed. For example,
     * channel 2, isRead null, page 1 and count 10 give ?channel=2&page=1&count=10.
     */
    @GET("/zhongcheyun/message/list/driver/total")
    Observable<BaseResultEntity<MsgList>> getMsg(@Header("token") String token, @Header("scope") String scope
            , @Query("channel") int channel, @Query("isRead") Integer isRead
            , @Query("page") int page, @Query("count") int count);

    /**
     * Sends headers only; maps into MsgCenter.
     */
    @GET("/zhongcheyun/message/channel/list/group/driver")
    Observable<BaseResultEntity<MsgCenter>> getMsgCenter(@Header("token") String token, @Header("scope") String scope);

    /**
     * number is a path value and must be non-null.
     */
    @GET("/zhongcheyun/message/{number}")
    Observable<BaseResultEntity<MsgDetail>> getMsgDetail(@Path("number") String number, @Header("token") String token
            , @Header("scope") String scope);

    /**
     * The path begins /ticket/zhongcheyun, while the list and add calls below use
     * /zhongcheyun/ticket.
     */
    @GET("/ticket/zhongcheyun/{ticketNumber}")
    Observable<BaseResultEntity<ComplainSuggestDetail>> complainSuggestDetail(@Header("token") String token, @Header("scope") String scope
            , @Path("ticketNumber") String ticketNumber);

    /**
     * type, page and count are primitives and always present in the query.
     */
    @GET("/zhongcheyun/ticket/list/driver/total")
    Observable<BaseResultEntity<ComplainSuggestList>> complainSuggestList(@Header("token") String token, @Header("scope") String scope
            , @Query("type") int type, @Query("page") int page, @Query("count") int count);

    /**
     * problemType and type are always posted. The three submitUrl fields and waybillNumber are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("/zhongcheyun/ticket/status/1/driver")
    Observable<BaseResultEntity> addComplainSuggest(@Header("token") String token, @Header("scope") String scope
            , @Field("problemType") int problemType, @Field("type") int type, @Field("description") String description
            , @Field("submitUrl1") String submitUrl1, @Field("submitUrl2") String submitUrl2
            , @Field("submitUrl3") String submitUrl3, @Field("waybillNumber") String waybillNumber);

    //endregion

    //region product
    @GET("/ums/evaluation/list")
    Observable<BaseResultEntity<List<ProductEvaluate>>> productEvaluateList(@Header("token") String token
            , @Header("scope") String scope, @Query("userIds") String userIds);

    /**
     * score is a primitive int and always posted. productEvaluateList above filters by userIds,
     * which is a single String.
     */
    @FormUrlEncoded
    @POST("/loms/evaluation/ent")
    Observable<BaseResultEntity> driverEvaluate(@Header("token") String token, @Header("scope") String scope
            , @Field("orderNumber") String orderNumber, @Field("score") int score, @Field("content") String content);

    /**
     * Shares mode, areas, paging, location and sort with newProductList, and adds createStartTime
     * and createEndTime. sort, page and count are ints and always sent.
     */
    @GET("/plan/plan/driver/match/list/total")
    Observable<BaseResultEntity<SmartProduct>> smartProductList(@Header("token") String token, @Header("scope") String scope
            , @Query("mode") Integer mode
            , @Query("startAreaId") Integer startAreaId, @Query("endAreaId") Integer endAreaId
            , @Query("createStartTime") Integer createStartTime, @Query("createEndTime") Integer createEndTime, @Query("page") int page
            , @Query("count") int count, @Query("lat") Double lat, @Query("lng") Double lng, @Query("sort") int sort
    );

    /**
     * The Java parameter number is posted as planNumber. vehicleId is a primitive int, while qty
     * and price are boxed Longs that may be omitted.
     */
    @FormUrlEncoded
    @POST("/zhongcheyun/plan/match/mode/1")
    Observable<BaseResultEntity> orderProduct(@Header("token") String token, @Header("scope") String scope
            , @Field("planNumber") String number, @Field("vehicleId") int vehicleId
            , @Field("qty") Long qty, @Field("price") Long price);

    /**
     * PUT without fields, so the body is empty and the plan number travels only in the path.
     */
    @PUT("/plan/plan/match/status/11/{number}")
    Observable<BaseResultEntity> cancelOffer(@Header("token") String token, @Header("scope") String scope
            , @Path("number") String number);

    /**
     * Same parameters as orderProduct; only the mode path segment differs.
     */
    @FormUrlEncoded
    @POST("/zhongcheyun/plan/match/mode/2")
    Observable<BaseResultEntity> offerProduct(@Header("token") String token, @Header("scope") String scope
            , @Field("planNumber") String number, @Field("vehicleId") int vehicleId
            , @Field("qty") Long qty, @Field("price") Long price);

    /**
     * Same parameters again, with a third mode path segment.
     */
    @FormUrlEncoded
    @POST("/zhongcheyun/plan/match/mode/6")
    Observable<BaseResultEntity> orderProductFamiliar(@Header("token") String token, @Header("scope") String scope
            , @Field("planNumber") String number, @Field("vehicleId") int vehicleId
            , @Field("qty") Long qty, @Field("price") Long price);

    /**
     * planNumber is sent under the key number. matchStatues is a single String filter.
     */
    @GET("/plan/plan/match/list/driver/total")
    Observable<BaseResultEntity<OfferOrder>> offerOrderList(@Header("token") String token, @Header("scope") String scope
            , @Query("number") String planNumber
            , @Query("matchStatues") String matchStatues
            , @Query("page") int page, @Query("count") int count);

    /**
     * The Java parameter code is posted under the key content, together with appId.
     */
    @FormUrlEncoded
    @POST("/zhongcheyun/qrcode/to")
    Observable<BaseResultEntity<ScanCodeBean>> scanCode(@Header("token") String token
            , @Header("scope") String scope, @Field("content") String code, @Field("appId") String appId);

    /**
     * startTime and endTime are Strings here, unlike the Integer times elsewhere. sortOrder is an
     * int and always sent.
     */
    @GET("/location/trail/order/2_2_0/list")
    Observable<BaseResultEntity<MapTrajectory2>> location(@Header("token") String token
            , @Header("scope") String scope, @Query("startTime") String startTime
            , @Query("endTime") String endTime, @Query("sortOrder") int sortOrder
            , @Query("orderNumber") String orderNumber, @Query("displayTypes") String displayTypes);


    /**
     * Sends headers only; maps into PointDetail.
     */
    @GET("/zhongcheyun/point")
    Observable<BaseResultEntity<PointDetail>> getPoint(@Header("token") String token
            , @Header("scope") String scope);

    /**
     * Sends headers only; maps into ScoreDetail.
     */
    @GET("/zhongcheyun/score")
    Observable<BaseResultEntity<ScoreDetail>> getScore(@Header("token") String token
            , @Header("scope") String scope);

    /**
     * int paging, so page and count are always sent.
     */
    @GET("/zhongcheyun/score/point/list/user/total")
    Observable<BaseResultEntity<ScoreList>> getScoreList(@Header("token") String token
            , @Header("scope") String scope, @Query("page") int page, @Query("count") int count);


    //endregion

    //region wallet
    @GET("/cash/bank/card/user/list/total")
    Observable<BaseResultEntity<BankList>> bankCardList(@Header("token") String token, @Header("scope") String scope
            , @Query("page") int page, @Query("count") int count);

    /**
     * Identifies the card by accountNumber in the form. bankCardList above pages with ints.
     */
    @FormUrlEncoded
    @PUT("/cash/bank/card/user/isdefault")
    Observable<BaseResultEntity> defaultBankCard(@Header("token") String token, @Header("scope") String scope
            , @Field("accountNumber") String accountNumber);

    /**
     * bankId is always posted, while a null accountName is omitted.
     */
    @FormUrlEncoded
    @PUT("/cash/bank/card/user")
    Observable<BaseResultEntity> editBankCard(@Header("token") String token, @Header("scope") String scope
            , @Field("accountNumber") String accountNumber, @Field("bankId") int bankId
            , @Field("accountName") String accountName);

    /**
     * Posts accountNumber and bankId, without the accountName field that editBankCard sends.
     */
    @FormUrlEncoded
    @POST("/cash/bank/card/user")
    Observable<BaseResultEntity> addBankCard(@Header("token") String token, @Header("scope") String scope
            , @Field("accountNumber") String accountNumber, @Field("bankId") int bankId
    );

    /**
     * DELETE, so the account number travels in the query string.
     */
    @DELETE("/cash/bank/card/user")
    Observable<BaseResultEntity> delBankCard(@Header("token") String token, @Header("scope") String scope
            , @Query("accountNumber") String accountNumber);

    /**
     * price is an int, so an amount has to be given as a whole number before the call.
     */
    @FormUrlEncoded
    @POST("/zhongcheyun/cash/trade/driver")
    Observable<BaseResultEntity> chargeIn(@Header("token") String token, @Header("scope") String scope
            , @Field("price") int price, @Field("description") String description
    );

    /**
     * The amount key here is amt. agentCode, agentName and description are left out when null.
     */
    @FormUrlEncoded
    @PUT("/zhongcheyun/cash/transferAccounts/driver")
    Observable<BaseResultEntity> chargeTo(@Header("token") String token, @Header("scope") String scope
            , @Field("amt") int amt, @Field("agentCode") String agentCode, @Field("agentName") String agentName
            , @Field("description") String description);

    /**
     * amount is an int and always sent. bankCardNumber is a String form value.
     */
    @FormUrlEncoded
    @PUT("/cash/withdraw")
    Observable<BaseResultEntity> chargeOut(@Header("token") String token, @Header("scope") String scope
            , @Field("amount") int amount, @Field("bankCardNumber") String bankCardNumber
    );

    /**
     * Returns a ChargeOut payload, while chargeOut returns the raw wrapper. Both take int amounts,
     * under price here and amount there.
     */
    @FormUrlEncoded
    @POST("/cash/tradeapply/1_0_10/withdraw/status/1/driver")
    Observable<BaseResultEntity<ChargeOut>> chargeOutCode(@Header("token") String token, @Header("scope") String scope
            , @Field("price") int price, @Field("description") String description
    );

    /**
     * Two Java names differ from the keys: number is sent as flowNumber and startData as
     * startTime. All filters are boxed and drop out when null.
     */
    @GET("/cash/flow/list/driver/total")
    Observable<BaseResultEntity<FlowList>> flowList(@Header("token") String token, @Header("scope") String scope
            , @Query("flowNumber") String number, @Query("srcNumber") String srcNumber
            , @Query("startTime") Integer startData, @Query("endTime") Integer endTime
            , @Query("chargeTypes") Integer chargeTypes
            , @Query("direction") Integer direction
            , @Query("isFreeze") Integer isFreeze
            , @Query("page") int page, @Query("count") int count);


    /**
     * number is a path value placed last in the signature, after the headers.
     */
    @GET("/cash/flow/driver/{number}")
    Observable<BaseResultEntity<FlowDetail>> flowDetail(@Header("token") String token, @Header("scope") String scope,
                                                        @Path("number") String number);

    //endregion


    @GET("/cash/account/driver")
    Observable<BaseResultEntity<Wallet>> wallet(@Header("token") String token, @Header("scope") String scope);


    /**
     * First of two uploadLocation overloads. Retrofit resolves each declared method on its own, so
     * both coexist. This one POSTs a prepared string under data, and writeType is always sent.
     */
    @FormUrlEncoded
    @POST("/location/trail/list")
    Observable<BaseResultEntity> uploadLocation(@Header("token") String token, @Header("scope") String scope
            , @Field("data") String longLat, @Field("writeType") int writeType);

    /**
     * Same shape as the first uploadLocation on the park path. locationList is sent under the key
     * data.
     */
    @FormUrlEncoded
    @POST("/location/trail/park/list")
    Observable<BaseResultEntity> uploadStop(@Header("token") String token, @Header("scope") String scope
            , @Field("data") String locationList, @Field("writeType") int writeType);

    /**
     * int paging, always sent.
     */
    @GET("/ums/driveraffiliation/list/2_17_0/driver/total")
    Observable<BaseResultEntity<MyFleetList>> getMyFleetList(@Header("token") String token, @Header("scope") String scope
            , @Query("page") int page, @Query("count") int count);

    /**
     * name is sent as fleetName. page and count are always present.
     */
    @GET("/ums/ent/fleet/2_17_0/list")
    Observable<BaseResultEntity<FleetList>> getFleetList(@Header("token") String token, @Header("scope") String scope, @Query("fleetName") String name
            , @Query("page") int page, @Query("count") int count);

    /**
     * Takes scope before token. isAffiliation is boxed and omitted when null.
     */
    @GET("/ums/drivervehiclefleet/list/isvehicle")
    Observable<BaseResultEntity<List<AutoAuthCarList>>> getFleetCarList(@Header("scope") String scope
            , @Header("token") String token, @Query("isAffiliation") Integer isAffiliation);

    /**
     * POST on the path that reRelyFleet PUTs to; the two calls send identical fields.
     */
    @FormUrlEncoded
    @POST("/ums/driveraffiliation/2_17_0/status/1")
    Observable<BaseResultEntity> relyFleet(@Header("token") String token, @Header("scope") String scope
            , @Field("fleetId") String fleetId, @Field("vehicleId") String vehicleId);

    /**
     * Same fields and path as relyFleet, sent with PUT.
     */
    @FormUrlEncoded
    @PUT("/ums/driveraffiliation/2_17_0/status/1")
    Observable<BaseResultEntity> reRelyFleet(@Header("token") String token, @Header("scope") String scope
            , @Field("fleetId") String fleetId, @Field("vehicleId") String vehicleId);

    /**
     * oldAccount, newAccount and code all go in the form body.
     */
    @FormUrlEncoded
    @PUT("/ums/user/2_17_0/cellphone/1")
    Observable<BaseResultEntity> changePhone(@Header("token") String token, @Header("scope") String scope
            , @Field("oldAccount") String oldAccount, @Field("newAccount") String newAccount, @Field("code") String code);

    /**
     * DELETE, so fleetId and vehicleId both travel as query values.
     */
    @DELETE("/ums/driveraffiliation/2_17_0")
    Observable<BaseResultEntity> delFleet(@Header("token") String token
            , @Header("scope") String scope, @Query("fleetId") String fleetId, @Query("vehicleId") String vehicleId);

    /**
     * code is a form field. getLogOffCode is the separate call that hits /ums/sms/code/6.
     */
    @FormUrlEncoded
    @PUT("/zhongcheyun/logoff")
    Observable<BaseResultEntity> logOff(@Header("token") String token, @Header("scope") String scope
            , @Field("code") String code);

    /**
     * Takes scope before token; vehicleId goes in the query because DELETE has no body.
     */
    @DELETE("/ums/vehicle/drivervehicle/driver")
    Observable<BaseResultEntity> deleteCar(@Header("scope") String scope, @Header("token") String token
            , @Query("vehicleId") String vehicleId);

    /**
     * Takes scope before token; vehicleId is the only form field.
     */
    @FormUrlEncoded
    @PUT("/ums/vehicle/default")
    Observable<BaseResultEntity> setCarDefault(@Header("scope") String scope, @Header("token") String token
            , @Field("vehicleId") String vehicleId);


    /**
     * Sends headers only; maps into HaihuaList.
     */
    @GET("/zhongcheyun/haihua/queuevehicle/list/driver")
    Observable<BaseResultEntity<HaihuaList>> getHaihuaList(@Header("token") String token, @Header("scope") String scope);

    //运输路线
    @GET("/ums/route/{id}")
    Observable<BaseResultEntity<WayDetail>> wayDetail(@Path("id") int id, @Header("token") String token, @Header("scope") String scope);

    /**
     * Shares /ums/route/{id} with wayDetail above. id is an int and always fills the path.
     */
    @DELETE("/ums/route/{id}")
    Observable<BaseResultEntity> delWay(@Path("id") int id, @Header("token") String token, @Header("scope") String scope);

    /**
     * Has no paging parameters, unlike most /list/total calls here.
     */
    @GET("/ums/route/list/total")
    Observable<BaseResultEntity<WayList>> getWayList(@Header("token") String token, @Header("scope") String scope);

    /**
     * way1 to way3 are posted as routePass1Id to routePass3Id. They are boxed, so unused ones can
     * be null and are omitted. startArea and endArea are ints and always sent. For example, way1
     * 12 with the others null posts only routePass1Id=12.
     */
    @FormUrlEncoded
    @POST("/ums/route")
    Observable<BaseResultEntity> addWay(@Header("token") String token, @Header("scope") String scope
            , @Field("startAreaId") int startArea, @Field("endAreaId") int endArea
            , @Field("routePass1Id") Integer way1, @Field("routePass2Id") Integer way2
            , @Field("routePass3Id") Integer way3);

    /**
     * Same fields as addWay, sent with PUT to the route's id path.
     */
    @FormUrlEncoded
    @PUT("/ums/route/{id}")
    Observable<BaseResultEntity> editWay(@Path("id") int id, @Header("token") String token, @Header("scope") String scope
            , @Field("startAreaId") int startArea, @Field("endAreaId") int endArea
            , @Field("routePass1Id") Integer way1, @Field("routePass2Id") Integer way2
            , @Field("routePass3Id") Integer way3);

    /**
     * clientId is an optional query value.
     */
    @GET("/ums/user/third/status")
    Observable<BaseResultEntity<ThirdStatus>> getThirdStatus(@Header("token") String token
            , @Header("scope") String scope, @Query("clientId") String clientId);

    /**
     * DELETE, so the int type and clientId travel as query values.
     */
    @DELETE("/ums/user/third")
    Observable<BaseResultEntity> unBindThird(@Header("token") String token
            , @Header("scope") String scope, @Query("type") int type, @Query("clientId") String clientId);

    /**
     * type is always posted; code and clientId are omitted when null.
     */
    @FormUrlEncoded
    @POST("/ums/user/third")
    Observable<BaseResultEntity> bindThird(@Header("token") String token
            , @Header("scope") String scope, @Field("type") int type
            , @Field("code") String code, @Field("clientId") String clientId);


    /**
     * The Java parameter code is posted as thirdCode. mode is a primitive int here, but a boxed
     * Integer in login and codeLogin.
     */
    @FormUrlEncoded
    @POST("/ums/user/login/third/code")
    Observable<BaseResultEntity<LoginToken>> codeToToken(@Field("scene") String scene
            , @Field("thirdCode") String code, @Field("mode") int mode
            , @Field("terminalType") int terminalType, @Field("terminalNumber") String terminalNumber
            , @Field("clientId") String clientId);

    //region auth
    @FormUrlEncoded
    @POST("/ums/1_0/transfer")
    Observable<BaseResultEntity> loginAuth(@Header("token") String token
            , @Header("scope") String scope, @Field("vehicle1Id") String vehicleId);

    /**
     * Sends headers only. loginAuth above posts its vehicleId under the key vehicle1Id.
     */
    @GET("/ums/1_0/vehicle/list")
    Observable<BaseResultEntity<List<LoginAuthCar>>> loginAuthCarList(@Header("token") String token
            , @Header("scope") String scope);
    //endregion

    //region upload
    @POST("/zhongcheyun/file/app")
    @Multipart
    Observable<BaseResultEntity<UploadImage>> uploadPic(@Query("token") String token, @PartMap Map<String, RequestBody> map);

    /**
     * Each map key becomes a part name and each RequestBody its content. A null map or null value
     * makes Retrofit throw when the request is built. Unlike uploadPic above, no token is sent.
     */
    @Multipart
    @POST("/identity/zhongcheyun/upload")
    Observable<BaseResultEntity<Upload>> upload(@PartMap Map<String, RequestBody> params);

    /**
     * clientNumber and number are optional query values.
     */
    @GET("/app/version/new")
    Observable<BaseResultEntity<Version>> version(@Header("token") String token, @Header("scope") String scope
            , @Query("clientNumber") String clientNumber, @Query("number") String number);

    /**
     * The current token goes in the header, and the Java parameter token2 goes as the refreshToken
     * form field. appCode is posted under app.
     */
    @FormUrlEncoded
    @POST("/ums/user/login/refresh/token")
    Observable<BaseResultEntity<LoginToken>> refreshToken(@Header("token") String token
            , @Header("scope") String scope, @Field("app") String appCode, @Field("scene") String scene
            , @Field("refreshToken") String token2, @Field("clientId") String clientId);

    /**
     * deviceId is posted under number. type is an int and always sent.
     */
    @FormUrlEncoded
    @PUT("/auth/user/terminal/number")
    Observable<BaseResultEntity> updateDeviceNum(@Header("token") String token
            , @Header("scope") String scope, @Field("app") String appCode, @Field("scene") String scene
            , @Field("type") int type, @Field("number") String deviceId);


    /**
     * Second uploadLocation overload: a PUT to a different path. lng and lat are primitive doubles
     * and always sent, while spd is boxed. planNumber is posted as plateNumber and deviceId as
     * terminalNumber.
     */
    @FormUrlEncoded
    @PUT("/location/user")
    Observable<BaseResultEntity> uploadLocation(@Header("token") String token, @Header("scope") String scope, @Field("lng") double lng
            , @Field("lat") double lat, @Field("spd") Integer spd, @Field("addr") String addr
            , @Field("plateNumber") String planNumber, @Field("terminalNumber") String deviceId
            , @Field("terminalType") int type, @Field("writeType") int writeType);
    //endregion

    //region point
    @POST("/zhongcheyun/point/day")
    Observable<BaseResultEntity> pointCheck(@Header("token") String token, @Header("scope") String scope);

    /**
     * pointCheck above POSTs with no fields, so its body is empty. Here qty is always posted, and
     * addrId is a String.
     */
    @FormUrlEncoded
    @POST("/zhongcheyun/point/order")
    Observable<BaseResultEntity> pointOrder(@Header("token") String token, @Header("scope") String scope
            , @Field("skuNumber") String skuNumber, @Field("qty") int qty, @Field("addrId") String addrId);

    /**
     * startTime and endTime are sent as startPointTime and endPointTime, and are omitted when
     * null.
     */
    @GET("/zhongcheyun/point/log/list/sign/total")
    Observable<BaseResultEntity<PointCheckHistory>> pointCheckHistory(@Header("token") String token, @Header("scope") String scope
            , @Query("startPointTime") Integer startTime, @Query("endPointTime") Integer endTime
            , @Query("page") int page, @Query("count") int count);


    /**
     * int paging, always sent.
     */
    @GET("/zhongcheyun/point/sku/list/total")
    Observable<BaseResultEntity<PointProductList>> pointProductList(@Header("token") String token, @Header("scope") String scope
            , @Query("page") int page, @Query("count") int count);

    /**
     * int paging, always sent; maps into PointOrderList.
     */
    @GET("/zhongcheyun/point/order/list/total")
    Observable<BaseResultEntity<PointOrderList>> pointOrderList(@Header("token") String token, @Header("scope") String scope
            , @Query("page") int page, @Query("count") int count);
    //endregion

    //region bill
    @GET("/ums/address/list/driver/total")
    Observable<BaseResultEntity<AddrList>> getAddrList(@Header("token") String token, @Header("scope") String scope);


    //endregion

    //人审核信息
    @GET("/ums/personreview")
    Observable<BaseResultEntity<AuthDetail>> getAuthAllDetail(@Header("scope") String scope, @Header("token") String token);

    /**
     * name is an optional filter; page and count are always sent.
     */
    @GET("/zhongcheyun/bank/list/total")
    Observable<BaseResultEntity<BankType>> getBankType(@Header("token") String token
            , @Header("scope") String scope, @Query("name") String name
            , @Query("page") int page, @Query("count") int count);

    /**
     * Same shape as getBankType, mapped into CarType.
     */
    @GET("/zhongcheyun/vehicletype/list/total")
    Observable<BaseResultEntity<CarType>> getCarType(@Header("token") String token
            , @Header("scope") String scope, @Query("name") String name
            , @Query("page") int page, @Query("count") int count);

    /**
     * Sends four optional query values and returns the raw wrapper. vehicleType is boxed.
     */
    @GET("/ums/vehicle/isreview")
    Observable<BaseResultEntity> checkCarStatus(@Header("token") String token
            , @Header("scope") String scope, @Query("plateNumber") String plateNumber
            , @Query("vin") String vin, @Query("owner") String owner, @Query("vehicleType") Integer vehicleType);

    /**
     * idNumber is a query value, so it is part of the URL.
     */
    @GET("/ums/driver/isreview")
    Observable<BaseResultEntity> checkDriverStatus(@Header("token") String token
            , @Header("scope") String scope, @Query("idNumber") String idNumber);

    /**
     * Same endpoint as getAutoAuthDriverDetail, mapped into DriverDetail instead.
     */
    @GET("/ums/driver/driver")
    Observable<BaseResultEntity<DriverDetail>> getDriverDetail(@Header("scope") String scope, @Header("token") String token);

    /**
     * Takes scope before token; maps into ServiceDetail.
     */
    @GET("/ums/biz/driver")
    Observable<BaseResultEntity<ServiceDetail>> getServiceDetail(@Header("scope") String scope, @Header("token") String token);

}
