package com.velvotec.knoknok.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velvotec.knoknok.databinding.LoginItemCountryBinding
import com.velvotec.knoknok.login.data.CountryInfo

/**
 * Row of the country list: the country and its calling code, under a letter header when it is the
 * first country of its letter.
 */
class SelectCountryItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LoginItemCountryBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(bean: CountryInfo, isFirstChar: Boolean) {
        binding.llFirstchar.visibility = if (isFirstChar) VISIBLE else GONE
        binding.tvChar.text = bean.firstChar
        binding.tvCountry.text = bean.name
        binding.tvCode.text = bean.tel
    }
}
