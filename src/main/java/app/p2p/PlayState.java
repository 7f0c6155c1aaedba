/*
 * Holds one shared, mutable stream type, initially the StreamType at index
 * ProviderConfig.defaultType.
 */
package app.p2p;

public class PlayState {
    public static StreamSettings.StreamType streamType = StreamSettings.StreamType.values()[ProviderConfig.defaultType];
}
