/*
 * Fetches the user's score details and passes the ScoreDetail to the view. initData sets up the
 * view reference, the DataManager and the CompositeSubscription, which the request needs and
 * onStop cancels. onNext holds the reply in the scoreDetail field and onCompleted hands it over
 * only when code 0 brought non-null data. Code 1001 clears preferences and restarts at
 * LoginActivity, and other codes show the server message as a toast.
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
import com.zalbetro.ntocc.driver.service.bean2.ScoreDetail;
import com.zalbetro.ntocc.driver.service.contract2.ScoreContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScorePresenter extends BaseMvpPresenter<ScoreContract.View> implements ScoreContract.Presenter {

    private ScoreContract.View scoreView;
    private DataManager manager;
    private Context context;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Handoff from onNext to onCompleted; null means there is nothing to report.
     */
    private ScoreDetail scoreDetail = null;

    public ScorePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        scoreView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getScore(String u_id, String sessionid) {
        // The progress HUD is cancelled in every callback, so it closes whether the request
        // completes or fails.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getScore(u_id, sessionid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<ScoreDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Example: code 0 with detail D calls onGetScoreSuccess(D) here; any other
                        // code leaves the field null, so the view gets no success call, only the
                        // toast or login reset from onNext.
                        if (scoreDetail != null)
                            scoreView.onGetScoreSuccess(scoreDetail);


                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        scoreView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<ScoreDetail> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before the code check so a non-zero reply never passes an older
                        // detail to onCompleted.
                        scoreDetail = null;
                        if (entity.getCode() == 0) {
                            scoreDetail = entity.getData();

                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Cancels the pending request; after this the same composite also cancels any request added to
     * it.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
