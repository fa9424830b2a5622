/*
 * Queries the area code for a position and id through DataManager and reports it to the view as
 * either the start or the end code, chosen by tag. initData must run before areaCode or onStop.
 * The request runs on the IO scheduler; onNext stores the payload in the areaCode field and
 * onCompleted delivers it on the main thread.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.app.Activity;
import android.content.Context;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.AreaCode;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract.AreaCodeContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 区划代码表
 */
public class AreaCodePresenter extends BaseMvpPresenter<AreaCodeContract.View>
        implements AreaCodeContract.Presenter {

    private AreaCode areaCode = null;
    private Context context;

    private AreaCodeContract.View AreaCodeView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public AreaCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        AreaCodeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void areaCode(int xpos, String id, final int tag) {
        mCompositeSubscription.add(manager.areaCode(xpos, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<AreaCode>>() {
                    @Override
                    public void onCompleted() {
                        if (areaCode != null) {
                            // tag 0 goes to the start callback; any other value, such as 1, goes
                            // to the end callback.
                            if (tag == 0) {
                                AreaCodeView.onStartAreaCodeSuccess(areaCode);
                            } else {
                                AreaCodeView.onEndAreaCodeSuccess(areaCode);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AreaCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<AreaCode> baseResultEntity) {
                        // Cleared first so a non-zero code delivers nothing; code 1011 also
                        // finishes the hosting screen, which requires context to be an Activity.
                        areaCode = null;
                        if (baseResultEntity.getCode() == 0) {
                            areaCode = baseResultEntity.getData();
                        } else if (baseResultEntity.getCode() == 1011) {
                            ((Activity) context).finish();
                        }
                    }
                }));
    }

    public void onStop() {
        // Unsubscribes only when requests were added; after that, new requests need a fresh
        // composite from initData.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
