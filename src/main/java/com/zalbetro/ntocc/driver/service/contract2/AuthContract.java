/*
 * Defines the contract between the certification screens and their presenter. The Presenter
 * submits a driver, vehicle or service-company certification, and the View receives one success
 * callback per kind of submission plus a shared onError.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AuthContract {
    /**
     * Each submit call takes userId and accessToken first, followed by the fields of its form.
     */
    public interface Presenter {
        void initData();

        /**
         * The four Long ids are boxed, so a caller may pass null for any of them.
         */
        void driverAuth(String userId, String accessToken, String name, String idCardNo, String mobile, String hometown, String licenseNo, String licenseType,
                        String licenseIssueDate, String emergencyContact, String emergencyContactPhone, String bankAccount,
                        String bankAccountNo, String remarks, String frontImage, String behindImage, String handheldIdImage, String signature,
                        String extension, Long dispatchCenterId, Long cityId, Long stateId, Long countryId);

        /**
         * vehicleSeats is a primitive int and must always be given, while the other numeric fields
         * are Integer and may be null.
         */
        void carAuth(String userId, String accessToken, String licenseNo, String brand,
                     String vehicle, String color, int vehicleSeats, String vinCode, Integer vehicleType,
                     Integer fuelType, Integer drivingType, Integer driveType, Integer featureYear, Integer doorNumber,
                     Integer vehicleLengthType, String insurancePolicyNo, String plateRegistrationDateTime, Integer state,
                     String vehicleFrontImage, String vehicleBehindImage, String horizontalVehicleImage,
                     String diagonalVehicleImage, String dashboardImage, String remarks, String owner,
                     String ownerTel);

        void serviceAuth(String userId, String accessToken, String companyName, String contacts, String mobile, String address,
                         String businessLicenseNo, String bussinessLicenseExpired, String bussinessReginsterRegisign, String category,
                         String comment, String companyBankAccount, String companyBankAccountNo, String companyIdentity,
                         String idcardFront, String idcardBack, String idcardHand, String companySign, String extra);
    }

    /**
     * The success callbacks take no arguments; only onError carries text back to the screen.
     */
    public interface View extends BaseMvpView {
        void driverAuthSuccess();

        void carAuthSuccess();

        void serviceAuthSuccess();

        void onError(String msg);
    }
}
