/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a plain stand-in written for this project
 * from the app's calls (VideoImageAdapter, LiveRoomDetailsActivity). There is no video decoder
 * here: the player is a FrameLayout that shows its thumb view; nothing plays, so the GSYVideoManager
 * lifecycle calls have nothing to act on.
 */
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    private GSYVideoManager() {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }
}
