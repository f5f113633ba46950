package com.school.bicycle.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.school.bicycle.MyApplication;
import com.school.bicycle.model.net.bean.HomeBickTypeBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared helpers: login and verification state, phone and clipboard, keyboard, bitmaps.
 */
public class Utils {

    /** The vehicle types last shown on the home screen. */
    public static List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> homeBickTypeBean;

    /** Logged in when a token is stored. */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SpUtils.getData(MyApplication.getContext(), "token", "").toString());
    }

    /** The stored verify_status: 0 unverified, 1 verified, 2 under review, 3 rejected, 4 temporary. */
    public static int isVerify() {
        return (Integer) SpUtils.getData(MyApplication.getContext(), "verify_status", 0);
    }

    public static String getVerifymsg(int verify) {
        switch (verify) {
            case 0:
                return "您还未进行身份认证，完成认证后即可用车";
            case 1:
                return "您已完成身份认证";
            case 2:
                return "您的认证信息正在审核中，请耐心等待";
            case 3:
                return "您的认证未通过，请重新提交认证信息";
            case 4:
                return "您当前为临时认证，请及时完成身份认证";
            default:
                return "认证状态异常，请联系客服";
        }
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, or "" when it holds none. */
    public static String cutClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = cm.getPrimaryClip();
        if (data == null || data.getItemCount() == 0 || data.getItemAt(0).getText() == null) {
            return "";
        }
        return data.getItemAt(0).getText().toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** True when the touch falls outside the focused EditText, so the keyboard should close. */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** text with the characters between the first `front` and the last `end` ones shown as '*'. */
    public static String getStarString2(String text, int front, int end) {
        if (front < 0 || end < 0 || front + end >= text.length()) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, front));
        for (int i = front; i < text.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - end)).toString();
    }

    /** The text with every occurrence of str removed. */
    public static String replacestr(String text, String str) {
        return text.replace(str, "");
    }

    /** The comma-separated list without its first entry equal to item, e.g. "1,21,3" less "1" is "21,3". */
    public static String removeItem(String list, String item) {
        List<String> items = new ArrayList<>(Arrays.asList(list.split(",")));
        items.remove(item);
        return TextUtils.join(",", items);
    }

    /** v1 / v2 rounded half up to scale decimals. */
    public static double div(long v1, long v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static Bitmap readBitMap(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, opt);
    }

    /**
     * Writes the bitmap to file as a JPEG, lowering the quality until it is at most maxKb
     * kilobytes (or the quality reaches 10), and returns the file.
     */
    public static File compressBmpToFile(Bitmap bmp, File file, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > maxKb && quality > 10) {
            baos.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
