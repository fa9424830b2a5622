/*
 * Fetches an StsBean using the user id, token and a suffix, and returns it to the view together
 * with upload arguments the caller supplied. The observer captures those arguments and passes them
 * back untouched. getSts carries a File, a file path and an OSS path; getStsByte carries only the
 * OSS path and passes null for the other two, so the view's onGetStsSuccess receives both shapes.
 * Both methods use the same DataManager.getSts call, the same progress dialog calls and the same
 * result-code handling, and initData must run before either of them or onStop.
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
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.io.File;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Requests an StsBean and returns it to the view together with the caller's own arguments. The
 * bean is held in each request's own mStsBean from onNext until onCompleted.
 */
public class StsPresenter extends BaseMvpPresenter<StsContract.View> implements StsContract.Presenter {
    /**
     * Built by initProgressDialog with the spinning indeterminate style and shown by
     * showProgressDialog. It stays null until initProgressDialog runs with a non-null context.
     */
    private KProgressHUD dialog;
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private StsContract.View stsView;

    public StsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        stsView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getSts(String userid, String token, String suffix, final File file, final String filePath, final String ossPath) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getSts(userid, token, suffix)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<StsBean>>() {
                    // Each call creates its own observer and therefore its own bean, so two
                    // overlapping getSts calls cannot overwrite each other's result.
                    private StsBean mStsBean = null;

                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Null here means onNext saw a non-zero code, or code 0 with no data. In
                        // either case the view gets neither a success callback nor onError.
                        if (mStsBean != null) {
                            stsView.onGetStsSuccess(mStsBean, file, filePath, ossPath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Only transport or parsing failures arrive here, as exception text; a
                        // response with a failure code never reaches onError.
                        stsView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<StsBean> stsBeanDataBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset so a failed response cannot hand back an earlier bean.
                        mStsBean = null;
                        if (stsBeanDataBaseResultEntity.getCode() == 0) {
                            mStsBean = stsBeanDataBaseResultEntity.getData();
                        } else if (stsBeanDataBaseResultEntity.getCode() == 1001) {
                            // For code 1001, a toast is shown, preferences are cleared,
                            // AppManager's removeAllActivity is called and LoginActivity is
                            // started, with no view callback.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other code only shows the server message; mStsBean stays null,
                            // so onCompleted reports nothing.
                            Toast.makeText(context, stsBeanDataBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    @Override
    public void getStsByte(String userid, String token, String suffix, final String ossPath) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getSts(userid, token, suffix)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<StsBean>>() {
                    private StsBean mStsBean = null;

                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (mStsBean != null) {
                            // The two nulls fill the file and filePath slots of onGetStsSuccess,
                            // so the view can tell this path apart from getSts.
                            stsView.onGetStsSuccess(mStsBean, null, null, ossPath);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        stsView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<StsBean> stsBeanDataBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // The same reset as in getSts, applied to this observer's own bean.
                        mStsBean = null;
                        if (stsBeanDataBaseResultEntity.getCode() == 0) {
                            mStsBean = stsBeanDataBaseResultEntity.getData();
                        } else if (stsBeanDataBaseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, stsBeanDataBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // Once unsubscribe has run, RxJava cancels any later add at once, so requests made after
        // onStop need initData to be called again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

    }

    private void initProgressDialog() {
        // Creates the dialog only once; later calls keep the existing one, and nothing is created
        // while context is null.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        // Returns without doing anything when initProgressDialog has not yet built a dialog, so
        // calling this first shows nothing.
        if (dialog == null || context == null) {
            return;
        }

        // A second call while the dialog is visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }
}
