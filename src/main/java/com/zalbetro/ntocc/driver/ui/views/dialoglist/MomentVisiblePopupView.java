/*
 * A bottom sheet for choosing between two visibility states, plus a cancel button. The current
 * state is passed to the constructor and used once in onCreate to highlight one row: its icon is
 * swapped for the blue variant, its label turns theme-blue and its check mark is shown. Row clicks
 * only call IButtonControl and do not move the highlight, so the shown selection always reflects
 * the value given at construction.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalbetro.ntocc.driver.R;

public class MomentVisiblePopupView extends BottomPopupView implements View.OnClickListener {

    private LinearLayout llVisible, llUnVisible;
    private ImageView visible, unVisible, visibleCheck, unVisibleCheck;
    private TextView cancel, visibleText, unVisibleText;
    private IButtonControl iButtonControl;

    /**
     * Starting state. The value 1 highlights the visible row, and any other value, such as 0 or 2,
     * highlights the other row.
     */
    private int isVisible;

    public MomentVisiblePopupView(@NonNull Context context, IButtonControl iButtonControl,int isVisible) {
        super(context);
        this.iButtonControl = iButtonControl;
        this.isVisible = isVisible;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        llVisible = findViewById(R.id.llVisible);
        llUnVisible = findViewById(R.id.llUnVisible);
        visible = findViewById(R.id.visible);
        unVisible = findViewById(R.id.unVisible);
        visibleText = findViewById(R.id.visibleText);
        unVisibleText = findViewById(R.id.unVisibleText);
        visibleCheck = findViewById(R.id.visibleCheck);
        unVisibleCheck = findViewById(R.id.unVisibleCheck);
        cancel = findViewById(R.id.cancel);

        // Only one row is restyled. The other keeps the default icon, color and check visibility
        // from the layout.
        if (isVisible == 1) {
            visible.setImageDrawable(getResources().getDrawable(R.mipmap.blue_visiable));
            visibleText.setTextColor(getResources().getColor(R.color.theme_blue));
            visibleCheck.setVisibility(View.VISIBLE);
        } else {
            unVisible.setImageDrawable(getResources().getDrawable(R.mipmap.blue_unvisiable));
            unVisibleText.setTextColor(getResources().getColor(R.color.theme_blue));
            unVisibleCheck.setVisibility(View.VISIBLE);
        }

        // Tags: 1 is the visible row, 2 is the unVisible row, 3 is cancel.
        llVisible.setOnClickListener(new ButtonListen(1));
        llUnVisible.setOnClickListener(new ButtonListen(2));
        cancel.setOnClickListener(new ButtonListen(3));
    }

    private class ButtonListen implements View.OnClickListener {

        int type;

        public ButtonListen(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // There is no explicit cancel tag check. Any tag other than 1 or 2 calls cancel.
            if (type == 1) {
                iButtonControl.visible();
            } else if(type == 2) {
                iButtonControl.unVisible();
            } else {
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
     * Hides the keyboard through the activity window. Nothing happens when the decor view is null.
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
        return R.layout.popup_moment_visible;
    }


    /**
     * The caller must apply the chosen state and close the popup itself.
     */
    public interface IButtonControl {
        void visible();
        void unVisible();
        void cancel(); //取消
    }
}
