package com.quatenex.znap.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Shared lists used by the profile forms.
 */
public class CommonUtils {

    /**
     * Country names (English) for every ISO country code, sorted alphabetically.
     */
    public static List<String> getNationality() {
        List<String> nationalities = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
            if (!TextUtils.isEmpty(name) && !nationalities.contains(name)) {
                nationalities.add(name);
            }
        }
        Collections.sort(nationalities);
        return nationalities;
    }
}
