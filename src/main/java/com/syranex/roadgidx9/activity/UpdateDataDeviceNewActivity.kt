/*
 * Sends one or more update files from the app's tmp folder to the dashcam at
 * CameraCommand.getCameraIp(), one file per entry in the key list passed in the intent, and shows
 * per-file progress. Each file takes one of three routes. is8629Brand devices get a single
 * multipart POST through OkHttpTool, isDianzigou devices get a platform and config handshake
 * followed by the segmented upload, and all others get the segmented upload alone. doPost runs the
 * segmented upload on a worker thread: it cuts the file into pieces posted to FWupload.cgi and
 * resends a piece until the camera accepts it or keepUploading is cleared by the main-thread
 * timeout handler. currentIndex, keys and fileNames carry the position across these steps. With
 * dvrRomVersionCode of 50 or more and no isDianzigou, the file count goes to the camera first and
 * all files are chained here; otherwise each finished file opens UpdataDeviceSuccessActivity,
 * which must return result 200 before the next key is sent.
 */
package com.syranex.roadgidx9.activity

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.Toast
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.base.PageManager
import com.syranex.roadgidx9.databinding.ActivityUpdateDataDeviceNewBinding
import com.syranex.roadgidx9.databinding.DialogTishi1LayoutBinding
import com.syranex.roadgidx9.dv.CameraCommand
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.listener.ProgressListener
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.net.OkHttpTool
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.DialogUtil
import com.syranex.roadgidx9.utils.FileUtils
import com.syranex.roadgidx9.utils.HttpPostMultipartUpload
import com.syranex.roadgidx9.utils.HttpPostProgressHandler
import com.syranex.roadgidx9.utils.StringUtils
import com.syranex.roadgidx9.view.TitleView
import com.twy.mylibrary.main.ThreadPoolManager
import com.twy.network.business.Net
import com.twy.network.interfaces.OnRecvDataListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.content.FileBody
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpConnectionParams
import org.apache.http.protocol.BasicHttpContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Expects intent extras "lsKey", a JSON array of key strings such as "0" to "4", and "map", a JSON
 * object from each key to a file name in the tmp folder; initData parses both before any upload
 * starts.
 */
