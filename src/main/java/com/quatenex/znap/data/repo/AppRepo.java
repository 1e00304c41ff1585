/*
 * Wraps one API interface object behind one method per backend call. Each method turns plain Java
 * arguments into the request shape that call expects and returns an RxJava 1 Observable of the
 * typed response. Most methods prefix the caller's token with "Bearer ", put the arguments into a
 * string map under fixed wire keys, and pass both to the matching interface method. Every method
 * then composes one of two RxJavaUtils transformers and maps a null response to a
 * RuntimeException, so subscribers get an error instead of a null item. The two upload methods
 * build multipart bodies instead of a map, and the two payment savers build a request object. The
 * only state kept is the interface reference, so calls need no order among themselves.
 */
package com.quatenex.znap.data.repo;

import android.util.Log;

import com.quatenex.znap.data.api.ApiInterface;
import com.quatenex.znap.data.request.bankdetails.BankDetailsRequest;
import com.quatenex.znap.data.request.bankdetails.PaymentInfo;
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
import com.quatenex.znap.utils.RxJavaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Every public method has the same shape: build the header and body, call one interface method,
 * compose a transformer, then null-check in map. A new endpoint that copies this shape keeps the
 * same error behaviour for subscribers.
 */
public class AppRepo {

    /**
     * Assigned only in the constructor and read by every method. A null value is not caught here
     * and fails only when a method dereferences it.
     */
    private ApiInterface api;

    /**
     * The caller supplies the API object, and the constructor neither checks nor wraps it.
     */
    public AppRepo(ApiInterface api) {
        this.api = api;
    }

    /**
     * Emits the SearchOffers for one user. The body holds only user_id, and the header value is
     * the token with the Bearer prefix.
     */
    public Observable<SearchOffers> getSearchList(String api_token, String userId) {
        // Reassigning the parameter builds the header value, for example "abc" becomes "Bearer
        // abc". A null token becomes the literal "Bearer null" through Java string concatenation,
        // and a token that already has the prefix would get it twice.
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);


        // The transformer is composed before map, so the null check below sees items that have
        // already passed through it.
        return this.api.getSearchList(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<SearchOffers, SearchOffers>() {
                    @Override
                    public SearchOffers call(SearchOffers searchResponse) {
                        // RxJava 1 allows an Observable to emit null. Throwing inside map turns
                        // such an item into onError with this message, so onNext only ever
                        // receives a non-null response. Every method in the class repeats this
                        // guard.
                        if (searchResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return searchResponse;
                    }
                });
    }

    /**
     * Parameter names and wire keys differ here. sortBy goes out as brand_id, sortType as
     * category_id, and limit as supermarket_id, while page keeps its own key. For example, sortBy
     * "7", sortType "3", page "1" and limit "2" give the map {user_id, brand_id=7, category_id=3,
     * page=1, supermarket_id=2}.
     */
    public Observable<OfferResponse> getOfferList(String api_token, String userId, String sortBy, String sortType, String page, String limit) {
        api_token = "Bearer " + api_token;

        // HashMap accepts null values without a check, so a null filter argument is still put
        // under its key and reaches the interface call as a mapped null.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("brand_id", sortBy);
        params.put("category_id", sortType);
        params.put("page", page);
        params.put("supermarket_id", limit);


        return this.api.getOfferList(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<OfferResponse, OfferResponse>() {
                    @Override
                    public OfferResponse call(OfferResponse offerResponse) {
                        if (offerResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return offerResponse;
                    }
                });
    }

    /**
     * Builds the same five-key map as getOfferList, with the same argument-to-key mapping. It
     * sends the map through the getScanList interface method and also expects an OfferResponse
     * back.
     */
    public Observable<OfferResponse> getScanList(String api_token, String userId, String sortBy, String sortType, String page, String limit) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("brand_id", sortBy);
        params.put("category_id", sortType);
        params.put("page", page);
        params.put("supermarket_id", limit);


        // getOfferList and getScanList share a response type, so a subscriber cannot tell from the
        // type alone which call produced an item.
        return this.api.getScanList(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<OfferResponse, OfferResponse>() {
                    @Override
                    public OfferResponse call(OfferResponse offerResponse) {
                        if (offerResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return offerResponse;
                    }
                });
    }

    /*
    SuperMarket Api
     */

    public Observable<SuperMarketList> getSuperMarket(String api_token) {
        // Takes no user id, so the bearer header is the whole request. No map is built for this
        // call.
        api_token = "Bearer " + api_token;


        // The interface method takes only the header value, and the result type is SuperMarketList
        // rather than a response wrapper.
        return this.api.getSuperMarketList(api_token)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<SuperMarketList, SuperMarketList>() {
                    @Override
                    public SuperMarketList call(SuperMarketList offerResponse) {
                        if (offerResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return offerResponse;
                    }
                });
    }

    /*
    affiliate
     */


    public Observable<AffiliateList> getAffiliateList(String api_token) {
        // Another header-only call, which lists affiliates without any per-user parameter.
        api_token = "Bearer " + api_token;


        return this.api.getAffiliateList(api_token)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<AffiliateList, AffiliateList>() {

                    @Override
                    public AffiliateList call(AffiliateList response) {
                        if (response == null)
                            throw new RuntimeException("Something went wrong");
                        return response;
                    }
                });
    }

