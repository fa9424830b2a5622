/*
 * Requests a ThirdStatus record for a user, token and id and passes it to the view, with a
 * progress dialog shown around the call. initData must run before getThirdStatus or onStop. onNext
 * stores the payload in the thirdStatus field, and onCompleted delivers it only when it is not
 * null. That field lives on the presenter, so overlapping requests share it, whereas StsPresenter
 * keeps one bean per observer. Non-zero codes show a toast or lead to LoginActivity but send
 * nothing to the view.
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
import com.zalbetro.ntocc.driver.service.bean2.ThirdStatus;
import com.zalbetro.ntocc.driver.service.contract2.ThirdStatusContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ThirdStatusPresenter extends BaseMvpPresenter<ThirdStatusContract.View> implements ThirdStatusContract.Presenter {
    /**
     * Built by initProgressDialog and shown by showProgressDialog. It stays null until
     * initProgressDialog runs with a non-null context.
     */
    private KProgressHUD dialog;
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ThirdStatusContract.View thirdStatusView;
    /**
     * Shared across requests and reset to null by every onNext.
     */
    private ThirdStatus thirdStatus = null;

    public ThirdStatusPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        thirdStatusView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getThirdStatus(String userid, String token, String id) {
        // Shown before subscribing. Whichever of onNext, onError or onCompleted runs first cancels
        // it.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getThirdStatus(userid, token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<ThirdStatus>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Example: code 0 with data D sets the field to D, and the view receives D
                        // here. Any other code leaves the field null, so this check skips the
                        // view.
                        if (thirdStatus != null) {
                            thirdStatusView.onGetThirdStatusSuccess(thirdStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Only transport or parsing failures reach here, passed as the exception's
                        // toString text.
                        thirdStatusView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<ThirdStatus> thirdStatusBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first, so a failure response cannot resend the previous
                        // request's status.
                        thirdStatus = null;
                        if (thirdStatusBaseResultEntity.getCode() == 0) {
                            thirdStatus = thirdStatusBaseResultEntity.getData();
                        } else if (thirdStatusBaseResultEntity.getCode() == 1001) {
                            // For code 1001, a toast is shown, preferences are cleared,
                            // AppManager's removeAllActivity is called and LoginActivity is
                            // started.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other code only shows the server message; the view gets neither
                            // a success callback nor onError.
                            Toast.makeText(context, thirdStatusBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            // After unsubscribe, RxJava cancels later adds immediately, so initData must run again
            // before a new request.
            mCompositeSubscription.unsubscribe();
        }

    }

    private void initProgressDialog() {
        // Creates the dialog once and never while context is null; repeated calls keep the first
        // instance.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        // Returns without doing anything when no dialog has been built yet.
        if (dialog == null || context == null) {
            return;
        }

        // Calling this while the dialog is already visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }
}
