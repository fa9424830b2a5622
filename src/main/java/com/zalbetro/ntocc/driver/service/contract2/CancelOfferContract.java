/*
 * Cancels an offer by offerId; the view's error callback carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class CancelOfferContract {
    public interface Presenter{
        void cancelOffer(String token, String userId, String offerId);
        void initData();
    }
    public interface View extends BaseMvpView{
        void onError();
        void onCancelOfferSuccess();
    }
}
