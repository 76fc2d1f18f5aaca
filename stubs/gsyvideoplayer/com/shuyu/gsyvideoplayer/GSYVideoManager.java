/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a plain stand-in written for this project
 * from the app's calls (VideoImageAdapter, LiveRoomDetailsActivity). There is no video decoder
 * here: the player is a FrameLayout that shows its thumb view and keeps the url and play state;
 * GSYVideoManager passes pause/resume/release to the player that was started last.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> sCurrent = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /** Called by a player when it starts; it becomes the one the lifecycle calls act on. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = sCurrent.get();
        if (previous != null && previous != player) {
            previous.release();
        }
        sCurrent = new WeakReference<>(player);
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = sCurrent.get();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = sCurrent.get();
        if (player != null) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = sCurrent.get();
        if (player != null) {
            player.release();
        }
        sCurrent = new WeakReference<>(null);
    }
}
