/*
 * Callback for a tapped search row, giving its view, action, type and name.
 */
package com.quatenex.znap.ui.search;

import android.view.View;

public interface SearchClickListener {

    void callBack(View v, int action, String type, String name);
}
