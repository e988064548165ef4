/*
 * start() runs the app's two screens in order. It uses open to build each activity from the intent
 * that leads to it and waitFor to pump the main looper until the splash hands over and the tips
 * arrive. rows, describe and drawableName then turn the list into text. The package-private
 * helpers and SAMPLE are shared with MacListesiTest and MainActivityTest, so changing their output
 * format changes what those tests expect.
 */
package com.bridadex.dailyfreebettingtips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import tipsserver.TipsServer;

/**
 * The start command (see README), not a test: starts the tips server stand-in on the sample data,
 * opens the manifest's launcher activity under Robolectric, lets the splash's timer run, opens the
 * activity it starts and prints what each screen shows. The app reaches the stand-in through
 * -Dhttp.proxyHost and -Dhttp.proxyPort.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * A relative path, so it is resolved against the working directory the tests run from.
     */
    static final String SAMPLE = "stubs/server/tips.json";

    /**
     * drawableName recognises only these resources; a view showing any other drawable yields null.
     */
    private static final int[] DRAWABLES = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4,
            R.drawable.img5, R.drawable.tick, R.drawable.beklemede, R.drawable.yatti, R.drawable.soruisareti};

    @Test
    public void start() throws Exception {
        HttpServer server = TipsServer.start(Integer.getInteger("http.proxyPort"), Paths.get(SAMPLE));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The launch intent is the manifest's launcher entry, and open picks the activity
            // class from its component.
            Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            System.out.println(splash.getLocalClassName() + ": imageView1 shows "
                    + drawableName((ImageView) splash.findViewById(R.id.imageView1)));
            // The splash finishes only after its timer has started the next activity, so
            // getNextStartedActivity below already holds the list's intent.
            waitFor(() -> splash.isFinishing());
            Activity list = open(shadowOf(app).getNextStartedActivity());
            System.out.println(splash.getLocalClassName() + " finishing: " + splash.isFinishing()
                    + ", opened " + list.getLocalClassName());
            RecyclerView recyclerView = list.findViewById(R.id.recyclerviewid);
            waitFor(() -> recyclerView.getAdapter() != null);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
                System.out.println(list.getLocalClassName() + ": " + item.msg);
            }
            for (View row : rows(recyclerView)) {
                System.out.println(list.getLocalClassName() + " row: " + describe(row));
            }
        } finally {
            server.stop(0);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. Class.forName loads the class by that name, and
        // asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed along so the built activity sees the same intent and extras the app
        // sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, where Volley and the timer deliver, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so an already true condition returns at once
        // without idling. Each round runs whatever the main looper has ready, then sleeps 20 ms so
        // Volley's background thread can deliver. After 15 s it fails with an AssertionError.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the list out on a tall screen and returns its rows in order. */
    static List<View> rows(RecyclerView recyclerView) {
        // RecyclerView creates child views only for rows that fit, so an exact 1080 × 10000 px
        // size lets every row be laid out at once. A list taller than that would come back cut
        // short.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 10000);
        List<View> rows = new ArrayList<>();
        // The children come back in layout order, which is the order the rows are compared in.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }

    /** A row as text: date, home, away, tip, odds, status text and the status icon's name. */
    static String describe(View row) {
        StringBuilder text = new StringBuilder();
        // The fields are joined in this fixed order, e.g. "15.12.2026 | Galatasaray | Fenerbahce |
        // MS 1 | 1.85 | 1 | " followed by the icon name.
        for (int id : new int[] {R.id.tarih, R.id.evsahibi, R.id.deplasman, R.id.tahmin, R.id.oran, R.id.durumyazi}) {
            text.append(((TextView) row.findViewById(id)).getText()).append(" | ");
        }
        return text.append(drawableName((ImageView) row.findViewById(R.id.durum))).toString();
    }

    /** The name of the app drawable that the view shows, or null. */
    static String drawableName(ImageView view) {
        for (int id : DRAWABLES) {
            // Drawables loaded from one resource share a ConstantState, so comparing those objects
            // by identity matches the resource without comparing pixels. A view with no drawable
            // never matches and falls through to null.
            if (view.getDrawable() != null
                    && view.getContext().getDrawable(id).getConstantState() == view.getDrawable().getConstantState()) {
                return view.getResources().getResourceEntryName(id);
            }
        }
        return null;
    }
}
