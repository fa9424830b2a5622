/*
 * Shows a bottom sheet that offers taking a photo, picking a file or cancelling, along with an
 * example image of the document to capture, chosen by the type passed at construction. initView
 * runs from onCreate. It binds the three actions to ButtonListen instances that forward to the
 * caller's IButtonControl, and it picks the example picture. Dismissing the sheet hides the soft
 * keyboard.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;

public class CameraPopupView extends BottomPopupView implements View.OnClickListener {

    private TextView camera;
    private TextView file;
    private TextView cancel;
    private ImageView img;
    private ImageView imgH;

    /**
     * Values 3 to 9 select other sample pictures in initView. The constructor overwrites this
     * default with its type argument.
     */
    private int imgType = 1;//1是身份证正面，2是身份证反面

    private IButtonControl iButtonControl;

    public CameraPopupView(@NonNull Context context, IButtonControl iButtonControl, int type) {
        super(context);
        this.iButtonControl = iButtonControl;
        this.imgType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Looks views up in the inflated layout, which is why it runs from onCreate rather than from
     * the constructor.
     */
    private void initView() {
        img = findViewById(R.id.img);
        imgH = findViewById(R.id.imgH);
        camera = findViewById(R.id.camera);
        file = findViewById(R.id.file);
        cancel = findViewById(R.id.cancel);
        camera.setOnClickListener(new ButtonListen(1));
        file.setOnClickListener(new ButtonListen(2));
        cancel.setOnClickListener(new ButtonListen(3));
        // Types 1 to 7 draw into img. Types 8 and 9 hide img and show imgH instead. Any other type
        // leaves both views as the layout defines them.
        if (imgType == 1) {
            img.setImageResource(R.mipmap.idcard_font_ex);
        } else if (imgType == 2) {
            img.setImageResource(R.mipmap.idcard_back_ex);
        } else if (imgType == 3) {
            img.setImageResource(R.mipmap.drivercard_font_ex);
        } else if (imgType == 4) {
            img.setImageResource(R.mipmap.drivercard_back_ex);
        } else if (imgType == 5) {
            img.setImageResource(R.mipmap.drivingcard_font_ex);
        } else if (imgType == 6) {
            img.setImageResource(R.mipmap.drivingcard_back_ex);
        } else if (imgType == 7) {
            img.setImageResource(R.mipmap.drivingcard_third_ex);
        } else if (imgType == 8) {
            img.setVisibility(View.GONE);
            imgH.setVisibility(View.VISIBLE);
            imgH.setImageResource(R.mipmap.qccard_ex);
        } else if (imgType == 9) {
            img.setVisibility(View.GONE);
            imgH.setVisibility(View.VISIBLE);
            imgH.setImageResource(R.mipmap.rtpcard_ex);
        }
    }

    /**
     * Implemented by the caller, and each method runs on the matching button tap. ButtonListen
     * only forwards the tap and does not dismiss the popup.
     */
    public interface IButtonControl {
        void camera();
        void file();
        void cancel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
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

    /**
     * The popup's context must be an Activity, or the cast throws ClassCastException.
     * peekDecorView returns null before the window's decor exists, and in that case the keyboard
     * call is skipped.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = ((Activity) getContext()).getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_camera;
    }

    /**
     * Its type field fixes the action at construction: 1 calls camera, 2 calls file, 3 calls
     * cancel, and any other value does nothing.
     */
    private class ButtonListen implements OnClickListener {
        int type;

        public ButtonListen(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if (type==1){
                iButtonControl.camera();
            }else if (type==2){
                iButtonControl.file();
            }else if (type==3){
                iButtonControl.cancel();
            }
        }
    }
}
