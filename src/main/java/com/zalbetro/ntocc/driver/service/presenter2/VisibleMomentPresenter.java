/*
 * Sends a change to a moment's visibility through DataManager and reports the result to the bound
 * VisibleMomentContract.View. initData must run before visibleMoment, because it creates the
 * DataManager and the CompositeSubscription that the request is added to. The call runs on the io
 * scheduler, its results arrive on the main thread, and onStop cancels whatever is still pending.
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
import com.zalbetro.ntocc.driver.service.contract2.VisibleMomentContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VisibleMomentPresenter extends BaseMvpPresenter<VisibleMomentContract.View> implements VisibleMomentContract.Presenter {

	private CompositeSubscription mCompositeSubscription;
	private DataManager manager;
	private VisibleMomentContract.View visibleMomentView;
	private Context context;
	
	public VisibleMomentPresenter(Context context) {
        this.context = context;
    }
	
	@Override
	public void initData() {
		visibleMomentView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	//设置动态可见性
	@Override
	public void visibleMoment(String token, String user_id,final String moment_id,final Integer visible) {
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(manager.visibleMoment(token,user_id,moment_id,visible)
	    		.subscribeOn(Schedulers.io())
	    		.observeOn(AndroidSchedulers.mainThread())
	    		.subscribe(new Observer<BaseResultEntity>() {
	    			@Override
					public void onCompleted() {
	    				KProgressHUDDialogUtils.cancel();
					}
	    			@Override
					public void onError(Throwable e) {
	    				// The dialog is cancelled on every terminal path, because onError and
	    				// onCompleted are exclusive and either one can end the stream.
	    				KProgressHUDDialogUtils.cancel();
	    				e.printStackTrace();
	    				visibleMomentView.onError(e.toString());
					}
	    			@Override
					public void onNext(BaseResultEntity entity) {
	    				KProgressHUDDialogUtils.cancel();
	    				// Code 0 means success; 1001 clears stored preferences, closes all
	    				// activities and opens LoginActivity; any other code shows the server
	    				// message as a toast.
	    				if(entity.getCode() == 0){
	    					visibleMomentView.onVisibleMomentSuccess(visible);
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

}
