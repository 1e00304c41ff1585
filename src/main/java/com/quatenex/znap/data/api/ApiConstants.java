/*
 * Declares the base address, the relative endpoint paths, contact and store values, and web-page
 * prefixes as static fields; it holds no logic. Paths are relative: none starts with a slash, and
 * every one but the tokenization path begins with user, stores, offers or claim. Final fields are
 * compile-time constants and are copied into the classes that read them. The page prefixes and the
 * error text are plain static fields and are read at run time.
 */
package com.quatenex.znap.data.api;

public class ApiConstants {

  /**
   * Ends in a slash while no path starts with one, so plain concatenation such as NEW_BASE_URL +
   * API_LOGIN puts exactly one slash at the join.
   */
  public static final String NEW_BASE_URL = "https://app.example/api/v4/";

  /**
   * EMAIL, KEY and STORE_ID are compile-time constants, so a new value here reaches the classes
   * that read them only after those classes are recompiled.
   */
  public static final String EMAIL = "contact@mail.example";
  public static final String KEY = "YOUR_KEY";
  public static final String STORE_ID = "23579";

  public static final String API_GET_USER_CARDS = "user/cards/get";
  /**
   * API_POSTSCAN and API_GETSCAN share the claim/scan prefix with API_SCAN_NOTIFY, API_SCANFAIL
   * and API_TIME_ELAPSED further down, so renaming that prefix means editing all five.
   */
  public static final String API_POSTSCAN = "claim/scan/add-2";
  public static final String API_GETSCAN = "claim/scan/get";
  public static final String API_VIDEO_CLAIM = "claim/video-2";
  public static final String API_RATE_CHECK = "user/rate-app-check";
  public static final String API_RATE_APP = "user/rate-app";
  public static final String API_SUPPORT = "user/support";
  public static final String API_ONBOARD = "user/onboard-screens";
  public static final String API_HELP = "user/help-screens";
  public static final String API_USERINIT = "user/init-data";
  public static final String API_SIGNUP = "user/register";
  /**
   * API_LOGIN holds the verify/mobile path and API_OTP the verify/login path; the value, not the
   * name, decides which endpoint a caller reaches.
   */
  public static final String API_LOGIN = "user/verify/mobile";
  public static final String API_OTP = "user/verify/login";

  public static final String API_OFFER = "offers";
  public static final String API_SCANS = "offers/scan";
  public static final String API_BANNERS = "offers/banners";
  public static final String API_SUPERMARKET = "offers/supermarkets";

  public static final String API_CATEGORY = "offers/categories";
  public static final String API_POPULAR = "offers/popular-offers";

  public static final String API_VIDEO_INCOMPLETE = "claim/video/incomplete";
  /**
   * Same path as API_CASH_WITHDRAW, so both reach one endpoint and a path change must be made in
   * both.
   */
  public static final String API_CASHOUT = "user/cashback/withdraw";
  public static final String API_AFFILIATE = "offers/affiliate";
  public static final String API_AFFILIATE_CLICK = "offers/affiliate/click";
  public static final String API_GET_CASHBACK = "offers/cashback-list/get";
  public static final String API_ADD_CASHBACK = "offers/cashback-list/add";
  public static final String API_COUNT = "offers/cashback-list/count";
  public static final String API_DELETECASHBACK = "offers/cashback-list/delete";
  public static final String API_CHANGEQUANTITY = "offers/cashback-list/update";
  public static final String API_DETAILOFFER = "offers/detail";
  public static final String API_NEXTWEEKOFFER = "offers/next-week";
  /**
   * Same path as API_PAYMENT_ADD below; API_GETPAYMENTMETHOD, API_PAYMENT_LIST and
   * API_PAYMENT_METHOD_DELETE make up the rest of the user/payment-methods group.
   */
  public static final String API_PAYMENT_METHOD = "user/payment-methods/add";
  public static final String API_USERPROFILE = "user/profile/get-2";
  public static final String API_COMPLETE_PROFILE = "user/profile/add";
  public static final String API_PROFILE = "user/profile/picture";
  public static final String API_EMAIL_OTP = "user/verify/email-check";
  public static final String API_RESEND_OTP = "user/verify/email";

  public static final String API_NOTIFICATION = "user/notifications/get";

  public static final String API_STORE_DETAIL = "stores/details-2";
  public static final String API_STORES_LIST = "stores/list";

