/*
 * Checks VideoApi under Robolectric against the StubServer. listPagesWithNextToken follows
 * next_token from an empty token until it comes back empty or null, collecting video ids and
 * counting pages. likeIsStored likes a video twice and checks the server and the list. page wraps
 * loadVideoList, takes the Task from the callback and fails the test when the task is
 * unsuccessful.
 */
package com.torneria.freecall.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.shortvideo.request.VideoApi;
import com.torneria.freecall.shortvideo.response.VideoItemDO;
import com.torneria.freecall.shortvideo.response.VideoListResponse;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.stubserver.Videos;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * VideoApi against the stand-in: the list pages with next_token (no video twice, the last page
 * ends the token) and a like is stored for the user, once.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideoApiTest {

    private StubServer server;
    private String uid;

    /** Before the app starts (its start reads ApiConstants): the stand-in sets "freecall.server". */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // MiscTestSupport also sets up the request settings, which VideoApi calls need.
        server = MiscTestSupport.startServer();
        uid = com.torneria.freecall.stubserver.SignedInVisitor.signIn();
    }

    private VideoListResponse page(String token) throws InterruptedException {
        AtomicReference<Task<VideoListResponse>> box = new AtomicReference<>();
        // The callback stores the Task in the box, and await waits for it.
        VideoApi.loadVideoList(RuntimeEnvironment.getApplication(), token, box::set);
        Task<VideoListResponse> task = MiscTestSupport.await(box);
        assertTrue("error " + task.getErrorCode(), task.isSuccessful());
        return task.getResult();
    }

    @Test
    public void listPagesWithNextToken() throws Exception {
        Set<String> seen = new HashSet<>();
        // An empty token asks for the first page.
        String token = "";
        int pages = 0;
        do {
            VideoListResponse response = page(token);
            assertTrue(response.videos.size() <= VideoApi.PAGE_SIZE);
            for (VideoItemDO item : response.videos) {
                // Set.add returns false for an id already seen, which fails on a video shown
                // twice.
                assertTrue("video twice: " + item.TightPersistAdvertise, seen.add(item.TightPersistAdvertise));
            }
            token = response.nextToken;
            pages++;
        } while (token != null && !token.isEmpty() && pages < 10);
        assertEquals(server.videos.videos.size(), seen.size());
        // Ceiling division: with 25 videos and a page size of 10, (25 + 9) / 10 = 3 pages.
        assertEquals((server.videos.videos.size() + VideoApi.PAGE_SIZE - 1) / VideoApi.PAGE_SIZE, pages);
        VideoListCache.setVideoItems(page("").videos);
        // The first page holds a full PAGE_SIZE of videos, which needs at least that many on the
        // server.
        assertEquals(VideoApi.PAGE_SIZE, VideoListCache.videoItems.size());
    }

    @Test
    public void likeIsStored() throws Exception {
        // The fourth video, so the server must hold at least four.
        final Videos.Video video = server.videos.videos.get(3);
        assertFalse(video.likedBy.contains(uid));
        VideoApi.likeVideo(RuntimeEnvironment.getApplication(), video.vid);
        assertTrue("like not stored", MiscTestSupport.waitFor(() -> video.likedBy.contains(uid)));
        // A second like on the same video; it must not add a second entry.
        VideoApi.likeVideo(RuntimeEnvironment.getApplication(), video.vid);
        // There is no change to wait for, so the test sleeps 300 ms to let the request finish.
        Thread.sleep(300);
        assertEquals(1, video.likedBy.size());
        // The video's vid is passed as the page token, and the first item returned is that video.
        VideoListResponse response = page(server.videos.videos.get(3).vid);
        assertEquals(video.vid, response.videos.get(0).TightPersistAdvertise);
        // After the single like, the first item's ClockTorqueCompensation is 1.
        assertEquals(1, response.videos.get(0).ClockTorqueCompensation.intValue());
    }
}
