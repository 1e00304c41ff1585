/*
 * Declares the app's backend HTTP API as a Retrofit service interface. Retrofit generates the
 * implementation at runtime, and each method turns its arguments into one request on a path
 * relative to that Retrofit instance's base URL. Most methods POST a map as the JSON body and take
 * the Authorization header value on every call; a few use GET, DELETE with a body, or multipart
 * uploads. Each method returns an unsent Call, to be run once with execute or enqueue, except one
 * Observable variant. Several endpoints share a response class, so changing a model affects all of
 * them.
 */
package com.quatenex.znap.data.api;

import com.quatenex.znap.data.response.QuizStart;
import com.quatenex.znap.data.response.apprate.AppRateCheck;
import com.quatenex.znap.data.response.apprate.RateApp;
import com.quatenex.znap.data.response.appsettings.AppVersionUpdate;
import com.quatenex.znap.data.response.appsettings.ReferralStart;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.changequantity.ChangeQuantityResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.loyaltycards.CardDetail;
import com.quatenex.znap.data.response.loyaltycards.LoyaltyCards;
import com.quatenex.znap.data.response.loyaltycards.TotalCards;
import com.quatenex.znap.data.response.offer.OfferResponse;
import com.quatenex.znap.data.response.popups.ScanPopups;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.data.response.scanupdate.ScanUpdateResponse;
import com.quatenex.znap.data.response.search.AddSearchResponse;
import com.quatenex.znap.data.response.stores.StoreDetail;
import com.quatenex.znap.data.response.stores.StoreOffersList;
import com.quatenex.znap.data.response.stores.StoresList;
import com.quatenex.znap.data.response.supermarket.GiftCard;
import com.quatenex.znap.data.response.supermarket.PromoCode;
import com.quatenex.znap.data.response.upload.UploadResponse;
import com.quatenex.znap.data.response.userpayment.UserPaymentResponse;
import com.quatenex.znap.data.response.video.GetVideoUrl;
import com.quatenex.znap.ui.menuprofile.cashouts.response.CashBackResponse;
import com.quatenex.znap.ui.menuprofile.cashouts.response.Payments;
import com.quatenex.znap.ui.menuprofile.creditcard.CreditCards;
import com.quatenex.znap.ui.menuprofile.favourites.FavLikes;
import com.quatenex.znap.ui.menuprofile.orders.OrderDetail;
import com.quatenex.znap.ui.menuprofile.orders.OrdersList;
import com.quatenex.znap.ui.menuprofile.payments.PaymentDetail;
import com.quatenex.znap.ui.menuprofile.payments.TransPayment;
import com.quatenex.znap.ui.menuprofile.settings.Output;
import com.quatenex.znap.ui.menuprofile.storecash.StoreCashResponse;
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.StoreVouchers;
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.VoucherList;
import com.quatenex.znap.ui.menuprofile.znapcash.ZnapCashDetail;
import com.quatenex.znap.ui.newbrand.response.BrandSection;
import com.quatenex.znap.ui.newhome.brochure.BrochFrag;
import com.quatenex.znap.ui.newhome.response.HomeSection;
import com.quatenex.znap.ui.newstore.response.StoreSection;
import com.quatenex.znap.ui.searchnew.SearchResult;
import com.quatenex.znap.ui.supermarket.qrcode.QRCode;
import com.quatenex.znap.ui.supermarket.response.ClickVoucher;
import com.quatenex.znap.ui.supermarket.response.ClickZnapay;
import com.quatenex.znap.ui.supermarket.response.GetCartResponse;
import com.quatenex.znap.ui.supermarket.response.PayEdit;
import com.quatenex.znap.ui.supermarket.response.PayInfoResponse;
import com.quatenex.znap.ui.supermarket.response.PayMetaResponse;
import com.quatenex.znap.ui.supermarket.response.StoreBranch;
import com.quatenex.znap.ui.supermarket.response.StoreComment;
import com.quatenex.znap.ui.supermarket.response.StoreLike;
import com.quatenex.znap.ui.supermarket.response.StoreProducts;
import com.quatenex.znap.ui.supermarket.response.VoucherResponse;
import com.quatenex.znap.ui.supermarket.response.storecashdetails.StCashDetailsList;
import com.quatenex.znap.ui.viewall.response.BrandCategories;
import com.quatenex.znap.ui.viewall.response.ViewAllSection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * No path here starts with a slash, so Retrofit appends each one to the path already in the base
 * URL. A leading slash would instead resolve from the host root and drop that path.
 */
