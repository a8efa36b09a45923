/*
 * Wraps a WebView that hosts an embedded YouTube IFrame player page and exposes it to Java as a
 * ChewaSymbolsDependency_2. Java commands become JavaScript strings that run through loadUrl on
 * the main thread. Page events come back through the PlayerBridge interface, are mapped from the
 * IFrame API's numbers to PlayerConstants values, and are posted to the main thread before they
 * reach the listeners. initialize must run first; the initialized listener receives the player
 * only when the page reports that the API is ready. An ImageView over the WebView shows a preview
 * until the state becomes PLAYING.
 */
package com.torneria.freecall.shortvideo.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing.PlayerEventListener;
import com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing.PlayerInitializedListener;
import com.torneria.freecall.shortvideo.player.base.ChewaSymbolsDependency_2;
import com.torneria.freecall.shortvideo.player.base.PlayerConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Short-video player view: the YouTube IFrame player page in a WebView, with a preview image on
 * top until playback starts. It follows the lifecycle it is added to (pauses on stop, releases
 * the WebView on destroy).
 */
public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    /**
     * onYouTubeIframeAPIReady reports readiness and then builds the player with autoplay and
     * controls off and inline playback on. While the state is 1 an interval sends the current time
     * every 100 ms, and any other state clears it. loadVideo, cueVideo, playVideo and pauseVideo
     * are the functions the Java side calls.
     */
    private static final String PLAYER_PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name='viewport' content='width=device-width, initial-scale=1'>"
            + "<style>html,body{margin:0;padding:0;width:100%;height:100%;background:#000;overflow:hidden}"
            + "#player{position:absolute;width:100%;height:100%}</style></head><body><div id='player'></div>"
            + "<script src='https://www.youtube.com/iframe_api'></script><script>"
            + "var player;var timer;"
            + "function onYouTubeIframeAPIReady(){YouTubePlayerBridge.sendYouTubeIFrameAPIReady();"
            + "player=new YT.Player('player',{height:'100%',width:'100%',"
            + "playerVars:{autoplay:0,autohide:1,controls:0,playsinline:1,fs:0,rel:0,showinfo:0,iv_load_policy:3,modestbranding:1},"
            + "events:{onReady:function(e){YouTubePlayerBridge.sendReady();},"
            + "onStateChange:function(e){YouTubePlayerBridge.sendStateChange(e.data);"
            + "if(e.data==1){timer=setInterval(function(){YouTubePlayerBridge.sendVideoCurrentTime(player.getCurrentTime());},100);}"
            + "else{clearInterval(timer);}},"
            + "onError:function(e){YouTubePlayerBridge.sendError(e.data);}}});}"
            + "function loadVideo(id,s){player.loadVideoById(id,s);}"
            + "function cueVideo(id,s){player.cueVideoById(id,s);}"
            + "function playVideo(){player.playVideo();}"
            + "function pauseVideo(){player.pauseVideo();}"
            + "</script></body></html>";

    /**
     * WebView calls and listener dispatch go through this handler, because JavaScript interface
     * methods run off the main thread and WebView must be used on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Dispatch loops over a copy, so a listener may add another during a callback without breaking
     * the loop.
     */
    private final List<PlayerEventListener> listeners = new ArrayList<>();
    private WebView webView;
    private ImageView previewView;
    /**
     * Reset to the start second on each load or cue, then updated from the page's timer.
     */
    private float currentPlaySecond;
    /**
     * Makes initialize run once; a second call, even with a different listener, is ignored.
     */
    private boolean initialized;
    private PlayerInitializedListener initializedListener;

    /**
     * The object given to the initialized listener. Each command only records state or queues a
     * script; none waits for the page to be ready.
     */
    private final ChewaSymbolsDependency_2 player = new ChewaSymbolsDependency_2() {
        @Override
        public void loadVideo(@NonNull String videoId, float startSeconds) {
            currentPlaySecond = startSeconds;
            // For example, loadVideo("abc", 12.5f) runs the script loadVideo('abc', 12.5).
            evaluate("loadVideo('" + videoId + "', " + startSeconds + ")");
        }

        @Override
        public void cueVideo(@NonNull String videoId, float startSeconds) {
            currentPlaySecond = startSeconds;
            evaluate("cueVideo('" + videoId + "', " + startSeconds + ")");
        }

        @Override
        public void play() {
            evaluate("playVideo()");
        }

        @Override
        public void pause() {
            evaluate("pauseVideo()");
        }

        @Override
        public void setSimpleYtbPlayerListener(@NonNull PlayerEventListener listener) {
            // Listeners are added, not replaced; each call adds one more.
            listeners.add(listener);
        }
    };

    public VideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The preview is added after the WebView, so it is drawn on top; it starts hidden.
     */
    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewView.setVisibility(View.GONE);
        addView(previewView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the player page once; the listener gets the player when the IFrame API is ready.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initialize(@NonNull PlayerInitializedListener listener, boolean handleNetworkEvents) {
        if (initialized) {
            return;
        }
        initialized = true;
        initializedListener = listener;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets the page start playback from a script call such as playVideo() without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The name must match the YouTubePlayerBridge object that the page script calls; if the
        // two differ, no events arrive.
        webView.addJavascriptInterface(new PlayerBridge(), "YouTubePlayerBridge");
        webView.setWebChromeClient(new WebChromeClient());
        // The base URL gives the inline page a youtube.com origin for the embedded player.
        webView.loadDataWithBaseURL("https://www.youtube.com", PLAYER_PAGE, "text/html", "utf-8", null);
    }

    public float getCurrentPlaySecond() {
        return currentPlaySecond;
    }

    /**
     * The preview stays until hideVideoPreView is called or the page reports PLAYING.
     */
    public void showVideoPreView(Context context, String url) {
        previewView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).into(previewView);
    }

    public void hideVideoPreView() {
        previewView.setVisibility(View.GONE);
    }

    /**
     * Runs only if this view was added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        player.pause();
    }

    /**
     * Listeners are cleared first, so events that are already posted find no one. After this,
     * commands reach a destroyed WebView.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void release() {
        listeners.clear();
        removeView(webView);
        webView.destroy();
    }

    private void evaluate(String script) {
        // Posting lets a command from any thread reach the WebView on the main thread; the
        // javascript: URL runs the string inside the loaded page.
        mainHandler.post(() -> webView.loadUrl("javascript:" + script));
    }

    /** Receives the page's events on the JS thread and hands them to the listeners on the main thread. */
    private class PlayerBridge {

        @JavascriptInterface
        public void sendYouTubeIFrameAPIReady() {
            mainHandler.post(() -> {
                if (initializedListener != null) {
                    initializedListener.onPlayerInitialized(player);
                }
            });
        }

        @JavascriptInterface
        public void sendReady() {
            mainHandler.post(() -> {
                for (PlayerEventListener l : new ArrayList<>(listeners)) {
                    l.onReady();
                }
            });
        }

        @JavascriptInterface
        public void sendStateChange(int state) {
            // Mapped on the calling thread and dispatched on the main thread; PLAYING hides the
            // preview before the listeners are told.
            final PlayerConstants.PlayerState playerState = toState(state);
            mainHandler.post(() -> {
                if (playerState == PlayerConstants.PlayerState.PLAYING) {
                    hideVideoPreView();
                }
                for (PlayerEventListener l : new ArrayList<>(listeners)) {
                    l.onStateChange(playerState);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoCurrentTime(float seconds) {
            mainHandler.post(() -> {
                // Updated on the main thread, where getCurrentPlaySecond is normally read.
                currentPlaySecond = seconds;
                for (PlayerEventListener l : new ArrayList<>(listeners)) {
                    l.onCurrentSecond(seconds);
                }
            });
        }

        @JavascriptInterface
        public void sendError(int code) {
            final PlayerConstants.PlayerError error = toError(code);
            mainHandler.post(() -> {
                for (PlayerEventListener l : new ArrayList<>(listeners)) {
                    // The raw code goes along as a string, so a listener still sees it when the
                    // mapping gives UNKNOWN.
                    l.onError(error, String.valueOf(code));
                }
            });
        }
    }

    /**
     * Maps the IFrame API's state numbers. Any number without a case, such as 4, gives UNKNOWN; 3,
     * for example, gives BUFFERING.
     */
    private static PlayerConstants.PlayerState toState(int state) {
        switch (state) {
            case -1: return PlayerConstants.PlayerState.UNSTARTED;
            case 0: return PlayerConstants.PlayerState.ENDED;
            case 1: return PlayerConstants.PlayerState.PLAYING;
            case 2: return PlayerConstants.PlayerState.PAUSED;
            case 3: return PlayerConstants.PlayerState.BUFFERING;
            case 5: return PlayerConstants.PlayerState.VIDEO_CUED;
            default: return PlayerConstants.PlayerState.UNKNOWN;
        }
    }

    /**
     * 101 and 150 both give VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER; any code without a case, such
     * as 0, gives UNKNOWN.
     */
    private static PlayerConstants.PlayerError toError(int code) {
        switch (code) {
            case 2: return PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST;
            case 5: return PlayerConstants.PlayerError.HTML_5_PLAYER;
            case 100: return PlayerConstants.PlayerError.VIDEO_NOT_FOUND;
            case 101:
            case 150: return PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER;
            default: return PlayerConstants.PlayerError.UNKNOWN;
        }
    }
}
