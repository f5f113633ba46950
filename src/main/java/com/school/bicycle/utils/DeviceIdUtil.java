package com.school.bicycle.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.school.bicycle.MyApplication;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Device identity sent with the login calls.
 */
public class DeviceIdUtil {

    /**
     * A stable id for this device: the SHA-1 of the Android id and the build's hardware fields.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.ID + Build.MODEL + Build.PRODUCT + Build.MANUFACTURER;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(source.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return source;
        }
    }

    /** Brand and model, e.g. "Xiaomi MI 8". */
    public static String phoneBrand() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getAppVersion() {
        return PackageUtils.getVersionName(MyApplication.getContext());
    }
}
