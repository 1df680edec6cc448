package com.zendetra.fancyland.multimedia.Music;

/**
 * A bundled song: its title and its file name in assets.
 */
public class Song {
    /**
     * Shown as the row title by SongAdapter.
     */
    private String song;
    private String path;

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
