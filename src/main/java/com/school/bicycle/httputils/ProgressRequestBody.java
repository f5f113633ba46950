/*
 * Wraps another okhttp RequestBody. Content type and length pass straight through to the wrapped
 * body. writeTo routes the wrapped body's bytes through a counting ForwardingSink, which notifies
 * the listener after each chunk reaches the real sink.
 */
package com.school.bicycle.httputils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 带上传进度的RequestBody：包装原RequestBody，每写出一段就回调已写入字节数与总字节数
 */

public class ProgressRequestBody extends RequestBody {

    private final RetrofitProgressUploadListener listener;
    private final RequestBody requestBody;

    public ProgressRequestBody(RetrofitProgressUploadListener listener, RequestBody requestBody) {
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing, so every callback reports the same total. If the wrapped body
        // reports -1 for an unknown length, that -1 is passed on as the total.
        final long contentLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Running sum of bytes handed to the real sink. For example, chunks of 8192 and
                // then 1808 bytes from a 10000-byte body report 8192/10000 and then 10000/10000.
                bytesWritten += byteCount;
                listener.onProgress(bytesWritten, contentLength);
            }
        });
        requestBody.writeTo(bufferedSink);
        // Pushes whatever is still held in the Okio buffer down through the counting sink. Without
        // this flush, the last bytes might be neither written nor reported.
        bufferedSink.flush();
    }
}
