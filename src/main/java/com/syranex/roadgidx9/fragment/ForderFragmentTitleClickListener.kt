/*
 * Title bar handler for the file screen; both left and right clicks do nothing.
 */
package com.syranex.roadgidx9.fragment

import com.syranex.roadgidx9.listener.OnTitleClickListener

class ForderFragmentTitleClickListener : OnTitleClickListener {
    override fun onLeftClick() {
    }

    override fun onRightClick() {
    }
}
