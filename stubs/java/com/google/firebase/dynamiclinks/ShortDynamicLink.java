// Stand-in for Firebase Dynamic Links' ShortDynamicLink (Firebase is not served in a form that fits).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();
}