  public static final String API_UPLOAD = "claim/receipt-upload";
  /**
   * Same path as API_STORES_RATE; either constant reaches the same endpoint.
   */
  public static final String API_STORE_RATING = "stores/rate";
  public static final String API_STORE_OFFERS = "stores/offers";
  public static final String API_ADD_CARDS = "user/cards/add";
  public static final String API_GET_CARDS = "user/cards/list";
  public static final String API_DELETE_CARDS = "user/cards/delete";
  public static final String API_CARD_DETAIL = "user/cards/detail";
  public static final String API_CARDS_UPDATE = "user/cards/update";
  public static final String API_CARDS_ACCESS = "user/cards/access";
  public static final String API_CARDS_PHOTO = "user/cards/photo";

  public static final String API_SEARCH = "offers/search";
  public static final String API_POPULAR_SEARCH = "offers/popular-search";
  public static final String API_GETPAYMENTMETHOD = "user/payment-methods/get";
  public static final String API_STORE_RECEIPT_UPLOAD = "stores/receipt-upload";
  /**
   * Constants without "public" are visible only inside com.quatenex.znap.data.api. Code in
   * other packages cannot reference them.
   */
  static final String API_BRAND_RECEIPT_UPLOAD = "claim/brand-receipt-upload";
  public static final String API_RECEIPT_REUPLOAD = "claim/receipt-reupload";
  public static final String API_REFERRAL_CASHBACK = "user/referral/cashback-completed";
  public static final String API_REFERRAL_PENDING = "user/referral/cashback-pending";
  public static final String API_USER_REFERRAL = "user/referral/get";


  /**
   * From here most constants lack public. The exceptions are API_CO_BRAND, API_PROMOCODE_LIST,
   * API_QUIZ_OUTCOME, API_QUIZ_START, API_USER_VERIFY and every field after API_SETTINGS, and
   * these can be used from any package.
   */
  static final String API_STORES_PRODUCTS = "stores/products";
  static final String API_REFERRAL_START = "user/referral/start";
  public static final String API_CO_BRAND = "user/cobrand-popup";
  static final String API_BRANDS_CATEGORIES = "offers/brand-categories";
  static final String API_BRANDS = "offers/brands";
  static final String API_ORDERS_DETAIL = "user/orders/detail";

  static final String API_STORES_BRANCHES = "stores/branches";
  static final String API_STORES_CATEGORIES = "stores/categories";
  static final String API_STORES_BROCHURES = "stores/brochures";
  static final String API_STORES_COMMENTS = "stores/get-comments";
  static final String API_STORES_LIKE = "stores/like";
  static final String API_STORES_ADD_CART = "stores/add-to-cart";
  static final String API_STORES_GET_CART = "stores/get-cart";
  static final String API_USER_STORE_LIKES = "user/store-likes";
  static final String API_USER_REMOVE_LIKE = "user/remove-like";
  static final String API_USER_ORDERS = "user/orders/list";
  static final String API_NEW_HOME = "offers/home-section";
  static final String API_NEW_STORE = "offers/store-section";
  static final String API_NEW_BRAND = "offers/brand-section";
  static final String API_OFFERS_META = "offers/meta";

  /**
   * Same stores/vouchers path as API_STORES_VOUCHRS.
   */
  static final String API_BUYVOUCHER = "stores/vouchers";
  static final String API_GIFT_CARD = "stores/giftcard/add";

  static final String API_USER_CASHBACK = "user/cashback/get";


