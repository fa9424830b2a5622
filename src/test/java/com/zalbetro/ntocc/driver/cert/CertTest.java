/*
 * Robolectric tests that drive the driver and vehicle certification screens against the fake
 * server that AppTest provides. Each test signs in as the seeded uncertified driver or the
 * certified one, opens a screen, taps and types through it, then checks what the screen shows and
 * what the server received or stored. The helpers at the end stand in for the user: photo answers
 * the camera screen and waits for the upload, date, color and pickRow work the pickers, carType
 * runs the type list, and next waits for the screen a tap starts. Every read or change of
 * server.state() holds its lock, and each tap that starts a screen after another start is preceded
 * by pause().
 */
package com.zalbetro.ntocc.driver.cert;

import android.app.Activity;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.AuthActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthArchiveCheckActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthArchiveEditActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthArchiveResultActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.DlysActivity;
import com.zalbetro.ntocc.driver.ui.activity.SelectVehicleLoadTypeActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthCarListActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverStatusActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certification of the driver and of his vehicles. */
@Config(qualifiers = "h2000dp")
public class CertTest extends CertBase {

    /** The centre sends an uncertified driver to the form, a certified one to his state. */
    @Test
    public void centreRoutesByDriverState() {
        // NEW_DRIVER has certified nothing, so both entries of the centre must lead to forms
        // rather than to state screens.
        signIn(NEW_DRIVER);
        // fromMePage drains the starts the main screen makes on its own before tapping, so the
        // intent checked here is the one the entry started.
        assertEquals(AuthActivity.class.getName(), fromMePage(R.id.llAuth).getComponent().getClassName());
        AuthActivity centre = open(AuthActivity.class, null);
        // Without this pause GlobalUtil would drop the next start, because it comes within half a
        // second of the one fromMePage just made.
        pause();
        assertEquals(AuthDriverActivity.class.getName(), next(centre, R.id.llDriverAuth).getComponent().getClassName());
        pause();
        assertEquals(AuthCarListActivity.class.getName(), next(centre, R.id.llCarAuth).getComponent().getClassName());

        // The argument-free signIn switches the session to the certified driver, which makes the
        // same entry lead to the status screen instead of the form.
        signIn();
        AuthActivity certified = open(AuthActivity.class, null);
        pause();
        assertEquals(AuthDriverStatusActivity.class.getName(), next(certified, R.id.llDriverAuth).getComponent().getClassName());
    }

    /** The state of a certified driver leads to his details; a refused one certifies again. */
    @Test
    public void driverStateDetailsAndRecertify() {
        signIn();
        AuthDriverStatusActivity status = open(AuthDriverStatusActivity.class, null);
        // The status text is filled only after the server answers, so the test idles the looper
        // until it reads "审核通过" (approved) instead of asserting at once.
        idleUntil("the state", () -> text(status, R.id.driverStatus).equals("审核通过"));
        pause();
        assertEquals(AuthDriverDetailActivity.class.getName(), next(status, R.id.llAll).getComponent().getClassName());

        AuthDriverDetailActivity detail = open(AuthDriverDetailActivity.class, null);
        idleUntil("the details", () -> text(detail, R.id.name).equals("张三"));
        assertEquals("330106199001011234", text(detail, R.id.driverCardNo));
        assertEquals("浙江省", text(detail, R.id.cyzgCardAddr));
        assertEquals("330100123456", text(detail, R.id.archiveNo));

        // userId 1 is the certified driver signed in above; status 11 makes the next status screen
        // show the refusal and offer "重新认证" (certify again).
        synchronized (server.state()) {
            server.state().find("users", "userId", 1).addProperty("driverStatus", 11);
        }
        AuthDriverStatusActivity refused = open(AuthDriverStatusActivity.class, null);
        idleUntil("the refusal", () -> text(refused, R.id.driverStatus).equals("审核未通过"));
        assertEquals("重新认证", text(refused, R.id.driverDetail));
        pause();
        Intent again = next(refused, R.id.llAll);
        assertEquals(AuthDriverActivity.class.getName(), again.getComponent().getClassName());
        // The default of 0 makes the check fail if the extra is missing, so 1 proves the form is
        // opened as a re-certification.
        assertEquals(1, again.getIntExtra("SPAutoAuthDriverRe", 0));
    }

