/*
 * Robolectric tests that launch SopCast through StartExample with the stub engine and idle the
 * main looper so that the posted engine callbacks run. They then check view text, the shadow video
 * path, static fields and the log lines written by checkResult. Because PlayState.streamType is
 * static and one test changes it, it is reset after each test.
 */
package org.sopcast.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.p2p.PlayState;
import app.p2p.PlayerListener;
import app.p2p.ProviderConfig;
import app.p2p.StreamSettings;

@RunWith(RobolectricTestRunner.class)
public class SopCastTest {
    /**
     * Kept so a test can drive the lifecycle further, as the first test does with destroy.
     */
    private ActivityController<SopCast> controller;

    @After
    public void resetStreamType() {
        // Static state outlives a test, so without this reset the HLS test would change the stream
        // type used by later tests.
        PlayState.streamType = StreamSettings.StreamType.TS;
    }

    private SopCast launch(String channel) {
        controller = StartExample.launch(channel);
        return controller.get();
    }

    private static String text(SopCast activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String played(SopCast activity) {
        return shadowOf((VideoView) activity.findViewById(R.id.video)).getVideoPath();
    }

    private static boolean logged(String event) {
        // Matches only the success result that the stub sends for onStart, onStop and onQuit,
        // logged as the event name followed by the JSON.
        return ShadowLog.getLogsForTag("SopCast").stream().anyMatch(log -> log.msg.startsWith(event + " {\"code\":0}"));
    }

    @Test
    public void startsTheChannelPlaysItsTsAddressAndQuitsOnLeaving() {
        SopCast activity = launch("tvbus://channel7");

        // Shows that onCreate applied the provider settings before anything else was checked.
        assertEquals("https://auth1.charlie.example/api/v2/register", ProviderConfig.registerUrl);
        assertEquals("Ready", text(activity, R.id.status));
        assertEquals("tvbus://channel7", SopCast.channelUrl);
        // The stub builds this address from port 8902 and channel7, the part of the address after
        // the last slash.
        assertEquals("http://127.0.0.1:8902/channel7", played(activity));
        assertFalse(SopCast.preparing);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(logged("onStart"));

        // Destroy only posts onStop and onQuit, so the looper must be idled before their log lines
        // exist.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("onStop"));
        assertTrue(logged("onQuit"));
    }

    @Test
    public void playsTheHlsAddressForHlsStreams() {
        // Set before launch so that it is already in place when playback begins during setup.
        PlayState.streamType = StreamSettings.StreamType.HLS;
        SopCast activity = launch("tvbus://channel7");

        assertEquals("http://127.0.0.1:8902/channel7.m3u8", played(activity));
    }

    @Test
    public void startsNothingWithoutAChannel() {
        SopCast activity = launch(null);

        assertEquals("Ready", text(activity, R.id.status));
        // A null path means the video view was never given anything to play.
        assertNull(played(activity));
        assertFalse(logged("onStart"));
    }

    @Test
    public void showsTheStatsOfAnInfoResult() {
        SopCast activity = launch("tvbus://channel7");
        // Called directly because the stub engine never reports onInfo.
        new PlayerListener(activity).onInfo("{\"code\":0,\"buffer\":55,\"download_rate\":1048576,\"upload_rate\":262144,"
                + "\"downloaded\":12,\"uploaded\":3,\"played\":4500,\"peers\":7}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("55", text(activity, R.id.status));
        // The expected texts show 1048576 as 8.00 and 262144 as 2.00, eight times the value over
        // 1048576, and played 4500 as 4.50.
        assertEquals("8.00 Mb", text(activity, R.id.download));
        assertEquals("2.00 Mb", text(activity, R.id.upload));
        assertEquals("12/3 MB", text(activity, R.id.volume));
        assertEquals("4.50 / 7", text(activity, R.id.played));
        // Only the start of the uptime is fixed, because its seconds depend on how long the test
        // has run.
        assertTrue(text(activity, R.id.uptime).startsWith("0D 00:00:"));
        assertEquals("1 TS http://127.0.0.1:8902/channel7", text(activity, R.id.link));
    }

    @Test
    public void resultsThatReportAnErrorOrAreNoJsonAreRefused() {
        SopCast activity = launch("tvbus://channel7");
        PlayerListener listener = new PlayerListener(activity);

        // A nonzero code and a non-JSON result must both leave the views untouched, so status
        // stays "Ready" and download stays empty.
        listener.onInfo("{\"code\":3,\"buffer\":55}");
        listener.onInfo("no json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ready", text(activity, R.id.status));
        assertEquals("", text(activity, R.id.download));

        // No looper idle is needed here: the error text reaches the status view while onInited is
        // still running.
        listener.onInited("{\"code\":-1}");
        assertEquals("Err {\"code\":-1}", text(activity, R.id.status));
    }
}
