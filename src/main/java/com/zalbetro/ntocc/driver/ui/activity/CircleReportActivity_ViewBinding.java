/*
 * Connects CircleReportActivity to its layout and its click handling. The back view, the eight
 * report rows and the submit button are each found once, cast into the activity's field, kept in a
 * view field of their own and given a debounced listener. That listener passes the clicked view to
 * onViewClicked, which switches on its id. The two panels and the text box are bound without
 * listeners. unbind clears all thirteen activity fields, detaches all ten listeners and refuses a
 * second call.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class CircleReportActivity_ViewBinding implements Unbinder {
    private CircleReportActivity target;
    /**
     * Each of these holds one clickable view so that unbind can remove its listener; the
     * activity's fields are cleared separately.
     */
    private View view2131296451;
    private View view2131297164;
    private View view2131297165;
    private View view2131297166;
    private View view2131297167;
    private View view2131297168;
    private View view2131297169;
    private View view2131297170;
    private View view2131297171;
    private View view2131297801;

    @UiThread
    public CircleReportActivity_ViewBinding(CircleReportActivity target) {
        // Binding against the decor view requires the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleReportActivity_ViewBinding(final CircleReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent and castView throws when the view is not
        // an ImageView; the description string names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
        target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
        view2131296451 = view;
        // Every listener forwards p0 rather than a fixed id, because the activity's single handler
        // tells the ten views apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view's steps are repeated for each of the eight report rows: find, cast into
        // the field, keep in a view field and attach a listener.
        view = Utils.findRequiredView(source, R.id.llReport1, "field 'llReport1' and method 'onViewClicked'");
        target.llReport1 = Utils.castView(view, R.id.llReport1, "field 'llReport1'", LinearLayout.class);
        view2131297164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReport2, "field 'llReport2' and method 'onViewClicked'");
        target.llReport2 = Utils.castView(view, R.id.llReport2, "field 'llReport2'", LinearLayout.class);
        view2131297165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReport3, "field 'llReport3' and method 'onViewClicked'");
        target.llReport3 = Utils.castView(view, R.id.llReport3, "field 'llReport3'", LinearLayout.class);
        view2131297166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReport4, "field 'llReport4' and method 'onViewClicked'");
        target.llReport4 = Utils.castView(view, R.id.llReport4, "field 'llReport4'", LinearLayout.class);
        view2131297167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReport5, "field 'llReport5' and method 'onViewClicked'");
        target.llReport5 = Utils.castView(view, R.id.llReport5, "field 'llReport5'", LinearLayout.class);
        view2131297168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReport6, "field 'llReport6' and method 'onViewClicked'");
        target.llReport6 = Utils.castView(view, R.id.llReport6, "field 'llReport6'", LinearLayout.class);
        view2131297169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReport7, "field 'llReport7' and method 'onViewClicked'");
        target.llReport7 = Utils.castView(view, R.id.llReport7, "field 'llReport7'", LinearLayout.class);
        view2131297170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llReport8 goes through the same handler, but there it opens the free-text panel instead
        // of sending a report.
        view = Utils.findRequiredView(source, R.id.llReport8, "field 'llReport8' and method 'onViewClicked'");
        target.llReport8 = Utils.castView(view, R.id.llReport8, "field 'llReport8'", LinearLayout.class);
        view2131297171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity only toggles or reads the panels and the text box, so they get fields but
        // no listener.
        target.llReportChoose = Utils.findRequiredViewAsType(source, R.id.llReportChoose, "field 'llReportChoose'", LinearLayout.class);
        target.llReportSubmit = Utils.findRequiredViewAsType(source, R.id.llReportSubmit, "field 'llReportSubmit'", LinearLayout.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", EditText.class);
        // The submit button is bound last; its click reaches the same handler, which reads detail
        // at the moment of the click.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131297801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is what makes a repeated unbind hit the exception above.
        this.target = null;

        // Clearing these fields releases the activity's hold on the views; the listeners are
        // removed below as well, because each anonymous listener captured target.
        target.black = null;
        target.llReport1 = null;
        target.llReport2 = null;
        target.llReport3 = null;
        target.llReport4 = null;
        target.llReport5 = null;
        target.llReport6 = null;
        target.llReport7 = null;
        target.llReport8 = null;
        target.llReportChoose = null;
        target.llReportSubmit = null;
        target.detail = null;
        target.submit = null;

        // Each kept view drops its listener and then its own reference is cleared; the ten pairs
        // here match the ten listeners set in the constructor.
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131297164.setOnClickListener(null);
        view2131297164 = null;
        view2131297165.setOnClickListener(null);
        view2131297165 = null;
        view2131297166.setOnClickListener(null);
        view2131297166 = null;
        view2131297167.setOnClickListener(null);
        view2131297167 = null;
        view2131297168.setOnClickListener(null);
        view2131297168 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
        view2131297170.setOnClickListener(null);
        view2131297170 = null;
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
        view2131297801.setOnClickListener(null);
        view2131297801 = null;
    }
}
