/*
 * An empty class that declares no members and extends only Object.
 */
package com.school.bicycle.ui.activity;

public class CallbackActivity {
}
