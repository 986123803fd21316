package com.valmerix.activity

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.RelatedContent
import com.valmerix.retrofit2.CommonResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The docs and videos related to the question (kind 1: the question screen): shown in its
 * related-content list, which hides when there are none.
 */
class RelatedContentObserver(val activity: QuestionActivity, val kind: Int) : Observer<CommonResponse> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: CommonResponse) {
        val items: ArrayList<RelatedContent> = response.dataAs(RelatedContent::class.java) ?: ArrayList()
        val shown = activity.topDocVideos ?: return
        shown.clear()
        shown.addAll(items)
        activity.topDocAdapter?.notifyDataSetChanged()
        activity.topDocLayout.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onError(e: Throwable) {
        activity.topDocLayout.visibility = View.GONE
    }

    override fun onComplete() {
    }
}
