/*
 * Loads one page of score records for the user and passes the resulting ScoreList to the view.
 * initData must run first to cache the view, build the DataManager and create the
 * CompositeSubscription that onStop cancels. onNext keeps the page in the scoreList field and
 * onCompleted delivers it, so the view gets data only after the stream completes, and only when
 * the reply code was 0 with non-null data. Code 1001 restarts at LoginActivity and any other code
 * shows the server message.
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
import com.zalbetro.ntocc.driver.service.bean2.ScoreList;
import com.zalbetro.ntocc.driver.service.contract2.ScoreListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScoreListPresenter extends BaseMvpPresenter<ScoreListContract.View> implements ScoreListContract.Presenter {

    private ScoreListContract.View scoreListView;
    private DataManager manager;
    private Context context;
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Handoff from onNext to onCompleted for the latest request; it is reset to null on every
     * reply.
     */
    private ScoreList scoreList = null;

    public ScoreListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        scoreListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * page and pagesize are passed through to DataManager.getScoreList unchanged.
     */
    @Override
    public void getScoreList(String u_id, String sessionid, int page, int pagesize) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getScoreList(u_id, sessionid, page, pagesize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<ScoreList>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Example: code 0 carrying a ScoreList L stores L in onNext and then calls
                        // onGetScoreListSuccess(L) here; a reply that only produced a toast leaves
                        // the field null, so the view gets no success callback.
                        if (scoreList != null)
                            scoreListView.onGetScoreListSuccess(scoreList);

                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // onError is called without the exception text, so the view learns only
                        // that the load failed, not why.
                        scoreListView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<ScoreList> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared before the code check so that a failed page cannot resend the
                        // previous page's list on completion.
                        scoreList = null;
                        if (entity.getCode() == 0) {
                            scoreList = entity.getData();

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
     * Cancels every pending load so the view gets no callbacks after it stops; the composite then
     * cancels any load added to it until initData creates a new one.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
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