public interface ServiceInterface {

    /**
     * Retrofit leaves out the Authorization header when the string passed is null. The
     * Object-valued body lets callers put numbers, booleans or nested maps that serialize as
     * native JSON values. DeleteResponse is the reply model for many of the calls below, not only
     * for removals.
     */
    @POST("user/remove-like")
    Call<DeleteResponse> getUserRemoveLike(@Header("Authorization") String cmmString,
                                           @Body HashMap<String, Object> body);

    /**
     * The reply is read into SearchResult, the same model used by getSearch and
     * getPaymentMethodDelete, so changes to that class touch all three calls.
     */
    @POST("user/add-address")
    Call<SearchResult> addBillAddress(@Header("Authorization") String auth,
                                      @Body HashMap<String, Object> body);

    @POST("offers")
    Call<OfferResponse> getOfferByRetro(@Header("Authorization") String cmmString,
                                        @Body HashMap<String, String> body);

    @POST("offers/lucky-draw")
    Call<OfferResponse> getOfferByLuckyDraw(@Header("Authorization") String cmmString,
                                        @Body HashMap<String, String> body);

    /**
     * This takes a plain Map rather than HashMap, so any Map implementation can be passed as the
     * body, including an immutable one. The quiz and video-claim methods accept Map the same way.
     */
    @POST("user/verify")
    Call<AppVersionUpdate> userVerification(@Header("Authorization") String cmmString,
                                            @Body Map<String, String> body);

    @POST("user/profile/get-2")
    Call<GetUserProfileResponse> getUserProfile(@Header("Authorization") String cmmString,
                                         @Body HashMap<String, String> body);
    /**
     * With an Object map a value keeps its JSON type: an Integer 2 is sent as 2, not as the string
     * "2" that a String map would produce.
     */
    @POST("user/orders/list")
    Call<OrdersList> getOrders(@Header("Authorization") String cmmString,
                               @Body HashMap<String, Object> body);

    @POST("user/orders/detail")
    Call<OrderDetail> getOrderDetail(@Header("Authorization") String cmmString,
                               @Body HashMap<String, Object> body);

    /**
     * The home, store and brand section calls differ only in path and reply model, and each model
     * is parsed independently of the others.
     */
    @POST("offers/home-section")
    Call<HomeSection> getNewHomePage(@Header("Authorization") String cmmString,
                                     @Body HashMap<String, String> body);

    @POST("offers/store-section")
    Call<StoreSection> getNewStorePage(@Header("Authorization") String cmmString,
                                     @Body HashMap<String, String> body);

    @POST("offers/brand-section")
    Call<BrandSection> getNewBrandPage(@Header("Authorization") String cmmString,
                                       @Body HashMap<String, String> body);

    @POST("offers/brands")
    Call<ViewAllSection> getAllBrands(@Header("Authorization") String cmmString,
                                  @Body HashMap<String, String> body);

    /**
     * Unlike the neighbouring offer calls, this one takes an Object-valued body, so non-string
     * values keep their JSON types.
     */
    @POST("stores/brochures")
    Call<BrochFrag> getBrochures(@Header("Authorization") String cmmString,
                                                 @Body HashMap<String, Object> body);

    @POST("offers/brand-categories")
    Call<BrandCategories> getAllBrandsCategories(@Header("Authorization") String cmmString,
                                                 @Body HashMap<String, String> body);
    /**
     * This reuses BrandCategories from getAllBrandsCategories, so store and brand category replies
     * are read through one model.
     */
    @POST("stores/categories")
    Call<BrandCategories> getAllStoresCategories(@Header("Authorization") String cmmString,
                                                 @Body HashMap<String, String> body);

    /**
     * The stores/list path is declared three times. Each method parses the same endpoint's reply
     * into a different shape, and only one whose shape matches the returned JSON will deserialize.
     * This one expects a JSON array of StoresList objects.
     */
    @POST("stores/list")
    Call<List<StoresList>> getMutableStoresList(@Header("Authorization") String cmmString,
                                                @Body HashMap<String, String> body);

