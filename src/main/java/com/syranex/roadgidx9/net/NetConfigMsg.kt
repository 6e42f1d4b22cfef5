package com.syranex.roadgidx9.net

import com.twy.network.business.Net
import okhttp3.Request

/**
 * The request service: get() is a GET of Net.getInstance().baseUrl as it is when called;
 * getIndexPageData() a GET of the app config URL.
 */
interface NetConfigMsg {

    fun get(): Request

    fun getIndexPageData(): Request

    companion object {
        val service: NetConfigMsg = object : NetConfigMsg {
            override fun get(): Request {
                return Request.Builder().url(Net.getInstance().baseUrl).get().build()
            }

            override fun getIndexPageData(): Request {
                return Request.Builder().url(NetHelper.getFixedAppConfigUrl()).get().build()
            }
        }
    }
}
