package com.school.bicycle.utils.BL52;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Byte helpers for the BL52 lock protocol: frames are 16-byte AES-128 (ECB, no padding) blocks.
 */
public class BL52Utils {

    /** The low eight bits of value as a byte. */
    public static byte int2byte(int value) {
        return (byte) (value & 0xff);
    }

    /** Encrypts one 16-byte block with the lock's key; null when the key or block is unusable. */
    public static byte[] encryptAes128(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The bytes as hex pairs separated by spaces, for the log. */
    public static String debugByteData(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format(Locale.US, "%02X ", b & 0xff));
        }
        return sb.toString().trim();
    }
}
