/*
 * Shows a test page whose button label, and whether a logout button is visible, depend on the
 * "index" argument. The button sends the index-page request and, on any reply, shows one of three
 * placeholder views chosen at random. Logout blanks the stored user name and switches to the login
 * screen.
 */
package com.syranex.roadgidx9.fragment

import android.content.Intent
import android.view.View

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.activity.LoginActivity
import com.syranex.roadgidx9.base.BaseFragment
import com.syranex.roadgidx9.databinding.FragmentTestBinding
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.view.TitleView
import com.twy.network.interfaces.OnRecvDataListener

import java.util.Random

class TestFragment : BaseFragment() {
    lateinit var binding: FragmentTestBinding
    /**
     * Picks which placeholder view a reply shows.
     */
    private val random = Random()
    override fun getContentView(): View {
        binding = initView(R.layout.fragment_test) as FragmentTestBinding
        return binding.root
    }

    override fun initHeader(title: TitleView) {

    }

    override fun initData() {

    }

    override fun initListener() {
        // `arguments!!` throws if the fragment was created without arguments. An index outside
        // 0..3 leaves both buttons as the layout defines them.
        when (arguments!!.getInt("index")) {
            0 -> binding.btn.text = "三"
            1 -> binding.btn.text = "叔"
            2 -> binding.btn.text = "您"
            3 -> {
                binding.btn.text = "好"
                binding.btnLoginOut.visibility = View.VISIBLE
            }
        }
        binding.btn.setOnClickListener(View.OnClickListener { getIndexPageData() })
        binding.btnLoginOut.setOnClickListener(View.OnClickListener {
            // The user name is blanked and the host activity is finished, so going back does not
            // return to this screen.
            CacheUtils.setString("userName", "")
            startActivity(Intent(activity, LoginActivity::class.java))
            activity!!.finish()
        })
    }

    fun getIndexPageData() {
        // The loading view opened here is closed in `onComplate`.
        showLoading(true)
        startRequestNetData(getService().getIndexPageData(), object : OnRecvDataListener<String?>() {
            override fun onRecvData(data: String?) {
                // `nextInt(3)` yields 0, 1 or 2, and the received data is not read.
                when (random.nextInt(3)) {
                    0 -> showNoNetView()
                    1 -> showNoDataView()
                    2 -> showErrorView()
                }
            }

            override fun onError(e: Exception?) {
                e!!.printStackTrace()
            }

            override fun onComplate() {
                super.onComplate()
                hideLoding()
            }
        })
    }
}
