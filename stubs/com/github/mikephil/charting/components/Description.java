// Stand-in for MPAndroidChart components.Description: the chart's description text; the app only switches it off, and sets no text to draw.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
