/*
 * Requests trajectory data for a user, tab type and time span through DataManager.location and
 * passes the MapTrajectory2 result to the bound view. initData must run before mapTrajectory,
 * because it sets the view, the manager and the subscription container, and onStop cancels
 * requests still running. The result from a code-0 response is kept in a field in onNext and
 * delivered from onCompleted. Transport errors and server failure messages both go to
 * onMapTrajectoryError, so the view has one entry point for failures. Code 1001 instead clears
 * stored preferences and returns to LoginActivity without telling the view.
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
import com.zalbetro.ntocc.driver.service.bean2.MapTrajectory2;
import com.zalbetro.ntocc.driver.service.contract2.MapTrajectoryContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MapTrajectoryPresenter extends BaseMvpPresenter<MapTrajectoryContract.View> implements MapTrajectoryContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private MapTrajectoryContract.View mapTrajectoryView;
    /**
     * Holds the single MapTrajectory2 object from the latest code-0 response until onCompleted
     * passes it on. It is reset to null at each onNext.
     */
    private MapTrajectory2 mMapTrajectoryList = null;


    public MapTrajectoryPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        mapTrajectoryView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void mapTrajectory(String userId, String token, String tabType,String startTime,int isLast,String endTime,String imei) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The arguments go to manager.location in the order they arrive, with isLast forwarded
        // unchanged as an int. The request is subscribed on an I/O thread, and results are
        // observed on the main thread.
        mCompositeSubscription.add(manager.location(userId, token, tabType,startTime,isLast,endTime,imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<MapTrajectory2>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // This is null when the response failed or when code 0 carried no data,
                        // and in that case onMapTrajectorySuccess is not called.
                        if (mMapTrajectoryList != null) {
                            mapTrajectoryView.onMapTrajectorySuccess(mMapTrajectoryList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Exceptions go to onMapTrajectoryError rather than a general onError, the
                        // same callback the server-failure branch below uses.
                        mapTrajectoryView.onMapTrajectoryError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<MapTrajectory2> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Without this reset, a failing response would let onCompleted deliver the
                        // trajectory from an earlier call.
                        mMapTrajectoryList = null;
                        if (entity.getCode() == 0) {
                            mMapTrajectoryList = entity.getData();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                            // Example: code 2 with message m shows m as a toast, passes m to
                            // onMapTrajectoryError and leaves the field null, so onCompleted then
                            // only cancels the indicator.
                            mapTrajectoryView.onMapTrajectoryError(entity.getMsg());
                        }
                    }
                }));
    }


    public void onStop() {
        // Once unsubscribed, the container cancels any later additions, so mapTrajectory calls
        // after onStop deliver nothing.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
