/*
 * Shows the duel and exercise reward and cost figures from an activity-shared view model, and
 * starts a match screen in either mode. initViewModel subscribes to the details LiveData. Each
 * successful emission caches the data in detailsData and updates the texts and icons; for one
 * count value it also updates the panel backgrounds. The start buttons wired in initView read
 * detailsData only when tapped, so they do nothing until a successful result has arrived.
 */
package com.velvotec.knoknok.game.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentGameMatchBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.data.GameDetailsData
import com.velvotec.knoknok.game.data.GameType

class GameMatchFragment  : BaseFragmentKt(R.layout.fragment_game_match){


    companion object {
        const val TAG = "GameMatchFragment"
    }

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for GameEkcViewModel gets this instance and its LiveData.
     */
    lateinit var mViewModel : GameEkcViewModel

    private val mBinding by FragmentBindingDelegate(FragmentGameMatchBinding::class.java)
    /**
     * Null until the first successful emission; failed emissions leave the previous value in
     * place.
     */
    private var detailsData : GameDetailsData? = null


    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }


    private fun initViewModel(){
        mViewModel = ViewModelProvider(requireActivity()).get(GameEkcViewModel::class.java)
        // Observed with the fragment as lifecycle owner, so updates arrive only while it is
        // started and stop once it is destroyed.
        mViewModel.gameDetailsLiveData.observe(this){
            if(it.isSuccess){
                detailsData = it.data
                // If data or the field is null, null is passed to the TextView, which then shows
                // empty text.
                mBinding.tvGameKkc.text = it.data?.duelRewards?.convertByBigDecimal()
                mBinding.tvDuelCost.text = it.data?.duelCost?.convertByBigDecimal()

                mBinding.tvGameEkc.text = it.data?.exerciseRewards?.convertByBigDecimal()
                mBinding.tvExerciseCost.text = it.data?.exerciseCost?.convertByBigDecimal()


                // With null data the comparison is null == 0, which is false, so the kkc icon is
                // used; only a duelType of exactly 0 selects the ekc icon.
                if(it.data?.duelType == 0){
                    mBinding.ivDuel1.setImageResource(R.drawable.select_ekc_icon)
                    mBinding.ivDuel2.setImageResource(R.drawable.select_ekc_icon)
                }else{
                    mBinding.ivDuel1.setImageResource(R.drawable.select_kkc_icon)
                    mBinding.ivDuel2.setImageResource(R.drawable.select_kkc_icon)
                }

                // There is no else branch: the ban rows and backgrounds change only when the count
                // equals 7, and a later emission with another count does not restore them.
                if(it.data?.experienceCount == 7){
                    mBinding.llDuelBan.visibility = View.GONE
                    mBinding.llExerciseBan.visibility = View.GONE

                    mBinding.llDuelBg1.setBackgroundColor(Color.parseColor("#FDF8E6"))
                    mBinding.llDuelBg2.setBackgroundColor(Color.parseColor("#FDF8E6"))

                    mBinding.llExerciseBg1.setBackgroundColor(Color.parseColor("#F1FCED"))
                    mBinding.llExerciseBg2.setBackgroundColor(Color.parseColor("#F1FCED"))

                    mBinding.llExerciseBg1.isSelected = true
                    mBinding.llDuelBg1.isSelected = true

                    mBinding.llDuleStart.setBackgroundResource(R.drawable.bg_fbc60c_26)
                    mBinding.llExerciseStart.setBackgroundResource(R.drawable.bg_6fdf4c_26)

                }
            }
        }
    }

    private fun initView(){

        val typeface = Typeface.createFromAsset(
            requireActivity().assets,
            "fonts/impact.ttf"
        )
        mBinding.tvGameKkc.typeface = typeface
        mBinding.tvGameEkc.typeface = typeface

        // Taps before detailsData is set are ignored without feedback.
        mBinding.llDuleStart.setOnClickListener {
            detailsData?.let {
                GameMatchActivity.toGameMatchActivity(requireActivity(),it, GameType.Duel)
            }
        }

        mBinding.llExerciseStart.setOnClickListener {
            detailsData?.let {
                GameMatchActivity.toGameMatchActivity(requireActivity(),it, GameType.Practice)
            }
        }
    }

    private fun initData(){

    }

    fun complete(){

    }


}
