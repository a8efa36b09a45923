/*
 * Runs the app's VPN flow through its own classes: list refresh, latency probing, connect and
 * disconnect, failure marking, the network dialogs and the reports. A StubServer serves a cfg/ssv3
 * list of three loopback addresses; two have ServerSockets open for the whole class, the third is
 * a port that was bound and closed, so probes to it fail. Robolectric records service starts
 * without running them, so runStartedService takes the recorded VpnService intent and runs it,
 * after which the state and notification checks read what that service set. Callbacks are awaited
 * by idling the main looper through SignedInVisitor.waitFor. Most tests call refresh(true) first
 * so they do not depend on the server list an earlier test left.
 */
package com.torneria.freecall.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.VpnService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import com.github.shadowsocks.latency2.LatencyCache;
import com.github.shadowsocks.net.HttpsTester;
import com.github.shadowsocks.preference.DataStore;
import com.github.shadowsocks.stats.StatsReporter;
import com.github.shadowsocks.viewmodel.ServiceViewModel;
import com.torneria.freecall.common.report.biz.ConnectReporter;
import com.torneria.freecall.R;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The VPN jobs through the app's own classes, with the server list from the stand-in server (cfg/ssv3) naming
 * loopback servers: two that listen and one closed port. The VPN service is the shadowsocks stand-in (no tunnel);
 * Robolectric does not run started services by itself, so the test runs each start the app asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnFlowTest {

    /**
     * Started once for the class; its vpn part counts config fetches and collects connect and
     * usage reports.
     */
    private static StubServer server;
    /**
     * Nothing accepts from these sockets; a backlog of 50 queues incoming connections, so a
     * connect to them still completes.
     */
    private static ServerSocket up1;
    private static ServerSocket up2;
    /**
     * host:port of a port freed again once its socket closed, so connects to it are refused.
     */
    private static String down;
    private Application app;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StubServer.start();
        up1 = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        up2 = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // Port 0 lets the OS pick a free port; try-with-resources closes it at once, leaving an
        // address with nothing behind it.
        try (ServerSocket closed = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            down = "127.0.0.1:" + closed.getLocalPort();
        }
        // The list the server returns: two reachable addresses, then the closed one.
        server.vpn.setServers("127.0.0.1:" + up1.getLocalPort(), "127.0.0.1:" + up2.getLocalPort(), down);
    }

    @AfterClass
    public static void closeServers() throws Exception {
        // Only the listening sockets are open; the closed port needs no cleanup.
        up1.close();
        up2.close();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * force true fetches whatever the last fetch was; false lets ServerManager hand back its
     * cached config, and the callback result is polled until set.
     */
    private VpnConfig refresh(boolean force) throws InterruptedException {
        AtomicReference<VpnConfig> got = new AtomicReference<>();
        ServerManager.refreshServers(app, force, got::set);
        SignedInVisitor.waitFor(() -> got.get() != null);
        return got.get();
    }

    /** Runs the VPN service for the start the app asked for last (Robolectric only records it). */
    private void runStartedService() {
        Intent start;
        // Skips recorded starts of other services until a VpnService intent appears; fails if the
        // queue runs out first.
        do {
            start = shadowOf(app).getNextStartedService();
            assertNotNull("the app started no VPN service", start);
        } while (!VpnService.class.getName().equals(start.getComponent().getClassName()));
        // No flags and start id 1; idling afterwards lets state changes posted to the main looper
        // land.
        Robolectric.buildService(VpnService.class, start).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refreshFetchesTheListOnceAMinuteAndTestsTheServers() throws Exception {
        // Read first, since other tests fetch too.
        int before = server.vpn.configFetches.get();
        VpnConfig config = refresh(true);
        assertEquals(before + 1, server.vpn.configFetches.get());
        List<Profile> us = VpnManager.getUsServerGroup().servers;
        // All three listed addresses become profiles of the US group, the unreachable one
        // included.
        assertEquals(3, us.size());
        // Each server was probed: the listening ones answer under the timeout, the closed port reads as the timeout.
        assertTrue(LatencyCache.getLatency("127.0.0.1:" + up1.getLocalPort()) < 2000);
        assertTrue(LatencyCache.getLatency("127.0.0.1:" + up2.getLocalPort()) < 2000);
        assertEquals(2000, LatencyCache.getLatency(down));

        // Inside the minute, no new fetch: the same config comes back.
        assertEquals(config, refresh(false));
        assertEquals(before + 1, server.vpn.configFetches.get());
    }

    @Test
    public void testAllProfilesMarksTheUnreachableServerAndTheFastestIsChosen() throws Exception {
        refresh(true);
        // Probes finish asynchronously and fill latencyCache one by one, hence the wait for three
        // entries.
        ServerManager.testAllProfiles(app);
        SignedInVisitor.waitFor(() -> LatencyCache.latencyCache.size() >= 3);
        assertEquals(Long.valueOf(2000), LatencyCache.latencyCache.get(down));

        // A copy is passed, so the group's own list is untouched; select also writes the chosen
        // port to DataStore, as the next check shows.
        Profile chosen = LatencyCache.select(app, new ArrayList<>(VpnManager.getUsServerGroup().servers));
        assertNotEquals(down, chosen.getFormattedAddress());
        assertEquals(chosen.getRemotePort(), DataStore.INSTANCE.getServerPort());
    }

    @Test
    public void connectAfterThePromptReachesConnectedAndTheToggleDisconnects() throws Exception {
        refresh(true);
        // Set before Home starts, since the prompt expected below depends on it.
        DataStore.INSTANCE.t0(false);
        AtomicReference<Task<AuthResponse>> signedIn = new AtomicReference<>();
        // Signs in through the app's AuthManager and waits for its callback.
        AuthManager.getInstance().signInAsVisitor(app, signedIn::set);
        SignedInVisitor.waitFor(() -> signedIn.get() != null);
        // Home's resume: never turned on, so the prompt comes first; its button connects to the US group.
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Scoped to host, so this returns the instance kept in Home's ViewModelStore.
        ServiceViewModel vm = new ViewModelProvider(host).get(ServiceViewModel.class);
        TurnOnVpnFragment prompt = (TurnOnVpnFragment) host.getSupportFragmentManager()
                .findFragmentByTag(TurnOnVpnFragment.class.getSimpleName());
        assertTrue(prompt.getDialog().isShowing());
        // The click only records a service start; runStartedService makes it run.
        prompt.findViewById(R.id.turn_on_vpn_turn_on_btn).performClick();
        runStartedService();

        assertEquals(BaseService.State.Connected, Core.j.n());
        // The state is the first element of the pair the view model exposes.
        assertEquals(BaseService.State.Connected, vm.getState().getValue().getFirst());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The running service posted exactly one notification.
        assertEquals(1, shadowOf(nm).size());
        // The profile used to connect is not the closed port.
        assertNotEquals(down, ProfileManager.getProfile(DataStore.INSTANCE.getProfileId()).getFormattedAddress());

        // The same toggle without reload stops it.
        VpnManager.toggleConnection(app, VpnManager.getUsServerGroup(), false);
        // Stopping also goes through a service start, which must be run for the state to reach
        // Stopped.
        runStartedService();
        assertEquals(BaseService.State.Stopped, vm.getState().getValue().getFirst());
    }

    @Test
    public void aServerMarkedFailedIsSkippedOnTheNextConnect() throws Exception {
        refresh(true);
        VpnManager.toggleConnection(app, VpnManager.getUsServerGroup(), true);
        // host:port, the same form as getFormattedAddress, so the check below can compare them.
        String failed = DataStore.INSTANCE.getServer() + ":" + DataStore.INSTANCE.getServerPort();
        // What Home does when the service goes from Connecting to Stopped.
        VpnManager.markServerFailed(DataStore.INSTANCE.getServer(), DataStore.INSTANCE.getServerPort(), DataStore.INSTANCE.getServerRegion());

        // The reconnect rebuilds the profiles from the group without the marked server.
        VpnManager.toggleConnection(app, VpnManager.getUsServerGroup(), true);
        for (Profile p : ProfileManager.getAllProfiles()) {
            assertNotEquals(failed, p.getFormattedAddress());
        }
        // Three listed, one marked failed, two left.
        assertEquals(2, ProfileManager.getAllProfiles().size());
    }

    @Test
    public void aFailingNetworkCheckShowsTheCheckDialogAndReportsFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A static field: points the HTTPS probe at the closed port so each attempt fails.
        HttpsTester.targetUrl = "https://" + down + "/generate_204";
        AtomicReference<Integer> result = new AtomicReference<>();
        AtomicReference<Long> took = new AtomicReference<>();
        // The callback gets a result code and the elapsed milliseconds, both kept for the checks
        // after the loop.
        new NetworkChecker().check(activity, (code, elapsed) -> {
            took.set(elapsed);
            result.set(code);
        });
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ForceCheckNetworkDialog);
        assertTrue(shown.isShowing());

        // The three probes go out 1, 3 and 5 s after the start; the dialog's own time-out is at 20 s.
        for (int i = 0; i < 2000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        assertEquals(Integer.valueOf(1), result.get());
        // Under 20 s shows the result came from the probes, not the dialog's own time-out.
        assertTrue(took.get() < 20000);
        ShadowLooper.idleMainLooper();
        // Idled first, so a dismissal posted to the main looper has run.
        assertFalse(shown.isShowing());
    }

    @Test
    public void theNetworkDialogsRetryConnectsToTheUsGroup() throws Exception {
        refresh(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkUnavailableDialog dialog = new NetworkUnavailableDialog(activity);
        dialog.show();
        // The retry click closes the dialog and asks for the VPN service to start.
        dialog.findViewById(R.id.network_unavailable_retry_btn_tv).performClick();
        assertFalse(dialog.isShowing());
        runStartedService();
        assertEquals(BaseService.State.Connected, Core.j.n());
        // Disconnects, running the stop's service start too, so the VPN is not left connected for
        // later tests.
        VpnManager.toggleConnection(app, VpnManager.getUsServerGroup(), false);
        runStartedService();
    }

    @Test
    public void connectAndUsageReportsReachTheServer() throws Exception {
        SignedInVisitor.signIn();
        int before = server.vpn.connectReports.size();
        ConnectReporter.reportConnecting(app, "US", "us-1", "auto", false);
        SignedInVisitor.waitFor(() -> server.vpn.connectReports.size() == before + 1);
        // The stored report must carry 0 as connect_action and the group argument us-1 as
        // server_group.
        assertEquals(0, server.vpn.connectReports.get(before).get("connect_action").getAsInt());
        assertEquals("us-1", server.vpn.connectReports.get(before).get("server_group").getAsString());

        // The usage report of a session: seconds and kilobytes.
        int usage = server.vpn.usageReports.size();
        // Milliseconds and bytes in, whole seconds and kilobytes out: 90500 ms becomes 90 s and
        // 2048000 bytes becomes 2048, a division by 1000.
        StatsReporter.report(app, 90500, 2048000, 512000);
        SignedInVisitor.waitFor(() -> server.vpn.usageReports.size() == usage + 1);
        assertEquals(90, server.vpn.usageReports.get(usage).get("duration").getAsLong());
        assertEquals(2048, server.vpn.usageReports.get(usage).get("download").getAsLong());
    }
}
