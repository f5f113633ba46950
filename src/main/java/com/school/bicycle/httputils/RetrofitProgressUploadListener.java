package com.school.bicycle.httputils;

/**
 * retrofit文件上传监听
 */

public interface RetrofitProgressUploadListener {
    /**
     *
     * @param bytesWritten 已写入文件字节数
     * @param contentLength 文件总字节数
     */
    void onProgress(long bytesWritten, long contentLength);
}
