/*
 * Lists three states for a pair of buttons: none shown, only the left one, or only the right one.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

enum ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
