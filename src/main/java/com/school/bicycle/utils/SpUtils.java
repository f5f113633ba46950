/*
 * Wraps one private SharedPreferences file and chooses the typed put or get from the runtime class
 * of the value passed in. Each key must be saved and read with the same type. saveSpData and clear
 * build on saveData to store a user's profile fields and to reset the file while keeping two keys.
 */
package com.school.bicycle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.school.bicycle.model.net.bean.UserInfoBean;

/**
 * 封装了SharedPreferences,方便使用
 */
public class SpUtils {
    private static final String FILE_NAME = "daoenzhiyun";
    private static SharedPreferences sharedPreferences;

    /**
     * 制定一个规范，save一定要和get对应上
     * @param context
     * @param key
     * @param obj
     */
    public static void saveData(Context context, String key, Object obj) {
        // A null value writes nothing, so any earlier value for that key stays.
        if (obj == null){
            return;
        }
        // Dispatch uses the simple class name; any other type, such as Double, matches no branch,
        // and the commit then writes nothing.
        String className = obj.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if("Integer".equals(className)){
            editor.putInt(key, (Integer) obj);
        } else if("Boolean".equals(className)){
            editor.putBoolean(key, (Boolean) obj);
        } else if("String".equals(className)){
            editor.putString(key, (String) obj);
        } else if("Float".equals(className)){
            editor.putFloat(key, (Float)obj);
        } else if("Long".equals(className)){
            editor.putLong(key, (Long) obj);
        }

        // commit writes on the calling thread; its boolean result is ignored.
        editor.commit();//记得commit
    }

    /**
     * 获取保存的数据 ，defaultObj类型决定了获取到的数据的类型
     * get Obj[注意保存时要和取出时对象要类型一致，不然就是初始vallue的类型了...]
     * @param context
     * @param key
     * @param defaultObj
     * @return
     */
    public static Object getData(Context context, String key, Object defaultObj){
        // defaultObj must be non-null, because its class picks the getter; if the key holds a
        // value of another type, SharedPreferences throws ClassCastException.
        String className = defaultObj.getClass().getSimpleName();
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
        if("Integer".equals(className)){
            return sharedPreferences.getInt(key, (Integer) defaultObj);
        } else if("Boolean".equals(className)){
            return sharedPreferences.getBoolean(key, (Boolean) defaultObj);
        } else if("String".equals(className)){
            return sharedPreferences.getString(key, (String) defaultObj);
        } else if("Float".equals(className)){
            return sharedPreferences.getFloat(key, (Float)defaultObj);
        } else if("Long".equals(className)){
            return sharedPreferences.getLong(key, (Long) defaultObj);
        }
        // A default of any other type is returned without reading the file.
        return defaultObj;
    }

    /**清空本地缓存数据*/
    public static void clear(Context context){
        // Clears every key and then writes two back: first_bybike_alert as "1", and appversion as
        // the version code in double form, so version code 12 is stored as "12.0".
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,context.MODE_PRIVATE);
        sp.edit().clear().commit();
        saveData(context,"first_bybike_alert","1");
        saveData(context,"appversion",""+(double) PackageUtils.getVersionCode(context));
    }

    public static void saveSpData(Context context, UserInfoBean user) {
        // Fields passed as they are get skipped when null; the last three are joined with "" and
        // so are always stored as strings, with null becoming "null".
        saveData(context,"headiccon", user.getHead_icon());
        saveData(context,"userId", user.getUserId());
        saveData(context,"nickname", user.getNick_name());
        saveData(context,"shareurl", user.getShareURL());
        saveData(context,"phone", user.getPhone());
        saveData(context,"verify_status", user.getVerify_status());
        saveData(context,"deposit_status", user.getDeposit_status()+"");
        saveData(context,"assistToken",user.getAssistToken()+"");
        saveData(context,"isPermanent",user.getIsPermanent()+"");
    }
}
