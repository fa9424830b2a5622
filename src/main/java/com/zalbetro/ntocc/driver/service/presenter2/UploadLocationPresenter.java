/*
 * Uploads the driver's location in two forms, a short one keyed by order number and a longer one
 * carrying coordinates, and reports the result to the view. Both forms share the
 * CompositeSubscription created in initData, which must run first, and onStop cancels both.
 * Neither form shows a dialog or toast. Codes 0 and 1001 each map to a view callback, request
 * failures are only printed, and any other code is dropped.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.UploadLocationContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UploadLocationPresenter extends BaseMvpPresenter<UploadLocationContract.View> implements UploadLocationContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private UploadLocationContract.View uploadLocationView;

    public UploadLocationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        uploadLocationView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Short form: code 0 calls onUploadLocationSuccess and code 1001 passes the server message to
     * onUploadLocationError.
     */
    @Override
    public void uploadLocation(String machineId, String token, String orderNumber, int locationType) {
        mCompositeSubscription.add(manager.uploadLocation(machineId, token, orderNumber, locationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures never reach the view, so a screen waiting for a callback gets
                        // none when the request fails.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // There is no else branch, so a reply with code 2, for example, produces
                        // no callback at all.
                        if (baseResultEntity.getCode() == 0) {
                            uploadLocationView.onUploadLocationSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            // Code 1001 does not log the user out here; the server message is
                            // passed to the view instead.
                            uploadLocationView.onUploadLocationError(baseResultEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Long form: it carries coordinates, order and shop details plus overTime and distance, and
     * reports through a separate pair of callbacks, onLocationSuccess and onLocationError.
     */
    @Override
    public void uploadLocation(String machineId, String token, double lon, double lat,
                               int type, String locationType, String orderNumber, String shopName,
                               int overTime, int distance) {
        // lon and lat are doubles handed to DataManager unchanged.
        mCompositeSubscription.add(manager.uploadLocation(machineId, token, lon, lat,
                type, locationType, orderNumber, shopName, overTime, distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the short form, the error is only printed and the view is not
                        // called.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity.getCode() == 0) {
                            uploadLocationView.onLocationSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            uploadLocationView.onLocationError(baseResultEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Unsubscribes only if something was added, since an unsubscribed composite cancels every
     * later add at once.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
