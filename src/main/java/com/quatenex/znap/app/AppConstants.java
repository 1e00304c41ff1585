/*
 * Holds shared constants: integer request codes for picker, location and permission requests,
 * string keys named API_* plus two folder keys, a prefix for a bearer authorization header, and
 * fixed error message texts. Every field is static final with a literal value, so each is a
 * compile-time constant and is inlined into the classes that reference it.
 */
package com.quatenex.znap.app;

public class AppConstants {


    public static final String ZNAP = "Znap";

    /**
     * The six picker and location codes here are all distinct, so a result callback can tell which
     * request it answers by value alone.
     */
    public static final int REQUEST_CAMERA_PICK = 1234;
    public static final int REQUEST_GALLERY_PICK = 2345;
    public static final int REQUEST_DOCUMENT_PICK = 3456;
    public static final int REQUEST_AUDIO_PICK = 4567;
    public static final int GPS_REQUEST = 1001;
    public static final int LOCATION_REQUEST = 1000;

    /**
     * Permission request codes, distinct from each other and from the codes above; a new code
     * should also stay distinct.
     */
    public static final int REQUEST_CODE_STORAGE = 141;
    public static final int REQUEST_CODE_ACCESS_LOCATION = 161;
    public static final int REQUEST_CODE_FINE_LOCATION = 171;
    public static final int REQUEST_CODE_STORAGE_NEW = 151;
    /**
     * The constant name is only a Java alias; editing a string value changes the key wherever it
     * is used while the name stays the same.
     */
    public static final String API_USERID          ="user_id";
    public static final String API_NAME            ="name";
    public static final String API_MOBILENUMBER    ="mobile";
    public static final String API_EMAIL           ="email";
    public static final String API_DOB             ="dob";
    public static final String API_DEVICE_TOKEN    ="fcm_token";
    public static final String API_CATEGORYID      ="category_id";
    public static final String API_REDEMPTIONINFO  ="redemptioninfo_id";
    public static final String API_BARCODE         ="barcode";
    public static final String API_PAYMENTMETHOD   ="payment_method";
    public static final String API_PRODUCTID       ="product_id";
    public static final String API_AMOUNT          ="amount";
    public static final String API_REDEMPRION      ="redemption_id";
    public static final String API_OFFERID         ="offer_id";
    public static final String API_PAGE            ="page";
    public static final String API_QUANTITY        ="quantity";
    public static final String API_SUPERMARKETID   ="supermarket_id";
    public static final String API_BRANDID         ="brand_id";
    public static final String FOLDER_ID            ="folder_id";
    public static final String FOLDER_NAME            ="folder_name";
    public static final String API_SCANID         ="scan_id";
    public static final String API_LONGITUDE         ="longitude";
    public static final String API_LATITUDE         ="latitude";
    public static final String API_AFFILIATEID = "affiliate_id";
    public static final String API_SCAN_STATUS = "scan_status";
    public static final String API_NATIONALITY = "nationality";
    public static final String API_OTP = "otp";
    public static final String API_GENDER = "gender";



    /**
     * Ends with a space so a token can be appended directly after it.
     */
    public static final String HEADER_BEARER = "Bearer ";



    /**
     * Message texts, not keys.
     */
    public static final String EXCEPTION_NO_NETWORK_CONNECTION = "No Internet connection";
    public static final String EXCEPTION_REQUEST_TIMEOUT = "Request timed out";
    public static final String API_UNKNOWN_FAILURE_MSG = "Something went wrong";

}
