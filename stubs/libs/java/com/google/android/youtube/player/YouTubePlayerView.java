// Stand-in for the YouTube player API's YouTubePlayerView: a plain view that plays nothing. initialize()
// answers onInitializationSuccess at once with a player that records the video id it is asked to cue
// or load; the view shows that id. Not the real library.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    private final Player player = new Player();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (listener != null) {
            listener.onInitializationSuccess(this, player, false);
        }
    }

    /** The player this view hands to its listeners. */
    public Player getPlayer() {
        return player;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        String id = player.getVideoId();
        paint.setColor(Color.WHITE);
        paint.setTextSize(14f * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(id != null ? "Video: " + id : "No video", getWidth() / 2f, getHeight() / 2f, paint);
    }

    /** A player that plays nothing and keeps the last video id and whether it was loaded or cued. */
    public class Player implements YouTubePlayer {

        private String videoId;
        private boolean loaded;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            this.loaded = false;
            invalidate();
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            this.loaded = true;
            invalidate();
        }

        public String getVideoId() {
            return videoId;
        }

        /** True after loadVideo, false after cueVideo. */
        public boolean isLoaded() {
            return loaded;
        }
    }
}
