/*
 * Shows the JPG files of one folder as a four-column grid of photos under date headers, newest
 * first. The folder is named by subDir and sits inside the directory FileUtils.createTmpFile
 * returns for DIRECTORY_PICTURES. loadLocalFile runs on worker threads: it lists and groups the
 * files, then posts one UI-thread block that swaps the results into groupedList and list and
 * attaches or notifies MyAdapter. isSelect switches between browsing, where a tap opens
 * ShowImagesActivity and a long press opens the save/share sheet, and checkbox mode, where
 * select-all and delete act on each NoteBean's isSelected flag. After loads and deletes the
 * hosting LocalPhotoActivity is told whether the grid has data.
 */
package com.syranex.roadgidx9.fragment

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.activity.LocalPhotoActivity
import com.syranex.roadgidx9.activity.ShowImagesActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.base.BaseFragment
import com.syranex.roadgidx9.base.Constants
import com.syranex.roadgidx9.databinding.DialogShareImageBinding
import com.syranex.roadgidx9.databinding.FragmentLocalMediaTabBinding
import com.syranex.roadgidx9.databinding.ItemDateHeaderBinding
import com.syranex.roadgidx9.databinding.ItemLocalPhotoBinding
import com.syranex.roadgidx9.entity.NoteBean
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.utils.DialogUtil
import com.syranex.roadgidx9.utils.FileUtils
import com.syranex.roadgidx9.view.TitleView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LocalPhotoTabFragment : BaseFragment(), View.OnClickListener {

    var binding: FragmentLocalMediaTabBinding? = null
    var adapter: MyAdapter?=null
    /**
     * True in browsing mode and false in checkbox mode. It is set through switchChecked, and the
     * item click and long-press handlers read it at the moment of the event.
     */
    var isSelect = true
    /**
     * Refilled from the selected photos on every delete click. deleteSelectFile then reads it on a
     * worker thread.
     */
    private var checkedList: MutableList<NoteBean> = ArrayList()
    /**
     * The delete confirmation dialog is built on the first delete with a selection and reused
     * after that.
     */
    var dialog: Dialog? = null

    // Either a date header or a photo entry in the grid
    sealed class PhotoItem {
        data class Header(val date: Date, val displayText: String) : PhotoItem()
        data class Content(val note: NoteBean) : PhotoItem()
    }
    /**
     * Headers and photos in display order. The span lookup, the adapter and the select loops all
     * index into it, and it is replaced only on the UI thread.
     */
    val groupedList: MutableList<PhotoItem> = ArrayList()
    
    /**
     * Gives the label for any day other than today or yesterday, in the long date style of the
     * device locale.
     */
    private val dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG, Locale.getDefault())
    /**
     * Absolute paths in the same order as the Content items in groupedList, so
     * getContentIndex(position) indexes straight into it when opening the viewer.
     */
    var list: MutableList<String> = ArrayList()

    /**
     * Set by a long press just before the options sheet opens. The sheet's buttons read it when
     * tapped.
     */
    private var selectedPhotoPath: String? = null
    private var photoOptionsDialog: Dialog? = null
    private var photoOptionsBinding: DialogShareImageBinding? = null

    /**
     * Becomes true after the first initData load finishes, so initData never loads twice. Later
     * reloads come through refreshData.
     */
    private var isDataLoaded = false
    private var isFirstLoad = true
    private var subDir = "F"

    override fun getContentView(): View? {
        binding = initView(R.layout.fragment_local_media_tab) as FragmentLocalMediaTabBinding
        // A missing arguments bundle and a missing key both fall back to "F".
        subDir = arguments?.getString("subDir", "F") ?: "F"
        return binding!!.root
    }

    override fun initData() {
        // Loads only when no load is running and none has completed.
        if (!isLoading && !isDataLoaded) {
            isLoading = true
            showLoading(true)
            Thread {
                loadLocalFile()
                isFirstLoad = false
                isDataLoaded = true
                isLoading = false
                // This runs after loadLocalFile has posted its UI update, which may not have run
                // yet.
                if (activity is LocalPhotoActivity) {
                    (activity as LocalPhotoActivity).preloadOppositeFragment(subDir)
                }
            }.start()
        }
    }

    override fun initHeader(title: TitleView) {

    }

    override fun initListener() {
        adapter = MyAdapter()
        
        // With four spans a header fills a whole row and each photo takes one cell. For example, a
        // header followed by five photos gives a header row, a row of four and a row of one, and
        // the next header starts a fresh row.
        val layoutManager = GridLayoutManager(activity, 4)
        // Date headers span the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (groupedList[position]) {
                    is PhotoItem.Header -> 4
                    is PhotoItem.Content -> 1
                }
            }
        }
        binding!!.rv.layoutManager = layoutManager
        // Returning true lets a notifyItemChanged, such as a checkbox toggle, rebind the same
        // holder instead of cross-fading a second copy of the cell.
        binding!!.rv.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }

        binding!!.rlSelectedAll.setOnClickListener(this)
        binding!!.rlDelete.setOnClickListener(this)
    }

    private var isLoading = false
    
    /**
     * Reloads on every resume, so files added or removed while the screen was away show up.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Skips the call while a load is running. isLoading is cleared when loadLocalFile returns,
     * which can happen before its posted UI update has run.
     */
    fun refreshData() {
        if (isLoading) {
            return
        }
        isLoading = true
        showLoading(true)
        
        Thread {
            loadLocalFile()
            isLoading = false
        }.start()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Flips cb1 and copies its new state onto every photo.
            R.id.rl_selected_all -> {
                binding!!.cb1.isChecked = !binding!!.cb1.isChecked
                for (item in groupedList) {
                    if (item is PhotoItem.Content) {
                        item.note.isSelected = binding!!.cb1.isChecked
                    }
                }
                adapter!!.notifyDataSetChanged()
            }
            R.id.rl_delete -> {
                // Collects the selected photos. When none are selected, nothing is shown.
                checkedList.clear()
                for (item in groupedList) {
                    if (item is PhotoItem.Content && item.note.isSelected) {
                        checkedList.add(item.note)
                    }
                }

                if (checkedList.isNotEmpty()) {
                    if (dialog == null) {
                        // The confirm callback shows the spinner and runs deleteSelectFile off the
                        // UI thread.
                        dialog = DialogUtil.getTiShiDialog(
                            activity!!, getString(R.string.sure_del_local_photo), View.OnClickListener { view ->
                                showLoading(true)
                                Thread {
                                    deleteSelectFile()
                                }.start()
                            }, null
                        )
                    }
                    dialog!!.show()
                }
            }
        }
    }

    /**
     * Deletes every file in checkedList, reloads the folder, then returns the activity to browsing
     * mode. That means isSelect is true, the title's right text is reset, the checkboxes are
     * hidden, and the tab views and pager are enabled again.
     */
    fun deleteSelectFile() {
        Thread {
            for (note in checkedList) {
                note.file!!.delete()
            }
            loadLocalFile()
            activity?.runOnUiThread {
                // This block is posted after loadLocalFile's own UI post, and the UI thread runs
                // posts in order. So hasData and switchChecked already see the reloaded list.
                val localPhotoActivity = activity as? LocalPhotoActivity
                if (localPhotoActivity != null) {
                    localPhotoActivity.isSelect = true
                    // the grid may be empty now: the selector follows it again
                    localPhotoActivity.onFragmentDataChanged(hasData())
                    localPhotoActivity.rtBinding!!.title!!.tvRight!!.text = localPhotoActivity.getString(R.string.selector)
                    switchChecked(true)
                    
                    localPhotoActivity.binding!!.tvFrontRecord.isEnabled = true
                    localPhotoActivity.binding!!.tvLaterRecord.isEnabled = true
                    localPhotoActivity.binding!!.vp.isEnabled = true
                    localPhotoActivity.updateTabUI(localPhotoActivity.isF)
                }
            }
        }.start()
    }

    /**
     * Builds the new grid contents off the UI thread and only hands them to the UI thread at the
     * end. A file counts as a photo when the text after its last dot starts with "jpg", ignoring
     * case.
     */
    fun loadLocalFile() {
        val noteList: MutableList<NoteBean> = ArrayList()

        val file = FileUtils.createTmpFile(Environment.DIRECTORY_PICTURES)
        val dir = File(file, subDir)
        // Creates the folder when it is missing, so that it can be listed.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileList = dir.listFiles()
        Log.d("LocalPhoto", "Found ${fileList?.size ?: 0} files in ${dir.absolutePath}")

        if (fileList != null) {
            for (photoFile in fileList) {
                val fileName = photoFile.name
                // lastIndexOf returns -1 for a name without a dot, so the whole name becomes ext.
                // "a.JPG" gives "JPG", which is kept. "a.jpeg" gives "jpeg", and "notes" gives
                // "notes"; both are skipped.
                val ext = fileName.substring(fileName.lastIndexOf(".") + 1)
                Log.d("LocalPhoto", "File: $fileName, ext: $ext")
                if (!ext.startsWith("jpg", true)) {
                    Log.d("LocalPhoto", "Skipped (not jpg): $fileName")
                } else {
                    val size = photoFile.length()
                    // time is a fixed yyyy-MM-dd HH:mm:ss string. date keeps the same instant for
                    // sorting and grouping.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    val time = sdf.format(Date(photoFile.lastModified()))
                    val date = Date(photoFile.lastModified())
                    Log.d("LocalPhoto", "Adding: $fileName, date: $time")
                    val bean = NoteBean()
                    bean.name = fileName
                    bean.size = size
                    bean.time = time
                    bean.date = date
                    bean.file = photoFile
                    noteList.add(bean)
                }
            }

            // 按时间倒序排列（最新的在前面）
            noteList.sortByDescending { it.date }
            Log.d("LocalPhoto", "Total valid photos: ${noteList.size}")
        }

        // Built even when nothing was listed, so a missing folder leaves an empty grid and not
        // stale photos. It replaces groupedList and list on the UI thread, where the grid reads them.
        val newList: MutableList<PhotoItem> = ArrayList()

        // Because the list is sorted newest first, a header is added each time the label changes.
        // For example, photos from today at 10:00, today at 09:00 and yesterday give
        // Header(today), C, C, Header(yesterday), C.
        var lastDisplayDate: String? = null
        for (note in noteList) {
            val displayDate = getDisplayDate(note.date!!)
            if (displayDate != lastDisplayDate) {
                newList.add(PhotoItem.Header(note.date!!, displayDate))
                lastDisplayDate = displayDate
            }
            newList.add(PhotoItem.Content(note))
        }

        // The paths are collected in grid order, so the n-th path belongs to the n-th Content
        // item.
        val paths: MutableList<String> = ArrayList()
        for (item in newList) {
            if (item is PhotoItem.Content) {
                paths.add(item.note.file!!.absolutePath)
            }
        }

        // Adapter and view changes are posted to the UI thread because this method runs on worker
        // threads; a fragment left meanwhile has no activity and nothing to show. The adapter is
        // attached on the first load and only notified on later loads.
        activity?.runOnUiThread {
            // The list is swapped in place, so the adapter and span lookup, which hold no copy,
            // see the new contents.
            groupedList.clear()
            groupedList.addAll(newList)
            list = paths
            hideLoding()
            // An empty folder shows the no-data view instead of the grid.
            if (groupedList.isEmpty()) {
                showNoDataView()
            }
            
            if (binding!!.rv.adapter == null) {
                binding!!.rv.adapter = adapter
            } else {
                adapter!!.notifyDataSetChanged()
            }
            
            // 更新 Activity 的按钮显示状态
            if (activity is LocalPhotoActivity) {
                (activity as LocalPhotoActivity).onFragmentDataChanged(groupedList.isNotEmpty())
            }
            Log.d("LocalPhoto", "UI updated, total items: ${groupedList.size}")
        }
    }

    /**
     * true means browsing mode, which hides the bottom bar and all checkboxes. false means
     * checkbox mode, which shows them and clears cb1 and every isSelected, so that mode always
     * starts with nothing selected.
     */
    fun switchChecked(select: Boolean) {
        this.isSelect = select
        binding!!.llBottom.visibility = if (this.isSelect) View.GONE else View.VISIBLE
        if (!this.isSelect) {
            binding!!.cb1.isChecked = false
        }
        for (item in groupedList) {
            if (item is PhotoItem.Content) {
                item.note.isShowChecked = !this.isSelect
                if (!this.isSelect) item.note.isSelected = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Sets cb1 and every photo's selection to the given value, then redraws the grid.
     */
    fun selectAll(selectAll: Boolean) {
        binding!!.cb1.isChecked = selectAll
        for (item in groupedList) {
            if (item is PhotoItem.Content) {
                item.note.isSelected = selectAll
            }
        }
        adapter!!.notifyDataSetChanged()
    }
    
    /**
     * A header exists only before at least one photo, so a non-empty list always means there is at
     * least one photo.
     */
    fun hasData(): Boolean {
        return groupedList.isNotEmpty()
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The local val lets the `is` check smart-cast. That would not be possible on the activity
        // property getter itself.
        val activity = activity
        if (isVisibleToUser && activity is LocalPhotoActivity) {
            // 当 Fragment 变为可见时，通知 Activity 更新按钮状态
            activity.onFragmentDataChanged(hasData())
        }
    }
    
    /**
     * Today and yesterday get their own labels. Other days use the long date style of the device
     * locale. The labels come from the application, since a reload may end after the tab has left.
     */
    private fun getDisplayDate(date: Date): String {
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance()
        // Calendar.add moves across month and year boundaries. For example, on January 1 this
        // gives December 31 of the previous year, and isSameDay also compares the year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        
        val photoCal = Calendar.getInstance()
        photoCal.time = date
        
        return when {
            isSameDay(photoCal, today) -> BaseApplication.instance.getString(R.string.today)
            isSameDay(photoCal, yesterday) -> BaseApplication.instance.getString(R.string.yesterday)
            else -> dateFormat.format(date)
        }
    }
    
    /**
     * Compares year and day of year, both taken in the default time zone of the Calendar
     * instances.
     */
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
               cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Has two view types, chosen by which PhotoItem subclass sits at each position of groupedList.
     */
    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var TYPE_HEADER = 0
        private val TYPE_CONTENT = 1

        override fun getItemViewType(position: Int): Int {
            return when (groupedList[position]) {
                is PhotoItem.Header -> TYPE_HEADER
                is PhotoItem.Content -> TYPE_CONTENT
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            Log.d("LocalPhoto", "onCreateViewHolder, viewType: $viewType")
            // Headers inflate item_date_header. Every other type inflates item_local_photo.
            return if (viewType == TYPE_HEADER) {
                val binding = DataBindingUtil.inflate<ItemDateHeaderBinding>(
                    layoutInflater, R.layout.item_date_header, parent, false
                )
                HeaderVH(binding!!)
            } else {
                val binding = DataBindingUtil.inflate<ItemLocalPhotoBinding>(
                    layoutInflater, R.layout.item_local_photo, parent, false
                )
                ContentVH(binding)
            }
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            Log.d("LocalPhoto", "onViewRecycled: $holder")
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Log.d("LocalPhoto", "onBindViewHolder, position: $position, itemCount: $itemCount")
            when (val item = groupedList.get(position)) {
                is PhotoItem.Header -> {
                    (holder as HeaderVH).binding.tvDate.text = item.displayText
                    Log.d("LocalPhoto", "Bind Header: ${item.displayText}")
                }
                is PhotoItem.Content -> {
                    val vh = holder as ContentVH
                    val note = item.note

                    // Each cell is made square at a quarter of Constants.DISPLAYW. For example,
                    // 1080 gives 270 for the row height and the image's width and height.
                    val width = Constants.DISPLAYW / 4

                    vh.itemBinding!!.root.layoutParams.height = width
                    vh.itemBinding!!.iv.layoutParams.height = width
                    vh.itemBinding!!.iv.layoutParams.width = width

                    // The same icon serves as placeholder and error image. centerCrop fills the
                    // square cell.
                    Glide.with(activity!!).load(note.file)
                        .placeholder(R.mipmap.icon_item_photo)
                        .error(R.mipmap.icon_item_photo)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(vh.itemBinding!!.iv)
                    Log.d("LocalPhoto", "Glide loading: ${note.file?.absolutePath}")

                    // Visibility follows isShowChecked, which switchChecked sets for every photo.
                    if (note.isShowChecked)
                        vh.itemBinding!!.cb.visibility = View.VISIBLE
                    else
                        vh.itemBinding!!.cb.visibility = View.GONE

                    vh.itemBinding!!.cb.isChecked = note.isSelected

                    // In browsing mode a tap opens the viewer at this photo's index. In checkbox
                    // mode it toggles the photo: selecting the last unselected photo checks cb1,
                    // and unselecting any photo unchecks it.
                    vh.itemBinding!!.root.setOnClickListener {
                        if (isSelect) {
                            val index = getContentIndex(position)
                            val intent = Intent(activity!!, ShowImagesActivity::class.java)
                            // The viewer gets every path in grid order, matching the index
                            // computed above.
                            intent.putStringArrayListExtra("photos", list as ArrayList<String>)
                            intent.putExtra("index", index)
                            startActivity(intent)
                        } else {
                            note.isSelected = !note.isSelected

                            if (note.isSelected) {
                                var allSelected = true
                                for (other in groupedList) {
                                    if (other is PhotoItem.Content && !other.note.isSelected) {
                                        allSelected = false
                                        break
                                    }
                                }
                                binding!!.cb1.isChecked = allSelected
                            } else {
                                binding!!.cb1.isChecked = false
                            }

                            // Rebinds only this cell, which redraws its checkbox from isSelected.
                            notifyItemChanged(position)
                        }
                    }

                    // Acts only in browsing mode. Returning false in checkbox mode leaves the long
                    // press unconsumed.
                    vh.itemBinding!!.root.setOnLongClickListener {
                        if (isSelect) {
                            selectedPhotoPath = note.file!!.absolutePath
                            showPhotoOptionsDialog()
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return groupedList.size
        }

        // Position of the photo among photos only, not counting date headers
        private fun getContentIndex(position: Int): Int {
            // Counts the photos before position. For example, in [H, C, C, H, C], position 4 gives
            // 2, the third photo, whose path is list[2].
            var index = 0
            for (i in 0 until position) {
                if (groupedList[i] is PhotoItem.Content) {
                    index++
                }
            }
            return index
        }

        inner class ContentVH(val itemBinding: ItemLocalPhotoBinding?) :
            RecyclerView.ViewHolder(itemBinding!!.root) {
        }

        inner class HeaderVH(val binding: ItemDateHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {
        }
    }
    
    /**
     * The sheet is built on the first long press and reused. Its buttons read selectedPhotoPath
     * when tapped, so a reused sheet acts on the latest long-pressed photo.
     */
    private fun showPhotoOptionsDialog() {
        if (photoOptionsDialog == null) {
            photoOptionsDialog = Dialog(activity!!, R.style.ActionSheetDialogStyle)

            photoOptionsBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.dialog_share_image,
                null,
                false
            )
            photoOptionsDialog!!.setContentView(photoOptionsBinding!!.getRoot())

            photoOptionsDialog!!.setCanceledOnTouchOutside(true)

            photoOptionsBinding!!.tvSaveToAlbum.setOnClickListener{
                photoOptionsDialog!!.dismiss()
                // tvSaveToAlbum copies the photo into the gallery. tvSave passes the file to
                // AppUtils.shareFile.
                savePhotoToAlbum(selectedPhotoPath)
            }

            photoOptionsBinding!!.tvSave.setOnClickListener{
                photoOptionsDialog!!.dismiss()
                selectedPhotoPath?.let {
                    AppUtils.shareFile(activity!!, File(it))
                }
            }

            photoOptionsBinding!!.tvClose.setOnClickListener{
                photoOptionsDialog!!.dismiss()
            }

            // Uses the full DISPLAYW width with bottom gravity, so the sheet sits along the bottom
            // edge.
            photoOptionsDialog!!.window!!.attributes.width = Constants.DISPLAYW
            photoOptionsDialog!!.window!!.setGravity(Gravity.BOTTOM)
        }

        photoOptionsDialog!!.show()
    }
    
    /**
     * Does nothing for a null or empty path. Otherwise it copies the file on a worker thread and
     * reports the result with a toast on the UI thread.
     */
    private fun savePhotoToAlbum(photoPath: String?) {
        if (photoPath.isNullOrEmpty()) return
        
        Thread {
            try {
                val sourceFile = File(photoPath)
                // A file deleted since the long press gives a file_not_exist toast and stops the
                // copy.
                if (!sourceFile.exists()) {
                    activity!!.runOnUiThread {
                        Toast.makeText(activity!!, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show()
                    }
                    return@Thread
                }
                
                val displayName = sourceFile.name
                val contentResolver = activity!!.contentResolver
                
                // From Android Q on, MediaStore creates the entry under DCIM/syranex_x9 and the
                // bytes are streamed into the returned Uri. Older versions write into the DCIM
                // folder directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/syranex_x9")
                    }
                    
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // A null Uri means MediaStore created no entry, and save_failed is shown.
                    if (uri != null) {
                        contentResolver.openOutputStream(uri)?.use { outputStream ->
                            sourceFile.inputStream().use { inputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                        activity!!.runOnUiThread {
                            Toast.makeText(activity!!, getString(R.string.save_to_album_success), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        activity!!.runOnUiThread {
                            Toast.makeText(activity!!, getString(R.string.save_failed), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // On versions before Q the file is copied into DCIM/Syranex_X9, creating the
                    // folder first if needed. A file with the same name there is overwritten by
                    // outputStream.
                    val destDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Syranex_X9")
                    if (!destDir.exists()) {
                        destDir.mkdirs()
                    }
                    val destFile = File(destDir, displayName)
                    sourceFile.inputStream().use { inputStream ->
                        destFile.outputStream().use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                    
                    // The scan broadcast asks the media scanner to index the copied file, so
                    // galleries list it.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        data = Uri.fromFile(destFile)
                    }
                    activity!!.sendBroadcast(intent)
                    
                    activity!!.runOnUiThread {
                        Toast.makeText(activity!!, getString(R.string.save_to_album_success), Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception during the copy shows save_failed followed by the exception
                // message.
                e.printStackTrace()
                activity!!.runOnUiThread {
                    Toast.makeText(activity!!, getString(R.string.save_failed) + ": " + e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }

}
