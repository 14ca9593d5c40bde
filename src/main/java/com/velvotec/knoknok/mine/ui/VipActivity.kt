/*
 * Hosts only the VIP purchase dialog. A fragment callback finishes the activity when that dialog
 * is destroyed, and the dialog is shown only on a fresh start because a restored state brings it
 * back.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseActivityKt

/**
 * 开通会员页：shows the VIP purchase (OpenVipDialog) and closes together with it.
 */
class VipActivity : BaseActivityKt() {
    override fun initConfig(savedInstanceState: Bundle?) {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is OpenVipDialog) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            OpenVipDialog().show(supportFragmentManager, OpenVipDialog.TAG)
        }
    }
}
