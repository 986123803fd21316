package androidx.compose.ui.node

import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.net.Uri
import com.valmerix.callback.MessageListener
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import com.payu.socketverification.interfaces.PayUSocketEventListener
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

/**
 * Each interface method here casts a_4 to the type it needs, so only the methods that match what
 * a_4 currently holds work; the others throw ClassCastException.
 */
class f0 : MessageListener, com.google.android.play.core.appupdate.internal.c,
    com.google.android.play.core.assetpacks.internal.i, PayUSocketEventListener, kotlin.properties.c<Any, Any?> {

    @JvmField
    var a_4: Any? = null

    constructor(value: Any?) {
        a_4 = value
    }

    // The kind selects which backing value is created.
    constructor(kind: Int) {
        when (kind) {
            1 -> a_4 = HashMap<Any?, Any?>()
            2 -> a_4 = ArrayList<Any?>()
            7 -> a_4 = 0L
            else -> {
                // Any other kind, including unlisted values, gets an empty vector with room for 16
                // items and a count of 0.
                val items = arrayOfNulls<B>(16)
                val vector = androidx.compose.runtime.collection.f<B>()
                vector.a = items
                vector.c_3 = 0
                a_4 = vector
            }
        }
    }

    override fun a(): Any {
        val provided = (a_4 as com.google.android.play.core.assetpacks.internal.i).a()
        return com.google.android.play.core.assetpacks.r0(provided as com.google.android.play.core.assetpacks.y)
    }

    override fun onNotice(intentUrl: String) {

        try {
            // The progress dialog is dismissed before leaving for the other app.
            ProgressDialogHelper.dismiss()

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(intentUrl)
            // Restricting the intent to one package means a missing app throws
            // ActivityNotFoundException, which the catch below swallows; the activity must expect
            // result code 777.
            intent.setPackage("com.phonepe.app")
            (a_4 as PaymentOtherOptionActivity).startActivityForResult(intent, 777)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun c(path: Path) {
        val contents = a_4 as ArrayList<*>
        // Walks the list from last to first, so the last entry is applied to the path first.
        for (index in contents.size - 1 downTo 0) {
            val trimPath = contents[index] as com.airbnb.lottie.animation.content.r?
            val unused = com.airbnb.lottie.utils.g.a
            // Null entries and entries whose flag a is set leave the path unchanged.
            if (trimPath != null && !trimPath.a) {
                // The first two values are divided by 100 and the third by 360, e.g. 25 becomes
                // 0.25 and 90 becomes 0.25.
                com.airbnb.lottie.utils.g.a(
                    path,
                    trimPath.d.l() / 100.0f,
                    trimPath.e.l() / 100.0f,
                    trimPath.f.l() / 360.0f
                )
            }
        }
    }

    /**
     * Returns NaN for a missing key, a missing attribute, a null array or an empty array,
     * otherwise the first float; callers must test with isNaN, since NaN never equals itself.
     */
    fun e(key: Any?, attribute: String?): Float {
        val values = a_4 as HashMap<Any?, Any?>
        if (!values.containsKey(key)) {
            return Float.NaN
        }
        val attributes = values[key] as HashMap<Any?, Any?>?
        if (attributes != null && attributes.containsKey(attribute)) {
            val floats = attributes[attribute] as FloatArray? ?: return Float.NaN
            if (floats.isNotEmpty()) {
                return floats[0]
            }
        }
        return Float.NaN
    }

    override fun errorReceived(errorCode: Int, errorMessage: String?) {
        (a_4 as PaymentResponseUpiSdkFragment).errorReceived(errorCode, errorMessage)
    }

    /**
     * This and getValue let the object back a property whose value is kept in a_4.
     */
    fun f(thisRef: Any, property: kotlin.reflect.k<*>, value: Any?) {
        a_4 = value
    }

    override fun getSocketResult(
        paymentID: String?,
        status: String?,
        socketStatus: String?,
        error: Boolean
    ) {
        (a_4 as PaymentResponseUpiSdkFragment).getSocketResult(paymentID, status, socketStatus, error)
    }

    override fun getValue(thisRef: Any, property: kotlin.reflect.k<*>): Any? {
        return a_4
    }

    override fun onSocketCreated() {
        (a_4 as PaymentResponseUpiSdkFragment).onSocketCreated()
    }

    override fun transactionCancelled() {
        (a_4 as PaymentResponseUpiSdkFragment).transactionCancelled()
    }

    override fun zza(): Any {
        // A null context is turned into an NPE with this message instead of building the manager.
        val context = (a_4 as com.google.android.play.core.appupdate.g).a.a as Context?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return com.google.android.play.core.appupdate.n(context)
    }

    override fun onMessage(txnIdPhonepe: String) {
        (a_4 as PaymentOtherOptionActivity).apply {
            // The transaction id is stored on the view model first, because the parameters below
            // read it back from there.
            viewModel().txnId = txnIdPhonepe
            val status = CommonUtil.getPaymentThrough(paymentType)

            val builder = CommonParams.Builder()
            androidx.compose.foundation.text.b.l(userCacheManager, builder, "token", "apiKey", "YOUR_API_KEY")
            builder.add(viewModel().txnId, "txnid")
            builder.add(viewModel().courseId, "CourseId")
            // Content type and id are always sent as empty strings.
            builder.add("", "contentType")
            builder.add("", "ContentId")
            builder.add(viewModel().catId, "CatId")
            builder.add(viewModel().catName, "CatName")
            builder.add(viewModel().purchasedType, "PurchasedType")
            builder.add(viewModel().referralCode, "ReferralCode")
            builder.add(status, "PaymentThrough")
            builder.add(giftName, "GiftName")
            builder.add(giftEmail, "GiftEmail")
            builder.add(giftPhone, "GiftPhn")
            val params = androidx.activity.b.g(viewModel().bundleId, builder, "bundleid", builder)

            Objects.toString(params.asMap())

            val utility = paymentApiUtility
            // Throws NPE if paymentApiUtility was never set.
            utility!!.verifyPayment(params.asMap())
        }

    }

    companion object {
        // Notifies matching modifier nodes (mask 0x100) of an idle, attached node, then recurses into its children.
        @JvmStatic
        fun d(node: B) {
            val layoutDelegate = node.z_2
            val layoutState = layoutDelegate.b_4
            val idle = B.d.Idle
            var index = 0
            // Only a node whose layout state is Idle, whose flags d_3 and c are both false, and
            // for which J() is true is notified; every node is still recursed into.
            if (layoutState == idle && !layoutDelegate.d_3 && !layoutDelegate.c && node.J()) {
                val head = node.y.e
                // The walk stops once d_3 lacks bit 0x100, so a clear bit on the head skips the
                // whole chain.
                if ((head.d_3 and 0x100) != 0) {
                    var current: androidx.compose.ui.g.c? = head
                    while (current != null) {
                        if ((current.c_3 and 0x100) != 0) {
                            var candidate: androidx.compose.ui.g.c? = current
                            var stack: androidx.compose.runtime.collection.f<androidx.compose.ui.g.c>? = null
                            // Depth-first search over delegates. A single matching child is
                            // followed directly; with two or more, the pending candidate and each
                            // child go on a stack that is created lazily.
                            while (candidate != null) {
                                if (candidate is s) {
                                    candidate.p(k.d(candidate, 256))
                                } else if ((candidate.c_3 and 0x100) != 0 && candidate is l) {
                                    var child: androidx.compose.ui.g.c? = candidate.o
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c_3 and 0x100) != 0) {
                                            if (++count == 1) {
                                                candidate = child
                                            } else {
                                                if (stack == null) {
                                                    val items = arrayOfNulls<androidx.compose.ui.g.c>(16)
                                                    stack = androidx.compose.runtime.collection.f<androidx.compose.ui.g.c>()
                                                    stack.a = items
                                                    stack.c_3 = 0
                                                }
                                                if (candidate != null) {
                                                    stack.b(candidate)
                                                    candidate = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f_3
                                    }
                                    // With exactly one match the loop continues on that child
                                    // without touching the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // k.b supplies the next candidate, and the loop ends when it
                                // yields null.
                                candidate = k.b(stack)
                            }
                        }
                        if ((current.d_3 and 0x100) == 0) {
                            break
                        }
                        current = current.f_3
                    }
                }
            }
            // G is cleared on every visited node, whether or not it was notified.
            node.G = false
            val children = node.A()
            val size = children.c_3
            if (size > 0) {
                val content = children.a
                // do-while is used because size was already checked to be above 0; recursion depth
                // equals tree depth.
                do {
                    d(content[index] as B)
                } while (++index < size)
            }
        }
    }
}