    /**
     * An uncertified driver photographs his cards (OCR reads nothing here, so he types the
     * fields), picks the dates and province and submits; the certification waits for review and
     * the form is kept as a draft.
     */
    @Test
    public void certifyAsDriver() {
        signIn(NEW_DRIVER);
        AuthDriverActivity form = open(AuthDriverActivity.class, null);
        // The last argument is the take_type the camera screen must receive; photo asserts it and
        // waits until the upload lands in the form's bean.
        photo(form, R.id.iDCardImgA, 1);
        photo(form, R.id.iDCardImgB, 2);
        type(form, R.id.name, "李四");
        type(form, R.id.driverCardNo, "320102199202021234");
        type(form, R.id.idCardAddr, "江苏省南京市玄武区中山路2号");
        // date picks 1 July of the given year, so the start date here is 1 July 2020.
        date(form, R.id.llStartTime, 2020);
        // Marking the ID card as long-term replaces the end date; that is why idEndDate is checked
        // against a fixed value after submission.
        click(form, R.id.llIdCardLong);
        click(form, R.id.NextA);
        idleUntil("step B", () -> form.findViewById(R.id.llB).isShown());
        // Step B appears only after the form asks /ums/driver/isreview with the typed ID number,
        // so the wait above covers that request.
        assertEquals("320102199202021234", server.lastRequest("GET", "/ums/driver/isreview").p("idNumber"));

        photo(form, R.id.driveCardImgA, 3);
        photo(form, R.id.driveCardImgB, 4);
        type(form, R.id.driverCardArchiveNo, "320100654321");
        date(form, R.id.llDlStartTime, 2018);
        date(form, R.id.llDlEndTime, 2030);
        click(form, R.id.NextB);
        // Step C is checked without waiting, so NextB moves on from local checks alone.
        assertTrue(form.findViewById(R.id.llC).isShown());

        photo(form, R.id.qcImg, 8);
        click(form, R.id.llcyzgCardAddr);
        // The province list comes up in a dialog; it is found by its list view and its first row
        // is tapped, which the server later stores as "浙江省".
        idleUntil("the provinces", () -> shown(R.id.blend_dialog_nextview) != null);
        ListView provinces = shown(R.id.blend_dialog_nextview).findViewById(R.id.blend_dialog_nextview);
        provinces.performItemClick(null, 0, 0);
        type(form, R.id.cyzgCardNo, "32010019920202");
        date(form, R.id.llQcStartTime, 2019);
        date(form, R.id.llQcEndTime, 2031);
        click(form, R.id.checkbox);
        click(form, R.id.NextC);
        // The form finishes itself once the submission succeeds, so isFinishing marks the end of
        // the POST.
        idleUntil("the submission", form::isFinishing);
        assertEquals("提交成功，请等待审核", toast());

        Req sent = server.lastRequest("POST", "/ums/driver/status/2");
        assertEquals("李四", sent.p("driverName"));
        assertTrue(sent.p("verificationToken").startsWith("face"));
        // Uploaded pictures are referenced by URLs under the fake server's baseUrl, which shows
        // photo's upload reached the submitted body.
        assertTrue(sent.p("idFaceUrl").startsWith(server.baseUrl()));
        assertEquals("4102415999000", sent.p("idEndDate"));
        synchronized (server.state()) {
            // userId 2 is the record of NEW_DRIVER; driverStatus 2 is what the status screen below
            // shows as "审核中" (under review).
            JsonObject user = server.state().find("users", "userId", 2);
            assertEquals(2, user.get("driverStatus").getAsInt());
            assertEquals("浙江省", user.getAsJsonObject("driver").get("qcProvioceName").getAsString());
        }
        AuthDriverStatusActivity status = open(AuthDriverStatusActivity.class, null);
        idleUntil("under review", () -> text(status, R.id.driverStatus).equals("审核中"));

        // A fresh form restores the last submission through llUseHistory, so fields typed in step
        // B and C reappear.
        AuthDriverActivity again = open(AuthDriverActivity.class, null);
        click(again, R.id.llUseHistory);
        assertEquals("320100654321", text(again, R.id.driverCardArchiveNo));
        assertEquals("32010019920202", text(again, R.id.cyzgCardNo));
    }

