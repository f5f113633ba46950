/*
 * Groups fixed Bluetooth UUIDs. All but NONE follow the Bluetooth base UUID pattern
 * xxxxxxxx-0000-1000-8000-00805f9b34fb, so each one reduces to a 16-bit short id, such as 0xfea0
 * for SERVICE.
 */
package com.school.bicycle.bluetooth.utils;

import java.util.UUID;

public interface BluetoothUUID {
    UUID SERVICE = UUID.fromString("0000fea0-0000-1000-8000-00805f9b34fb");
    UUID NONE = UUID.fromString("00000000-0000-0000-0000-000000000000");
    UUID WRITE = UUID.fromString("0000fea1-0000-1000-8000-00805f9b34fb");
    /**
     * NOTIFICATION_0 to NOTIFICATION_5 take the consecutive short ids 0xfea2 to 0xfea7, directly
     * after WRITE at 0xfea1.
     */
    UUID NOTIFICATION_0 = UUID.fromString("0000fea2-0000-1000-8000-00805f9b34fb");
    UUID NOTIFICATION_1 = UUID.fromString("0000fea3-0000-1000-8000-00805f9b34fb");
    UUID NOTIFICATION_2 = UUID.fromString("0000fea4-0000-1000-8000-00805f9b34fb");
    UUID NOTIFICATION_3 = UUID.fromString("0000fea5-0000-1000-8000-00805f9b34fb");
    UUID NOTIFICATION_4 = UUID.fromString("0000fea6-0000-1000-8000-00805f9b34fb");
    UUID NOTIFICATION_5 = UUID.fromString("0000fea7-0000-1000-8000-00805f9b34fb");
    /**
     * The log and config ids sit in a separate 0xffa0 range, not next to SERVICE at 0xfea0.
     */
    UUID NOTIFICATION_LOG = UUID.fromString("0000ffa1-0000-1000-8000-00805f9b34fb");
    UUID CONFIG  = UUID.fromString("0000ffa0-0000-1000-8000-00805f9b34fb");


}
