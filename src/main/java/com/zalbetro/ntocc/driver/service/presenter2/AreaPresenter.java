/*
 * Loads administrative divisions at three levels: provinces, the cities under a position and the
 * areas under a position. Each list goes to its own view callback. initData must run first to
 * fetch the view and create the DataManager and CompositeSubscription that the three queries and
 * onStop share. Each query runs on the IO scheduler, and its observer on the main thread stores
 * the payload in onNext and hands it over in onCompleted. Code 1001 sends the user to
 * LoginActivity and finishes the current screen; other non-zero codes produce no callback at all.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.app.Activity;
import android.content.Context;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.AreaContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 行政区划. The province, city and area queries each keep their own list in their observer, and
 * each onNext clears it before storing its own result.
 */
public class AreaPresenter extends BaseMvpPresenter<AreaContract.View>
        implements AreaContract.Presenter {

    /**
     * Cast to Activity on the code 1001 path, so it must be an Activity whenever that code can
     * arrive.
     */
    private Context context;

    private AreaContract.View areaView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public AreaPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        areaView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void province() {
        // Every request is added to the shared composite so onStop can cancel all three kinds
        // together.
        mCompositeSubscription.add(manager.province()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<Area>>>() {
                    private List<Area> areas = null;

                    @Override
                    public void onCompleted() {
                        // Null after a non-zero code, so the view is told nothing in that case;
                        // onError only fires when the request itself fails.
                        if (areas != null) {
                            areaView.onProvinceSuccess(areas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        areaView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<Area>> baseResultEntity) {
                        areas = null;
                        if (baseResultEntity.getCode() == 0) {
                            areas = baseResultEntity.getData();
                        } else if (baseResultEntity.getCode() == 1001) {
                            // The login screen is started from this Activity, which is then
                            // finished and removed from the back stack.
                            GlobalUtil.startActivity((Activity) context, LoginActivity.class);
                            ((Activity) context).finish();
                        }
                    }
                }));
    }

    @Override
    public void city(int xpos) {
        // Same flow as province, but the list goes to onCitySuccess.
        mCompositeSubscription.add(manager.city(xpos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<Area>>>() {
                    private List<Area> areas = null;

                    @Override
                    public void onCompleted() {
                        if (areas != null) {
                            areaView.onCitySuccess(areas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        areaView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<Area>> baseResultEntity) {
                        areas = null;
                        if (baseResultEntity.getCode() == 0) {
                            areas = baseResultEntity.getData();
                        } else if (baseResultEntity.getCode() == 1001) {
                            GlobalUtil.startActivity((Activity) context, LoginActivity.class);
                            ((Activity) context).finish();
                        }
                    }
                }));
    }

    @Override
    public void area(int xpos) {
        // Same flow again, ending in onAreaSuccess.
        mCompositeSubscription.add(manager.area(xpos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<Area>>>() {
                    private List<Area> areas = null;

                    @Override
                    public void onCompleted() {
                        if (areas != null) {
                            areaView.onAreaSuccess(areas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        areaView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<Area>> baseResultEntity) {
                        areas = null;
                        if (baseResultEntity.getCode() == 0) {
                            areas = baseResultEntity.getData();
                        } else if (baseResultEntity.getCode() == 1001) {
                            GlobalUtil.startActivity((Activity) context, LoginActivity.class);
                            ((Activity) context).finish();
                        }
                    }
                }));
    }

    public void onStop() {
        // Cancels any province, city and area requests still in flight so no callback reaches a
        // stopped view; a composite with no subscriptions is left as it is.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
