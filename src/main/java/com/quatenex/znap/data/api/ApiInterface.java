/*
 * Declares the app's HTTP API as a Retrofit interface, one method per server endpoint, each
 * returning an RxJava 1 Observable that emits the parsed response once. Retrofit builds the
 * implementation from the annotations, so a call only describes a request: it is sent when the
 * Observable is subscribed, and subscribing again sends it again. Most endpoints are POSTs whose
 * body is a string map that the registered converter serializes. Every method except signup and
 * the OTP calls takes the Authorization header value from the caller, so the caller must hold the
 * token from a prior login or verification.
 */
package com.quatenex.znap.data.api;

import com.quatenex.znap.data.request.bankdetails.BankDetailsRequest;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.affiliate.AffiliateClick;
import com.quatenex.znap.data.response.affiliate.AffiliateList;
import com.quatenex.znap.data.response.appsettings.AppSettingsResponse;
import com.quatenex.znap.data.response.bankdetails.BankDetailsResponse;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.cashback.CashBackResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.changequantity.ChangeQuantityResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.login.LoginResponse;
import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.notifiaction.NotificationListResponse;
import com.quatenex.znap.data.response.notificationdetail.ProductList;
import com.quatenex.znap.data.response.offer.OfferResponse;
import com.quatenex.znap.data.response.offerdetail.OfferDetailResponse;
import com.quatenex.znap.data.response.otp.OtpResponse;
import com.quatenex.znap.data.response.otp.ResendOtpResponse;
import com.quatenex.znap.data.response.popularoffers.PopularOffersResponse;
import com.quatenex.znap.data.response.popularsearch.PopularSearchResponse;
import com.quatenex.znap.data.response.postsacn.PostScanResponse;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.data.response.referal.ReferalResponse;
import com.quatenex.znap.data.response.refercashbackpending.ReferPendingResponse;
import com.quatenex.znap.data.response.refercaskback.ReferCashBackResponse;
import com.quatenex.znap.data.response.scanupdate.ScanUpdateResponse;
import com.quatenex.znap.data.response.screens.WelcomeResponse;
import com.quatenex.znap.data.response.search.AddSearchResponse;
import com.quatenex.znap.data.response.signup.SingupResponse;
import com.quatenex.znap.data.response.supermarket.SuperMarketList;
import com.quatenex.znap.data.response.upload.UploadResponse;
import com.quatenex.znap.data.response.userpayment.UserPaymentResponse;
import com.quatenex.znap.ui.categorieslist.CatListResponse;
import com.quatenex.znap.ui.search.SearchOffers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's own path; adding a
 * leading slash would drop any path segment of the base URL. A null Authorization argument makes
 * Retrofit omit that header rather than send an empty one.
 */
public interface ApiInterface {
    //------------------------------------------ Login ------------------------------------------//
    @POST("user/verify/mobile")
    Observable<LoginResponse> getLogin(@Body HashMap<String,String>params);

    /**
     * Takes no token, because it is part of the login flow that yields the credentials used by the
     * other calls.
     */
    @POST("user/verify/login")
    Observable<OtpResponse> getOtp(@Body HashMap<String,String>params);

    /**
     * Uses the same path as getLogin and differs only in the class the reply is parsed into, so
     * any difference in what the server does comes from the params the caller puts in the map.
     */
    @POST("user/verify/mobile")
    Observable<ResendOtpResponse> getResendOtpBySMS(@Body HashMap<String,String>params);
    //------------------------------------------ onBoarding Screens ------------------------------------------//
    @POST("user/onboard-screens")
    Observable<WelcomeResponse> getOnBoardScreens(@Header("Authorization") String access_Token);
    /**
     * Unlike getOnBoardScreens just above, this sends a body as well as the header, but both parse
     * into WelcomeResponse.
     */
    @POST("user/help-screens")
    Observable<WelcomeResponse> getHelpScreens(@Header("Authorization") String access_Token,@Body HashMap<String,String>params);
    @POST("user/register")
    Observable<SingupResponse> getSignup(@Body HashMap<String,String>params);
    /**
     * The response type suggests app-wide settings, but nothing here fixes when it runs; callers
     * decide the order.
     */
    @POST("user/init-data")
    Observable<AppSettingsResponse>getAppSettings(@Header("Authorization") String access_Token,@Body HashMap<String,String>params);

    @POST("user/verify/email")
    Observable<ResendOtpResponse> getResendOtp(@Body HashMap<String,String>params);
    @POST("offers")
    Observable<OfferResponse> getOfferList(@Header("Authorization") String access_Token, @Body HashMap<String,String>params);
    /**
     * Shares OfferResponse with getOfferList, so the same parsing and model code serves both
     * lists.
     */
    @POST("offers/scan")
    Observable<OfferResponse> getScanList(@Header("Authorization") String access_Token,@Body HashMap<String,String>params);
    @POST("offers/categories")
    Observable<CatListResponse> getCategoryList(@Header("Authorization") String access_Token,@Body HashMap<String,String>params);
    @POST("user/referral/get")
    Observable<ReferalResponse> getRefer(@Header("Authorization") String access_Token,@Body HashMap<String,String>params);
    @GET("offers/supermarkets")
    Observable<SuperMarketList> getSuperMarketList(@Header("Authorization") String access_Token);


    @POST("offers/cashback-list/add")
    Observable<AddCashbackResponse>getCashBacklist(@Header("Authorization") String access_Token,@Body HashMap<String,String>params);

