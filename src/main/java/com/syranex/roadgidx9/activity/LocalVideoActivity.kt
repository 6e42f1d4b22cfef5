/*
 * Shows local videos in a two-page ViewPager, one LocalVideoTabFragment per subDir argument "F"
 * (page 0) or "R" (page 1), with two tab TextViews and a title-bar right button that toggles
 * selection mode. isSelect and isF are the shared state: isSelect false means selection mode,
 * during which tabs and pager are set not enabled, and isF follows the shown page, written only by
 * updateTabUI. MyPageAdapter records each fragment it builds in fragmentCaches so
 * getCurrentFragment can reach the page on screen. Fragments call back through
 * onFragmentDataChanged and preloadOppositeFragment.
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
import com.syranex.roadgidx9.databinding.ActivityLocalVideoBinding
import com.syranex.roadgidx9.fragment.LocalVideoTabFragment
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.view.TitleView

class LocalVideoActivity : BaseActivity(), View.OnClickListener {

    var binding: ActivityLocalVideoBinding? = null

    /**
     * True while page 0 is shown, false for page 1; onBackPressed and onRightClick pass it back to
     * updateTabUI to repaint the tabs.
     */
    var isF = true
    /**
     * True is normal mode with the right button reading selector; false is selection mode with it
     * reading cancel.
     */
    var isSelect = true
    var adapter: MyPageAdapter? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_local_video) as ActivityLocalVideoBinding?
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back,
                null,
                getString(R.string.user_video),
                null,
                getString(R.string.selector),
                object : OnTitleClickListener {
                    override fun onLeftClick() {
                        finish()
                    }

                    override fun onRightClick() {
                        // The button is enabled only when the current fragment reports data, so a
                        // tap on an empty tab does nothing.
                        if (rtBinding!!.title.getTvRight()!!.isEnabled) {

                            isSelect = !isSelect
                            rtBinding!!.title!!.getTvRight()!!.text = getString(if (isSelect) R.string.selector else R.string.label_cancel)

                            getCurrentFragment()?.switchChecked(isSelect)
                            // Entering selection mode dims only the tab not on screen: with isF
                            // true, tvLaterRecord is recoloured; leaving calls updateTabUI(isF) to
                            // restore both tabs.
                            if (!isSelect) {
                                binding!!.tvFrontRecord.isEnabled = false
                                binding!!.tvLaterRecord.isEnabled = false
                                binding!!.vp.isEnabled = false
                                if (isF) {
                                    binding!!.tvLaterRecord.setTextColor(Color.parseColor("#b9b9b9"))
                                } else {
                                    binding!!.tvFrontRecord.setTextColor(Color.parseColor("#b9b9b9"))
                                }
                            } else {
                                binding!!.tvFrontRecord.isEnabled = true
                                binding!!.tvLaterRecord.isEnabled = true
                                binding!!.vp.isEnabled = true
                                updateTabUI(isF)
                            }
                        }
                    }

                }, true)
    }

    override fun initListener() {
        binding!!.tvFrontRecord.setOnClickListener(this)
        binding!!.tvLaterRecord.setOnClickListener(this)

        adapter = MyPageAdapter(supportFragmentManager)
        binding!!.vp.adapter = adapter
        // With only two pages, a limit of 1 keeps both fragments alive once either neighbour has
        // been created.
        binding!!.vp.offscreenPageLimit = 1
        binding!!.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> updateTabUI(true)
                    1 -> updateTabUI(false)
                }

                // After a switch, the new page is told the current mode and the right button is
                // re-enabled from that page's hasData.
                getCurrentFragment()?.let { fragment ->
                    fragment.switchChecked(isSelect)
                    rtBinding!!.title!!.getTvRight()!!.isEnabled = fragment.hasData()
                }
            }
        })

        updateTabUI(true)
        // Posted so it runs after the pager has laid out and called getItem for page 0; before
        // that fragmentCaches may be empty and getCurrentFragment would return null.
        binding!!.vp.post {
            getCurrentFragment()?.let { fragment ->
                fragment.switchChecked(isSelect)
                rtBinding!!.title!!.getTvRight()!!.isEnabled = fragment.hasData()
            }
        }
    }

    override fun onClick(v: View?) {
        // A tap only moves the pager when the other tab is tapped; onPageSelected then updates isF
        // and the colours.
        when (v!!.id) {
            R.id.tv_front_record -> {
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

    override fun initData() {}

    class MyPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Keyed by pager position, filled only in getItem.
         */
        val fragmentCaches = SparseArrayCompat<Fragment>()

        override fun getItem(position: Int): Fragment {
            val fragment = LocalVideoTabFragment()
            val args = Bundle()
            args.putString("subDir", if (position == 0) "F" else "R")
            fragment.arguments = args
            fragmentCaches.put(position, fragment)
            return fragment
        }

        override fun getCount() = 2

        /**
         * With an empty body the base class does not detach fragments when they leave the
         * offscreen range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}

    }

    /**
     * Gives the chosen tab a colorAccent background and the other a plain one, then records the
     * choice in isF.
     */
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

    private fun getCurrentFragment(): LocalVideoTabFragment? {
        // Null when the adapter is unset or getItem has not yet run for the current index.
        val fragment = adapter?.fragmentCaches?.get(binding!!.vp.currentItem)
        return if (fragment is LocalVideoTabFragment) fragment else null
    }

    /**
     * 供 Fragment 回调：通知是否有数据，用于控制选择按钮 enabled
     */
    fun onFragmentDataChanged(hasData: Boolean) {
        // The button state is re-read from the current fragment rather than taken from the
        // argument, so a report from the page not on screen cannot change it; in selection mode
        // the button is left alone so cancel stays usable.
        if (isSelect) {
            rtBinding!!.title!!.getTvRight()!!.isEnabled = getCurrentFragment()?.hasData() ?: false
        }
    }

    override fun onBackPressed() {
        // In selection mode Back does the same exit as tapping cancel instead of closing the
        // activity.
        if (!isSelect) {
            isSelect = true
            rtBinding!!.title!!.getTvRight()!!.text = getString(R.string.selector)
            getCurrentFragment()?.switchChecked(true)
            binding!!.tvFrontRecord.isEnabled = true
            binding!!.tvLaterRecord.isEnabled = true
            binding!!.vp.isEnabled = true
            updateTabUI(isF)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 预加载与 currentSubDir 相对的 Tab 数据
     */
    fun preloadOppositeFragment(currentSubDir: String) {
        // Any value other than "F" maps to "F": "R" gives "F" and index 0, "F" gives "R" and index
        // 1.
        val oppositeSubDir = if (currentSubDir == "F") "R" else "F"
        val oppositeIndex = if (oppositeSubDir == "F") 0 else 1
        val oppositeFragment = adapter?.fragmentCaches?.get(oppositeIndex)
        if (oppositeFragment is LocalVideoTabFragment) {

            // Lets a caller on another thread start the load; if the opposite page has not been
            // created yet, nothing happens.
            runOnUiThread { oppositeFragment.initData() }
        }
    }
}