    /**
     * This returns an RxJava Observable instead of a Call. It works only if the creating Retrofit
     * instance registers an RxJava call adapter factory; without one, invoking the method throws
     * IllegalArgumentException. The request is sent when the Observable is subscribed to.
     */
    @POST("stores/list")
    Observable<StoresList> getStoresObservable(@Header("Authorization") String cmmString,
                                                 @Body HashMap<String, String> body);
    /**
     * This one expects a single JSON object, unlike getMutableStoresList. Nothing is sent until
     * the returned Call is executed or enqueued.
     */
    @POST("stores/list")
    Call<StoresList> getStores(@Header("Authorization") String cmmString,
                                                 @Body HashMap<String, String> body);

    @POST("stores/offers")
    Call<StoreOffersList> getStoreOffers(@Header("Authorization") String cmmString,
                                         @Body HashMap<String, String> body);

    @POST("claim/scan/get")
    Call<GetScanResponse> getScan(@Header("Authorization") String cmmString,
                                  @Body HashMap<String, String> body);

    /**
     * The settings reply is parsed into Output, a model from the settings screen package rather
     * than the data.response packages.
     */
    @POST("user/profile/settings")
    Call<Output> getSettings(@Header("Authorization") String cmmString,
                             @Body HashMap<String, Object> body);

    @POST("offers/search")
    Call<SearchResult> getSearch(@Header("Authorization") String cmmString,
                                 @Body HashMap<String, Object> body);

    @POST("user/support")
    Call<AddSearchResponse> postSupport(@Header("Authorization") String cmmString,
                                        @Body HashMap<String, String> body);

    /**
     * This is the same user/support endpoint as postSupport but has no Authorization parameter.
     * The request carries that header only if an interceptor on the underlying OkHttp client adds
     * one.
     */
    @POST("user/support")
    Call<AddSearchResponse> postSupportWithoutBearer(@Body HashMap<String, String> body);

    /**
     * The cart mutation calls here, including remove and update quantity, all reply with
     * DeleteResponse.
     */
    @POST("stores/add-to-cart")
    Call<DeleteResponse> addCart(@Header("Authorization") String cmmString,
                                 @Body HashMap<String, Object> body);

    @POST("stores/get-cart")
    Call<GetCartResponse> getCart(@Header("Authorization") String cmmString,
                                  @Body HashMap<String, Object> host);

    @POST("stores/pay-info")
    Call<PayInfoResponse> getStorePayInfo(@Header("Authorization") String cmmString,
                                          @Body HashMap<String, Object> body);

    /**
     * This parses into PayInfoResponse like getStorePayInfo; the two differ only in path.
     */
    @POST("stores/buy-info")
    Call<PayInfoResponse> getStoreBuyInfo(@Header("Authorization") String cmmString,
                                          @Body HashMap<String, Object> body);

    @POST("stores/pay-meta")
    Call<PayMetaResponse> getStorePayMeta(@Header("Authorization") String cmmString,
                                          @Body HashMap<String, Object> body);

    @POST("stores/pay-edit")
    Call<PayEdit> getPayEdit(@Header("Authorization") String cmmString,
                             @Body HashMap<String, Object> body);

    @POST("stores/pay-check")
    Call<DeleteResponse> getCheckPay(@Header("Authorization") String cmmString,
                                     @Body HashMap<String, Object> body);

    /**
     * Here the header parameter is named aut. Retrofit only cares about the annotation, so every
     * method still sends the value as Authorization.
     */
    @POST("stores/znapay")
    Call<ClickZnapay> getClickZnapay(@Header("Authorization") String aut,
                                     @Body HashMap<String, Object> body);

    @POST("stores/pay-update")
    Call<DeleteResponse> getStorePayUpdate(@Header("Authorization") String aut,
                                           @Body HashMap<String, Object> body);

    @GET("user/cards/list")
    Call<TotalCards> getTotalCards(@Header("Authorization") String aut);

    @POST("user/cards/get")
    Call<LoyaltyCards> getUserLoyaltyCards(@Header("Authorization") String cmnString,
                                           @Body HashMap<String, String> body);

