/*
 * Immutable data for one row of StretchAdapter kind 1. Its fields are final, set once in the
 * constructor and read directly.
 */
package app.model;

/**
 * One stretching video: its title, its explanation and the YouTube video id the video screen plays.
 */
public final class VideoItem {
    public final String title;
    public final String subtitle;
    public final String videoUrl;

    public VideoItem(String title, String subtitle, String videoUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.videoUrl = videoUrl;
    }
}
