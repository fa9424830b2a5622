/*
 * Sends a like for a circle and passes the server's IsLike result to the bound view. initData must
 * run before circleLike, since it caches the view and creates the DataManager and
 * CompositeSubscription. onNext keeps the response data in the isLike field and onCompleted
 * delivers it, so the view sees a result only when the stream ends normally with code 0. Code 1001
 * clears preferences and restarts at login, other codes toast the server message, and a thrown
 * error calls the view's onError with no text.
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
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.contract2.CircleLikeContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CircleLikePresenter extends BaseMvpPresenter<CircleLikeContract.View>
		implements CircleLikeContract.Presenter {
	private Context context;
	private CircleLikeContract.View circleLikeView;
	private CompositeSubscription mCompositeSubscription; 
	private DataManager manager;
	
	/**
	 * Set by onNext and read by onCompleted; null unless the latest response had code 0.
	 */
	private IsLike isLike = null;

	public CircleLikePresenter(Context context){
		this.context = context;
	}
	
	@Override
	public void initData() {
		circleLikeView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	/**
	 * The three ids go to the DataManager unchanged; the response is read on the main thread.
	 */
	@Override
	public void circleLike(String userId, String driverId, String circleId) {
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(
				manager.circleLike(userId, driverId, circleId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<BaseResultEntity<IsLike>>() {
							@Override
							public void onCompleted() {
								KProgressHUDDialogUtils.cancel();
								// Skipped after an error code, so the view is not told of a like
								// the server did not return.
								if (isLike != null) {
									circleLikeView.onGetCircleLikeSuccess(isLike);
								}
							}

							@Override
							public void onError(Throwable e) {
								KProgressHUDDialogUtils.cancel();
								e.printStackTrace();
								// This view's onError takes no arguments, so the exception details
								// appear only in the printed stack trace.
								circleLikeView.onError();
							}

							@Override
							public void onNext(BaseResultEntity<IsLike> isLikeBaseResultEntity) {
								KProgressHUDDialogUtils.cancel();
								// Cleared first so a value kept from an earlier like cannot be
								// delivered for a response that failed.
								isLike = null;
								if (isLikeBaseResultEntity.getCode() == 0) {  //succ  RET_SUCCESS
									isLike = isLikeBaseResultEntity.getData();
									
								} else if (isLikeBaseResultEntity.getCode() == 1001) {  //fail 未登陆 RET_NO_LOGIN，请重新登陆！
									Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
									MySharedPreferences.clear();
									AppManager.getInstance().removeAllActivity();
									// Stored preferences and tracked activities are cleared before
									// LoginActivity starts.
									context.startActivity(new Intent(context, LoginActivity.class));
								} else {
									Toast.makeText(context, isLikeBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
								}
							}
						})
		);
	}




	/**
	 * Cancels any like still in flight; a later like needs initData to create a new composite.
	 */
	public void onStop() {
		if (mCompositeSubscription.hasSubscriptions()) {
			mCompositeSubscription.unsubscribe();
		}
	}
	
}
