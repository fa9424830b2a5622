/*
 * Defines the presenter and view interfaces for fetching Content by a string type. The view
 * receives a Content object on success or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.Content;

public class ContentContract {

    public interface Presenter {

        void initData();

        void getContent(String type);
    }

    public interface View extends BaseMvpView {

        void onGetContentSuccess(Content content);

        void onError(String msg);

    }

}
