package com.quatenex.znap.ui.menuprofile.settings;

/**
 * Reply of user/profile/settings. Nothing reads its fields.
 */
public class Output {
}
