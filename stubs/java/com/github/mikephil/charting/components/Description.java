// Plain stand-in for MPAndroidChart v3.1.0's Description (com.github.mikephil.charting.components); this stand-in draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
