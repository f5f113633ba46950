// Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library): a device, not rebuilt. Its radio is
// SimulatedLock: a scan finds the locks in range, connect/notify/write reach the lock, and the lock's answers come back
// through the notify callbacks registered on the answering characteristic. Every callback is posted to the main thread
// after the call returns, as on a phone.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps per-address maps of connected simulated locks, status listeners and notify callbacks, all
 * answered through one main-thread Handler. connect fills the connected map and tells listeners,
 * and disconnect empties it along with that address's notify registrations. write hands the frame
 * to the lock and passes any answer to the callbacks that notify registered on the answering
 * characteristic.
 */
public class BluetoothClient {
    private static final int RSSI = -60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, SimulatedLock> connected = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private final Map<String, Map<UUID, List<BleNotifyResponse>>> notifyResponses = new HashMap<>();
    private SearchResponse searching;
    private Runnable searchEnd;

    /**
     * The context is ignored here, whereas BluetoothKit builds its client from it.
     */
    public BluetoothClient(Context context) {
    }

    public boolean isBluetoothOpened() {
        return SimulatedLock.isBluetoothOn();
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        SimulatedLock.addStateListener(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        SimulatedLock.removeStateListener(listener);
    }

    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        searching = response;
        searchEnd = new Runnable() {
            @Override
            public void run() {
                if (searching == response) {
                    searching = null;
                    response.onSearchStopped();
                }
            }
        };
        if (!isBluetoothOpened()) {
            handler.post(searchEnd);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (searching != response) {
                    return;
                }
                response.onSearchStarted();
                for (final SimulatedLock lock : SimulatedLock.inRangeLocks()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (searching == response) {
                                response.onDeviceFounded(new SearchResult(lock.getName(), lock.getId(), RSSI, lock.scanRecord()));
                            }
                        }
                    });
                }
            }
        });
        // Only the request's total duration is used, to end the scan, whereas BluetoothKit runs
        // each of the request's search tasks in turn.
        handler.postDelayed(searchEnd, request.getTotalDuration());
    }

    public void stopSearch() {
        final SearchResponse response = searching;
        if (response == null) {
            return;
        }
        searching = null;
        handler.removeCallbacks(searchEnd);
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onSearchCanceled();
            }
        });
    }

    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        final SimulatedLock lock = isBluetoothOpened() ? SimulatedLock.get(mac) : null;
        if (lock == null) {
            // Nothing answers: the client gives up after every try has timed out.
            long wait = isBluetoothOpened() ? (long) options.getConnectTimeout() * (options.getConnectRetry() + 1) : 0;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    response.onResponse(Constants.REQUEST_FAILED, null);
                }
            }, wait);
            return;
        }
        boolean isNew = !connected.containsKey(mac);
        if (isNew) {
            connected.put(mac, lock);
            lock.connected();
            changeStatus(mac, Constants.STATUS_DEVICE_CONNECTED);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(connected.get(mac) == lock ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, lock.profile());
            }
        });
    }

    public void disconnect(String mac) {
        if (connected.remove(mac) != null) {
            notifyResponses.remove(mac);
            changeStatus(mac, Constants.STATUS_DEVICE_DISCONNECTED);
        }
    }

    public int getConnectStatus(String mac) {
        return connected.containsKey(mac) ? Constants.STATUS_DEVICE_CONNECTED : Constants.STATUS_DEVICE_DISCONNECTED;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners == null) {
            listeners = new ArrayList<>();
            statusListeners.put(mac, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        SimulatedLock lock = connected.get(mac);
        final boolean ok = lock != null && lock.profile().containsCharacter(service, character);
        if (ok) {
            Map<UUID, List<BleNotifyResponse>> byCharacter = notifyResponses.get(mac);
            if (byCharacter == null) {
                byCharacter = new HashMap<>();
                notifyResponses.put(mac, byCharacter);
            }
            List<BleNotifyResponse> responses = byCharacter.get(character);
            if (responses == null) {
                responses = new ArrayList<>();
                byCharacter.put(character, responses);
            }
            if (!responses.contains(response)) {
                responses.add(response);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
            }
        });
    }

    public void write(final String mac, final UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        SimulatedLock lock = connected.get(mac);
        final boolean ok = lock != null && lock.profile().containsCharacter(service, character);
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
            }
        });
        final byte[] answer = ok ? lock.answer(character, value == null ? null : value.clone()) : null;
        if (answer == null) {
            return;
        }
        final UUID answerCharacter = SimulatedLock.answerCharacter(character);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<UUID, List<BleNotifyResponse>> byCharacter = notifyResponses.get(mac);
                List<BleNotifyResponse> responses = byCharacter == null ? null : byCharacter.get(answerCharacter);
                if (responses == null) {
                    return;
                }
                for (BleNotifyResponse notifyResponse : new ArrayList<>(responses)) {
                    notifyResponse.onNotify(service, answerCharacter, answer.clone());
                }
            }
        });
    }

    private void changeStatus(final String mac, final int status) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners == null) {
            return;
        }
        for (final BleConnectStatusListener listener : new ArrayList<>(listeners)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectStatusChanged(mac, status);
                }
            });
        }
    }
}
