// Replacement for the pie-chart library's Easing (the library is not served here): names the
// easing curve passed to PieChart.animateY; the replacement PieChart does not animate.
package com.github.mikephil.charting.animation;

/**
 * Easing curves a chart animation can be given.
 */
public enum Easing {
    EaseInOutQuad
}
