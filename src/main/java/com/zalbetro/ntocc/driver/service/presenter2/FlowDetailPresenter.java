/*
 * Requests the details of one flow by its id and sends them to the attached
 * FlowDetailContract.View. initData must run before flowDetail, because the DataManager and the
 * CompositeSubscription it creates are used by the request. The call runs on the IO scheduler, and
 * its result is handled on the main thread. onNext stores the body in flowDetail, and onCompleted
 * delivers it. onStop cancels whatever is still pending.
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
import com.zalbetro.ntocc.driver.service.bean2.FlowDetail;
import com.zalbetro.ntocc.driver.service.contract2.FlowDetailContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FlowDetailPresenter extends BaseMvpPresenter<FlowDetailContract.View> implements FlowDetailContract.Presenter {

    private Context context;
    private CompositeSubscription mCompositeSubscription;
    private FlowDetailContract.View flowDetailView;
    private DataManager manager;

    /**
     * Passes the result from onNext to onCompleted; null means no success callback is made.
     */
    private FlowDetail flowDetail = null;

    public FlowDetailPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void initData() {
        // The view is fetched once and kept for all later callbacks.
        flowDetailView = getMvpView();
        manager = new DataManager(context);
        // Tracks request subscriptions so that onStop can cancel them together.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void flowDetail(String token, String userId, String flowId) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        Subscription subscription = manager.flowDetail(token, userId, flowId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<FlowDetail>>() {
                    // Only reached when the stream ends without error, so the view hears of
                    // success only when onNext kept a detail.
                    @Override
                    public void onCompleted() {
                        //完成
                        KProgressHUDDialogUtils.cancel();
                        if (flowDetail != null) {
                            flowDetailView.onGetFlowDetailSuccess(flowDetail);
                        }
                    }

                    // onCompleted is skipped after an error, so the spinner is hidden here. The
                    // view is told through onError, which in this contract takes no message.
                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        flowDetailView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<FlowDetail> resultFlowDetailEntity) {
                        //成功
                        KProgressHUDDialogUtils.cancel();
                        // Cleared each time so that a detail from an earlier flowId is not shown
                        // for a later request that failed. Example: flow A loads, then flow B
                        // returns another code; without the reset, A would be delivered again.
                        flowDetail = null;
                        if(resultFlowDetailEntity.getCode() == 0){
                            // Only code 0 keeps the data, and a null payload still leads to no
                            // callback.
                            flowDetail = resultFlowDetailEntity.getData();
                        }else if(resultFlowDetailEntity.getCode()== 1001){
                            // Code 1001 signs the user out: toast, cleared preferences, all
                            // tracked activities removed, then the login screen started.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            //清除shareprerence
                            MySharedPreferences.clear();
                            //所有activity，并退出
                            AppManager.getInstance().removeAllActivity();
                            //跳转到登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            // Any other code shows the server's message only.
                            Toast.makeText(context, resultFlowDetailEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Cancels tracked requests only when some exist. Once done, RxJava immediately cancels later
     * additions, so initData must run again before a new request.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
