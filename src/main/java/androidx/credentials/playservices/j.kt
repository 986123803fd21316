/*
 * Lets one object stand in for six callback interfaces, with each method usable only when the
 * target has the type that method casts it to. A one-tap failure is mapped to an error code and
 * reported through the hidden activity's result receiver. A phone validity change restyles a
 * forgot-password button, the critical section schedules every active transport context, and head
 * hands each visited node to a consumer. The then and apply methods delegate to static helpers,
 * and calling a method whose cast does not match the target throws ClassCastException.
 */
package androidx.credentials.playservices

import android.content.res.ColorStateList
import android.text.TextUtils
import androidx.credentials.playservices.controllers.CredentialProviderBaseController
import com.valmerix.R
import com.valmerix.signin_signup.ui.ForgotPasswordActivity
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.hbb20.CountryCodePicker
import org.jsoup.helper.Consumer
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

// Shared callback; each interface method forwards to the wrapped target it was created for.
class j(val target: Any?) :
    OnFailureListener,
    CountryCodePicker.PhoneNumberValidityChangeListener,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    NodeVisitor {

    override fun apply(input: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
    }

    override fun onFailure(e: Exception) {
        // ApiException status codes found in retryables become "GET_INTERRUPTED"; any other
        // exception, including non-API ones, becomes "GET_NO_CREDENTIALS".
        val errCode = if (e is ApiException &&
            CredentialProviderBaseController.retryables.contains(e.statusCode)
        ) {
            "GET_INTERRUPTED"
        } else {
            "GET_NO_CREDENTIALS"
        }
        val hiddenActivity = target as HiddenActivity
        // resultReceiver!! throws if no receiver is set, and the message appends e.message, which
        // turns into "null" when the exception has no message.
        hiddenActivity.setupFailure(
            hiddenActivity.resultReceiver!!,
            errCode,
            "During begin sign in, failure response from one tap: " + e.message
        )
    }

    override fun onValidityChanged(enableState: Boolean) {
        val forgotPasswordActivity = target as ForgotPasswordActivity
        ColorStateList.valueOf(
            forgotPasswordActivity.context.resources
                .getColor(R.color.grey_daker_opacity8)
        )
        if (enableState) {
            forgotPasswordActivity.binding.button
                .setBackgroundResource(R.drawable.button_rounded_corner_blue_5dp)
        } else {
            forgotPasswordActivity.binding.button
                .setBackgroundResource(R.drawable.btn_common_rounded_corner_grey_4)
        }
        // A non-empty email forces the blue background even when enableState is false, overriding
        // the grey background set just above.
        if (!TextUtils.isEmpty(forgotPasswordActivity.email)) {
            forgotPasswordActivity.binding.button
                .setBackgroundResource(R.drawable.button_rounded_corner_blue_5dp)
        }
    }

    override fun execute(): Any? {
        val workInitializer =
            target as WorkInitializer
        val iterator: Iterator<Any?> = workInitializer.store.loadActiveContexts().iterator()
        while (iterator.hasNext()) {
            // Every context returned by loadActiveContexts is scheduled, in iteration order; the
            // section returns null because it produces no value.
            workInitializer.scheduler.schedule(iterator.next() as TransportContext, 1)
        }
        return null
    }

    override fun head(node: Node, depth: Int) {
        (target as Consumer<Node>).accept(node)
    }

    /**
     * tail does nothing, so only entering a node triggers the consumer, and depth is ignored in
     * both callbacks.
     */
    override fun tail(node: Node?, depth: Int) {
    }

    override fun then(task: Task<Any?>): Any? {
        return Utils.c(target as TaskCompletionSource<Any?>, task)
    }
}
