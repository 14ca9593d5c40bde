/*
 * A settings dialog offers up to three on/off switches (effect, music and shake), taking their
 * starting states from the fragment arguments and handing the final states to a callback the
 * caller supplies. initConfig copies the arguments into three fields. initView then uses those
 * fields to show or hide each row and wires click handlers that flip both a switch's selected
 * state and its field. Only the OK button reports the fields before dismissing; the close button
 * dismisses without reporting. In each field -1 means the row is hidden, 1 means on and 0 means
 * off.
 */
package com.velvotec.knoknok.game.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogGameSettingBinding

class GameSettingDialog : BaseDialogFragmentKt<DialogGameSettingBinding>() {
    companion object {
        const val TAG = "GameSettingDialog"
    }
    /**
     * Each of these holds -1, 0 or 1; a hidden row keeps -1, and that is the value the OK callback
     * receives for it.
     */
    private var effect = -1
    private var music = -1
    private var shake = -1


    /**
     * Called once from the OK button with the three fields, which are never null even though the
     * parameters are nullable; if no listener is set, OK only dismisses.
     */
    var setListener: ((effect: Int?, music: Int?, shake: Int?) -> Unit)? = null
    fun setListener(e: (effect: Int?, music: Int?, shake: Int?) -> Unit) {
        setListener = e
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogGameSettingBinding {
        return DialogGameSettingBinding.inflate(inflater, container, attachToParent)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Runs on every start so the window spans the full width and its height wraps the content.
        if (null != dialog) dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initConfig() {
        // Bundle.getInt returns 0 for a missing key, so -1 results only when there are no
        // arguments or the caller stored -1; a bundle lacking "effect" shows that row switched
        // off.
        effect = arguments?.getInt("effect") ?: -1
        music = arguments?.getInt("music") ?: -1
        shake = arguments?.getInt("shake") ?: -1

        // The fields must be filled before initView, which reads them to decide row visibility and
        // the starting switch states.
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {

    }

    /**
     * A tap outside the dialog does not close it, which leaves the close and OK buttons to end it.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    private fun initView() {
        // With music = 1 the row is shown, the switch is selected and the "open" text is set;
        // music = 0 shows it unselected with "close"; -1 hides the row.
        if (music != -1) {
            mBinding.llMusic.visibility = View.VISIBLE
            mBinding.ivMusicSwitch.isSelected = (music == 1)
            if (music == 1) {
                mBinding.tvMusic.text = getString(R.string.game_settings_music_open)
            } else {
                mBinding.tvMusic.text = getString(R.string.game_settings_music_close)
            }
        } else {
            mBinding.llMusic.visibility = View.GONE
        }
        if (effect != -1) {
            mBinding.llEffect.visibility = View.VISIBLE
            mBinding.ivEffectSwitch.isSelected = (effect == 1)
            if (effect == 1) {
                mBinding.tvEffect.text = getString(R.string.game_settings_effect_open)
            } else {
                mBinding.tvEffect.text = getString(R.string.game_settings_effect_close)
            }
        } else {
            mBinding.llEffect.visibility = View.GONE
        }
        if (shake != -1) {
            mBinding.llShake.visibility = View.VISIBLE
            mBinding.ivShakeSwitch.isSelected = (shake == 1)
            if (shake == 1) {
                mBinding.tvShake.text = getString(R.string.game_settings_shake_open)
            } else {
                mBinding.tvShake.text = getString(R.string.game_settings_shake_close)
            }
        } else {
            mBinding.llShake.visibility = View.GONE
        }

        // The switch's isSelected decides the toggle: a selected switch becomes unselected with
        // field 0, otherwise selected with field 1; a GONE row receives no taps, so its field
        // stays -1.
        mBinding.ivEffectSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (mBinding.ivEffectSwitch.isSelected) {
                    mBinding.ivEffectSwitch.isSelected = false
                    effect = 0
                    mBinding.tvEffect.text = getString(R.string.game_settings_effect_close)
                } else {
                    mBinding.ivEffectSwitch.isSelected = true
                    effect = 1
                    mBinding.tvEffect.text = getString(R.string.game_settings_effect_open)
                }
            }
        })

        mBinding.ivMusicSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (mBinding.ivMusicSwitch.isSelected) {
                    mBinding.ivMusicSwitch.isSelected = false
                    music = 0
                    mBinding.tvMusic.text = getString(R.string.game_settings_music_close)
                } else {
                    mBinding.ivMusicSwitch.isSelected = true
                    music = 1
                    mBinding.tvMusic.text = getString(R.string.game_settings_music_open)
                }
            }
        })

        mBinding.ivShakeSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (mBinding.ivShakeSwitch.isSelected) {
                    mBinding.ivShakeSwitch.isSelected = false
                    shake = 0
                    mBinding.tvShake.text = getString(R.string.game_settings_shake_close)
                } else {
                    mBinding.ivShakeSwitch.isSelected = true
                    shake = 1
                    mBinding.tvShake.text = getString(R.string.game_settings_shake_open)
                }
            }
        })

        // Closing discards any toggles made in this session.
        mBinding.btnClose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        mBinding.btnOk.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The callback runs before dismiss, with whatever values the toggles left.
                setListener?.let {
                    it(effect,music,shake)
                }
                dismiss()
            }
        })
    }

    private fun initViewModel() {

    }
}
