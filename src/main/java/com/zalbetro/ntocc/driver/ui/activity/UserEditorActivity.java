/*
 * Shows the signed-in user's profile and saves edits to it one field at a time. initEventAndData
 * creates and attaches the three presenters and requests the profile, whose reply fills the views
 * in onGetUserInfoSuccess. Every edit ends in editUser, whether it is typed, picked from a dialog
 * or an uploaded picture; editUser records the pending values before sending, and
 * onEditUserInfoSuccess then shows only the non-null ones and writes them to MySharedPreferences.
 * A head picture takes a longer path: album pick, onActivityResult, an STS request,
 * onGetStsSuccess, the OSS upload, and only then editUser.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.EditUserContract;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.presenter2.EditUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.StsPresenter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PhotoUpload;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 个人资料: head picture, nickname, gender, birthday and e-mail. Each change is sent on its own;
 * a new head picture is first uploaded to OSS under Constants.HeaderUploadPuth with STS
 * credentials and then saved as the user's headUrl.
 */
public class UserEditorActivity extends BaseMvpActivity implements GetUserContract.View, EditUserContract.View, StsContract.View {

    /**
     * Request code for the album pick started from the head row; it is passed to
     * PhotoUpload.readResult as the album code so that this result is recognised.
     */
    private static final int REQUEST_CODE_PHOTO = 100;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.data_head_phone)
    LinearLayout data_head_phone;
    @BindView(R.id.data_date)
    TextView data_date;
    @BindView(R.id.data_photo)
    GlideImageView data_photo;
    @BindView(R.id.data_nickname)
    TextView data_nickname;
    @BindView(R.id.data_sex)
    TextView data_sex;
    @BindView(R.id.data_email)
    TextView data_email;
    @BindView(R.id.addr)
    LinearLayout addr;

    GetUserPresenter getUserPresenter = null;
    EditUserPresenter editUserPresenter = null;
    StsPresenter stsPresenter = null;

    /**
     * The values of the change under way; shown and stored once the server accepts it.
     */
    private String mNickname = null;
    private String mHeadUrl = null;
    private String mEmail = null;
    private Integer mBirthday = null;
    private Integer mGender = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_editor;
    }

    @Override
    protected void initEventAndData() {
        title.setText("个人资料");
        // Each presenter is attached to this activity before initData and before any request,
        // since replies come back through the View methods this class implements.
        getUserPresenter = new GetUserPresenter(this);
        getUserPresenter.attachView(this);
        getUserPresenter.initData();

        editUserPresenter = new EditUserPresenter(this);
        editUserPresenter.attachView(this);
        editUserPresenter.initData();

        stsPresenter = new StsPresenter(this);
        stsPresenter.attachView(this);
        stsPresenter.initData();

        // The first profile load; its reply fills every view in onGetUserInfoSuccess, while later
        // edits change a view only after the server accepts them.
        getUserPresenter.getUser("2", MySharedPreferences.getToken());
    }

    @OnClick({R.id.black, R.id.data_head_phone, R.id.addr, R.id.llName, R.id.llEMail, R.id.llGender, R.id.llBirthday})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.data_head_phone:
                // Any image from the album; the chosen picture comes back in onActivityResult
                // under REQUEST_CODE_PHOTO.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
                break;
            case R.id.addr:
                GlobalUtil.startActivity(this, AddrManageActivity.class);
                break;
            case R.id.llName:
                showInput("修改昵称", data_nickname.getText().toString(), text -> {
                    // showInput has already trimmed the text, so a name made only of spaces is
                    // rejected here as well.
                    if (TextUtils.isEmpty(text)) {
                        toast("昵称不能为空");
                        return;
                    }
                    editUser(text, null, null, null, null);
                });
                break;
            case R.id.llEMail:
                // The e-mail is not checked: an empty entry is passed as an empty string rather
                // than null, so it is still sent and, on success, shown and stored.
                showInput("修改邮箱", data_email.getText().toString(), text -> editUser(null, null, text, null, null));
                break;
            case R.id.llGender:
                new AlertDialog.Builder(this)
                        .setTitle("选择性别")
                        .setItems(new String[]{"男", "女"}, (dialog, which) -> editUser(null, null, null, null, which + 1))
                        .show();
                break;
            case R.id.llBirthday:
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, (datePicker, year, month, day) -> {
                    Calendar birthday = Calendar.getInstance();
                    // clear() drops the current time of day, so the value is midnight at the start
                    // of the chosen day in the device's time zone; the picker's month is
                    // zero-based like Calendar's, so it is passed as is.
                    birthday.clear();
                    birthday.set(year, month, day);
                    // Sent as whole seconds: 15 January 1990 at midnight in UTC+8 is
                    // 632,332,800,000 ms, sent as 632,332,800, which fits in an int.
                    editUser(null, null, null, (int) (birthday.getTimeInMillis() / 1000), null);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * Callback for showInput's confirm button; it receives the text after trimming.
     */
    private interface OnInputListener {
        void onInput(String text);
    }

    /**
     * Prefills the edit box with the shown value, so confirming without typing resends it
     * unchanged; 取消 closes the dialog without calling the listener.
     */
    private void showInput(String title, String text, OnInputListener listener) {
        EditText editText = new EditText(this);
        editText.setText(text);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onInput(editText.getText().toString().trim()))
                .show();
    }

    /**
     * Fields left null are not sent, so only the changed one is saved.
     */
    private void editUser(String nickname, String headUrl, String email, Integer birthday, Integer gender) {
        // All five pending fields are overwritten, nulls included, so a reply applies only the
        // values of the most recent edit.
        mNickname = nickname;
        mHeadUrl = headUrl;
        mEmail = email;
        mBirthday = birthday;
        mGender = gender;
        editUserPresenter.editUser("2", MySharedPreferences.getToken(), nickname, headUrl, email, birthday, gender);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture is copied to a file first, since the OSS upload takes a file path. The head is
        // only picked from the album (-1 is never a request code, so nothing counts as the camera).
        File file = PhotoUpload.readResult(this, requestCode, resultCode, data, -1, REQUEST_CODE_PHOTO, "head.jpg", "图片读取失败");
        // A null file means there is no picture to upload, and nothing further happens.
        if (file != null) {
            // The object key is made unique per upload: for user id 42 at millisecond 123456 it is
            // the HeaderUploadPuth prefix followed by 42_123456.jpg.
            String ossPath = Constants.HeaderUploadPuth + MySharedPreferences.getUserId() + "_" + System.currentTimeMillis() + ".jpg";
            stsPresenter.getSts("2", MySharedPreferences.getToken(), String.valueOf(MySharedPreferences.getUserId()), file, file.getAbsolutePath(), ossPath);
        }
    }

    /**
     * The upload blocks, so it runs off the main thread; the head is saved once it is stored.
     */
    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        PhotoUpload.upload(this, bean, fileName, filePath, uploaded -> {
            if (uploaded) {
                // The object key itself, not a full address, becomes the new headUrl; it is shown
                // and cached once onEditUserInfoSuccess runs.
                editUser(null, fileName, null, null, null);
            } else {
                toast("上传失败");
            }
        });
    }

    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {
        // The placeholder image shows while the head loads or when there is none, and the picture
        // is drawn as a circle.
        data_photo.placeholder(R.mipmap.shipper_header).loadCircle(userInfo.getHeadUrl());
        data_nickname.setText(userInfo.getNickname());
        data_email.setText(userInfo.getEmail());
        showGender(userInfo.getGender());
        showBirthday(userInfo.getBirthday());
    }

    private void showGender(Integer gender) {
        // Both checks test for null before the Integer is unboxed; any other code, or none, shows
        // 未设置.
        if (gender != null && gender == 1) {
            data_sex.setText("男");
        } else if (gender != null && gender == 2) {
            data_sex.setText("女");
        } else {
            data_sex.setText("未设置");
        }
    }

    private void showBirthday(Integer birthday) {
        if (birthday == null) {
            data_date.setText("未设置");
        } else {
            // birthday holds seconds; multiplying by 1000L makes the product a long, since
            // 632,332,800 × 1000 would overflow an int. The date is formatted in the device's time
            // zone.
            data_date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(birthday * 1000L)));
        }
    }

    @Override
    public void onEditUserInfoSuccess() {
        toast(R.string.modify_success);
        // Only fields that were non-null in the last editUser call are applied; after a gender
        // edit, for example, only the sex label and SP_user_gender change.
        if (mNickname != null) {
            data_nickname.setText(mNickname);
            MySharedPreferences.put("SP_user_nickName", mNickname);
        }
        if (mHeadUrl != null) {
            data_photo.placeholder(R.mipmap.shipper_header).loadCircle(mHeadUrl);
            MySharedPreferences.put("SP_user_headUrl", mHeadUrl);
        }
        if (mEmail != null) {
            data_email.setText(mEmail);
            MySharedPreferences.put("SP_user_email", mEmail);
        }
        if (mGender != null) {
            showGender(mGender);
            MySharedPreferences.put("SP_user_gender", String.valueOf(mGender));
        }
        if (mBirthday != null) {
            showBirthday(mBirthday);
            // The birthday is cached as the yyyy-MM-dd text just shown, not as seconds, while
            // gender is cached as its code in text form.
            MySharedPreferences.put("SP_user_birthday", data_date.getText().toString());
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three presenters from initEventAndData are stopped and detached, so none keeps this
        // destroyed activity as its view.
        getUserPresenter.onStop();
        getUserPresenter.detachView();
        editUserPresenter.onStop();
        editUserPresenter.detachView();
        stsPresenter.onStop();
        stsPresenter.detachView();
    }
}
