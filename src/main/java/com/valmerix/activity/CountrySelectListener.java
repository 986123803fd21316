package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CountryItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * A tap on a country of the join screen's country sheet: that country becomes the chosen one (the
 * only row marked selected) and the sheet closes.
 */
public final class CountrySelectListener implements ItemClickListener {
    public final JoinNewCourseActivity activity;
    public final List<?> countries;
    public final BottomSheetDialog dialog;

    public CountrySelectListener(JoinNewCourseActivity activity, List<?> countries, BottomSheetDialog dialog) {
        this.activity = activity;
        this.countries = countries;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (position < 0 || position >= countries.size()) {
            return;
        }
        for (int i = 0; i < countries.size(); i++) {
            ((CountryItem) countries.get(i)).setSelected(i == position);
        }
        activity.selectedCountry = ((CountryItem) countries.get(position)).getCode();
        if (activity.countryAdapter != null) {
            activity.countryAdapter.searchQuery = activity.selectedCountry;
            activity.countryAdapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