class UpdateDataDeviceNewActivity : BaseActivity() {
    // message 1 reports a failed upload: the camera did not answer a request in time, or a
    // segment could not be read or written
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Acts only while this activity is on top according to PageManager. Clearing
            // keepUploading makes doPost break before its next segment, and the dialog is created
            // on first use and reused after that.
            if (msg.what == 1 && PageManager.getCurrentActivity() is UpdateDataDeviceNewActivity) {
                keepUploading = false
                if (tishiDialog == null) {
                    initTishiDialog()
                }
                tishiDialog!!.show()
            }
        }
    }

    /**
     * Starts true and is cleared only by message 1, so after one timeout any later doPost call in
     * this activity stops at its first check.
     */
    private var keepUploading = true
    /**
     * Index into keys of the file being sent. It advances when a file completes in chained mode,
     * or when the success screen returns 200.
     */
    var currentIndex = 0
    /**
     * Read from cache in initData. A value of 50 or more, without isDianzigou, selects chained
     * mode, where this activity steps through all keys itself.
     */
    var dvrRomVersionCode = 0
    var keys: JSONArray? = null
    var fileNames: JSONObject? = null
    /**
     * The raw JSON strings are kept so that lsKey can be passed on unchanged to
     * UpdataDeviceSuccessActivity.
     */
    var mapJson: String? = null
    var lsKeyJson: String? = null
    /**
     * Set true when a segmented upload starts; if doPost finds it false after a segment, it
     * cancels and returns.
     */
    private var postRun = false
    var tishiDialog: Dialog? = null
    var dialogTishiLayoutBinding: DialogTishi1LayoutBinding? = null
    var binding: ActivityUpdateDataDeviceNewBinding? = null

    /**
     * Inflates through BaseActivity.initView and keeps the binding, which the progress text and
     * bar use.
     */
    override fun getContentView(): View {
        binding = initView(R.layout.activity_update_data_device_new) as ActivityUpdateDataDeviceNewBinding
        return binding!!.root
    }

    /**
     * Shows the back icon with the device upgrade title. The left click finishes this activity;
     * the right click does nothing.
     */
    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.device_upgrade),
            null,
            null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {}
            },
            true
        )
    }

    override fun initListener() {

    }

    override fun initData() {
        lsKeyJson = intent.getStringExtra("lsKey")
        mapJson = intent.getStringExtra("map")
        keys = JSONArray(lsKeyJson)
        fileNames = JSONObject(mapJson)

        dvrRomVersionCode = CacheUtils.getInt(BaseApplication.instance, "dvrRomVersionCode", 0)
        // The same test is repeated in every completion handler, so the mode chosen here also
        // decides how finished files are chained.
        if (dvrRomVersionCode >= 50 && !NetHelper.isDianzigou()) {
            updatefileCnt()
        } else {
            startUpload()
        }
    }

    /**
     * Sends one number describing the file set to the camera before the first upload. Examples
     * from the branches: ["0","2"] gives 5, ["1","2"] gives 6, a single "2" gives 4 and any three
     * keys give 7. The == checks only match elements stored as strings.
     */
    private fun updatefileCnt() {
        val count = keys!!.length()
        val value = when {
            count == 3 -> 7
            count == 2 -> {
                if (keys?.get(0) == "0") {
                    if (keys?.get(1) == "1") 3 else 5
                } else {
                    6
                }
            }
            else -> {
                if (keys?.get(0) == "0") {
                    1
                } else {
                    if (keys?.get(0) == "1") 2 else 4
                }
            }
        }
        // The whole request URL is placed in Net's baseUrl before service.get() is issued; config
        // does the same.
        Net.getInstance().baseUrl =
            "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=set&property=updatefileCnt&value=" + value

        showLoading(true)

        startRequestNetData(service.get(), object : OnRecvDataListener<String>() {
            override fun onError(e: Exception) {


            }

            override fun onRecvData(data: String) {

            }

            // onError and onRecvData ignore the reply, and the first upload starts from
            // onComplate.
            override fun onComplate() {
                hideLoding()
                startUpload()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On the per-file path the success screen is opened with request 200 and returns 200 to
        // continue with the next key in keys.
        if (requestCode == 200 && resultCode == 200) {
            currentIndex++
            if (currentIndex <= keys!!.length() - 1) {
                startUpload()
            } else {
                // After the last key the success screen opens once more with isUpDateAll true;
                // fileName is always the name mapped to the first key.
                val intent = Intent(this, UpdataDeviceSuccessActivity::class.java)
                intent.putExtra("type", 4)
                intent.putExtra("isUpDateAll", true)
                intent.putExtra("lsKey", lsKeyJson)
                intent.putExtra("fileName", fileNames!!.getString(keys!!.getString(0)))
                startActivity(intent)
            }
        }
    }

    /**
     * Uploads the file for keys[currentIndex] from the tmp folder. If it is missing, only a toast is
     * shown and the sequence stops there.
     */
    internal fun startUpload() {
        // Shows the position as a count, for example currentIndex 1 of 3 keys gives "2/3", and
        // resets the bar for this file.
        binding!!.tvPbMsg.text = "${currentIndex + 1}/${keys!!.length()}"
        binding!!.pb.progress = 0

        // The file is looked up as the tmp folder plus the name mapped to the current key;
        // JSONObject.getString throws if that key has no entry.
        val path = FileUtils.createTmpFile()
        val key = keys!!.getString(currentIndex)
        val fileName = fileNames!!.getString(key)
        val saveFile = File(path, fileName)
        if (saveFile.exists()) {
            val sourcePath = saveFile.absolutePath
            Log.i("twy", "上传 $sourcePath 文件 ${binding!!.tvPbMsg.text}")

            // is8629Brand is checked before isDianzigou, and only the other two routes use the
            // segmented doPost.
            if (StringUtils.is8629Brand()) {
                postWholeFile(saveFile)
            } else {
                if (NetHelper.isDianzigou()){
                    setPlatform(saveFile)
                }else {
                    startUpload(saveFile)
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.load_error), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Sends the whole file in one multipart POST to /action/upload under the part name "file".
     * Completion comes from the progress listener's isComplate flag, not from the response
     * callback, which only logs.
     */
    private fun postWholeFile(saveFile: File) {
        val url = "http://" + CameraCommand.getCameraIp() + "/action/upload"
        val files: MutableMap<String, File> = HashMap()
        files["file"] = saveFile

        OkHttpTool.uploadinghttpPostWithFile(url, null, files, object : ProgressListener {
            override fun onProgress(currentBytes: Long, contentLength: Long, isComplate: Boolean) {
                runOnUiThread {
                    // Percent of bytes sent: 512 of 2048 gives 25.
                    binding!!.pb.progress = (currentBytes.toFloat() / contentLength.toFloat() * 100f).toInt()
                    Log.i("twy", "progress------" + binding!!.pb.progress)
                    if (isComplate) {
                        Log.i("twy", "上传完成")
                        // Same completion rules as uploadFileSuccess in startUpload(File): chained
                        // mode moves straight to the next key, otherwise the success screen
                        // decides.
                        if (dvrRomVersionCode >= 50 && !NetHelper.isDianzigou()) {
                            currentIndex++

                            if (currentIndex <= keys!!.length() - 1) {
                                startUpload()
                            } else {
                                val intent = Intent(this@UpdateDataDeviceNewActivity, UpdataDeviceSuccessActivity::class.java)
                                intent.putExtra("type", 4)

                                intent.putExtra("isUpDateAll", true)
                                intent.putExtra("lsKey", lsKeyJson)
                                intent.putExtra("fileName", fileNames!!.getString(keys!!.getString(0)))
                                startActivity(intent)
                            }
                        } else {
                            val intent = Intent(this@UpdateDataDeviceNewActivity, UpdataDeviceSuccessActivity::class.java)
                            intent.putExtra("type", 4)

                            intent.putExtra("fileName", fileNames!!.getString(keys!!.getString(0)))
                            // On the last key, open the final screen. Otherwise pass the current
                            // key and wait for result 200 in onActivityResult, which advances
                            // currentIndex.
                            if (currentIndex + 1 >= keys!!.length()) {
                                intent.putExtra("isUpDateAll", true)
                                intent.putExtra("lsKey", lsKeyJson)

                                startActivity(intent)
                            } else {
                                intent.putExtra("isUpDateAll", false)
                                intent.putExtra("key", keys!!.getString(currentIndex))
                                startActivityForResult(intent, 200)
                            }
                        }
                    }
                }
            }
        }, object : OkHttpTool.ResponseCallback {
            override fun onResponse(isSuccess: Boolean, responseCode: Int, response: String, exception: Exception) {
                Log.d("Upload", "Result:  ,code:$responseCode")
            }

        })
    }

    /**
     * Used for isDianzigou devices only. It tells the camera the platform on a pool thread, then
     * runs config after a fixed 2000 ms.
     */
    private fun setPlatform(saveFile: File) {
        showLoading(true)
        ThreadPoolManager.getInstance().threadPoolExecutor.execute {
            val url = "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=set&property=platform&value=android"
            val request: Request = Request.Builder().url(url).build()
            val okHttpClient = OkHttpClient()
            val call = okHttpClient.newCall(request)
            // 同步; an unreachable camera is left to the requests that follow
            try {
                call.execute().close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The delay starts at once rather than when the platform request ends, so config does not
        // wait for that request.
        BaseApplication.handler.postDelayed({
            config(saveFile)
        }, 2000)
    }

    /**
     * Asks the camera for the property matching the current key before the segmented upload; a key
     * outside "0" to "4" leaves baseUrl as it was last set.
     */
    private fun config(saveFile: File) {
        when (keys!!.getString(currentIndex)) {
            "0" -> {
                Net.getInstance().baseUrl =
                    "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=get&property=Updata.fw"
            }
            "1" -> {
                Net.getInstance().baseUrl =
                    "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=get&property=Updata.edogdata"
            }
            "2" -> {
                Net.getInstance().baseUrl =
                    "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=get&property=Updata.radar"
            }
            "3" -> {
                Net.getInstance().baseUrl =
                    "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=get&property=Updata.audiodata"
            }
            "4" -> {
                Net.getInstance().baseUrl =
                    "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=get&property=Updata.resource"
            }
        }

        startRequestNetData(
            service.get(),
            object : OnRecvDataListener<String>() {
                override fun onError(e: Exception) {
                }

                override fun onRecvData(data: String) {

                }

                // The segmented upload starts from onComplate; the reply and any error are
                // ignored.
                override fun onComplate() {
                    startUpload(saveFile)
                    hideLoding()
                }
            })
    }

    /**
     * Runs doPost on a new thread because its file IO and HTTP calls block. The callbacks doPost
     * posts through BaseApplication.handler bring the result back.
     */
    private fun startUpload(saveFile: File) {
        Thread {
            postRun = true
            // Global flag, reset for each file. doPost's finally may post uploadFileSuccess
            // whenever i + 1 >= segmentCount, so the check below acts only on the first post.
            BaseApplication.uploadSuccessHandled = false
            doPost(saveFile.absolutePath, object : HttpPostProgressHandler {
                override fun postStatusReport(transferred: Long) {

                }

                override fun setPostDataSize(postDataSize: Long) {

                }

                override fun uploadFileSuccess() {
                    Log.i("twy", "上传完成")
                    if (!BaseApplication.uploadSuccessHandled) {
                        BaseApplication.uploadSuccessHandled = true
                        // Chained mode: move to the next key here, or open the final screen after
                        // the last one.
                        if (dvrRomVersionCode >= 50 && !NetHelper.isDianzigou()) {
                            currentIndex += 1
                            if (currentIndex <= keys!!.length() - 1) {
                                Log.i("twy", "开始上传下一个文件")
                                startUpload()
                            } else {
                                val intent = Intent(this@UpdateDataDeviceNewActivity, UpdataDeviceSuccessActivity::class.java)
                                intent.putExtra("type", 4)

                                intent.putExtra("isUpDateAll", true)
                                intent.putExtra("lsKey", lsKeyJson)

                                intent.putExtra("fileName", fileNames!!.getString(keys!!.getString(0)))
                                startActivity(intent)
                            }
                        } else {
                            val intent = Intent(this@UpdateDataDeviceNewActivity, UpdataDeviceSuccessActivity::class.java)
                            intent.putExtra("type", 4)

                            intent.putExtra("fileName", fileNames!!.getString(keys!!.getString(0)))
                            // Per-file mode: currentIndex is not advanced here; onActivityResult
                            // advances it when the success screen returns 200.
                            if (currentIndex + 1 >= keys!!.length()) {
                                intent.putExtra("isUpDateAll", true)
                                intent.putExtra("lsKey", lsKeyJson)

                                startActivity(intent)
                            } else {
                                intent.putExtra("isUpDateAll", false)
                                intent.putExtra("key", keys!!.getString(currentIndex))
                                startActivityForResult(intent, 200)
                            }
                        }
                    }
                }

                override fun cancel() {

                }

            })
        }.start()
    }

    /**
     * Cuts the file at file_path into segments of uploadUnitSize and writes each to a temporary
     * file named after the key's target name plus a counter. Each one is posted to FWupload.cgi
     * and resent until the camera accepts it. Runs only on the thread started in startUpload(File)
     * and reports through reporter.
     */
    private fun doPost(file_path: String, reporter: HttpPostProgressHandler) {

        val path = FileUtils.createTmpFile()
        val key = keys!!.getString(currentIndex)
        // Target names for each key. The segment files are named after these rather than after
        // file_path, and key "2" uses the cached radaFileName.
        val filePath = when (key) {
            "0" -> {
                File(path, "SD_CarDV.bin").absolutePath
            }
            "1" -> {
                File(path, "edogdata.bin").absolutePath
            }
            "2" -> {
                val radaName = CacheUtils.getString("radaFileName")
                File(path, radaName).absolutePath
            }
            "3" -> {
                File(path, "audio.bin").absolutePath
            }
            "4" -> {
                File(path, "resource.bin").absolutePath
            }

            else -> null
        }
        // 99 KiB per segment, or 8192 bytes for isDianzigou devices.
        var uploadUnitSize: Long = 99 * 1024L
        if (NetHelper.isDianzigou()) {
            uploadUnitSize = 64 * 128L
        }
        val main_safe_file = File(file_path)
        println("File Size: " + main_safe_file.length())
        // Rounds up. For example, 250000 bytes at 101376 per segment gives two full segments plus
        // one of 47248 bytes, so segmentCount is 3.
        val segmentCount = if (main_safe_file.length() % uploadUnitSize != 0L) {
            main_safe_file.length() / uploadUnitSize + 1
        } else {
            main_safe_file.length() / uploadUnitSize
        }
        println("File cnt:$segmentCount")
        var last_position: Long = 0
        val rf = try {
            RandomAccessFile(main_safe_file, "r")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            println("Main File not found:$file_path")
            return
        }
        // i counts the segment being sent and decides which one is last. suffixCounter names the
        // segment and only advances on acceptance, so a resent segment keeps its name.
        var i = 0
        var suffixCounter = 0
        // set once the last segment has been sent
        var isLastSegment = false
        // after a failed segment, seek back to last_position before reading again
        var retry = false
        val buffer = ByteArray(uploadUnitSize.toInt())
        while (!isLastSegment) {
            if (!keepUploading) {
                // 上传超时结束上传
                break
            }
            // Share of segments started: i 0 of 3 gives 33.
            val progress = ((i + 1).toFloat() / segmentCount.toFloat() * 100f).toInt()
            binding!!.pb.setProgress(progress)

            // The final segment is the remainder, 47248 bytes in the example above.
            val buf_size = if (main_safe_file.length() - last_position < uploadUnitSize) {
                main_safe_file.length() - last_position
            } else {
                uploadUnitSize
            }
            try {
                // On a first try the read position already follows the previous segment, because
                // read advanced it.
                if (retry)
                    rf.seek(last_position)
                val bytes_read: Int = rf.read(buffer, 0, buf_size.toInt())
                // Pads to three digits: 7 gives "007" and 42 gives "042"; 1000 and above are used
                // as they are.
                val postSuffix = when (suffixCounter) {
                    in 0..9 -> "00$suffixCounter"
                    in 10..99 -> "0$suffixCounter"
                    else -> "$suffixCounter"
                }

                // the last segment gets the "end" suffix
                val postRenameFullPath: String
                if (i == segmentCount.toInt() - 1) {
                    isLastSegment = true
                    // With three segments the names are, for example, SD_CarDV.bin000,
                    // SD_CarDV.bin001 and SD_CarDV.bin002end.
                    postRenameFullPath = filePath + postSuffix + "end"
                } else {
                    postRenameFullPath = filePath + postSuffix
                }
                FileOutputStream(postRenameFullPath).use { out -> out.write(buffer, 0, buf_size.toInt()) }
                Log.i("twy", postRenameFullPath)
                //post file
                val post_input_file = File(postRenameFullPath)
                if (!post_input_file.exists()) {
                    println("File not found:$filePath")
                    return
                }
                val multipartEntity = HttpPostMultipartUpload(
                    HttpMultipartMode.BROWSER_COMPATIBLE,
                    reporter
                )

                // The part name is the segment's file name taken after the last slash, for example
                // "SD_CarDV.bin001".
                val postPartName = postRenameFullPath.substring(postRenameFullPath.lastIndexOf("/") + 1, postRenameFullPath.length)
                multipartEntity.addPart(postPartName, FileBody(post_input_file))

                val httpPost = HttpPost("http://" + CameraCommand.getCameraIp() + "/cgi-bin/FWupload.cgi")
                httpPost.entity = multipartEntity
                BaseApplication.handler.post { reporter.setPostDataSize(multipartEntity.contentLength) }
                val httpParams = BasicHttpParams()
                // 30 s to connect and 30 s of socket timeout between reads.
                HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000)
                HttpConnectionParams.setSoTimeout(httpParams, 30 * 1000)
                val mHttpClient = DefaultHttpClient(httpParams)
                val mHttpContext: org.apache.http.protocol.HttpContext = BasicHttpContext()
                try {
                    // Timeout watch: if message 1 is still pending 30 s later, the failure dialog
                    // appears and keepUploading is cleared. It is removed only after execute
                    // returns, so a message left by a throwing execute still fires unless a later
                    // segment succeeds first.
                    handler.sendEmptyMessageDelayed(1, 30 * 1000L)
                    val result = mHttpClient.execute(httpPost, mHttpContext)
                    if (handler.hasMessages(1)) {
                        handler.removeMessages(1)
                    }
                    result.setHeader("Content-Type", "application/x-binary")

                    Log.i("twy", "code:" + result.statusLine)
                    val inputStream = result.entity.content
                    val str = String(inputStream.readBytes(), Charsets.UTF_8)
                    Log.d("Upload", "Result:$str")
                    // A reply without "207" counts as accepted, so the read position and the name
                    // counter move on.
                    if (!str.contains("207")) {
                        last_position += bytes_read
                        suffixCounter++
                        retry = false
                    } else {
                        // the camera rejected the segment, send it again (the last one too)
                        i--
                        retry = true
                        isLastSegment = false
                    }

                } catch (e: Exception) {
                    // With the i++ at the end of the loop, i stays on the same segment for the
                    // retry (the last one too).
                    i--
                    retry = true
                    isLastSegment = false
                    println("Failed for mHttpClient.execute :!!!")
                    e.printStackTrace()
                } finally {
                    // one client per segment: its connection goes with it
                    mHttpClient.connectionManager.shutdown()
                }
                // The temporary segment file is deleted after every attempt and written again on a
                // retry.
                post_input_file.delete()
                println("offset: $last_position")
                // postRun false cancels after the current segment: the file is closed and
                // reporter.cancel is posted.
                if (!postRun) {
                    try {
                        rf.close()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                    BaseApplication.handler.post { reporter.cancel() }
                    return
                }
            } catch (e1: IOException) {
                e1.printStackTrace()
                println("Failed:!!!")
                try {
                    rf.close()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
                // Later reads would fail too: the upload stops and shows the failure dialog. i--
                // keeps the finally below from reporting success.
                i--
                handler.sendEmptyMessage(1)
                return
            } finally {
                // report success once the last segment has been handled
                if (i + 1 >= segmentCount) {
                    // Clears the pending timeout before success is reported, so the failure dialog
                    // is not raised for this upload.
                    if (handler.hasMessages(1)) {
                        handler.removeMessages(1)
                    }
                    BaseApplication.handler.post { reporter.uploadFileSuccess() }
                }
            }
            i++
        }
        // Reached after the last segment, or when keepUploading stops the loop.
        try {
            rf.close()
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
    }

    /**
     * Builds the failure dialog, called from handleMessage on first use. Its confirm button
     * dismisses the dialog and calls PageManager.finishOtherActivity.
     */
    private fun initTishiDialog() {
        val dialogBinding = initView(R.layout.dialog_tishi1_layout) as DialogTishi1LayoutBinding
        dialogTishiLayoutBinding = dialogBinding
        tishiDialog = DialogUtil.getNewTiShiDialog(dialogBinding)
        dialogTishiLayoutBinding!!.tvContent.text = resources.getString(R.string.transfer_failed_please_try_again)
        dialogTishiLayoutBinding!!.tvSure.setOnClickListener {
            tishiDialog!!.dismiss()
            PageManager.finishOtherActivity()
        }
    }
}
