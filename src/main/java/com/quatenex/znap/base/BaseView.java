/*
 * Minimal view contract; it requires only access to an Android Context.
 */
package com.quatenex.znap.base;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
