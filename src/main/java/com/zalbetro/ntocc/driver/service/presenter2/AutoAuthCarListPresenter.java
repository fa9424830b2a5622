/*
 * Loads the list of cars for an owner and gives it to the view on the main thread. After initData
 * has taken the view and built the DataManager and the subscription holder, getAutoAuthCarList
 * runs the request on the io scheduler. onNext keeps the payload of a code-0 response in
 * autoAuthCarList, and onCompleted then passes that field to the view. Other codes are handled
 * inside onNext with a toast or a return to the login screen, and onStop drops requests still
 * pending.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AutoAuthCarListPresenter extends BaseMvpPresenter<AutoAuthCarListContract.View> implements AutoAuthCarListContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Written by onNext and read by onCompleted of the same request; it holds null unless the
     * latest response had code 0.
     */
    private List<AutoAuthCarList> autoAuthCarList = null;
    private AutoAuthCarListContract.View autoAuthCarListView;
    private KProgressHUD dialog;
    public AutoAuthCarListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // Must run before getAutoAuthCarList or onStop, because both use manager and
        // mCompositeSubscription without a null check.
        autoAuthCarListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getAutoAuthCarList(String token ,String userName,Integer ownerId) {
        mCompositeSubscription.add(manager.getAutoAuthCarList(token,userName,ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<AutoAuthCarList>>>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls this after onNext but not after onError. The view therefore
                        // receives null whenever the response code was not 0, including after the
                        // 1001 branch has already started LoginActivity.
                        autoAuthCarListView.onGetAutoAuthCarListSuccess(autoAuthCarList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        autoAuthCarListView.onError(throwable.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<AutoAuthCarList>> autoAuthCarListEntity) {
                        // Cleared first so that a list from an earlier call is not reported again
                        // when this response carries a non-zero code.
                        autoAuthCarList = null;
                        if(autoAuthCarListEntity.getCode() == 0){
                            autoAuthCarList = autoAuthCarListEntity.getData();
                        } else if(autoAuthCarListEntity.getCode() == 1001){
                            // Code 1001 shows the is_no_login text, clears MySharedPreferences,
                            // calls AppManager.removeAllActivity and starts LoginActivity from the
                            // presenter's context.
                            Toast.makeText(context,R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,LoginActivity.class));
                        } else {
                            Toast.makeText(context,autoAuthCarListEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // Skipped when nothing was added. Once unsubscribed, a CompositeSubscription at once
        // unsubscribes anything added later, so requests made after onStop are dropped until
        // initData builds a new holder.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
