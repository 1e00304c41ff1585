// Stand-in for CountryPicker (com.mukesh.countrypicker, not served): lists the countries java.util.Locale
// knows, by name, in a dialog or a bottom sheet, and hands the tapped one to the listener.
package com.mukesh.countrypicker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryPicker {

    private final OnCountryPickerListener listener;
    private final List<String> names = new ArrayList<>();

    private CountryPicker(Builder builder) {
        listener = builder.listener;
        // Names come from the device's Locale data, in the device's language, rather than from a
        // country list shipped with the library, and the picker offers no search field or flags as
        // the library can.
        for (String code : Locale.getISOCountries()) {
            names.add(new Locale("", code).getDisplayCountry());
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
    }

    public void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Select Country")
                .setAdapter(adapter(activity), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(which);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void showBottomSheet(Activity activity) {
        final BottomSheetDialog sheet = new BottomSheetDialog(activity);
        ListView list = new ListView(activity);
        list.setAdapter(adapter(activity));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sheet.dismiss();
                select(position);
            }
        });
        sheet.setContentView(list);
        sheet.show();
    }

    private ArrayAdapter<String> adapter(Activity activity) {
        return new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
    }

    private void select(int position) {
        if (listener != null) {
            // The stub's Country carries only the display name; the library's Country also holds
            // the country code, dial code and flag, which are not available here.
            listener.onSelectCountry(new Country(names.get(position)));
        }
    }

    public static class Builder {

        private Context context;
        private OnCountryPickerListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
