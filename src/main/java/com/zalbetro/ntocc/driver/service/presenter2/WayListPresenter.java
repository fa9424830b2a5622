/*
 * Fetches the way list through DataManager and passes it to the bound WayListContract.View.
 * initData must run first to set the view, the DataManager and the CompositeSubscription.
 * getWayList keeps the payload from onNext in mWayList and hands it to the view in onCompleted. A
 * private KProgressHUD spinner can be created with initProgressDialog and shown with
 * showProgressDialog.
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
import com.zalbetro.ntocc.driver.service.bean2.WayList;
import com.zalbetro.ntocc.driver.service.contract2.WayListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WayListPresenter extends BaseMvpPresenter<WayListContract.View> implements WayListContract.Presenter {

	private CompositeSubscription mCompositeSubscription;
	private DataManager manager;
	private WayListContract.View wayListView;
	private Context context;
	/**
	 * Stays null until initProgressDialog creates it; showProgressDialog returns early while it is
	 * null.
	 */
	private KProgressHUD dialog;
	private WayList mWayList = null;
	
	public WayListPresenter(Context context) {
        this.context = context;
    }
	
	@Override
	public void initData() {
		wayListView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	//获取运单列表
	@Override
	public void getWayList(String type, String tokenStr) {
		// No progress dialog is shown for this request; the only feedback is the view callback or
		// a toast.
		mCompositeSubscription.add(manager.getWayList(type,tokenStr)
	    		.subscribeOn(Schedulers.io())
	    		.observeOn(AndroidSchedulers.mainThread())
	    		.subscribe(new Observer<BaseResultEntity<WayList>>() {
	    			@Override
					public void onCompleted() {
	    				// Null after a non-zero code, so the view receives no list callback in
	    				// that case.
	    				if(mWayList != null){
	    					wayListView.onGetWayListSuccess(mWayList);
	    				}
					}
	    			@Override
					public void onError(Throwable e) {
	    				e.printStackTrace();
	    				wayListView.onError(e.toString());
					}
	    			@Override
					public void onNext(BaseResultEntity<WayList> entity) {
	    				// Cleared first so a rejected response cannot deliver an older list.
	    				mWayList = null;
	    				if(entity.getCode() == 0){
	    					mWayList = entity.getData();
	    				}else if(entity.getCode() == 1001){
	    					Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
							//清除sp的所有内容
							MySharedPreferences.clear();
							//删除所有Activity
							AppManager.getInstance().removeAllActivity();
							//重新加载登录界面
							context.startActivity(new Intent(context,LoginActivity.class));
	    				}else{
	    					Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
	    				}
					}
				}));
	}
	
	//取消订阅
	public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

	
    private void initProgressDialog() {
		// Creates the spinner once, and only when a context exists; later calls keep the same
		// instance.
		if (dialog == null && context != null) {
			dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		}
	}

	private void showProgressDialog() {
		if (dialog == null || context == null) {
			return;
		}
		// Skips show while the spinner is already visible, so repeated calls show it only once.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	private void dismissProgressDialog() {
	}
}
