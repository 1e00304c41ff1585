/*
 * Holds the referral summary decoded by Gson from JSON, with a nested Promotions object built from
 * the promotion key and the rest as flat fields. Counts are mixed: cashbackPending,
 * firstClaimCount and pendingClaimedUsers are ints that default to 0 when absent, while
 * referralClaimCount and referralSignupCount are kept as text. Every field has a getter, but only
 * the three int counts, message, cashbackCompleted and status have setters.
 */
package com.quatenex.znap.data.response.referal;

import com.google.gson.annotations.SerializedName;

public class ReferalResponse{

	@SerializedName("share_message")
	private String shareMessage;

	@SerializedName("referral_claim")
	private String referralClaim;

	@SerializedName("referral_signup_count")
	private String referralSignupCount;

	/**
	 * An int, so a missing cashback_pending and a real zero both read as 0.
	 */
	@SerializedName("cashback_pending")
	private int cashbackPending;

	@SerializedName("status")
	private String status;

	@SerializedName("referral_signup_cashback")
	private String referralSignupCashback;

	@SerializedName("first_claim_count")
	private int firstClaimCount;

	/**
	 * Bound to total_referree_cashback, distinct from total_referral_cashback further down; both
	 * are kept as text.
	 */
	@SerializedName("total_referree_cashback")
	private String totalReferreCashback;

	@SerializedName("referral_claim_cashback")
	private String referralClaimCashback;

	/**
	 * Typed Object, so the JSON value decides the Java type: 12 becomes Double 12.0, "12" stays a
	 * String, and an object becomes a map; callers must check with instanceof before using it.
	 */
	@SerializedName("cashback_completed")
	private Object cashbackCompleted;

	@SerializedName("referral_code")
	private String referralCode;

	@SerializedName("referral_claim_count")
	private String referralClaimCount;

	@SerializedName("pending_claimed_users")
	private int pendingClaimedUsers;

	@SerializedName("referral_signup")
	private String referralSignup;

	@SerializedName("referral_url")
	private String referralUrl;

	/**
	 * The key is the singular promotion; when it is absent the field stays null and getPromotions
	 * returns null.
	 */
	@SerializedName("promotion")
	private Promotions promotions;

	@SerializedName("total_referral_cashback")
	private String totalReferralCashback;

	@SerializedName("referral_method")
	private String referralMethod;

	@SerializedName("message")
	private String message;

	public Promotions getPromotions() {
		return promotions;
	}

	public String getReferralCode() {
		return referralCode;
	}

	public String getReferralMethod() {
		return referralMethod;
	}

	public String getReferralUrl() {
		return referralUrl;
	}

	public String getReferralClaim() {
		return referralClaim;
	}

	public String getReferralSignup() {
		return referralSignup;
	}

	public String getTotalReferreCashback() {
		return totalReferreCashback;
	}

	public String getTotalReferralCashback() {
		return totalReferralCashback;
	}

	public String getReferralClaimCashback() {
		return referralClaimCashback;
	}

	public String getReferralSignupCashback() {
		return referralSignupCashback;
	}

	public String getReferralClaimCount() {
		return referralClaimCount;
	}

	public String getReferralSignupCount() {
		return referralSignupCount;
	}

	public String getShareMessage() {
		return shareMessage;
	}

	public void setCashbackPending( int cashbackPending){
		this.cashbackPending = cashbackPending;
	}

	public int getCashbackPending(){
		return cashbackPending;
	}

	public void setFirstClaimCount( int firstClaimCount){
		this.firstClaimCount = firstClaimCount;
	}

	public int getFirstClaimCount(){
		return firstClaimCount;
	}

	public void setPendingClaimedUsers( int pendingClaimedUsers){
		this.pendingClaimedUsers = pendingClaimedUsers;
	}

	public int getPendingClaimedUsers(){
		return pendingClaimedUsers;
	}

	public void setMessage( String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setCashbackCompleted( Object cashbackCompleted){
		this.cashbackCompleted = cashbackCompleted;
	}

	public Object getCashbackCompleted(){
		return cashbackCompleted;
	}

	public void setStatus( String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}
}
