/*
 * Deletes a way record through DataManager and tells the bound WayDelContract.View whether it
 * worked. initData must run before delWay so that the view, the DataManager and the
 * CompositeSubscription exist. The request runs on the io scheduler, answers on the main thread,
 * and onStop cancels it if still pending.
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
import com.zalbetro.ntocc.driver.service.contract2.WayDelContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WayDelPresenter extends BaseMvpPresenter<WayDelContract.View> implements WayDelContract.Presenter {

	private CompositeSubscription mCompositeSubscription;
	private DataManager manager;
	private WayDelContract.View wayDelView;
	private Context context;
	
	public WayDelPresenter(Context context) {
        this.context = context;
    }
	
	@Override
	public void initData() {
		wayDelView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	//删除运单
	@Override
	public void delWay(int wayId ,String type, String tokenStr) {
		// The dialog shown here is cancelled in onNext as well as in onError or onCompleted,
		// whichever ends the stream.
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(manager.delWay(wayId,type,tokenStr)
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
	    				// The exception text, not a server message, reaches the view here.
	    				wayDelView.onError(e.toString());
					}
	    			@Override
					public void onNext(BaseResultEntity entity) {
	    				KProgressHUDDialogUtils.cancel();
	    				// Code 0 calls onDelWaySuccess; 1001 clears stored preferences, closes all
	    				// activities and opens LoginActivity; other codes toast the server
	    				// message.
	    				if(entity.getCode() == 0){
	    					wayDelView.onDelWaySuccess();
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
        // hasSubscriptions is false when nothing was added, so the composite stays open in that
        // case.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
