package com.lzh.des_lib;

/**
 * Stand-in for des_lib's DesUtil: the app only uses its frame checksum, the XOR of all bytes.
 */
public final class DesUtil {

    private DesUtil() {
    }

    public static byte xorSum(byte[] data) {
        byte sum = 0;
        for (byte b : data) {
            sum ^= b;
        }
        return sum;
    }
}
