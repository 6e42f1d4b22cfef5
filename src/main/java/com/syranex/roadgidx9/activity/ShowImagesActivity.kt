/*
 * Shows the "photos" list in a ViewPager, one ImageView per page loaded by Glide. initData builds
 * the adapter, jumps to "index" and writes the counter once. initListener, which BaseActivity runs
 * after initData, then keeps the counter in step on each swipe and wires the back button.
 */
package com.syranex.roadgidx9.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityShowImagesBinding
import com.syranex.roadgidx9.view.TitleView

/** Swipes through the "photos" extra (file paths or URLs), starting at "index", with an n/m counter. */
class ShowImagesActivity : BaseActivity() {

    var binding: ActivityShowImagesBinding? = null
    /**
     * Empty until initData reads the extra; the adapter and counter read this field.
     */
    var photos: ArrayList<String> = ArrayList()

    override fun getContentView(): View {
        binding = initView(R.layout.activity_show_images) as ActivityShowImagesBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {}

    override fun initData() {
        // A missing extra leaves an empty pager.
        photos = intent.getStringArrayListExtra("photos") ?: ArrayList()
        binding!!.showPhotosVp.adapter = object : PagerAdapter() {
            override fun getCount(): Int = photos.size

            // Each page's key object is its ImageView, so a view matches only itself.
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val iv = ImageView(this@ShowImagesActivity)
                // A failed load shows default_error in place of the photo.
                Glide.with(this@ShowImagesActivity).load(photos[position]).error(R.mipmap.default_error).into(iv)
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return iv
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Removes the page's ImageView when the pager drops it.
                container.removeView(`object` as View)
            }
        }
        val index = intent.getIntExtra("index", 0)
        // Set after the adapter so the pager can move to that page.
        binding!!.showPhotosVp.currentItem = index
        // Written directly because the page listener is only added later, in initListener.
        showNum(index)
    }

    private fun showNum(position: Int) {
        // Zero-based position to one-based counter: position 2 of 5 photos reads "3/5".
        binding!!.showPhotosNum.text = "${position + 1}/${photos.size}"
    }

    override fun initListener() {
        binding!!.showPhotosBackIv.setOnClickListener { finish() }
        binding!!.showPhotosVp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showNum(position)
            }
        })
    }
}
