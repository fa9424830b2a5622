/*
 * Collects a bank card for the signed-in driver and sends it through BankCardAddEditPresenter once
 * both the number and the bank are set. The scan path takes a camera or gallery image, gets STS
 * credentials from StsPresenter, uploads the image to OSS through PhotoUpload, and then asks
 * OcrBankCardPresenter to read it. The bank comes back from ChooseBankActivity as bankId, which
 * blocks submission until it is set.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.OcrBankCard;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;
import com.zalbetro.ntocc.driver.service.contract2.BankCardAddEditContract;
import com.zalbetro.ntocc.driver.service.contract2.OcrBankCardContract;
import com.zalbetro.ntocc.driver.service.contract2.StsContract;
import com.zalbetro.ntocc.driver.service.presenter2.BankCardAddEditPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OcrBankCardPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.StsPresenter;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentCameraPopupView;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.PhotoUpload;

import java.io.File;

/**
 * 添加银行卡: the card number (typed, or read by OCR from a photo of the card) and its bank, picked
 * in ChooseBankActivity. The card is held in the certified driver's own name.
 */
public class AddBankCardActivity extends BaseMvpActivity implements BankCardAddEditContract.View, OcrBankCardContract.View, StsContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cardNo)
    EditText cardNo;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.llBank)
    LinearLayout llBank;
    @BindView(R.id.submit)
    Button submit;

    /**
     * REQUEST_CAMERA and REQUEST_FILE are both handed to PhotoUpload.readResult so it can tell
     * camera and gallery results apart. REQUEST_BANK is handled in onActivityResult before that
     * call.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILE = 2;
    private static final int REQUEST_BANK = 3;

    private BankCardAddEditPresenter bankCardAddEditPresenter = null;
    private OcrBankCardPresenter ocrBankCardPresenter = null;
    private StsPresenter stsPresenter = null;
    /**
     * Set when the picker is shown, and dismissed first by each of its three buttons.
     */
    private BasePopupView popupView = null;

    /**
     * Id of the bank chosen in ChooseBankActivity, -1 until one is chosen.
     */
    private int bankId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initEventAndData() {
        title.setText("添加银行卡");
        // The holder name comes from the stored real name and is only shown here. addBankCard is
        // not given it.
        name.setText(MySharedPreferences.getRealName());
        bankCardAddEditPresenter = new BankCardAddEditPresenter(this);
        bankCardAddEditPresenter.attachView(this);
        bankCardAddEditPresenter.initData();
        ocrBankCardPresenter = new OcrBankCardPresenter(this);
        ocrBankCardPresenter.attachView(this);
        ocrBankCardPresenter.initData();
        stsPresenter = new StsPresenter(this);
        stsPresenter.attachView(this);
        stsPresenter.initData();
    }

    @OnClick({R.id.black, R.id.scan, R.id.llBank, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.scan:
                showCamera();
                break;
            case R.id.llBank:
                startActivityForResult(new Intent(this, ChooseBankActivity.class), REQUEST_BANK);
                break;
            case R.id.submit:
                // Spaces are stripped before the length check. So a grouped entry such as "1234
                // 5678 9012" counts as 12 characters and passes, while "1234 5678 901" counts as
                // 11 and is rejected.
                String number = cardNo.getText().toString().replace(" ", "");
                if (number.length() < 12) {
                    toast("请输入正确的银行卡号");
                } else if (bankId == -1) {
                    toast("请选择开户银行");
                } else {
                    // Reached only with at least 12 characters and a chosen bank. The number sent
                    // is the space-stripped one, not the text as shown.
                    bankCardAddEditPresenter.addBankCard(MySharedPreferences.getToken(), "2", number, bankId);
                }
                break;
        }
    }

    private void showCamera() {
        popupView = new XPopup.Builder(this).asCustom(new MomentCameraPopupView(this, new MomentCameraPopupView.IButtonControl() {
            @Override
            public void camera() {
                popupView.dismiss();
                // The camera path opens UploadCameraSActivity, and the gallery path opens an
                // ACTION_PICK for any image type. Both answer through onActivityResult with their
                // own request code.
                startActivityForResult(new Intent(AddBankCardActivity.this, UploadCameraSActivity.class), REQUEST_CAMERA);
            }

            @Override
            public void file() {
                popupView.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_FILE);
            }

            @Override
            public void cancel() {
                popupView.dismiss();
            }
        })).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, such as most cancelled picks, ends here and leaves bankId and
        // the form as they were.
        if (data == null) {
            return;
        }
        // ChooseBankActivity answers 2 with the bank's name and its id as text under "code".
        if (requestCode == REQUEST_BANK && resultCode == 2) {
            bankName.setText(data.getStringExtra("name"));
            // The "code" extra must hold a decimal integer. parseInt throws otherwise, including
            // when the extra is missing and the value is null.
            bankId = Integer.parseInt(data.getStringExtra("code"));
            return;
        }
        // Only camera and gallery results reach this point. readResult is given bank_card.jpg as
        // the local name and its failure text, and when it returns null nothing is uploaded.
        File file = PhotoUpload.readResult(this, requestCode, resultCode, data, REQUEST_CAMERA, REQUEST_FILE,
                "bank_card.jpg", "读取图片失败");
        if (file != null) {
            // Each upload gets a fresh object key made of the bank-card prefix, the user id and
            // the current time in milliseconds. For example, user 42 at time 1000 gives the prefix
            // followed by "42/1000.jpg".
            String ossPath = Constants.BankCardUploadPuth + MySharedPreferences.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            // The OSS key is the last argument, and onGetStsSuccess uses the fileName it receives
            // as that key for both the upload and the OCR URL.
            stsPresenter.getSts("2", MySharedPreferences.getToken(), "1", file, file.getPath(), ossPath);
        }
    }

    @Override
    public void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName) {
        // OCR reads the card from OSS.
        PhotoUpload.upload(this, bean, fileName, filePath, uploaded -> {
            // Only a successful upload leads to OCR. A failed one shows 上传失败 and leaves the form
            // unchanged.
            if (uploaded) {
                ocrBankCardPresenter.ocrBankCard(MySharedPreferences.getToken(), "2", PhotoUpload.ossUrl(bean, fileName));
            } else {
                toast("上传失败");
            }
        });
    }

    /**
     * The reply carries no recognised number, so the driver types it.
     */
    @Override
    public void onOcrBankCardSuccess(OcrBankCard bean) {
        toast("请核对并输入银行卡号");
    }

    @Override
    public void onAddBankCardSuccess() {
        toast("添加成功");
        // MyBankCardActivity reloads its list when it comes back.
        finish();
    }

    @Override
    public void onEditBankCardSuccess() {

    }

    @Override
    public void onError(String msg) {

    }
}
