/*
 * Lets the user pick the app language from a radio group. initView first checks the button that
 * matches the saved language, and it checks the automatic button when the system language is
 * followed or no other button matches. The listener is attached only after that, so the initial
 * selection does not fire it. A new choice is saved through MultiLanguages, and the screens are
 * relaunched so they show the new locale.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.hjq.language.MultiLanguages
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.LanguageUtil
import com.velvotec.knoknok.MainActivity
import com.velvotec.knoknok.databinding.ActivityLanguageBinding
import java.util.Locale

class LanguageActivity : BaseActivityKt() {

    /**
     * The binding is inflated on first access, and that access also sets it as the content view.
     * initView touches it first, so the layout is in place before any view is read.
     */
    private val mBinding: ActivityLanguageBinding by lazy {
        ActivityLanguageBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        val locale = MultiLanguages.getAppLanguage()
        if (MultiLanguages.isSystemLanguage()) {
            mBinding.rbAuto.isChecked = true
        } else {
            if (LanguageUtil.isChina(locale)) {
                mBinding.rbChinese.isChecked = true
            } else if (LanguageUtil.isEnglish(locale)) {
                mBinding.rbEnglish.isChecked = true
            } else if (LanguageUtil.isTaiWan(locale)) {
                mBinding.rbTraditionalChinese.isChecked = true
            } else if (LanguageUtil.isAr(locale)) {
                mBinding.rbAr.isChecked = true
            } else if (LanguageUtil.isIn(locale)) {
                mBinding.rbIn.isChecked = true
            } else if (LanguageUtil.isPt(locale)) {
                mBinding.rbPt.isChecked = true
            } else {
                mBinding.rbAuto.isChecked = true
            }
        }
        // changed takes the value that each MultiLanguages setter returns. An id that matches no
        // button counts as changed.
        mBinding.rgLanguage.setOnCheckedChangeListener { _, checkId ->
            val changed: Boolean
            when (checkId) {
                mBinding.rbAuto.id -> {
                    changed = MultiLanguages.setSystemLanguage(this)
                }

                mBinding.rbChinese.id -> {
                    changed = MultiLanguages.setAppLanguage(this, Locale.CHINA)
                }

                mBinding.rbTraditionalChinese.id -> {
                    changed = MultiLanguages.setAppLanguage(this, Locale.TAIWAN)
                }

                mBinding.rbEnglish.id -> {
                    changed = MultiLanguages.setAppLanguage(this, Locale.ENGLISH)
                }

                mBinding.rbIn.id -> {
                    changed = MultiLanguages.setAppLanguage(this, LanguageUtil.localeIn)
                }

                mBinding.rbAr.id -> {
                    changed = MultiLanguages.setAppLanguage(this, LanguageUtil.localeAr)
                }

                mBinding.rbPt.id -> {
                    changed = MultiLanguages.setAppLanguage(this, LanguageUtil.localePt)
                }

                else -> {
                    changed = true
                }
            }
            // TaskStackBuilder clears the current task and starts MainActivity with
            // LanguageActivity on top. Both are recreated in the new language, and Back from this
            // screen leads to the main screen.
            if (changed) {
                val intent = Intent(this@LanguageActivity, MainActivity::class.java)
                val languageIntent =
                    Intent(this@LanguageActivity, LanguageActivity::class.java)
                val builder = TaskStackBuilder.create(this@LanguageActivity)
                builder.addNextIntent(intent)
                builder.addNextIntent(languageIntent)
                builder.startActivities()
                // Passing 0 for both animations makes the relaunch look like it happens in place.
                overridePendingTransition(0, 0)
            } else {
                startActivity(
                    Intent(
                        this@LanguageActivity, LanguageActivity::class.java
                    )
                )
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }
}
