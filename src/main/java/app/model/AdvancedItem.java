/*
 * Immutable data for one row of StretchAdapter kind 0. Its fields are final, set once in the
 * constructor and read directly.
 */
package app.model;

/**
 * One advanced exercise: its title, its how-to line and the YouTube video id the video screen plays.
 */
public final class AdvancedItem {
    public final String title;
    public final String subtitle;
    public final String videoUrl;

    public AdvancedItem(String title, String subtitle, String videoUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.videoUrl = videoUrl;
    }
}
