/*
 * An activity with a three-tab Material tab strip that shows a toast with the position of each
 * newly selected tab. Tabs and the selection listener are set up in onStart rather than onCreate.
 * A guard keeps later starts from adding duplicate tabs or listeners. Reselecting or leaving a tab
 * does nothing.
 */
package com.valmerix.ui

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.valmerix.databinding.TabLayoutDiffBinding
import com.valmerix.ui.base.BaseActivityKot
import com.valmerix.viewmodels.AnalysisViewModel
import com.google.android.material.tabs.TabLayout as MaterialTabLayout

class TabLayout : BaseActivityKot<AnalysisViewModel, TabLayoutDiffBinding>() {

    private val analysisViewModel by viewModels<AnalysisViewModel>()


    override fun inflateBinding(): TabLayoutDiffBinding = TabLayoutDiffBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Tabs are added only here, so a non-empty strip was built by an earlier onStart.
        if (binding.tabLView.tabCount > 0) return

        // Tabs are added in order, so Tab 1, Tab 2 and Tab 3 sit at positions 0, 1 and 2, the
        // values the listener switches on.
        val tab1: MaterialTabLayout.Tab = binding.tabLView.newTab()
        tab1.text = "Tab 1"
        binding.tabLView.addTab(tab1)

        val tab2: MaterialTabLayout.Tab = binding.tabLView.newTab()
        tab2.text = "Tab 2"
        binding.tabLView.addTab(tab2)

        val tab3: MaterialTabLayout.Tab = binding.tabLView.newTab()
        tab3.text = "Tab 3"
        binding.tabLView.addTab(tab3)

        // Material selects the first tab added to an empty strip before this listener exists, so
        // no toast appears at start.
        binding.tabLView.addOnTabSelectedListener(object : MaterialTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: MaterialTabLayout.Tab) {
                // Reads the strip's selected position rather than the tab argument; for example,
                // choosing Tab 3 shows "2".
                when(binding.tabLView.selectedTabPosition){
                    0 -> {
                        Toast.makeText(this@TabLayout, "0", Toast.LENGTH_SHORT).show()
                    }
                    1 -> {
                        Toast.makeText(this@TabLayout, "1", Toast.LENGTH_SHORT).show()
                    }
                    2 -> {
                        Toast.makeText(this@TabLayout, "2", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onTabUnselected(tab: MaterialTabLayout.Tab) {

            }

            override fun onTabReselected(tab: MaterialTabLayout.Tab) {

            }
        })


    }
}