    /**
     * Each PartMap entry becomes a form part named by its map key. The unnamed MultipartBody.Part
     * must carry its own name and filename in its Content-Disposition header, for example by
     * building it with MultipartBody.Part.createFormData, because Retrofit forbids a name in the
     * annotation for that type.
     */
    @Multipart
    @POST("user/cards/photo")
    Call<UploadResponse> cardPhoto(@Header("Authorization") String cmnString,
                                   @PartMap Map<String, RequestBody> map,
                                   @Part MultipartBody.Part img);

    /**
     * This returns TotalCards, the same model as the card list GET, so both calls are read through
     * one model.
     */
    @POST("user/cards/add")
    Call<TotalCards> addLoyaltyCard(@Header("Authorization") String cmnString,
                                   @Body HashMap<String, String> body);

    @POST("user/cards/detail")
    Call<CardDetail> getCardDetail(@Header("Authorization") String cmnString,
                                   @Body HashMap<String, String> body);

    @POST("user/cards/access")
    Call<DeleteResponse> getCardsAccess(@Header("Authorization") String cmnString,
                                   @Body HashMap<String, Object> body);

    @HTTP(method = "DELETE", path = "user/cards/delete", hasBody = true)
    Call<ChangeQuantityResponse> deleteCard(@Header("Authorization") String cmnString,
                                            @Body HashMap<String, String> body);

    /**
     * postTimeElapsed, getRateApp and scanNotification all parse into RateApp, even though they
     * sit under two different path groups.
     */
    @POST("claim/scan/time-elapsed")
    Call<RateApp> postTimeElapsed(@Header("Authorization") String cmnString,
                               @Body HashMap<String, String> body);

    @POST("user/rate-app")
    Call<RateApp> getRateApp(@Header("Authorization") String cmmString,
                                @Body HashMap<String, String> body);

    @POST("claim/scan/notification")
    Call<RateApp> scanNotification(@Header("Authorization") String cmmString,
                             @Body HashMap<String, String> body);

    /**
     * getQuizStart and getQuizStartOutCome both read QuizStart and accept any Map as the body.
     */
    @POST("claim/quiz/get")
    Call<QuizStart> getQuizStart(@Header("Authorization") String cmmString,
                                @Body Map<String, String> body);

    @POST("claim/quiz/outcome")
    Call<QuizStart> getQuizStartOutCome(@Header("Authorization") String cmmString,
                                 @Body Map<String, String> body);

    @POST("user/rate-app-check")
    Call<AppRateCheck> rateAppCheck(@Header("Authorization") String cmmString,
                                       @Body HashMap<String, String> body);

    @POST("user/referral/start")
    Call<ReferralStart> getReferralStart(@Header("Authorization") String cmmString,
                                         @Body HashMap<String, String> body);

    @Multipart
    @POST("claim/brand-receipt-upload")
    Call<UploadResponse> brandReceiptUpload(@Header("Authorization") String cmnString,
                                            @Part("user_id")RequestBody userId,
                                            @Part("offer_id")RequestBody offerId,
                                            @Part List<MultipartBody.Part> partList);

    /**
     * This sends one file part after the user_id part. It replies with ProfileResponse rather than
     * the UploadResponse used by the other uploads.
     */
    @Multipart
    @POST("user/profile/picture")
    Call<ProfileResponse> setProfileImage(@Header("Authorization") String cmnString,
                                          @Part("user_id") RequestBody userId,
                                          @Part MultipartBody.Part imgFile);

    @POST("stores/like")
    Call<StoreLike> sendStoreLike(@Header("Authorization") String cmnString,
                                  @Body HashMap<String, String> body);

    @POST("stores/pay")
    Call<DeleteResponse> sendStorePay(@Header("Authorization") String cmnString,
                                      @Body HashMap<String, Object> body);

    /**
     * The same stores/vouchers path is declared again below with VoucherResponse. Each method
     * parses the same reply into its own model.
     */
    @POST("stores/vouchers")
    Call<ClickVoucher> getClickVoucher(@Header("Authorization") String aut,
                                        @Body HashMap<String, Object> body);

    @POST("stores/vouchers")
    Call<VoucherResponse> getStoreVouchers(@Header("Authorization") String aut,
                                           @Body HashMap<String, Object> body);

    @POST("stores/products")
    Call<StoreProducts> getStoreProducts(@Header("Authorization") String cmnString,
                                         @Body HashMap<String, Object> body);

