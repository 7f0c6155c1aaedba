/*
 * Receives the streaming engine's lifecycle callbacks for one SopCast screen and turns them into
 * status text and handler messages. Each callback first passes its name and result string to
 * SopCast.checkResult and acts further only when that returns true. onPrepared is where the
 * playback path is chosen and handed to SopCast.handler.
 */
package app.p2p;

import android.os.Bundle;
import android.os.Message;

import com.tvbus.engine.TVListener;

import org.sopcast.android.SopCast;

import app.common.text.util.StringBuilders;

    /**
     * Holds the SopCast instance given at construction, because the SopCast helpers it calls take
     * that instance to find its views.
     */
    public class PlayerListener implements TVListener {
        public final SopCast sopCast;
        public PlayerListener(SopCast cast) {
            sopCast = cast;
        }

        @Override
        public void onInited(String result) {
            if (SopCast.checkResult(sopCast, "onInited", result)) {
                SopCast.status(sopCast).setText("Ready");
            } else {
                SopCast.status(sopCast).setText("Err " + result);
            }
            StringBuilders.append("", StringBuilders.of(""), result);
        }

        @Override
        public void onPrepared(String result) {
            if (SopCast.checkResult(sopCast, "onPrepared", result)) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                // The TS stream type plays SopCast.tsUrl and every other type falls to the HLS
                // URL, so a new stream type added to StreamSettings would be given the HLS
                // address.
                if (PlayState.streamType == StreamSettings.StreamType.TS) {
                    bundle.putString("videoPath", SopCast.tsUrl);
                } else {
                    bundle.putString(StringDecoder.decode(""), SopCast.hlsUrl);
                }
                // Code 81 carries the chosen path in its bundle; the handler processes it on its
                // looper thread after this callback has returned.
                message.what = 81;
                message.setData(bundle);
                SopCast.handler.sendMessage(message);
                // preparing is cleared only on a passing result; a failed prepare leaves it
                // unchanged.
                SopCast.preparing = false;
                SopCast.keepScreenOn(sopCast);
            }
            StringBuilders.append("", StringBuilders.of(""), result);
        }

        @Override
        public void onStart(String result) {
            SopCast.checkResult(sopCast, "onStart", result);
            StringDecoder.decode("");
            StringBuilders.append("", new StringBuilder(), result);

        }

        @Override
        public void onInfo(String result) {
            if (SopCast.checkResult(sopCast, "onInfo", result)) {
                StringBuilders.append("", StringBuilders.of(""), result);
                // Code 71 and resumeVideo run only for a passing result, while code 201 below is
                // sent on every onInfo call, pass or fail.
                SopCast.handler.sendEmptyMessage(71);
                SopCast.resumeVideo(sopCast);
            }
            SopCast.handler.sendEmptyMessage(201);
        }

        @Override
        public void onStop(String result) {
            SopCast.checkResult(sopCast, "onStop", result);
            StringDecoder.decode("");
            StringBuilders.append("", new StringBuilder(), result);

        }

        @Override
        public void onQuit(String result) {
            SopCast.checkResult(sopCast, "onQuit", result);
            StringBuilders.append("", StringBuilders.of(""), result);
        }
    }
