/*
 * An activity shown as a dialog that offers an app update described by a Version passed in the
 * launching Intent. It downloads the package through UpdateAppManager and hands the file to the
 * system installer. The update button starts onlyDownload, whose callback drives the progress bar
 * and the button state and finishes the activity when the download completes. The cancel button
 * records the refusal in preferences and closes. A Version of type 2 hides part of the layout and
 * turns the back key into a double-press exit.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.ExceptionHandlerHelper;
import com.vector.update_app.service.DownloadService;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.Version;
import com.zalbetro.ntocc.driver.utils.HProgressDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.UpdateAppHttpUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class AppUpdateDialog extends Activity {
    /**
     * Non-null once onCreate passes its check; onlyDownload reads its download URL.
     */
    Version mVersion;

    TextView app_update;
    TextView app_name;
    TextView app_content;
    BGAProgressBar pb_app_update;
    LinearLayout linearLayout;


    /**
     * Copied from the Version in initView; the value 2 enables the double-press exit in onKeyDown.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touches outside the dialog-styled window do not finish the activity.
        this.setFinishOnTouchOutside(false);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_app_update);
        // ButterKnife.bind attaches the click handlers declared on onClickMethod; the TextView
        // fields are assigned separately in init.
        ButterKnife.bind(this);

        // The Version arrives as a Serializable extra under the key Version. Without it there is
        // nothing to show, so the activity ends before touching any view.
        mVersion = (Version) getIntent().getSerializableExtra("Version");
        if(mVersion==null)
        {
            finish();
            return;
        }

        // init must run first because it assigns the view fields that initView writes to;
        // reversing the order would dereference null fields.
        init();
        initView(mVersion);
    }

    private void initView(Version version) {
        app_name.setText(version.getNumber());
        app_content.setText(version.getDescription());
        type = version.getType();
        // A type-2 version hides the view group with id linearLayout and, through type, makes back
        // presses go to exit.
        if (version.getType() == 2) {
            linearLayout.setVisibility(View.GONE);
        }

    }


    private void init() {
        // Asks for external storage write permission. When granted, the picture library's cache
        // directory is cleared; when denied, only a toast is shown. The update button is not gated
        // on the result.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(AppUpdateDialog.this);
                        } else {
                            Toast.makeText(AppUpdateDialog.this, getString(R.string.picture_jurisdiction),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        app_update = findViewById(R.id.app_update);
        app_name = findViewById(R.id.app_name);
        app_content = findViewById(R.id.app_content);
        pb_app_update = findViewById(R.id.pb_app_update);
        linearLayout = findViewById(R.id.linearLayout);

    }

    @OnClick({R.id.app_update, R.id.app_cancel})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.app_update:
                onlyDownload();
                break;
            case R.id.app_cancel:

                // Stores the refusal under SP_IsCancelUpdate before closing; this class only
                // writes the flag.
                MySharedPreferences.put("SP_IsCancelUpdate",true);

                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Picks a writable directory, then starts the download with a callback that updates this
     * activity's views. The button is made non-clickable on start, so taps are ignored until
     * onError turns it back on.
     */
    public void onlyDownload() {

        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(mVersion.getDownloadUrl());


        String targetPath = "";
        // The external cache is used when external storage is mounted or built in.
        // getExternalCacheDir can return null; the resulting exception is caught, leaving the path
        // empty, so the public Downloads directory is used instead. Otherwise the internal cache
        // directory is used.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
            //路径1： /storage/emulated/0/Android/data/com.xxx.xxx/cache
            try {
                targetPath = getExternalCacheDir().getAbsolutePath();
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            if(TextUtils.isEmpty(targetPath))
            {
                targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            //路径2: /data/data/com.xxx.xxx/cache （前面有个data 会被省略）
            targetPath = getCacheDir().getAbsolutePath();
        }

        updateAppBean.setTargetPath(targetPath);
        // The library fetches the file through the given UpdateAppHttpUtil.
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());

        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                pb_app_update.setVisibility(View.VISIBLE);
                app_update.setClickable(false);
            }

            @Override
            public void onProgress(float progress, long total) {
                // progress is scaled by 100 and rounded, so 0.456 becomes 46; the bar is therefore
                // driven on a 0 to 100 scale.
                pb_app_update.setProgress(Math.round(progress * 100));
            }

            @Override
            public void setMax(long total) {

            }

            @Override
            public boolean onFinish(File file) {

                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(AppUpdateDialog.this.getBaseContext(), "com.zalbetro.ntocc.driver.fileprovider",
                            file);
                    install.setDataAndType(contentUri,
                            "application/vnd.android.package-archive");
                } else {
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }

                // The installer is started only when some activity can handle the intent, which
                // avoids ActivityNotFoundException; the activity finishes either way.
                List<ResolveInfo> resolveLists = AppUpdateDialog.this.getBaseContext().getPackageManager().queryIntentActivities(install, 0);
                if(resolveLists.size() > 0){
                    startActivity(install);
                }

                finish();
                pb_app_update.setVisibility(View.INVISIBLE);
                return true;
            }

            @Override
            public void onError(String msg) {
                // On failure the progress UI is reset and the button is re-enabled so the user can
                // retry; the library's message is shown as a toast.
                HProgressDialogUtils.cancel();
                pb_app_update.setVisibility(View.INVISIBLE);
                app_update.setClickable(true);
                Toast.makeText(AppUpdateDialog.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                try {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        Uri downloadFileUri = FileProvider.getUriForFile(AppUpdateDialog.this.getBaseContext(), AppUpdateDialog.this.getBaseContext().getPackageName() + ".fileProvider", file);
                        install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                        startActivity(install);

                    } else {
                        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        startActivity(install);

                    }
                } catch (Exception e) {
                    ExceptionHandler exceptionHandler = ExceptionHandlerHelper.getInstance();
                    if (exceptionHandler != null) {
                        exceptionHandler.onException(e);
                    }
                }

                finish();
                return true;
            }
        });

    }

    /**
     * Back with type 2 goes to exit. For every key the method returns false and never calls
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && type == 2) {
            exit();
        }

        return false;
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    /**
     * Two back presses within 2000 ms send the task to the background rather than finishing it.
     * For example, a press at 10000 ms stores 10000; a press at 11500 gives a gap of 1500, not
     * over 2000, so moveTaskToBack runs.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

}
