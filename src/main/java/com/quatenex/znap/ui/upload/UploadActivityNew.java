package com.quatenex.znap.ui.upload;

/**
 * Receipt capture opened through Navigator.navigateToUploadActivity, without extras: the same
 * screen as UploadActivity, for a general receipt upload.
 */
public class UploadActivityNew extends UploadActivity {
}
