package com.syranex.roadgidx9.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.base.Constants
import com.syranex.roadgidx9.databinding.ItemVideoContentLayoutBinding
import com.syranex.roadgidx9.databinding.ItemVideoLayoutBinding
import com.syranex.roadgidx9.dv.CameraCommand
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.utils.DialogUtil
import com.syranex.roadgidx9.utils.DownloadUtil
import com.syranex.roadgidx9.utils.FileUtils
import com.syranex.roadgidx9.utils.StringUtil
import com.syranex.roadgidx9.view.TitleView
import com.twy.network.business.Net
import com.twy.network.interfaces.OnRecvDataListener
import java.io.File

/**
 * The camera's files of one card folder (Normal, Event, GSensor or Photo), newest first under date
 * headers. A tap plays the video or shows the photo; each row downloads its file to the phone
 * (files/Movies or files/Pictures, then F or R) or deletes it on the camera.
 */
abstract class RecorderFileActivity(private val folder: String, private val layoutId: Int, private val titleId: Int) : BaseActivity() {

    /** One card file; path is its listed name, e.g. /SD/Normal/F/x.MP4. */
    class CamFile(val path: String, val size: Long, val time: String) {
        /**
         * Text after the last '/', so /SD/Normal/F/x.MP4 gives x.MP4; a path with no '/' is
         * returned whole.
         */
        val name: String get() = path.substringAfterLast('/')
        /**
         * Recomputed on each read; open() matches photos by comparing these strings.
         */
        val url: String get() = CameraCommand.getFileUrl(path)
    }

    /**
     * Holds either row binding; onBindViewHolder casts it back by the item's type.
     */
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var binding: ViewDataBinding? = null

    /** Date headers (String) and files (CamFile) in the order shown. */
    val items = ArrayList<Any>()
    /**
     * Set in getContentView, which BaseActivity calls before initData, so loadFiles and showList
     * can use both views.
     */
    private lateinit var rv: RecyclerView
    private lateinit var llEmpty: View
    /**
     * Chooses the photo viewer, the image folder and suffixes, and list thumbnails instead of the
     * video player and video folder.
     */
    private val isPhoto get() = folder == "Photo"

