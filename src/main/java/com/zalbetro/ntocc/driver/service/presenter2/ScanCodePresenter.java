/*
 * Sends a scanned code's content with the user's session and l_id to the server and hands the
 * resulting ScanCodeBean to the view. The reply is split across two callbacks: onNext keeps the
 * data in the scanCodeBean field and onCompleted passes it to onScanCodeSuccess, so the view gets
 * a result only after the stream ends. Code 1001 clears stored preferences and restarts at
 * LoginActivity, and any other non-zero code goes back to the view together with the scanned
 * content.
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
import com.zalbetro.ntocc.driver.service.bean2.ScanCodeBean;
import com.zalbetro.ntocc.driver.service.contract2.ScanCodeContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScanCodePresenter extends BaseMvpPresenter<ScanCodeContract.View> implements ScanCodeContract.Presenter {

    private ScanCodeContract.View scanCodeView;
    private DataManager manager;
    private Context context;
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Handoff between onNext and onCompleted of the latest scan; null means there is nothing to
     * deliver.
     */
    private ScanCodeBean scanCodeBean = null;

    public ScanCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        scanCodeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * content is captured by the anonymous observer for the failure callback, which is why it is
     * declared final.
     */
    @Override
    public void scanCode(String u_id, String sessionid, final String content, String l_id) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.scanCode(u_id, sessionid, content, l_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<ScanCodeBean>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Example: code 0 with data B stores B in onNext and then calls
                        // onScanCodeSuccess(B) here; code 0 with null data, or any other code,
                        // leaves the field null and nothing is delivered.
                        if(scanCodeBean!=null)
                        scanCodeView.onScanCodeSuccess(scanCodeBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        scanCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<ScanCodeBean> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset first so that a non-zero reply cannot leave the previous scan's
                        // bean to be delivered by onCompleted.
                        scanCodeBean=null;
                        if (entity.getCode() == 0) {
                          scanCodeBean=  entity.getData();

                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else{
                            // A failing code is not toasted here; the view receives the original
                            // content, the code and the message and decides what to show.
                            scanCodeView.onScanCodeFail(content,entity.getCode(),entity.getMsg());
                        }
                    }
                }));
    }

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
