/*
 * Read-only Gson model for a quiz start reply. It has no setters or constructor, so its eight
 * string fields are filled only by Gson's reflective deserialization. The getters return the
 * values as received, or null for any key the JSON leaves out.
 */
package com.quatenex.znap.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizStart {

    /**
     * Kept as raw text, so callers compare it as a string rather than as a number or boolean.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Both ids stay strings even if the server sends numbers, because Gson stores a JSON number in
     * a String field as its text.
     */
    @SerializedName("offer_id")
    @Expose
    private String offer_id;
    @SerializedName("quiz_id")
    @Expose
    private String quiz_id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("terms")
    @Expose
    private String terms;

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @return
     * The offer_id
     */
    public String getOffer_id() {
        return offer_id;
    }

    /**
     *
     * @return
     * The quiz_id
     */
    public String getQuiz_id() {
        return quiz_id;
    }

    /**
     *
     * @return
     * The image
     */
    public String getImage() {
        return image;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @return
     * The terms
     */
    public String getTerms() {
        return terms;
    }
}
