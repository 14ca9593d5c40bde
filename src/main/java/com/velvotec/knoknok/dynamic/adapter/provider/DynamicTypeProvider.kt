/*
 * Binds one feed entry of a multi-type list: author avatar, name, relative time, like state,
 * online badge, a grid of users who liked it, up to three comment lines with tappable names, and
 * the text body. A like tap calls the like-toggle API on an IO coroutine and, on success, flips
 * the local flag and edits the liker grid on the main thread. Tapping the entry opens a detail
 * screen; that tap or a comment tap registers one shared bus observer and points it at that entry
 * and its holder. When the bus reports a change for that entry's momentId, the observer replays
 * the like toggle if needed and redraws the comments. Every name tap posts a userId to
 * showUserLiveData.
 */
package com.velvotec.knoknok.dynamic.adapter.provider

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.common.net.RetrofitManager
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.dynamic.adapter.DynamicLikePeopleAdapter
import com.velvotec.knoknok.dynamic.adapter.DynamicProviderMultiEntity
import com.velvotec.knoknok.dynamic.data.DynamicDetailsInteractive
import com.velvotec.knoknok.dynamic.data.DynamicItemData
import com.velvotec.knoknok.dynamic.data.DynamicUserInfo
import com.velvotec.knoknok.dynamic.repo.DynamicApi
import com.velvotec.knoknok.dynamic.ui.DynamicDetailsActivity
import com.velvotec.knoknok.dynamic.ui.DynamicDetailsTxtActivity
import com.velvotec.knoknok.manger.UserManager

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Abstract base for feed row providers; subclasses give only the layout and view type, and whoever
 * observes showUserLiveData receives the userId of any tapped name or liker cell.
 */
