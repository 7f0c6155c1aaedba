package app.p2p;

import android.os.Bundle;
import android.os.Message;

import com.tvbus.engine.TVListener;

import org.sopcast.android.SopCast;

import app.common.text.util.StringBuilders;

    public class PlayerListener implements TVListener {
        public final SopCast sopCast;
        public PlayerListener(SopCast cast) {
            sopCast = cast;
        }

        @Override
        public void onInited(String result) {
            if (SopCast.a(sopCast, "onInited", result)) {
                SopCast.t(sopCast).setText("Ready");
            } else {
                SopCast.t(sopCast).setText("Err " + result);
            }
            StringBuilders.append("", StringBuilders.of(""), result);
        }

        @Override
        public void onPrepared(String result) {
            if (SopCast.a(sopCast, "onPrepared", result)) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                if (PlayState.streamType == StreamSettings.StreamType.TS) {
                    bundle.putString("videoPath", SopCast.R);
                } else {
                    bundle.putString(StringDecoder.decode(""), SopCast.Q);
                }
                message.what = 81;
                message.setData(bundle);
                SopCast.B.sendMessage(message);
                SopCast.Z = false;
                SopCast.H(sopCast);
            }
            StringBuilders.append("", StringBuilders.of(""), result);
        }

        @Override
        public void onStart(String result) {
            SopCast.a(sopCast, "onStart", result);
            StringDecoder.decode("");
            StringBuilders.append("", new StringBuilder(), result);

        }

        @Override
        public void onInfo(String result) {
            if (SopCast.a(sopCast, "onInfo", result)) {
                StringBuilders.append("", StringBuilders.of(""), result);
                SopCast.B.sendEmptyMessage(71);
                SopCast.I(sopCast);
            }
            SopCast.B.sendEmptyMessage(201);
        }

        @Override
        public void onStop(String result) {
            SopCast.a(sopCast, "onStop", result);
            StringDecoder.decode("");
            StringBuilders.append("", new StringBuilder(), result);

        }

        @Override
        public void onQuit(String result) {
            SopCast.a(sopCast, "onQuit", result);
            StringBuilders.append("", StringBuilders.of(""), result);
        }
    }
