/*
 * Submits a password reset through DataManager and sends the server's reply either to the view or
 * to the login screen. initData must run before forgetPassword, because it captures the view and
 * builds the DataManager. It also creates the CompositeSubscription that each request joins and
 * that onStop tears down. The request runs on the io scheduler and its callbacks run on the main
 * thread, so the Toasts and view calls all happen on the main thread. The reply code picks the
 * outcome: 0 reports success, 1001 logs the user out, and any other code shows the server's
 * message.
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
import com.zalbetro.ntocc.driver.service.contract2.ForgetPasswordContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ForgetPasswordPresenter extends BaseMvpPresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private ForgetPasswordContract.View forgetPasswordContract;

    private Context context;

    public ForgetPasswordPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is read once here, so this field holds whatever getMvpView returns at this
        // moment. Calling forgetPassword before initData finds manager and this field still null.
        forgetPasswordContract = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void forgetPassword(String phone, String smsType, String password, String code, int requestCode) {
        // Every argument, including requestCode, goes to DataManager. The observer below does not
        // read requestCode.
        mCompositeSubscription.add(manager.forgetPassword(phone, smsType, password, code, requestCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // Left empty because the view is already told of success from onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parsing failures arrive here instead of in onNext. The view
                        // receives only the throwable's string form.
                        forgetPasswordContract.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity result) {
                        // For example, code 0 ends at onForgetPasswordSuccess, code 1001 takes the
                        // logout branch, and a code such as 2 falls through to the Toast with the
                        // server's message.
                        if (result.getCode() == 0) {
                            forgetPasswordContract.onForgetPasswordSuccess();
                        }else if (result.getCode() == 1001){
                            // Session no longer valid: clear stored data and go back to login
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            // Stored preferences are wiped before the activity stack is cleared
                            // and LoginActivity is started, so the login screen opens with no
                            // saved data.
                            MySharedPreferences.clear();
                            AppManager appManager = AppManager.getInstance();
                            appManager.removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else {
                            Toast.makeText(context, result.getMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * In RxJava 1, after unsubscribe a CompositeSubscription immediately unsubscribes anything
     * added later, so a request made after onStop needs initData to run again. If nothing was ever
     * added, the composite is left as it is.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