    /** The form checks each step before it asks the server, and an ID number taken elsewhere stops it. */
    @Test
    public void driverFormRules() {
        signIn(NEW_DRIVER);
        AuthDriverActivity form = open(AuthDriverActivity.class, null);
        // With nothing filled the first rule to fire is the missing front of the ID card.
        click(form, R.id.NextA);
        assertEquals("请上传身份证人像面", toast());
        photo(form, R.id.iDCardImgA, 1);
        photo(form, R.id.iDCardImgB, 2);
        type(form, R.id.name, "李四");
        // Seventeen digits trip the length rule before the server is asked.
        type(form, R.id.driverCardNo, "32010219920202123");
        click(form, R.id.NextA);
        assertEquals("请输入18位身份证号", toast());
        // This ID number belongs to the certified driver, so the isreview check refuses it and the
        // form stays on step A.
        type(form, R.id.driverCardNo, "330106199001011234");
        type(form, R.id.idCardAddr, "江苏省南京市");
        date(form, R.id.llStartTime, 2020);
        date(form, R.id.llEndTime, 2040);
        click(form, R.id.NextA);
        idleUntil("the refusal", () -> "该身份证号已被认证".equals(toast()));
        assertTrue(form.findViewById(R.id.llA).isShown());
        // llSkip is refused with the contract notice; together with the last assertion this shows
        // nothing was posted.
        click(form, R.id.llSkip);
        assertEquals("请阅读并同意委托运输合同", toast());
        assertEquals(null, server.lastRequest("POST", "/ums/driver/status/2"));
    }

