/*
 * Fetches circle comments; the view has separate callbacks for top-level and second-level lists,
 * both carrying CircleComment, plus an error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.CircleComment;

public class CircleCommentListContract {
    public interface Presenter {
        /**
         * pageIndex is a String here, while size and regionId are boxed Integer.
         */
        void getCircleCommentList(String token, String userId, String circleId, Integer type, String pageIndex, Integer size, Integer regionId);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onGetCircleCommentListSuccess(CircleComment circleComment);
        void onGetCircleSecCommentListSuccess(CircleComment circleComment);
        void onError(String msg);
    }
}
