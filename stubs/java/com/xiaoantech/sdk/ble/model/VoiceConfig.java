// Stand-in for XiaoanBle's VoiceConfig (com.xiaoantech.sdk.ble.model): the voice prompt played with a helmet command.
package com.xiaoantech.sdk.ble.model;

public class VoiceConfig {
    private final int voice;
    private final int volume;

    public VoiceConfig(int voice, int volume) {
        this.voice = voice;
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "VoiceConfig{voice=" + voice + ", volume=" + volume + "}";
    }
}
