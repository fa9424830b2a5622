/*
 * Defines the view and presenter interfaces for loading one complaint or suggestion detail by id.
 * The view gets the ComplainSuggestDetail on success, or an onError call that carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ComplainSuggestDetail;

public class ComplainSuggestDetailContract {

    public interface View extends BaseMvpView {

        void onGetComplainSuggestDetailSuccess(ComplainSuggestDetail detail);


        void onError();
    }

    public interface Presenter {
        void complainSuggestDetail(String token, String userId, String id);

        void initData();
    }

}
