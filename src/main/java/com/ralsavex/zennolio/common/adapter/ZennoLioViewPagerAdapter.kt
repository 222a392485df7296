/*
 * Concrete subclass adding nothing, so the abstract base adapter can be instantiated.
 */
package com.ralsavex.zennolio.common.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class ZennoLioViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    ZennoLioBaseViewPagerAdapter(fragmentManager, lifecycle)
