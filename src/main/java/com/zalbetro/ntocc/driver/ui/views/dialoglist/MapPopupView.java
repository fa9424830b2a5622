/*
 * A bottom sheet for one location, offering three external map targets and a cancel button. The
 * latitude, longitude and address passed to the constructor are stored. Clicking one of the three
 * target buttons passes them unchanged to the matching IButtonControl method, while cancel passes
 * nothing. The popup neither opens anything nor dismisses itself; the callback implementation
 * decides what happens.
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

public class MapPopupView extends BottomPopupView implements View.OnClickListener {

    private TextView baidu, gaode, tencent, cancel;
    private IButtonControl iButtonControl;
    /**
     * The destination is fixed for the popup's lifetime because nothing reassigns these fields, so
     * a different location needs a new popup.
     */
    private double mLat, mLng;
    private String mAddressStr;

    public MapPopupView(@NonNull Context context, IButtonControl iButtonControl,double lat,double lng,String address) {
        super(context);
        this.iButtonControl = iButtonControl;
        mLat = lat;
        mLng = lng;
        mAddressStr = address;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * The four buttons are tagged 1 to 4 in layout order. Each tag selects one IButtonControl
     * method in ButtonListen.
     */
    private void initView() {
        baidu = findViewById(R.id.baidu);
        gaode = findViewById(R.id.gaode);
        tencent = findViewById(R.id.tencent);
        cancel = findViewById(R.id.cancel);

        baidu.setOnClickListener(new ButtonListen(1));
        gaode.setOnClickListener(new ButtonListen(2));
        tencent.setOnClickListener(new ButtonListen(3));
        cancel.setOnClickListener(new ButtonListen(4));
    }

    private class ButtonListen implements View.OnClickListener {

        int type;

        public ButtonListen(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // All three target branches forward the same stored coordinates and address. A tag
            // outside 1 to 4 does nothing.
            if (type == 1) {
                iButtonControl.baidu(mLat, mLng, mAddressStr);
            } else if(type == 2) {
                iButtonControl.gaode(mLat, mLng, mAddressStr);
            } else if(type == 3) {
                iButtonControl.tencent(mLat, mLng, mAddressStr);
            } else if (type == 4) {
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
     * The decor view supplies the window token for hiding the keyboard. The cast means the context
     * must be an Activity.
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
        return R.layout.popup_map;
    }


    /**
     * The three target methods receive latitude, longitude and address in that order.
     */
    public interface IButtonControl {
        void baidu(double lat, double lng, String addressStr);
        void gaode(double lat, double lng, String addressStr);
        void tencent(double lat, double lng, String addressStr);
        void cancel();
    }
}
