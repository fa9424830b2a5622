/*
 * Fetches a page of complaint or suggestion records for a user, filtered by targetType and paged
 * by page and size, and hands the resulting ComplainSuggestList to the view. initData must run
 * before getComplainSuggestList. Each request shows the shared progress dialog from
 * KProgressHUDDialogUtils, runs on the IO scheduler and reports on the main thread. The list is
 * held in a field from onNext until onCompleted. Result code 1001 logs the user out and opens the
 * login screen, and onStop cancels any pending request.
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
import com.zalbetro.ntocc.driver.service.bean2.ComplainSuggestList;
import com.zalbetro.ntocc.driver.service.contract2.ComplainSuggestListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ComplainSuggestListPresenter extends BaseMvpPresenter<ComplainSuggestListContract.View> implements ComplainSuggestListContract.Presenter {

    private Context context;
    private ComplainSuggestListContract.View complainSuggestListView;
    /**
     * Null unless the latest onNext carried code 0 with non-null data. Overlapping requests share
     * this field.
     */
    private ComplainSuggestList complainSuggestList = null;
    private KProgressHUD dialog;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public ComplainSuggestListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        complainSuggestListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void getComplainSuggestList(String userId, String token, int targetType,int page,int size) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // page and size go to DataManager unchanged, with no check made here.
        mCompositeSubscription.add(manager.complainSuggestList(userId,token,targetType,page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<ComplainSuggestList>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (complainSuggestList != null) {
                            complainSuggestListView.onGetComplainSuggestListSuccess(complainSuggestList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // On a network or parsing failure the view gets the throwable's text, and
                        // onCompleted is not called afterwards.
                        complainSuggestListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<ComplainSuggestList> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset first so that an error reply never leaves the previous page to be
                        // delivered again. Example: a code 0 reply with list L sets this field to
                        // L, and onCompleted calls onGetComplainSuggestListSuccess(L). A code 1001
                        // reply leaves it null, so onCompleted calls nothing after the logout.
                        complainSuggestList = null;
                        if (entity.getCode() == 0) {
                            complainSuggestList = entity.getData();
                        } else if(entity.getCode()==1001){
                            Toast.makeText(context,R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context,entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
        );
    }

    /**
     * Cancels the pending list request so that its callbacks no longer reach the view. Once the
     * composite is unsubscribed, later additions to it are unsubscribed at once.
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
