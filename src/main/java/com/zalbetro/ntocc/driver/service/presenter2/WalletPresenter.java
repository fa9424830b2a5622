/*
 * Loads the user's wallet data through DataManager and delivers it to the bound
 * WalletContract.View. initData must run first to set up the view, the DataManager and the
 * CompositeSubscription. getWallet keeps the payload from onNext in the wallet field and hands it
 * over in onCompleted, so the view hears once, after the stream ends. onStop cancels pending
 * requests.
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
import com.zalbetro.ntocc.driver.service.bean2.Wallet;
import com.zalbetro.ntocc.driver.service.contract2.WalletContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WalletPresenter extends BaseMvpPresenter<WalletContract.View> implements WalletContract.Presenter {

	private CompositeSubscription mCompositeSubscription;
	private DataManager manager;
	private WalletContract.View walletView;
	private Context context;
	/**
	 * Reset to null at the start of each onNext, so a rejected response never reuses an earlier
	 * wallet.
	 */
	private Wallet wallet = null;
	
	public WalletPresenter(Context context) {
        this.context = context;
    }
	
	@Override
	public void initData() {
		walletView = getMvpView();
		manager = new DataManager(context);
		mCompositeSubscription = new CompositeSubscription();
	}

	//我的收款
	@Override
	public void getWallet(String type, String token) {
		KProgressHUDDialogUtils.showProgressDialog(context);
		mCompositeSubscription.add(manager.wallet(type,token)
	    		.subscribeOn(Schedulers.io())
	    		.observeOn(AndroidSchedulers.mainThread())
	    		.subscribe(new Observer<BaseResultEntity<Wallet>>() {
	    			@Override
					public void onCompleted() {
	    				KProgressHUDDialogUtils.cancel();
	    				// A non-zero code leaves wallet null, and then the view gets no callback
	    				// at all; the toast or login redirect from onNext is the only feedback.
	    				if(wallet != null){
	    					walletView.onGetWalletSuccess(wallet);
	    				}
					}
	    			@Override
					public void onError(Throwable e) {
	    				KProgressHUDDialogUtils.cancel();
	    				e.printStackTrace();
	    				// The error detail is only printed; the view gets onError with no
	    				// arguments.
	    				walletView.onError();
					}
	    			@Override
					public void onNext(BaseResultEntity<Wallet> entity) {
	    				KProgressHUDDialogUtils.cancel();
	    				wallet = null;
	    				if(entity.getCode() == 0){
	    					wallet = entity.getData();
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
