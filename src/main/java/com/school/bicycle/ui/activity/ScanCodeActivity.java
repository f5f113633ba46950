/*
 * Declares an empty activity that adds nothing to Activity.
 */
package com.school.bicycle.ui.activity;

import android.app.Activity;

public class ScanCodeActivity extends Activity {
}
