/*
 * Turns a quick press and release into an action. Mode 0 opens a discussion row through the
 * adapter's forum callback, and any other mode opens the quiz item's link from the question pager.
 * The press time is kept on the target adapter, not on the listener, so every view using that
 * adapter shares it.
 */
package com.valmerix.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.valmerix.datamodels.QuizItem
import com.valmerix.testModule.adapters.QuestionPagerAdapter
import com.valmerix.util.CommonUtil

class TapActionListener(val mode: Int, val target:Any, val payload:Any) : View.OnTouchListener {
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    when(mode){
      0->{
        val adapter = target as DiscussQuestionAdapter
        val bindVS = payload as DiscussQuestionAdapter.DiscussViewHolder
        // A press records its time. A release within the tap timeout plus 50 ms counts as a tap,
        // so with a 100 ms timeout a release after 140 ms fires and one after 160 ms does not.
        if (event.action == MotionEvent.ACTION_DOWN) {
          adapter.lastClickTime = System.currentTimeMillis()
        } else if (event.action == MotionEvent.ACTION_UP) {
          // Check for tap time out
          if (System.currentTimeMillis() - adapter.lastClickTime <= ViewConfiguration.getTapTimeout() + 50)
            adapter.forumCallback.onItemClick(bindVS.bindingAdapterPosition,v)
        }
        // Returning true consumes every touch event, so the view's own click handling never sees
        // them.
        return true;
      }
      else->{
        val pagerAdapter = target as QuestionPagerAdapter
        val quizItemTemp = payload as QuizItem
        if (event.action == MotionEvent.ACTION_DOWN) {
          pagerAdapter.timerStartMillis = System.currentTimeMillis();
        }
        else if (event.action == MotionEvent.ACTION_UP) {
          // Check for tap time out
          if (System.currentTimeMillis() - pagerAdapter.timerStartMillis <= ViewConfiguration.getTapTimeout() + 50)
            // Failures while opening the link are swallowed.
            try{CommonUtil.openLink(pagerAdapter.activity, quizItemTemp.url);}
            catch(ew:Exception){}
        }
        return true;
      }
    }
  }
}
