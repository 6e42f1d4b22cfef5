/*
 * Writes real files under the app's filesDir with chosen modification times. It opens the local
 * video and photo screens through Main's files page and checks what each tab's fragment lays out.
 * texts flattens the visible text of a view tree into one list for whole-screen assertions; cell
 * and click reach into a tab fragment; tab switches the ViewPager and waits for the page. Each
 * test ends with reloadThenLeave, which checks that a background reload reaches the adapter only
 * through the main thread, and that a reload after the fragment is removed does not fail.
 */
package com.syranex.roadgidx9

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syranex.roadgidx9.activity.LocalPhotoActivity
import com.syranex.roadgidx9.activity.LocalVideoActivity
import com.syranex.roadgidx9.activity.MainActivity
import com.syranex.roadgidx9.activity.PlayerActivity
import com.syranex.roadgidx9.activity.ShowImagesActivity
import com.syranex.roadgidx9.fragment.LocalPhotoTabFragment
import com.syranex.roadgidx9.fragment.LocalVideoTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.DateFormat
import java.util.Calendar
import kotlin.concurrent.thread

/** The phone's own videos and photos: F/R tabs by date, select, delete, share, play, view, save to album. */
@RunWith(HttpComponentsTestRunner::class)
class LocalMediaTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A 2 KB file at filesDir/[path], modified at noon [daysAgo] days ago. */
    private fun put(path: String, daysAgo: Int): File {
        // Noon keeps the timestamp in the middle of the day, so subtracting daysAgo lands on that
        // calendar day whatever hour the test runs; 0 gives Today and 1 gives Yesterday.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); add(Calendar.DAY_OF_YEAR, -daysAgo) }
        return File(app.filesDir, path).apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(2048) { it.toByte() })
            setLastModified(day.timeInMillis)
        }
    }

    /**
     * A hidden view adds nothing, and neither do its children, so the list holds only what the
     * user would see; any view that is neither TextView nor ViewGroup adds nothing either.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads only a holder that is already bound; if position pos has not been laid out, the !!
     * throws.
     */
    private fun cell(f: Fragment, pos: Int): View =
        f.view!!.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(pos)!!.itemView

    private fun click(f: Fragment, id: Int) = f.view!!.findViewById<View>(id).performClick()

    /** Opens the files page of Main and taps [row] on it, as the user does. */
    private fun <T : Activity> open(row: Int, cls: Class<T>): T {
        TestEnv.clearStatics()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_folder).performClick()
        main.findViewById<View>(row).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * A reload (on a worker thread, as the app runs it) changes the list the adapter reads only on the main
     * thread, to [after] items; a reload that ends after the tab is gone has nothing to show.
     */
    private fun reloadThenLeave(f: Fragment, size: () -> Int, after: Int, reload: () -> Unit) {
        val before = size()
        // join makes the reload finish before the next check, so an unchanged size shows the
        // worker did not change the adapter's list itself.
        thread { reload() }.join()
        assertEquals(before, size())
        TestEnv.waitFor { size() == after }
        // commitNow removes the fragment at once, so the reload after it runs against a tab that
        // is gone.
        f.parentFragmentManager.beginTransaction().remove(f).commitNow()
        reload()
    }

    private fun tab(a: Activity, id: Int, vp: androidx.viewpager.widget.ViewPager, page: Int) {
        a.findViewById<View>(id).performClick()
        TestEnv.waitFor { vp.currentItem == page }
    }

    @Test
    fun videoTabsByDateShareAndPlayThenSelectAllAndDelete() {
        // The row's name is a path in another folder, yet a.mp4 shows 65000 ms as 01:05, so the
        // duration lookup matches by file name alone.
        LitePal.getDatabase().execSQL("create table if not exists notebean (name text, duration integer)")
        LitePal.getDatabase().execSQL("insert into notebean values ('/old/path/a.mp4', 65000)")
        val a = put("Movies/F/a.mp4", 0)
        val b = put("Movies/F/b.MOV", 1)
        val c = put("Movies/F/c.mp4", 10)
        val r = put("Movies/R/r.mp4", 0)
        val act = open(R.id.ll_local_video, LocalVideoActivity::class.java)
        val f = act.adapter!!.fragmentCaches[0]!!
        // Three F files on three different days give three date headers, plus a name, duration and
        // size for each file: 3 + 3 × 3 = 12 texts.
        TestEnv.waitFor { texts(f.view!!).size == 12 }
        val old = DateFormat.getDateInstance(DateFormat.LONG).format(c.lastModified())
        assertEquals(listOf("Today", "a.mp4", "01:05", "2.0 KB", "Yesterday", "b.MOV", "", "2.0 KB", old, "c.mp4", "", "2.0 KB"),
            texts(f.view!!))
        tab(act, R.id.tv_later_record, act.binding!!.vp, 1)
        assertEquals(listOf("Today", "r.mp4", "", "2.0 KB"), texts(act.adapter!!.fragmentCaches[1]!!.view!!))
        tab(act, R.id.tv_front_record, act.binding!!.vp, 0)

        // Position 0 is the Today header and 1 is a.mp4, so this tap plays a.mp4 by its absolute
        // path.
        cell(f, 1).performClick()
        val play = shadowOf(act).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals(a.absolutePath, play.getStringExtra("url"))
        // Position 3 is b.MOV, after the Yesterday header at 2. The first long press only closes
        // the menu; the second shares the file.
        cell(f, 3).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_close).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        cell(f, 3).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save).performClick()
        // The share goes out wrapped in another Intent, so the one to check is held in its
        // EXTRA_INTENT.
        val share = shadowOf(act).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.fromFile(b), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // Tapping the box around the title's right text switches to selection mode, and that text
        // becomes Cancel.
        val right = act.rtBinding!!.title.getTvRight()
        (right.parent as View).performClick()
        assertEquals(app.getString(R.string.label_cancel), right.text)
        val before = ShadowDialog.getLatestDialog()
        click(f, R.id.rl_delete)    // nothing selected: no question, nothing deleted
        assertTrue(ShadowDialog.getLatestDialog() === before)
        click(f, R.id.rl_selected_all)
        click(f, R.id.rl_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        TestEnv.waitFor { right.text == app.getString(R.string.selector) }
        assertFalse(a.exists() || b.exists() || c.exists())
        assertTrue(r.exists())
        // With every F file deleted, the tab shows only the no-data view and the selector is
        // disabled; the R file is left in place.
        assertEquals(listOf(app.getString(R.string.no_data)), texts(f.view!!))
        assertFalse(right.isEnabled)

        put("Movies/F/d.mp4", 0)
        val vf = f as LocalVideoTabFragment
        // After d.mp4 is added, the F tab holds one Today header and one file, so groupedList
        // reaches 2.
        reloadThenLeave(f, { vf.groupedList.size }, 2) { vf.loadLocalFile() }
    }

    @Test
    fun photoTabsEmptyTabViewerAndSaveToAlbum() {
        val p1 = put("Pictures/F/p1.jpg", 0)
        val p2 = put("Pictures/F/p2.JPG", 1)
        put("Pictures/F/note.txt", 0)
        val act = open(R.id.ll_local_photo, LocalPhotoActivity::class.java)
        val f = act.adapter!!.fragmentCaches[0]!!
        // Photo cells add no visible text, so the two texts are the Today and Yesterday headers.
        TestEnv.waitFor { texts(f.view!!).size == 2 }
        assertEquals(listOf("Today", "Yesterday"), texts(f.view!!))
        val right = act.rtBinding!!.title.getTvRight()
        assertTrue(right.isEnabled)

        // the empty R tab: empty view, and the selector does nothing
        tab(act, R.id.tv_later_record, act.binding!!.vp, 1)
        val rTab = act.adapter!!.fragmentCaches[1]!!
        assertEquals(listOf(app.getString(R.string.no_data)), texts(rTab.view!!))
        // On an empty tab the selector is disabled, and a tap on it neither changes its label nor
        // shows the bottom bar.
        assertFalse(right.isEnabled)
        (right.parent as View).performClick()
        assertEquals(app.getString(R.string.selector), right.text)
        assertEquals(View.GONE, rTab.view!!.findViewById<View>(R.id.ll_bottom).visibility)
        tab(act, R.id.tv_front_record, act.binding!!.vp, 0)

        // Position 3 is p2, after Today, p1 and the Yesterday header. The viewer gets the photos
        // without headers, so p2 is index 1.
        cell(f, 3).performClick()
        val viewer = shadowOf(act).nextStartedActivity
        assertEquals(ShowImagesActivity::class.java.name, viewer.component!!.className)
        assertEquals(listOf(p1.absolutePath, p2.absolutePath), viewer.getStringArrayListExtra("photos"))
        assertEquals(1, viewer.getIntExtra("index", -1))

        // on Q+ the copy goes to a MediaStore insert in DCIM/syranex_x9 (Robolectric's uri: table/1)
        val album = ByteArrayOutputStream()
        // The registered stream catches the bytes the save writes, so they can be compared with
        // p1's contents.
        shadowOf(act.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        cell(f, 1).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save_to_album).performClick()
        TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_to_album_success) }
        val values = shadowOf(act.contentResolver).insertStatements.single().contentValues
        assertEquals("p1.jpg", values.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("DCIM/syranex_x9", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertTrue(album.toByteArray().contentEquals(p1.readBytes()))

        put("Pictures/F/p3.jpg", 0)
        val pf = f as LocalPhotoTabFragment
        // With p3 added, F holds two headers and three photos in groupedList (5), and the three
        // photos alone in list (3).
        reloadThenLeave(f, { pf.groupedList.size + pf.list.size }, 5 + 3) { pf.loadLocalFile() }
    }
}
