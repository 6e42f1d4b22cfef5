/*
 * Registers a local account from the form. The name and password must be filled in and the
 * password typed twice the same. Then a UserBean holding the name and the MD5Util.md5 value of the
 * password is saved and the screen closes.
 */
package com.syranex.roadgidx9.activity

import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityRegisterBinding
import com.syranex.roadgidx9.entity.UserBean
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.utils.MD5Util
import com.syranex.roadgidx9.view.TitleView

/** Stores a new UserBean (password as MD5) for LoginActivity to check. */
class RegisterActivity : BaseActivity() {

    var binding: ActivityRegisterBinding? = null

    override fun getContentView(): View {
        // Cast to the layout's own binding so the form fields are typed.
        binding = initView(R.layout.activity_register) as ActivityRegisterBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, "Register", null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {}

    override fun initListener() {
        binding!!.tvRegister.setOnClickListener {
            val name = binding!!.edtUserName.text.toString()
            val pwd = binding!!.edtUserPwd.text.toString()
            // Empty name or password: a message only, nothing is saved.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
                Toast.makeText(this, "Enter a user name and a password", Toast.LENGTH_SHORT).show()
            } else if (pwd != binding!!.edtUserPwd2.text.toString()) {
                Toast.makeText(this, "The passwords do not match", Toast.LENGTH_SHORT).show()
            } else {
                val user = UserBean()
                user.userName = name
                // Only the hash goes into the UserBean, not the typed password.
                user.password = MD5Util.md5(pwd)
                user.save()
                // Closing returns to the previous screen once the user is saved.
                finish()
            }
        }
    }
}
