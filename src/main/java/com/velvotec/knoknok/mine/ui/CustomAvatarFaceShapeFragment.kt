/*
 * Lets the user pick either a background or a face shape for a custom avatar, using a grid of
 * items and a horizontal row of colors. Which one it shows depends on the type integer passed in
 * the arguments. Every pick goes to an activity-scoped MineViewModel that other fragments of the
 * same activity can share. Picks are reported with selectFaceModule, and server-preselected items
 * are also kept in defaultFaceModuleMap. Two LiveData streams push back picks made on other tabs
 * and requests to restore the defaults. For face shapes, faceData holds the whole catalog: the
 * grid shows the shapes in the selected color, and the color row shows the colors of the selected
 * group.
 */
package com.velvotec.knoknok.mine.ui

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentCustomAvatarFaceBinding
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.CustomAvatarAdapter
import com.velvotec.knoknok.mine.adapter.CustomAvatarColorAdapter
import com.velvotec.knoknok.mine.data.FaceModuleData
import com.velvotec.knoknok.mine.data.FaceModuleType
import com.velvotec.knoknok.mine.repo.MineRepo
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomAvatarFaceShapeFragment : BaseFragmentKt(R.layout.fragment_custom_avatar_face) {
    private val mBinding by FragmentBindingDelegate(FragmentCustomAvatarFaceBinding::class.java)
    private lateinit var adapter: CustomAvatarAdapter
    private lateinit var colorAdapter: CustomAvatarColorAdapter
    /**
     * Fetched from the activity's ViewModelProvider, so fragments of the same activity get the
     * same instance and share its selection maps.
     */
    lateinit var mMineViewModel: MineViewModel
    private val mLoginViewModel by viewModel<LoginViewModel>()
    /**
     * The FaceModuleType value read from the "type" argument, or 0 when it is absent. Only the
     * Background and FaceShape values lead to any behaviour below.
     */
    private var type = 0

    companion object {
        const val TAG = "CustomAvatarFaceShapeFragment"
    }


    /**
     * The order matters: initView creates both adapters, which the load callback started by
     * initData writes into. The observer set up in initViewModel also reads them, so it expects no
     * event before initView has run.
     */
    override fun initConfig() {
        type = arguments?.getInt("type") ?: 0
        initViewModel()
        initView()
        initData()
    }


    private fun initData() {
        getFaceModuleList()
    }


    private fun initViewModel() {
        mMineViewModel = ViewModelProvider(
            requireActivity(),
            MineViewModel.ViewModeFactory(getKoin().get<MineRepo>())
        )[MineViewModel::class.java]
        // Handles picks reported to the shared view model. When a pick of another type arrives and
        // this tab's type has no entry in selectFaceModuleMap yet, the first grid and color items
        // here are marked chosen, so this layer gets a value as well.
        mMineViewModel.selectFacetLiveData.observe(this) {
            if (it.data.type == FaceModuleType.EndProduct.value) {
                // 不处理
                return@observe
            }

            if (it.isDefault) {
                // 不处理
                return@observe
            }

            // In background mode the grid holds only the placeholder item, so the pick reported is
            // the first color, not grid item 0.
            if (type == FaceModuleType.Background.value && it.data.type != FaceModuleType.Background.value) {
                if (!mMineViewModel.selectFaceModuleMap.containsKey(FaceModuleType.Background.value) && adapter.data.isNotEmpty() && colorAdapter.data.isNotEmpty()) {
                    colorAdapter.getItem(0).isChoose = 1
                    colorAdapter.notifyItemChanged(0)
                    mMineViewModel.selectFaceModule(colorAdapter.getItem(0))
                    adapter.getItem(0).isChoose = 1
                    adapter.notifyItemChanged(0)
                }
            }
            // Same fill-in for face shape. Nothing is filled in while either list is still empty
            // when another tab's pick arrives.
            if (type == FaceModuleType.FaceShape.value && it.data.type != FaceModuleType.FaceShape.value) {
                if (!mMineViewModel.selectFaceModuleMap.containsKey(FaceModuleType.FaceShape.value) && adapter.data.isNotEmpty() && colorAdapter.data.isNotEmpty()) {
                    colorAdapter.getItem(0).isChoose = 1
                    colorAdapter.notifyItemChanged(0)
                    // In face-shape mode the first grid shape is reported; the first color is only
                    // flagged as chosen.
                    mMineViewModel.selectFaceModule(adapter.getItem(0))
                    adapter.getItem(0).isChoose = 1
                    adapter.notifyItemChanged(0)
                }
            }
        }
    }

    /**
     * The catalog from the load, appended to on each emission. In face-shape mode the grid entries
     * are these same objects, so flags set through the grid also show up here.
     */
    val faceData = mutableListOf<FaceModuleData>()

    fun getFaceModuleList() {
        mMineViewModel.getFaceModuleList(type).observe(this) {
            faceData.addAll(it)
            // type = 背景
            if (type == FaceModuleType.Background.value) {
                // A placeholder grid entry with moduleId 0. Grid taps on Background items are
                // ignored, so it only shows whether a background color is chosen.
                val bg = FaceModuleData(
                    gold = 0,
                    isBuy = 1,
                    isChoose = 0,
                    moduleId = 0,
                    recommended = 0,
                    type = FaceModuleType.Background.value,
                    url = ""
                )
                adapter.addData(bg)

                // Preselected colors are reported with the extra true argument and stored as
                // defaults, which the recover observer later restores.
                it.filter { c -> c.isChoose == 1 }.takeIf { c -> c.isNotEmpty() }
                    ?.let { data ->
                        data.forEach { t ->
                            mMineViewModel.selectFaceModule(t, true)
                            mMineViewModel.defaultFaceModuleMap[t.type] = t
                        }
                    }

                colorAdapter.setList(it)
            } else if (type == FaceModuleType.FaceShape.value) {
                // type = 捏脸

                var sFace: FaceModuleData? = null
                // Only the first preselected item counts. The break stops further items from being
                // reported or stored.
                for (face in it) {
                    if (face.isChoose == 1) {
                        sFace = face
                        mMineViewModel.selectFaceModule(face, true)
                        mMineViewModel.defaultFaceModuleMap[face.type] = face
                        break
                    }
                }

                val fColor = sFace?.color
                val group = sFace?.group

                // A preselected item with a group anchors both filters. Otherwise faceData[0]
                // supplies the color and group used for filtering.
                val selectFaceShapeData =
                    if (group != null) {
                        sFace
                    } else {
                        faceData[0]
                    }

                val faceSelectColor = selectFaceShapeData?.color ?: ""
                val faceSelectFaceShape =
                    if (selectFaceShapeData != null) {
                        selectFaceShapeData.group
                    } else {
                        faceData[0].group
                    }

                val faceShapeData = mutableListOf<FaceModuleData>()
                val colorShapeData = mutableListOf<FaceModuleData>()

                // Example: A(group g1, red, chosen), B(g2, red), C(g1, blue). The grid gets A
                // chosen and B unchosen, and the color row gets copies of A chosen and C unchosen.
                faceData.forEach {
                    if (TextUtils.equals(it.color, faceSelectColor)) {
                        // Grid entries are the faceData objects themselves, so this also rewrites
                        // the flags inside faceData.
                        it.isChoose = if (it.group == sFace?.group) 1 else 0
                        faceShapeData.add(it)
                    }
                    if (it.group == faceSelectFaceShape) {
                        // The color row gets new objects, so toggling a color's isChoose does not
                        // change the faceData entries.
                        colorShapeData.add(
                            FaceModuleData(
                                gold = it.gold,
                                isBuy = it.isBuy,
                                isChoose = if (TextUtils.equals(
                                        it.color,
                                        sFace?.color
                                    )
                                ) 1 else 0,
                                moduleId = it.moduleId,
                                recommended = it.recommended,
                                type = it.type,
                                url = it.url,
                                group = it.group,
                                color = it.color
                            )
                        )
                    }
                }

                adapter.setList(faceShapeData)
                colorAdapter.setList(colorShapeData)

            }


        }

        // Restores each tab to the stored defaults. It only updates flags and lists and reports no
        // pick to the view model.
        mMineViewModel.recoverFacetLiveData.observe(this) {

            if (type == FaceModuleType.Background.value) {
                val data = mMineViewModel.defaultFaceModuleMap[type]
                // With no stored default, the placeholder and every color are cleared.
                if (data == null) {
                    if (adapter.getItem(0).isChoose == 1) {
                        adapter.getItem(0).isChoose = 0
                        adapter.notifyItemChanged(0)
                    }
                    colorAdapter.data.forEachIndexed { index, faceModuleData ->
                        if (faceModuleData.isChoose == 1) {
                            faceModuleData.isChoose = 0
                            colorAdapter.notifyItemChanged(index)
                        }
                    }
                } else {
                    // 取消所有选中的，有临时选中的取消颜色选中，为当前选中则不操作
                    if (adapter.getItem(0).isChoose == 0) {
                        adapter.getItem(0).isChoose = 1
                        adapter.notifyItemChanged(0)
                    }
                    colorAdapter.data.forEachIndexed { index, faceModuleData ->
                        if (faceModuleData.isChoose == 1) {
                            // Only the color whose moduleId matches the default stays chosen.
                            // Example: default moduleId 7, chosen color 9 is cleared, and unchosen
                            // color 7 becomes chosen.
                            if (faceModuleData.moduleId != data.moduleId) {
                                faceModuleData.isChoose = 0
                                colorAdapter.notifyItemChanged(index)
                            }
                        } else {
                            // 如果该颜色的moduleId==data的moduleId，则为选中
                            if (faceModuleData.moduleId == data.moduleId) {
                                faceModuleData.isChoose = 1
                                colorAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } else if (type == FaceModuleType.FaceShape.value) {
                // Rebuilds both lists just as the load does, but from the stored default instead
                // of the fresh preselection. Without a stored default, faceData[0] decides the
                // filters.
                val data = mMineViewModel.defaultFaceModuleMap[type]
                val fColor = data?.color
                val group = data?.group

                val selectFaceShapeData =
                    if (group != null) {
                        data
                    } else {
                        faceData[0]
                    }

                // 默认选中脸型的颜色，没有就选中第一个
                val faceSelectColor = selectFaceShapeData?.color ?: ""
                // 选中的脸型的分类
                val faceSelectFaceShape =
                    if (selectFaceShapeData != null) {
                        selectFaceShapeData.group
                    } else {
                        faceData[0].group
                    }

                val faceShapeData = mutableListOf<FaceModuleData>()
                val colorShapeData = mutableListOf<FaceModuleData>()

                faceData.forEach {
                    if (TextUtils.equals(it.color, faceSelectColor)) {
                        it.isChoose = if (it.group == data?.group) 1 else 0
                        faceShapeData.add(it)
                    }
                    if (it.group == faceSelectFaceShape) {
                        colorShapeData.add(
                            FaceModuleData(
                                gold = it.gold,
                                isBuy = it.isBuy,
                                isChoose = if (TextUtils.equals(it.color, data?.color)) 1 else 0,
                                moduleId = it.moduleId,
                                recommended = it.recommended,
                                type = it.type,
                                url = it.url,
                                group = it.group,
                                color = it.color
                            )
                        )
                    }
                }

                adapter.setList(faceShapeData)
                colorAdapter.setList(colorShapeData)

            }

        }
    }


    private fun initView() {

        // 颜色
        mBinding.colorRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@CustomAvatarFaceShapeFragment.context, RecyclerView.HORIZONTAL, false)
            // Assigned here because the observers and click handlers use the colorAdapter field
            // and not the RecyclerView's adapter property.
            colorAdapter = CustomAvatarColorAdapter()
            adapter = colorAdapter
            setHasFixedSize(true)
            // 解决刷新闪烁问题
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Tapping a color clears every chosen color first, so at most one color is flagged.
        colorAdapter.setOnItemClickListener { _, _, position ->
            if (type == FaceModuleType.Background.value) {
                // 取消所有
                colorAdapter.data.forEachIndexed { index, faceModuleData ->
                    if (faceModuleData.isChoose == 1) {
                        faceModuleData.isChoose = 0
                        colorAdapter.notifyItemChanged(index)
                    }
                }
                colorAdapter.getItem(position).isChoose = 1
                colorAdapter.notifyItemChanged(position)

                // The tapped color is the background module reported to the view model. The grid
                // placeholder is then flagged to show that a background is set.
                mMineViewModel.selectFaceModule(colorAdapter.getItem(position))

                adapter.getItem(0).isChoose = 1
                adapter.notifyItemChanged(0)
            } else if (type == FaceModuleType.FaceShape.value) {
                // 取消所有
                colorAdapter.data.forEachIndexed { index, faceModuleData ->
                    if (faceModuleData.isChoose == 1) {
                        faceModuleData.isChoose = 0
                        colorAdapter.notifyItemChanged(index)
                    }
                }
                colorAdapter.getItem(position).isChoose = 1
                colorAdapter.notifyItemChanged(position)

                // 替换列表
                var hasChoose = false
                // Rebuilds the shape list for the tapped color. The shape of that color in the
                // previously chosen group becomes selected. Every other entry in faceData is
                // cleared, even when it is filtered out.
                val chosenGroup = faceData.firstOrNull { it.isChoose == 1 }?.group
                // Example from the load: A(g1, red) was chosen and blue is tapped. A is cleared,
                // C(g1, blue) matches chosenGroup, so C is chosen and reported, and the grid shows
                // the blue shapes.
                val data = faceData.mapNotNull {
                    var wasChosen = false
                    if (it.isChoose == 1) {
                        it.isChoose = 0
                        wasChosen = true
                    }
                    if (TextUtils.equals(it.color, colorAdapter.getItem(position).color)) {
                        if (wasChosen || (chosenGroup != null && it.group == chosenGroup)) {
                            it.isChoose = 1
                            mMineViewModel.selectFaceModule(it)

                            hasChoose = true
                        }
                        it
                    } else {
                        null
                    }
                }
                // If no shape of the tapped color fits the previous group, the first shape of that
                // color is chosen and reported.
                if (!hasChoose) {
                    // 选第一个
                    data[0].isChoose = 1
                    mMineViewModel.selectFaceModule(data[0])
                }

                // The grid is replaced with the shapes of the tapped color. The color row keeps
                // its current list.
                adapter.setList(data)
            }

        }

        // 产品列表初始化操作
        mBinding.recyclerView.apply {
            // Five items per row.
            layoutManager = GridLayoutManager(requireContext(), 5)
            // The fragment's adapter field is set through also, because inside apply the name
            // adapter refers to the RecyclerView's property.
            adapter = CustomAvatarAdapter().also { ad ->
                this@CustomAvatarFaceShapeFragment.adapter = ad
            }
            setHasFixedSize(true)
            // 解决刷新闪烁问题
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        adapter.setOnItemClickListener { _, _, position ->
            // 去除背景选中操作
            if (adapter.getItem(position).type == FaceModuleType.Background.value) {
                return@setOnItemClickListener
            }

            // Clears every chosen grid item, so after the tap only the tapped one is flagged.
            adapter.data.forEachIndexed { index, faceModuleData ->
                if (faceModuleData.isChoose == 1) {
                    faceModuleData.isChoose = 0
                    adapter.notifyItemChanged(index)
                }
            }
            adapter.getItem(position).isChoose = 1
            adapter.notifyItemChanged(position)

            // 以前如果没有选中的，要添加默认
            val hadFaceShape = mMineViewModel.selectFaceModuleMap.containsKey(FaceModuleType.FaceShape.value)
            mMineViewModel.selectFaceModule(adapter.getItem(position))
            // On the first shape pick, the first color is flagged to match. Only the flag changes;
            // no color pick is reported.
            if (!hadFaceShape) {
                colorAdapter.getItem(0).isChoose = 1
                colorAdapter.notifyItemChanged(0)
            }
        }
    }

}
