/*
 * Drives the tips list activity MacListesi against the local TipsServer and checks what its
 * RecyclerView shows. Each activity test starts the server on the proxy port so the app's HTTP
 * requests reach it, then builds the activity. It then pumps the main looper through
 * StartApp.waitFor until Volley's reply installs an adapter or a log entry appears. The @After
 * hook stops whichever server the test started, so the next test can bind the same port again. The
 * status-icon test calls the adapter directly, without an activity or a server.
 */
package com.bridadex.dailyfreebettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import tipsserver.TipsServer;

@RunWith(RobolectricTestRunner.class)
public class MacListesiTest {

    /**
     * Set by openList; stays null in a test that never opens the list, which is why stopServer
     * checks it.
     */
    private HttpServer server;
    private MacListesi activity;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private RecyclerView openList(Path data) throws Exception {
        // The port must be given as -Dhttp.proxyPort: Integer.getInteger returns null when it is
        // missing, and unboxing that null throws before any server starts.
        server = TipsServer.start(Integer.getInteger("http.proxyPort"), data);
        // setup() runs create, start and resume, but the tips arrive later on the main looper, so
        // the adapter is usually still null when this returns.
        activity = Robolectric.buildActivity(MacListesi.class).setup().get();
        return activity.findViewById(R.id.recyclerviewid);
    }

    private RecyclerView loadedList(Path data) throws Exception {
        RecyclerView list = openList(data);
        // Once an adapter is set, the reply has been parsed and its rows bound.
        StartApp.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void showsTheTipsInOrderAndARowTapStartsNothing() throws Exception {
        RecyclerView list = loadedList(Paths.get(StartApp.SAMPLE));

        // Each row reads date | home | away | tip | odds | status text | icon. The dates run 15,
        // 16, 14, 13, so the rows must keep the order they arrived in rather than a date order.
        List<String> rows = Arrays.asList(
                "15.12.2026 | Galatasaray | Fenerbahce | MS 1 | 1.85 | 1 | tick",
                "16.12.2026 | Besiktas | Trabzonspor | 2.5 Ust | 1.70 | 2 | beklemede",
                "14.12.2026 | Anadolu Efes | Fenerbahce Beko | MS 2 | 2.10 | 0 | yatti",
                "13.12.2026 | Goztepe | Samsunspor | KG Var | 1.95 | 3 | soruisareti");
        List<View> shown = StartApp.rows(list);
        assertEquals(rows.size(), shown.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i), StartApp.describe(shown.get(i)));
        }

        shown.get(0).performClick();
        // getNextStartedActivity returns null when nothing was started, so tapping the first row
        // must open no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void statusIconFollowsTheTrimmedDurumAndEveryBindSetsOne() {
        Context context = RuntimeEnvironment.getApplication();
        // " 2 " carries spaces, so the adapter has to trim durum before it picks the icon;
        // untrimmed it would not match "2".
        String[] durum = {"1", " 2 ", "0", "3"};
        String[] icons = {"tick", "beklemede", "yatti", "soruisareti"};
        macgetirme[] tips = new macgetirme[durum.length];
        for (int i = 0; i < durum.length; i++) {
            // Only the last argument, durum, is under test; the index goes first and every other
            // field is empty.
            tips[i] = new macgetirme("" + i, "", "", "", "", "", "", "", durum[i]);
        }
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(context, Arrays.asList(tips));
        // One holder is reused for every bind. A bind that left the icon untouched would keep the
        // previous row's icon, and the next assertion would fail.
        RecyclerViewAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        for (int i = 0; i < durum.length; i++) {
            adapter.onBindViewHolder(holder, i);
            // durum[i] is the failure message, so a failing case names its input.
            assertEquals(durum[i], icons[i], StartApp.drawableName(holder.durum));
        }
    }

    @Test
    public void interstitialShowsOnceLoadedWithTheAdUnitFromTheStringsAndTheBannerLoads() throws Exception {
        openList(Paths.get(StartApp.SAMPLE));
        // Waits for exactly two "Ads" entries. The banner logs at once inside AdView.loadAd; the
        // interstitial logs only after its posted load runs and the activity shows it.
        StartApp.waitFor(() -> ShadowLog.getLogsForTag("Ads").size() == 2);

        assertEquals("banner ad loaded", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals("interstitial ad shown: " + activity.getString(R.string.admob_interstetial_ad),
                ShadowLog.getLogsForTag("Ads").get(1).msg);
    }

    @Test
    public void anEntryMissingAKeyKeepsTheEntriesBeforeIt() throws Exception {
        JSONArray tips = new JSONArray(new String(Files.readAllBytes(Paths.get(StartApp.SAMPLE)), "UTF-8"));
        // Taking "oran" out of the second entry makes parsing stop there, so only the entry before
        // it may reach the adapter.
        tips.getJSONObject(1).remove("oran");
        // A temporary copy is used because the server reads its file again on every request.
        Path data = Files.createTempFile("tips", ".json");
        Files.write(data, tips.toString().getBytes("UTF-8"));

        RecyclerView list = loadedList(data);

        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(StartApp.describe(StartApp.rows(list).get(0)).startsWith("15.12.2026 | Galatasaray"));
    }

    @Test
    public void aServerErrorLeavesTheListWithoutAnAdapter() throws Exception {
        // The missing file makes the server answer 500. The test waits until the activity logs
        // under "Bilgi" and then expects no adapter to have been set.
        RecyclerView list = openList(Paths.get("no-such-tips.json"));
        StartApp.waitFor(() -> !ShadowLog.getLogsForTag("Bilgi").isEmpty());

        assertNull(list.getAdapter());
    }
}
