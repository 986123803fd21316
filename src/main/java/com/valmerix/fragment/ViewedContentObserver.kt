/*
 * Observes viewed content for the discuss tab. A null or empty list starts a fetch when the
 * network is available. Otherwise the fragment's list is replaced, the recycler and layout are
 * shown, and at most five items are shown at first, with a "view more" button for longer lists.
 * After any emission, the observers for this view lifecycle are removed, so the callback acts only
 * once per registration.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.base.BaseFragment
import com.valmerix.databinding.FragmentDiscussTabBinding
import com.valmerix.datamodels.ViewedContent
import com.valmerix.viewmodels.DiscussTabViewModel

class ViewedContentObserver(
    private val fragment: MyActivityFragment,
    private val viewModel: DiscussTabViewModel
) : (ArrayList<ViewedContent>?)  -> Unit{

    override fun invoke(it: ArrayList<ViewedContent>?) {
        if (it == null || it.size==0) {
            // Nothing cached yet: load from the server when possible
            if (BaseFragment.isNetworkAvailable(fragment.requireActivity()))
                fragment.fetchViewedContent()
        }
        else {
            // Clearing before addAll swaps the contents of the list the adapter already holds.
            fragment.viewedDocList!!.clear()
            fragment.viewedDocList!!.addAll(it)
            fragment.setViewedEmptyState(false)
            (fragment.binding as FragmentDiscussTabBinding).viewedRecycler.adapter =
                fragment.viewedDocAdapter
            (fragment.binding as FragmentDiscussTabBinding).viewedLayout.visibility =
                View.VISIBLE

            // With 8 items, visibleCount becomes 5, the button shows and isDocExpanded is set
            // true. With 3 items, visibleCount is 3 and the button is hidden.
            if (fragment.viewedDocList!!.size > 5) {
                fragment.viewedDocAdapter!!.visibleCount = 5
                (fragment.binding as FragmentDiscussTabBinding).viewMoreButton.visibility =
                    View.VISIBLE
                fragment.isDocExpanded = true

            } else {
                fragment.viewedDocAdapter!!.visibleCount = fragment.viewedDocList!!.size
                (fragment.binding as FragmentDiscussTabBinding).viewMoreButton.visibility =
                    View.GONE
            }
            fragment.viewedDocAdapter!!.notifyDataSetChanged()
        }
            // This runs after both branches, so later emissions reach neither this observer nor
            // any other registered for the same owner.
            viewModel.viewedContent.removeObservers(fragment.viewLifecycleOwner)
    }
}
