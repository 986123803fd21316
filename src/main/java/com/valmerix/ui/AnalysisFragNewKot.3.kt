package com.valmerix.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.compose.foundation.gestures.H
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.databinding.BottomSheetDetailedLearningAnalysisBinding
import com.valmerix.datamodels.LevelDetails
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.max

@Keep
class AnalysisFragNewKot : InjectableFragment() {

    private var defaultPreferences: SharedPreferences? = null

    /**
     * Created with the default pattern of the default locale. It is used to format pie slice
     * values.
     */
    private val df: DecimalFormat = DecimalFormat()
    private val df2: DecimalFormat = DecimalFormat()

    /**
     * Draws the pie of correct, incorrect and not attempted counts. Any of the counts may be null.
     */
    private fun setupAnanlysisChart(
        ca: Int?,
        ia: Int?,
        pointer: Int?
    ) {
        val font = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        val font_bold = Typeface.createFromAsset(requireContext().assets, "fonts/lato_black.ttf")
        binding.k0.apply {
            setUsePercentValues(true)
            getDescription().isEnabled = false
            setExtraOffsets(5f, 10f, 5f, 10f)

            dragDecelerationFrictionCoef = 0.95f

            setCenterTextTypeface(font_bold)
            centerText = "Test Questions\nAnalysis"
            setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.black_white))
            setCenterTextSize(12f)
            setDrawHoleEnabled(true)
            setHoleColor(ContextCompat.getColor(requireContext(), R.color.white_black))
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(116)
            holeRadius = 43f
            transparentCircleRadius = 47f
            setDrawCenterText(true)
            setRotationAngle(60f)
            isRotationEnabled = true
            isHighlightPerTapEnabled = true
        }
        val legend: Legend = binding.k0.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
        legend.setTextSize(14f)
        legend.setDrawInside(false)
        legend.xEntrySpace = 7f
        legend.yEntrySpace = 0f
        legend.yOffset = 0f
        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white. It is replaced by the colour set
        // further down.
        binding.k0.setEntryLabelColor(-0x1)


        // This is a later call than the setUsePercentValues(true) in the apply block, and the
        // later call wins. Slice values are drawn as the raw counts formatted by df, not as
        // percentages.
        binding.k0.setUsePercentValues(false)
        binding.k0.setEntryLabelTextSize(10f)


        binding.k0.setHighlightPerTapEnabled(true)

        val entries = ArrayList<PieEntry>()
        // A null count still adds its slice, with value 0. Only an explicit 0 drops the slice, so
        // that a zero does not draw an empty wedge.
        if (ca == null || ca != 0){
            entries.add(PieEntry("Correct",ca?.toFloat()?:0F,))
        }
        if (ia == null || ia != 0){
            entries.add(PieEntry("Incorrect",ia?.toFloat()?:0F))
        }
        if (pointer == null || pointer != 0){
            entries.add(PieEntry("Not \nAttempted",pointer?.toFloat()?:0F))
        }

        val dataSet = PieDataSet(entries, "")

        dataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.white_white)
        dataSet.valueTextSize = 13f
        dataSet.K0()
        dataSet.valueTypeface = font_bold

        // one colour per slice that is shown, so skipped slices do not shift the colours
        val colors = ArrayList<Int>()
        // These checks must match the entry checks above, or the colours will shift onto the wrong
        // slices. A null count is not 0, so it still gets a colour, just as it still gets a slice.
        if (ca != 0) colors.add(ContextCompat.getColor(requireContext(), R.color.barchart_blue))
        if (ia != 0) colors.add(ContextCompat.getColor(requireContext(), R.color.barchrt_red))
        if (pointer != 0) colors.add(ContextCompat.getColor(requireContext(), R.color.grey_new666))

        // Spare colours go after the three fixed ones. Slices only use colours from the front of
        // the list, so when slices are skipped the extra entries are never reached.
        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)

        dataSet.colors = colors
        dataSet.valueFormatter = object : ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return df.format(value)
            }
        }

        val data = PieData(dataSet)
        binding.k0.data = data

        // Entry labels are turned off here, so the label colour, typeface and size set after this
        // have no visible effect unless labels are enabled again.
        binding.k0.setDrawEntryLabels(false)
        binding.k0.setEntryLabelColor(ContextCompat.getColor(requireContext(), R.color.white_white))
        binding.k0.setEntryLabelTypeface(font_bold)
        binding.k0.setEntryLabelTextSize(11f)
        binding.k0.invalidate()
    }

    private fun setupBarChart(values1: ArrayList<BarEntry>, values2: ArrayList<BarEntry>) {
        val font = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        // The axis is sized for the longer of the two lists. If both are empty, the maximum is
        // just 0.2.
        val maxInputSize = max(values1.size, values2.size)

        binding.h.apply {
            description.isEnabled = false

            // scaling can now only be done on x- and y-axis separately
            setPinchZoom(false)

            setDrawBarShadow(false)

            setDrawGridBackground(false)


            setDrawBorders(false)

            setMaxVisibleValueCount(100)
        }

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv = AccuracyMarkerView(requireContext(), R.layout.item_view_graph_marker)
        mv.setChartView(binding.h) // For bounds control
        binding.h.marker = mv // Set the marker to the chart

        val set1 = BarDataSet(values1, "Accuracy")
        set1.color = ContextCompat.getColor(requireContext(), R.color.barchart_blue)
        set1.setDrawValues(false)
        set1.isHighlightEnabled = true
        set1.highLightAlpha = 40
        set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.barchart_blue_selected)

        BarDataSet(values2, "Percentile")
        val set2 = BarDataSet(values2, "Percentile")
        set2.color = ContextCompat.getColor(requireContext(), R.color.barchrt_red)
        set2.setDrawValues(false)
        set2.isHighlightEnabled = true
        set2.highLightAlpha = 40
        set2.highLightColor = ContextCompat.getColor(requireContext(), R.color.barchrt_red_selected)

        val data = BarData(set1, set2)

        data.setValueFormatter(com.github.mikephil.charting.formatter.d())
        data.setValueTypeface(font)
        data.setDrawValues(true)

        binding.h.data = data
        val legend: Legend = binding.h.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
        legend.typeface = font
        legend.yOffset = 10f
        legend.xOffset = 10f
        legend.yEntrySpace = 10f
        legend.setTextSize(12f)

        val xAxis: XAxis = binding.h.xAxis
        xAxis.typeface = font
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.setCenterAxisLabels(false)
        xAxis.setDrawLabels(false)
        // This reads barData, so it must run after the data is assigned above. With both spaces at
        // 0, the group width is the sum of the two sets' bar widths. For example, with a bar width
        // of 0.5 and 5 entries: 1.0 * 5 + 0.2 = 5.2. The 0.2 leaves room after the last group.
        xAxis.axisMaximum = binding.h.barData.getGroupWidth(0.0f, 0.0f) * maxInputSize +0.2f

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisLineWidth = 1.8f
        xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.bar_xaxisline_color)

        val leftAxis: YAxis = binding.h.axisLeft
        leftAxis.valueFormatter = com.github.mikephil.charting.formatter.d()
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.axisLineWidth = 2f
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 11f), 0f))
        leftAxis.setDrawGridLinesBehindData(true)
        leftAxis.spaceTop = 35f
        // A fixed minimum of 0 keeps bars anchored to the baseline. spaceTop leaves headroom above
        // the tallest bar so the marker fits.
        leftAxis.axisMinimum = 0f
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)

        binding.h.apply {
            axisRight.isEnabled = false
            getDescription().setEnabled(false)
        }
        binding.h.invalidate()
    }

    private fun setupWaveChart(inputlist: ArrayList<Entry>) {
        val mv = LineMarkerView(requireContext(), R.layout.item_view_graph_marker)
        mv.setChartView(binding.j0) // For bounds control
        binding.j0.marker = mv // Set the marker to the chart
        val font = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        binding.j0.apply {
            isDragEnabled = true
            setScaleEnabled(true)
        }

        // create a dataset and give it a type
        val set1 = LineDataSet(inputlist, "Percentage")
        set1.color = ContextCompat.getColor(requireContext(), R.color.barchart_blue)
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.cubicIntensity = 0.2f
        set1.setDrawFilled(true)
        set1.setDrawCircles(true)
        set1.lineWidth = 1.8f
        set1.circleRadius = 3f
        set1.circleHoleColor = ContextCompat.getColor(requireContext(), R.color.barchrt_red)
        set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.barchrt_red))
        set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.pure_black)
        set1.valueTextSize = 10f
        set1.setDrawValues(false)
        set1.valueTypeface = font
        set1.fillColor = ContextCompat.getColor(requireContext(), R.color.barchrt_red)
        set1.fillAlpha = 15
        set1.setDrawVerticalHighlightIndicator(false)
        set1.setDrawHorizontalHighlightIndicator(false)
        // fill down to the bottom of the left axis
        set1.fillFormatter = IFillFormatter { _, _ -> binding.j0.axisLeft.axisMinimum }

        set1.valueFormatter = object :ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return df2.format(value)
            }

        }

        val dataSets = arrayListOf(set1)
        // The list is spread into LineData's vararg constructor.
        val data = LineData(*dataSets.toTypedArray())


        // Each call adds a new limit line to the left axis. If this method runs again on the same
        // chart, the lines stack up.
        binding.j0.axisLeft.addLimitLine(LimitLine(110f).apply {
            lineWidth = 1.2f
            lineColor = ContextCompat.getColor(requireContext(), R.color.grey_new_1)
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        })
        binding.j0.legend.apply {
            textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
            formToTextSpace = 10f
            typeface = font
        }

        binding.j0.xAxis.apply {
            setDrawGridLines(false)
            axisLineWidth = 1f
            position = XAxis.XAxisPosition.BOTTOM_INSIDE
            setDrawLabels(false)
            textSize = 10f
            typeface = font
            setDrawAxisLine(false)
            axisLineColor = ContextCompat.getColor(requireContext(), R.color.grey_new_1)
        }

        binding.j0.axisLeft.apply {
            spaceBottom = -2f
            setDrawAxisLine(true)
            setDrawLabels(true)
            axisMaximum = 110f
            // The range is fixed at -5 to 110. The -5 keeps points at 0 from sitting on the edge.
            // The limit line at 110 falls exactly on the top of the axis.
            axisMinimum = -5f
            setDrawGridLines(true)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            axisLineColor = ContextCompat.getColor(requireContext(), R.color.grey_new_1)
            axisLineWidth = 1f
            typeface = font
            textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
        }

        binding.j0.axisRight.apply {
            typeface = font
            textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
            isEnabled = false
        }
        binding.j0.setDrawGridBackground(false)
        binding.j0.description.setEnabled(false)
        binding.j0.data = data
        binding.j0.invalidate()
    }

    private fun showLevelPopupNew(levelDetails: LevelDetails?) {
        // This is a separate "user_level" preferences file, not defaultPreferences.
        val sharedPreferences =
            requireActivity().getSharedPreferences("user_level", Context.MODE_PRIVATE)
        val binding = BottomSheetDetailedLearningAnalysisBinding.inflate(
            layoutInflater
        )
        val mSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme2)
        mSheetDialog.apply {
            setContentView(binding.root)
            show()
            // The peek height is set after show() because the dialog's behaviour is only used once
            // it has been created. With setCancelable(false), back press and outside taps do not
            // close the sheet, so the close icon is the way out.
            behavior.peekHeight = 1800
            setCancelable(false)
            show()
        }

        binding.apply {
            couponCode.text = "STUDY200"
            // defaultPreferences must be non-null at this point, or !! throws. If the key is
            // missing, the text ends with a trailing space and nothing after it.
            val cash = getString(R.string.earn_a)+" "+defaultPreferences!!.getString("converted_earn_emoney","")
            learnEarnValue.text = cash
            if (levelDetails != null) {
                // When upvotes is 0, the whole upvote row is hidden. The "+0" text is set anyway,
                // so the row still holds consistent values if it is shown later.
                if (levelDetails.upvotes == 0) {
                    upvotesLayout.visibility = View.GONE
                    upvoteValue.text = "+0"
                    upvoteText.text = "For 0 upvotes"
                } else {
                    upvotesLayout.visibility = View.VISIBLE
                    upvoteValue.text = String.format("+%s", levelDetails.upvotePoints)
                    upvoteText.text = String.format("For every %s upvotes", levelDetails.upvotes)
                }

                // When the joining bonus is 0, the text is left as it is in the layout.
                if (levelDetails.joiningBonus != 0) joiningBonusValue.text = String.format("+%s", levelDetails.joiningBonus)

                correctAnswerValue.text = String.format("+%s", levelDetails.correctAnswerPoints)

                valueText.text = if (levelDetails.learningMinutes == 0) "+0"
                else String.format("+%s", (levelDetails.learningMinutes / 10))

                nameText.text = String.format("For %s learning minutes", levelDetails.learningMinutes)
                correctAnswerText.text =
                    String.format("For %s correct answers", levelDetails.correctAnswers)
                // Each value is committed through its own asynchronous apply(). All three are
                // written only when levelDetails is non-null.
                sharedPreferences.edit().putInt("content", levelDetails.content).apply()
                sharedPreferences.edit().putInt("test", levelDetails.test).apply()
                sharedPreferences.edit().putInt("correct_answers", levelDetails.correctAnswers).apply()
                // Concatenating with an empty string turns the level into text.
                myLearningLevelValue.text = "" + levelDetails.level
            }

        }

        binding.closeIcon.setOnClickListener { mSheetDialog.dismiss() }

        binding.learnShareLayout.setOnClickListener {
            val sheet = ReferEarnBottomSheet()
            sheet.show(parentFragmentManager,"ReferEarn")
        }
        binding.couponCodeLayout.setOnClickListener {
            // When offline, this returns before any intent is built, so the payment screen is
            // never opened.
            if (!CommonUtil.isConnectedToInternet(requireActivity())) {
                H.H(requireActivity())
                return@setOnClickListener
            }

            val bundle = Bundle()
            // If the category keys are missing, "0" is sent as both the id and the name.
            bundle.putString("catId", defaultPreferences!!.getString("catId", "0"))
            bundle.putString("catName", defaultPreferences!!.getString("catName", "0"))
            bundle.putString("courseId", "0")
            // The code shown on the sheet and the invite code passed to payment are the same
            // literal. Both must be changed together.
            val inviteCode = "STUDY200"
            bundle.putString("inviteCode", inviteCode)
            val intent = Intent(requireActivity(), PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    companion object

}
