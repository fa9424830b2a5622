package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that lists choices and reports the tapped row to pickDialogListener. The views used by
 * the init methods are found in onCreate, which Dialog runs on first show, so call show() before
 * initListViewData or initListViewDataYears.
 */
public class PickDialog extends Dialog {
    private Context context;
    private String title;
    private ArrayList<String> items = new ArrayList<>();
    private ListView blend_dialog_nextview;
    private LinearLayout blend_dialog_preview;
    private PickDialogListener pickDialogListener;
    DialogListViewAdapter adapter;
    DialogListStringViewAdapter adapterStrin;

    //新建DialogView
    public PickDialog(Context context, String title, PickDialogListener pickDialogListener) {
        super(context, R.style.blend_theme_dialog);
        this.context = context;
        this.title = title;
        this.pickDialogListener = pickDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建Dialog视图
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.blend_dialog_preview_layout, null);
        //更新Dialog存放的标题
        TextView blend_dialog_title = (TextView) dialogView.findViewById(R.id.blend_dialog_title);
        blend_dialog_title.setText(title);
        //更新Dialog取消按钮的名字
        TextView blend_dialog_cancle_btn = (TextView) dialogView.findViewById(R.id.blend_dialog_cancle_btn);
        blend_dialog_cancle_btn.setText("取消");
        //展开视图
        blend_dialog_preview = (LinearLayout) dialogView.findViewById(R.id.blend_dialog_preview);
        blend_dialog_nextview = (ListView) dialogView.findViewById(R.id.blend_dialog_nextview);
        //DialogView的配置
        setCanceledOnTouchOutside(true);
        // Back key and outside touch only dismiss; this class never calls
        // pickDialogListener.onCancel.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                dismiss();
            }
        });
        blend_dialog_cancle_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(dialogView);
    }

    /**
     * 初始化ListView和数据内容
     */
    public void initListViewData(final ArrayList<String> list) {
        // Switches from the preview area to the list; each init call replaces the adapter and
        // click listener, so only the latest list reports taps.
        blend_dialog_preview.setVisibility(View.GONE);
        blend_dialog_nextview.setVisibility(View.VISIBLE);

        adapterStrin = new DialogListStringViewAdapter(context, list);
        blend_dialog_nextview.setAdapter(adapterStrin);
        // The lambda reads the same list the adapter was given, so pos maps straight onto it;
        // changing that list after this call changes what a tap reports.
        blend_dialog_nextview.setOnItemClickListener((AdapterView.OnItemClickListener) (arg0,arg1,pos,arg3)->{
            // Dismisses before notifying, so the listener may open another dialog; a null listener
            // means taps just close the dialog.
            dismiss();
            if (pickDialogListener != null)
                pickDialogListener.onListItemClick(pos,list.get(pos));
        });
    }

    /**
     * 初始化ListView和数据内容
     */
    public void initListViewDataYears(final List<VehicleAttribute> list) {
        blend_dialog_preview.setVisibility(View.GONE);
        blend_dialog_nextview.setVisibility(View.VISIBLE);

        // Same flow as initListViewData, but rows are VehicleAttribute and are reported through
        // onItemClick.
        adapter = new DialogListViewAdapter(context, list);
        blend_dialog_nextview.setAdapter(adapter);
        blend_dialog_nextview.setOnItemClickListener((AdapterView.OnItemClickListener) (arg0,arg1,pos,arg3)->{
            dismiss();
            if (pickDialogListener != null)
                pickDialogListener.onItemClick(pos,list.get(pos));
        });
    }

}
