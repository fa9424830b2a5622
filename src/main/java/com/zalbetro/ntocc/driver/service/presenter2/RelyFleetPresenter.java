/*
 * Sends three fleet requests that take the same user id, session id, l_id and reason, and routes
 * each reply to the view or to a toast. initData must run first, because it caches the view,
 * builds the DataManager and creates the CompositeSubscription that every request joins and that
 * onStop cancels. Each request shows the shared progress HUD, runs the call on the io scheduler
 * and handles the reply on the main thread. A reply code of 0 reports success, 1001 clears stored
 * preferences and restarts at LoginActivity, and any other code shows the server message.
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
import com.zalbetro.ntocc.driver.service.contract2.RelyFleetContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RelyFleetPresenter extends BaseMvpPresenter<RelyFleetContract.View> implements RelyFleetContract.Presenter {


    private RelyFleetContract.View relyFleetView;
    private DataManager manager;
    private Context context;
    /**
     * Holds every in-flight request so onStop can cancel them together; it is created in initData,
     * so calling a request method before initData throws a NullPointerException.
     */
    private CompositeSubscription mCompositeSubscription;

    public RelyFleetPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        relyFleetView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void relyFleet(String u_id, String sessionid, String l_id, String fleetreason) {
        // The HUD opens before subscribing and every callback cancels it, so it closes on a reply,
        // on completion and on an error alike, even though an error is not followed by
        // onCompleted.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // subscribeOn runs the network call on the io scheduler and observeOn brings callbacks
        // back to the main thread, which the toasts, view calls and startActivity below need.
        mCompositeSubscription.add(manager.relyFleet(u_id, sessionid, l_id, fleetreason)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Transport or parsing failures reach the view as the exception's toString
                        // text; server-side rejections never come here, they arrive through onNext
                        // with a non-zero code.
                        relyFleetView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Example: a reply with code 0 calls onRelyFleetSuccess, code 1001 runs
                        // the login reset below, and code 5, like any other code, shows
                        // entity.getMsg() as a long toast.
                        if (entity.getCode() == 0) {
                            relyFleetView.onRelyFleetSuccess();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            // Stored preferences are cleared and every activity tracked by
                            // AppManager is removed before LoginActivity is started.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));
    }

    /**
     * Same flow and reply handling as relyFleet but calls DataManager.reRelyFleet; success also
     * reports onRelyFleetSuccess, so the callback alone does not tell the view which of the two
     * requests succeeded.
     */
    @Override
    public void reRelyFleet(String u_id, String sessionid, String l_id, String fleetreason) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.reRelyFleet(u_id, sessionid, l_id, fleetreason)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        relyFleetView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        if (entity.getCode() == 0) {
                            relyFleetView.onRelyFleetSuccess();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));
    }

    /**
     * Same flow as relyFleet but calls DataManager.delFleet and reports success through
     * onDelFleetSuccess instead.
     */
    @Override
    public void delFleet(String u_id, String sessionid, String l_id, String fleetreason) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.delFleet(u_id, sessionid, l_id, fleetreason)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        relyFleetView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        if (entity.getCode() == 0) {
                            relyFleetView.onDelFleetSuccess();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));
    }

    /**
     * Cancels all pending requests so no callback reaches the view after it stops. In RxJava 1 an
     * unsubscribed CompositeSubscription stays unsubscribed and cancels anything added later, so
     * new requests need initData to create a fresh one. A composite holding nothing is left as it
     * is.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
