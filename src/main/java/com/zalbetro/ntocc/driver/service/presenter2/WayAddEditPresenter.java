/*
 * Creates, edits and loads way records through DataManager for the bound WayAddEditContract.View.
 * initData must run before any request, since it sets the view, the DataManager and the
 * CompositeSubscription. addWay and editWay only need a success signal, so they act in onNext.
 * wayDetail needs the payload, so it stores it in onNext and hands it over in onCompleted. Every
 * request shows the shared progress dialog, runs on the io scheduler, answers on the main thread
 * and is cancelled by onStop.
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
import com.zalbetro.ntocc.driver.service.bean2.WayDetail;
import com.zalbetro.ntocc.driver.service.contract2.WayAddEditContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WayAddEditPresenter extends BaseMvpPresenter<WayAddEditContract.View> implements WayAddEditContract.Presenter {

	private CompositeSubscription mCompositeSubscription;
	private DataManager manager;
	private WayAddEditContract.View wayAddEditView;
	private Context context;
	/**
	 * Holds the last detail payload between onNext and onCompleted of wayDetail; cleared at every
	 * response.
	 */
	private WayDetail wayDetail = null;
	
	public WayAddEditPresenter(Context context) {
        this.context = context;
    }
	
	@Override
	public void initData() {
		wayAddEditView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	//添加运单
	@Override
	public void addWay(String type, String token, int way_type, int rule_id, Integer cycle, Integer orderId,
					   Integer freight) {
		// cycle, orderId and freight are boxed Integers and are handed to DataManager.addWay as
		// received, so a null goes straight into the request.
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(manager.addWay(type,token,way_type,rule_id,cycle,orderId,freight)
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
	    				wayAddEditView.onError(e.toString());
					}
	    			@Override
					public void onNext(BaseResultEntity entity) {
	    				KProgressHUDDialogUtils.cancel();
	    				// Code 0 reports success; 1001 clears stored preferences, closes every
	    				// activity and opens LoginActivity; any other code shows the server
	    				// message.
	    				if(entity.getCode() == 0){
	    					wayAddEditView.onAddWaySuccess();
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
	
	//编辑运单
	@Override
	public void editWay(int wayId,String type, String token, int way_type, int rule_id,
                        Integer cycle, Integer orderId, Integer freight) {
		KProgressHUDDialogUtils.showProgressDialog(context);
		// Passes wayId first, followed by the same fields addWay sends.
		mCompositeSubscription.add(manager.editWay(wayId,type,token,way_type,rule_id,cycle,orderId,freight)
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
	    				wayAddEditView.onError(e.toString());
					}
	    			@Override
					public void onNext(BaseResultEntity entity) {
	    				KProgressHUDDialogUtils.cancel();
	    				// Same code handling as addWay, except that success calls
	    				// onEditWaySuccess.
	    				if(entity.getCode() == 0){
	    					wayAddEditView.onEditWaySuccess();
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
	
	//获取详情
	@Override
	public void wayDetail(int wayId, String type,String token) {
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(manager.wayDetail(wayId, type,token)
	    		.subscribeOn(Schedulers.io())
	    		.observeOn(AndroidSchedulers.mainThread())
	    		.subscribe(new Observer<BaseResultEntity<WayDetail>>() {
	    			@Override
					public void onCompleted() {
	    				KProgressHUDDialogUtils.cancel();
	    				// Null after a non-zero code or empty data; in that case the view gets no
	    				// detail callback and only the toast or login redirect is seen.
	    				if(wayDetail != null){
	    					wayAddEditView.onGetWayDetailSuccess(wayDetail);
	    				}
					}
	    			@Override
					public void onError(Throwable e) {
	    				KProgressHUDDialogUtils.cancel();
	    				e.printStackTrace();
	    				wayAddEditView.onError(e.toString());
					}
	    			@Override
					public void onNext(BaseResultEntity<WayDetail> entity) {
	    				KProgressHUDDialogUtils.cancel();
	    				// Cleared first so a rejected response cannot hand the previous record to
	    				// the view.
	    				wayDetail = null;
	    				if(entity.getCode() == 0){
	    					wayDetail = entity.getData();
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
            // Once unsubscribed, the composite unsubscribes any later request at once, so the
            // presenter needs initData again before reuse.
            mCompositeSubscription.unsubscribe();
        }
    }

}