    @POST("offers/cashback-list/get")
    Observable<CashBackResponse>getCashBack(@Header("Authorization") String access_Token,@Body HashMap<String,String>params);

    @Multipart
    @POST("user/profile/picture")
    Observable<ProfileResponse> getProfile(@Header("Authorization")String access_Token, @Part("user_id")RequestBody id, @Part MultipartBody.Part part);

    @POST("user/profile/add")
    Observable<CompleteProfileResponse> getCompleteProfile(@Header("Authorization") String access_token,@Body HashMap<String,String>params );

    @POST("claim/scan/add-2")
    Observable<PostScanResponse>getpostScan(@Header("Authorization") String access_token,@Body HashMap<String,String>params );

    /**
     * Each element of images goes out as its own part beside the two named fields; an empty list
     * sends only user_id and redemption_id.
     */
    @Multipart
    @POST("claim/receipt-upload")
    Observable<UploadResponse>getUpload(@Header("Authorization")String access_Token,@Part("user_id")RequestBody user_id,
                                        @Part("redemption_id")RequestBody redemption_id, @Part List<MultipartBody.Part> images);

    @POST("user/profile/get-2")
    Observable<GetUserProfileResponse> getUserProfile(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    @POST("user/payment-methods/get")
    Observable<UserPaymentResponse> getUserPayment(@Header("Authorization") String access_token,@Body HashMap<String,String>params );

    /**
     * The only endpoint with a typed request object instead of a string map, so the converter
     * serializes the BankDetailsRequest fields as they are declared.
     */
    @POST("user/payment-methods/add")
    Observable<BankDetailsResponse> savePaymentDetails(@Header("Authorization") String access_token, @Body BankDetailsRequest params );

    @POST("claim/scan/get")
    Observable<GetScanResponse> getScan(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    @GET("offers/next-week")
    Observable<NextWeekOfferResponse> getNextWeekOffer(@Header("Authorization") String access_token);

    /**
     * The Java name says scan update, but the request goes to the claim video path; the name and
     * the URL are kept apart, so renaming either does not change the other.
     */
    @POST("claim/video-2")
    Observable<ScanUpdateResponse> getScanUpdate(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    @POST("user/cashback/withdraw")
    Observable<CashOutResponse> getCashout(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    /**
     * Together with the add, get, update and delete calls on the cashback-list paths, this covers
     * the list's operations; callers re-query the count after changes if they show it.
     */
    @POST("offers/cashback-list/count")
    Observable<CountResponse>getCount(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    @POST("offers/popular-offers")
    Observable<PopularOffersResponse>getPopularOffers(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    @POST("offers/popular-search")
    Observable<PopularSearchResponse>getPopularSearch(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    @POST("user/search/add")
    Observable<AddSearchResponse>postSearchAdd(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    /**
     * The reply type lives in the ui package rather than the response packages, so moving or
     * changing it affects this interface too.
     */
    @POST("offers/search")
    Observable<SearchOffers>getSearchList(@Header("Authorization") String access_token, @Body HashMap<String,String>params );


    @POST("offers/banners")
    Observable<BannerResponse>getbanner(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    @POST("offers/detail")
    Observable<OfferDetailResponse>getOfferDetail(@Header("Authorization") String access_token, @Body HashMap<String,String>params );
    /**
     * Posts to a separate failed-scan path but parses into PostScanResponse, the same type as
     * getpostScan.
     */
    @POST("claim/scan/add-failed")
    Observable<PostScanResponse>getFailedScan(@Header("Authorization") String access_token, @Body HashMap<String,String>params );
    // DELETE with a request body needs @HTTP
    @HTTP(hasBody = true, method = "DELETE", path = "offers/cashback-list/delete")
    Observable<DeleteResponse>getDeleteCashback(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    /**
     * The method name is spelled as written; callers refer to it by that exact name.
     */
    @POST("offers/cashback-list/update")
    Observable<ChangeQuantityResponse>getChangequentity(@Header("Authorization") String access_token, @Body HashMap<String,String>params );
    @POST("user/referral/cashback-completed")
    Observable<ReferCashBackResponse>getReferCaskBack(@Header("Authorization") String access_token, @Body HashMap<String,String>params );
    @POST("user/referral/cashback-pending")
    Observable<ReferPendingResponse>getReferPending(@Header("Authorization") String access_token, @Body HashMap<String,String>params );
    @POST("user/notifications/get")
    Observable<NotificationListResponse>getNotification(@Header("Authorization") String access_token, @Body HashMap<String,String>params );

    /**
     * A GET with no body, so the affiliate list depends only on the token.
     */
    @GET("offers/affiliate")
    Observable<AffiliateList>getAffiliateList(@Header("Authorization") String access_token);

    /**
     * Returns ProductList directly rather than a wrapper response, so the JSON root must match
     * that class.
     */
    @POST("user/notifications/detail")
    Observable<ProductList>getNotificationDetail(@Header("Authorization") String access_token, @Body HashMap<String,String>params);

    /**
     * Sends the params map to the affiliate click path and parses the reply into AffiliateClick;
     * as with every method here, nothing is sent until the Observable is subscribed.
     */
    @POST("offers/affiliate/click")
    Observable<AffiliateClick>getAffiliateClick(@Header("Authorization") String access_token, @Body HashMap<String,String>params);
}
