package com.zalbetro.ntocc.driver.base;

/**
 * Base of every presenter: holds the attached view. Subclasses read it once in initData through
 * getMvpView(), so attachView must run before initData.
 */
public class BaseMvpPresenter<V extends BaseMvpView> {

    private V mMvpView;

    public void attachView(V mvpView) {
        this.mMvpView = mvpView;
    }

    public void detachView() {
        this.mMvpView = null;
    }

    protected V getMvpView() {
        return mMvpView;
    }
}
