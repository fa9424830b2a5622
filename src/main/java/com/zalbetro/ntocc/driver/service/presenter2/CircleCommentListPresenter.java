/*
 * Loads a page of comments for a circle, either the top-level list or the replies under one
 * first-level comment, and hands it to the bound view. initData must run first, since it caches
 * the view and creates the DataManager and CompositeSubscription used by getCircleCommentList.
 * onNext stores the response data in the circleComment field and onCompleted delivers it, choosing
 * the top-level or reply callback from lv1Number. The private KProgressHUD helpers keep a dialog
 * of their own, apart from the one KProgressHUDDialogUtils shows.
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
import com.zalbetro.ntocc.driver.service.bean2.CircleComment;
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CircleCommentListPresenter extends BaseMvpPresenter<CircleCommentListContract.View>
		implements CircleCommentListContract.Presenter {
	private Context context;
	/**
	 * Carries data from onNext to onCompleted; it holds a value only when the latest response came
	 * back with code 0.
	 */
	private CircleComment circleComment = null;
	private CircleCommentListContract.View circleCommentListView;
	private DataManager manager;
	private CompositeSubscription mCompositeSubscription; 

	/**
	 * Created lazily by initProgressDialog and separate from the dialog KProgressHUDDialogUtils
	 * manages.
	 */
	private KProgressHUD dialog;

	public CircleCommentListPresenter(Context context){
		this.context = context;
	}
	
	
	@Override
	public void initData() {
		circleCommentListView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	
	/**
	 * All arguments go to the DataManager unchanged; lv1Number is also captured by the observer to
	 * pick which view callback receives the data.
	 */
	@Override
	public void getCircleCommentList(String userId, String driverId, String circleId, Integer page, String lv1Number,
			Integer pageNo, Integer type) {
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(
				manager.getCircleCommentList(userId, driverId, circleId, page, lv1Number, pageNo, type)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<BaseResultEntity<CircleComment>>() {
							@Override
							public void onCompleted() {
								KProgressHUDDialogUtils.cancel();
								// no first-level number means the top-level comment list was requested
								if (circleComment != null) { 
									if (lv1Number == null){
										circleCommentListView.onGetCircleCommentListSuccess(circleComment);
									}else{
										circleCommentListView.onGetCircleSecCommentListSuccess(circleComment);
									}

								}
								
							}

							@Override
							public void onError(Throwable e) {
								KProgressHUDDialogUtils.cancel();
								e.printStackTrace();
								// onCompleted does not follow an error, so this is the only signal
								// the view receives in that case.
								circleCommentListView.onError(e.toString());
							}

							@Override
							public void onNext(BaseResultEntity<CircleComment> baseResultEntity) {
								KProgressHUDDialogUtils.cancel();
								// Reset first so data kept from an earlier request cannot be
								// delivered again when this response carries an error code.
								circleComment = null;
								if (baseResultEntity.getCode() == 0) {  //succ  RET_SUCCESS
									circleComment = baseResultEntity.getData();
									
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


	public void onStop() {
		if (mCompositeSubscription.hasSubscriptions()) {
			mCompositeSubscription.unsubscribe();
		}
	}

	
	/**
	 * Builds the spinner only once and only when a context is set; later calls keep the first
	 * instance.
	 */
	private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        }
    }

    /**
     * Shows only a dialog already built by initProgressDialog and skips show when it is already
     * visible.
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
