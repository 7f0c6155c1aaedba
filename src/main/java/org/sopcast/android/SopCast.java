package org.sopcast.android;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import com.tvbus.engine.TVCore;

import org.json.JSONException;
import org.json.JSONObject;

import app.p2p.PlayState;
import app.p2p.PlayerListener;
import app.p2p.ProviderConfig;
import app.p2p.StatsUpdater;
import app.p2p.StreamSettings;
import app.p2p.StringDecoder;

public class SopCast extends Activity {
    /* the static R hides the class R: name it in full, org.sopcast.android.R */
    public static Handler B;
    public static String R = "";
    public static String Q = "";
    public static boolean Z;
    public static long O;
    public static String T = "";
    public static StreamSettings.StreamType P;
    public static long W;
    public static long X;
    public static long Y;
    public static long U;
    public static int V;

    private int bufferPercent;
    private long downloadRate;
    private long uploadRate;
    private long downloadedMb;
    private long uploadedMb;
    private String videoPath;
    private TextView status;
    private TextView times;
    private TextView download;
    private TextView upload;
    private TextView volume;
    private TextView played;
    private TextView uptime;
    private TextView link;
    private VideoView video;
    private TVCore engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProviderConfig.applyProviderSettings();
        setContentView(org.sopcast.android.R.layout.sopcast);
        status = findViewById(org.sopcast.android.R.id.status);
        times = findViewById(org.sopcast.android.R.id.times);
        download = findViewById(org.sopcast.android.R.id.download);
        upload = findViewById(org.sopcast.android.R.id.upload);
        volume = findViewById(org.sopcast.android.R.id.volume);
        played = findViewById(org.sopcast.android.R.id.played);
        uptime = findViewById(org.sopcast.android.R.id.uptime);
        link = findViewById(org.sopcast.android.R.id.link);
        video = findViewById(org.sopcast.android.R.id.video);
        B = new Handler(Looper.getMainLooper(), this::handle);
        engine = new TVCore();
        engine.setTVListener(new PlayerListener(this));
        engine.init();
        Uri channel = getIntent().getData();
        if (channel != null) {
            start(channel.toString());
        }
    }

    @Override
    protected void onDestroy() {
        engine.stop();
        engine.quit();
        super.onDestroy();
    }

    private void start(String url) {
        T = url;
        O = System.currentTimeMillis();
        Z = true;
        engine.start(url);
    }

    private boolean handle(Message message) {
        if (message.what == 81) {
            Bundle data = message.getData();
            videoPath = data.getString("videoPath", data.getString(StringDecoder.decode("")));
            P = PlayState.streamType;
            video.setVideoPath(videoPath);
            video.start();
        } else if (message.what == 71) {
            new StatsUpdater(this).run();
        }
        return true;
    }

    /* logs an engine result and keeps what it carries; false when it is no JSON or reports an error */
    public static boolean a(SopCast s, String event, String result) {
        Log.i("SopCast", event + " " + result);
        JSONObject json;
        try {
            json = new JSONObject(result);
        } catch (JSONException e) {
            return false;
        }
        if (json.optInt("code") != 0) {
            return false;
        }
        long since = System.currentTimeMillis() - O;
        if (event.equals("onInited")) {
            W = since;
        } else if (event.equals("onPrepared")) {
            R = json.optString("http");
            Q = json.optString("hls");
            X = since;
        } else if (event.equals("onInfo")) {
            Y = since;
            U = json.optLong("played");
            V = json.optInt("peers");
            s.bufferPercent = json.optInt("buffer");
            s.downloadRate = json.optLong("download_rate");
            s.uploadRate = json.optLong("upload_rate");
            s.downloadedMb = json.optLong("downloaded");
            s.uploadedMb = json.optLong("uploaded");
        }
        return true;
    }

    public static void H(SopCast s) {
        s.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void I(SopCast s) {
        if (!s.video.isPlaying()) {
            s.video.start();
        }
    }

    public static int m(SopCast s) {
        return s.bufferPercent;
    }

    public static long p(SopCast s) {
        return s.downloadRate;
    }

    public static long v(SopCast s) {
        return s.uploadRate;
    }

    public static long A(SopCast s) {
        return s.downloadedMb;
    }

    public static long B(SopCast s) {
        return s.uploadedMb;
    }

    public static String G(SopCast s) {
        return s.videoPath;
    }

    public static TextView t(SopCast s) {
        return s.status;
    }

    public static TextView x(SopCast s) {
        return s.times;
    }

    public static TextView y(SopCast s) {
        return s.download;
    }

    public static TextView z(SopCast s) {
        return s.upload;
    }

    public static TextView C(SopCast s) {
        return s.volume;
    }

    public static TextView E(SopCast s) {
        return s.played;
    }

    public static TextView F(SopCast s) {
        return s.uptime;
    }

    public static TextView u(SopCast s) {
        return s.link;
    }
}
