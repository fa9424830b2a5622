/*
 * A bottom sheet offering a camera choice, a file choice and a cancel button. Each button is wired
 * in onCreate to a listener tagged 1 to 3, which calls the matching IButtonControl method with no
 * arguments. The popup only reports the choice; capturing or picking the image is left to the
 * callback implementation. When the sheet closes, the soft keyboard is hidden.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;

public class MomentCameraPopupView extends BottomPopupView implements View.OnClickListener {

    private TextView camera, file, cancel;
    private IButtonControl iButtonControl;

    private int imgType = 1;

    public MomentCameraPopupView(@NonNull Context context, IButtonControl iButtonControl) {
        super(context);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Tags follow layout order: 1 is camera, 2 is file, 3 is cancel.
     */
    private void initView() {
        camera = findViewById(R.id.camera);
        file = findViewById(R.id.file);
        cancel = findViewById(R.id.cancel);

        camera.setOnClickListener(new ButtonListen(1));
        file.setOnClickListener(new ButtonListen(2));
        cancel.setOnClickListener(new ButtonListen(3));
    }

    private class ButtonListen implements View.OnClickListener {

        int type;

        public ButtonListen(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Each tag triggers exactly one callback. An unknown tag is ignored.
            if (type == 1) {
                iButtonControl.camera();
            } else if(type == 2) {
                iButtonControl.file();
            } else if(type == 3) {
                iButtonControl.cancel();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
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
     * Hides the keyboard through the activity window's decor view. Nothing happens if that view
     * does not exist yet.
     */
    protected void hideInput(){
        InputMethodManager m = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity)getContext()).getWindow().peekDecorView();
        if (view != null) {
            m.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_camera_moment;
    }


    /**
     * Implemented by the caller to act on the chosen image source.
     */
    public interface IButtonControl {
        void camera();
        void file();
        void cancel();
    }
}
