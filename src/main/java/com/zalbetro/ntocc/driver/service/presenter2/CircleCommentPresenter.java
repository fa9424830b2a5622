/*
 * Posts a comment on a circle, either directly on the circle or as a reply under a first-level
 * comment, and tells the bound view when the server accepts it. initData must run first to cache
 * the view, build the DataManager and create the CompositeSubscription that the request joins. The
 * call runs on the io scheduler and its result is read on the main thread: code 0 notifies the
 * view, 1001 clears stored preferences and returns to login, and other codes toast the server
 * message.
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
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CircleCommentPresenter extends BaseMvpPresenter<CircleCommentContract.View>
		implements CircleCommentContract.Presenter {
	private Context context;
	private CircleCommentContract.View circleCommentView;
	private DataManager manager;
	private CompositeSubscription mCompositeSubscription; 

	public CircleCommentPresenter(Context context){
		this.context = context;
	}
	
	
	@Override
	public void initData() {
		circleCommentView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	
	/**
	 * lv1Number is sent to the server and also captured by the observer; null marks a top-level
	 * comment, while any other value is handed back to the view on success.
	 */
	@Override
	public void circleComment(String userId, String driverId, String circleId, String content, String lv1Number,
			String mobile, String nickName, Integer type) {
		// Each of the three callbacks cancels this dialog, so it closes on every outcome.
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(
				manager.circleComment(userId, driverId, circleId, content, lv1Number, mobile, nickName, type)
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
								circleCommentView.onError(e.toString());
							}

							@Override
							public void onNext(BaseResultEntity baseResultEntity) {
								KProgressHUDDialogUtils.cancel();
								
								if (baseResultEntity.getCode() == 0) {  //succ  RET_SUCCESS
									// Example: with lv1Number null onCircleCommentSuccess runs,
									// and with lv1Number "12" onCircleSecCommentSuccess("12")
									// runs.
									if (lv1Number == null){
										circleCommentView.onCircleCommentSuccess();
									}else{
										circleCommentView.onCircleSecCommentSuccess(lv1Number);
									}
									
								} else if (baseResultEntity.getCode() == 1001) {  //fail 未登陆 RET_NO_LOGIN，请重新登陆！
									Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
									// Preferences are wiped and tracked activities removed before
									// LoginActivity starts.
									MySharedPreferences.clear();
									AppManager.getInstance().removeAllActivity();
									context.startActivity(new Intent(context, LoginActivity.class));
								} else {
									Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
								}
							}
						})
		);
	}



	/**
	 * Unsubscribing ends the composite, so a later comment needs initData again to create a new
	 * one.
	 */
	public void onStop() {
		if (mCompositeSubscription.hasSubscriptions()) {
			mCompositeSubscription.unsubscribe();
		}
	}

	
}
