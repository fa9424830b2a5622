/*
 * Fetches one Content item by contentId and gives it to the view, with a progress dialog shown
 * while the request runs. initData must be called first to cache the view and create the
 * DataManager and the CompositeSubscription. onNext keeps the item in a field when the result code
 * is 0 and otherwise shows the server message. onCompleted closes the dialog and delivers the item
 * if one was kept. No user id or token is sent, and no result code gets logout handling here.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.Content;
import com.zalbetro.ntocc.driver.service.contract2.ContentContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ContentPresenter extends BaseMvpPresenter<ContentContract.View> implements ContentContract.Presenter {

    private Context context;
    private ContentContract.View contentView;
    /**
     * Carries the item from onNext to onCompleted. It is null after any nonzero reply or after a
     * code 0 reply without data.
     */
    private Content content = null;
    private KProgressHUD dialog;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public ContentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        contentView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void getContent(String contentId) {
        // Shown before subscribing, and each of the three callbacks calls cancel.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getContent(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<Content>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (content != null) {
                            contentView.onGetContentSuccess(content);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // onError ends the stream, so this call is the only way the view hears of
                        // the failure.
                        contentView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<Content> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared on each reply so that a later failed request cannot deliver an
                        // earlier item again. Example: code 0 with item C stores C, then
                        // onCompleted calls onGetContentSuccess(C). A nonzero code with a message
                        // shows that message, and onCompleted does nothing more.
                        content = null;
                        if (entity.getCode() == 0) {
                            content = entity.getData();
                        } else {
                            Toast.makeText(context,entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
        );
    }

    /**
     * Stops the pending request so that its callbacks no longer reach contentView.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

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