    /**
     * Pairs one user with one affiliate per call by sending user_id and affiliate_id together.
     */
    public Observable<AffiliateClick> getAffiliateClick(String api_token, String userId, String affiliate_id) {
        api_token = "Bearer " + api_token;
        HashMap<String, String> params = new HashMap<>();

        params.put("user_id", userId);
        params.put("affiliate_id", affiliate_id);


        // The transformer choice matches the other list and detail calls in this part of the
        // class, which all use applyObserverSchedulers.
        return this.api.getAffiliateClick(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<AffiliateClick, AffiliateClick>() {

                    @Override
                    public AffiliateClick call(AffiliateClick response) {
                        if (response == null)
                            throw new RuntimeException("Something went wrong");
                        return response;
                    }
                });
    }

    /**
     * Returns a CatListResponse, whose type comes from the UI categories package rather than the
     * data response packages. The request carries only user_id.
     */
    public Observable<CatListResponse> getCateogries(String api_token, String user_id) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);

        return this.api.getCategoryList(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<CatListResponse, CatListResponse>() {
                    @Override
                    public CatListResponse call(CatListResponse userSignResponse) {
                        if (userSignResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return userSignResponse;
                    }
                });
    }

    /**
     * No Authorization value is passed, so the interface call gets only the form map. The six
     * arguments map in order to email, mobile, name, fcm_token, referral_code and device_id. The
     * argument named token is sent as fcm_token, not as a bearer header.
     */
    public Observable<SingupResponse> signup(String email, String mobile, String name, String token, String referalCode, String id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("fcm_token", token);
        params.put("referral_code", referalCode);
        params.put("device_id", id);

        // Composes applyErrorTransformer, unlike the search, offer and scan calls above. Each
        // method picks one of the two transformers on its own, so the choice is not uniform across
        // the class.
        return this.api.getSignup(params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<SingupResponse, SingupResponse>() {
                    @Override
                    public SingupResponse call(SingupResponse userSignResponse) {
                        if (userSignResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return userSignResponse;
                    }
                });
    }



    /*
    Otp Send api
     */


    public Observable<OtpResponse> getOtpList(String mobile, String otp, String fcmToken, String appVersion,
                                              String device_make, String device) {


        // Builds seven keys and no user id, and sends no bearer header.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("otp", otp);
        params.put("fcm_token", fcmToken);
        // device is always the constant "android" whatever the arguments are. The parameter named
        // device is what goes out as os_version, while device_make and app_version are passed
        // through unchanged.
        params.put("device", "android");
        params.put("app_version", appVersion);
        params.put("device_make", device_make);
        params.put("os_version", device);

        return this.api.getOtp(params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<OtpResponse, OtpResponse>() {
                    @Override
                    public OtpResponse call(OtpResponse otpResponse) {
                        if (otpResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return otpResponse;
                    }
                });
    }

    /**
     * Sends user_id and mobile without a token. getResendOtpBySMS below sends mobile alone to a
     * different interface method, and both emit ResendOtpResponse.
     */
    public Observable<ResendOtpResponse> getResendOtp(String mobile, String userId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("mobile", mobile);

        return this.api.getResendOtp(params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<ResendOtpResponse, ResendOtpResponse>() {
                    @Override
                    public ResendOtpResponse call(ResendOtpResponse resendOtpResponse) {
                        if (resendOtpResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return resendOtpResponse;
                    }
                });
    }

    /**
     * Mobile is the only key, and no header is sent.
     */
    public Observable<ResendOtpResponse> getResendOtpBySMS(String mobile) {

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);

        return this.api.getResendOtpBySMS(params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<ResendOtpResponse, ResendOtpResponse>() {
                    @Override
                    public ResendOtpResponse call(ResendOtpResponse resendOtpResponse) {
                        if (resendOtpResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return resendOtpResponse;
                    }
                });
    }

    /**
     * Login starts from the mobile number alone, so no token is sent and the map has a single key.
     */
    public Observable<LoginResponse> getLogin(String mobile) {

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);

        return this.api.getLogin(params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<LoginResponse, LoginResponse>() {
                    @Override
                    public LoginResponse call(LoginResponse loginResponse) {
                        if (loginResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return loginResponse;
                    }
                });
    }

    /**
     * Header-only call. Unlike getHelpScreens it carries no user_id, though both emit
     * WelcomeResponse.
     */
    public Observable<WelcomeResponse> getOnBoardScreens(String api_token) {
        api_token = "Bearer " + api_token;

        return this.api.getOnBoardScreens(api_token)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<WelcomeResponse, WelcomeResponse>() {
                    @Override
                    public WelcomeResponse call(WelcomeResponse welcomeResponse) {
                        if (welcomeResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return welcomeResponse;
                    }
                });
    }

    /**
     * Sends user_id with the header, and returns the same WelcomeResponse type as the onboarding
     * call.
     */
    public Observable<WelcomeResponse> getHelpScreens(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);

        return this.api.getHelpScreens(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<WelcomeResponse, WelcomeResponse>() {
                    @Override
                    public WelcomeResponse call(WelcomeResponse welcomeResponse) {
                        if (welcomeResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return welcomeResponse;
                    }
                });
    }

    /**
     * The map is built and passed straight on, with user_id as its only key.
     */
    public Observable<BannerResponse> getBanner(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        return this.api.getbanner(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<BannerResponse, BannerResponse>() {
                    @Override
                    public BannerResponse call(BannerResponse bannerResponse) {
                        if (bannerResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return bannerResponse;
                    }
                });
    }

    /**
     * Identifies the offer by offer_id next to user_id, and both go out as given, null or not.
     */
    public Observable<OfferDetailResponse> getOfferDetail(String api_token, String userId, String offerId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("offer_id", offerId);


        return this.api.getOfferDetail(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<OfferDetailResponse, OfferDetailResponse>() {
                    @Override
                    public OfferDetailResponse call(OfferDetailResponse offerDetailResponse) {
                        if (offerDetailResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return offerDetailResponse;
                    }
                });
    }

    /**
     * Popular searches for one user, keyed only by user_id.
     */
    public Observable<PopularSearchResponse> getPopularSearch(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        return this.api.getPopularSearch(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<PopularSearchResponse, PopularSearchResponse>() {
                    @Override
                    public PopularSearchResponse call(PopularSearchResponse popularSearchResponse) {
                        if (popularSearchResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return popularSearchResponse;
                    }
                });
    }

    /**
     * Differs from getPopularSearch only in the interface method and response type, while the map
     * and header are built the same way.
     */
    public Observable<PopularOffersResponse> getPopularOffers(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        return this.api.getPopularOffers(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<PopularOffersResponse, PopularOffersResponse>() {
                    @Override
                    public PopularOffersResponse call(PopularOffersResponse popularSearchResponse) {
                        if (popularSearchResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return popularSearchResponse;
                    }
                });
    }

    /**
     * search_type and action are forwarded exactly as given. The method adds no defaults and no
     * check on their values.
     */
    public Observable<AddSearchResponse> postAddSearch(String api_token, String userId, String searchType, String action) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("search_type", searchType);
        params.put("action", action);
        return this.api.postSearchAdd(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<AddSearchResponse, AddSearchResponse>() {
                    @Override
                    public AddSearchResponse call(AddSearchResponse addSearchResponse) {
                        if (addSearchResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return addSearchResponse;
                    }
                });
    }

    /**
     * This method is overloaded. This two-argument form calls getCashBack and emits
     * CashBackResponse. The three-argument form below adds offer_id, calls getCashBacklist and
     * emits AddCashbackResponse. Java picks between them only by argument count and types.
     */
    public Observable<CashBackResponse> getCashList(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        return this.api.getCashBack(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<CashBackResponse, CashBackResponse>() {
                    @Override
                    public CashBackResponse call(CashBackResponse cashBackResponse) {
                        if (cashBackResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return cashBackResponse;
                    }
                });
    }

    /**
     * The extra offerId argument is what selects this overload and its different endpoint and
     * response type.
     */
    public Observable<AddCashbackResponse> getCashList(String api_token, String userId , String offerId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("offer_id", offerId);
        return this.api.getCashBacklist(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<AddCashbackResponse, AddCashbackResponse>() {
                    @Override
                    public AddCashbackResponse call(AddCashbackResponse addCashbackResponse) {
                        if (addCashbackResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return addCashbackResponse;
                    }
                });
    }

    /**
     * Sends four keys. quantity is a string, so the caller formats the number (2 becomes "2"), and
     * nothing here checks its range before sending.
     */
    public Observable<ChangeQuantityResponse> getQuentity(String api_token, String userId , String offerId , String quantity , String redemption_id ) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("offer_id", offerId);
        params.put("quantity", quantity);
        params.put("redemption_id", redemption_id);
        return this.api.getChangequentity(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<ChangeQuantityResponse, ChangeQuantityResponse>() {
                    @Override
                    public ChangeQuantityResponse call(ChangeQuantityResponse changeQuantityResponse) {
                        if (changeQuantityResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return changeQuantityResponse;
                    }
                });
    }

    /**
     * The argument named redemption_id is sent under the key redemptioninfo_id. getQuentity and
     * getNotificationDetail use the key redemption_id instead. When editing, keep each key as
     * written.
     */
    public Observable<DeleteResponse> getDeleteCashback(String api_token, String userId, String offerId, String redemption_id) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("offer_id", offerId);
        params.put("redemptioninfo_id", redemption_id);
        return this.api.getDeleteCashback(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<DeleteResponse, DeleteResponse>() {
                    @Override
                    public DeleteResponse call(DeleteResponse response) {
                        if (response == null)
                            throw new RuntimeException("Something went wrong");
                        return response;
                    }
                });
    }

    /**
     * Count lookup for one user, built like the other single-key calls.
     */
    public Observable<CountResponse> getCount(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        return this.api.getCount(api_token, params)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<CountResponse, CountResponse>() {
                    @Override
                    public CountResponse call(CountResponse countResponse) {
                        if (countResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return countResponse;
                    }
                });
    }

    /**
     * Builds one multipart part per file. All parts share the form field name "file", and each
     * takes its own file name and the media type parsed from type. With three files the call
     * carries three "file" parts. An empty list adds no parts, and a null list throws before any
     * request is made.
     */
    public Observable<UploadResponse> getUpload(String fulltoken, String user_id, String offerId, String type, List<File> file) {
        fulltoken = "Bearer " + fulltoken;

        List<MultipartBody.Part> parts = new ArrayList<>();
        // The indexed loop keeps list order, so the parts appear in the request in the same order
        // as the files.
        for (int i = 0; i < file.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse(type), file.get(i));
            parts.add(MultipartBody.Part.createFormData("file", file.get(i).getName(), requestBody));
        }
        // The bodies named key and secret hold user_id and offerId as text/plain values. They are
        // passed to getUpload in that order, ahead of the file parts.
        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), user_id);
        RequestBody secret = RequestBody.create(MediaType.parse("text/plain"), offerId);
        // Argument order in this call must match the interface method's parameter order: header,
        // user body, offer body, then parts.
        return this.api.getUpload(fulltoken, key, secret, parts)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<UploadResponse, UploadResponse>() {
                    @Override
                    public UploadResponse call(UploadResponse uploadResponse) {
                        if (uploadResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return uploadResponse;
                    }
                });
    }

    /**
     * Notification list for one user. This call uses applyObserverSchedulers, unlike the cashback
     * and count calls just above.
     */
    public Observable<NotificationListResponse> getNotification(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);

        return this.api.getNotification(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<NotificationListResponse, NotificationListResponse>() {
                    @Override
                    public NotificationListResponse call(NotificationListResponse notificationListResponse) {
                        if (notificationListResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return notificationListResponse;
                    }
                });
    }

    /**
     * Fetches the products behind one notification by sending user_id and redemption_id.
     */
    public Observable<ProductList> getNotificationDetail(String api_token, String userId, String redemption_id) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("redemption_id", redemption_id);
        return this.api.getNotificationDetail(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<ProductList, ProductList>() {
                    @Override
                    public ProductList call(ProductList productList) {
                        if (productList == null)
                            throw new RuntimeException("Something went wrong");
                        return productList;
                    }
                });
    }

    /**
     * Argument order (gender, dob, nationality) differs from the order of the puts. That makes no
     * difference because HashMap keeps no order; only the key each value is put under matters.
     */
    public Observable<CompleteProfileResponse> getCompleteProfile(String api_token, String userId,
                                                                  String gender, String dob, String nationality) {
        api_token = "Bearer " + api_token;


        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("dob", dob);
        params.put("gender", gender);
        params.put("nationality", nationality);
        return this.api.getCompleteProfile(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<CompleteProfileResponse, CompleteProfileResponse>() {
                    @Override
                    public CompleteProfileResponse call(CompleteProfileResponse completeProfileResponse) {
                        if (completeProfileResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return completeProfileResponse;
                    }
                });
    }

    /**
     * Sends a structured BankDetailsRequest instead of a form map. Payment method and user id sit
     * at the top level, while bank, account number and holder name are nested in PaymentInfo.
     */
    public Observable<BankDetailsResponse> saveBankDetails(String api_token, String bankName, String accountNo,
                                                           String userId, String accountname, String payment_method) {
        api_token = "Bearer " + api_token;



        // No email is set on PaymentInfo here, while savePayPalDetails below sets the email. Both
        // objects go to the same savePaymentDetails call.
        BankDetailsRequest bankDetailsRequest = new BankDetailsRequest();
        bankDetailsRequest.setPaymentMethod(payment_method);
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAccount(accountNo);
        paymentInfo.setBank(bankName);
        paymentInfo.setName(accountname);
        bankDetailsRequest.setPaymentInfo(paymentInfo);
        bankDetailsRequest.setUserId(userId);


        // The request object is built in full before the call. Nothing is sent until the method
        // reaches this line.
        return this.api.savePaymentDetails(api_token, bankDetailsRequest)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<BankDetailsResponse, BankDetailsResponse>() {
                    @Override
                    public BankDetailsResponse call(BankDetailsResponse bankDetailsResponse) {
                        if (bankDetailsResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return bankDetailsResponse;
                    }
                });
    }

    /**
     * amount travels as a string exactly as the caller formatted it, for example "25.50". No
     * parsing or bounds check happens here.
     */
    public Observable<CashOutResponse> getCashout(String api_token, String userId, String paymentMethod, String amount) {
        api_token = "Bearer " + api_token;


        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("payment_method", paymentMethod);
        params.put("amount", amount);


        return this.api.getCashout(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<CashOutResponse, CashOutResponse>() {
                    @Override
                    public CashOutResponse call(CashOutResponse cashOutResponse) {
                        if (cashOutResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return cashOutResponse;
                    }
                });
    }

    /**
     * Sends user_id and offer_id and returns a ScanUpdateResponse, using the same null guard as
     * every other call.
     */
    public Observable<ScanUpdateResponse> getScanUpdate(String api_token, String userId, String offer_id) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("offer_id", offer_id);
        return this.api.getScanUpdate(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<ScanUpdateResponse, ScanUpdateResponse>() {
                    @Override
                    public ScanUpdateResponse call(ScanUpdateResponse scanUpdateResponse) {
                        if (scanUpdateResponse == null)
                            throw new RuntimeException("Something went wrong");

                        return scanUpdateResponse;
                    }
                });
    }

    /**
     * Header-only call with no user id, composed with applyErrorTransformer.
     */
    public Observable<NextWeekOfferResponse> getNextWeekOffer(String api_token) {
        api_token = "Bearer " + api_token;

        return this.api.getNextWeekOffer(api_token)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<NextWeekOfferResponse, NextWeekOfferResponse>() {
                    @Override
                    public NextWeekOfferResponse call(NextWeekOfferResponse nextWeekOfferResponse) {
                        if (nextWeekOfferResponse == null)
                            throw new RuntimeException("Something went wrong");

                        return nextWeekOfferResponse;
                    }
                });
    }

    /*
    user profile image
     */

    public Observable<ProfileResponse> getProfile(String fulltoken, String user_id, String type, File file) {
        // Single-file version of getUpload. It sends one part under field "file" named after the
        // file, plus user_id as a text/plain body, and type sets the file part's media type.
        fulltoken = "Bearer " + fulltoken;

        RequestBody mFile = RequestBody.create(MediaType.parse(type), file);
        RequestBody data = RequestBody.create(MediaType.parse("text/plain"), user_id);
        // file must not be null, because its getName is read here to name the part.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), mFile);
        return api.getProfile(fulltoken, data, fileToUpload)
                .compose(RxJavaUtils.applyErrorTransformer())
                .map(new Func1<ProfileResponse, ProfileResponse>() {
                    @Override
                    public ProfileResponse call(ProfileResponse profileResponse) {
                        if (profileResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return profileResponse;
                    }
                });
    }

    /**
     * Calls api directly instead of this.api. Both refer to the same field, since no local shadows
     * it.
     */
    public Observable<GetUserProfileResponse> getUserProfile(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);

        return api.getUserProfile(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<GetUserProfileResponse, GetUserProfileResponse>() {
                    @Override
                    public GetUserProfileResponse call(GetUserProfileResponse getUserProfileResponse) {
                        if (getUserProfileResponse == null)
                            throw new RuntimeException("Something went wrong");

                        return getUserProfileResponse;
                    }
                });
    }

    /*
    app setting api
     */

    public Observable<AppSettingsResponse> getAppSettings(String api_token, String userId) {
        // App settings are requested per user, so user_id is sent with the bearer header.
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);

        return api.getAppSettings(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<AppSettingsResponse, AppSettingsResponse>() {
                    @Override
                    public AppSettingsResponse call(AppSettingsResponse appSettingsResponse) {
                        if (appSettingsResponse == null)
                            throw new RuntimeException("Something went wrong");

                        return appSettingsResponse;
                    }
                });
    }

    /*
    user payments
     */
    public Observable<UserPaymentResponse> getUserPayment(String api_token, String userId) {
        // Payment records for one user, with user_id as the only key.
        api_token = "Bearer " + api_token;





        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        return this.api.getUserPayment(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<UserPaymentResponse, UserPaymentResponse>() {
                    @Override
                    public UserPaymentResponse call(UserPaymentResponse productList) {
                        if (productList == null)
                            throw new RuntimeException("Something went wrong");
                        return productList;
                    }
                });
    }

    /**
     * Payment method is always "paypal", and the argument named accountNo is stored as the
     * PaymentInfo email. Bank, account and name are explicitly set to empty strings rather than
     * left unset.
     */
    public Observable<BankDetailsResponse> savePayPalDetails(String api_token, String accountNo,
                                                           String userId) {
        api_token = "Bearer " + api_token;



        BankDetailsRequest bankDetailsRequest = new BankDetailsRequest();
        bankDetailsRequest.setPaymentMethod("paypal");
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setBank("");
        paymentInfo.setAccount("");
        paymentInfo.setName("");
        paymentInfo.setEmail(accountNo);
        bankDetailsRequest.setPaymentInfo(paymentInfo);
        bankDetailsRequest.setUserId(userId);


        // Uses the same interface method and response type as saveBankDetails. A PayPal save and a
        // bank save differ only in the payment method and which PaymentInfo fields are filled.
        return this.api.savePaymentDetails(api_token, bankDetailsRequest)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<BankDetailsResponse, BankDetailsResponse>() {
                    @Override
                    public BankDetailsResponse call(BankDetailsResponse bankDetailsResponse) {
                        if (bankDetailsResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return bankDetailsResponse;
                    }
                });
    }

    //scan

    public Observable<GetScanResponse> getScan(String api_token, String userId, String offerId, String scanId) {
        // Sends user_id and scan_id with the bearer header and emits a GetScanResponse.
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("scan_id", scanId);
        return this.api.getScan(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<GetScanResponse, GetScanResponse>() {
                    @Override
                    public GetScanResponse call(GetScanResponse getscanResponse) {
                        if (getscanResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return getscanResponse;
                    }
                });
    }

    //postScan

    public Observable<PostScanResponse> getpostScan(String api_token, String userId, String offer_id, String scanId, String productId,
                                                    String latitude, String longitude) {
        // Sends six keys. latitude and longitude go out as strings exactly as given, next to the
        // offer, scan and product ids.
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("offer_id", offer_id);
        params.put("scan_id", scanId);
        params.put("product_id", productId);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        Log.v("scanParams", "" + params);

        return this.api.getpostScan(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<PostScanResponse, PostScanResponse>() {
                    @Override
                    public PostScanResponse call(PostScanResponse postscancallResponse) {
                        if (postscancallResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return postscancallResponse;
                    }
                });
    }

    //fail

    public Observable<PostScanResponse> getFailedScan(String api_token, String userId, String offer_id, String scanId, String productId,
                                                      String correctBarcode, String incorrectBarcode) {
        // Shares PostScanResponse and its first four keys with getpostScan. In place of the
        // coordinates it sends correct_barcode and incorrect_barcode, through the separate
        // getFailedScan interface method.
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("offer_id", offer_id);
        params.put("scan_id", scanId);
        params.put("product_id", productId);
        params.put("correct_barcode", correctBarcode);
        params.put("incorrect_barcode", incorrectBarcode);
        Log.v("scanParams", "" + params);

        return this.api.getFailedScan(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<PostScanResponse, PostScanResponse>() {
                    @Override
                    public PostScanResponse call(PostScanResponse postscancallResponse) {
                        if (postscancallResponse == null)
                            throw new RuntimeException("Something went wrong");
                        return postscancallResponse;
                    }
                });
    }

    /*
    Refer
     */


    public Observable<ReferalResponse> getReferal(String api_token, String userId) {
        // First of three referral calls. Each sends only user_id with the bearer header, and they
        // differ only in interface method and response type.
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);

        return api.getRefer(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<ReferalResponse, ReferalResponse>() {
                    @Override
                    public ReferalResponse call(ReferalResponse getUserProfileResponse) {
                        if (getUserProfileResponse == null)
                            throw new RuntimeException("Something went wrong");

                        return getUserProfileResponse;
                    }
                });
    }

    /**
     * Referral cashback for one user, built the same way as getReferal.
     */
    public Observable<ReferCashBackResponse> getReferCaskBack(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);

        return api.getReferCaskBack(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<ReferCashBackResponse, ReferCashBackResponse>() {

                    @Override
                    public ReferCashBackResponse call(ReferCashBackResponse referCashBackResponse) {
                        if (referCashBackResponse == null)
                            throw new RuntimeException("Something went wrong");

                        return referCashBackResponse;
                    }
                });
    }


    /**
     * Pending referral cashback, built like the other two referral calls, with the same null
     * guard.
     */
    public Observable<ReferPendingResponse> getReferPending(String api_token, String userId) {
        api_token = "Bearer " + api_token;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);

        return api.getReferPending(api_token, params)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .map(new Func1<ReferPendingResponse, ReferPendingResponse>() {

                    @Override
                    public ReferPendingResponse call(ReferPendingResponse getUserProfileResponse) {
                        if (getUserProfileResponse == null)
                            throw new RuntimeException("Something went wrong");

                        return getUserProfileResponse;
                    }
                });
    }
}
