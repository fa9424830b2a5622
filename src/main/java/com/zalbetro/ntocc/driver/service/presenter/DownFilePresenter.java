/*
 * Downloads a file from a URL for the view. downFile shows a progress indicator and hands a
 * subscriber to HttpMethods.getDownload; on a response it passes the raw body and the caller's
 * file name to the view. initData must run first, because it caches the attached view and creates
 * the subscription holder that downFile adds to and onStop clears. Errors close the indicator and
 * reach the view as the exception's text.
 */
package com.zalbetro.ntocc.driver.service.presenter;

import android.content.Context;
import android.util.Log;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.HttpMethods;
import com.zalbetro.ntocc.driver.service.contract.DownFileContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 文件下载Presenter
 */

public class DownFilePresenter extends BaseMvpPresenter<DownFileContract.View> implements DownFileContract.Presenter {

    private Context context;
    private DownFileContract.View downFileView;
    private CompositeSubscription mCompositeSubscription;

    public DownFilePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // Captured on each initData call. downFile and its callbacks read this field, so calling
        // downFile before initData fails on null.
        downFileView = getMvpView();
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void downFile(String url, final String fileName) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // This subscriber is added to mCompositeSubscription, so onStop cancels a running
        // download.
        Subscriber<ResponseBody> subscriber = new Subscriber<ResponseBody>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                Log.i("read", "completed  ");
                KProgressHUDDialogUtils.cancel();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("read", "download  error" + e.toString());
                KProgressHUDDialogUtils.cancel();
                downFileView.onError(e.toString());
            }
            @Override
            public void onNext(ResponseBody responseBody) {
                KProgressHUDDialogUtils.cancel();
                // The body is passed on unread; this presenter never reads or closes it.
                downFileView.onDownFileSuccess(responseBody,fileName);
                Log.i("read", "next");
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpMethods.getInstance().getDownload(url, subscriber);
    }

    public void onStop() {
        // Clearing only when something was added leaves the composite usable for later downloads.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

}
