/* Stand-in for the P2P engine's callback interface (the engine is a native library that no registry serves). */
package com.tvbus.engine;

public interface TVListener {
    void onInited(String result);

    void onPrepared(String result);

    void onStart(String result);

    void onInfo(String result);

    void onStop(String result);

    void onQuit(String result);
}
