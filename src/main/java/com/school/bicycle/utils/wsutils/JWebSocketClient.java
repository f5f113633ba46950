/*
 * A WebSocket client using Draft_6455 whose constructor can redirect the target to a configured
 * backend; every event handler only logs.
 */
package com.school.bicycle.utils.wsutils;

import android.util.Log;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    public JWebSocketClient(URI serverUri) {
        super(backend(serverUri), new Draft_6455());
    }

    /** With the bicycle.backend setting (a base URL), the same path on that host and port. */
    private static URI backend(URI serverUri) {
        String backend = System.getProperty("bicycle.backend");
        if (backend == null) {
            return serverUri;
        }
        URI base = URI.create(backend);
        // https in the setting gives wss and any other scheme gives ws. Only the setting's
        // authority and the given URI's raw path are kept, so the given host, query and fragment
        // and the setting's own path are all dropped.
        return URI.create(("https".equals(base.getScheme()) ? "wss" : "ws") + "://" + base.getRawAuthority() + serverUri.getRawPath());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.i("JWebSocketClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Log.i("JWebSocketClient", "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i("JWebSocketClient", "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        Log.i("JWebSocketClient", "onError()");
    }
}
