/*
 * Applies a LiveData value in one of two ways, chosen by kind. Any nonzero kind treats source as a
 * FlashCardActivityNew and refills its displayedItems. Kind 0 treats source as a TestChartsLoader
 * and passes the list, with the loader's owner, to ProfileAnalysisFragment.drawTestCharts.
 */
package com.valmerix.fragment;

import androidx.lifecycle.Observer;

import com.valmerix.ui.FlashCardActivityNew;

import java.util.ArrayList;
import java.util.Collection;

public final class DualObserver implements Observer {
    public final Object source;
    public final int kind;

    public DualObserver(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onChanged(Object object) {
        if(kind != 0){
            ArrayList objects = (ArrayList) object;
            FlashCardActivityNew flashCardActivity = (FlashCardActivityNew) source;
            flashCardActivity.displayedItems.clear();
            // displayedItems is cleared first, so a null or empty value leaves it empty. A list of
            // six items keeps items 0 to 3.
            if(objects != null && objects.size() != 0)
            {
                // Keep at most four items
                if(objects.size() > 4){
                    flashCardActivity.displayedItems.addAll(objects.subList(0, 4));
                }
                else{
                    flashCardActivity.displayedItems.addAll(objects);
                }
            }
        }
        else {
            ArrayList objects = (ArrayList) object;
            TestChartsLoader loader = (TestChartsLoader) source;
            ProfileAnalysisFragment.drawTestCharts(loader.owner, objects);
        }
    }
}
