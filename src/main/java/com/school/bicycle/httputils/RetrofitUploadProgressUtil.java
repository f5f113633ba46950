/*
 * Wraps an OkHttp RequestBody in a ProgressRequestBody whose listener forwards each progress
 * callback to the given Handler. Each callback becomes message code 2, carrying an
 * UploadProgressBean with the bytes written and the total length.
 */
package com.school.bicycle.httputils;

import android.os.Handler;

import com.school.bicycle.model.net.bean.UploadProgressBean;

import okhttp3.RequestBody;

/**
 * 获取文件上传进度帮助类
 */

public class RetrofitUploadProgressUtil {

    public static ProgressRequestBody getProgressRequesBody(RequestBody requestBody, final Handler handler){
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(new RetrofitProgressUploadListener() {
            // One bean is made per wrapped body and is sent with every callback, so a message read
            // after later callbacks shows the newest counts, not those at send time.
            UploadProgressBean uploadProgressBean = new UploadProgressBean();
            @Override
            public void onProgress(long bytesWritten, long contentLength) {
                if (uploadProgressBean == null) {
                    uploadProgressBean = new UploadProgressBean();
                }
                uploadProgressBean.setBytesWriting(bytesWritten);
                uploadProgressBean.setTotalBytes(contentLength);
                // The receiving handler must match on what value 2 to pick these updates out.
                handler.sendMessage(handler.obtainMessage(2, uploadProgressBean));
            }
        }, requestBody);
        return progressRequestBody;
    }


}
