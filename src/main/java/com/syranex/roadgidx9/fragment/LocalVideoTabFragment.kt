/*
 * Shows the video files of one subdirectory as a two-column grid grouped under date headers, and
 * lets the user play, share, save to the system album or delete them. loadLocalFile runs on a
 * worker thread: it scans the folder, enriches each file from the LitePal notebean table, sorts
 * newest first and builds header and content rows, then swaps them into groupedList on the UI
 * thread. groupedList is the one list read by the adapter, the span lookup and the selection
 * methods. isSelect switches between browse mode, where taps play and long presses open the share
 * sheet, and checkbox mode, which LocalVideoActivity drives through switchChecked, selectAll and
 * hasData.
 */
package com.syranex.roadgidx9.fragment

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.activity.LocalVideoActivity
import com.syranex.roadgidx9.activity.PlayerActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.base.BaseFragment
import com.syranex.roadgidx9.base.Constants
import com.syranex.roadgidx9.databinding.DialogShareImageBinding
import com.syranex.roadgidx9.databinding.FragmentLocalMediaTabBinding
import com.syranex.roadgidx9.databinding.ItemDateHeaderBinding
import com.syranex.roadgidx9.databinding.ItemLocalVideoBinding
import com.syranex.roadgidx9.entity.NoteBean
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.utils.DialogUtil
import com.syranex.roadgidx9.utils.FileUtils
import com.syranex.roadgidx9.utils.StringUtil
import com.syranex.roadgidx9.view.TitleView

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.concurrent.thread

import org.litepal.LitePal

/**
 * The UI step of loadLocalFile dereferences binding and adapter, so both must be set by
 * getContentView and initListener before a load completes.
 */
class LocalVideoTabFragment : BaseFragment(), View.OnClickListener {
    var binding: FragmentLocalMediaTabBinding? = null
    /**
     * Confirmation dialog for deletion, built on the first delete request and reused afterwards.
     */
    var dialog: Dialog? = null
    /**
     * Created in initListener and attached to the RecyclerView by the first completed load, not
     * earlier.
     */
    var adapter: MyAdapter? = null

    /**
     * Rows of the grid: a Header carries the label for one day, a Content wraps one video, and the
     * sealed type keeps every when over rows exhaustive.
     */
    sealed class VideoItem {
        data class Header(val date: Date, val displayText: String) : VideoItem()
        data class Content(val note: NoteBean) : VideoItem()
    }

    /**
     * Headers and videos in display order; index n here is adapter position n.
     */
    val groupedList = mutableListOf<VideoItem>()
    /**
     * Set after the first load so that initData does not scan again; refreshData ignores it.
     */
    private var isDataLoaded = false
    /**
     * Guards against starting a second scan while one is running; cleared on the worker thread
     * when loadLocalFile returns.
     */
    private var isLoading = false

    /**
     * True means browse mode with checkboxes hidden; false means checkbox mode with the bottom bar
     * shown.
     */
    var isSelect = true
    /**
     * Snapshot of the selected videos taken when delete is pressed; deleteSelectFile deletes
     * exactly these files.
     */
    private var checkedList = mutableListOf<NoteBean>()
    /**
     * Formats headers older than yesterday in the long date style of the device locale.
     */
    private val dateFormat = SimpleDateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
    private var isFirstLoad = true

    // 存储子目录名称，用于区分不同tab
    private var subDir:String = "F"

    // 分享/保存图片对话框
    var saveImgDialog: Dialog? = null
    var saveImagBinding: DialogShareImageBinding? = null
    /**
     * Path of the video last long-pressed; the share sheet's buttons read it at click time, so one
     * dialog serves every item.
     */
    var url: String? = null

    override fun getContentView(): View {
        // The subdirectory is read here, before any load, because loadLocalFile builds its folder
        // path from it; a missing argument or bundle both give "F".
        binding = initView(R.layout.fragment_local_media_tab) as FragmentLocalMediaTabBinding
        // 从参数中获取subDir
        subDir = arguments?.getString("subDir", "F") ?: "F"


            return binding!!.root

    }

    override fun initHeader(title: TitleView) {

    }

    override fun initData() {
        // Only the first call scans; later calls return while a scan runs or once data has been
        // loaded.
        if (!isLoading && !isDataLoaded) {
            isLoading = true
            showLoading(true)
            // Scanning and database lookups run off the UI thread; loadLocalFile posts its own UI
            // update.
            thread {
                loadLocalFile()
                // The flags are set once the scan returns, possibly before the posted UI update
                // has run; the activity is then asked to preload the other tab, given this tab's
                // subDir.
                isFirstLoad = false
                isDataLoaded = true
                isLoading = false

                // 数据加载完成后，通知Activity预加载相反状态的Fragment
                if (activity is LocalVideoActivity) {
                    (activity as LocalVideoActivity).preloadOppositeFragment(subDir)
                }
            }
        }
    }

