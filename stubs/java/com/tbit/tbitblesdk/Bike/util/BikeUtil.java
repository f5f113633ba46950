// Stand-in for TbitBle's BikeUtil (com.tbit.tbitblesdk.Bike.util): reads the machine id a bike advertises (the ASCII
// text of the manufacturer-specific item, type 0xFF, of the advertisement record).
package com.tbit.tbitblesdk.Bike.util;

import java.nio.charset.StandardCharsets;

public final class BikeUtil {
    private BikeUtil() {
    }

    public static String resolveMachineIdByAdData(byte[] adData) {
        int i = 0;
        while (adData != null && i < adData.length && adData[i] != 0) {
            int length = adData[i] & 0xFF;
            if (i + length >= adData.length) {
                break;
            }
            if ((adData[i + 1] & 0xFF) == 0xFF) {
                return new String(adData, i + 2, length - 1, StandardCharsets.US_ASCII);
            }
            i += length + 1;
        }
        return "";
    }

    /** The advertisement record of a bike: its machine id as manufacturer-specific data. */
    public static byte[] buildAdData(String machineId) {
        byte[] id = machineId.getBytes(StandardCharsets.US_ASCII);
        byte[] adData = new byte[id.length + 2];
        adData[0] = (byte) (id.length + 1);
        adData[1] = (byte) 0xFF;
        System.arraycopy(id, 0, adData, 2, id.length);
        return adData;
    }
}
