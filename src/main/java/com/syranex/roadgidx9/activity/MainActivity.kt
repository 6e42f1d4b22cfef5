/*
 * Hosts a three-page ViewPager driven by a radio-group tab bar, and shows rl1 only when the
 * installed version code is lower than apkVersionCode in the cached config. initData fetches the
 * config when online and registers a connectivity receiver and a device-online listener, both
 * released in onDestroy; onResume re-checks the cached config. Key-up and back events go first to
 * the current page's fragment, and only when it declines does a two-press exit apply, using a flag
 * that a main-thread Handler clears after 2000 ms.
 */
package com.syranex.roadgidx9.activity

import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.Constants
import com.syranex.roadgidx9.base.DVTimeController
import com.syranex.roadgidx9.databinding.ActivityMainBinding
import com.syranex.roadgidx9.factory.FragmentFactory
import com.syranex.roadgidx9.listener.DeviceOnLineListener
import com.syranex.roadgidx9.listener.NetWorkStateReceiver
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.NetUtils
import com.syranex.roadgidx9.view.TitleView

import org.json.JSONObject

class MainActivity : BaseActivity(), DeviceOnLineListener {

    private var binding: ActivityMainBinding? = null

    /**
     * Set by the first back press and cleared by backPressRunnable 2000 ms later; a second press
     * while it is set exits.
     */
    private var isBackPressedOnce = false
    private val backPressHandler = Handler(Looper.getMainLooper())
    private val backPressRunnable = Runnable { isBackPressedOnce = false }

    override fun getContentView(): View {
        binding = initView(R.layout.activity_main) as ActivityMainBinding
        return binding!!.root
    }

    override fun initData() {
        // rl1 gets a third of Constants.DISPLAYW, so 1080 gives 360.
        binding!!.rl1.layoutParams.width = Constants.DISPLAYW / 3

        // The config is fetched only when online; on success the cached string is parsed as in
        // refreshNewVersionBadge, so installed 12 against apkVersionCode 15 shows rl1, while 15 or
        // higher hides it.
        NetUtils.isNetworkOnline { networkOnline ->
            if (networkOnline) {
                NetHelper.loadAppConfig { success ->
                    if (success) {
                        val configString = CacheUtils.getString("config")
                        if (configString != null) {
                            try {
                                val jsonObject = JSONObject(configString)
                                val apkVersionCode = jsonObject.getInt("apkVersionCode")
                                val versionCode = AppUtils.getVersionCode()
                                if (binding != null) {
                                    if (versionCode < apkVersionCode) binding!!.rl1.visibility =
                                        View.VISIBLE
                                    else binding!!.rl1.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                                // Text that is not JSON, or a missing or non-integer
                                // apkVersionCode, lands here and leaves rl1 unchanged.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }


        // Kept in the field so onDestroy can unregister it.
        receiver = NetWorkStateReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, filter)
        DVTimeController.getInstance().registDeviceOnLineListener(this)
    }

    override fun initHeader(title: TitleView) {}

    override fun onResume() {
        super.onResume()
        refreshNewVersionBadge()
    }

    private fun refreshNewVersionBadge() {
        val configString = CacheUtils.getString("config")
        // A missing config or one starting with "ERROR:" leaves rl1 as it is.
        if (configString == null || configString.startsWith("ERROR:")) return
        try {
            val jsonObject = JSONObject(configString)
            val apkVersionCode = jsonObject.getInt("apkVersionCode")
            val versionCode = AppUtils.getVersionCode()
            if (binding != null) {
                if (versionCode < apkVersionCode) binding!!.rl1.visibility = View.VISIBLE
                else binding!!.rl1.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun initListener() {
        // Checking a tab moves the pager and selecting a page checks its tab, so the two stay in
        // step over positions 0, 1 and 2.
        binding!!.vp.adapter = MyPageAdapter(supportFragmentManager)

        // Switch the ViewPager page when a tab is checked
        binding!!.contentRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_car -> {
                    binding!!.vp.setCurrentItem(0)
                }
                R.id.rb_folder -> {
                    binding!!.vp.setCurrentItem(1)
                }
                R.id.rb_mime -> {
                    binding!!.vp.setCurrentItem(2)
                }
            }
        }

        // Keep radio group in sync with ViewPager
        binding!!.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding!!.rbCar.isChecked = true
                    }
                    1 -> {
                        binding!!.rbFolder.isChecked = true
                    }
                    2 -> {
                        binding!!.rbMime.isChecked = true
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * destroyItem does nothing, so the superclass never removes fragments for pages that leave its
     * kept range.
     */
    class MyPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return FragmentFactory.getMainFragment(position)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Pages are intentionally kept instead of being destroyed
        }

        override fun getCount(): Int {
            return 3
        }
    }

    override fun onLineListener(isOnLine: Boolean) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only when the activity handles configuration changes itself instead of being
        // recreated.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) binding!!.rl.visibility =
            View.GONE
        else binding!!.rl.visibility = View.VISIBLE
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // A true result from the current page's fragment consumes the key before any back handling
        // here.
        if (FragmentFactory.getMainFragment(binding!!.vp.currentItem).onKeyUp(keyCode, event)) return true
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPress()
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Always returns true, so back key-up never reaches the default handler; a second press within
     * the window removes the pending reset before finishing.
     */
    private fun handleBackPress(): Boolean {
        if (isBackPressedOnce) {
            backPressHandler.removeCallbacks(backPressRunnable)
            finish()
            return true
        }
        isBackPressedOnce = true
        Toast.makeText(this, R.string.exit_confirm, Toast.LENGTH_SHORT).show()
        backPressHandler.postDelayed(backPressRunnable, 2000)
        return true
    }

    override fun onBackPressed() {
        // The fragment is offered a null event here, so its onKeyUp must accept null; the second
        // press calls super.onBackPressed instead of finish.
        if (binding != null && FragmentFactory.getMainFragment(binding!!.vp.currentItem)
                .onKeyUp(KeyEvent.KEYCODE_BACK, null)
        ) {
            return
        }
        if (isBackPressedOnce) {
            backPressHandler.removeCallbacks(backPressRunnable)
            super.onBackPressed()
        } else {
            isBackPressedOnce = true
            Toast.makeText(this, R.string.exit_confirm, Toast.LENGTH_SHORT).show()
            backPressHandler.postDelayed(backPressRunnable, 2000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // receiver is only set in initData, hence the null check.
        if (receiver != null) unregisterReceiver(receiver)
        DVTimeController.getInstance().unRegistDeviceOnLineListener(this)
    }

    var receiver: NetWorkStateReceiver? = null
}
