// Stand-in for the country picker's listener (com.mukesh.countrypicker, not served).
package com.mukesh.countrypicker;

public interface OnCountryPickerListener {

    void onSelectCountry(Country country);
}
