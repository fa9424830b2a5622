/*
 * Sends image data to DataManager.ocrBankCard and returns the parsed OcrBankCard to the MVP view.
 * initData must run first to cache the view and create the DataManager and CompositeSubscription.
 * The call runs on the IO scheduler and reports on the main thread. onNext stores the payload only
 * for code 0, and onCompleted forwards it to the view. A nonzero code other than 1001 shows no
 * message and triggers no view callback. onStop cancels the requests still held.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.OcrBankCard;
import com.zalbetro.ntocc.driver.service.contract2.OcrBankCardContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.text.ParseException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OcrBankCardPresenter extends BaseMvpPresenter<OcrBankCardContract.View> implements OcrBankCardContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private OcrBankCardContract.View ocrBankCardView;
    private Context context;

    /**
     * Holds the code-0 payload between onNext and onCompleted. It is cleared at each onNext and
     * shared by every request from this presenter.
     */
    private OcrBankCard ocrBankCard = null;

    public OcrBankCardPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {

        // The view is cached once here, and the callbacks below use this reference.
        ocrBankCardView = getMvpView();
        manager = new DataManager(context);
        // manager and mCompositeSubscription stay null until this method runs, so calling
        // ocrBankCard before initData throws NullPointerException.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void ocrBankCard(String userId, String token, String imageData) {

        // The HUD is cancelled in onNext, onCompleted and onError, so it closes whichever way the
        // stream ends.
        KProgressHUDDialogUtils.showProgressDialog(context);

        // imageData goes unchanged to DataManager. subscribeOn(io) keeps the upload off the UI
        // thread, and observeOn(mainThread) lets the callbacks use Toast and the view.
        mCompositeSubscription.add(manager.ocrBankCard(userId, token, imageData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<OcrBankCard>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // This is non-null only after an onNext with code 0 in this presenter.
                        if (ocrBankCard != null) {
                            // A ParseException from the view is printed and then passed to the
                            // view as an error.
                            try {
                                ocrBankCardView.onOcrBankCardSuccess(ocrBankCard);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                ocrBankCardView.onError(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view receives Throwable.toString(), which is the exception class
                        // name followed by its message.
                        ocrBankCardView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<OcrBankCard> ocrBankCardBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before the code is read, so a response with a nonzero code never
                        // resends an earlier card.
                        ocrBankCard = null;
                        if (ocrBankCardBaseResultEntity.getCode() == 0) {
                            ocrBankCard = ocrBankCardBaseResultEntity.getData();
                        } else if (ocrBankCardBaseResultEntity.getCode() == 1001) {
                            // Code 1001 leads to the login screen. There is no else branch, so any
                            // other nonzero code leaves ocrBankCard null with no toast and no view
                            // call.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,
                                    LoginActivity.class));
                        }
                    }
                }));

    }

    public void onStop() {
        // RxJava 1 composites stay unsubscribed, so later requests are cancelled on add until
        // initData builds a new composite. The check leaves an empty composite as it is.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
