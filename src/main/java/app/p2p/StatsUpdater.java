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
        String firstVolume = String.format("%.2f Mb", Double.valueOf(SopCast.p(sopCast) * 8.0 / 1024.0 / 1024.0));
        String secondVolume = String.format("%.2f Mb", Double.valueOf(SopCast.v(sopCast) * 8.0 / 1024.0 / 1024.0));

        long now = new Date().getTime();

        long startTime = SopCast.O;

        long elapsed = now - startTime;


        long minutes = elapsed / 60000L % 60L;
        long hours = elapsed / 3600000L % 24L;
        long days = elapsed / 86400000L;
        long seconds = elapsed / 1000L % 60L;

        String uptimeText = String.format("%dD %02d:%02d:%02d", new Object[]{Long.valueOf(days), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)});

        String timesText = String.format("%.1f/%.1f/%.1f", new Object[]{Double.valueOf(SopCast.W / 1000.0), Double.valueOf(SopCast.X / 1000.0), Double.valueOf(SopCast.Y / 1000.0)});

        String statsText = String.format("%.2f / %d", new Object[]{Double.valueOf(SopCast.U / 1000.0), SopCast.V});

        SopCast.t(sopCast).setText(SopCast.m(sopCast) + "");
        SopCast.x(sopCast).setText(timesText);
        SopCast.y(sopCast).setText(firstVolume);
        SopCast.z(sopCast).setText(secondVolume);
        SopCast.C(sopCast).setText(SopCast.A(sopCast) + "/" + SopCast.B(sopCast) + " MB");

        SopCast.E(sopCast).setText(statsText);

        SopCast.F(sopCast).setText(uptimeText);
        if (SopCast.T.isEmpty()) {
            SopCast.u(sopCast).setText("0 " + SopCast.P + " " + SopCast.G(sopCast));
        } else {
            SopCast.u(sopCast).setText("1 " + SopCast.P + " " + SopCast.G(sopCast));
        }
    }
}
