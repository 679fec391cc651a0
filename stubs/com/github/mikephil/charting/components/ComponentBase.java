// Stand-in for MPAndroidChart's ComponentBase: the enabled flag and text colour every chart part keeps.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;
    /**
     * Starts at 0, not black as in MPAndroidChart.
     */
    public int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
