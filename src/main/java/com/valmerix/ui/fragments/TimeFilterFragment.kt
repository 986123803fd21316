/*
 * Shows a bottom sheet of four radio buttons for a time range and checks the one matching the
 * stored "selctedtime" index. onCreateView confirms that the heading, the four buttons and the
 * RadioGroup all exist, then builds the binding from them. onStart loads a bold font from assets,
 * reads the stored index, and checks and bolds the matching button. Index 0 maps to 7 days, 1 to
 * 30 days, 2 to all time and 3 to yesterday, and any other value falls back to 7 days. The host
 * context must implement TimeFilterListener, which onAttach stores.
 */
package com.valmerix.ui.fragments


import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.databinding.LayoutPackageDetailBinding
import com.valmerix.sharedpref.ValmerixSharePref

class TimeFilterFragment : HiltBottomSheetDialogFragment(), RadioGroup.OnCheckedChangeListener {
    private lateinit var binding: LayoutPackageDetailBinding
    /**
     * Reading this before onCreateView has assigned binding throws, because binding is lateinit.
     */
    private val requireBinding get() = binding
    /**
     * Reloaded from assets on every onStart and applied only to the button that gets checked.
     */
    var typeface: Typeface? = null
    /**
     * Read only on devices below API 23.
     */
    var prefs : SharedPreferences? = null
    private var listener: TimeFilterListener? = null

    interface TimeFilterListener {
        fun onTimeRangeSelected(index: Int)
    }

    /**
     * The host context must implement TimeFilterListener, otherwise a RuntimeException is thrown
     * here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is TimeFilterListener) {
            try {
                context
            } catch (e: ClassCastException) {
                context.toString()
                null
            }
        } else {
            throw RuntimeException("$context must implement Callbacks")
        }
    }
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition=TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_out)
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lookups are nested, so the first missing view in the order heading, 30 days, 7 days,
        // all time, group, yesterday throws an exception naming its resource id. The local called
        // radioGroup holds the 30-day RadioButton, not the group.
        val root = inflater.inflate(R.layout.filter_time_bottom_sheet_dialog,container,false)
        val hadingBottom = ViewBindings.findChildViewById(root, R.id.hadingBottom) as TextView?
        if (hadingBottom != null) {
            val radioGroup = ViewBindings.findChildViewById(root, R.id.radio_30days) as RadioButton?
            if (radioGroup != null) {
                val radio7Days= ViewBindings.findChildViewById(root, R.id.radio_7days) as RadioButton?
                if (radio7Days != null) {
                    val radioAllTime = ViewBindings.findChildViewById(root, R.id.radio_all_time) as RadioButton?
                    if (radioAllTime != null) {
                        val radioGroup3 = ViewBindings.findChildViewById(root, R.id.radioGroup) as RadioGroup?
                        if (radioGroup3 != null) {
                            val radioYesterday = ViewBindings.findChildViewById(root, R.id.radio_yesterday) as RadioButton?
                            if (radioYesterday != null) {
                                // Arguments go in the order root, 30-day button, 7-day button,
                                // all-time button, group, yesterday button.
                                binding = LayoutPackageDetailBinding(
                                    root as ConstraintLayout, radioGroup,
                                    radio7Days, radioAllTime,  radioGroup3,radioYesterday)
                                (requireBinding.radioGroup as RadioGroup).setOnCheckedChangeListener(this)
                                return requireBinding.root
                            }
                            val idRes3 = R.id.radio_yesterday
                            throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(idRes3))
                        }
                        val idRes4 = R.id.radioGroup
                        throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(idRes4))
                    }
                    val idRes5 = R.id.radio_all_time
                    throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(idRes5))
                }
                val idRes6 = R.id.radio_7days
                throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(idRes6))
            }
            val idRes7 = R.id.radio_30days
            throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(idRes7))
        }
        val idRes8 = R.id.hadingBottom
        throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(idRes8))
    }

    override fun onStart() {
        super.onStart()
        // This load sits outside the try below, so a missing or unreadable font asset makes
        // onStart throw on every API level.
        val createFromAsset = Typeface.createFromAsset(requireContext().assets, "fonts/lato_bold.ttf")
        typeface = createFromAsset
        var currentTimeFilter = 0
        // The two branches read the same "selctedtime" key from different stores: ValmerixSharePref
        // on API 23 and later, default SharedPreferences below. Both fall back to 0, which is 7
        // days.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // A null from the store becomes 0. For example, a stored 2 checks the all-time
                // button and bolds it, while a stored 7 matches no case and checks 7 days.
                // Checking one button in the RadioGroup unchecks the others, but earlier bold
                // typefaces are not reset. Any exception from the read or the binding casts is
                // printed, which may leave no button checked.
                currentTimeFilter=ValmerixSharePref.getInt("selctedtime")?:0;
                if(currentTimeFilter == 0){
                    (requireBinding.radio7Days as RadioButton).isChecked = true
                    (requireBinding.radio7Days as RadioButton).typeface = typeface;
                }
                else if(currentTimeFilter == 1){
                    (requireBinding.radio30Days as RadioButton).isChecked = true
                    (requireBinding.radio30Days as RadioButton).typeface = typeface;
                }
                else if(currentTimeFilter == 2){
                    (requireBinding.radioAllTime as RadioButton).isChecked = true
                    (requireBinding.radioAllTime as RadioButton).typeface = typeface;
                }
                else if(currentTimeFilter == 3){
                    (requireBinding.radioYesterday as RadioButton).isChecked = true
                    (requireBinding.radioYesterday as RadioButton).typeface = typeface;
                }
                else {
                    (requireBinding.radio7Days as RadioButton).isChecked = true
                    (requireBinding.radio7Days as RadioButton).typeface = typeface;
                }
            } catch ( e:Exception) {
                e.printStackTrace()
            }
        }
        else {
            // This branch has no try, so a failure here propagates out of onStart.
            currentTimeFilter = prefs?.getInt("selctedtime",0)?:0;
            if(currentTimeFilter == 0){
                (requireBinding.radio7Days as RadioButton).isChecked = true
                (requireBinding.radio7Days as RadioButton).typeface = typeface;
            }
            else if(currentTimeFilter == 1){
                (requireBinding.radio30Days as RadioButton).isChecked = true
                (requireBinding.radio30Days as RadioButton).typeface = typeface;
            }
            else if(currentTimeFilter == 2){
                (requireBinding.radioAllTime as RadioButton).isChecked = true
                (requireBinding.radioAllTime as RadioButton).typeface = typeface;
            }
            else if(currentTimeFilter == 3){
                (requireBinding.radioYesterday as RadioButton).isChecked = true
                (requireBinding.radioYesterday as RadioButton).typeface = typeface;
            }
            else {
                (requireBinding.radio7Days as RadioButton).isChecked = true
                (requireBinding.radio7Days as RadioButton).typeface = typeface;
            }
        }
        (requireBinding.radioGroup as RadioGroup).setOnCheckedChangeListener(this::onCheckedChanged)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


}
