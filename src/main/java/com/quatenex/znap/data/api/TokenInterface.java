/*
 * Declares one form-encoded POST to tokenized_transaction_prepare/. Its fields carry merchant
 * credentials, order and customer details, billing and shipping addresses, and a stored token. The
 * relative path, including its trailing slash, is appended to the base URL of whichever Retrofit
 * instance creates this interface.
 */
package com.quatenex.znap.data.api;

import com.quatenex.znap.ui.supermarket.paytabs.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenInterface {

    @FormUrlEncoded
    @POST("tokenized_transaction_prepare/")
    Call<TokenResponse> getExistingCardDetails(@Field("merchant_email") String merchant_email,
                                               @Field("secret_key") String secret_key,
                                               @Field("title") String title,
                                               @Field("cc_first_name") String cc_first_name,
                                               @Field("cc_last_name") String cc_last_name,
                                               @Field("order_id") String order_id,
                                               @Field("product_name") String product_name,
                                               @Field("customer_email") String customer_email,
                                               @Field("phone_number") String phone_number,
                                               @Field("amount") Double amount,
                                               @Field("currency") String currency,
                                               @Field("address_billing") String address_billing,
                                               @Field("state_billing") String state_billing,
                                               @Field("city_billing") String city_billing,
                                               @Field("postal_code_billing") String postal_code_billing,
                                               @Field("country_billing") String country_billing,
                                               @Field("address_shipping") String address_shipping,
                                               @Field("state_shipping") String state_shipping,
                                               @Field("city_shipping") String city_shipping,
                                               @Field("postal_code_shipping") String postal_code_shipping,
                                               @Field("country_shipping") String country_shipping,
                                               @Field("pt_token") String pt_token,
                                               @Field("pt_customer_email") String pt_customer_email,
                                               @Field("pt_customer_password") String pt_customer_password,
                                               @Field("billing_shipping_details") String billing_shipping_details);


}