    /**
     * A certified driver adds a vehicle with its permit and a trailer: licence pictures, the
     * type from the type list, colour and energy from their pickers; it waits for review.
     */
    @Test
    public void certifyVehicleWithTrailerAndPermit() {
        signIn();
        AuthCarListActivity list = open(AuthCarListActivity.class, null);
        pause();
        // AddCar on the certified driver's vehicle list opens the vehicle form; pause keeps
        // GlobalUtil from dropping this start.
        assertEquals(AuthCarActivity.class.getName(), next(list, R.id.AddCar).getComponent().getClassName());

        AuthCarActivity form = open(AuthCarActivity.class, null);
        // Kinds 5, 6 and 7 are the three licence pictures of step A; vehicleFormRules passes step
        // A with only the first two.
        photo(form, R.id.llDrivingCardA, 5);
        photo(form, R.id.llDrivingCardB, 6);
        photo(form, R.id.llDrivingCardC, 7);
        click(form, R.id.NextA);
        assertTrue(form.findViewById(R.id.llB).isShown());

        type(form, R.id.carNo, "浙E55555");
        carType(form, "重型半挂牵引车");
        assertEquals("重型半挂牵引车", text(form, R.id.carTypeText));
        type(form, R.id.carOwner, "张三");
        type(form, R.id.carVin, "LFV2A21K9A3000005");
        color(form, R.id.llCarColor, R.id.llYellow);
        assertEquals("黄色", text(form, R.id.carColorText));
        type(form, R.id.carTotalWeight, "49000");
        type(form, R.id.carCheckWeight, "31000");
        click(form, R.id.llEnergyType);
        // Row 1 of the energy list shows "柴油" (diesel) and is stored below as energyType 2.
        pickRow(1);
        assertEquals("柴油", text(form, R.id.energyTypeText));
        click(form, R.id.NextB);
        // Step C appears only after /ums/vehicle/isreview answers for the plate.
        idleUntil("the permit step", () -> form.findViewById(R.id.llC).isShown());
        assertEquals("浙E55555", server.lastRequest("GET", "/ums/vehicle/isreview").p("plateNumber"));

        pause();
        // The permit content opens DlysActivity; the test only checks the start and carries on in
        // the form.
        assertEquals(DlysActivity.class.getName(), next(form, R.id.dlysContent).getComponent().getClassName());
        photo(form, R.id.llDlysImg, 9);
        type(form, R.id.dlysCardNo, "330100000005");
        date(form, R.id.llStartTime, 2022);
        date(form, R.id.llEndTime, 2032);
        click(form, R.id.NextC);
        assertTrue(form.findViewById(R.id.llD).isShown());
        // The trailer licence uses kinds 5 and 6 again, the same take_type values as the tractor's
        // licence.
        photo(form, R.id.llDrivingCardATrailer, 5);
        photo(form, R.id.llDrivingCardBTrailer, 6);
        click(form, R.id.NextD);
        type(form, R.id.carTrailerNumber, "浙E5555挂");
        click(form, R.id.llCarTypeTrailer);
        // The first row of the trailer type list ends up as trailerVehicleType 2 on the server.
        pickRow(0);
        type(form, R.id.carCheckWeightTrailer, "32000");
        color(form, R.id.llCarColorTrailer, R.id.llYellow);
        click(form, R.id.SubmitE);
        idleUntil("the submission", form::isFinishing);
        assertEquals("提交成功，请等待审核", toast());

        // The stored car shows how each picker maps to codes: the tractor type to 1, yellow to
        // plateColor 2, diesel to energyType 2, status "2" being under review.
        synchronized (server.state()) {
            JsonObject car = server.state().find("vehicles", "plateNumber", "浙E55555");
            assertEquals("2", car.get("vehicleStatus").getAsString());
            assertEquals(1, car.get("vehicleType").getAsInt());
            assertEquals(2, car.get("plateColor").getAsInt());
            assertEquals(2, car.get("energyType").getAsInt());
            assertEquals("330100000005", car.get("rtpNumber").getAsString());
            assertEquals("浙E5555挂", car.get("trailerPlateNumber").getAsString());
            assertEquals(2, car.get("trailerVehicleType").getAsInt());
            assertTrue(car.get("trailerDriving2Url").getAsString().startsWith(server.baseUrl()));
        }
        AuthCarListActivity after = open(AuthCarListActivity.class, null);
        idleUntil("the new car under review", () -> texts(after, R.id.carNo).contains("浙E55555"));
        // FleetTest.row finds the list row by its plate, and the status view inside that row must
        // read "审核中".
        assertEquals("审核中", ((TextView) FleetTest.row(after, R.id.carNo, "浙E55555").findViewById(R.id.carStatus)).getText().toString());
    }

    /** A plate already certified elsewhere stops the form; the permit needs its number and picture. */
    @Test
    public void vehicleFormRules() {
        signIn(NEW_DRIVER);
        AuthCarActivity form = open(AuthCarActivity.class, null);
        // With no pictures the first rule fires on the licence's main page.
        click(form, R.id.NextA);
        assertEquals("请上传行驶证主页", toast());
        photo(form, R.id.llDrivingCardA, 5);
        photo(form, R.id.llDrivingCardB, 6);
        // Step A passes with only two of the three licence pictures, and the empty plate then
        // stops step B.
        click(form, R.id.NextA);
        click(form, R.id.NextB);
        assertEquals("请输入车牌号", toast());
        // NEW_DRIVER enters the certified driver's plate, so the isreview check refuses it and
        // nothing is posted.
        vehicleStep(form, "浙A12345", "李四", "LFV2A21K9A3000009");
        idleUntil("the refusal", () -> "该车辆已被其他司机认证".equals(toast()));
        assertTrue(form.findViewById(R.id.llB).isShown());
        assertEquals(null, server.lastRequest("POST", "/ums/vehicle/status/2"));
    }

