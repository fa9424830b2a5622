package com.zalbetro.ntocc.driver.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalbetro.ntocc.driver.AppManager;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), binds the views, then calls
 * initEventAndData(). Every screen is kept in AppManager's stack while it lives, so a logout can
 * close them all.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    private static final String TAG = "BaseMvpActivity";

    /**
     * Delay before a pull-to-refresh or load-more request is sent, in milliseconds.
     */
    public long delayMillis = 1000;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void logD(String msg) {
        Log.d(TAG, getClass().getSimpleName() + ": " + msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppManager.getInstance().removeActivity(this);
    }
}
