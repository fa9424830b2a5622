/*
 * Fetches the module list for a user id, token and tab id through DataManager.moduleList and
 * passes the list to the bound view. initData must run before getModuleList. The list from a
 * code-0 response is stored in a field during onNext and delivered from onCompleted, and onStop
 * cancels requests still running. The request uses the shared KProgressHUDDialogUtils indicator.
 * The class also keeps its own lazily created KProgressHUD field with private helpers to create
 * and show it, which getModuleList does not call.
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
import com.zalbetro.ntocc.driver.service.bean2.ModuleList;
import com.zalbetro.ntocc.driver.service.contract2.ModuleListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModuleListPresenter extends BaseMvpPresenter<ModuleListContract.View> implements ModuleListContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ModuleListContract.View moduleListView;

    /**
     * Holds the list from the latest code-0 response until onCompleted delivers it. It is cleared
     * at the start of each onNext.
     */
    private List<ModuleList> moduleList = null;

    public ModuleListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        moduleListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /*
     * 获取模块列表
     * */
    @Override
    public void getModuleList(String userId, String token, String tabId) {

        KProgressHUDDialogUtils.showProgressDialog(context);

        // Work runs on an I/O thread, and callbacks arrive on the main thread, where toasts and
        // view calls are made.
        mCompositeSubscription.add(manager.moduleList(userId, token, tabId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<ModuleList>>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // The view is skipped when the response was not code 0 or carried no data.
                        // Example: code 0 with four modules delivers all four, while code 7 leaves
                        // the field null and shows only the toast.
                        if (moduleList != null) {
                            moduleListView.onGetModuleListSuccess(moduleList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is not followed by onCompleted, so the indicator is cancelled
                        // here as well.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        moduleListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<ModuleList>> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Clearing first keeps a list from an earlier successful call from
                        // reaching the view after a failing response.
                        moduleList = null;
                        if (entity.getCode() == 0) {
                            moduleList = entity.getData();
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

    public void onStop() {
        // Only unsubscribes once at least one request has been added. After that, the container
        // cancels anything added later.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }


    /**
     * Stays null until initProgressDialog creates it. Because the field is private, only the
     * helper methods below touch it.
     */
    private KProgressHUD dialog;

    private void initProgressDialog() {
        // Creates a spinning indeterminate indicator only when none exists yet and a context is
        // present. Repeated calls keep the first instance, and a null context leaves the field
        // null.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        // Does nothing until initProgressDialog has created the indicator, so that call must come
        // first. The isShowing check avoids calling show on an indicator that is already
        // displayed.
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
