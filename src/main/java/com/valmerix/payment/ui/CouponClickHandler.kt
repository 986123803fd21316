package com.valmerix.payment.ui

import android.database.Cursor
import android.util.Log
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CouponItem
import com.google.android.datatransport.runtime.scheduling.persistence.p
import com.google.android.material.bottomsheet.BottomSheetDialog

// Serves two callbacks; what each captured value holds depends on which callback runs.
class CouponClickHandler(val first: Any?, val second: Any?, val third: Any?) : ItemClickListener, p.a {
    /**
     * Runs as the coupon list's click callback: first is the coupon list, second the fragment,
     * third the bottom sheet.
     */
    override fun onItemClick(i: Int, view: View) {
        val plansPurchaseFragment = second as PlansPurchaseFragment
        val bottomSheetDialog = third as BottomSheetDialog
        // A negative position means no coupon row, so nothing is applied and the sheet stays open.
        if (i > -1) {
            val coupons = first as ArrayList<*>?
            if (i < coupons!!.size) {
                plansPurchaseFragment.firebaseAnalytics2!!.logEvent("SubScr_coupon_apply_click", null)
                // Throws if the row's item or its code is null; no coupon is applied then.
                val code = (coupons[i] as CouponItem?)?.code!!
                val amount = (coupons[i] as CouponItem?)?.offAmount!!
                // The off amount is formatted with the fragment's price format before being passed
                // to applyCoupon along with the code.
                val format = plansPurchaseFragment.priceFormat.format(amount)
                Log.e("couponOffAmountApply", "" + format)
                plansPurchaseFragment.applyReferralCode(code, format)
                // Dismissing while the activity is finishing is skipped; the sheet closes with the
                // activity.
                if (!plansPurchaseFragment.requireActivity().isFinishing) {
                    bottomSheetDialog.dismiss()
                }
                Log.e("bbb", "dismiss-api")
            }
        }
    }

    /**
     * Runs as the event-store cursor callback: first is the store, second the output list, third
     * the transport context for every row.
     */
    override fun apply(obj: Any): Any? {
        val cursor = obj as Cursor
        val eventStore = first as p
        while (cursor.moveToNext()) {
            val eventId = cursor.getLong(0)
            // Column 7 decides whether the payload is in column 5 or split across event_payloads
            // rows.
            val hasInlinePayload = cursor.getInt(7) != 0
            val builder = com.google.android.datatransport.runtime.b.a()
            builder.f = HashMap()
            val transportName = cursor.getString(1)
            // A row without a transport name aborts the whole pass; events read before it stay in
            // the output list.
            if (transportName == null) {
                throw NullPointerException("Null transportName")
            }
            builder.a = transportName
            builder.d_3 = cursor.getLong(2)
            builder.e = cursor.getLong(3)
            if (hasInlinePayload) {
                val encodingName = cursor.getString(4)
                // A null encoding name falls back to p.f, so older rows without one still load.
                val encoding = if (encodingName == null) p.f else com.google.android.datatransport.c(encodingName)
                builder.c(com.google.android.datatransport.runtime.g(encoding, cursor.getBlob(5)))
            } else {
                val encodingName = cursor.getString(4)
                val encoding = if (encodingName == null) p.f else com.google.android.datatransport.c(encodingName)
                // Chunks are ordered by sequence_num so concatenation restores the original byte
                // order.
                val payloadCursor = eventStore.e().query("event_payloads", arrayOf("bytes"), "event_id = ?", arrayOf(eventId.toString()), null, null, "sequence_num")
                // Payload is stored in chunks ordered by sequence_num; join them into one array.
                val payload = try {
                    val chunks = ArrayList<ByteArray>()
                    var totalSize = 0
                    while (payloadCursor.moveToNext()) {
                        val chunk = payloadCursor.getBlob(0)
                        chunks.add(chunk)
                        totalSize += chunk.size
                    }
                    // Sizes are summed first so the result is allocated once; e.g. chunks of 3 and
                    // 2 bytes give a 5-byte array with the second chunk at offset 3. No chunks
                    // gives an empty payload.
                    val joined = ByteArray(totalSize)
                    var index = 0
                    var offset = 0
                    while (index < chunks.size) {
                        val chunk = chunks[index]
                        System.arraycopy(chunk, 0, joined, offset, chunk.size)
                        offset += chunk.size
                        index++
                    }
                    joined
                } finally {
                    payloadCursor.close()
                }
                builder.c(com.google.android.datatransport.runtime.g(encoding, payload))
            }
            // Column 6 is optional; when null the builder keeps its default for b.
            if (!cursor.isNull(6)) {
                builder.b = cursor.getInt(6)
            }
            val event = builder.b()
            val transportContext = third as com.google.android.datatransport.runtime.m
            (second as MutableList<Any?>).add(com.google.android.datatransport.runtime.scheduling.persistence.b(eventId, transportContext, event))
        }
        // Results go into the shared list rather than the return value.
        return null
    }
}
