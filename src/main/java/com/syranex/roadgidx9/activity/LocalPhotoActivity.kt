/*
 * Shows local photos in a two-page ViewPager, with one fragment for each subdirectory, two tab
 * labels above it, and a title-bar right button that switches a selection mode on and off. Tab
 * clicks and swipes both end in updateTabUI, which recolours the labels and records the shown page
 * in isF. The page listener then passes isSelect to the visible fragment and enables the right
 * button only when that fragment hasData. Fragments call back through onFragmentDataChanged and
 * preloadOppositeFragment, and the activity reaches fragments through the adapter's position
 * cache, so initListener must run before any of these lookups.
 */
package com.syranex.roadgidx9.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityLocalPhotoBinding
import com.syranex.roadgidx9.fragment.LocalPhotoTabFragment
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.view.TitleView

class LocalPhotoActivity : BaseActivity(), View.OnClickListener {
    var binding: ActivityLocalPhotoBinding? = null
    /**
     * True while page 0 is shown; only updateTabUI writes it.
     */
    var isF = true
    /**
     * True in normal mode, where the right button reads "selector"; false while selection mode is
     * active.
     */
    var isSelect = true
    var adapter: MyPageAdapter? = null

    override fun getContentView(): View? {

        binding = initView(R.layout.activity_local_photo) as ActivityLocalPhotoBinding?
        return binding!!.root
    }


    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.user_photo),
            null,
            getString(R.string.selector),
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {
                    // The button is enabled only when the current fragment hasData, so an empty
                    // page cannot enter selection mode.
                    if (rtBinding!!.title!!.tvRight!!.isEnabled) {
                        isSelect = !isSelect
                        rtBinding!!.title?.tvRight!!.text =
                            if (isSelect) getString(R.string.selector) else getString(R.string.label_cancel)
                        val fragment = getCurrentFragment()
                        fragment?.switchChecked(isSelect)
                        // Selection mode locks the tabs and the pager so the selection stays on
                        // one page.
                        if(!isSelect){
                            binding!!.tvFrontRecord.isEnabled = false
                            binding!!.tvLaterRecord.isEnabled = false
                            binding!!.vp.isEnabled = false
                            // Only the tab that is not shown gets the disabled text colour; the
                            // shown tab keeps its highlight.
                            if(isF){
                                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#b9b9b9"))
                            }else{
                                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#b9b9b9"))
                            }
                        }else{
                            binding!!.tvFrontRecord.isEnabled = true
                            binding!!.tvLaterRecord.isEnabled = true
                            binding!!.vp.isEnabled = true
                            // Restores both labels' colours, including the one greyed above.
                            updateTabUI(isF)
                        }
                    }
                }
            }, true
        )
    }

    override fun initListener() {
        binding!!.tvFrontRecord.setOnClickListener(this)
        binding!!.tvLaterRecord.setOnClickListener(this)
        adapter = MyPageAdapter(supportFragmentManager)
        binding!!.vp.adapter = adapter
        // With two pages, a limit of 1 keeps both fragments alive.
        binding!!.vp.offscreenPageLimit = 1
        binding!!.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Swiping reaches this listener but tab taps also do, through setCurrentItem, so
                // isF is updated on both paths.
                when (position) {
                    0 -> updateTabUI(true)
                    1 -> updateTabUI(false)
                }
                // 切换页面时，更新 checkbox 状态及按钮状态
                val fragment = getCurrentFragment()
                fragment?.let {
                    it.switchChecked(isSelect)
                    rtBinding!!.title?.tvRight!!.isEnabled = it.hasData()
                }
            }
        })
        // Highlights the front tab before any page event fires, matching the pager's starting item
        // 0.
        updateTabUI(true)

        // 在 vp 布局完成后，再更新初始状态
        binding!!.vp.post {
            val fragment = getCurrentFragment()
            fragment?.let {
                it.switchChecked(isSelect)
                rtBinding!!.title?.tvRight!!.isEnabled = it.hasData()
            }
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_front_record -> {
                // Skips setCurrentItem when the tapped tab is already shown.
                if (!isF) {
                    binding!!.vp.setCurrentItem(0, true)
                }
            }
            R.id.tv_later_record -> {
                if (isF) {
                    binding!!.vp.setCurrentItem(1, true)
                }
            }
        }
    }

    fun updateTabUI(isF: Boolean) {
        if (isF) {
            binding!!.tvFrontRecord.setTextColor(Color.parseColor("#ffffff"))
            binding!!.tvFrontRecord.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            binding!!.tvLaterRecord.setTextColor(Color.parseColor("#333333"))
            binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            binding!!.tvLaterRecord.setTextColor(Color.parseColor("#ffffff"))
            binding!!.tvLaterRecord.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            binding!!.tvFrontRecord.setTextColor(Color.parseColor("#333333"))
            binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        this.isF = isF
    }

    private fun getCurrentFragment(): LocalPhotoTabFragment? {
        var fragment: Fragment? = null
        if (adapter != null) {
            // Returns null for a position whose fragment getItem has not yet created.
            fragment = adapter!!.fragmentCaches[binding!!.vp.currentItem]
        }
        // Any other fragment type is treated as absent, so callers only need a null check.
        return if (fragment is LocalPhotoTabFragment) fragment else null
    }

    class MyPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Filled by getItem, keyed by page position (0 or 1).
         */
        val fragmentCaches: SparseArrayCompat<Fragment> = SparseArrayCompat<Fragment>()
        override fun getItem(position: Int): Fragment {
            val fragment = LocalPhotoTabFragment()
            val bundle = Bundle()
            // Position 0 gets "F" and every other position gets "R"; preloadOppositeFragment
            // relies on this mapping.
            bundle.putString("subDir", if (position == 0) "F" else "R")
            fragment.setArguments(bundle)
            fragmentCaches.put(position, fragment)
            return fragment
        }

        /**
         * The empty body means pages are never detached, so the fragments held in fragmentCaches
         * stay in place.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }

        override fun getCount(): Int {
            return 2
        }
    }

    fun onFragmentDataChanged(hasData: Boolean) {
        // In selection mode the button must stay enabled so the user can cancel, so it is only
        // refreshed in normal mode.
        if (isSelect) rtBinding!!.title?.tvRight!!.isEnabled = getCurrentFragment()?.hasData() == true
    }

    override fun onBackPressed() {
        // In selection mode, Back leaves selection mode and repeats the same reset as the right
        // button, instead of closing the activity.
        if (!isSelect) {
            // 复位到初始状态
            isSelect = true
            rtBinding!!.title?.tvRight!!.text = getString(R.string.selector)
            val fragment = getCurrentFragment()
            fragment?.switchChecked(true)
            binding!!.tvFrontRecord.isEnabled = true
            binding!!.tvLaterRecord.isEnabled = true
            binding!!.vp.isEnabled = true
            updateTabUI(isF)
        } else {
            super.onBackPressed()
        }
    }

    // 预加载对侧Fragment数据的方法
    fun preloadOppositeFragment(currentSubDir: String) {
        // "F" maps to 1, and any other value, including "R", maps to 0.
        val oppositeIndex = if (currentSubDir == "F") 1 else 0
        val fragment = if (adapter != null) adapter!!.fragmentCaches.get(oppositeIndex) else null
        if (fragment is LocalPhotoTabFragment) {
            // The reload runs on the UI thread, so callers on background threads can use this
            // method; if the fragment is not cached yet, nothing happens.
            runOnUiThread {
                fragment.initData()
            }
        }
    }

}
