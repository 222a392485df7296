/*
 * A scroll listener that slides the fragment's floating view out of the way and back as the list
 * leaves and returns to its top item. The fragment's isFloatViewCollapsed flag records which state
 * the view is in, so each animation starts only once per transition rather than on every scroll
 * callback.
 */
package com.ralsavex.zennolio.business.peers.fragment

import android.animation.ObjectAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import shared.core.util.export.holder.BarStyleHolder

class PeersGoodsFragmentInitViewClosure4(
  private val fragment: PeersGoodsFragment
) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    // A null layout manager skips the work. One that is not a LinearLayoutManager, or a subclass
    // of it, throws ClassCastException.
    recyclerView.layoutManager
      ?.let { it as LinearLayoutManager }
      ?.let {
        // A first visible position of 0, or -1 when nothing is visible, both count as being at the
        // top.
        val pastFirst = it.findFirstVisibleItemPosition() > 0
        fragment.apply {
          // Slide the floating view 57dp to the left once the list is scrolled past its first item, and back again
          if (pastFirst) {
            // The flag is set before the 500 ms animation starts, so scroll events during the
            // animation do not start another one.
            if (!isFloatViewCollapsed) {
              isFloatViewCollapsed = true
              ObjectAnimator.ofFloat(
                binding.content.floatView,
                "translationX",
                0f,
                -BarStyleHolder.math.dp2px(57f).toFloat()
              ).setDuration(500L).start()
            }
          } else if (isFloatViewCollapsed) {
            isFloatViewCollapsed = false
            ObjectAnimator.ofFloat(
              binding.content.floatView,
              "translationX",
              -BarStyleHolder.math.dp2px(57f).toFloat(),
              0f
            ).setDuration(500L).start()
          }
        }
      }
  }
}
