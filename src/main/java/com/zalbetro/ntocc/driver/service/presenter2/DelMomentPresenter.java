/*
 * Deletes a moment by momentId for a user and token while a progress dialog is shown, and tells
 * the view when the server confirms it. initData must run before delMoment to set the view, the
 * DataManager and the CompositeSubscription. No data comes back, so success is signalled straight
 * from onNext on code 0, and onCompleted only closes the dialog. Code 1001 ends the session and
 * opens the login screen, other codes show the server message, and a thrown error goes to the
 * view's onError.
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
import com.zalbetro.ntocc.driver.service.contract2.DelMomentContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DelMomentPresenter extends BaseMvpPresenter<DelMomentContract.View> implements DelMomentContract.Presenter {

    private Context context;
    private DelMomentContract.View delMomentView;

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public DelMomentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        delMomentView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void delMoment(String userId, String token, String momentId) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.delMoment(userId,token,momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        delMomentView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        // Closed here as well as in onCompleted and onError, so the dialog goes
                        // away whichever way the request ends.
                        KProgressHUDDialogUtils.cancel();
                        if (entity.getCode() == 0) {
                            delMomentView.onDelMomentSuccess();
                        } else if(entity.getCode()==1001){
                            Toast.makeText(context,R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,LoginActivity.class));
                        } else {
                            Toast.makeText(context,entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
        );
    }

    /**
     * Cancels a pending delete so that the view is not called after the screen stops. This code
     * cannot tell whether the server had already removed the moment.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
