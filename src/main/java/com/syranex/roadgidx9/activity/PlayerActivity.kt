/*
 * Plays one video full screen with ExoPlayer, taking its location from the "url" intent extra and
 * closing at once when that extra is missing or empty. The window is switched to fullscreen with
 * hidden navigation before the layout is set, and the same flags are applied again whenever focus
 * returns. Playback follows the lifecycle: paused in onPause, resumed in onResume and released in
 * onDestroy, where the screen-on flag is also cleared.
 */
package com.syranex.roadgidx9.activity

import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityPlayerBinding
import com.syranex.roadgidx9.view.TitleView
import java.io.File

class PlayerActivity : BaseActivity() {
    override fun getContentView(): View {
        binding = initView(R.layout.activity_player) as ActivityPlayerBinding?
        return binding!!.root
    }

    var binding: ActivityPlayerBinding? = null


    private var url: String? = null
    private var player: ExoPlayer? = null

    override fun initData() {
        // Keeps the display awake during playback; onDestroy clears this flag.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        url = intent.getStringExtra("url")
        intent.getStringExtra("thumb")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        player = ExoPlayer.Builder(this).build()
        binding!!.videoView.player = player
        val item: MediaItem?
        if (url!!.startsWith("http", true)) {
            item = MediaItem.fromUri(url!!)
        } else {
            item = MediaItem.fromUri(Uri.fromFile(File(url!!)))
        }
        player!!.setMediaItem(item!!)
        // prepare() loads the item so that play() can start it once enough is buffered.
        player!!.prepare()
        player!!.play()
    }

    override fun initListener() {
    }

    override fun beforeSetContentView() {
        //设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //设置隐藏虚拟键
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        super.beforeSetContentView()
    }

    override fun initHeader(title: TitleView) {

    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system can clear the hidden-navigation flags while the window is out of focus, e.g.
        // behind a dialog, so they are set again each time focus returns.
        if (hasFocus) {
            window
                ?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        player?.release()
        // After release the instance must not be used; nulling it makes later safe calls on player
        // do nothing.
        player = null
    }

    override fun onBackPressed() {
        if (binding!!.videoView.player != null) {
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }
}
