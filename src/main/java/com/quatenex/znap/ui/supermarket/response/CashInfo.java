/*
 * Holds the title, message and link read from the cash_info object of a payment response, as
 * PayMetaResponse declares it; each stays null when its key is absent.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashInfo {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
