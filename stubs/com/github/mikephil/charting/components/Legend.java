package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart 2.x legend (a chart library, not served by any registry).
 */
public class Legend {
    private boolean wordWrapEnabled;

    /**
     * Stored but never read: the stub chart draws its legend on one line with no wrapping.
     */
    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
