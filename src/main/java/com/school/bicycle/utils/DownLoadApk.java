/*
 * Compares the server's build number with the installed app, then offers either a download dialog
 * or an install dialog. It downloads the APK through DownloadManager into Download/xyx and then
 * opens the system installer. Each constructor registers a receiver for ACTION_DOWNLOAD_COMPLETE,
 * so a finished download leads straight to installApk. installApk depends on SDPATH, which only
 * updateApk sets, so updateApk must run first. When a splash activity is supplied, declining the
 * update calls its UpdateNext so startup can continue.
 */
package com.school.bicycle.utils;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.VersionBean;
import com.school.bicycle.ui.activity.SplashActivity;
import com.school.bicycle.ui.base.BaseActivity;

import java.io.File;
import java.util.Arrays;

public class DownLoadApk {
    /**
     * Registered on the activity in both constructors. It calls installApk on every
     * download-complete broadcast and does not check the download id.
     */
    private DownloadFinishReceiver mReceiver;
    private BaseActivity baseActivity;
    private SplashActivity splashActivity;
    /**
     * Expected APK location. It is set only in updateApk when a newer build exists, and installApk
     * refuses to continue while it is null.
     */
    private String SDPATH ;

    /**
     * Use this form from the splash screen, so that declining an update resumes startup through
     * UpdateNext.
     */
    public DownLoadApk(BaseActivity baseActivity, SplashActivity splashActivity) {
        this.baseActivity = baseActivity;
        this.splashActivity = splashActivity;
        mReceiver = new DownloadFinishReceiver();
        baseActivity.registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * With no splash activity, declining an update only shows a toast.
     */
    public DownLoadApk(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        mReceiver = new DownloadFinishReceiver();
        baseActivity.registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    public void updateApk(VersionBean versionBean) {

        PackageInfo packageInfo = null;
        try {
            packageInfo = baseActivity.getPackageManager().getPackageInfo(baseActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Integer build comparison. Installed 12 against server 13 goes ahead; 13 against 13 does
        // nothing.
        if (packageInfo.versionCode < versionBean.getBuild()) {
            // Version "2.1" gives …/Download/xyx/校易行2.1.apk. This is the same name that download
            // and downloadAPK write, so an earlier download is found here.
            SDPATH =  Environment.getExternalStorageDirectory()+"/Download/xyx/校易行"+versionBean.getVersion()+".apk";

            Log.d("com.school",SDPATH);
            File file = new File(SDPATH);//通过path对象建立一个File对象
            // If the file from an earlier download is already on disk, the dialog offers to
            // install it and skips downloading again.
            if (file.exists()) {
                InatallDialog(versionBean, SDPATH);
            } else {
                myDialog(versionBean);
            }
        }
    }

    public void myDialog(final VersionBean versionInfo) {

        AlertDialog.Builder dialog = (new AlertDialog.Builder(baseActivity)).setTitle("新版本提醒").setMessage(versionInfo.getContent()).setIcon(R.mipmap.ic_launcher).setPositiveButton("立即升级",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                download(versionInfo);
            }
        }).setCancelable(false);
        // Level 3 adds no decline button, and the dialog cannot be cancelled, so "立即升级" is the
        // only way out.
        if (versionInfo.getUpdateLevel() != 3)
            dialog.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.showShort("请尽快更新");
                    if (splashActivity != null) {
                        splashActivity.UpdateNext();
                    }
                }
            });
        dialog.show();
    }
    public void download(VersionBean versionInfo) {
        ToastUtils.showShort("正在后台下载，请稍后...");
        String version = versionInfo.getVersion();
        String url = versionInfo.getFileUrl();

        // The download runs in the system service. Completion comes back through
        // DownloadFinishReceiver.
        DownloadManager downloadManager = (DownloadManager) baseActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        String apkName = "校易行" + version;
        downloadAPK(downloadManager, url, apkName, "");
    }

    /**
     * 下载最新的apk
     *
     */
    public long downloadAPK(DownloadManager manager, String apkUrl, String name, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        // The destination is relative to the public Downloads directory and must stay in step with
        // the SDPATH pattern in updateApk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/xyx/" + name + ".apk");
        request.setTitle(name);
        request.setDescription(description);
        request.setVisibleInDownloadsUi(true);
        //设置文件类型
        request.setMimeType("application/vnd.android.package-archive");
        //在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The id identifies the queued request; download does not keep it.
        long id = manager.enqueue(request);
        return id;
    }

    public void InatallDialog(final VersionBean versionInfo, final String path) {


        AlertDialog.Builder dialog = (new AlertDialog.Builder(baseActivity)).setTitle("新版本提醒").setMessage("已下载完成最新版本，是否现在安装？").setIcon(R.mipmap.ic_launcher).setPositiveButton("立即安装",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                installApk();
            }
        }).setCancelable(false);
        Log.i("text", "versionInfo.getUpdate_level()   :  " + versionInfo.getUpdateLevel());
        // Same level-3 rule as myDialog: level 3 leaves install as the only choice.
        if (versionInfo.getUpdateLevel() != 3)
            dialog.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.showShort("请尽快更新");
                if (splashActivity!=null){
                    splashActivity.UpdateNext();
                }
                }
            });
        dialog.show();
    }

    /**
     * Returns true only if the archive can be read, declares this app's package name, and has a
     * non-empty signature array equal element by element and in order to the installed app's.
     */
    private boolean isSignedLikeInstalledApp(String path) {
        PackageManager pm = baseActivity.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !baseActivity.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(baseActivity.getPackageName(), PackageManager.GET_SIGNATURES);
            return archiveInfo.signatures != null && installedInfo.signatures != null
                    && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk() {
        // Stops here if updateApk never set a path or the APK fails the signature check.
        if (SDPATH == null || !isSignedLikeInstalledApp(SDPATH)) {
            ToastUtils.showShort("安装包校验失败");
            return;
        }
        // On API 26+, if installing unknown apps is not allowed, the permission is requested with
        // request code 20. The flow still goes on to the install intent without waiting for the
        // result.
        if (Build.VERSION.SDK_INT >= 26) {

            boolean installAllowed = baseActivity.getApplicationContext().getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {

                //请求“安装未知应用”权限
                ActivityCompat.requestPermissions(baseActivity, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 20);

            }
        }

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用FLAG_ACTIVITY_NEW_TASK标记位，使得一个新的activity要放入到同task关联的history栈中

            File file = new File(SDPATH);
                Log.d("installApk com.school",file.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //和清单文件中设置的provider对应
            Uri apkUri = FileProvider.getUriForFile(baseActivity.getApplicationContext(), "xyx",
                new File(Uri.parse(SDPATH).getPath()));
                Log.d("installApk Uri com.school",apkUri.toString());

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {

                // Below API 24, a plain file URI is passed to the installer.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");//调用app应用来安装apk
            }
        baseActivity.startActivity(intent);

    }
    /**
     * Runs installApk when the system reports a finished download.
     */
    private class DownloadFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            installApk();
        }

    }
}
