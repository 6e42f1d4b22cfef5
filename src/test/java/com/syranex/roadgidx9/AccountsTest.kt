/*
 * Drives the account screens under Robolectric: a registration through RegisterActivity, a login
 * through LoginActivity that checks the saved user, and a logout from TestFragment's page. A
 * second test runs TestFragment's request against the server from TestEnv.camera(), then shows an
 * AdasToastView and checks getWIFISSID's fallback text. testPage hosts TestFragment in a bare
 * AppCompatActivity. The first test depends on its order of steps: the login screen built at the
 * start is reused after registration, and the logout check needs the user name cached by that
 * login.
 */
package com.syranex.roadgidx9

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syranex.roadgidx9.activity.LoginActivity
import com.syranex.roadgidx9.activity.MainActivity
import com.syranex.roadgidx9.activity.RegisterActivity
import com.syranex.roadgidx9.databinding.ViewErrorBinding
import com.syranex.roadgidx9.databinding.ViewNoDataBinding
import com.syranex.roadgidx9.databinding.ViewNoNetworkBinding
import com.syranex.roadgidx9.dv.AdasToastView
import com.syranex.roadgidx9.entity.UserBean
import com.syranex.roadgidx9.fragment.Test as SsidTest
import com.syranex.roadgidx9.fragment.TestFragment
import com.syranex.roadgidx9.utils.CacheUtils
import com.twy.network.business.Net
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Register, log in, log out; TestFragment's request, AdasToastView, Test.getWIFISSID.
 * Nothing in the app opens LoginActivity or TestFragment, so both are started directly.
 */
@RunWith(HttpComponentsTestRunner::class)
class AccountsTest {

    /**
     * Holds the server from TestEnv.camera(), created with each test instance; the second test
     * reads the requests it recorded.
     */
    private val cam = TestEnv.camera()

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    private fun click(a: Activity, id: Int) = a.findViewById<android.view.View>(id).performClick()

    /**
     * Puts a TestFragment with the given "index" argument into an empty AppCompatActivity;
     * commitNow attaches it at once, so page.binding and the page's views exist when this returns.
     */
    private fun testPage(index: Int): Pair<AppCompatActivity, TestFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = TestFragment().apply { arguments = Bundle().apply { putInt("index", index) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page
    }

    @Test
    fun registerStoresMd5UserLoginChecksItAndTestPageLogsOut() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // ll_right is the title bar's right area, which TitleView wires to the listener's
        // onRightClick; on the login screen it starts registration.
        click(login, R.id.ll_right)
        val toRegister = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, toRegister.component!!.className)

        // Building RegisterActivity from the captured intent keeps whatever LoginActivity put in
        // it.
        val reg = Robolectric.buildActivity(RegisterActivity::class.java, toRegister).setup().get()
        // An empty form is refused with its own toast before the passwords are compared.
        click(reg, R.id.tv_register)
        assertEquals("Enter a user name and a password", ShadowToast.getTextOfLatestToast())
        type(reg, R.id.edt_user_name, "tom")
        type(reg, R.id.edt_user_pwd, "secret")
        // Only the case of the last letter differs, so the confirmation does not match.
        type(reg, R.id.edt_user_pwd2, "secreT")
        click(reg, R.id.tv_register)
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast())
        type(reg, R.id.edt_user_pwd2, "secret")
        click(reg, R.id.tv_register)
        // A valid form finishes the screen and saves the user; single() also fails if "tom" was
        // saved more than once.
        assertTrue(reg.isFinishing)
        val users = LitePal.where("userName = ?", "tom").find(UserBean::class.java)
        // The stored password is the hex digest asserted here, not the typed text.
        assertEquals("5eb65d433a752f20d1da4eb86c784c8a", users.single().password)

        val button = login.findViewById<android.view.View>(R.id.tv_login)
        type(login, R.id.edt_user_name, "tom")
        // The login button stays disabled until both the name and the password have text.
        assertFalse(button.isEnabled)
        type(login, R.id.edt_user_pwd, "wrong")
        assertTrue(button.isEnabled)
        button.performClick()
        // A wrong password gives the app's error toast instead of opening the main screen.
        assertEquals("用户名或者密码输入错误", ShadowToast.getTextOfLatestToast())
        type(login, R.id.edt_user_pwd, "secret")
        button.performClick()
        // Success opens MainActivity and caches the name under "userName", which the logout below
        // empties.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("tom", CacheUtils.getString("userName"))

        // Page index 3 carries the logout button: it clears the cached name, opens LoginActivity
        // and finishes the host.
        val (host, page) = testPage(3)
        page.binding.btnLoginOut.performClick()
        assertEquals("", CacheUtils.getString("userName"))
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(host.isFinishing)
    }

    @Test
    fun testPageRequestShowsAPlaceholderAdasToastShowsItsIconSsidIsUnknown() {
        // Net.getInstance() is shared, so this reset keeps a baseUrl set by another test out of
        // this request.
        Net.getInstance().baseUrl = null     // a fresh process: no earlier request
        val page = testPage(3).second
        page.binding.btn.performClick()
        val content = page.requireView().findViewById<FrameLayout>(R.id.fl_content)
        // Reads the data-binding of fl_content's last child, the placeholder laid over the page;
        // getBinding gives null for a view with no binding.
        val shown = { DataBindingUtil.getBinding<ViewDataBinding>(content.getChildAt(content.childCount - 1)) }
        // Which placeholder shows depends on how the request ends, so any of the three ends the
        // wait.
        TestEnv.waitFor { shown() is ViewNoNetworkBinding || shown() is ViewNoDataBinding || shown() is ViewErrorBinding }
        assertEquals(2, content.childCount)     // the page and one placeholder; loading is gone
        // The server recorded the app-config path, so the page's request reached it.
        assertTrue(cam.requests().contains("/download_wifi_device/app_public/appConfig.json"))

        // LoginActivity only serves as the context; show() raises a Toast whose custom view holds
        // the adasimage icon, checked by the resource id it was built from.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AdasToastView(login).apply { setAdasIcon(R.mipmap.icon_no_sdcard) }.show()
        val icon = ShadowToast.getLatestToast().view!!.findViewById<ImageView>(R.id.adasimage)
        assertEquals(R.mipmap.icon_no_sdcard, shadowOf(icon.drawable).createdFromResId)

        // API 35: neither the API 27 path nor WifiManager's SSID (API 26 and 28 only)
        assertEquals("unknown id", SsidTest().getWIFISSID(login))
    }
}
