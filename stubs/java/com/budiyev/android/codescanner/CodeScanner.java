// Stand-in for the budiyev CodeScanner (com.budiyev.android:code-scanner, not served): the app only declares a
// field of this type and never builds one, so the class has no members.
package com.budiyev.android.codescanner;

public class CodeScanner {
}
