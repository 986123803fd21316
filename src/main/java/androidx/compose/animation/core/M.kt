package androidx.compose.animation.core

import com.valmerix.activity.GroupChatActivity
import com.valmerix.adapter.ProfilePagerAdapter
import com.valmerix.callback.ResultCallback

/**
 * The study group's "top doubts are empty" callback: when the Top Doubts page finds nothing, the
 * group screen [b_4] turns to the next page of its pager adapter [a] (Recent Discussions).
 */
class M : ResultCallback {
    var b_4: GroupChatActivity? = null
    var a: ProfilePagerAdapter? = null

    override fun onComplete() {
        val activity = b_4 ?: return
        val adapter = a ?: return
        if (adapter.count > 1) activity.binding.thirdView.currentItem = 1
    }
}
