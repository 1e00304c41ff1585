/*
 * Gson shape of the brochure list reply, holding the brochures array and the status string; a
 * getter returns null when its key is missing.
 */
package com.quatenex.znap.ui.newhome.brochure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrochFrag {

    @Expose
    @SerializedName("brochures")
    private List<Brochure> brochureList;

    @Expose
    @SerializedName("status")
    private String status;

    public List<Brochure> getBrochureList() {
        return brochureList;
    }

    public String getStatus() {
        return status;
    }
}
