// Stand-in for BluetoothKit's BleGattProfile (com.inuker.bluetooth.library.model): the services and characteristics a
// connected device offers.
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleGattProfile {
    private final Map<UUID, List<UUID>> services = new LinkedHashMap<>();

    public BleGattProfile(Map<UUID, List<UUID>> services) {
        for (Map.Entry<UUID, List<UUID>> entry : services.entrySet()) {
            this.services.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public boolean containsCharacter(UUID service, UUID character) {
        List<UUID> characters = services.get(service);
        return characters != null && characters.contains(character);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<UUID, List<UUID>> entry : services.entrySet()) {
            sb.append("Service: ").append(entry.getKey()).append('\n');
            for (UUID character : entry.getValue()) {
                sb.append("  Character: ").append(character).append('\n');
            }
        }
        return sb.toString();
    }
}
