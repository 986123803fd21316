/*
 * A one-argument function that only acts for flag 2, where it takes a HomeFeedData result and
 * refreshes a QuestionBottomSheetFragment's question list. It hides the progress view, sets the
 * adapter's shown item count to the size of the fragment's questions, and shows or hides the
 * message text. It then notifies the adapter and refreshes the views; any other flag returns null
 * without touching the fragment.
 */
package androidx.credentials.playservices.controllers.BeginSignIn

import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.datamodels.HomeFeedData
import com.valmerix.fragment.QuestionBottomSheetFragment
import com.valmerix.fragment.adapter
import com.valmerix.fragment.allQuestions
import com.valmerix.fragment.questions

class c constructor(val component1: Any?, val flag: Int): Function1<Any?, Any?>{
    override fun invoke(input: Any?): Any? {
        when (flag) {
            2 -> {
                val it: HomeFeedData = input as HomeFeedData
                // binding!! throws if the binding is null, so this must run while the fragment's
                // view exists.
                val binding = (component1 as QuestionBottomSheetFragment).binding!!
                (binding.clDelete as ProgressBar).setVisibility(8)
                if (it.items.size != 0) {
                    // Inside the outer check, it.items.size is nonzero, so only an empty questions
                    // list picks this branch, and the message stays hidden (visibility 8 is GONE).
                    if (component1.questions.size == 0 || it.items.size == 0) {
                        component1.adapter!!.shownItemCount =
                            component1.questions.size
                        (component1.binding!!.messageText as TextView).setVisibility(8)
                    } else {
                        run {
                            (component1 as QuestionBottomSheetFragment).allQuestions.addAll(component1.questions)
                            component1.adapter!!.shownItemCount =
                                component1.questions.size
                            (component1.binding!!.messageText as TextView).setVisibility(0)
                        }
                    }
                    val adapter: RecyclerView.Adapter<*> = component1.adapter!!
                    adapter.notifyDataSetChanged()
                    component1.refreshViews()
                    // Both branches end with the same notify-and-refresh steps and return Unit, so
                    // a flag-2 call never yields null.
                    return Unit
                } else {
                    component1.adapter!!.shownItemCount =
                        component1.questions.size
                    (component1.binding!!.messageText as TextView).setVisibility(8)
                    val adapter: RecyclerView.Adapter<*> = component1.adapter!!
                    adapter.notifyDataSetChanged()
                    component1.refreshViews()
                    return Unit
                }
            }
        }
        return null
    }
}
