package com.school.bicycle.utils;

import android.content.Context;
import android.os.Environment;

import com.school.bicycle.MyApplication;

import java.io.File;

/**
 * Where the camera writes the app's photos: the app's own Pictures folder.
 */
public class FileUtils {

    /** The photo folder, created when missing. */
    public static String setPhotoFileDir() {
        Context context = MyApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A new photo file in the photo folder, named by the time. */
    public static String getPhotoFileDir() {
        return setPhotoFileDir() + File.separator + System.currentTimeMillis() + ".jpg";
    }
}
