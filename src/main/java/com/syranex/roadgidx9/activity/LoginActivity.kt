/*
 * Signs a user in by hashing the typed password with MD5Util and querying LitePal for a UserBean
 * whose userName and password both match. On a match the name is saved through CacheUtils under
 * "userName", MainActivity is started and this screen finishes; otherwise a toast is shown. One
 * TextWatcher shared by both fields keeps the login button enabled only while neither is empty,
 * and onNewIntent clears both fields when the activity is reused.
 */
package com.syranex.roadgidx9.activity

import android.content.Intent
import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityLoginBinding
import com.syranex.roadgidx9.entity.UserBean
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.MD5Util
import com.syranex.roadgidx9.view.TitleView
import org.litepal.LitePal

class LoginActivity : BaseActivity() {

    var binding: ActivityLoginBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_login) as ActivityLoginBinding?
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, "登录", null, "注册", object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {
                startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
            }
        }, true)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Clearing the fields also fires the watcher, which disables the login button again.
        binding!!.edtUserName.setText("")
        binding!!.edtUserPwd.setText("")
    }

    override fun initListener() {
        binding!!.edtUserName.addTextChangedListener(textWacher)
        binding!!.edtUserPwd.addTextChangedListener(textWacher)

        binding!!.tvLogin.setOnClickListener {
            val pwd = MD5Util.md5(binding!!.edtUserPwd.text.toString())
            val name = binding!!.edtUserName.text.toString()
            // The placeholders keep the typed name out of the SQL text; any count above zero
            // succeeds, so duplicate rows with the same name and hash still log in.
            val userBeans = LitePal.where("userName = ? and password = ?", name, pwd).find(UserBean::class.java)
            if (userBeans.size > 0) {
                CacheUtils.setString("userName", name)

                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                // Finishing removes this screen, so Back from MainActivity does not return to it.
                finish()
            } else {
                Toast.makeText(this@LoginActivity, "用户名或者密码输入错误", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initData() {
    }

    var textWacher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Both fields are checked on every change, which lets one watcher serve both
            // EditTexts.
            binding!!.tvLogin.isEnabled = !TextUtils.isEmpty(binding!!.edtUserName.text) && !TextUtils.isEmpty(binding!!.edtUserPwd.text)
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }
}
