/*
 * Row data for the menu list: a drawable resource id, a title and trailing text, set only through
 * the constructor and read by MenuNewAdapter.
 */
package com.quatenex.znap.ui.menuprofile.response;

public class MenuItems {

    private int imgLogo;
    private String title;
    private String end;

    public MenuItems(){}

    public MenuItems(int logo, String title, String end){
        this.imgLogo = logo;
        this.title = title;
        this.end = end;
    }

    /**
     * The int field is boxed on return; an object made with the empty constructor yields 0 here
     * and null from both string getters.
     */
    public Integer getImgLogo() {
        return imgLogo;
    }

    public String getTitle() {
        return title;
    }

    public String getEnd() {
        return end;
    }
}
