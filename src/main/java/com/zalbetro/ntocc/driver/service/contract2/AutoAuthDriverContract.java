/*
 * Driver record submission spanning identity card, driving licence, qualification and head image
 * fields; the view is told of success or given an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AutoAuthDriverContract {
    public interface Presenter {
        /**
         * Every date is a primitive long and cannot be null, while sex is a boxed Integer and can
         * be. Neighbouring String parameters can be swapped without a compile error, so callers
         * must keep this order.
         */
        void autoAuthDriver(String token, String userId, String realName, String idcard, String mobile, String idcardFrontImg, String idcardBackImg, String address, Integer sex, String nation, String driverCardNo, String driverCardType, String driverCardFrontImg, String driverCardBackImg, String issuingAuthority, String qualificationNo, long birthday, long idcardBegin, long idcardEnd, String qualificationImg, String qualificationType, String qualificationAuthority, String archivesNo, long driverCardFirst, long driverCardBegin, long driverCardEnd, String headImg, String remark, long qualificationBegin, long qualificationEnd);
        /**
         * The parameter list matches autoAuthDriver exactly; only the method chosen differs, and
         * autoAuthDriverSuccess answers both.
         */
        void autoAuthDriverRe(String token, String userId, String realName, String idcard, String mobile, String idcardFrontImg, String idcardBackImg, String address, Integer sex, String nation, String driverCardNo, String driverCardType, String driverCardFrontImg, String driverCardBackImg, String issuingAuthority, String qualificationNo, long birthday, long idcardBegin, long idcardEnd, String qualificationImg, String qualificationType, String qualificationAuthority, String archivesNo, long driverCardFirst, long driverCardBegin, long driverCardEnd, String headImg, String remark, long qualificationBegin, long qualificationEnd);
        void initData();
    }
    public interface View extends BaseMvpView {
        void autoAuthDriverSuccess();
        void onError(String msg);
    }
}
