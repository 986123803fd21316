/*
 * Hosts the analysis screen and relays filter choices to it as shared LiveData. Time and category
 * filter fragments call back into this activity through their listener interfaces, and each
 * callback posts a new value (a day position or a FilterCat) that observers of the matching
 * LiveData receive. onCreate shows the inflated layout and puts the analysis fragment into the
 * frame container.
 */
package com.valmerix.ui.fragments

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.valmerix.databinding.BaseFragActivityBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.model.FilterCat
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.base.BaseActivityKot
import com.valmerix.viewholderk.CommonViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BaseFragActivity() : Hilt_BaseFragActivity<CommonViewModel, BaseFragActivityBinding>(),
    TimeFilterFragment.TimeFilterListener, CategoryFilterFragment.CategoryFilterListener {
    private val viewModel: CommonViewModel by viewModels()
    val dayPosition = MutableLiveData<Int>()
    val filterCat = MutableLiveData<FilterCat>()
    val dictionary = MutableLiveData<CourseDictionary>()

    override fun onTimeRangeSelected(day: Int) {
        Log.d("BaseActivity", "onItemClickOfDays: ,..$day..")
        // postValue delivers on the main thread later, so if several selections arrive before
        // delivery, observers see only the last.
        dayPosition.postValue(day)
    }

    override fun onCategorySelected(id: Int, pos: Int, catName: String) {
        Log.d("BaseActivity", "onItemClickOfCatogary: ......$id")
        filterCat.postValue(FilterCat(id,catName,pos))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned inside super.onCreate, so it can be read only from here on.
        setContentView(binding.root)
        val analysisFragNewKot = AnalysisFragNewKot()
        supportFragmentManager.beginTransaction().apply {
            // replace removes whatever fragment is already in the container, so a recreated
            // activity does not stack a second analysis fragment.
            replace(binding.frameBaseParent.id,analysisFragNewKot).commit()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun inflateBinding(): BaseFragActivityBinding {
        return BaseFragActivityBinding.inflate(layoutInflater)
    }

    // The analysis fragment observes and posts the same live data under these names.
    val daysLiveData: MutableLiveData<Int> get() = dayPosition
    /**
     * These getters return the same objects as the fields above, so posting through either name
     * reaches the same observers.
     */
    val categoryLiveData: MutableLiveData<FilterCat> get() = filterCat
    val courseDictionaryLiveData: MutableLiveData<CourseDictionary> get() = dictionary
}
