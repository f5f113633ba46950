// Stand-in for TbitBle's result callback (com.tbit.tbitblesdk.protocol.callback): 0 is success, below 0 a failure.
package com.tbit.tbitblesdk.protocol.callback;

public interface ResultCallback {
    void onResult(int resultCode);
}
