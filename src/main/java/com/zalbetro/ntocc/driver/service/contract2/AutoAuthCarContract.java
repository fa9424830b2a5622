/*
 * Vehicle record submission, either new or resubmitted for an existing carId, covering the
 * vehicle, owner, trailer, road transport, business licence and insurance fields; the view is told
 * of success or given an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AutoAuthCarContract {
    public interface Presenter {
        /**
         * Numeric fields are boxed Integer and so accept null, but registerDate and issueDate are
         * primitive long and cannot. Position arrives as String longitude and latitude. Long runs
         * of adjacent Integer and String parameters mean a swapped argument still compiles, so
         * callers must match this order exactly.
         */
        void autoAuthCar(String token, String userId, String carNo, String carImg, String carLicenseImg, String carLicenseBackImg, Integer carTypeId, String carTypeName, String carBrand, Integer carLength, Integer carWidth, Integer carHeight, Integer carWeight, Integer carLoad, Integer carVolume, Integer axleNum, Integer energyType, String ownerName, String ownerIdcard, String vin, String engineNo, String useNature, String issuingAuthority, String roadTransportNo, String roadTransportImg, String businessLicenseNo, String businessLicenseImg, Integer plateColor, String plateColorName, Integer isTrailer, Integer trailerLength, Integer trailerWidth, Integer trailerHeight, Integer trailerWeight, Integer trailerLoad, String trailerNo, String trailerImg, String trailerLicenseImg, String trailerVin, String trailerOwner, String trailerRoadTransportNo, String trailerRoadTransportImg, String insuranceNo, String insuranceImg, Integer insuranceType, String insuranceCompany, Integer isDefault, String remark, Integer carStatus, Integer authType, String longitude, String latitude, long registerDate, long issueDate);
        /**
         * Takes the autoAuthCar parameters in the same order, with carId inserted after userId. A
         * field added to one list therefore needs the same position in the other.
         */
        void autoAuthCarRe(String token, String userId, String carId, String carNo, String carImg, String carLicenseImg, String carLicenseBackImg, Integer carTypeId, String carTypeName, String carBrand, Integer carLength, Integer carWidth, Integer carHeight, Integer carWeight, Integer carLoad, Integer carVolume, Integer axleNum, Integer energyType, String ownerName, String ownerIdcard, String vin, String engineNo, String useNature, String issuingAuthority, String roadTransportNo, String roadTransportImg, String businessLicenseNo, String businessLicenseImg, Integer plateColor, String plateColorName, Integer isTrailer, Integer trailerLength, Integer trailerWidth, Integer trailerHeight, Integer trailerWeight, Integer trailerLoad, String trailerNo, String trailerImg, String trailerLicenseImg, String trailerVin, String trailerOwner, String trailerRoadTransportNo, String trailerRoadTransportImg, String insuranceNo, String insuranceImg, Integer insuranceType, String insuranceCompany, Integer isDefault, String remark, Integer carStatus, Integer authType, String longitude, String latitude, long registerDate, long issueDate);
        void initData();
    }
    public interface View extends BaseMvpView {
        /**
         * Answers both submit calls, so this callback alone does not show which of the two
         * finished.
         */
        void autoAuthCarSuccess();
        void onError(String msg);
    }
}
