/*
 * Asks the server for version information through DataManager and hands the outcome to the bound
 * VersionContract.View. initData must run first, because it sets the view and creates the
 * DataManager and CompositeSubscription that both requests use. Each request runs on the io
 * scheduler and is observed on the main thread. It stores the payload in mVersion during onNext
 * and decides in onCompleted whether a new version exists. version shows a progress dialog and a
 * toast when nothing is new; versionUpdata shows neither and calls onVersionNoUpdate instead.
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
import com.zalbetro.ntocc.driver.service.bean2.Version;
import com.zalbetro.ntocc.driver.service.contract2.VersionContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VersionPresenter extends BaseMvpPresenter<VersionContract.View> implements VersionContract.Presenter {

	private CompositeSubscription mCompositeSubscription;
	private DataManager manager;
	private VersionContract.View versionView;
	private Context context;
	/**
	 * Shared by both request methods; onNext resets it to null on each response, so only a code 0
	 * payload reaches onCompleted.
	 */
	private Version mVersion = null;
	
	public VersionPresenter(Context context) {
        this.context = context;
    }
	
	@Override
	public void initData() {
		versionView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	//获取版本信息
	@Override
	public void version(String type, String token,String user_id,String current_version) {
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(manager.version(type,token,user_id,current_version)
	    		.subscribeOn(Schedulers.io())
	    		.observeOn(AndroidSchedulers.mainThread())
	    		.subscribe(new Observer<BaseResultEntity<Version>>() {
	    			@Override
					public void onCompleted() {
	    				KProgressHUDDialogUtils.cancel();
	    				// Null here means the code was not 0, the 1001 re-login path included, or
	    				// the data itself was null; every such case is treated as already up to
	    				// date.
	    				if(mVersion != null){
	    					versionView.onVersionSuccess(mVersion);
	    				}else{
	    					Toast.makeText(context, "已是最新版本！", Toast.LENGTH_SHORT).show();
	    				}
					}
	    			@Override
					public void onError(Throwable e) {
	    				KProgressHUDDialogUtils.cancel();
	    				e.printStackTrace();
	    				versionView.onVersionError(e.toString());
					}
	    			@Override
					public void onNext(BaseResultEntity<Version> entity) {
	    				KProgressHUDDialogUtils.cancel();
	    				mVersion = null;
	    				// Only code 0 keeps data; 1001 clears stored preferences, closes all
	    				// activities and opens LoginActivity; any other code is ignored here.
	    				if(entity.getCode() == 0){
	    					mVersion = entity.getData();
	    				}else if(entity.getCode() == 1001){
	    					Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
							//清除sp的所有内容
							MySharedPreferences.clear();
							//删除所有Activity
							AppManager.getInstance().removeAllActivity();
							//重新加载登录界面
							context.startActivity(new Intent(context,LoginActivity.class));
	    				}
					}
				}));
	}
	
	@Override
	public void versionUpdata(String type, String token, String user_id, String current_version) {
		mCompositeSubscription.add(manager.version(type, token,user_id,current_version)
	    		.subscribeOn(Schedulers.io())
	    		.observeOn(AndroidSchedulers.mainThread())
	    		.subscribe(new Observer<BaseResultEntity<Version>>() {
	    			@Override
					public void onCompleted() {
	    				// Same rule as in version, but the no-update case goes to the view instead
	    				// of a toast, so the caller decides what to show.
	    				if(mVersion != null){
	    					versionView.onVersionSuccess(mVersion);
	    				}else{
	    					versionView.onVersionNoUpdate();
	    				}
					}
	    			@Override
					public void onError(Throwable e) {
	    				e.printStackTrace();
	    				versionView.onVersionError(e.toString());
					}
	    			@Override
					public void onNext(BaseResultEntity<Version> entity) {
	    				mVersion = null;
	    				if(entity.getCode() == 0){
	    					mVersion = entity.getData();
	    				}else if(entity.getCode() == 1001){
	    					Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
							//清除sp的所有内容
							MySharedPreferences.clear();
							//删除所有Activity
							AppManager.getInstance().removeAllActivity();
							//重新加载登录界面
							context.startActivity(new Intent(context,LoginActivity.class));
	    				}
					}
				}));
	}

	//取消订阅
	public void onStop() {
        // After unsubscribe the composite stays closed and unsubscribes anything added later, so
        // requests after onStop deliver nothing unless initData runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
