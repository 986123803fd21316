/*
 * Handles clicks for several screens through one listener: the integer type picks a branch, and
 * each branch casts the untyped param1, param2 and param3 to the concrete objects it needs.
 * Callers must pass those objects in the order the chosen branch expects, or the casts throw
 * ClassCastException when the click happens. Branch 0 forwards a list item click, 2 sends an
 * asynchronous join request, 1 and 3 act on a bottom sheet, and any other type submits typed
 * problem text.
 */
package com.valmerix.adapterk

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.databinding.ReportProblemDialogBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.BundleInfo
import com.valmerix.datamodels.TimelineItem
import com.valmerix.home.HomeActivity
import com.valmerix.home.JoinClassResolver
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import retrofit2.Call

// type picks the action: 0 course item click, 1 report problem, 2 join class group,
// 3 apply referral code, anything else submits an infinity problem report
class DialogClickListener(val param1: Any,val param2: Any,val param3: Any,val type: Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(type){

            // The position is read when the click happens, not when the row is bound, so it
            // follows list updates that move the row; it is RecyclerView.NO_POSITION (-1) if the
            // holder is no longer bound.
            0 -> {
                (param1 as (TimelineItem, Int) -> Unit).invoke(param2 as TimelineItem, (param3 as CourseItemAdapter.CourseItemViewHolder).bindingAdapterPosition)
            }

            2 -> {
                // When offline, no request is sent, but the sheet in param3 is still dismissed
                // below.
                if (CommonUtil.isOnline(param1 as HomeActivity)) {
                    val params = CommonParams.Builder()
                        .add("YOUR_API_KEY", "apiKey")
                        .add(param1.getHomeViewModel().userCacheManager
                            ?.getUserId(), "token")
                        .add(
                            param1.authToken,
                            "inviteToken"
                        )
                        .build()
                    val call: Call<ApiResponse> = RestClient.getApiService().joinClassGroup(params.getMap())
                    // The call runs asynchronously; JoinClassResolver gets the activity, the
                    // bundle and the params' string form to handle the response.
                    call.enqueue(
                        JoinClassResolver(
                            param1,
                            param2 as BundleInfo,
                            params.toString()
                        )
                    )
                }

                (param3 as BottomSheetDialog).dismiss()
            }

            // The sheet is dismissed before the activity opens its report sheet with the text from
            // the binding.
            1 -> {
                (param1 as BottomSheetDialog).dismiss()
                (param2 as DocViewerActivity).showReportDetailsBottomSheet(
                    false,
                    (param3 as ReportProblemDialogBinding).videoDocumentText.getText().toString()
                )

            }

            3 -> {
                // Trimming every char up to ' ' also removes control characters, so input of only
                // whitespace counts as empty.
                val s: String = (param1 as EditText).text.toString().trim { it <= ' ' }
                Log.e("bbb", "disimiss=$s")
                // Empty input leaves the sheet open and applies nothing.
                if (!TextUtils.isEmpty(s)) {
                    (param2 as BottomSheetDialog).dismiss()
                    (param3 as PlansPurchaseFragment).applyReferralCode(s, "0")
                    (param3 as PlansPurchaseFragment).firebaseAnalytics2!!
                        .logEvent("Sub_input_have_a_referral_code_apply",null)
                }
            }

            else -> {

                val report = (param1 as InfinityBannerFaqBinding).etComment

                // Blank text only shows a toast and keeps every dialog open; otherwise the dialogs
                // close before the trimmed text is submitted.
                if (!TextUtils.isEmpty(report.text.toString().trim())) {
                    (param2 as PlansPurchaseFragment).dialog?.dismiss()
                    (param2 as PlansPurchaseFragment).activeDialog?.dismiss()
                    (param3 as Ref.ObjectRef<BottomSheetDialog>).element.dismiss()
                    (param2 as PlansPurchaseFragment).submitProblem(
                        report.text.toString().trim(),
                        false
                    )
                } else Toast.makeText(
                    (param2 as PlansPurchaseFragment).requireActivity(),
                    "Please explain your problem",
                    Toast.LENGTH_LONG
                ).show()


            }
        }
    }

}
