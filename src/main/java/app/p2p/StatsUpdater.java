/*
 * Refreshes the SopCast statistics views from shared counters each time run is called. It converts
 * the rates to megabits, splits the time since SopCast.startTime into days and clock fields, and
 * writes each string to its view. Because it calls setText on Android views, run must execute on
 * the thread that owns them.
 */
package app.p2p;

import java.util.Date;

import org.sopcast.android.SopCast;

public class StatsUpdater implements Runnable {
    public final SopCast sopCast;

    public StatsUpdater(SopCast cast) {
        sopCast = cast;
    }

    @Override
    public void run() {
        // The rate is multiplied by 8 and divided by 1024 twice, so 262144 gives 2.00 Mb.
        String downloadText = String.format("%.2f Mb", SopCast.downloadRate(sopCast) * 8.0 / 1024.0 / 1024.0);
        String uploadText = String.format("%.2f Mb", SopCast.uploadRate(sopCast) * 8.0 / 1024.0 / 1024.0);

        long now = new Date().getTime();

        long elapsed = now - SopCast.startTime;


        // Each field wraps at its parent unit. For 90061000 ms: 1 day, 25 % 24 = 1 hour, 1501 % 60
        // = 1 minute and 90061 % 60 = 1 second, shown as 1D 01:01:01.
        long minutes = elapsed / 60000L % 60L;
        long hours = elapsed / 3600000L % 24L;
        long days = elapsed / 86400000L;
        long seconds = elapsed / 1000L % 60L;

        String uptimeText = String.format("%dD %02d:%02d:%02d", days, hours, minutes, seconds);

        String timesText = String.format("%.1f/%.1f/%.1f", SopCast.initedMs / 1000.0, SopCast.preparedMs / 1000.0, SopCast.infoMs / 1000.0);

        String statsText = String.format("%.2f / %d", SopCast.playedMs / 1000.0, SopCast.peers);

        SopCast.status(sopCast).setText(SopCast.bufferPercent(sopCast) + "");
        SopCast.times(sopCast).setText(timesText);
        SopCast.download(sopCast).setText(downloadText);
        SopCast.upload(sopCast).setText(uploadText);
        SopCast.volume(sopCast).setText(SopCast.downloadedMb(sopCast) + "/" + SopCast.uploadedMb(sopCast) + " MB");

        SopCast.played(sopCast).setText(statsText);

        SopCast.uptime(sopCast).setText(uptimeText);
        // The leading 1 or 0 shows whether channelUrl holds a value or is empty.
        if (SopCast.channelUrl.isEmpty()) {
            SopCast.link(sopCast).setText("0 " + SopCast.streamType + " " + SopCast.videoPath(sopCast));
        } else {
            SopCast.link(sopCast).setText("1 " + SopCast.streamType + " " + SopCast.videoPath(sopCast));
        }
    }
}
