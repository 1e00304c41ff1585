package com.quatenex.znap.data.response.homemenu;

/**
 * One entry of the side menu: its label and the drawable resource of its icon.
 */
public class HomeMenuResponse {

    private String title;

    private int image;

    public HomeMenuResponse(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
