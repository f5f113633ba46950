/*
 * Mutable progress snapshot for a file upload: the total size and the bytes written so far, both
 * longs and both updated through setters.
 */
package com.school.bicycle.model.net.bean;

/**
 * 文件上传进度
 */
public class UploadProgressBean {

    private long totalBytes;
    private long bytesWriting;

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getBytesWriting() {
        return bytesWriting;
    }

    public void setBytesWriting(long bytesWriting) {
        this.bytesWriting = bytesWriting;
    }
}