    @POST("stores/rate")
    Call<DeleteResponse> sendStoreRating(@Header("Authorization") String cmnString,
                                         @Body HashMap<String, Object> body);

    @POST("stores/details-2")
    Call<StoreDetail> getStoreDetail(@Header("Authorization") String cmnString,
                                     @Body HashMap<String, String> body);

    @POST("stores/remove-cart-item")
    Call<DeleteResponse> removeCartItem(@Header("Authorization") String cmnString,
                                        @Body HashMap<String, Object> body);

    @POST("stores/update-quantity")
    Call<DeleteResponse> updateCartItem(@Header("Authorization") String cmnString,
                                        @Body HashMap<String, Object> body);

    @POST("stores/get-comments")
    Call<StoreComment> getStoreComments(@Header("Authorization") String cmnString,
                                        @Body HashMap<String, String> body);
    /**
     * This returns the imported PromoCode from the data.response.supermarket package, which is a
     * different class from the one getPromoCodeList returns.
     */
    @POST("stores/promocode/validate")
    Call<PromoCode> addPromoCode(@Header("Authorization") String cmnString,
                                 @Body HashMap<String, Object> body);

    /**
     * This type is written fully qualified because another PromoCode is already imported, and
     * importing both by simple name would not compile.
     */
    @POST("stores/promocode/list")
    Call<com.quatenex.znap.ui.supermarket.response.PromoCode> getPromoCodeList(
            @Header("Authorization") String cmnString,
            @Body HashMap<String, String> body);
    @POST("stores/giftcard/add")
    Call<GiftCard> addGiftCard(@Header("Authorization") String cmnString,
                               @Body HashMap<String, Object> body);

    @POST("user/verify/email-check")
    Call<DeleteResponse> getEmailOtp(@Header("Authorization") String cmnString,
                                 @Body HashMap<String, Object> body);

    /**
     * Three named text parts come before the receipt file parts. If the list is empty, only the
     * named parts are sent.
     */
    @Multipart
    @POST("stores/receipt-upload")
    Call<UploadResponse> storeReceiptUpload(@Header("Authorization") String cmnString,
                                            @Part("user_id")RequestBody userId,
                                            @Part("store_id")RequestBody storeId,
                                            @Part("store_branch_id")RequestBody storeBranchId,
                                            @Part List<MultipartBody.Part> partList);

    /**
     * This identifies the earlier claim by a redemption_info_id part instead of the store fields.
     * The file list is handled as in the other receipt uploads.
     */
    @Multipart
    @POST("claim/receipt-reupload")
    Call<UploadResponse> receiptReupload(@Header("Authorization") String cmnString,
                                            @Part("user_id")RequestBody userId,
                                            @Part("redemption_info_id")RequestBody redmptnInfoId,
                                            @Part List<MultipartBody.Part> partList);

    @POST("user/payment-methods/list")
    Call<Payments> getPaymentList(@Header("Authorization") String cmnString,
                                  @Body HashMap<String, Object> body);

    @POST("user/payment-methods/get")
    Call<UserPaymentResponse> getUserPayment(@Header("Authorization") String cmnString,
                                             @Body HashMap<String, String> body);

    @POST("user/payment-methods/delete")
    Call<SearchResult> getPaymentMethodDelete(@Header("Authorization") String cmnString,
                                              @Body HashMap<String, Object> body);

  /**
   * addPayment reads the same Payments model as getPaymentList.
   */
  @POST("user/payment-methods/add")
    Call<Payments> addPayment(@Header("Authorization") String cmnString,
                              @Body HashMap<String, Object> body);

    @POST("stores/branches")
    Call<StoreBranch> getStoreBranches(@Header("Authorization") String cmnString,
                                       @Body HashMap<String, String> body);

    @POST("stores/check-branch")
    Call<QRCode> getQRCodeDetails(@Header("Authorization") String cmnString,
                                       @Body HashMap<String, Object> body);

    /**
     * This shares CashOutResponse with getCashout.
     */
    @POST("user/referral/remind")
    Call<CashOutResponse> getRemindPending(@Header("Authorization") String cmnString,
                                       @Body HashMap<String, String> body);

    @POST("user/cashback/get")
    Call<CashBackResponse> getUserCashback(@Header("Authorization") String cmnString,
                                       @Body HashMap<String, Object> body);

