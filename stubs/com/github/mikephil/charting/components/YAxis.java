// Stand-in for MPAndroidChart's YAxis: a value axis with its label offset.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public float labelXOffset;

    public void setLabelXOffset(float offset) {
        labelXOffset = offset;
    }
}
