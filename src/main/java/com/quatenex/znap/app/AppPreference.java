/*
 * Stores app state in one private SharedPreferences file and gives most values a put, a get and a
 * clear method, from login flags and user ids to cashback amounts, cached screen items and
 * one-time flags. Every write opens its own editor and calls apply(), which updates the in-memory
 * copy at once and saves to disk in the background, so a get straight after a put in the same
 * process returns the new value. When a key is absent or was cleared, getters fall back to "" for
 * strings, false for booleans and 0 for ints. Some keys are named constants and others are
 * literals repeated in each method, so a put, get and clear trio only works while all three spell
 * the key the same way.
 */
package com.quatenex.znap.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

    /**
     * Name of the preferences file; changing it starts a new empty file and leaves data saved
     * under the old name unread.
     */
    private static final String APP_PREFERENCE = "SCHIMAG_APP_PREFERENCES";
    /**
     * The stored key is the string value, not the constant name, so the constant can be renamed
     * freely, but editing the string would lose the saved login state.
     */
    private static final String IS_lOGGED_IN = "IS_lOGGED_IN";
    private static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    private static final String STATUS = "STATUS";
    private static final String PROFILE_COMPLETE = "PROFILE_COMPLETE";
    private static final String CASHBACKREFER = "CASHBACKREFER";
    private static final String CASHBACKPENDING = "CASHBACKPENDING";
    private static final String REFERRAL_CODE = "REFERRAL_CODE";
    /**
     * java.lang.String is the same type as String; the qualification changes nothing.
     */
    private static final java.lang.String USER_ID = "USER_ID";
    private static final java.lang.String CLAIM_COUNT = "CLAIM_COUNT";
    private static final java.lang.String ONLINE_COLOR1 = "ONLINE_COLOR1";
    private static final java.lang.String ONLINE_COLOR2 = "ONLINE_COLOR2";
    private static final java.lang.String MARKET_COLOR1 = "MARKET_COLOR1";
    private static final java.lang.String MARKET_COLOR2 = "MARKET_COLOR2";
    private static final java.lang.String OFFER_COLOR1 = "OFFER_COLOR1";
    private static final java.lang.String OFFER_COLOR2 = "OFFER_COLOR2";

    /**
     * One handle reused by every method; getSharedPreferences returns the same object for the same
     * name within a process, so separate AppPreference instances see each other's writes.
     */
    private SharedPreferences preferences;

    /**
     * Any Context works; MODE_PRIVATE keeps the file readable only by this app.
     */
    public AppPreference(Context context) {
        //initialize apppreference obj
        preferences = context.getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE);
    }

    //clear all preferences data saved
    public void clearPreferences() {
        //clear all preference file
        preferences.edit().clear().apply();
    }

    /**
     * Parameters map orangecol1/2 to the OFFER keys, maroncol1/2 to the MARKET keys and
     * greencol1/2 to the ONLINE keys. Each key is applied through its own editor, so the six
     * writes are separate, and passing null for one removes that key, because putString with null
     * acts like remove.
     */
    public void putGradColors(String orangecol1, String orangecol2, String maroncol1, String maroncol2, String greencol1, String greencol2) {
        preferences.edit().putString(OFFER_COLOR1, orangecol1).apply();
        preferences.edit().putString(OFFER_COLOR2, orangecol2).apply();
        preferences.edit().putString(MARKET_COLOR1, maroncol1).apply();
        preferences.edit().putString(MARKET_COLOR2, maroncol2).apply();
        preferences.edit().putString(ONLINE_COLOR1, greencol1).apply();
        preferences.edit().putString(ONLINE_COLOR2, greencol2).apply();
    }

    /**
     * Boolean under the literal key "banner"; getBannerLoad reads false until this is called, and
     * again after clearBannerLoad.
     */
    public void putBannerLoad(boolean value) {
        preferences.edit().putBoolean("banner", value).apply();
    }

    public boolean getBannerLoad() {
        return preferences.getBoolean("banner", false);
    }

    public void clearBannerLoad() {
        preferences.edit().remove("banner").apply();
    }

    /**
     * Stored as plain text with no date parsing, so the caller chooses and keeps the format; ""
     * means no date was saved.
     */
    public void putLastLoginDate(String value) {
        preferences.edit().putString("logindate", value).apply();
    }

    public String getLastLoginDate() {
        return preferences.getString("logindate", "");
    }

    /**
     * The value stays until clearDeepLinkRedemId removes it; reading it does not consume it.
     */
    public void putDeepLinkRedemId(String value) {
        preferences.edit().putString("deep_redem_id", value).apply();
    }

    public String getDeepLinkRedemId() {
        return preferences.getString("deep_redem_id", "");
    }

    public void clearDeepLinkRedemId() {
        preferences.edit().remove("deep_redem_id").apply();
    }

    /**
     * The offer id and the action live under separate keys and are cleared by separate methods, so
     * clearing one leaves the other in place.
     */
    public void putbundleOfferId(String value) {
        preferences.edit().putString("bundle_offid", value).apply();
    }

    public void putbundleOfferAction(String value) {
        preferences.edit().putString("bundle_action", value).apply();
    }

    public String getBundleOfferId() {
        return preferences.getString("bundle_offid", "");
    }

    public String getBundleOfferAction() {
        return preferences.getString("bundle_action", "");
    }

    public void clearBundleOffId() {
        preferences.edit().remove("bundle_offid").apply();
    }

    public void clearBundleAction() {
        preferences.edit().remove("bundle_action").apply();
    }

    /**
     * Returns "" rather than null when no id is stored, so checking for an empty string is how to
     * tell "no id" from a saved one.
     */
    public String getUserId() {
        return preferences.getString(USER_ID, "");
    }

    public void putUserId(String id) {
        preferences.edit().putString(USER_ID, id).apply();
    }

    public void clearUserId() {
        preferences.edit().remove(USER_ID).apply();
    }

    /**
     * Stored under the literal "verify"; getEmailVerify defaults to false.
     */
    public void putEmailVerify(boolean value) {
        preferences.edit().putBoolean("verify", value).apply();
    }

    public boolean getEmailVerify() {
        return preferences.getBoolean("verify", false);
    }

    public void clearEmailVerify() {
        preferences.edit().remove("verify").apply();
    }

    public void putSpecialIcon(String value) {
        preferences.edit().putString("specialimg", value).apply();
    }

    public String getSpecialIcon() {
        return preferences.getString("specialimg", "");
    }

    public void clearSpecialIcon() {
        preferences.edit().remove("specialimg").apply();
    }

    /**
     * Boxes the primitive returned by getInt, so the result is never null; it is 0 when no count
     * is saved.
     */
    public Integer getClaimCount() {
        return preferences.getInt(CLAIM_COUNT, 0);
    }

    /**
     * Overwrites whatever count is stored rather than adding to it.
     */
    public void putClaimCount(int s) {
        preferences.edit().putInt(CLAIM_COUNT, s).apply();
    }

    public void clearClaimCount() {
        preferences.edit().remove(CLAIM_COUNT).apply();
    }

    /**
     * Has no clear method of its own; only clearPreferences removes this flag.
     */
    public void putNotifications(boolean value) {
        preferences.edit().putBoolean("notification", value).apply();
    }

    public boolean getNotifications() {
        return preferences.getBoolean("notification", false);
    }

    public void putOfferClickItem(String value) {
        preferences.edit().putString("offerclick", value).apply();
    }

    public String getOfferClickItem() {
        return preferences.getString("offerclick", "");
    }

    public void clearOfferClickItem() {
        preferences.edit().remove("offerclick").apply();
    }

    /**
     * Pairs with getDeleteItem and clearDeleteItem further down, all three using the key
     * "delitem".
     */
    public void putDeleteItem(String value) {
        preferences.edit().putString("delitem", value).apply();
    }

    public String getSearchCatItem() {
        return preferences.getString("searchcat", "");
    }

    public void clearSearchCatItem() {
        preferences.edit().remove("searchcat").apply();
    }

    public void putSearchCatItem(String value) {
        preferences.edit().putString("searchcat", value).apply();
    }

    /**
     * The key "onview" is shared with getOnviewItem and clearOnViewtItem despite their differing
     * spellings.
     */
    public void putOnViewItem(boolean value) {
        preferences.edit().putBoolean("onview", value).apply();
    }

    public boolean getOnviewItem() {
        return preferences.getBoolean("onview", false);
    }

    public void clearOnViewtItem() {
        preferences.edit().remove("onview").apply();
    }

    /**
     * The parameter is named list but is stored as a single string, so any list must be serialised
     * by the caller and parsed back after getScanLastItem.
     */
    public void putScanLastItem(String list) {
        preferences.edit().putString("scanlastitem", list).apply();
    }

    public String getScanLastItem() {
        return preferences.getString("scanlastitem", "");
    }

    public void clearScanLastItem() {
        preferences.edit().remove("scanlastitem").apply();
    }

    /**
     * Uses "scanlastsearchitem", a key distinct from "scanlastitem", so the two values never
     * overwrite each other.
     */
    public void putScanLastSearchItem(String list) {
        preferences.edit().putString("scanlastsearchitem", list).apply();
    }

    public String getScanLastSearchItem() {
        return preferences.getString("scanlastsearchitem", "");
    }

    public void clearScanLastSearchItem() {
        preferences.edit().remove("scanlastsearchitem").apply();
    }

    /**
     * "scanitem" and "scansearchitem" below are likewise separate keys.
     */
    public String getScanItem() {
        return preferences.getString("scanitem", "");
    }

    public void clearScanItem() {
        preferences.edit().remove("scanitem").apply();
    }

    public void putScanItem(String value) {
        preferences.edit().putString("scanitem", value).apply();
    }

    public String getScanSearchItem() {
        return preferences.getString("scansearchitem", "");
    }

    public void clearScanSearchItem() {
        preferences.edit().remove("scansearchitem").apply();
    }

    public void putScanSearchItem(String value) {
        preferences.edit().putString("scansearchitem", value).apply();
    }

    /**
     * Quiz and scan detail items use the keys "quizdetitem" and "scandetitem" and are cleared
     * independently.
     */
    public void putQuizDetItem(String value) {
        preferences.edit().putString("quizdetitem", value).apply();
    }

    public String getQuizDetItem() {
        return preferences.getString("quizdetitem", "");
    }

    public void clearQuizDetItem() {
        preferences.edit().remove("quizdetitem").apply();
    }

    public void putScanDetItem(String value) {
        preferences.edit().putString("scandetitem", value).apply();
    }

    public String getScanDetItem() {
        return preferences.getString("scandetitem", "");
    }

    public void clearScanDetItem() {
        preferences.edit().remove("scandetitem").apply();
    }

    public String getDeleteItem() {
        return preferences.getString("delitem", "");
    }

    public void clearDeleteItem() {
        preferences.edit().remove("delitem").apply();
    }

    /**
     * False until putProfileComplete stores true.
     */
    public boolean getProfileComplete() {
        return preferences.getBoolean(PROFILE_COMPLETE, false);
    }

    public void putProfileComplete(boolean value) {
        preferences.edit().putBoolean(PROFILE_COMPLETE, value).apply();
    }

    public void putReferralCode(String value) {
        preferences.edit().putString(REFERRAL_CODE, value).apply();
    }

    public String getReferralCode() {
        return preferences.getString(REFERRAL_CODE, "");
    }

    /**
     * Only writes the flag; the user id and other values are cleared by their own methods or by
     * clearPreferences.
     */
    public void setIsloggedIn(boolean isloggedIn) {
        preferences.edit().putBoolean(IS_lOGGED_IN, isloggedIn).apply();
    }

    public boolean isloggedIn() {
        return preferences.getBoolean(IS_lOGGED_IN, false);
    }

    /**
     * "" until setDeviceToken stores a token.
     */
    public String getDeviceToken() {
        return preferences.getString(DEVICE_TOKEN, "");
    }

    public void setDeviceToken(String deviceToken) {
        preferences.edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }

    public String getStatus() {
        return preferences.getString(STATUS, "");
    }

    public void setStatus(String status) {
        preferences.edit().putString(STATUS, status).apply();
    }

    /**
     * Reads the CASHBACKREFER key; amounts are kept as strings, so numeric parsing and handling of
     * "" belong to the caller.
     */
    public String getCashBack() {
        return preferences.getString(CASHBACKREFER, "");
    }

    public void putCashBack(String amount) {
        preferences.edit().putString(CASHBACKREFER, amount).apply();
    }

    /**
     * Uses a different key from getCashBack, so the two amounts are stored independently.
     */
    public String getCashBackPending() {
        return preferences.getString(CASHBACKPENDING, "");
    }

    public void putCashBackPending(String amount) {
        preferences.edit().putString(CASHBACKPENDING, amount).apply();
    }

    /**
     * "refamount" here and "userrefamount" below are different keys holding separate amounts.
     */
    public void putReferralAmount(String amt) {
        preferences.edit().putString("refamount", amt).apply();
    }

    public String getReferralAmount() {
        return preferences.getString("refamount", "");
    }

    public void clearReferralAmount() {
        preferences.edit().remove("refamount").apply();
    }

    public void putUserReferralAmount(String amt) {
        preferences.edit().putString("userrefamount", amt).apply();
    }

    public String getUserReferralAmount() {
        return preferences.getString("userrefamount", "");
    }

    public void clearUserReferralAmount() {
        preferences.edit().remove("userrefamount").apply();
    }

    public void putShareProfileMsg(String msg) {
        preferences.edit().putString("sharemsg", msg).apply();
    }

    public String getShareProfileMsg() {
        return preferences.getString("sharemsg", "");
    }

    public void clearShareProfileMsg() {
        preferences.edit().remove("sharemsg").apply();
    }

    public void putCardId(String cardid) {
        preferences.edit().putString("cardid", cardid).apply();
    }

    public String getCardId() {
        return preferences.getString("cardid", "");
    }

    public void clearCardId() {
        preferences.edit().remove("cardid").apply();
    }

    /**
     * Stored as an int; reading "cartCount" with a getter of another type, such as getString,
     * would throw ClassCastException.
     */
    public void putStoreCartCount(int cartcount) {
        preferences.edit().putInt("cartCount", cartcount).apply();
    }

    /**
     * 0 when no count is saved; the value is boxed and never null.
     */
    public Integer getStoreCartCount() {
        return preferences.getInt("cartCount", 0);
    }

    public void clearStoreCartCount() {
        preferences.edit().remove("cartCount").apply();
    }

    public void putRefId(String id) {
        preferences.edit().putString("refid", id).apply();
    }

    public String getRefId() {
        return preferences.getString("refid", "");
    }

    public void clearRefId() {
        preferences.edit().remove("refid").apply();
    }

    /**
     * The flags "fromPay" and "fromVouch" below are independent booleans, both false until set.
     */
    public void putPaymentFrom(boolean frmpayment) {
        preferences.edit().putBoolean("fromPay", frmpayment).apply();
    }

    public boolean getPaymentFrom() {
        return preferences.getBoolean("fromPay", false);
    }

    public void clearPaymentFrom() {
        preferences.edit().remove("fromPay").apply();
    }

    public void putVoucherFrom(boolean frmpayment) {
        preferences.edit().putBoolean("fromVouch", frmpayment).apply();
    }

    public boolean getVoucherFrom() {
        return preferences.getBoolean("fromVouch", false);
    }

    public void clearVoucherFrom() {
        preferences.edit().remove("fromVouch").apply();
    }

    public void putPreview(boolean preview) {
        preferences.edit().putBoolean("preview", preview).apply();
    }

    public boolean getPreview() {
        return preferences.getBoolean("preview", false);
    }

    public void clearPreview() {
        preferences.edit().remove("preview").apply();
    }

    /**
     * Writes "refcode", not the REFERRAL_CODE key used by putReferralCode; keys are
     * case-sensitive, so these are two separate stored values.
     */
    public void putReferralSignup(String code) {
        preferences.edit().putString("refcode", code).apply();
    }

    public String getReferralSignup() {
        return preferences.getString("refcode", "");
    }

    public void clearReferralSignup() {
        preferences.edit().remove("refcode").apply();
    }

    public void putInitCall(boolean initcall) {
        preferences.edit().putBoolean("initcall", initcall).apply();
    }

    /**
     * Returns a Boolean boxed from getBoolean, so it is never null and is false when unset.
     */
    public Boolean getInitCall() {
        return preferences.getBoolean("initcall", false);
    }

    public void clearInitCall() {
        preferences.edit().remove("initcall").apply();
    }

    /**
     * False until set, and false again after clearCashAtStore removes the key.
     */
    public void putCashAtStore(boolean cashstore) {
        preferences.edit().putBoolean("cashstore", cashstore).apply();
    }

    public Boolean getCashAtStore() {
        return preferences.getBoolean("cashstore", false);
    }

    public void clearCashAtStore() {
        preferences.edit().remove("cashstore").apply();
    }

}