    /**
     * The subclass layout must contain views with ids rv and ll_empty, since both lookups are
     * assigned to non-null properties.
     */
    override fun getContentView(): View {
        binding = initView(layoutId)
        rv = binding!!.root.findViewById(R.id.rv)
        llEmpty = binding!!.root.findViewById(R.id.ll_empty)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(titleId), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {
        // The adapter is attached before the first load, so the rv.adapter!! in showList always
        // finds it.
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = FileAdapter()
        loadFiles()
    }

    override fun initListener() {}

    private fun loadFiles() {
        // Net's shared baseUrl is set right before each request, because delete() changes it for
        // its own command.
        Net.getInstance().baseUrl = CameraCommand.commandFileListUrl(folder).toString()
        // Passing true lets back hide the loading view; onComplate hides it otherwise.
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onRecvData(result: String?) {
                val files = Regex("<file>(.*?)</file>", RegexOption.DOT_MATCHES_ALL).findAll(result ?: "").map {
                    // Without DOT_MATCHES_ALL, a tag's value must sit on one line; a missing tag
                    // yields "".
                    val tag = { t: String -> Regex("<$t>(.*?)</$t>").find(it.groupValues[1])?.groupValues?.get(1)?.trim() ?: "" }
                    // A size that is not a whole number, such as "12 KB", becomes 0.
                    CamFile(tag("name"), tag("size").toLongOrNull() ?: 0, tag("time"))
                }.sortedByDescending { it.time }
                // Cleared before rebuilding, so a reload after a delete replaces the list rather
                // than adding to it.
                items.clear()
                for (f in files) {
                    // "2026-12-01 10:00:00": a header before the first file of each day
                    val day = f.time.substringBefore(' ')
                    // The sort keeps each day's files together, so one header per day lands right
                    // before them; for files on day B (newer) and two on day A, items becomes [B,
                    // fileB, A, fileA1, fileA2]. A time without a space is its own header.
                    if (!items.contains(day)) {
                        items.add(day)
                    }
                    items.add(f)
                }
                showList()
            }

            // A failed listing empties the list so the empty view shows, then tells the user.
            override fun onError(e: Exception?) {
                items.clear()
                showList()
                Toast.makeText(this@RecorderFileActivity, R.string.message_fail_get_info, Toast.LENGTH_SHORT).show()
            }

            override fun onComplate() {
                hideLoding()
            }
        })
    }

    private fun showList() {
        rv.adapter!!.notifyDataSetChanged()
        // An empty items list, whether from no files or an error, shows ll_empty.
        llEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun open(file: CamFile) {
        if (isPhoto) {
            // Every photo URL in list order, so ShowImagesActivity can swipe through them all,
            // starting at the tapped one's index.
            val photos = ArrayList(items.filterIsInstance<CamFile>().map { it.url })
            startActivity(Intent(this, ShowImagesActivity::class.java)
                .putStringArrayListExtra("photos", photos).putExtra("index", photos.indexOf(file.url)))
        } else {
            startActivity(Intent(this, PlayerActivity::class.java).putExtra("url", file.url))
        }
    }

    /** Into files/Movies|Pictures/F|R as BaseApplication classifies the name, with a progress dialog. */
    private fun download(file: CamFile) {
        val dir = FileUtils.createTmpFile(if (isPhoto) Constants.IMAGES else Constants.VIDEO)
        // Picks the R or F subfolder from the file name and the suffix list for this media kind.
        val isR = BaseApplication.isRFile(file.name, if (isPhoto) BaseApplication.R_PHOTO_SUFFIXES else BaseApplication.R_VIDEO_SUFFIXES)
        val dest = File(dir, (if (isR) "R/" else "F/") + file.name)
        // Not cancellable by back or outside taps; only the button stops the download, through
        // cancelDownLoad.
        val dialog = AlertDialog.Builder(this).setTitle(R.string.downloading).setMessage("0%").setCancelable(false)
            .setNegativeButton(R.string.label_cancel) { _, _ -> DownloadUtil.get().cancelDownLoad() }.show()
        DownloadUtil.get().download(file.url, dest.absolutePath, "", object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(savedFile: File) {
                dialog.dismiss()
            }

            override fun onDownloading(progress: Int) {
                // progress is shown as a percentage, e.g. 42 becomes "42%".
                dialog.setMessage("$progress%")
            }

            override fun onDownloadFailed(e: Exception) {
                dialog.dismiss()
                Toast.makeText(this@RecorderFileActivity, R.string.download_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun delete(file: CamFile) {
        // The delete command is sent only after the user confirms.
        DialogUtil.getTiShiDialog(this, getString(R.string.confirm_delete_recorder_files), {
            Net.getInstance().baseUrl = CameraCommand.commandDeleteFileUrl(file.path).toString()
            // false: the dialog stays up until onComplate hides it.
            showLoadingDialog(false)
            startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
                override fun onRecvData(result: String?) {
                    if (result != null && result.contains("OK")) {
                        loadFiles()
                    } else {
                        // Any reply without "OK" goes to the same failure toast as a request
                        // error.
                        onError(null)
                    }
                }

                override fun onError(e: Exception?) {
                    Toast.makeText(this@RecorderFileActivity, R.string.message_command_failed, Toast.LENGTH_SHORT).show()
                }

                override fun onComplate() {
                    hideLoding()
                }
            })
        }, null).show()
    }

    /**
     * Inner so it reads this screen's items and calls open, download and delete.
     */
    inner class FileAdapter : RecyclerView.Adapter<Holder>() {

        override fun getItemCount(): Int = items.size

        /**
         * 0 for a date header (String), 1 for a file (CamFile); onCreateViewHolder picks the
         * binding by this.
         */
        override fun getItemViewType(position: Int): Int = if (items[position] is String) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(if (viewType == 0) ItemVideoContentLayoutBinding.inflate(layoutInflater, parent, false)
            else ItemVideoLayoutBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Headers only set their date text and get no listeners.
            if (item is String) {
                (holder.binding as ItemVideoContentLayoutBinding).tvDate.text = item
                return
            }
            val file = item as CamFile
            val b = holder.binding as ItemVideoLayoutBinding
            b.tvFileName.text = file.name
            b.tvFileTime.text = file.time
            b.tvFileSize.text = StringUtil.size2Str(file.size)
            if (isPhoto) {
                // Thumbnails load only for photos; a failed load shows icon_item_photo.
                Glide.with(this@RecorderFileActivity).load(file.url).error(R.mipmap.icon_item_photo).into(b.iv)
            }
            // Listeners are set on every bind, so a recycled row acts on the file it now shows.
            b.root.setOnClickListener { open(file) }
            b.tvDownload.setOnClickListener { download(file) }
            b.tvDelete.setOnClickListener { delete(file) }
        }
    }
}
