/*
 * Sends a suggestion. Submit reads the checked radio button as a type from 1 to 4 and takes the
 * trimmed text, then passes both with the stored token to AddComplainSuggestPresenter. The
 * presenter answers through onAddSuccess or onError. initEventAndData must create and attach the
 * presenter before the first submit.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.contract2.AddComplainSuggestContract;
import com.zalbetro.ntocc.driver.service.presenter2.AddComplainSuggestPresenter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

/**
 * 建议: a suggestion with its problem type (1 功能优化, 2 页面优化, 3 用户体验, 4 其它, as
 * ComplainSuggestDetailActivity names them) and text. Sent as ticket type 2, without photos.
 */
public class SuggestFragment extends BaseMvpFragment implements AddComplainSuggestContract.View {

    @BindView(R.id.problemType)
    RadioGroup problemType;
    @BindView(R.id.detail)
    EditText detail;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Set in initEventAndData; onViewClicked uses it without a null check.
     */
    private AddComplainSuggestPresenter addComplainSuggestPresenter = null;

    public static SuggestFragment newInstance() {
        return new SuggestFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suggest;
    }

    @Override
    protected void initEventAndData() {
        addComplainSuggestPresenter = new AddComplainSuggestPresenter(getActivity());
        // The view is attached before initData so that the presenter has somewhere to report from
        // the start.
        addComplainSuggestPresenter.attachView(this);
        addComplainSuggestPresenter.initData();
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        int type;
        // An unchecked group returns -1 and falls to the default case, so no request goes out
        // without a type.
        switch (problemType.getCheckedRadioButtonId()) {
            case R.id.type1:
                type = 1;
                break;
            case R.id.type2:
                type = 2;
                break;
            case R.id.type3:
                type = 3;
                break;
            case R.id.type4:
                type = 4;
                break;
            default:
                toast("请选择问题类型");
                return;
        }
        // Trimming rejects text that is only whitespace; the type is checked first, so with both
        // missing only the type toast appears.
        String content = detail.getText().toString().trim();
        if (content.isEmpty()) {
            toast("请输入建议内容");
            return;
        }
        addComplainSuggestPresenter.addComplainSuggest(MySharedPreferences.getToken(), "2", type, 2, content,
                null, null, null, null);
    }

    @Override
    public void onAddSuccess() {
        toast("提交成功");
        // Clearing the form after success means a repeated submit needs a fresh type and text.
        problemType.clearCheck();
        detail.setText("");
    }

    @Override
    public void onError() {

    }
}
