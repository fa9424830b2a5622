/*
 * Defines the view and presenter interfaces for a paged list of complaints or suggestions, queried
 * by page number, page size and an int type. The view receives the ComplainSuggestList or an error
 * message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ComplainSuggestList;

public class ComplainSuggestListContract {

    public interface View extends BaseMvpView {

        void onGetComplainSuggestListSuccess(ComplainSuggestList list);

        void onError(String msg);
    }

    public interface Presenter {
        void getComplainSuggestList(String token, String userId, int pageNum, int pageSize, int type);

        void initData();
    }
}
