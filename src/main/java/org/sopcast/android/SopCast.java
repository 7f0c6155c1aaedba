/*
 * An activity that plays one P2P channel. onCreate binds the layout's views, a main-looper handler
 * and the TVCore engine with its PlayerListener, then starts the channel given as intent data.
 * Engine results pass through checkResult, which keeps timings and stream addresses in static
 * fields and traffic stats in the instance. Handler message 81 loads and starts the video, and
 * message 71 runs a StatsUpdater. The static accessors hand the private state to outside classes,
 * and every static field is shared by all instances.
 */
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
    /**
     * Replaced by each onCreate and null before the first one; it runs on the main looper, so
     * handle never races the views.
     */
    public static Handler handler;
    public static String tsUrl = "";
    public static String hlsUrl = "";
    /**
     * Within this class it is only ever set to true, by start.
     */
    public static boolean preparing;
    /**
     * Base for the *Ms timings in checkResult; it keeps its last value, 0 if nothing was started,
     * when no channel is given.
     */
    public static long startTime;
    public static String channelUrl = "";
    public static StreamSettings.StreamType streamType;
    public static long initedMs;
    public static long preparedMs;
    public static long infoMs;
    public static long playedMs;
    public static int peers;

    /**
     * The traffic stats are filled only by onInfo results and read through the static accessors
     * below.
     */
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
        setContentView(R.layout.sopcast);
        status = findViewById(R.id.status);
        times = findViewById(R.id.times);
        download = findViewById(R.id.download);
        upload = findViewById(R.id.upload);
        volume = findViewById(R.id.volume);
        played = findViewById(R.id.played);
        uptime = findViewById(R.id.uptime);
        link = findViewById(R.id.link);
        video = findViewById(R.id.video);
        // Created before the engine, so it already exists when the engine and its listener start
        // working.
        handler = new Handler(Looper.getMainLooper(), this::handle);
        engine = new TVCore();
        // The listener must be set before init, because init reports its result through it.
        engine.setTVListener(new PlayerListener(this));
        engine.init();
        Uri channel = getIntent().getData();
        // Without intent data nothing is started and the engine only reports its init.
        if (channel != null) {
            start(channel.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Stop comes before quit; each reports back through the listener, which is what the test's
        // onStop and onQuit log lines show.
        engine.stop();
        engine.quit();
        super.onDestroy();
    }

    private void start(String url) {
        channelUrl = url;
        // Recorded before engine.start, so the later inited, prepared and info timings measure
        // from this moment.
        startTime = System.currentTimeMillis();
        preparing = true;
        engine.start(url);
    }

    /**
     * Always returns true, so every message counts as handled, including any unknown what value,
     * which does nothing.
     */
    private boolean handle(Message message) {
        if (message.what == 81) {
            Bundle data = message.getData();
            // If the bundle has no videoPath, the value stored under the key that StringDecoder
            // gives back is used instead, and that value may be null.
            videoPath = data.getString("videoPath", data.getString(StringDecoder.decode("")));
            // Copied when playback begins, so later changes to PlayState.streamType do not reach
            // this field until the next message 81.
            streamType = PlayState.streamType;
            video.setVideoPath(videoPath);
            video.start();
        } else if (message.what == 71) {
            // Runs synchronously on the main thread, so the views are updated before handle
            // returns.
            new StatsUpdater(this).run();
        }
        return true;
    }

    /* logs an engine result and keeps what it carries; false when it is no JSON or reports an error */
    public static boolean checkResult(SopCast s, String event, String result) {
        // Every result is logged first, even one that is refused, so the log shows failures as
        // well.
        Log.i("SopCast", event + " " + result);
        JSONObject json;
        try {
            json = new JSONObject(result);
        } catch (JSONException e) {
            return false;
        }
        // optInt gives 0 when code is missing, so "{}" counts as success, while a result such as
        // {"code":3} is refused.
        if (json.optInt("code") != 0) {
            return false;
        }
        long since = System.currentTimeMillis() - startTime;
        // Any other event, such as onStart, onStop or onQuit, returns true and stores nothing.
        if (event.equals("onInited")) {
            initedMs = since;
        } else if (event.equals("onPrepared")) {
            // optString gives an empty string for a missing key, so tsUrl or hlsUrl can be empty
            // after a successful onPrepared.
            tsUrl = json.optString("http");
            hlsUrl = json.optString("hls");
            preparedMs = since;
        } else if (event.equals("onInfo")) {
            infoMs = since;
            // For example, {"played":4500,"peers":7} sets playedMs to 4500 and peers to 7; absent
            // keys become 0.
            playedMs = json.optLong("played");
            peers = json.optInt("peers");
            s.bufferPercent = json.optInt("buffer");
            s.downloadRate = json.optLong("download_rate");
            s.uploadRate = json.optLong("upload_rate");
            s.downloadedMb = json.optLong("downloaded");
            s.uploadedMb = json.optLong("uploaded");
        }
        return true;
    }

    public static void keepScreenOn(SopCast s) {
        // The flag is added and never cleared in this class, so it stays on for the life of the
        // window.
        s.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void resumeVideo(SopCast s) {
        // Starts playback only when it is stopped, so repeated calls never restart a running
        // video.
        if (!s.video.isPlaying()) {
            s.video.start();
        }
    }

    /**
     * Static accessors that take the instance, giving outside classes the private fields; the
     * views are null until onCreate has bound them.
     */
    public static int bufferPercent(SopCast s) {
        return s.bufferPercent;
    }

    public static long downloadRate(SopCast s) {
        return s.downloadRate;
    }

    public static long uploadRate(SopCast s) {
        return s.uploadRate;
    }

    public static long downloadedMb(SopCast s) {
        return s.downloadedMb;
    }

    public static long uploadedMb(SopCast s) {
        return s.uploadedMb;
    }

    public static String videoPath(SopCast s) {
        return s.videoPath;
    }

    public static TextView status(SopCast s) {
        return s.status;
    }

    public static TextView times(SopCast s) {
        return s.times;
    }

    public static TextView download(SopCast s) {
        return s.download;
    }

    public static TextView upload(SopCast s) {
        return s.upload;
    }

    public static TextView volume(SopCast s) {
        return s.volume;
    }

    public static TextView played(SopCast s) {
        return s.played;
    }

    public static TextView uptime(SopCast s) {
        return s.uptime;
    }

    public static TextView link(SopCast s) {
        return s.link;
    }
}
