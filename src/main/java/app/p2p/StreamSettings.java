/*
 * Lists the two stream types; defaultType starts at TS's ordinal, zero.
 */
package app.p2p;

public class StreamSettings {
    public enum StreamType { TS, HLS }

    public static int defaultType = StreamType.TS.ordinal();
}