  static final String API_MENU_STORECASH = "user/store-cash";
  static final String API_MENU_VOUCHERS = "user/store-vouchers";
  static final String API_ZNAPCASH_DETAILS = "user/znap-cash-details";
  static final String API_STORECASH_DETAILS = "user/store-cash-details";
  static final String API_STORES_BUY_INFO = "stores/buy-info";
  static final String API_PAY_EDIT = "stores/pay-edit";
  /**
   * Validation and listing share the stores/promocode prefix, but only the listing constant is
   * public.
   */
  static final String API_PROMOCODE = "stores/promocode/validate";
  public static final String API_PROMOCODE_LIST = "stores/promocode/list";
  static final String API_STORES_REMOVE_CART_ITEM = "stores/remove-cart-item";
  static final String API_STORES_PAY = "stores/pay";
  static final String API_ZNAPAY = "stores/znapay";
  static final String API_STORES_RATE = "stores/rate";
  static final String API_STORES_PAY_CHECK = "stores/pay-check";
  static final String API_STORES_PAY_INFO = "stores/pay-info";
  static final String API_STORES_PAY_META = "stores/pay-meta";
  static final String API_TRANSACTION_DETAIL = "user/transactions/detail";
  static final String API_STORES_PAY_UPDATE = "stores/pay-update";
  static final String API_STORES_UPDATE_QUANTITY = "stores/update-quantity";
  static final String API_SCAN_NOTIFY = "claim/scan/notification";
  static final String API_SCANFAIL = "claim/scan/add-failed";
  static final String API_TIME_ELAPSED = "claim/scan/time-elapsed";
  static final String API_CASH_WITHDRAW = "user/cashback/withdraw";
  static final String API_BILL_ADDRESS = "user/add-address";
  static final String API_STORES_VOUCHRS = "stores/vouchers";
  static final String API_LIST_VOUCHERS = "user/list-vouchers";
  static final String API_LUCKY_DRAW = "offers/lucky-draw";
  /**
   * The only path that ends in a slash and lacks a user, stores, offers or claim prefix. After
   * NEW_BASE_URL it sits directly under the v4 segment, and anything appended follows the trailing
   * slash.
   */
  static final String API_PAYMENT_TOKENIZATION = "tokenized_transaction_prepare/";
  static final String API_QR_CARD = "stores/check-branch";
  static final String API_PAYMENT_ADD = "user/payment-methods/add";
  static final String API_PAYMENT_LIST = "user/payment-methods/list";
  static final String API_PAYMENT_METHOD_DELETE = "user/payment-methods/delete";

  /**
   * The user/credit-cards paths, delete here and list just below, are separate from the
   * user/payment-methods group.
   */
  static final String API_CREDIT_CARD_DELETE = "user/credit-cards/delete";
  static final String API_TRANSACTION_PAYMENT = "user/transactions/payment";
  static final String API_PAYMENT_SUPPORT = "user/payment_support";
  //Credit Cards
  static final String API_CREDIT_CARD_LIST = "user/credit-cards/list";

  //Quiz
  public static final String API_QUIZ_OUTCOME = "claim/quiz/outcome";
  /**
   * Both quiz endpoints live under claim/quiz; the quiz page itself is built from quizUrl below.
   */
  public static final String API_QUIZ_START = "claim/quiz/get";


  /**
   * Bare user/verify prefix, which the mobile, login and email verification paths above extend.
   */
  public static final String API_USER_VERIFY = "user/verify";
  static final String API_SETTINGS = "user/profile/settings";

  public static final String API_REMIND = "user/referral/remind";
  public static final String API_USER_SEARCH_ADD = "user/search/add";

  /**
   * Detail and update sit beside API_NOTIFICATION's get path, all under user/notifications.
   */
  public static final String API_NOTIFICATION_DETAIL = "user/notifications/detail";
  public static final String API_NOTIFICATIONS_UPDATE = "user/notifications/update";

  public static final String API_GET_VIDEO_URL = "offers/video";

  /**
   * A compile-time constant true, so classes that test it keep the value they were compiled with
   * until they are recompiled.
   */
  public static final boolean isSecurityEnabled = true;

  /**
   * Final and a compile-time constant like the paths, so it is copied into each class that uses
   * it.
   */
  public static final String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.quatenex.znap&hl=en_IN";
  /**
   * Ends with "uid=" so the caller appends the id directly, giving for example
   * ".../brochures?uid=42". It is not final, so it can be reassigned at runtime and is not
   * inlined. The system property "znap.brochure.url" names another brochure page, as for quizUrl.
   */
  public static String brochureWebUrl = System.getProperty("znap.brochure.url", "https://app.example/brochures/brochures?uid=");
  /**
   * Same pattern: the caller appends the uid value after "uid=". The system property
   * "znap.history.url" names another history page.
   */
  public static String historyUrl = System.getProperty("znap.history.url", "https://app.example/history/history?uid=");
  /**
   * The caller appends the quiz id after "qid=". The system property "znap.quiz.url" names another
   * quiz page, as "znap.api.base" does for the API.
   */
  public static String quizUrl = System.getProperty("znap.quiz.url", "https://app.example/quizFrontend/quiz-frontend-android?qid=");

  /**
   * The three page prefixes above read their system properties once, when ApiConstants is
   * initialized, so a property set later leaves them unchanged. This message is not final either:
   * any class may reassign it, and every later read sees the new text.
   */
  public static String UNKNOWN_ERROR = "Unknown error, please try later";

}
