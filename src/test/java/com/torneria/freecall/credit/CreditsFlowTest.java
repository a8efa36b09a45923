/*
 * Each test signs in the same visitor through SignedInVisitor and resets that visitor's server
 * wallet and the app's local balance. It then sends one credit call through the app's singletons
 * and waits for the reply. The reply arrives through a listener that stores the Task in an
 * AtomicReference, and await polls until it is filled. Each test then compares the reply, the
 * server's Credits balance and local(). Listeners are registered before the call goes out and
 * removed once the reply is in, so none outlives its own call. The lucky-card helpers deal and
 * pick do the removal in finally, so a failed wait still unregisters them.
 */
package com.torneria.freecall.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.CreditStatus;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.TaskReward;
import com.torneria.freecall.common.credit.server.request.CreditVideoRequest;
import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardReward;
import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardStartResponse;
import com.torneria.freecall.luckycard.ViewModel.LuckyCardManager;
import com.torneria.freecall.stubserver.Credits;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The credit flows with no screen of their own here (the rewarded video, a task claim, the lucky card's
 * rounds) through the app's own credit manager (common.SizeSwahiliIncorrect.IoEnabledExposures_2) and
 * lucky-card manager against the stand-in server's Credits on loopback: each call's reply, the server's
 * balance and the app's local balance. The screens' jobs are in CreditScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CreditsFlowTest {

    private StubServer server;
    private Application app;
    private String uid;

    /**
     * setUp calls start again to keep the server handle for each test. This class-level call only
     * makes sure the server is up before anything else runs.
     */
    @BeforeClass
    public static void startServer() {
        // Up before the app's start loads ApiConstants.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        uid = SignedInVisitor.signIn();
        // The same device signs in as the same visitor in every test: its wallet starts afresh.
        server.credits.wallet(uid).balance = server.credits.startCredit;
        // The app's local ledger starts from the server's balance.
        IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(server.credits.creditOf(uid));
    }

    /**
     * Polls through SignedInVisitor.waitFor until the callback has stored a Task, then returns it.
     * The AtomicReference makes a Task set on the replying thread visible to the test thread.
     */
    static <T> Task<T> await(AtomicReference<Task<T>> box) throws InterruptedException {
        SignedInVisitor.waitFor(() -> box.get() != null);
        return box.get();
    }

    /**
     * Reads the balance from the same singleton that setUp seeded, so it compares directly with
     * creditOf(uid).
     */
    private long local() {
        return IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams();
    }

    /**
     * One rewarded video must raise both balances by videoCredit, e.g. before 500 and videoCredit
     * 10 give 510 on both sides. The reply's count must equal the server's videosToday.
     */
    @Test
    public void rewardedVideoCredited() throws Exception {
        long before = server.credits.creditOf(uid);
        AtomicReference<Task<CreditStatus>> box = new AtomicReference<>();
        com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CreditStatus> l = box::set;
        // Registered before the request is sent, so a fast reply cannot arrive with no listener in
        // place.
        IoEnabledExposures_2.WonUndoneApproximation().StopSistersOfficial(l);
        CreditVideoRequest request = new CreditVideoRequest();
        IoEnabledExposures_2.WonUndoneApproximation().LhForwardSedentary(app, request, false);
        Task<CreditStatus> reply = await(box);
        // Removed before any assertion runs, so a failing assertion still leaves the listener
        // unregistered.
        IoEnabledExposures_2.WonUndoneApproximation().ConnAnglesAdministrative(l);
        assertTrue("error " + reply.getErrorCode(), reply.isSuccessful());
        assertEquals(before + server.credits.videoCredit, server.credits.creditOf(uid));
        assertEquals(before + server.credits.videoCredit, local());
        assertEquals(server.credits.wallet(uid).videosToday, reply.getResult().getCount());
    }

    /**
     * Claims "get_credit_3" twice in a row. The first claim must pay 100, and the second must fail
     * with error code 7 without paying again on either side.
     */
    @Test
    public void taskClaimedOnce() throws Exception {
        long before = server.credits.creditOf(uid);
        // A fresh box and listener per round keep the second wait from returning the first round's
        // reply.
        for (int round = 0; round < 2; round++) {
            AtomicReference<Task<TaskReward>> box = new AtomicReference<>();
            com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskReward> l = box::set;
            IoEnabledExposures_2.WonUndoneApproximation().FullySlashesMedication(l);
            IoEnabledExposures_2.WonUndoneApproximation().SentSwahiliMicroseconds(app, "get_credit_3");
            Task<TaskReward> reply = await(box);
            IoEnabledExposures_2.WonUndoneApproximation().TasksUnknownConvergence(l);
            if (round == 0) {
                assertTrue("error " + reply.getErrorCode(), reply.isSuccessful());
                assertEquals(100L, reply.getResult().getReward());
            } else {
                assertEquals(7, reply.getErrorCode());
            }
            // Checked after both rounds, so the refused claim must leave both balances where the
            // paid one put them, e.g. 500, then 600, then still 600.
            assertEquals(before + 100, server.credits.creditOf(uid));
            assertEquals(before + 100, local());
        }
    }

    /**
     * Starts a lucky-card game and returns the first Task handed to the start listener.
     * MultiResultListener passes an array, and only its first element is kept.
     */
    private Task<LuckyCardStartResponse> deal() throws InterruptedException {
        AtomicReference<Task<LuckyCardStartResponse>> box = new AtomicReference<>();
        com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<Task<LuckyCardStartResponse>> l = t -> box.set(t[0]);
        LuckyCardManager.getInstance().addStartListener(l);
        LuckyCardManager.getInstance().startGame(app);
        try {
            return await(box);
        } finally {
            LuckyCardManager.getInstance().removeStartListener(l);
        }
    }

    /**
     * Same pattern as deal, but through the win listener for the chosen card index.
     */
    private Task<LuckyCardReward> pick(int card) throws InterruptedException {
        AtomicReference<Task<LuckyCardReward>> box = new AtomicReference<>();
        com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<Task<LuckyCardReward>> l = t -> box.set(t[0]);
        LuckyCardManager.getInstance().addWinListener(l);
        LuckyCardManager.getInstance().requestWin(app, card);
        try {
            return await(box);
        } finally {
            LuckyCardManager.getInstance().removeWinListener(l);
        }
    }

    /**
     * nextCards fixes the cards of the next deal. Picking index 0 takes the 0 card, so the round
     * pays nothing and each balance ends at start minus cardCost.
     */
    @Test
    public void luckyCardRoundLost() throws Exception {
        Credits credits = server.credits;
        long start = credits.creditOf(uid);
        credits.nextCards = Arrays.asList(0, 20, 100);
        assertTrue(deal().isSuccessful());
        // After a successful deal the manager's cost must match the server's cardCost.
        assertEquals(credits.cardCost, LuckyCardManager.getInstance().getCost());
        Task<LuckyCardReward> lost = pick(0);
        assertTrue("error " + lost.getErrorCode(), lost.isSuccessful());
        assertEquals(start - credits.cardCost, credits.creditOf(uid));
        assertEquals(start - credits.cardCost, local());
    }
}
