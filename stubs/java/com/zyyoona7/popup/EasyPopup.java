// Stand-in for EasyPopup (com.zyyoona7.popup, not served): the app only declares a field of this type and
// calls nothing on it, so the class has no members.
package com.zyyoona7.popup;

public class EasyPopup {
}
