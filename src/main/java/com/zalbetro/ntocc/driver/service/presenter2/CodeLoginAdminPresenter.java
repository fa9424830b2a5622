/*
 * Sends an admin login made of a phone number, a verification code and a device id, and reports
 * the result to the attached view. initData must run first, because it caches the view from
 * getMvpView and creates the DataManager and the CompositeSubscription that codeLoginAdmin uses.
 * The request runs on the IO scheduler and its callbacks run on the Android main thread, and
 * onStop cancels whatever is still pending.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.CodeLoginAdminContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CodeLoginAdminPresenter extends BaseMvpPresenter<CodeLoginAdminContract.View> implements CodeLoginAdminContract.Presenter {

    private Context context;
    private CodeLoginAdminContract.View codeLoginAdminView;

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public CodeLoginAdminPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        codeLoginAdminView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void codeLoginAdmin(String phone, String code,String deviceId) {
        // The subscription goes into the composite so that onStop can cancel it.
        // observeOn(mainThread) is what lets the callbacks show a Toast and call the view.
        mCompositeSubscription.add(manager.codeLoginAdmin(phone,code,deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An IO or parsing error ends the stream without onCompleted, and the view
                        // gets the throwable's toString text.
                        codeLoginAdminView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        // Code 0 is the only success case, and it is reported here rather than in
                        // onCompleted; the body data is never read. Any other code shows the
                        // server's msg as a long toast, and the view is not told.
                        if (entity.getCode() == 0) {
                            codeLoginAdminView.onCodeLoginAdminSuccess();
                        } else {
                            Toast.makeText(context,entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
        );
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
