/*
 * A process-wide singleton that passes the position of the playing video to every registered
 * listener. notifyPlayingVideoPosition calls the listeners on the caller's thread in registration
 * order.
 */
package com.torneria.freecall.shortvideo.mvvm;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayingVideoPositionHub {
    /**
     * Copy-on-write lets listeners be added or removed during a notification; the loop walks a
     * snapshot. Adding one listener twice makes it get called twice.
     */
    private List<PlayingVideoPositionListener> listeners = new CopyOnWriteArrayList<>();

    public static PlayingVideoPositionHub getInstance () {
        return InstanceHolder.INSTANCE;
    }

    public void notifyPlayingVideoPosition(int playingVideoPosition) {
        for (PlayingVideoPositionListener listener : listeners) {
            listener.onPlayingVideoPositionChanged(playingVideoPosition);
        }
    }

    public void addListener(@NonNull PlayingVideoPositionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull PlayingVideoPositionListener listener) {
        listeners.remove(listener);
    }

    public interface PlayingVideoPositionListener {
        void onPlayingVideoPositionChanged(int playingVideoPosition);
    }

    private PlayingVideoPositionHub() {
    }

    /**
     * The holder class creates the instance on first getInstance call, with thread safety from
     * class initialization.
     */
    private static class InstanceHolder {
        private static final PlayingVideoPositionHub INSTANCE = new PlayingVideoPositionHub();
    }
}
