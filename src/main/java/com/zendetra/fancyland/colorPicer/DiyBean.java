package com.zendetra.fancyland.colorPicer;

/**
 * One preset button: its title, the colour it shows, and the CT or dim level it stands for.
 * Stored as JSON by UserDataUnit.
 */
public class DiyBean {
    private String title;
    private int color;
    /**
     * ct and dim default to 0 until set.
     */
    private int ct;
    private int dim;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCt() {
        return ct;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public int getDim() {
        return dim;
    }

    public void setDim(int dim) {
        this.dim = dim;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
