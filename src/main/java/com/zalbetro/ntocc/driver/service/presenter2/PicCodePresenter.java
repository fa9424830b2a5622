/*
 * Runs two requests against the attached view: picCode sends a phone and levelHeight and receives
 * a PicCode, and picCodeCheck sends a key, timestamp, x, y and remark and receives a PicCodeCheck.
 * Both share the view, the DataManager and one CompositeSubscription, all created in initData,
 * which must run before either call. Each request shows the shared spinner, runs on the IO
 * scheduler and is handled on the main thread. onNext stores the result in that request's own
 * field and onCompleted delivers it. Because the fields are separate, the two requests can finish
 * in either order without overwriting each other's result, and onStop cancels both.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.PicCode;
import com.zalbetro.ntocc.driver.service.bean2.PicCodeCheck;
import com.zalbetro.ntocc.driver.service.contract2.PicCodeContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PicCodePresenter extends BaseMvpPresenter<PicCodeContract.View> implements PicCodeContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private PicCodeContract.View picCodeView;

    /**
     * Each field carries one request's result from onNext to its onCompleted; while a field is
     * null, the matching view method is not called.
     */
    private PicCode picCode = null;
    private PicCodeCheck picCodeCheck = null;

    private Context context;

    public PicCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        picCodeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void picCode(String phone, String levelHeight) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The phone and levelHeight go to DataManager unchanged, with no checks made here.
        mCompositeSubscription.add(manager.picCode(phone, levelHeight).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<PicCode>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // A PicCode is delivered only after a code 0 reply; any other code ends
                        // the request without a view callback.
                        if (null != picCode) {
                            picCodeView.onPicCodeSuccess(picCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Transport or parsing failures go to the view as the exception's text.
                        picCodeView.onError(e.toString());

                    }

                    @Override
                    public void onNext(BaseResultEntity<PicCode> driverInfoBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before the code is checked, so a failed reply cannot re-send a
                        // PicCode kept from an earlier request.
                        picCode = null;
                        if (driverInfoBaseResultEntity.getCode() == 0) {
                            picCode = driverInfoBaseResultEntity.getData();
                        } else {
                            // This presenter has no 1001 branch, so every non-zero code, 1001
                            // included, only shows the server's message.
                            Toast.makeText(context, driverInfoBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));

    }

    @Override
    public void picCodeCheck(String key, long timestamp, int x, int y,String remark) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // This call does not wait for a picCode reply, so the caller decides the order of the two
        // requests.
        mCompositeSubscription.add(manager.picCodeCheck(key,timestamp,x,y,remark).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<PicCodeCheck>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // onPicCodeCheckSuccess fires only when the check reply had code 0.
                        if (null != picCodeCheck) {
                            picCodeView.onPicCodeCheckSuccess(picCodeCheck);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Failures of the check request reach the same view onError as failures of
                        // picCode, so the view cannot tell from this call which request failed.
                        picCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<PicCodeCheck> driverInfoBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset for each reply, so a rejected check cannot deliver an earlier
                        // accepted result.
                        picCodeCheck = null;
                        if (driverInfoBaseResultEntity.getCode() == 0) {
                            picCodeCheck = driverInfoBaseResultEntity.getData();
                        } else {
                            // Any non-zero code shows the server's message, and the view gets no
                            // callback for it.
                            Toast.makeText(context, driverInfoBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));
    }

    public void onStop() {
        // Cancels any picCode and picCodeCheck still running, since both were added to this one
        // composite; after that, new requests need initData again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