abstract class DynamicTypeProvider(
    val showUserLiveData: MutableLiveData<Int>
) : BaseItemProvider<DynamicProviderMultiEntity>() {

    /**
     * Registering these ids routes taps on them to onChildClick; taps elsewhere on the row go to
     * onClick.
     */
    init {
        addChildClickViewIds(R.id.ivLike)
        addChildClickViewIds(R.id.ivComment)
        addChildClickViewIds(R.id.tvCheckComment)
    }

    /**
     * Created on the first onClick or comment-type child click and then kept, so later clicks only
     * retarget it through setDynamic; it follows only the most recently opened entry.
     */
    private var mDynamicObserver: DynamicObserver? = null

    /**
     * Precondition: item.data must be non-null, because the commentSuccess call below dereferences
     * it with !!.
     */
    override fun convert(helper: BaseViewHolder, item: DynamicProviderMultiEntity) {
        val ivAvatar = helper.getView<CircleImageView>(R.id.ivAvatar)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val ivLike = helper.getView<ImageView>(R.id.ivLike)
        val ivOnline = helper.getView<ImageView>(R.id.ivOnline)
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val llComment = helper.getView<LinearLayout>(R.id.llComment)
        val llAllComment = helper.getView<LinearLayout>(R.id.llAllComment)
        val tvCheckComment = helper.getView<TextView>(R.id.tvCheckComment)

        ImageLoader.loadAvatar(context, item.data?.baseUserVO?.avatar, ivAvatar)
        tvName.text = item.data?.baseUserVO?.userName
        // A missing publishTime is formatted as 0.
        tvTime.text =
            TimeUtils.dynamicTime(context, item.data?.publishTime ?: 0)
        ivLike.isSelected = item.data?.isLike == 1
        ivOnline.visibility = if (item.data?.baseUserVO?.isOnline == 1) View.VISIBLE else View.GONE

        // A new layout manager and adapter are attached on every bind; clickLikeSuccess later
        // reaches this adapter by casting recyclerView.adapter.
        recyclerView.layoutManager = GridLayoutManager(context, 8)
        val adapter = DynamicLikePeopleAdapter()
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The placeholder cell holds null, so tapping it posts a null userId.
                showUserLiveData.value = (adapter.getItem(position) as DynamicUserInfo?)?.userId
            }
        })
        if (item.data?.likeUserList.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            // the first cell is a placeholder shown before the liked users
            val list = ArrayList<DynamicUserInfo?>()
            // Index 0 is always the null placeholder when the grid is shown; clickLikeSuccess
            // relies on this, inserting the current user at index 1 and treating itemCount 1 as
            // only the placeholder left. Example: two likers give a list of size 3.
            list.add(null)
            item.data?.likeUserList?.let {
                list.addAll(it)
            }
            adapter.setList(list)
        }
        // Uses the same routine the bus observer calls, so first bind and later updates draw
        // comments identically.
        commentSuccess(helper, item.data!!)

        if (item.data?.txt.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = item.data?.txt ?: ""
        }
    }

    /**
     * Inner so it can reach context and the provider's helpers. Its fields are lateinit, so an
     * emission before setDynamic would throw; both click handlers call setDynamic right after
     * registering.
     */
    inner class DynamicObserver : Observer<DynamicDetailsInteractive> {
        private lateinit var mDynamic: DynamicItemData
        private lateinit var mHelper: BaseViewHolder
        override fun onChanged(t: DynamicDetailsInteractive) {
            // Events for any other moment are ignored.
            if (mDynamic.momentId != t.data.momentId) return
            // clickLikeSuccess flips isLike itself, so it runs only when the flags differ.
            // Example: local 0, event 1, so one toggle makes local 1.
            if (t.data.isLike != mDynamic.isLike) {
                clickLikeSuccess(mHelper, mDynamic)
            }
            // The event's comment list replaces the local one before the redraw.
            mDynamic.commentUserList = t.data.commentUserList
            commentSuccess(mHelper, mDynamic)
        }

        fun setDynamic(dynamic: DynamicItemData, helper: BaseViewHolder) {
            mDynamic = dynamic
            mHelper = helper
        }
    }

    /**
     * Rebuilds the comment rows from scratch, showing at most three, and shows tvCheckComment only
     * when there are more than three.
     */
    fun commentSuccess(
        helper: BaseViewHolder,
        item: DynamicItemData
    ) {
        val llComment = helper.getView<LinearLayout>(R.id.llComment)
        val llAllComment = helper.getView<LinearLayout>(R.id.llAllComment)
        val tvCheckComment = helper.getView<TextView>(R.id.tvCheckComment)
        if (!item.commentUserList.isNullOrEmpty()) {
            llAllComment.visibility = View.VISIBLE
            // Holders are recycled and this runs repeatedly, so old rows must be cleared before
            // adding new ones.
            llComment.removeAllViews()
            for (index in item.commentUserList!!) {
                // Stops after three rows. Example: five comments give three rows and a visible
                // tvCheckComment.
                if (llComment.childCount == 3) break
                val textView = TextView(context)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color22))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                layoutParams.topMargin = SizeUtils.dp2px(6f)
                textView.layoutParams = layoutParams

                val sb = SpannableStringBuilder()
                // isReply 0 renders as "name  content"; any other value renders the reply form.
                if (index.isReply == 0) {
                    val builder = SpannableString(
                        "${index.userInfo.userName}  ${index.content}"
                    )

                    // The clickable and colored spans cover only the author name, 0 until name
                    // length.
                    builder.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(p0: View) {
                                showUserLiveData.value = index.userInfo.userId
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ds.linkColor
                                ds.isUnderlineText = false
                            }
                        },
                        0,
                        index.userInfo.userName.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#4EA7FF")),
                        0,
                        index.userInfo.userName.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    sb.append(builder)
                } else {
                    // Layout is name, two spaces, reply word, two spaces, target name, two spaces,
                    // content. With no replyUserInfo the template prints "null" in the target
                    // slot.
                    val builder = SpannableString(
                        "${index.userInfo.userName}  ${context.getString(R.string.reply)}  ${index.replyUserInfo?.userName}  ${index.content}"
                    )

                    builder.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(p0: View) {
                                showUserLiveData.value = index.userInfo.userId
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ds.linkColor
                                ds.isUnderlineText = false
                            }
                        },
                        0,
                        index.userInfo.userName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The target name starts after the author name, the reply word and two
                    // double-space separators. Example: a 3-letter name and a 5-letter reply word
                    // put the target at 3 + 2 + 5 + 2 = 12. A missing target gives length 0, so
                    // its spans are empty.
                    val userName1Length = index.userInfo.userName.length
                    val replyLength = "${context.getString(R.string.reply)}".length
                    val userName2Length = index.replyUserInfo?.userName?.length ?: 0
                    builder.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(p0: View) {
                                showUserLiveData.value = index.replyUserInfo?.userId
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ds.linkColor
                                ds.isUnderlineText = false
                            }
                        },
                        userName1Length + 4 + replyLength,
                        userName1Length + 4 + replyLength + userName2Length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#4EA7FF")),
                        0,
                        userName1Length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#4EA7FF"))
                        , userName1Length + 4 + replyLength,
                        userName1Length + 4 + replyLength + userName2Length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    sb.append(builder)
                }
                // A transparent highlight hides the default pressed background when a name span is
                // tapped; LinkMovementMethod is what lets the ClickableSpans receive taps.
                textView.highlightColor = Color.TRANSPARENT
                textView.text = sb
                textView.movementMethod = LinkMovementMethod.getInstance()
                llComment.addView(textView, llComment.childCount)
            }
            tvCheckComment.visibility =
                if (!item.commentUserList.isNullOrEmpty() && item.commentUserList!!.size > 3) View.VISIBLE else View.GONE
        } else {
            llAllComment.visibility = View.GONE
        }
    }

    /**
     * Flips item.isLike itself, so callers pass the unflipped item, then syncs the icon and the
     * liker grid.
     */
    fun clickLikeSuccess(helper: BaseViewHolder, item: DynamicItemData) {
        val ivLike = helper.getView<ImageView>(R.id.ivLike)
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // Relies on convert having attached a DynamicLikePeopleAdapter to this RecyclerView.
        val likeUserAdapter = recyclerView.adapter as DynamicLikePeopleAdapter
        item.isLike = if (item.isLike == 1) 0 else 1
        ivLike.isSelected = item.isLike == 1
        if (item.isLike != 1) {
            for (index in likeUserAdapter.data) {
                // Skips the placeholder cell.
                if (index == null) continue
                if (index.userId == UserManager.getInstanct().getUserId()) {
                    likeUserAdapter.remove(index)
                    // Only the first match is removed, and breaking right away also ends iteration
                    // over the list just modified.
                    break
                }
            }
            // If only the placeholder remains, it is removed too and the grid hidden, returning to
            // the no-likes state convert produces.
            if (likeUserAdapter.itemCount == 1) {
                likeUserAdapter.removeAt(0)
                likeUserAdapter.recyclerView.visibility = View.GONE
            }
        } else {
            // With no likers yet, the placeholder goes in first so the user lands at index 1.
            if (likeUserAdapter.data.isNullOrEmpty()) {
                likeUserAdapter.addData(null)
                likeUserAdapter.recyclerView.visibility = View.VISIBLE
            }
            // If no user data is loaded, nothing is inserted after the placeholder. Example: grid
            // [placeholder, A] becomes [placeholder, me, A].
            UserManager.getInstanct().mUserData?.let { data ->
                val user = DynamicUserInfo(data.avatar ?: "", data.userId, data.userName ?: "")
                likeUserAdapter.addData(1, user)
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: DynamicProviderMultiEntity,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.ivLike -> {
                // No request is sent while either flag is 0; the tap is silently ignored. A null
                // flag does not block it.
                if (data.data?.isInterplay == 0) return
                if (data.data?.isFriend == 0) return
                // The second argument is the requested state, the opposite of the current isLike.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val resp = RetrofitManager.initRetrofit().getService(DynamicApi::class.java)
                            .switchLikeDynamic(
                                data.data?.momentId ?: 0,
                                if (data.data?.isLike == 1) 0 else 1,
                            )
                        // The row changes only on a successful response whose data is true; other
                        // responses do nothing, and exceptions show a failure toast.
                        if (resp.isSuccess() && resp.data == true) {
                            withContext(Dispatchers.Main) {
                                clickLikeSuccess(helper, data.data!!)
                            }
                        }
                    } catch (e: Exception) {
                        ToastUtil.showToastShort(context.getString(R.string.fail))
                    }
                }
            }
            R.id.ivComment, R.id.tvCheckComment -> {
                // The observer is registered once per provider; context must be a LifecycleOwner
                // or the cast throws.
                if (mDynamicObserver == null) {
                    mDynamicObserver = DynamicObserver()
                    HiDataBus.with<DynamicDetailsInteractive>("DynamicToDetails")
                        .observe(context as LifecycleOwner, mDynamicObserver!!)
                }
                mDynamicObserver?.setDynamic(data.data!!, helper)
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: DynamicProviderMultiEntity,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // Entries with no pictures and non-empty text open the text screen; all others, including
        // those with neither, open DynamicDetailsActivity. Both receive the entry as the "data"
        // extra.
        if (data.data?.pics.isNullOrEmpty() && data.data?.txt?.isNotEmpty() == true) {
            val intent = Intent(context, DynamicDetailsTxtActivity::class.java)
            intent.putExtra("data", data.data)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, DynamicDetailsActivity::class.java)
            intent.putExtra("data", data.data)
            context.startActivity(intent)
        }
        // Same single registration as the comment path, so returning from the detail screen can
        // update this row.
        if (mDynamicObserver == null) {
            mDynamicObserver = DynamicObserver()
            HiDataBus.with<DynamicDetailsInteractive>("DynamicToDetails")
                .observe(context as LifecycleOwner, mDynamicObserver!!)
        }
        mDynamicObserver?.setDynamic(data.data!!, helper)
    }

    /**
     * Read through layoutId, the layout the adapter inflates for this provider.
     */
    abstract fun getLayout(): Int
    /**
     * Read through itemViewType, the type the adapter uses to pick this provider for an entity.
     */
    abstract fun getType(): Int

    override val layoutId: Int
        get() = getLayout()

    override val itemViewType: Int
        get() = getType()
}
