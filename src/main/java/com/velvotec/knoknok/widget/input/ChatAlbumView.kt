/*
 * A ConstraintLayout that inflates the chat album panel and shows device images in a three-column
 * grid. getData queries the external image store on an IO coroutine, builds one AlbumData per row
 * from its file path and id, then hands the list to the adapter on the main thread, while setData
 * replaces the list directly. Item taps pass the tapped AlbumData to the callback set by
 * selectImage, and the open-album text calls the callback set by onOpenAlbum; both default to
 * no-ops until set.
 */
package com.velvotec.knoknok.widget.input

import android.content.Context
import android.provider.MediaStore
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.adapter.AlbumAdapter
import com.velvotec.knoknok.chat.data.AlbumData
import com.velvotec.knoknok.databinding.ChatAlbumBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatAlbumView : ConstraintLayout {
    lateinit var mBinding: ChatAlbumBinding
    lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initConfig()
    }

    lateinit var albumAdapter: AlbumAdapter
    private fun initConfig() {
        // inflate attaches the chat_album layout to this view, and the binding wraps that inflated
        // root.
        mBinding = ChatAlbumBinding.bind(inflate(mContext, R.layout.chat_album, this))
        mBinding.recycleView.layoutManager = GridLayoutManager(context, 3)
        albumAdapter = AlbumAdapter()
        mBinding.recycleView.adapter = albumAdapter
        // The listener property is read at click time, so a callback set later through selectImage
        // still takes effect.
        albumAdapter.setOnItemClickListener { _, _, position ->
            listener(albumAdapter.data[position])
        }
        mBinding.tvOpenAlbum.setOnClickListener { onOpen() }

    }

    fun setData(list: List<AlbumData>) {
        albumAdapter.setList(list)
    }

    var listener: (AlbumData) -> Unit = {}
    fun selectImage(e: (AlbumData) -> Unit) {
        listener = e
    }
    var onOpen: () -> Unit = {}
    fun onOpenAlbum(e: () -> Unit) {
        onOpen = e
    }

    fun getData() {
        GlobalScope.launch(Dispatchers.IO) {
            val data: MutableList<AlbumData> = ArrayList<AlbumData>()
            // A null projection, selection and sort order return every column of every image in
            // the provider's default order.
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                null
            )
            // A null cursor skips the loop, so the adapter then receives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                val path =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID))

                val item = AlbumData(path, id)
                data.add(item)
            }
            cursor?.close()
            // The adapter is updated on the main thread because it drives the RecyclerView.
            withContext(Dispatchers.Main) {
                albumAdapter.setList(data)
            }
        }
    }
}