    @POST("user/transactions/payment")
    Call<TransPayment> getTransPayment(@Header("Authorization") String cmnString,
                                       @Body HashMap<String, Object> body);

    @POST("user/transactions/detail")
    Call<PaymentDetail> getTransDetail(@Header("Authorization") String cmnString,
                                       @Body HashMap<String, Object> body);

    @POST("user/credit-cards/list")
    Call<CreditCards> getCreditCardDetails(@Header("Authorization") String cmnString,
                                       @Body HashMap<String, Object> body);

    /**
     * This parses into ZnapCashDetail, the same model as getZnapCashDetails.
     */
    @POST("user/credit-cards/delete")
    Call<ZnapCashDetail> deleteCreditCard(@Header("Authorization") String cmnString,
                                                 @Body HashMap<String, Object> body);

    @POST("user/payment_support")
    Call<DeleteResponse> helpTransaction(@Header("Authorization") String cmnString,
                                                 @Body HashMap<String, String> body);

    @HTTP(method = "DELETE", path = "offers/cashback-list/delete", hasBody = true)
    Call<DeleteResponse> getDeleteCashback(@Header("Authorization") String cmnString,
                                            @Body HashMap<String, String> body);

    /**
     * user/cashback/withdraw is declared twice and both methods hit the same endpoint. This one
     * takes an Object map and reads DeleteResponse, while getCashout takes a String map and reads
     * CashOutResponse.
     */
    @POST("user/cashback/withdraw")
    Call<DeleteResponse> withDrawCashBack(@Header("Authorization") String cmnString,
                                           @Body HashMap<String, Object> body);
    @POST("user/cashback/withdraw")
    Call<CashOutResponse> getCashout(@Header("Authorization") String cmnString,
                                           @Body HashMap<String, String> body);

    @POST("user/znap-cash-details")
    Call<ZnapCashDetail> getZnapCashDetails(@Header("Authorization") String cmnString,
                                     @Body HashMap<String, Object> body);

    @POST("user/store-cash")
    Call<StoreCashResponse> getMenuStoreCash(@Header("Authorization") String cmnString,
                                             @Body HashMap<String, Object> body);

    @POST("user/store-cash-details")
    Call<StCashDetailsList> getStCashDetails(@Header("Authorization") String cmnString,
                                   @Body HashMap<String, Object> body);

    @POST("user/store-likes")
    Call<FavLikes> getUserStoreLikes(@Header("Authorization") String cmnString,
                                     @Body HashMap<String, Object> body);

    @POST("user/list-vouchers")
    Call<VoucherList> getMenuVoucherList(@Header("Authorization") String cmnString,
                                        @Body HashMap<String, Object> body);

    @POST("user/store-vouchers")
    Call<StoreVouchers> getMenuVouchers(@Header("Authorization") String cmnString,
                                         @Body HashMap<String, Object> body);

    /**
     * This shares ChangeQuantityResponse with deleteCard.
     */
    @POST("offers/cashback-list/update")
    Call<ChangeQuantityResponse> getChangeQuantity(@Header("Authorization") String cmmString,
                                        @Body HashMap<String, String> body);

    /**
     * getVideoClaim, postNotificationUpdate and postVideoIncomplete all read ScanUpdateResponse.
     */
    @POST("claim/video-2")
    Call<ScanUpdateResponse> getVideoClaim(@Header("Authorization") String cmmString,
                                        @Body Map<String, String> body);

    @POST("offers/video")
    Call<GetVideoUrl> getVideoUrl(@Header("Authorization") String cmmString,
                                           @Body HashMap<String, String> body);

    @POST("user/notifications/update")
    Call<ScanUpdateResponse> postNotificationUpdate(@Header("Authorization") String cmmString,
                                            @Body HashMap<String, String> body);

    @POST("claim/video/incomplete")
    Call<ScanUpdateResponse> postVideoIncomplete(@Header("Authorization") String cmmString,
                                                    @Body HashMap<String, String> body);

    /**
     * As with the other body maps, an empty HashMap is still sent, serialized as an empty JSON
     * object {}.
     */
    @POST("offers/meta")
    Call<ScanPopups> getScanPopup(@Header("Authorization") String cmmString,
                                    @Body HashMap<String, String> body);
}
