package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CountryItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * A tap on a country of the join screen's country sheet (CourseListObserver2): that country
 * becomes the selected one, which the sheet marks when it opens again, and the sheet closes.
 */
public final class CountrySelectCallback implements ItemClickListener {
    public final JoinNewCourseActivity activity;
    public final ArrayList<CountryItem> countries;
    public final BottomSheetDialog dialog;

    public CountrySelectCallback(JoinNewCourseActivity activity, ArrayList<CountryItem> countries, BottomSheetDialog dialog) {
        this.activity = activity;
        this.countries = countries;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (position < 0 || position >= countries.size()) {
            return;
        }
        for (CountryItem country : countries) {
            country.setSelected(false);
        }
        CountryItem picked = countries.get(position);
        picked.setSelected(true);
        activity.selectedCountry = picked.getCode();
        if (activity.countryAdapter != null) {
            activity.countryAdapter.selectedCountry = activity.selectedCountry;
            activity.countryAdapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
