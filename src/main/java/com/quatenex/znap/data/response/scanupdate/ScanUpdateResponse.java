/*
 * Carries the reply to a scan update as four text fields filled by Gson. Message and status are
 * matched by explicit keys, while result and cashback are matched by their own field names.
 */
package com.quatenex.znap.data.response.scanupdate;

import com.google.gson.annotations.SerializedName;

public class ScanUpdateResponse {

    /**
     * Has no setter, so only deserialization can fill it.
     */
    private String result;

    public String getResult() {
        return result;
    }

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    private String cashback;

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    @SerializedName("status")
    private String status;
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
