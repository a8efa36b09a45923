/*
 * Drives FeedbackActivity and AboutActivity through Robolectric and checks their effect on the
 * feedback list a StubServer keeps. Views are found by type rather than id: find walks the decor
 * view depth-first and collects matches in layout order, so EditText 0 is the feedback text,
 * EditText 1 the email and Button 0 the submit button. Before each test a visitor is signed in,
 * and its uid is what stored feedback must carry.
 */
package com.torneria.freecall.supplement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torneria.freecall.BuildInfo;
import com.torneria.freecall.shortvideo.MiscTestSupport;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.stubserver.Videos;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback from the drawer's screen: an empty text is refused on the spot, a filled one is stored on
 * the stand-in for the signed-in user and closes the screen. About shows the installed version.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FeedbackAboutTest {

    /**
     * The server instance MiscTestSupport returns for this test; its videos.feedbacks list holds
     * each feedback received, newest last.
     */
    private StubServer server;
    private String uid;

    @BeforeClass
    public static void startServer() {
        // Started once before any activity reads the server address; the returned instance is not
        // kept here.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = MiscTestSupport.startServer();
        // Stores the visitor as current user, so FeedbackActivity sends with this uid.
        uid = com.torneria.freecall.stubserver.SignedInVisitor.signIn();
    }

    /**
     * Preorder: a parent is added before its children and children in index order, so list
     * positions follow the layout; out is both filled and returned.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        // Counted first, so the check holds whatever earlier tests stored.
        int stored = server.videos.feedbacks.size();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        List<EditText> edits = find(root(feedback), EditText.class, new ArrayList<>());
        // Whitespace only counts as empty, so the text is trimmed before the emptiness check.
        edits.get(0).setText("   ");
        find(root(feedback), Button.class, new ArrayList<>()).get(0).performClick();
        ShadowLooper.idleMainLooper();
        // One toast is the refusal shown on the spot.
        assertEquals(1, ShadowToast.shownToastCount());
        // Waiting and idling again gives any delayed finish or request a chance to run, so the
        // checks below would catch it.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(feedback.isFinishing());
        assertEquals(stored, server.videos.feedbacks.size());
    }

    @Test
    public void filledFeedbackIsStored() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        List<EditText> edits = find(root(feedback), EditText.class, new ArrayList<>());
        // Leading and trailing spaces must be trimmed before sending, as the stored content below
        // shows.
        edits.get(0).setText(" Calls drop after a minute ");
        edits.get(1).setText("me@example.com");
        find(root(feedback), Button.class, new ArrayList<>()).get(0).performClick();
        // waitFor returns whether the condition came true in time; the screen finishing follows
        // the server accepting the feedback.
        assertTrue(MiscTestSupport.waitFor(feedback::isFinishing));
        Videos.Feedback last = server.videos.feedbacks.get(server.videos.feedbacks.size() - 1);
        assertEquals(uid, last.uid);
        assertEquals("Calls drop after a minute", last.content);
        assertEquals("me@example.com", last.email);
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        boolean shown = false;
        for (TextView text : find(root(about), TextView.class, new ArrayList<>())) {
            // The label is "V" followed by the version name, e.g. V1.2.0; contentEquals takes any
            // CharSequence, so styled text matches too.
            shown |= ("V" + BuildInfo.VERSION_NAME).contentEquals(text.getText());
        }
        assertTrue(shown);
    }
}
