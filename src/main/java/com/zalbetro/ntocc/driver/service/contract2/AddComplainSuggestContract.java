/*
 * Covers submitting a complaint or suggestion, with three separate image URL fields; both the
 * error and the success callbacks carry no data.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AddComplainSuggestContract {
    public interface Presenter {
        void addComplainSuggest(String token, String userId, int type, int objId, String tel, String con, String imgUrl1, String imgUrl2, String imgUrl3);
        void initData();
    }

    public interface View extends BaseMvpView {
        void onError();
        void onAddSuccess();
    }
}