    /**
     * Reloads on every resume so files added or removed while away show up; if initData's scan is
     * still running, refreshData skips.
     */
    override fun onResume() {
        super.onResume()
        // 每次页面恢复时刷新数据
        refreshData()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // A scan in progress already delivers fresh data, so a second one is dropped instead of
        // queued.
        if (isLoading) return

        isLoading = true
        showLoading(true)
        thread {
            loadLocalFile()
            isLoading = false
        }
    }

    override fun initListener() {
        adapter = MyAdapter()
        val manager = GridLayoutManager(activity, 2)
        // Headers take both spans and videos one each, so every day starts on a new line; with
        // rows H, C, C, C, H, C the third video sits alone on its line.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (groupedList[position]) {
                    is VideoItem.Header -> 2
                    is VideoItem.Content -> 1
                }
            }
        }
        binding!!.rv.layoutManager = manager
        // Reusing the same holder for updates lets a changed cell, such as a toggled checkbox, be
        // redrawn in place instead of cross-fading a second copy.
        binding!!.rv.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }
        binding!!.rlSelectedAll.setOnClickListener(this)
        binding!!.rlDelete.setOnClickListener(this)
    }

    /**
     * Handles the select-all and delete buttons of the bottom bar shown in checkbox mode.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_selected_all -> {
                // The box is toggled first and its new state is then copied to every video, so a
                // second tap clears all.
                binding!!.cb1.isChecked = !binding!!.cb1.isChecked
                groupedList.forEach { item ->
                    if (item is VideoItem.Content) {
                        item.note.isSelected = binding!!.cb1.isChecked
                    }
                }
                adapter!!.notifyDataSetChanged()
            }
            R.id.rl_delete -> {
                // Delete
                checkedList.clear()
                // The selection is read from the rows at press time, so checkedList matches what
                // is ticked when the dialog opens.
                groupedList.forEach { item ->
                    if (item is VideoItem.Content && item.note.isSelected) {
                        checkedList.add(item.note)
                    }
                }
                if (checkedList.isNotEmpty()) {
                    // The dialog and its confirm callback are built once; the callback reads
                    // checkedList when invoked, so it acts on the latest snapshot.
                    if (dialog == null) {
                        dialog = DialogUtil.getTiShiDialog(activity!!, getString(R.string.sure_del_local_video), View.OnClickListener {
                            showLoading(true)
                            thread { deleteSelectFile() }
                        },null)
                    }
                    dialog!!.show()
                }
            }
        }
    }

    /**
     * Deletes every file in checkedList, rescans the folder, then returns the activity to browse
     * mode and re-enables its tabs and pager.
     */
    fun deleteSelectFile() {
        thread {
            checkedList.forEach { item ->
                item.file!!.delete()
            }
            // The rescan rebuilds groupedList from disk, so deleted files drop out without editing
            // rows one by one.
            loadLocalFile()
            // Posted from this thread after the rescan's own UI update, so it runs after that
            // update and hasData sees the new list.
            activity?.runOnUiThread {
                val activity = activity as? LocalVideoActivity ?: return@runOnUiThread
                // Resets the activity's mode flag and title button before switchChecked(true)
                // hides this fragment's checkboxes and bottom bar.
                activity.isSelect = true
                // the list may be empty now: the selector follows it again
                activity.onFragmentDataChanged(hasData())
                activity.rtBinding!!.title.tvRight!!.text = activity.getString(R.string.selector)
                switchChecked(true)
                // 启用tab切换
                activity.binding!!.tvFrontRecord.isEnabled = true
                activity.binding!!.tvLaterRecord.isEnabled = true
                activity.binding!!.vp.isEnabled = true
                // 更新tab UI状态
                activity.updateTabUI(activity.isF)
            }
        }
    }
    /**
     * Runs on a worker thread; only the final runOnUiThread block touches views or groupedList.
     */
    fun loadLocalFile() {
        val file = FileUtils.createTmpFile(Environment.DIRECTORY_MOVIES)
        val listFile = mutableListOf<NoteBean>()
        // One subdirectory per tab under the movies folder; it is created when missing, and a null
        // listFiles result leaves the list empty, which shows the empty view.
        val videos = File(file, subDir)
        if (!videos.exists()) {
            videos.mkdirs()
        }
        val files = videos.listFiles()
        if (files != null) {
            files.forEach { videoFile ->
                val filename = videoFile.getName()
                // The extension is everything after the last dot; without a dot lastIndexOf gives
                // -1, so the whole name is tested. "clip.MP4" gives "MP4", which matches because
                // the test ignores case.
                val ext = filename.substring(filename.lastIndexOf(".") + 1)
                if (ext.startsWith("mov", true) || ext.startsWith("mp4", true)) {
                    val size = videoFile.length()
                    // The last-modified time drives both the text shown and the date used for
                    // sorting and grouping.
                    val time =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(videoFile.lastModified()))
                    val fileDate = Date(videoFile.lastModified())
                    // Files under 1024 bytes are removed from disk and not listed.
                    if (size < 1024) {
                        videoFile.delete()
                    } else {
                        val note = NoteBean()
                        note.setName(filename)
                        note.setSize(size)
                        note.setTime(time)
                        note.setDate(fileDate)
                        note.setFile(videoFile)
                        // Matches any stored name ending in this file name and takes the first
                        // row; with no row the duration text stays empty.
                        val cursor = LitePal.findBySQL("select duration from notebean where name like ?", "%" + videoFile.getName())
                        if (cursor.moveToNext()) {
                            val duration = cursor.getLong(cursor.getColumnIndex("duration"))
                            note.setTimeStr(StringUtil.ms2hms(duration))
                        } else {
                            note.setTimeStr("")
                        }
                        cursor.close()
                        note.setSizeStr(FileUtils.getSize(size))
                        listFile.add(note)
                    }
                }
            }
            // Sort desc by date
            listFile.sortWith(compareByDescending<NoteBean> { it.getDate() })
        }
        // The new list is built here and swapped into groupedList on the UI thread, in place, because
        // the adapter and the span lookup both read that same instance there.
        val newList = mutableListOf<VideoItem>()
        // Rows arrive newest first, so comparing each label with the previous one starts exactly
        // one header per day; three videos from today and one from yesterday give Header, C, C, C,
        // Header, C, six rows.
        var lastDate: String? = null
        for (note in listFile) {
            val displayDate = getDisplayDate(note.getDate()!!)
            // Add separator if date changed
            if (displayDate != lastDate) {
                // The header keeps the date of the first, newest, video of its day.
                newList.add(VideoItem.Header(note.getDate()!!, displayDate))
                lastDate = displayDate
            }
            newList.add(VideoItem.Content(note))
        }
        // A fragment left while this ran has no activity and nothing to show.
        activity?.runOnUiThread {
            // Cleared and refilled in one UI-thread step, so the adapter never sees a half-built
            // list.
            groupedList.clear()
            groupedList.addAll(newList)
            hideLoding()
            // The first completed load attaches the adapter; later loads only notify it.
            if (binding!!.rv.adapter == null) {
                binding!!.rv.adapter = adapter
            } else {
                adapter!!.notifyDataSetChanged()
            }
            // 检查空数据状态并显示相应视图
            if (groupedList.isEmpty()) {
                showNoDataView()
            } else if (isNeedLazyLoad()) {
                isUIVisible()
            }

            // 通知 Activity 数据状态
            if (activity is LocalVideoActivity) {
                (activity as LocalVideoActivity).onFragmentDataChanged(groupedList.isNotEmpty())
            }
        }
    }

    /**
     * 切换选择
     */
    fun switchChecked(select: Boolean) {
        // Passing true hides the bottom bar and checkboxes but keeps each video's selected flag;
        // passing false shows them and clears every selection and the select-all box.
        isSelect = select
        binding!!.llBottom.visibility = if (isSelect) View.GONE else View.VISIBLE
        if (!isSelect) {
            binding!!.cb1.isChecked = false
        }
        groupedList.forEach { item ->
            if (item is VideoItem.Content) {
                item.note.isShowChecked = !isSelect
                if (!isSelect) {
                    item.note.isSelected = false
                }
            }
        }
        adapter!!.notifyDataSetChanged()
    }
    /**
     * 全选/取消全选
     */
    fun selectAll(selectAll: Boolean) {
        // Sets the select-all box and every video's flag to the same value.
        binding!!.cb1.isChecked = selectAll
        groupedList.forEach { item ->
            if (item is VideoItem.Content) {
                item.note.isSelected = selectAll
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 检查当前fragment是否有数据
     */
    fun hasData(): Boolean {
        return groupedList.isNotEmpty()
    }

    /**
     * Each time this tab becomes visible it reports whether it has rows, so the activity's shared
     * selector follows the tab on screen.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && activity != null && activity is LocalVideoActivity) {
            (activity as LocalVideoActivity).onFragmentDataChanged(hasData())
        }
    }

    /**
     * Reads groupedList directly, so positions and view types match the list only while every
     * change to it is followed by a notify.
     */
    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val TYPE_HEADER = 0
        private val TYPE_CONTENT = 1

        override fun getItemViewType(position: Int): Int {
            return when (groupedList[position]) {
                is VideoItem.Header -> TYPE_HEADER
                is VideoItem.Content -> TYPE_CONTENT
            }
        }

        /**
         * Headers and videos use separate layouts and holders, chosen by the type from
         * getItemViewType.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_HEADER) {
                val binding = DataBindingUtil.inflate<ItemDateHeaderBinding>(
                    layoutInflater, R.layout.item_date_header, parent, false
                )
                HeaderVH(binding)
            } else {
                val binding = DataBindingUtil.inflate<ItemLocalVideoBinding>(
                    layoutInflater, R.layout.item_local_video, parent, false
                )
                ContentVH(binding)
            }
        }

        override fun getItemCount(): Int {
            return groupedList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = groupedList[position]
            
            if (item is VideoItem.Header) {
                // Bind header
                (holder as HeaderVH).binding.tvDate.text = item.displayText
            } else if (item is VideoItem.Content) {
                // Bind content
                val vh = holder as ContentVH
                val note = item.note
                // Each cell is half the display width with a 16:9 height, since width times 9/32
                // equals half the width times 9/16; a DISPLAYW of 1080 gives 540 by 303 after
                // integer division.
                val w = Constants.DISPLAYW / 2
                val h = Constants.DISPLAYW * 9 / 32
                vh.itemBinding.root.layoutParams.width = w
                vh.itemBinding.root.layoutParams.height = h
                vh.itemBinding.iv.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                vh.itemBinding.iv.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Glide decodes a frame of the video file for the thumbnail and caches only the
                // transformed result on disk.
                Glide.with(activity!!)
                    .load(note.getFile())
                    .placeholder(R.mipmap.icon_item_photo)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(vh.itemBinding.iv)
                if (note.isShowChecked) {
                    vh.itemBinding.cb.visibility = View.VISIBLE
                } else {
                    vh.itemBinding.cb.visibility = View.GONE
                }
                // The checkbox state comes from the note on every bind, so a recycled view does
                // not keep another video's tick.
                vh.itemBinding.cb.isChecked = note.isSelected
                vh.itemBinding.tvFileName.text = note.getName()
                vh.itemBinding.tvFileSize.text = note.getSizeStr()
                vh.itemBinding.tvFileTime.text = note.getTimeStr()
                // In browse mode the long press is consumed, so no click follows it; in checkbox
                // mode it returns false and the event is left unhandled.
                vh.itemBinding.root.setOnLongClickListener {
                    if (isSelect) {
                        url = note.getFile()!!.absolutePath
                        if (saveImgDialog == null) {
                            getShareImagDialog()
                        }
                        saveImgDialog!!.show()
                        true
                    } else {
                        false
                    }
                }
                // In browse mode a tap plays the file, passing its path as both the video and the
                // thumbnail; in checkbox mode it toggles the video's selection.
                vh.itemBinding.root.setOnClickListener { 
                    if (isSelect) {
                        val i = Intent(activity, PlayerActivity::class.java)
                        i.putExtra("url", note.getFile()!!.absolutePath)
                        i.putExtra("thumb", note.getFile()!!.absolutePath)
                        startActivity(i)
                    } else {
                        note.isSelected = !note.isSelected
                        if (note.isSelected) {
                            // 检查是否所有的都被选中了
                            var allSelected = true
                            // Only a newly ticked video can complete the selection, so the full
                            // scan runs only then; unticking always clears select-all.
                            for (groupItem in groupedList) {
                                if (groupItem is VideoItem.Content && !groupItem.note.isSelected) {
                                    allSelected = false
                                    break
                                }
                            }
                            binding!!.cb1.isChecked = allSelected
                        } else {
                            // 取消选中时同时取消全选的选中状态
                            binding!!.cb1.isChecked = false
                        }
                        // Redraws just this cell, using the position captured when it was bound.
                        notifyItemChanged(position)
                    }
                }
            }
        }

        inner class HeaderVH(val binding: ItemDateHeaderBinding) 
            : RecyclerView.ViewHolder(binding.root)
        
        inner class ContentVH(val itemBinding: ItemLocalVideoBinding) 
            : RecyclerView.ViewHolder(itemBinding.root)
    }

    /**
     * Today and yesterday are compared by year and day of year in the default time zone.
     * Subtracting a day on 1 January moves the year back too, so that boundary still matches.
     * Older dates use the locale's long format. The labels come from the application, since a
     * reload may end after the tab has left.
     */
    private fun getDisplayDate(date: Date): String {
        val calendar = Calendar.getInstance()
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }
        
        calendar.time = date
        
        return when {
            // Today
            isSameDay(calendar, today) -> BaseApplication.instance.getString(R.string.today)
            
            // Yesterday
            isSameDay(calendar, yesterday) -> BaseApplication.instance.getString(R.string.yesterday)
            
            // Older: locale long date format
            else -> dateFormat.format(date)
        }
    }

    /**
     * Two dates match only when year and day of year both agree, so the last day of one year and
     * the first day of the next never match although they are adjacent.
     */
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
               cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Builds the bottom action sheet once; its three buttons save the long-pressed video to the
     * album, share it, or close the sheet.
     */
    private fun getShareImagDialog() {
        saveImgDialog = Dialog(activity!!,R.style.ActionSheetDialogStyle)
        saveImagBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_share_image, null, false)

        saveImgDialog!!.setContentView(saveImagBinding!!.root)
        saveImgDialog!!.setCanceledOnTouchOutside(true)

        // 保存到相册
        saveImagBinding!!.tvSaveToAlbum.setOnClickListener {
            saveImgDialog!!.dismiss()
            saveVideoToAlbum(url)

        }
        saveImagBinding!!.tvSave.setOnClickListener {
            saveImgDialog!!.dismiss()
            // Sharing builds a File from url as it stands at click time.
            AppUtils.shareFile(activity!!, File(url))
        }

        // 关闭窗口
        saveImagBinding!!.tvClose.setOnClickListener {
            saveImgDialog!!.dismiss()
        }

        // Sizing the window after setContentView makes the sheet span the display width and sit at
        // the bottom of the screen.
        val dialogWindow = saveImgDialog!!.window!!
        dialogWindow.attributes.width = Constants.DISPLAYW
        dialogWindow.setGravity(Gravity.BOTTOM)
    }

    /**
     * 保存视频到系统相册
     */
    private fun saveVideoToAlbum(videoPath: String?) {
        // A null or empty path returns without any message.
        if (videoPath.isNullOrEmpty()) return

        // Copying a large video can take a while, so it runs on a worker thread and reports back
        // through toasts posted to the UI thread.
        thread {
            try {
                val videoFile = File(videoPath)
                // A missing source file ends the thread after a toast.
                if (!videoFile.exists()) {
                    activity!!.runOnUiThread {
                        Toast.makeText(activity, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show()
                    }
                    return@thread
                }

                val fileName = videoFile.name

                // Android 10+ 使用 MediaStore API
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10 and above the video is inserted through MediaStore under the
                    // DCIM/syranex_x9 relative path and written through the content resolver
                    // rather than a file path.
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                        put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/syranex_x9")
                    }

                    val uri = activity!!.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // A null Uri means the insert failed, which is reported as a failed save.
                    if (uri != null) {
                        activity!!.contentResolver.openOutputStream(uri)?.use { output ->
                            FileInputStream(videoFile).use { input ->
                                input.copyTo(output)
                            }
                        }

                        activity!!.runOnUiThread {
                            Toast.makeText(activity, getString(R.string.save_to_album_success), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        activity!!.runOnUiThread {
                            Toast.makeText(activity, getString(R.string.save_failed), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Android 9 及以下使用传统方法
                    val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                     // Below Android 10 the file is copied by path into a folder under the public
                     // DCIM directory, created when missing.
                     val albumDir = File(dcimDir, "Syranex_X9")

                    if (!albumDir.exists()) {
                        albumDir.mkdirs()
                    }

                    // A file of the same name already in the album folder is overwritten, since
                    // FileOutputStream truncates it.
                    val destFile = File(albumDir, fileName)

                    FileInputStream(videoFile).use { input ->
                        FileOutputStream(destFile).use { output ->
                            input.copyTo(output)
                        }
                    }

                    // 通知相册更新
                     val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                     // The scan broadcast asks the media scanner to index the new file so it
                     // appears in the gallery.
                     scanIntent.data = Uri.fromFile(destFile)
                     activity!!.sendBroadcast(scanIntent)
                    
                    activity!!.runOnUiThread {
                        Toast.makeText(activity, getString(R.string.save_to_album_success), Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception from either branch ends in a toast showing the failure and its
                // message.
                e.printStackTrace()
                activity!!.runOnUiThread {
                    Toast.makeText(activity, getString(R.string.save_failed) + ": ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
