/*
 * Explains why a feature cannot proceed and sends the user to the matching system settings. The
 * "Bundle_Dialog_Type" extra picks the title, picture and message: 1 location permission, 2
 * location switch, 3 camera, 4 photo album. Any other value leaves the layout's default texts in
 * place. onClickMethod opens the location-source settings for type 2, or goes through PermSetting
 * for the others, and closes the screen either way. onActivityResult resets launchMode after the
 * permission-settings request.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hx.permissionsetting.PermSetting;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;

public class PermissionDialog extends Activity {
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.toSetting)
    TextView toSetting;

    /**
     * Set from the intent in onCreate. onClickMethod reads it again to choose which settings
     * screen to open.
     */
    int type = 0;
    /**
     * Request code for the location-source settings. It differs from REQUEST_CODE (4000), so
     * onActivityResult can tell the two results apart.
     */
    public static int GPS_REQUEST_CODE = 4001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_permission);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("Bundle_Dialog_Type", 0);
        if (type == 1) {//定位权限
            title.setText("未开启定位权限");
            imgBg.setImageDrawable(getResources().getDrawable(R.mipmap.bg_gps));
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("当前未开启定位权限，打开设置->应用授权管理->中车运司机端，点击定位权限并确保始终允许即可进行下一步");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2068F6"));
            // Colors the characters from index 12 up to, but not including, 30 in #2068F6, inside
            // the settings path of the message. The indices count characters in the literal above,
            // so editing that text shifts the highlight.
            stringBuilder.setSpan(colorSpan, 12, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(stringBuilder);
        } else if (type == 2) {
            title.setText("未开启位置开关");
            imgBg.setImageDrawable(getResources().getDrawable(R.mipmap.bg_location));
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("当前未开启位置信息，打开设置->位置信息，开启位置信息即可进行下一步");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2068F6"));
            // Here the highlight ends at 20, because this message's settings path is shorter.
            stringBuilder.setSpan(colorSpan, 12, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(stringBuilder);
        } else if (type == 3) {
            title.setText("未开启相机权限");
            imgBg.setImageDrawable(getResources().getDrawable(R.mipmap.bg_camera));
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("当前未开启相机权限，打开设置->应用授权管理->中车运司机端，点击相机权限并确保始终允许即可进行下一步");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2068F6"));
            stringBuilder.setSpan(colorSpan, 12, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(stringBuilder);
        } else if (type == 4) {
            title.setText("未开启相册权限");
            imgBg.setImageDrawable(getResources().getDrawable(R.mipmap.bg_pic));
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("当前未开启相册权限，打开设置->应用授权管理->中车运司机端，点击相册权限并确保始终允许即可进行下一步");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2068F6"));
            stringBuilder.setSpan(colorSpan, 12, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(stringBuilder);
        }


    }

    @OnClick({R.id.toSetting, R.id.close})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.toSetting:
                if (type == 2) {
                    Intent gpsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(gpsIntent, GPS_REQUEST_CODE);
                } else {
                    // The value PermSetting returns is kept in launchMode. When it is anything
                    // other than -1, the default permission-setting intent is also started with
                    // REQUEST_CODE.
                    launchMode = PermSetting.gotoPermSetting(this, REQUEST_CODE);
                    if (launchMode != -1) {
                        Intent intent = PermSetting.getDefaultPermSetting(this);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }
                // Runs after either settings request, so this screen closes once the settings
                // screen is launched.
                finish();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Request code for the permission-settings screens. onActivityResult matches it.
     */
    private int REQUEST_CODE = 4000;
    /**
     * Last value returned by PermSetting.gotoPermSetting. -1 is both the initial value and the
     * reset value.
     */
    private int launchMode = -1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 启动模式不是2或3时重置为-1
        if (REQUEST_CODE == requestCode) {
            // Only the 2 and 3 values survive a result for REQUEST_CODE; every other value goes
            // back to -1.
            if (launchMode != 2 && launchMode != 3) {
                launchMode = -1;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
