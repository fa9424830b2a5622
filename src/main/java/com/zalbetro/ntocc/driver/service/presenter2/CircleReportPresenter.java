/*
 * Submits a report against a circle and tells the bound view when the server accepts it. initData
 * must run first, because it caches the view and creates the DataManager and CompositeSubscription
 * the request joins. The call runs on the io scheduler and its result is read on the main thread:
 * code 0 calls onCircleReportSuccess, 1001 clears stored preferences and restarts at login, any
 * other code toasts the server message, and a thrown error reaches the view as text.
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
import com.zalbetro.ntocc.driver.service.contract2.CircleReportContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CircleReportPresenter extends BaseMvpPresenter<CircleReportContract.View>
		implements CircleReportContract.Presenter {
	private Context context;
	private CircleReportContract.View circleReportView;
	private DataManager manager;
	private CompositeSubscription mCompositeSubscription; 

	public CircleReportPresenter(Context context){
		this.context = context;

	}
	
	
	@Override
	public void initData() {
		circleReportView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	
	/**
	 * reportType and reason go to the DataManager unchanged, with no checking here.
	 */
	@Override
	public void circleReport(String userId, String driverId, String circleId, String reportType, Integer reason) {
		// Each of the three callbacks cancels this dialog, so it closes on every outcome.
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(
				manager.circleReport(userId, driverId, circleId, reportType, reason)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<BaseResultEntity>() {
							@Override
							public void onCompleted() {
								KProgressHUDDialogUtils.cancel();
							}

							@Override
							public void onError(Throwable e) {
								KProgressHUDDialogUtils.cancel();
								e.printStackTrace();
								// The view receives the exception's toString text; onCompleted
								// does not run after an error.
								circleReportView.onError(e.toString());
							}

							@Override
							public void onNext(BaseResultEntity baseResultEntity) {
								KProgressHUDDialogUtils.cancel();
								
								if (baseResultEntity.getCode() == 0) {  //succ  RET_SUCCESS
									// Example: a response with code 0 reaches the view, while code
									// 7 only toasts the text from getMsg.
									circleReportView.onCircleReportSuccess();
								} else if (baseResultEntity.getCode() == 1001) {  //fail 未登陆 RET_NO_LOGIN，请重新登陆！
									Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
									MySharedPreferences.clear();
									AppManager.getInstance().removeAllActivity();
									// Starts login only after stored preferences are wiped and
									// tracked activities removed.
									context.startActivity(new Intent(context, LoginActivity.class));
								} else {
									Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
								}
							}
						})
		);
	}


	/**
	 * Cancels a report still in flight; a later report needs initData to create a new composite.
	 */
	public void onStop() {
		if (mCompositeSubscription.hasSubscriptions()) {
			mCompositeSubscription.unsubscribe();
		}
	}

}
