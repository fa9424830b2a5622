/*
 * Activity with the dialog_notify layout that either just finishes or first calls
 * CheckNotifyPermissionUtils.tryJumpNotifyPage and then finishes.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.utils.CheckNotifyPermissionUtils;

public class NotifyDialog extends Activity {
  @BindView(R.id.close)
  ImageView close;
  @BindView(R.id.toSetting)
  TextView toSetting;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers the activity with AppManager's shared instance before the layout is set.
    AppManager.getInstance().addActivity(this);
    setContentView(R.layout.dialog_notify);
    ButterKnife.bind(this);
  }

  protected void onDestroy() {
    super.onDestroy();
  }

  @OnClick({
    R.id.toSetting,
    R.id.close})
  public void onClickMethod(View view) {
    switch (view.getId()) {
      case R.id.close:
        finish();
        break;
      case R.id.toSetting:
        // Finishes right after the jump call whatever it did, so this screen never stays open
        // behind it.
        CheckNotifyPermissionUtils.tryJumpNotifyPage(this);
        finish();
        break;
    }
  }
}
