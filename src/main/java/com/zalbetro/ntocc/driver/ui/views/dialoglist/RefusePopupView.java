package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;

/**
 * Description: 底部弹窗，选择或输入取消原因
 */
public class RefusePopupView extends BottomPopupView implements View.OnClickListener {
    /**
     * null or empty means no reason chosen, and submit is refused. initView sets it to "" and
     * every finished submit or cancel sets it back to null.
     */
    private String text = null;

    private LinearLayout llTextA, llTextB, llTextC, llTextD, llTextOther;
    private TextView textA, textB, textC, textD, textOther, popupSubmit;
    private ImageView checkA, checkB, checkC, checkD, checkOther, popupCancel;

    private EditText edtReason;
    private IButtonControl iButtonControl;

    /**
     * -1 means nothing selected, 1 to 4 are the preset reasons, and 5 is "other" with typed text.
     */
    private int status = -1;

    public RefusePopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    protected int getImplLayoutId() {
        return R.layout.popup_refuse;
    }


    private void initView() {
        text = "";
        llTextA = findViewById(R.id.llTextA);
        llTextB = findViewById(R.id.llTextB);
        llTextC = findViewById(R.id.llTextC);
        llTextD = findViewById(R.id.llTextD);
        llTextOther = findViewById(R.id.llTextOther);
        textA = findViewById(R.id.textA);
        textB = findViewById(R.id.textB);
        textC = findViewById(R.id.textC);
        textD = findViewById(R.id.textD);
        textOther = findViewById(R.id.textOther);
        checkA = findViewById(R.id.checkA);
        checkB = findViewById(R.id.checkB);
        checkC = findViewById(R.id.checkC);
        checkD = findViewById(R.id.checkD);
        checkOther = findViewById(R.id.checkOther);
        edtReason = findViewById(R.id.edtReason);
        popupSubmit = findViewById(R.id.submit);
        popupCancel = findViewById(R.id.cancel);
        popupSubmit.setOnClickListener(new ButtonListen(true));
        popupCancel.setOnClickListener(new ButtonListen(false));

        llTextA.setOnClickListener(v -> {
            text = "车辆抛锚了";
            changeView(checkA,1);
        });
        llTextB.setOnClickListener(v -> {
            text = "身体不舒服";
            changeView(checkB,2);
        });
        llTextC.setOnClickListener(v -> {
            text = "临时调配";
            changeView(checkC,3);
        });
        llTextD.setOnClickListener(v -> {
            text = "交通违法";
            changeView(checkD,4);
        });
        // "Other" leaves text unchanged; the typed reason replaces it at submit time.
        llTextOther.setOnClickListener(v -> {
            changeView(checkOther,5);
        });
    }

    /**
     * unAble hides edtReason first, so the input box is shown only for status 5. A preset choice
     * also clears any typed text.
     */
    void changeView(ImageView imageView,int status){
        unAble();
        if (status != 5){
            edtReason.setText("");
        }else {
            edtReason.setVisibility(VISIBLE);
        }
        this.status=status;
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.checked));
    }

    void unAble(){
        edtReason.setVisibility(GONE);
        checkA.setImageDrawable(getResources().getDrawable(R.mipmap.check));
        checkB.setImageDrawable(getResources().getDrawable(R.mipmap.check));
        checkC.setImageDrawable(getResources().getDrawable(R.mipmap.check));
        checkD.setImageDrawable(getResources().getDrawable(R.mipmap.check));
        checkOther.setImageDrawable(getResources().getDrawable(R.mipmap.check));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        hideInput();
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Assumes the popup was built with an Activity context; any other Context fails this cast.
        View v = ((Activity) getContext()).getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public interface IButtonControl{
        void remake();
        void screen(String reason);
    }

    private class ButtonListen implements View.OnClickListener {
        boolean isScreen;

        public ButtonListen(boolean isScreen) {
            this.isScreen = isScreen;
        }

        @Override
        public void onClick(View v) {
            if (isScreen) {
                // For "other" the typed text is required and overrides any earlier preset text; an
                // empty box keeps the popup and its selection as they are.
                if (status == 5){
                    if (edtReason.getText().toString().isEmpty()){
                        Toast.makeText(getContext(),"请输入取消原因",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    text = edtReason.getText().toString();
                }

                if (text == null || text.isEmpty()){
                    Toast.makeText(getContext(),"请输入取消原因",Toast.LENGTH_SHORT).show();
                    return;
                }

                iButtonControl.screen(text);
            } else {
                iButtonControl.remake();
            }
            // Runs after both submit and cancel, so the next open starts with nothing selected.
            // The early returns above skip this reset.
            text = null;
            edtReason.setText("");
            unAble();
            status=-1;
        }
    }


}
