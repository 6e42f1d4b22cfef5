/*
 * Loads a dash camera's menu and current settings over HTTP and shows them as an editable list.
 * GetMenuSettings fetches key=value lines into map and sbValue first. Its completion then fetches
 * the menu XML, either as four pages or as one file through an AsyncTask, and handerData turns
 * that XML into the MyData rows in list that MyAdapter renders. A click first checks the camera
 * Wi-Fi and stores the row position in index; showPicker, setProAndValue, setExposure and the
 * dialog's confirm button all read list[index]. After a picker value is accepted, the whole chain
 * reruns.
 */
package com.syranex.roadgidx9.activity

import android.app.Dialog
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.databinding.ActivityDeviceSetting2Binding
import com.syranex.roadgidx9.databinding.DialogTishi2LayoutBinding
import com.syranex.roadgidx9.databinding.ItemDSetting1LayoutBinding
import com.syranex.roadgidx9.databinding.ItemDSetting2LayoutBinding
import com.syranex.roadgidx9.databinding.ItemDSetting3LayoutBinding
import com.syranex.roadgidx9.dv.CameraCommand
import com.syranex.roadgidx9.entity.DataBean
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.utils.CommonUtil
import com.syranex.roadgidx9.utils.DialogUtil
import com.syranex.roadgidx9.utils.StringUtils
import com.syranex.roadgidx9.view.TitleView
import com.twy.network.business.Net
import com.twy.network.interfaces.OnRecvDataListener
import com.twy.timepickerviewlib.pickerview.OptionsPickerView
import java.io.ByteArrayInputStream
import java.net.MalformedURLException
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Node

class DeviceSetting2Activity : BaseActivity() {
    var binding: ActivityDeviceSetting2Binding? = null
    var dialogTishiLayoutBinding: DialogTishi2LayoutBinding? = null
    var adapter: MyAdapter? = null
    /**
     * Allows one seek bar row per parse. handerData clears it at the first action button and sets
     * it back to true once a "camera" root has been walked.
     */
    private var needSeekBar = true
    /**
     * Position of the last clicked row. Set it before any call that reads list[index].
     */
    var index = 0
    var tishiDialog: Dialog? = null
    /**
     * Collects the four Dianzigou menu pages in request order before they are parsed.
     */
    var sb = StringBuilder()
    /**
     * Rows shown by the adapter. handerData clears and rebuilds this list on every parse.
     */
    var list: MutableList<MyData> = ArrayList()
    /**
     * Current device values from GetMenuSettings, keyed by property name, for example
     * "Camera.Menu.EV".
     */
    private var map: MutableMap<String, String> = HashMap()
    /**
     * Exposure position from 0 to 12. The default 6 maps to "EV0" in getSbName and to "0" in
     * getEvValue.
     */
    var sbValue = 6
    var pickerView: OptionsPickerView<DataBean>? = null
    var pickerData: MutableList<DataBean> = mutableListOf()
    /**
     * Item id picked in the picker, which setProAndValue sends as the new value.
     */
    private var selValue = ""

