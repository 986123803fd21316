// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
package com.github.mikephil.charting.interfaces.dataprovider;

/** A chart that holds line data. */
public interface LineDataProvider {
}
