/*
 * Builds the app's own launch intent, attaches the channel, runs the activity through its
 * lifecycle and idles the main looper so that the engine callbacks have run. The start test then
 * prints every text view and the video path.
 */
package org.sopcast.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.p2p.PlayerListener;

/* Starts the app as Android does, with the channel of -Dchannel, and plays the engine's part once with -Dinfo. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    static ActivityController<SopCast> launch(String channel) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A null channel clears the data, so onCreate starts nothing.
        intent.setData(channel == null ? null : Uri.parse(channel));
        // setup drives create, start and resume, as a real launch would.
        ActivityController<SopCast> controller = Robolectric.buildActivity(SopCast.class, intent).setup();
        // Runs the callbacks that the engine posted during onCreate, so the returned activity has
        // already been prepared.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void start() {
        SopCast activity = launch(System.getProperty("channel")).get();
        String info = System.getProperty("info");
        if (info != null) {
            // Feeds the given JSON in as one onInfo result, and the idle after it lets any posted
            // updates run.
            new PlayerListener(activity).onInfo(info);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int[] views = {R.id.status, R.id.times, R.id.download, R.id.upload, R.id.volume, R.id.played, R.id.uptime, R.id.link};
        for (int id : views) {
            // Prints each view under its resource entry name, such as status or link.
            System.out.println(activity.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) activity.findViewById(id)).getText());
        }
        System.out.println("video: " + shadowOf((VideoView) activity.findViewById(R.id.video)).getVideoPath());
    }
}
