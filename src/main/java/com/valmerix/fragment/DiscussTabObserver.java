/*
 * Copies the first non-empty list emitted by the view model's result LiveData into the search
 * fragment's course list, replacing what was there, and refreshes the adapter. The observer then
 * removes itself from resultLiveData, so later emissions are ignored. A null or empty emission
 * leaves the list untouched and keeps it observing.
 */
package com.valmerix.fragment;

import androidx.lifecycle.Observer;

import com.valmerix.viewmodels.DiscussTabViewModel;

import java.util.ArrayList;

public final class DiscussTabObserver implements Observer {
    public final SearchContentFragment fragment;
    public final DiscussTabViewModel viewModel;

    public DiscussTabObserver(SearchContentFragment searchContentFragment, DiscussTabViewModel discussTabViewModel) {
        this.fragment = searchContentFragment;
        this.viewModel = discussTabViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchContentFragment searchContentFragment = this.fragment;
        DiscussTabViewModel discussTabViewModel = this.viewModel;
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList != null && arrayList.size() != 0) {
            searchContentFragment.courseList.clear();
            searchContentFragment.courseList.addAll(arrayList);
            searchContentFragment.courseAdapter.notifyDataChanged();
            discussTabViewModel.resultLiveData.removeObserver(this);
        }
    }
}
