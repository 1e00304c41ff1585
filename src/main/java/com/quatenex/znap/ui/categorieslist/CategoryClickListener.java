/*
 * Callback for a tapped category, receiving the tapped view, the category id and its name.
 */
package com.quatenex.znap.ui.categorieslist;

import android.view.View;

public interface CategoryClickListener {
    void callBack(View v, int actionid,String name);
}
