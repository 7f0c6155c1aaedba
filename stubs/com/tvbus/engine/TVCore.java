/*
 * Stand-in for the P2P engine, a native library that no registry serves. It moves no data and so
 * reports no onInfo: each call reports its JSON result to the listener on the main looper. A
 * started channel is prepared at http://127.0.0.1:PORT/NAME (HLS: NAME.m3u8), where PORT is the
 * system property tvcore.port (8902 unless set) and NAME the last part of the channel address.
 */
package com.tvbus.engine;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class TVCore {
    private static final String OK = "{\"code\":0}";
    private final Handler main = new Handler(Looper.getMainLooper());
    private TVListener listener;

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }

    public void init() {
        main.post(() -> listener.onInited(OK));
    }

    public void start(String url) {
        String address = "http://127.0.0.1:" + Integer.getInteger("tvcore.port", 8902) + "/"
                + url.substring(url.lastIndexOf('/') + 1);
        String prepared = "{\"code\":0,\"http\":" + JSONObject.quote(address)
                + ",\"hls\":" + JSONObject.quote(address + ".m3u8") + "}";
        main.post(() -> listener.onStart(OK));
        main.post(() -> listener.onPrepared(prepared));
    }

    public void stop() {
        main.post(() -> listener.onStop(OK));
    }

    public void quit() {
        main.post(() -> listener.onQuit(OK));
    }
}
