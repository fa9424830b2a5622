/*
 * Posts a circle comment carrying commentId, toCommentId and fileIds; the view has a plain
 * success, a second-level success that returns a commentId, and an error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class CircleCommentContract {
    public interface Presenter {
        void circleComment(String token, String userId, String circleId, String content, String commentId, String toCommentId,
                           String fileIds, Integer state);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError(String msg);
        void onCircleCommentSuccess();
        void onCircleSecCommentSuccess(String commentId);
    }
}
