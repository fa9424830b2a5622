/*
 * Loads a page of circle messages for a driver and hands it to the bound view. initData must run
 * before getCircleMsgList, because it caches the view and creates the DataManager and
 * CompositeSubscription. The request runs on the io scheduler; on the main thread onNext stores
 * the data in the circleMsg field only for code 0, and onCompleted passes that field to the view
 * when it is set. Code 1001 wipes preferences and restarts at login, other codes toast the server
 * message, and errors reach the view as text. The private KProgressHUD helpers manage a dialog
 * separate from KProgressHUDDialogUtils.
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
import com.zalbetro.ntocc.driver.service.bean2.CircleMsg;
import com.zalbetro.ntocc.driver.service.contract2.CircleMsgListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CircleMsgListPresenter extends BaseMvpPresenter<CircleMsgListContract.View>
		implements CircleMsgListContract.Presenter {
	private Context context;
	/**
	 * Holds the page between onNext and onCompleted; null unless the latest response had code 0.
	 */
	private CircleMsg circleMsg = null;
	private CircleMsgListContract.View circleMsgListView;
	private DataManager manager;
	private CompositeSubscription mCompositeSubscription; 

	/**
	 * Built lazily by initProgressDialog, independent of the dialog KProgressHUDDialogUtils shows.
	 */
	private KProgressHUD dialog;

	public CircleMsgListPresenter(Context context){
		this.context = context;
	}
	
	
	@Override
	public void initData() {
		circleMsgListView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	
	@Override
	public void getCircleMsgList(String userId, String driverId, Integer page, Integer pageNo) {
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(
				manager.getCircleMsgList(userId, driverId, page, pageNo)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<BaseResultEntity<CircleMsg>>() {
							@Override
							public void onCompleted() {
								KProgressHUDDialogUtils.cancel();
								
								// A null field means the response carried an error code, which was
								// already handled in onNext, so the view gets no list.
								if (circleMsg != null) { 
									circleMsgListView.onGetCircleMsgListSuccess(circleMsg);
			 					}
								
							}

							@Override
							public void onError(Throwable e) {
								KProgressHUDDialogUtils.cancel();
								e.printStackTrace();
								// onCompleted does not run after an error, so the view learns of
								// the failure only here.
								circleMsgListView.onError(e.toString());
							}

							@Override
							public void onNext(BaseResultEntity<CircleMsg> baseResultEntity) {
								KProgressHUDDialogUtils.cancel();
								// Reset first so a page from an earlier request cannot be
								// delivered again when this one fails.
								circleMsg = null;
								if (baseResultEntity.getCode() == 0) {  //succ  RET_SUCCESS
									circleMsg = baseResultEntity.getData();
									
								} else if (baseResultEntity.getCode() == 1001) {  //fail 未登陆 RET_NO_LOGIN，请重新登陆！
									Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
									MySharedPreferences.clear();
									AppManager.getInstance().removeAllActivity();
									// Preferences are cleared and tracked activities removed
									// before the login screen starts.
									context.startActivity(new Intent(context, LoginActivity.class));
								} else {
									Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
								}
							}
						})
		);

	}


	/**
	 * Unsubscribing ends the composite, so a later page request needs initData to make a new one.
	 */
	public void onStop() {
		if (mCompositeSubscription.hasSubscriptions()) {
			mCompositeSubscription.unsubscribe();
		}
	}

	
	/**
	 * Creates the spinner once, and only when a context is set; later calls keep the first
	 * instance.
	 */
	private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        }
    }

    /**
     * Shows only a dialog initProgressDialog has built and skips show when it is already visible.
     */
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
