/*
 * Reuses AuthArchiveEditActivity's form, checks and picture uploads, and changes only the start
 * section, the button labels, the draft buttons and the three submit hooks. Saved drafts are
 * loaded into the beans on start, so the wizard resumes with the earlier text and pictures.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.view.View;

import com.google.gson.Gson;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.JsonAuthCar;
import com.zalbetro.ntocc.driver.service.bean2.JsonAuthDriver;
import com.zalbetro.ntocc.driver.service.contract2.AuthAllContract;
import com.zalbetro.ntocc.driver.service.presenter2.AuthAllPresenter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

/**
 * The archive form of AuthArchiveEditActivity as a first-time wizard: driver, vehicle, then the
 * service licences, all sent together through AuthAllPresenter. SaveA and SaveB keep the driver
 * and vehicle sections as drafts (SPAuthSaveDriver, SPAuthSaveCar).
 */
public class AuthArchiveActivity extends AuthArchiveEditActivity implements AuthAllContract.View {

    private AuthAllPresenter authAllPresenter = null;

    @Override
    protected int firstSection() {
        // Always 1, so the parent's range check passes and the wizard starts at the driver section
        // whatever the Intent holds.
        return 1;
    }

    @Override
    protected void initEventAndData() {
        // super runs first, hiding the draft buttons and setting the edit labels. The lines below
        // then undo that for the wizard, so this order matters.
        super.initEventAndData();
        SaveA.setVisibility(View.VISIBLE);
        SaveB.setVisibility(View.VISIBLE);
        NextA.setText("下一步");
        NextB.setText("下一步");
        authAllPresenter = new AuthAllPresenter(this);
        authAllPresenter.attachView(this);
        authAllPresenter.initData();
        if (MySharedPreferences.getAuthSaveDriver() != null) {
            // The draft is the whole bean, picture URLs included, which showPics then draws. Only
            // the name and ID number are written back into text fields.
            authDriver = new Gson().fromJson(MySharedPreferences.getAuthSaveDriver(), JsonAuthDriver.class);
            name.setText(authDriver.getRealName());
            idCardNo.setText(authDriver.getIdNumber());
        }
        if (MySharedPreferences.getAuthSaveCar() != null) {
            authCar = new Gson().fromJson(MySharedPreferences.getAuthSaveCar(), JsonAuthCar.class);
            carNo.setText(authCar.getPlateNumber());
            carOwner.setText(authCar.getOwner());
            carVin.setText(authCar.getVin());
            carTrailerNumber.setText(authCar.getTrailerPlateNumber());
        }
        showPics();
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.SaveA:
                readDriver();
                // Saving a draft reads the fields but runs none of the checks, so an incomplete
                // section can be kept.
                MySharedPreferences.put("SPAuthSaveDriver", new Gson().toJson(authDriver));
                toast("已保存");
                break;
            case R.id.SaveB:
                readCar();
                MySharedPreferences.put("SPAuthSaveCar", new Gson().toJson(authCar));
                toast("已保存");
                break;
            default:
                super.onViewClicked(view);
        }
    }

    @Override
    protected void submitDriver() {
        // The parent's checkDriver has already passed, and this step sends nothing; it only moves
        // on to section 2.
        showSection(2);
    }

    @Override
    protected void submitCar() {
        showSection(3);
    }

    /**
     * The three sections travel as JSON form fields.
     */
    @Override
    protected void submitService() {
        Gson gson = new Gson();
        authAllPresenter.allAuth("2", MySharedPreferences.getToken(), gson.toJson(authDriver), gson.toJson(authCar), gson.toJson(authService));
    }

    @Override
    public void allAuthSuccess() {
        onAuthSuccess();
    }
}
