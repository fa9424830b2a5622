/*
 * An activity shown as a bottom sheet where the user picks a province, then a city, then a
 * district, each from a list that AreaPresenter loads. Each presenter callback sets status to 1, 2
 * or 3, stores its list and shows it in one shared adapter. An item tap uses status to record the
 * choice at that level and request the next level. The three header texts act as tabs that reload
 * a level and reset the choices below it. A letter bar, built from the initials of the shown list,
 * scrolls to the first entry with the chosen letter.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.LetterBar;
import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zalbetro.ntocc.driver.service.contract2.AreaContract;
import com.zalbetro.ntocc.driver.service.presenter2.AreaPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.ChooseAddressDialogAdapter;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressDialog extends Activity implements AreaContract.View {

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.letter_bar)
    LetterBar letter_bar;
    private AreaPresenter areaPresenter = null;

    Integer mStartAreaId = null;
    Integer mEndAreaId = null;

    /**
     * One list per level; addressListNow points to the list currently shown and is the list the
     * letter bar searches.
     */
    List<Area> addressListProvince = null;
    List<Area> addressListCity = null;
    List<Area> addressListArea = null;
    List<Area> addressListNow = null;

    /**
     * Until the first list arrives, status is 0 and an item tap matches no branch.
     */
    int status = 0;//1,表示省;2,表示市;3,表示区;

    /**
     * A value of -1 means nothing is chosen at that level; the tvCity and tvArea taps check for it
     * before reloading.
     */
    int selectProvinceId = -1;
    int selectCityId = -1;
    int selectAreaId = -1;

    private ChooseAddressDialogAdapter chooseAddressDialogAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_choose_address);
        ButterKnife.bind(this);

        // Places the window at the bottom of the screen, full width, as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lay);


        // The presenter is attached to this activity before province() is requested, and its
        // results come back through the onXSuccess methods below.
        areaPresenter = new AreaPresenter(this);
        areaPresenter.attachView(this);
        areaPresenter.initData();

        areaPresenter.province();
        initAdapter();
    }

    private void initAdapter() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);

        chooseAddressDialogAdapter = new ChooseAddressDialogAdapter(this);
        xRecyclerView.setAdapter(chooseAddressDialogAdapter);
        // position indexes the list for the current status, which is the same list the adapter
        // shows, because refreshList sets both.
        chooseAddressDialogAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<Area>) (view, item, position) -> {
            if (status == 1) {
                // Choosing a province stores its value, shows its name and requests its cities;
                // onCitySuccess then moves status to 2.
                selectProvinceId = addressListProvince.get(position).getValue();
                tvProvince.setText(addressListProvince.get(position).getName());
                areaPresenter.city(addressListProvince.get(position).getValue());
            } else if (status == 2) {
                selectCityId = addressListCity.get(position).getValue();
                tvCity.setText(addressListCity.get(position).getName());
                tvCity.setTextColor(getResources().getColor(R.color.theme_blue));
                areaPresenter.area(addressListCity.get(position).getValue());
            } else if (status == 3) {
                // The district is the last level, so no further request is made.
                selectAreaId = addressListArea.get(position).getValue();
                tvArea.setText(addressListArea.get(position).getName());
                tvArea.setTextColor(getResources().getColor(R.color.theme_blue));
            }
        });
    }

    @Override
    public void onProvinceSuccess(List<Area> list) {
        // A null list leaves the previous level on screen and status unchanged.
        if (list != null) {
            status = 1;
            addressListProvince = list;
            refreshList(list);
        }
    }

    @Override
    public void onCitySuccess(List<Area> list) {
        if (list != null) {
            status = 2;
            addressListCity = list;
            refreshList(list);
        }
    }

    @Override
    public void onAreaSuccess(List<Area> list) {
        if (list != null) {
            status = 3;
            addressListArea = list;
            refreshList(list);
        }
    }

    /**
     * Marks the first entry of each run of equal initials to show its initial, and collects those
     * initials in order. For example, initials A, A, B, C, C give the flags true, false, true,
     * true, false and the letters A, B, C. The letters are unique only if the list is grouped by
     * initial. An empty list clears the adapter and gives no letters.
     */
    private void refreshList(List<Area> list) {

        addressListNow = list;
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < addressListNow.size(); i++) {
            if (i == 0) {
                addressListNow.get(i).setInitialShow(true);
                letters.add(addressListNow.get(i).getInitial());
            } else {
                // getInitial must not return null for any entry, because equals is called on it.
                if (addressListNow.get(i).getInitial().equals(addressListNow.get(i - 1).getInitial())) {
                    addressListNow.get(i).setInitialShow(false);
                } else {
                    addressListNow.get(i).setInitialShow(true);
                    letters.add(addressListNow.get(i).getInitial());
                }
            }
        }
        chooseAddressDialogAdapter.setListAll(addressListNow);
        chooseAddressDialogAdapter.notifyDataSetChanged();

        letter_bar.setLetters(letters);
        // The listener is replaced on every refresh and reads addressListNow at tap time, so it
        // searches whichever level is on screen.
        letter_bar.setOnLetterChangeListener(new LetterBar.OnLetterChangeListner() {
            @Override
            public void onLetterChanged(String letter) {

            }

            @Override
            public void onLetterChoosed(String letter) {
                Toast.makeText(ChooseAddressDialog.this, "" + letter, Toast.LENGTH_SHORT).show();
                // Scrolls the first matching entry to the top with no offset; if nothing matches,
                // nothing happens.
                for (int i = 0; i < addressListNow.size(); i++) {
                    if (addressListNow.get(i).getInitial().equals(letter)) {
                        int position = i;
                        layoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Created in initAdapter and used by the letter bar to scroll.
     */
    LinearLayoutManager layoutManager;

    /**
     * Scrolls so that item n is in view. If n is above the first visible row or below the last,
     * scrollToPosition brings it just into view. If it is already visible, the list scrolls by its
     * child's top so it lands at the top. For example, with rows 10 to 15 visible and n = 13,
     * child 3's top is the scroll distance.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    @OnClick({R.id.tvProvince, R.id.tvCity, R.id.tvArea, R.id.dialog_cancel})
    public void onClickMethod(View view) {
        // Tapping a header reloads that level and resets the labels, colours and choices of the
        // levels below it.
        switch (view.getId()) {
            case R.id.tvProvince:
                areaPresenter.province();
                tvCity.setText("选择市");
                tvArea.setText("选择区");
                selectCityId=-1;
                selectAreaId=-1;
                tvCity.setTextColor(getResources().getColor(R.color.text_999));
                tvArea.setTextColor(getResources().getColor(R.color.text_999));
                break;
            case R.id.tvCity:
                // The city list cannot be reopened until a province has been chosen.
                if (selectProvinceId == -1) {
                    return;
                }
                areaPresenter.city(selectProvinceId);
                tvArea.setText("选择区");
                selectAreaId=-1;
                tvArea.setTextColor(getResources().getColor(R.color.text_999));
                break;
            case R.id.tvArea:
                // The same guard for districts, which need a chosen city.
                if(selectCityId==-1){
                    return;
                }
                areaPresenter.area(selectCityId);
                break;
            case R.id.dialog_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        areaPresenter.onStop();
    }

    @Override
    public void onError(String message) {

    }

}
