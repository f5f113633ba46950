// Stand-in for the bike locks themselves (devices, not rebuilt): a lock on this machine that answers the app's frames the
// way a lock does. One object per lock id (a Bluetooth address "AA:BB:CC:DD:EE:FF" for BluetoothKit, a machine id for
// TbitBle, an IMEI for XiaoanBle), holding whether it is open. A lock is in range once add() names it with its password;
// every lock in range shows up in a scan. setBluetoothOn(false) switches the phone's Bluetooth off (default on), so the
// network fallback can be exercised.
//
// Frames (FA head, FD tail, x = xor of the bytes between head and x):
//   config, written to CONFIG ffa0, answered on CONFIG:      FA type len data x FD; type 00 = login, data = password
//     login answer: FA 00 r x FD, r = 01 password right, 00 wrong
//   command, written to WRITE fea1, answered on NOTIFICATION_0 fea2: FA 01 cmd len data x FD
//     01 status  -> FA 01 01 0C s0..s11 x FD, s0 = 0B open, 0A shut
//     02 random  -> FA 01 02 08 r0..r7 x FD (8 fresh random bytes)
//     11 unlock  (logged in; data = music, r[i] xor mac[i % 6]) -> ack 00 and the lock opens, else ack 01
//     13 deliver mode (logged in; data = r0..r7)              -> ack 00, else ack 01
//     12 lock    -> ack 00 and the lock shuts; any other command -> ack 01
//     ack: FA 01 00 02 cmd result x FD
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.model.BleGattProfile;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SimulatedLock {
    static final UUID SERVICE = shortUuid(0xfea0);
    static final UUID WRITE = shortUuid(0xfea1);
    static final UUID NOTIFICATION_0 = shortUuid(0xfea2);
    static final UUID CONFIG = shortUuid(0xffa0);
    static final UUID LOG = shortUuid(0xffa1);

    private static final byte HEAD = (byte) 0xFA;
    private static final byte TAIL = (byte) 0xFD;
    private static final byte STATE_OPEN = 0x0B;
    private static final byte STATE_SHUT = 0x0A;

    private static final Map<String, SimulatedLock> LOCKS = new LinkedHashMap<>();
    private static final List<BluetoothStateListener> STATE_LISTENERS = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static boolean bluetoothOn = true;

    private final String id;
    private final String password;
    private boolean open;
    private boolean loggedIn;
    private byte[] random;

    private SimulatedLock(String id, String password) {
        this.id = id;
        this.password = password;
    }

    /** Puts a shut lock in range under this id, answering to this password (replacing any lock of that id). */
    public static synchronized SimulatedLock add(String id, String password) {
        SimulatedLock lock = new SimulatedLock(id, password);
        LOCKS.put(id, lock);
        return lock;
    }

    /** The lock in range under this id, or null. */
    public static synchronized SimulatedLock get(String id) {
        return id == null ? null : LOCKS.get(id);
    }

    public static synchronized void removeAll() {
        LOCKS.clear();
    }

    /** Every lock in range, in the order added. */
    public static synchronized List<SimulatedLock> inRangeLocks() {
        return new ArrayList<>(LOCKS.values());
    }

    public static synchronized boolean isBluetoothOn() {
        return bluetoothOn;
    }

    public static void setBluetoothOn(boolean on) {
        List<BluetoothStateListener> listeners;
        synchronized (SimulatedLock.class) {
            if (bluetoothOn == on) {
                return;
            }
            bluetoothOn = on;
            listeners = new ArrayList<>(STATE_LISTENERS);
        }
        for (BluetoothStateListener listener : listeners) {
            listener.onBluetoothStateChanged(on);
        }
    }

    static synchronized void addStateListener(BluetoothStateListener listener) {
        if (!STATE_LISTENERS.contains(listener)) {
            STATE_LISTENERS.add(listener);
        }
    }

    static synchronized void removeStateListener(BluetoothStateListener listener) {
        STATE_LISTENERS.remove(listener);
    }

    public String getId() {
        return id;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    /** The vendor SDKs' commands set the lock's state directly. */
    public synchronized void setOpen(boolean open) {
        this.open = open;
    }

    /** The vendor SDKs connect with the lock's password as their key. */
    public boolean acceptsKey(String key) {
        return password != null && password.equals(key);
    }

    /** The phone's view of the lock as a Bluetooth device: its id when that is an address, else one made from the id. */
    public BluetoothDevice device() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        String address = id;
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            int h = id.hashCode();
            address = String.format("02:%02X:%02X:%02X:%02X:%02X", id.length() & 0xFF,
                    (h >>> 24) & 0xFF, (h >>> 16) & 0xFF, (h >>> 8) & 0xFF, h & 0xFF);
        }
        return adapter.getRemoteDevice(address);
    }

    /** Advertised name, e.g. "Lock-EEFF" for AA:BB:CC:DD:EE:FF. */
    public String getName() {
        String hex = id.replace(":", "");
        return "Lock-" + hex.substring(Math.max(0, hex.length() - 4));
    }

    /** Advertisement record: flags, then the complete local name. */
    byte[] scanRecord() {
        byte[] name = getName().getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[3 + 2 + name.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, name.length);
        return record;
    }

    BleGattProfile profile() {
        List<UUID> characters = new ArrayList<>();
        for (int i = 0xfea1; i <= 0xfea7; i++) {
            characters.add(shortUuid(i));
        }
        characters.add(CONFIG);
        characters.add(LOG);
        Map<UUID, List<UUID>> services = new LinkedHashMap<>();
        services.put(SERVICE, characters);
        return new BleGattProfile(services);
    }

    synchronized void connected() {
        loggedIn = false;
        random = null;
    }

    /** The characteristic the answer to a frame written on this one comes back on. */
    static UUID answerCharacter(UUID written) {
        return CONFIG.equals(written) ? CONFIG : NOTIFICATION_0;
    }

    /** The lock's answer to a frame written on a characteristic, or null when it ignores the frame. */
    synchronized byte[] answer(UUID character, byte[] frame) {
        if (frame == null || frame.length < 5 || frame[0] != HEAD || frame[frame.length - 1] != TAIL
                || xor(frame, 1, frame.length - 2) != frame[frame.length - 2]) {
            return null;
        }
        if (CONFIG.equals(character)) {
            return answerConfig(frame);
        }
        if (WRITE.equals(character) && frame.length >= 6 && frame[1] == 0x01 && (frame[3] & 0xFF) == frame.length - 6) {
            return answerCommand(frame[2], Arrays.copyOfRange(frame, 4, frame.length - 2));
        }
        return null;
    }

    private byte[] answerConfig(byte[] frame) {
        int length = frame[2] & 0xFF;
        if (frame[1] != 0x00 || length != frame.length - 5) {
            return null;
        }
        byte[] given = Arrays.copyOfRange(frame, 3, 3 + length);
        loggedIn = password != null && Arrays.equals(given, password.getBytes(StandardCharsets.UTF_8));
        return frame(new byte[]{0x00, (byte) (loggedIn ? 0x01 : 0x00)});
    }

    private byte[] answerCommand(byte command, byte[] data) {
        switch (command) {
            case 0x01: {
                byte[] body = new byte[3 + 12];
                body[0] = 0x01;
                body[1] = 0x01;
                body[2] = 12;
                body[3] = open ? STATE_OPEN : STATE_SHUT;
                return frame(body);
            }
            case 0x02: {
                random = new byte[8];
                RANDOM.nextBytes(random);
                byte[] body = new byte[3 + 8];
                body[0] = 0x01;
                body[1] = 0x02;
                body[2] = 8;
                System.arraycopy(random, 0, body, 3, 8);
                return frame(body);
            }
            case 0x11: {
                boolean ok = loggedIn && random != null && data.length == 9 && matchesMacMasked(data);
                random = null;
                if (ok) {
                    open = true;
                }
                return ack(command, ok);
            }
            case 0x13: {
                boolean ok = loggedIn && random != null && Arrays.equals(data, random);
                random = null;
                return ack(command, ok);
            }
            case 0x12:
                open = false;
                return ack(command, true);
            default:
                return ack(command, false);
        }
    }

    private boolean matchesMacMasked(byte[] data) {
        byte[] mac = macBytes();
        if (mac == null) {
            return false;
        }
        for (int i = 0; i < 8; i++) {
            if (data[1 + i] != (byte) (random[i] ^ mac[i % 6])) {
                return false;
            }
        }
        return true;
    }

    private byte[] macBytes() {
        String[] parts = id.split(":");
        if (parts.length != 6) {
            return null;
        }
        byte[] mac = new byte[6];
        try {
            for (int i = 0; i < 6; i++) {
                mac[i] = (byte) Integer.parseInt(parts[i], 16);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return mac;
    }

    private static byte[] ack(byte command, boolean ok) {
        return frame(new byte[]{0x01, 0x00, 0x02, command, (byte) (ok ? 0x00 : 0x01)});
    }

    /** FA body x FD. */
    private static byte[] frame(byte[] body) {
        byte[] frame = new byte[body.length + 3];
        frame[0] = HEAD;
        System.arraycopy(body, 0, frame, 1, body.length);
        frame[frame.length - 2] = xor(frame, 1, frame.length - 2);
        frame[frame.length - 1] = TAIL;
        return frame;
    }

    private static byte xor(byte[] bytes, int from, int to) {
        byte x = 0;
        for (int i = from; i < to; i++) {
            x ^= bytes[i];
        }
        return x;
    }

    private static UUID shortUuid(int shortId) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortId));
    }
}
