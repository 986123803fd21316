package com.valmerix.ui.activities

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.valmerix.Course.ClickHandler
import com.valmerix.databinding.ActivityCongratulationScreenBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The congratulation screen: a title and a done button that closes it (ClickHandler action 14).
 */
@AndroidEntryPoint
class CongratulationScreenActivity : Hilt_CongratulationScreenActivity<ViewModel, ActivityCongratulationScreenBinding>() {

    override fun inflateBinding(): ActivityCongratulationScreenBinding =
        ActivityCongratulationScreenBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvDone.setOnClickListener(ClickHandler(this, 14))
    }

    companion object {
        /** Read by ClickHandler before it closes the screen. */
        @JvmField
        var defaultValue = 0
    }
}