    override fun getContentView(): View {
        binding = initView(R.layout.activity_device_setting2) as ActivityDeviceSetting2Binding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.recorder_settings), null, null, object : OnTitleClickListener {
            override fun onRightClick() {}
            override fun onLeftClick() {
                finish()
            }
        }, true)
    }

    override fun initData() {
        binding!!.rv.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter()
        binding!!.rv.adapter = adapter
        // Starts the load chain. The menu is fetched only from this request's onComplate, so map
        // and sbValue are ready before handerData runs.
        GetMenuSettings()
    }


    override fun initListener() {

    }

    /**
     * Requests cammenu1.xml through cammenu4.xml one at a time. Each next page is requested from
     * the previous page's onComplate, so sb gets them in order. If any page fails, onError does
     * nothing and the chain stops before handerData runs.
     */
    private fun getCameraMenuForDianZiGou(menuIndex: Int) {
        // Sets the complete request URL, menu page number included, as the shared Net base URL
        // before the request starts.
        Net.getInstance().baseUrl = "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=get&property=cammenu" + menuIndex + ".xml"
        startRequestNetData(getService().get(), object : OnRecvDataListener<String?>() {
            override fun onRecvData(xml: String?) {
                // Clears sb only on page 1, so pages 2 to 4 are appended to it.
                if (menuIndex == 1) {
                    sb.clear()
                }
                // A null body adds nothing, and the chain still goes on to the next page.
                xml?.let {
                    // 还原被转义的尖括号
                    sb.append(xml.replace("&lt;", "<").replace("&gt;", ">"))
                }
            }

            override fun onComplate() {
                // With menuIndex 1, 2 and 3 the next page is fetched; after page 4 the combined
                // text is parsed.
                if (menuIndex < 4) {
                    getCameraMenuForDianZiGou(menuIndex + 1)
                } else {
                    handerData(sb.toString())
                }
            }

            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * Expects a "camera" root with "menu" children, each carrying "title" and "id" attributes. A
     * menu's "item" children fill items (id to label) and its "sel" child holds the current
     * choice. A title containing one of the five action words becomes a button row followed by a
     * space row. For example, on a non-Dianzigou camera the first "SD FORMAT" menu gives a seek
     * bar row, a button row and a space row, in that order. Any other title becomes a picker row.
     */
    private fun handerData(xml: String) {
        try {
            list.clear()
            val factory = DocumentBuilderFactory.newInstance()
            val builder = factory.newDocumentBuilder()
            val d = builder.parse(ByteArrayInputStream(xml.toByteArray()))
            val rootElement = d.documentElement
            // For any other root name the list stays empty, and finally still refreshes the
            // adapter.
            if (rootElement.nodeName.equals("camera", ignoreCase = true)) {
                val nl = rootElement.childNodes
                val len = nl.length
                for (i in 0 until len) {
                    val n = nl.item(i)
                    val nodeType = n?.nodeType
                    if (n == null) continue
                    if (nodeType == Node.ELEMENT_NODE && n.nodeName.equals("menu", ignoreCase = true)) {
                        val attrs = n.attributes
                        val att = attrs.getNamedItem("title")
                        val sel = n.childNodes
                        val da = MyData()
                        // If a menu has no title or id attribute, this throws. The catch below
                        // handles it, and list keeps only the rows added before that menu.
                        da.title = att.nodeValue
                        da.menuId = attrs.getNamedItem("id").nodeValue
                        if (!att.nodeValue.contains("SYNC TIME") && !att.nodeValue.contains("SD FORMAT") && !att.nodeValue.contains("EDOG DEL POI") && !att.nodeValue.contains("FACTORY RESET") && !att.nodeValue.contains("MENU RESET")) {
                            da.type = TYPE_PICKER
                            for (j in 0 until sel.length) {
                                val stt = sel.item(j)
                                val st = stt.nodeType
                                if (st == Node.ELEMENT_NODE) {
                                    if ("item" == stt.nodeName) {
                                        val itemAttrs = stt.attributes
                                        val itemId = itemAttrs.getNamedItem("id").nodeValue
                                        // items is a LinkedHashMap, so options keep their XML
                                        // order. showPicker shows them in that order and takes
                                        // selIndex from it.
                                        da.items[itemId] = stt.childNodes.item(0).nodeValue
                                    } else if ("sel" == stt.nodeName) {
                                        da.sel = stt.childNodes.item(0).nodeValue
                                    }
                                }
                            }
                            // On these cameras, the value in map replaces the XML sel. The match
                            // is the first map key that contains the menuId, ignoring case; for
                            // example, menuId "EV" matches "Camera.Menu.EV". If several keys
                            // match, HashMap iteration order decides which one is used.
                            if (StringUtils.is8629Brand() || NetHelper.isDianzigou()) {
                                // 用设备当前的设置值作为选中项
                                for ((key, value) in map) {
                                    if (key.lowercase().contains(da.menuId!!.lowercase())) {
                                        da.sel = value
                                        break
                                    }
                                }
                            }
                            list.add(da)
                        } else {
                            // The single seek bar row goes just before the first action button,
                            // and never on Dianzigou cameras.
                            if (needSeekBar && !NetHelper.isDianzigou()) {
                                needSeekBar = false
                                val data = MyData()
                                data.type = TYPE_SEEKBAR_ITEM
                                // Copies the exposure position parsed by GetMenuSettings, which
                                // has already finished by the time the menu is parsed.
                                data.sbValue = sbValue
                                list.add(data)
                            }
                            // The space row has only its type set. It binds
                            // item_d_setting0_layout, and onBindViewHolder has no branch for it.
                            val space = MyData()
                            da.type = TYPE_BUTTON
                            space.type = TYPE_SPACE
                            list.add(da)
                            list.add(space)
                        }
                    }
                }
                needSeekBar = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // also after a failed parse, since the list was cleared
            adapter!!.notifyDataSetChanged()
            // Ends the loading state started by a picker change, because setProAndValue leaves it
            // open until this reload finishes.
            hideLoding()
        }
    }

    /**
     * Fetches the menu as one file on a background thread; the params passed to execute are
     * ignored. The URL is chosen by brand in onPreExecute. The result is null if the URL is
     * malformed or sendRequest gives null, and then nothing is parsed.
     */
    private inner class GetCameraMenu_Property : AsyncTask<URL, Int, String?>() {
        internal var menuUrl: String? = null
        override fun onPreExecute() {
            menuUrl = if (StringUtils.is8629Brand()) {
                "http://" + CameraCommand.getCameraIp() + "/cammenu.xml"
            } else {
                "http://" + CameraCommand.getCameraIp() + "/cdv/cammenu.xml"
            }
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: URL): String? {
            var u: URL?
            var rec: String? = null
            try {
                u = URL(menuUrl)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                u = null
            }
            if (u != null) {
                rec = CameraCommand.sendRequest(u)
            }
            return rec
        }

        /**
         * Runs on the UI thread, which is where handerData changes list and the adapter.
         */
        override fun onPostExecute(rec: String?) {
            super.onPostExecute(rec)
            if (rec != null) {
                Log.i("twy", rec)
                handerData(rec)
            }
        }
    }

    /**
     * One list row. type selects both the layout and the binding branch in MyAdapter.
     */
    inner class MyData {
        /**
         * 不同的item类型，方便处理
         */
        var type = 0

        /**
         * 当type=TYPE_PICKER时ct中选中的项
         */
        var sel: String? = null

        /**
         * 当type=TYPE_PICKER时的集合数据源，不包括按钮
         */
        var items: LinkedHashMap<String, String> = LinkedHashMap()

        /**
         * 显示标题
         */
        var title: String? = null

        /**
         * 数据唯一id,不同的标题id不一样
         */
        var menuId: String? = null

        var selId: String? = null

        /**
         * 当type=TYPE_SEEKBAR_ITEM时的值
         */
        var sbValue: Int? = null

        override fun toString(): String {
            return "MyData(type=$type, sel=$sel, items=$items, title=$title)"
        }
    }

    /**
     * Reads the device's current values as lines of "key=value". Lines without "=" are skipped,
     * and for "a=b=c" only "b" is stored. Example: "Camera.Menu.EV=EVP100" stores the value and
     * sets sbValue to 9. If the request fails, the menu is never requested.
     */
    private fun GetMenuSettings() {
        Net.getInstance().baseUrl = CameraCommand.commandGetMenuSettingsValuesUrl().toString()
        startRequestNetData(getService().get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(xml: String?) {
                map.clear()
                // Throws if a null body arrives.
                xml!!.split("\n").forEach {
                    val value = it.trim().split("=")
                    if (value.size > 1) {
                        val key = value[0]
                        val valueStr = value[1]
                        map[key] = valueStr
                        if (key == "Camera.Menu.EV") {
                            sbValue = getSbValue(valueStr)
                        }
                    }
                }
            }

            override fun onComplate() {
                // The menu source depends on the brand check. Both paths end in handerData.
                if (NetHelper.isDianzigou()) {
                    getCameraMenuForDianZiGou(1)
                } else {
                    GetCameraMenu_Property().execute()
                }
            }

            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * Converts a device exposure value to a seek bar position. It is the inverse of getSbName,
     * except that "EVN200" and unknown values both give 0. Example: "EVN067" gives 4.
     */
    private fun getSbValue(value: String): Int {
        return when (value) {
            "EV0" -> 6
            "EVN033" -> 5
            "EVN067" -> 4
            "EVN100" -> 3
            "EVN133" -> 2
            "EVN167" -> 1
            "EVP033" -> 7
            "EVP067" -> 8
            "EVP100" -> 9
            "EVP133" -> 10
            "EVP167" -> 11
            "EVP200" -> 12
            else -> 0
        }
    }

    /**
     * Converts a position to the value sent to the camera. Position 6 is "EV0", and each step
     * matches one label in getEvValue. Out-of-range positions give "EVN200".
     */
    private fun getSbName(value: Int): String {
        return when (value) {
            0 -> "EVN200"
            1 -> "EVN167"
            2 -> "EVN133"
            3 -> "EVN100"
            4 -> "EVN067"
            5 -> "EVN033"
            6 -> "EV0"
            7 -> "EVP033"
            8 -> "EVP067"
            9 -> "EVP100"
            10 -> "EVP133"
            11 -> "EVP167"
            12 -> "EVP200"
            else -> "EVN200"
        }
    }

    /**
     * The view type is the row's type, and each of the four types has its own layout.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        // 曝光拖动条的最近一次状态
        private var fromUser: Boolean? = null
        private var progress: Int? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            var viewDataBinding: ViewDataBinding? = null
            when (viewType) {
                TYPE_BUTTON -> viewDataBinding = initView(R.layout.item_d_setting2_layout)
                TYPE_PICKER -> viewDataBinding = initView(R.layout.item_d_setting1_layout)
                TYPE_SEEKBAR_ITEM -> viewDataBinding = initView(R.layout.item_d_setting3_layout)
                else -> viewDataBinding = initView(R.layout.item_d_setting0_layout)
            }
            // Never null, because every branch of the when above assigns a binding.
            return ViewHolder(viewDataBinding!!)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Click listeners capture position. notifyDataSetChanged rebinds every row, so listeners
         * are reattached with current positions.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = list[position]
            val type = getItemViewType(position)
            when (type) {
                TYPE_BUTTON -> {
                    val buttonBinding = holder.viewDataBinding as ItemDSetting2LayoutBinding
                    // The label is chosen by substring. "MENU RESET" and "FACTORY RESET" share the
                    // same label.
                    if (data.title!!.contains("SYNC TIME")) {
                        buttonBinding.tvBtn.text = resources.getString(R.string.timesettings)
                    } else if (data.title!!.contains("SD FORMAT")) {
                        buttonBinding.tvBtn.text = resources.getString(R.string.sdformat)
                    } else if (data.title!!.contains("MENU RESET")) {
                        buttonBinding.tvBtn.text = resources.getString(R.string.factoryreset)
                    } else if (data.title!!.contains("EDOG DEL POI")) {
                        buttonBinding.tvBtn.text = resources.getString(R.string.edogdelpoi)
                    } else if (data.title!!.contains("FACTORY RESET")) {
                        buttonBinding.tvBtn.text = resources.getString(R.string.factoryreset)
                    }
                    // If the phone is not on the camera Wi-Fi, Wi-Fi settings are opened instead.
                    // Otherwise index is stored for the dialog's confirm handler.
                    buttonBinding.tvBtn.setOnClickListener { v: View? ->
                        NetHelper.checkDvrWiFi { isChecked ->
                            if (isChecked) {
                                index = position

                                // Time sync is sent at once. Every other action shows the shared
                                // dialog with its own text, and the dialog's confirm button
                                // decides the command from list[index].title.
                                if (data.title!!.contains("SYNC TIME")) {
                                    setCommandTime()
                                } else if (data.title!!.contains("SD FORMAT")) {
                                    // The dialog is created once on first use and reused
                                    // afterwards.
                                    if (tishiDialog == null) initTishiDialog()
                                    dialogTishiLayoutBinding!!.tvContent.text = resources.getString(R.string.sd_format_files_cleared)
                                    tishiDialog!!.show()
                                } else if (data.title!!.contains("MENU RESET")) {
                                    if (tishiDialog == null) initTishiDialog()
                                    dialogTishiLayoutBinding!!.tvContent.text = resources.getString(R.string.menu_reset_now)
                                    tishiDialog!!.show()
                                } else if (data.title!!.contains("EDOG DEL POI")) {
                                    if (tishiDialog == null) initTishiDialog()
                                    dialogTishiLayoutBinding!!.tvContent.text = resources.getString(R.string.del_all_poi)
                                    tishiDialog!!.show()
                                } else if (data.title!!.contains("FACTORY RESET")) {
                                    if (tishiDialog == null) initTishiDialog()
                                    dialogTishiLayoutBinding!!.tvContent.text = resources.getString(R.string.menu_reset_now)
                                    tishiDialog!!.show()
                                }
                            } else {
                                AppUtils.startWiFiActivity(this@DeviceSetting2Activity)
                            }
                        }
                    }
                }
                TYPE_PICKER -> {
                    val pickerBinding = holder.viewDataBinding as ItemDSetting1LayoutBinding
                    // Picker rows built by handerData never set sbValue, so they always take the
                    // else branch.
                    if (data.sbValue != null) {
                        pickerBinding.tvTitle.text = data.title
                        pickerBinding.tvMsg.text = getEvValue(data.sbValue!!)
                    } else {
                        // The title resource is looked up by the lowercased menuId, and the XML
                        // title is passed as the second argument.
                        pickerBinding.tvTitle.text = CommonUtil.getStringResourceByName(data.menuId!!.lowercase(), data.title!!)
                        if (data.menuId != null && data.sel != null) {
                            // The resource name is menuId and sel, lowercased and joined by "_";
                            // for example, "EV" and "EVP100" give "ev_evp100". If sel is not a key
                            // of items, the second argument is the string "null".
                            val stringBuilder = StringBuilder()
                                    .append(data.menuId!!.lowercase())
                                    .append("_").append(data.sel!!.lowercase())
                            pickerBinding.tvMsg.text = CommonUtil.getStringResourceByName(stringBuilder.toString(), data.items[data.sel!!].toString())
                        } else {
                            pickerBinding.tvMsg.text = data.sel ?: ""
                        }
                    }
                    pickerBinding.root.setOnClickListener { v: View? ->
                        NetHelper.checkDvrWiFi { isChecked ->
                            if (isChecked) {
                                index = position
                                showPicker()
                            } else {
                                AppUtils.startWiFiActivity(this@DeviceSetting2Activity)
                            }
                        }
                    }
                }
                TYPE_SEEKBAR_ITEM -> {
                    val seekBarBinding = holder.viewDataBinding as ItemDSetting3LayoutBinding
                    seekBarBinding.tvEv.text = getEvValue(data.sbValue!!)
                    // Position comes from the row's sbValue, which is copied from the activity
                    // field during parsing or set by setExposure.
                    seekBarBinding.sb.progress = data.sbValue!!

                    // A new listener replaces the previous one on each bind.
                    seekBarBinding.sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            this@MyAdapter.fromUser = fromUser
                            this@MyAdapter.progress = progress
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                            // Only a drag by the user sends a value. Resetting fromUser means a
                            // later touch without movement sends nothing. Example: a drag released
                            // at 9 sends "EVP100".
                            if (fromUser != null && fromUser == true && progress != null) {
                                fromUser = false
                                index = position

                                NetHelper.checkDvrWiFi { isChecked ->
                                    if (isChecked) {
                                        setExposure(getSbName(progress!!))
                                    } else {
                                        AppUtils.startWiFiActivity(this@DeviceSetting2Activity)
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }

        /**
         * The row's type doubles as the RecyclerView view type, which picks the layout in
         * onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return list[position].type
        }

        inner class ViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
            var viewDataBinding: ViewDataBinding

            init {
                this.viewDataBinding = viewDataBinding
            }
        }

        /**
         * Sends the Exposure property. A reply line that is exactly "OK" stores the value back
         * into the row at index. Example: position 9 sends "EVP100", and getSbValue turns it back
         * into 9. Position 0 sends "EVN200", which getSbValue also turns back into 0.
         */
        private fun setExposure(value: String) {
            Net.getInstance().baseUrl = CameraCommand.commandSetCameraUrl("Exposure", value).toString()
            showLoading(true)
            startRequestNetData(getService().get(), object : OnRecvDataListener<String>() {
                override fun onRecvData(xml: String?) {
                    xml!!.split("\n").forEach {
                        if (it.trim() == "OK") {
                            list[index].sbValue = getSbValue(value)
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }

                override fun onComplate() {
                    hideLoding()
                }

                override fun onError(e: Exception?) {
                }

            })
        }
    }

    /**
     * Text shown for a seek bar position. Positions above 12 or below 0 show "+2.0".
     */
    private fun getEvValue(value: Int): String {
        return when (value) {
            0 -> "-2.0"
            1 -> "-1.67"
            2 -> "-1.33"
            3 -> "-1.0"
            4 -> "-0.67"
            5 -> "-0.33"
            6 -> "0"
            7 -> "+0.33"
            8 -> "+0.67"
            9 -> "+1.0"
            10 -> "+1.33"
            11 -> "+1.67"
            12 -> "+2.0"
            else -> "+2.0"
        }
    }

    /**
     * Creates the picker once. Its listener maps the chosen option index to that entry's item id
     * and sends it. pickerData is rebuilt from list[index].items on every call, in insertion
     * order. selIndex is the position of the item whose id equals sel, ignoring case; for example,
     * ids "0", "1", "2" with sel "1" give 1. If nothing matches, it stays 0.
     */
    private fun showPicker() {
        if (pickerView == null) {
            pickerView = OptionsPickerView<DataBean>(this)
            pickerView!!.setCancelable(true)
            pickerView!!.setOnoptionsSelectListener { options1: Int, _: Int, _: Int ->
                selValue = pickerData[options1].value!!
                setProAndValue()
            }
        }
        val myData = list[index]
        pickerView!!.setPicker(pickerData)
        pickerView!!.setCyclic(false)
        pickerData.clear()
        var selIndex = 0
        val entries: MutableIterator<Map.Entry<String, String>> = myData.items.entries.iterator()
        var itemIndex = 0
        while (entries.hasNext()) {
            val entry = entries.next()
            if (entry.key.equals(myData.sel, ignoreCase = true)) {
                selIndex = itemIndex
            }
            itemIndex++
            val data = DataBean(
                    CommonUtil.getStringResourceByName(myData.menuId!!.lowercase() + "_" + entry.key.lowercase(), entry.value),
                    entry.key)
            pickerData.add(data)
        }
        pickerView!!.setSelectOptions(selIndex)
        pickerView!!.show()
    }

    /**
     * Sends menuId=selValue. On the first reply line containing "OK", it schedules a full reload
     * 700 ms later and keeps the loading state open. Because forEach is inline, the return leaves
     * onRecvData itself. If no line contains "OK", the loading state is closed at once.
     */
    private fun setProAndValue() {
        Net.getInstance().baseUrl = CameraCommand.commandSetCameraUrl(list[index].menuId, selValue).toString()
        showLoading(true)
        startRequestNetData(getService().get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(xml: String?) {
                xml!!.split("\n").forEach {
                    if (it.trim().contains("OK")) {
                        // The reload rebuilds map, the menu and every row, so the new selection
                        // shows after the next parse.
                        BaseApplication.handler.postDelayed({ this@DeviceSetting2Activity.GetMenuSettings() }, 700)
                        return
                    }
                }
                hideLoding()
            }

            override fun onError(e: Exception?) {
                hideLoding()
            }
        })
    }

    /**
     * Shows one toast for each reply line that contains "OK".
     */
    private fun setCommandTime() {
        Net.getInstance().baseUrl = CameraCommand.commandCameraTimeSettingsUrl().toString()
        showLoading(true)
        startRequestNetData(getService().get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(xml: String?) {
                xml!!.split("\n").forEach {
                    if (it.trim().contains("OK")) {
                        Toast.makeText(this@DeviceSetting2Activity, getString(R.string.message_command_succeed), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception?) {
            }

        })
    }

    /**
     * 格式化SD卡
     */
    private fun sdFarmt() {
        Net.getInstance().baseUrl = "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=set&property=SdFarmt&value=1"
        showLoading(true)
        startRequestNetData(getService().get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(xml: String?) {
                xml!!.split("\n").forEach {
                    if (it.trim().contains("OK")) {
                        Toast.makeText(this@DeviceSetting2Activity, getString(R.string.message_command_succeed), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception?) {
            }

        })
    }

    /**
     * 恢复出厂设置 Factory Reset
     */
    private fun facotryReset() {
        // On "OK", reloads only the menu XML through the AsyncTask, even on Dianzigou cameras.
        // GetMenuSettings is not called, so map and sbValue still hold the values from before the
        // reset.
        Net.getInstance().baseUrl = "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=set&property=FactoryReset&value=1"
        showLoading(true)
        startRequestNetData(getService().get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(xml: String?) {
                xml!!.split("\n").forEach {
                    if (it.trim().contains("OK")) {
                        GetCameraMenu_Property().execute()
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * 清除所有POI
     */
    private fun edogDelPoi() {
        // Unlike the other commands, success here needs a reply line exactly equal to "OK".
        Net.getInstance().baseUrl = "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=set&property=EdogDelPOI&value=0"
        showLoading(true)
        startRequestNetData(getService().get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(xml: String?) {
                xml!!.split("\n").forEach {
                    if (it.trim() == "OK") {
                        Toast.makeText(this@DeviceSetting2Activity, getString(R.string.message_command_succeed), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception?) {
            }

        })
    }

    /**
     * Built once. The default text is replaced before each show, and both buttons dismiss the
     * dialog.
     */
    private fun initTishiDialog() {
        dialogTishiLayoutBinding = initView(R.layout.dialog_tishi2_layout) as DialogTishi2LayoutBinding
        tishiDialog = DialogUtil.getNewTiShiDialog(dialogTishiLayoutBinding)
        dialogTishiLayoutBinding!!.tvContent.setText(R.string.clear_cache_warning)
        dialogTishiLayoutBinding!!.tvSure.setOnClickListener { v: View? ->
            // contains, as handerData uses to make these titles buttons
            val title = list[index].title!!
            when {
                // "MENU RESET" and "FACTORY RESET" both send the same FactoryReset command.
                title.contains("MENU RESET") || title.contains("FACTORY RESET") -> facotryReset()
                title.contains("SD FORMAT") -> sdFarmt()
                title.contains("EDOG DEL POI") -> edogDelPoi()
            }
            tishiDialog!!.dismiss()
        }
        dialogTishiLayoutBinding!!.tvCancel.setOnClickListener { tishiDialog!!.dismiss() }
    }

    /**
     * These values are the row types and also the RecyclerView view types. 0 is also the default
     * of a new MyData, so a row whose type is never set shows as a space.
     */
    companion object {
        private const val TYPE_SPACE = 0
        private const val TYPE_PICKER = 1
        private const val TYPE_BUTTON = 2
        private const val TYPE_SEEKBAR_ITEM = 3
    }
}
