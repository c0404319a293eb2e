package com.core.lib_player.audio;

/**
 * The audio player as its listeners see it.
 */
public interface IPlayer {

    /**
     * Player events; called on the main thread.
     */
    interface PlayerCallbacks {
        void onTimelineChanged();

        /** The item at this index of the play list became the current one. */
        void onIndex(int windowIndex);

        void onBufferingChanged(boolean isBuffering);

        void onProgress(long position, long duration);

        /** true: playing, false: paused or ended. */
        void onPlayState(boolean state);
    }
}
