/*
 * Sends a click to one of two actions chosen by kind. Kind zero hands the related-question
 * binding, the content activity, a reference holder and the clicked view to
 * ContentDisplayActivity.onRelatedQuestionClick. Any other kind treats owner as a LearnFragment
 * and opens the subscription payment screen with extra as catId and label as catName. The untyped
 * fields are cast only inside onClick, so each must hold the type its kind expects or the cast
 * fails at click time.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.databinding.RelatedQuestionBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.util.CommonUtil
import java.io.Serializable
import kotlin.jvm.internal.Ref

class AdClickListener(
    @JvmField val owner: Any,
    @JvmField val extra: Any,
    @JvmField val label: Serializable,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            ContentDisplayActivity.onRelatedQuestionClick(
                owner as RelatedQuestionBinding,
                extra as ContentDisplayActivity,
                label as Ref.ObjectRef<*>,
                v
            )
        } else {
            val fragment = owner as LearnFragment
            CommonUtil.logSubscriptionSource(fragment.activity, "Learn Tab Ad")
            val bundle = Bundle()
            bundle.putString("catId", extra as String?)
            bundle.putString("catName", label as String?)
            bundle.putString("courseId", "0")
            bundle.putString("source", "Learn Tab Ad")
            bundle.putString("ad_text", fragment.binding.adLayout.tvAdText.text.toString())
            val intent = Intent(fragment.activity, SubscriptionPaymentActivity_Depricated::class.java)
            intent.putExtras(bundle)
            fragment.startActivity(intent)
            val bundle1 = Bundle()
            // The ad text is read again for analytics under the key Ad_Text, which differs from
            // the ad_text key in the payment extras.
            bundle1.putString("Ad_Text", fragment.binding.adLayout.tvAdText.text.toString())
            fragment.firebaseAnalytics.logEvent("Learn_Tab_Infinity_Ad_Click", bundle1)
        }
    }
}
