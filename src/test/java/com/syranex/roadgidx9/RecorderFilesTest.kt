/*
 * Opens each camera file list against the card folder of the camera double. It checks what each
 * list shows, where taps send the user, and that downloads and deletes reach the phone and the
 * card. open waits until the list has items or shows the empty view. names keeps only the file
 * entries, since items also holds date strings as headers. row binds a fresh holder for one file
 * so its buttons can be tapped without scrolling, and download taps and waits for the progress
 * dialog to close. The last test checks PlayerActivity directly with a camera URL, a phone path
 * and no URL.
 */
package com.syranex.roadgidx9

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syranex.roadgidx9.activity.DeviceVideoFileActivity
import com.syranex.roadgidx9.activity.EventFileActivity
import com.syranex.roadgidx9.activity.GSensorFileActivity
import com.syranex.roadgidx9.activity.PhotoFileActivity
import com.syranex.roadgidx9.activity.PlayerActivity
import com.syranex.roadgidx9.activity.RecorderFileActivity
import com.syranex.roadgidx9.activity.ShowImagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId

/** The camera's files (list, play, view, download, delete) and PlayerActivity. */
@RunWith(HttpComponentsTestRunner::class)
class RecorderFilesTest {

    private val cam = TestEnv.camera()
    /**
     * A getter, so the port is read from the camera each time a URL is built.
     */
    private val base get() = "http://127.0.0.1:" + cam.port()

    private fun <T : RecorderFileActivity> open(cls: Class<T>): T {
        val a = Robolectric.buildActivity(cls).setup().get()
        TestEnv.waitFor { a.items.isNotEmpty() || a.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        return a
    }

    private fun names(a: RecorderFileActivity) = a.items.filterIsInstance<RecorderFileActivity.CamFile>().map { it.name }

    /** The row the list shows for the file [name]. */
    private fun row(a: RecorderFileActivity, name: String): View {
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as RecorderFileActivity.FileAdapter
        // View type 1 is the file row. Binding it at the file's index in items, headers included,
        // gives that file's real content.
        val holder = adapter.createViewHolder(rv, 1)
        adapter.bindViewHolder(holder, a.items.indexOfFirst { it is RecorderFileActivity.CamFile && it.name == name })
        return holder.itemView
    }

    /** Taps download on [name]'s row and waits until the progress dialog closes. */
    private fun download(a: RecorderFileActivity, name: String) {
        row(a, name).findViewById<View>(R.id.tv_download).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        TestEnv.waitFor { !dialog.isShowing }
    }

    @Test
    fun videosPlayDownloadIntoRAndDelete() {
        // 4 KB: the phone's video list deletes files under 1 KB
        val big = File(cam.cardDir(), "Normal/R/2026_12_02_090000_R.MP4").apply {
            writeBytes(ByteArray(4096) { it.toByte() })
            // A modified time later than the other videos, so the list puts this file first under
            // a date header of its own.
            setLastModified(LocalDateTime.of(2026, 12, 2, 9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        }
        val a = open(DeviceVideoFileActivity::class.java)
        assertEquals(listOf("2026_12_02_090000_R.MP4", "2026_12_01_100000_F.MP4", "2026_12_01_100000_R.MP4"), names(a))
        // Date headers come newest first in year-month-day form, one for each day that has files.
        assertEquals(listOf("2026-12-02", "2026-12-01"), a.items.filterIsInstance<String>())

        row(a, "2026_12_01_100000_F.MP4").performClick()
        val play = shadowOf(a).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        // Camera files play from their HTTP URL: the server base, then /SD, then the file's path
        // on the card.
        assertEquals("$base/SD/Normal/F/2026_12_01_100000_F.MP4", play.getStringExtra("url"))

        // an "R.MP4" name goes to files/Movies/R, which LocalVideoActivity's R tab lists
        download(a, big.name)
        assertTrue(File(a.filesDir, "Movies/R/" + big.name).readBytes().contentEquals(big.readBytes()))

        // Delete asks first; after sure, the entry leaves the list, the file leaves the card, and
        // the camera has received a del action for its path.
        row(a, big.name).findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        TestEnv.waitFor { !names(a).contains(big.name) }
        assertFalse(big.exists())
        assertTrue(cam.requests().contains("/cgi-bin/Config.cgi?action=del&property=/SD/Normal/R/" + big.name))
    }

    @Test
    fun photosOpenTheViewerAtTheirIndexAndDownloadIntoF() {
        val a = open(PhotoFileActivity::class.java)
        assertEquals(listOf("2026_12_01_104500_F.JPG", "2026_12_01_104500_R.JPG"), names(a))

        row(a, "2026_12_01_104500_R.JPG").performClick()
        val show = shadowOf(a).nextStartedActivity
        assertEquals(ShowImagesActivity::class.java.name, show.component!!.className)
        // The viewer gets every photo's URL in list order, so tapping the second photo opens it at
        // index 1.
        assertEquals(listOf("$base/SD/Photo/F/2026_12_01_104500_F.JPG", "$base/SD/Photo/R/2026_12_01_104500_R.JPG"),
            show.getStringArrayListExtra("photos"))
        assertEquals(1, show.getIntExtra("index", -1))

        // A name ending in F.JPG is saved under Pictures/F, with the same length as the card file.
        download(a, "2026_12_01_104500_F.JPG")
        assertEquals(File(cam.cardDir(), "Photo/F/2026_12_01_104500_F.JPG").length(),
            File(a.filesDir, "Pictures/F/2026_12_01_104500_F.JPG").length())
    }

    @Test
    fun eachListShowsItsFolderAndAnEmptyCardShowsTheEmptyView() {
        assertEquals(listOf("2026_12_01_103000_F.MP4"), names(open(GSensorFileActivity::class.java)))
        assertEquals(listOf("2026_12_01_101500_F.MP4"), names(open(EventFileActivity::class.java)))
        File(cam.cardDir(), "Event").deleteRecursively()
        val empty = open(EventFileActivity::class.java)
        assertTrue(empty.items.isEmpty())
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.ll_empty).visibility)
    }

    @Test
    fun playerPlaysUrlOrFileAndPausesAndClosesWithoutUrl() {
        val url = "$base/SD/Normal/F/2026_12_01_100000_F.MP4"
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("url", url)
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        val player = controller.get().binding!!.videoView.player!!
        // Playback has started once setup finishes, and the media item's URI is the URL passed in.
        assertTrue(player.isPlaying)
        assertEquals(url, player.currentMediaItem!!.uri.toString())
        // Pausing the activity pauses the player, and resuming starts it again.
        controller.pause()
        assertFalse(player.isPlaying)
        controller.resume()
        assertTrue(player.isPlaying)

        // a phone file plays from its file: Uri; no url closes the screen
        intent.putExtra("url", "/data/Movies/F/a.mp4")
        val local = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        assertEquals("file:///data/Movies/F/a.mp4", local.binding!!.videoView.player!!.currentMediaItem!!.uri.toString())
        assertTrue(Robolectric.buildActivity(PlayerActivity::class.java).setup().get().isFinishing)
    }
}
