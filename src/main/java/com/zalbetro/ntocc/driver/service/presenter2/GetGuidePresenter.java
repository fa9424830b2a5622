/*
 * Fetches one guide entry by id for a user and token, then hands it to the view together with the
 * caller's requestCode so the view can tell replies apart. initData must run before getGuide,
 * because it sets up the view reference, the DataManager and the CompositeSubscription that each
 * request joins. onStop unsubscribes everything in that composite. The payload goes from onNext,
 * which keeps it only when the code is 0, to onCompleted, which delivers it only if it is
 * non-null. The dialog helpers create and show a KProgressHUD spinner bound to the stored context,
 * but getGuide does not call them.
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
import com.zalbetro.ntocc.driver.service.bean2.Guide;
import com.zalbetro.ntocc.driver.service.contract2.GetGuideContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetGuidePresenter extends BaseMvpPresenter<GetGuideContract.View> implements GetGuideContract.Presenter {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private GetGuideContract.View getGuideView;
    /**
     * Created lazily by initProgressDialog and then reused, so each presenter holds at most one
     * spinner.
     */
    private KProgressHUD dialog;

    private Context context;

    public GetGuidePresenter(Context context) {
        this.context = context;
    }

    private void initProgressDialog() {
        // A second call keeps the existing dialog, and a null context leaves dialog null.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        // Returns without showing anything until initProgressDialog has created a dialog.
        if (dialog == null || context == null) {
            return;
        }
        // The isShowing check stops repeated calls from showing the same dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }

    @Override
    public void initData() {
        getGuideView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getGuide(String mUserId, String mToken, String id, int requestCode) {
        // Only the user id, token and guide id go to DataManager. requestCode is captured by the
        // observer and echoed back to the view on success.
        mCompositeSubscription.add(manager.getGuide(mUserId, mToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<Guide>>() {
                    // Held per request, so concurrent requests do not share one result.
                    private Guide mGuide = null;

                    @Override
                    public void onCompleted() {
                        // Only a code 0 reply with non-null data reaches the view. Code 1001 or
                        // any other code leaves mGuide null, so the view gets no success call,
                        // only the Toast or the login redirect from onNext.
                        if (mGuide != null){
                            getGuideView.onGetGuideSuccess(mGuide, requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // After an error onCompleted never runs, so the view sees this error and
                        // no success call.
                        getGuideView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<Guide> result) {
                        // Clearing first means a later reply with a non-zero code cannot keep data
                        // from an earlier onNext in the same stream.
                        mGuide = null;
                        if (result.getCode() == 0) {
                            mGuide = result.getData();
                        }else if (result.getCode() == 1001){
                            // Session no longer valid: clear stored data and go back to login
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager appManager = AppManager.getInstance();
                            appManager.removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else {
                            Toast.makeText(context, result.getMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
