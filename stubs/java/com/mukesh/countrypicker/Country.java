// Stand-in for the country picker's Country (com.mukesh.countrypicker, not served): one entry of the list.
package com.mukesh.countrypicker;

public class Country {

    private final String name;

    Country(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