    /** Fills the form's vehicle step (B) and taps next. */
    private void vehicleStep(AuthCarActivity form, String plate, String owner, String vin) {
        type(form, R.id.carNo, plate);
        carType(form, "轻型厢式货车");
        type(form, R.id.carOwner, owner);
        type(form, R.id.carVin, vin);
        color(form, R.id.llCarColor, R.id.llBlue);
        type(form, R.id.carTotalWeight, "18000");
        type(form, R.id.carCheckWeight, "9000");
        click(form, R.id.llEnergyType);
        // The first energy row is taken; no later check depends on which one it is.
        pickRow(0);
        click(form, R.id.NextB);
    }

    /** Opens the type list from the form, taps the type and hands the answer back. */
    void carType(AuthCarActivity form, String name) {
        // The tap starts the type list but Robolectric does not run it, so the started intent is
        // used to build the activity by hand.
        click(form, R.id.llCarType);
        Intent typeList = started(form);
        SelectVehicleLoadTypeActivity types = Robolectric.buildActivity(SelectVehicleLoadTypeActivity.class, typeList).setup().get();
        // The list is filled from the server; the test waits for its three types before tapping
        // one.
        idleUntil("the vehicle types", () -> texts(types, R.id.choosing_vehicle_name).size() == 3);
        FleetTest.row(types, R.id.choosing_vehicle_name, name).performClick();
        // Handing the list's result back to the form plays the part of onActivityResult, which
        // fills carTypeText.
        shadowOf(form).receiveResult(typeList, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
    }

    /** The vehicle list opens a car's detail, certifies a refused one again and deletes one. */
    @Test
    public void vehicleListDetailRecertifyDelete() {
        signIn();
        synchronized (server.state()) {
            // Car 3004 with status "11" gets a failure description from FleetTest.car, which the
            // row shows after "审核未通过:".
            server.state().list("vehicles").add(FleetTest.car(3004, "浙D13579", "11"));
        }
        AuthCarListActivity list = open(AuthCarListActivity.class, null);
        // The certified driver's two seeded cars plus 3004 make three rows.
        idleUntil("three cars", () -> texts(list, R.id.carNo).size() == 3);
        assertEquals("审核未通过:行驶证照片不清晰", ((TextView) FleetTest.row(list, "浙D13579").findViewById(R.id.carFailReason)).getText().toString());
        // a certified car's row shows each time once, with its label, and no failure reason
        ArrayList<View> shown = new ArrayList<>();
        FleetTest.row(list, "浙A12345").findViewsWithText(shown, "时间：", View.FIND_VIEWS_WITH_TEXT);
        FleetTest.row(list, "浙A12345").findViewsWithText(shown, "失败原因", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, shown.size());
        pause();
        // Tapping the row of 浙A12345 opens its detail with vehicle id 3001 as a string extra.
        FleetTest.row(list, "浙A12345").performClick();
        Intent detail = started(list);
        assertEquals(AuthCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3001", detail.getStringExtra("SPAutoAuthCarDetail"));
        pause();
        // carReAuth of the refused car opens the form with its id, and the form is then built from
        // those same extras.
        FleetTest.row(list, "浙D13579").findViewById(R.id.carReAuth).performClick();
        Intent again = started(list);
        assertEquals(AuthCarActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("3004", again.getStringExtra("SPAutoAuthCarRe"));
        AuthCarActivity form = open(AuthCarActivity.class, again.getExtras());
        photo(form, R.id.llDrivingCardA, 5);
        photo(form, R.id.llDrivingCardB, 6);
        click(form, R.id.NextA);
        vehicleStep(form, "浙D13579", "张三", "LFV2A21K9A3000004");
        idleUntil("the permit step", () -> form.findViewById(R.id.llC).isShown());
        // Skipping the permit submits at once; since the form was opened for re-certification it
        // updates car 3004 with PUT instead of posting a new car.
        click(form, R.id.llSkip);
        idleUntil("the update", form::isFinishing);
        assertEquals("3004", server.lastRequest("PUT", "/ums/vehicle/status/2").p("vehicleId"));
        synchronized (server.state()) {
            assertEquals("2", server.state().find("vehicles", "vehicleId", "3004").get("vehicleStatus").getAsString());
        }

        // The first long click is cancelled and the second confirmed; the single DELETE asserted
        // below proves the cancel sent nothing.
        FleetTest.row(list, "浙D13579").performLongClick();
        shown(R.id.cancel).findViewById(R.id.cancel).performClick();
        FleetTest.row(list, "浙D13579").performLongClick();
        shown(R.id.submit).findViewById(R.id.submit).performClick();
        idleUntil("two cars", () -> texts(list, R.id.carNo).size() == 2);
        assertEquals(1, server.requests().stream().filter(r -> r.method.equals("DELETE")).count());
    }

    /** The certification detail of a vehicle names its type, colour and energy. */
    @Test
    public void vehicleDetail() {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("SPAutoAuthCarDetail", "3001");
        AuthCarDetailActivity detail = open(AuthCarDetailActivity.class, extras);
        idleUntil("the vehicle", () -> text(detail, R.id.carNo).equals("浙A12345"));
        // The type name is waited for on its own rather than asserted once the plate shows.
        idleUntil("the type name", () -> text(detail, R.id.carTypeText).equals("重型半挂牵引车"));
        assertEquals("黄色", text(detail, R.id.carColorText));
        assertEquals("汽油", text(detail, R.id.energyTypeText));
        // The weight is shown with a "kg" suffix after the stored number.
        assertEquals("31000kg", text(detail, R.id.carCheckWeight));
        assertEquals("330100000001", text(detail, R.id.dlysCardNo));
    }

    /**
     * The legacy archive result (no screen opens it) shows the three sections; a certified
     * driver views his, and submits the business licences, which then wait for review.
     */
    @Test
    public void legacyArchive() {
        signIn();
        AuthArchiveResultActivity result = open(AuthArchiveResultActivity.class, null);
        // The service section reads "未认证" (not certified) while the driver section reads "审核通过".
        idleUntil("the sections", () -> text(result, R.id.serviceStatus).equals("未认证"));
        assertEquals("审核通过", text(result, R.id.driverStatus));
        pause();
        Intent check = next(result, R.id.driverDetail);
        assertEquals(AuthArchiveCheckActivity.class.getName(), check.getComponent().getClassName());
        // Extra value 1 makes the check screen show the driver's archive, which loads the seeded
        // name.
        assertEquals(1, check.getIntExtra("SPAuthArchiveCheck", 0));
        AuthArchiveCheckActivity driver = Robolectric.buildActivity(AuthArchiveCheckActivity.class, check).setup().get();
        idleUntil("the driver's archive", () -> text(driver, R.id.name).equals("张三"));

        pause();
        Intent edit = next(result, R.id.serviceDetail);
        // The service section opens the edit screen with value 3, and that screen is built from
        // the intent by hand.
        assertEquals(3, edit.getIntExtra("SPAuthArchive", 0));
        AuthArchiveEditActivity form = Robolectric.buildActivity(AuthArchiveEditActivity.class, edit).setup().get();
        // Submitting with no pictures is refused for the missing road transport permit.
        click(form, R.id.Submit);
        assertEquals("请上传道路运输许可证", toast());
        photo(form, R.id.llLicenceA, 9);
        photo(form, R.id.llLicenceB, 8);
        click(form, R.id.Submit);
        idleUntil("the submission", form::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        // The business submission goes to /ums/biz/status/2/driver, and its permit picture URL
        // points at the fake server's uploads.
        assertTrue(server.lastRequest("POST", "/ums/biz/status/2/driver").p("rtpUrl").startsWith(server.baseUrl()));

        AuthArchiveResultActivity after = open(AuthArchiveResultActivity.class, null);
        idleUntil("under review", () -> text(after, R.id.serviceStatus).equals("审核中"));
    }

    /**
     * The driver record loses its vehiclePersonUrl, and the archive check screen opened with extra
     * 1 must still load name and ID number.
     */
    @Test
    public void archiveOfDriverWithoutPersonCarPhoto() {
        signIn();
        synchronized (server.state()) {
            server.state().find("users", "cellphone", DRIVER).getAsJsonObject("driver").remove("vehiclePersonUrl");
        }
        Intent check = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AuthArchiveCheckActivity.class)
                .putExtra("SPAuthArchiveCheck", 1);
        AuthArchiveCheckActivity driver = Robolectric.buildActivity(AuthArchiveCheckActivity.class, check).setup().get();
        idleUntil("the driver's archive", () -> text(driver, R.id.name).equals("张三"));
        assertEquals("330106199001011234", text(driver, R.id.idCardNo));
    }

    /** Taps the colour row, a colour and OK in the colour sheet. */
    void color(Activity form, int row, int colour) {
        click(form, row);
        // The colour sheet is the newest showing dialog that holds btnOk; idling afterwards lets
        // the chosen colour reach the form's text.
        Dialog sheet = shown(R.id.btnOk);
        sheet.findViewById(colour).performClick();
        sheet.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the list dialog showing last. */
    void pickRow(int position) {
        // The newest showing dialog with the list view is used, so an earlier list dialog still on
        // screen is skipped.
        ListView rows = shown(R.id.blend_dialog_nextview).findViewById(R.id.blend_dialog_nextview);
        rows.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes a picture of the given kind and waits until it is uploaded. */
    void photo(Activity form, int slot, int kind) {
        // Counting uploads first lets the test pick out the key of the file this photo adds.
        int uploads = objects().size();
        click(form, slot);
        // The slot opens a chooser dialog; its camera button starts the camera screen.
        shown(R.id.camera).findViewById(R.id.camera).performClick();
        Intent camera = started(form);
        assertEquals(UploadCameraSActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(kind, camera.getIntExtra("take_type", 0));
        // The form gets result code 17 with a three-byte "bitmap" extra and uploads it as the
        // picture.
        shadowOf(form).receiveResult(camera, 17, new Intent().putExtra("bitmap", new byte[]{1, 2, 3}));
        idleUntil("the upload", () -> objects().size() > uploads);
        // Keys keep their upload order, so the entry at the old count is the file just added.
        String key = objects().get(uploads);
        // The upload is complete for the form only once one of its beans holds the new key.
        idleUntil("the picture in the form", () -> holds(form, key));
    }

    /** The keys of the files uploaded so far, in order. */
    List<String> objects() {
        synchronized (server.state()) {
            // The keys are copied under the lock so callers can read them after it is released.
            return new ArrayList<>(server.state().objects.keySet());
        }
    }

    /** Whether one of the form's beans (what it will send) holds the text. */
    static boolean holds(Activity form, String text) {
        // Only fields declared on the form's own class are searched, and only those whose type
        // lies in the service.bean package.
        for (Field field : form.getClass().getDeclaredFields()) {
            if (field.getType().getName().startsWith("com.zalbetro.ntocc.driver.service.bean")) {
                field.setAccessible(true);
                try {
                    // Each bean is turned into JSON and searched as text, so the key may sit in
                    // any of its fields.
                    if (new Gson().toJson(field.get(form)).contains(text)) {
                        return true;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }

    /** The latest dialog still showing that holds this view (progress dialogs come and go between). */
    static Dialog shown(int id) {
        // Dialogs are searched from newest to oldest, and closed ones are skipped; null means no
        // showing dialog holds the id.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * The text is set directly, with no key events, so only listeners on text changes see it.
     */
    void type(Activity form, int id, String words) {
        ((EditText) form.findViewById(id)).setText(words);
    }

    /** Picks the first of July of the year in the date picker the row opens. */
    void date(Activity form, int row, int year) {
        click(form, row);
        // The date picker is found by its positive button, android.R.id.button1.
        DatePickerDialog picker = (DatePickerDialog) shown(android.R.id.button1);
        // Month 6 is July because DatePicker months count from 0.
        picker.updateDate(year, 6, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and waits for the screen it starts. */
    Intent next(Activity activity, int id) {
        click(activity, id);
        // A one-element array carries the intent out of the lambda; started hands out each start
        // once, so it must be kept when first seen.
        Intent[] next = new Intent[1];
        idleUntil("the next screen", () -> (next[0] = started(activity)) != null);
        return next[0];
    }
}
