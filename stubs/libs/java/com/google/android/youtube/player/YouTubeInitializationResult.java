// Stand-in for the YouTube player API's YouTubeInitializationResult: why a player could not start.
// Not the real library.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR
}
