/*
 * Submits a phone number change, with the old number, the new number and a code, and reports the
 * result. initData must run before changePhone, since it captures the view and builds the
 * DataManager and subscription container. The request runs on an IO thread with its callbacks on
 * the main thread, and onStop cancels it if it is still pending.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.ChangePhoneContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChangePhonePresenter extends BaseMvpPresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ChangePhoneContract.View ChangePhoneView;

    public ChangePhonePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        ChangePhoneView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void changePhone(String device_token, String orderId, String oldPhone, String PhoneNumber, String code) {
        mCompositeSubscription.add(manager.changePhone(device_token,orderId,oldPhone,PhoneNumber,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Passes toString, which includes the exception class name as well as its
                        // message.
                        ChangePhoneView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity changePhoneBaseResultEntity) {

                        // Only code 0 reaches the view. Any other code, 1001 included, shows the
                        // server message as a toast and calls nothing on the view, so the screen
                        // gets no callback in that case.
                        if (changePhoneBaseResultEntity.getCode() == 0) {

                            ChangePhoneView.onChangePhoneSuccess();

                        }else{
                            Toast.makeText(context, changePhoneBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
