/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the short-video, game and
 * feedback endpoints (video/reward, the watch credit, is Credits').
 *  - video/list: the catalogue in pages of "size" (the app asks 20) after "next_token"; the reply is
 *    {next_token, playlist[{vid, title, thumbnail, view_count, like_count, duration}]}. An empty or
 *    unknown token starts at the top; the last page's next_token is "" .
 *  - video/like: {vid}; each user likes a video once (a second like changes nothing), the video's
 *    like_count counts the users. Unknown vid: error 3.
 *  - game/reward: {game_id, score, extra_second}; a play of the day is counted per user and game
 *    (gameDailyPlays allowed, error 8 past that); the reward is score / scorePerCredit (at least 1),
 *    added to the user's credit. Reply {reward, count, total_count}.
 *  - exchange_token: a web token for the game pages, kept per user; reply {webtoken}.
 *  - feedback: {content, email}; an empty content is refused (error 3), otherwise stored per user.
 * Hooked in by StubServer with new Videos(accounts, credits).register(this).
 */
package com.torneria.freecall.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torneria.freecall.stubserver.Accounts.Account;
import com.torneria.freecall.stubserver.StubServer.Reply;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Videos {

    /** One video of the catalogue. */
    public static final class Video {
        public final String vid;
        public final String title;
        public final String thumbnail;
        public final long viewCount;
        public final long duration;
        public final Set<String> likedBy = new HashSet<>();

        public Video(String vid, String title, long viewCount, long duration) {
            this.vid = vid;
            this.title = title;
            this.thumbnail = "https://i.ytimg.com/vi/" + vid + "/hqdefault.jpg";
            this.viewCount = viewCount;
            this.duration = duration;
        }
    }

    /** One feedback as received. */
    public static final class Feedback {
        public final String uid;
        public final String content;
        public final String email;

        Feedback(String uid, String content, String email) {
            this.uid = uid;
            this.content = content;
            this.email = email;
        }
    }

    private final Accounts accounts;
    private final Credits credits;
    /** The catalogue in list order. */
    public final List<Video> videos = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** uid -> web token handed out by exchange_token. */
    public final Map<String, String> webTokens = new HashMap<>();
    /** uid + "/" + game id -> {day, plays}. */
    private final Map<String, Object[]> plays = new HashMap<>();
    public volatile int gameDailyPlays = 10;
    public volatile int scorePerCredit = 10;
    /** Today for the daily gates; tests may move it. */
    public volatile LocalDate today;

    public Videos(Accounts accounts, Credits credits) {
        this.accounts = accounts;
        this.credits = credits;
        for (int i = 1; i <= 45; i++) {
            videos.add(new Video(String.format("vid%08d", i), "Short video " + i, 1000L * i, 30 + i));
        }
    }

    void register(StubServer s) {
        s.addEndpoint("video/list", r -> accounts.signedIn(r, a -> list(Accounts.str(r, "next_token"), num(r, "size"))));
        s.addEndpoint("video/like", r -> accounts.signedIn(r, a -> like(a, Accounts.str(r, "vid"))));
        s.addEndpoint("game/reward", r -> accounts.signedIn(r, a -> gameReward(a, Accounts.str(r, "game_id"), (int) num(r, "score"))));
        s.addEndpoint("exchange_token", r -> accounts.signedIn(r, this::exchangeToken));
        s.addEndpoint("feedback", r -> accounts.signedIn(r, a -> feedback(a, Accounts.str(r, "content"), Accounts.str(r, "email"))));
    }

    public synchronized Video find(String vid) {
        for (Video v : videos) {
            if (v.vid.equals(vid)) {
                return v;
            }
        }
        return null;
    }

    private synchronized Reply list(String nextToken, long size) {
        int start = 0;
        if (!nextToken.isEmpty()) {
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).vid.equals(nextToken)) {
                    start = i;
                    break;
                }
            }
        }
        int pageSize = size > 0 ? (int) size : 20;
        int end = Math.min(videos.size(), start + pageSize);
        List<Map<String, Object>> playlist = new ArrayList<>();
        for (Video v : videos.subList(start, end)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("vid", v.vid);
            item.put("title", v.title);
            item.put("thumbnail", v.thumbnail);
            item.put("view_count", v.viewCount);
            item.put("like_count", v.likedBy.size());
            item.put("duration", v.duration);
            playlist.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("next_token", end < videos.size() ? videos.get(end).vid : "");
        data.put("playlist", playlist);
        return Reply.ok(data);
    }

    private synchronized Reply like(Account a, String vid) {
        Video v = find(vid);
        if (v == null) {
            return Reply.error(3, "no such video");
        }
        v.likedBy.add(a.uid);
        return Reply.ok(new LinkedHashMap<>());
    }

    private synchronized Reply gameReward(Account a, String gameId, int score) {
        String key = a.uid + "/" + gameId;
        LocalDate day = today();
        Object[] p = plays.get(key);
        if (p == null || !day.equals(p[0])) {
            p = new Object[]{day, 0};
            plays.put(key, p);
        }
        int count = (Integer) p[1];
        if (count >= gameDailyPlays) {
            return Reply.error(8, "daily limit");
        }
        p[1] = count + 1;
        int reward = Math.max(1, score / scorePerCredit);
        credits.add(a.uid, reward);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("reward", reward);
        data.put("count", count + 1);
        data.put("total_count", gameDailyPlays);
        return Reply.ok(data);
    }

    private synchronized Reply exchangeToken(Account a) {
        String token = webTokens.get(a.uid);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            webTokens.put(a.uid, token);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("webtoken", token);
        return Reply.ok(data);
    }

    private synchronized Reply feedback(Account a, String content, String email) {
        if (content.trim().isEmpty()) {
            return Reply.error(3, "empty feedback");
        }
        feedbacks.add(new Feedback(a.uid, content, email));
        return Reply.ok(new LinkedHashMap<>());
    }

    private LocalDate today() {
        return today != null ? today : LocalDate.now(ZoneId.systemDefault());
    }

    private static long num(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}
