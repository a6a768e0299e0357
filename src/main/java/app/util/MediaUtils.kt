/*
 * Top-level helpers and extensions for a media player UI: binding functions that turn playback
 * state, favorites and album ids into icons, text and images; fragment and snackbar helpers;
 * conversions between song or queue lists and media-session types; and byte-level helpers for WAV
 * headers, sync-safe integers and image header sniffing. No top-level state is kept, so each
 * function acts only on its arguments or receiver. Several functions are thin aliases that forward
 * to another helper, so a change to the target also changes the alias. The show, hide and
 * play/pause animations are all built through animator, which sets duration and interpolator
 * before running the caller's block.
 */
package app.util

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.lorsalix.audioplayer.R
import com.lorsalix.audioplayer.ui.widgets.SimpleCustomSnackbarView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.BaseTransientBottomBar

import app.data.model.Favorite
import app.data.model.MediaId
import app.data.model.QueueItem
import app.data.model.Song

import app.extensions.FilteredLiveData
import app.extensions.PauseAnimation
import app.extensions.PlayAnimation
import app.extensions.FadeInAnimation
import app.media.MediaUris
import app.media.StorageHelper
import app.service.playback.UiController
import app.tagging.WavCharsets
import app.tagging.audio.exceptions.WavException
import app.tagging.audio.io.WavReader
import app.tagging.audio.wav.WavConstants
import app.tagging.tag.wav.Id3Tag
import app.ui.glide.AlbumArtListener
import app.ui.snackbar.CustomSnackbar
import androidx.lifecycle.MediatorLiveData

import rm.com.audiowave.AudioWaveView
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim

import timber.log.Timber

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/**
 * Returns true when every chunk after the first metadata chunk of the tag is an ID3 chunk.
 */
fun Id3Tag.hasId3Header(): Boolean {
    // Once a frame whose offset equals frameStart is seen, every later frame must have id "ID3 "
    // or the result is false. If no frame matches frameStart, the result is false.
    var found = false
    for (frame in frames) {
        if (found) {
            if (frame.id != "ID3 ") return false
            continue
        }
        if (frame.offset == frameStart) {
            found = true
        }
    }
    return found
}

/**
 * Only STATE_PLAYING counts, so buffering or connecting states report false.
 */
fun MediaSessionCompat.isPlaying(): Boolean =
    controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING

fun setFavoriteIcon(view: ImageButton, favorite: Boolean) {
    val icon = if (favorite) R.drawable.ic_favorite else R.drawable.ic_no_favorite
    view.setImageDrawable(AppCompatResources.getDrawable(view.context, icon))
}

/**
 * Reads the header from the channel's current position, not from the start of the file. It throws
 * WavException when fewer bytes than the header length remain, and returns false for any other
 * mismatch.
 */
@Throws(WavException::class, IOException::class)
fun isWavHeader(channel: FileChannel): Boolean {
    val headerLength = WavConstants.HEADER_LENGTH
    if (channel.size() - channel.position() < headerLength) {
        throw WavException("This is not a WAV File (<12 bytes)")
    }
    val header = WavReader.readBytes(channel, headerLength)
    val riff = ByteArray(4)
    header.get(riff)
    if (String(riff, WavCharsets.DEFAULT) == "RIFF") {
        // skip the chunk size
        header.int
        val wave = ByteArray(4)
        header.get(wave)
        if (String(wave, WavCharsets.DEFAULT) == "WAVE") {
            return true
        }
    }
    return false
}

inline fun <T> LiveData<T>.observeData(owner: LifecycleOwner, crossinline action: (T) -> Unit) {
    observe(owner, Observer<T> { action(it) })
}

/**
 * Drops the 44 byte WAV header and keeps the data up to the middle of the array.
 */
fun extractWaveform(bytes: ByteArray): ByteArray =
    bytes.copyOfRange(44, bytes.size / 2 - 1)

/**
 * The default extras are a new bundle on each call that marks the request as coming from the UI.
 * Passing null or another bundle replaces that marker rather than adding to it.
 */
fun UiController.playFromUi(extras: Bundle? = bundleOf("by_ui_key" to true)) {
    play(extras)
}

fun UiController.pauseFromUi(extras: Bundle? = bundleOf("by_ui_key" to true)) {
    pause(extras)
}

// a little prettiness for value-based animations
fun animator(duration: Long, interpolator: Interpolator, block: PleaseAnim.() -> Unit): PleaseAnim {
    val animation = PleaseAnim()
    animation.setDuration(duration)
    animation.setInterpolator(interpolator)
    animation.block()
    return animation
}

/**
 * The receiver is changed in place and returned, and keys from other overwrite equal keys in the
 * receiver.
 */
operator fun Bundle.plus(other: Bundle): Bundle {
    putAll(other)
    return this
}

fun MediaSessionCompat.position(): Long =
    controller.playbackState.position

/**
 * The receiver must be null or an AppCompatActivity. A null receiver does nothing, and unlike
 * addFragment the default does not add to the back stack.
 */
fun Activity?.replaceFragment(
    id: Int = R.id.container,
    fragment: Fragment,
    tag: String? = null,
    addToBackStack: Boolean = false
) {
    (this as AppCompatActivity?)?.supportFragmentManager?.beginTransaction()?.apply {
        replace(id, fragment, tag)
        if (addToBackStack) addToBackStack(null)
    }?.commit()
}

/**
 * Both branches load the album's artwork URI with a 300 ms cross-fade. With withFallback, a
 * failure loads the empty-cover drawable as an error request and the result goes to
 * AlbumArtListener. Without it, the same drawable resource is used as placeholder and error image
 * directly on the view.
 */
fun loadAlbumArt(view: ImageView, albumId: Long, withFallback: Boolean) {
    view.clipToOutline = true
    val emptyCover = AppCompatResources.getDrawable(view.context, R.drawable.ic_empty_cover)
    val request = Glide.with(view)
        .load(ContentUris.withAppendedId(MediaUris.ARTWORK_URI, albumId))
        .transition(DrawableTransitionOptions.withCrossFade(300))
    if (withFallback) {
        request.error(
            Glide.with(view)
                .load(emptyCover)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
        )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(AlbumArtListener(withFallback, view, emptyCover))
    } else {
        request.placeholder(R.drawable.ic_empty_cover)
            .error(R.drawable.ic_empty_cover)
            .into(view)
    }
}

/**
 * Clears first and then adds, so other must not be the receiver itself, or the list ends up empty.
 */
fun <E> MutableList<E>.setAll(other: List<E>) {
    clear()
    addAll(other)
}

fun setClipEnabled(view: View, enabled: Boolean) {
    view.clipToOutline = enabled
}

fun setClipToOutline(view: View, enabled: Boolean) = setClipEnabled(view, enabled)

@JvmName("setIconResource")
fun setPlayPauseIcon(view: ImageView, state: Int) {
    view.setImageResource(
        if (state != PlaybackStateCompat.STATE_PLAYING) R.drawable.ic_play else R.drawable.ic_pause
    )
}

fun setPlayIcon(view: ImageView, state: Int) = setPlayPauseIcon(view, state)

/**
 * Any mode other than REPEAT_MODE_ONE or REPEAT_MODE_ALL, such as none or group, falls back to the
 * plain repeat icon.
 */
fun setRepeatIcon(view: ImageView, mode: Int) {
    view.setImageResource(
        when (mode) {
            PlaybackStateCompat.REPEAT_MODE_ONE -> R.drawable.ic_repeat_one
            PlaybackStateCompat.REPEAT_MODE_ALL -> R.drawable.ic_repeat_all
            else -> R.drawable.ic_repeat
        }
    )
}

@JvmName("animatePlayState")
fun animatePlayPause(view: View, state: Int) {
    if (state == PlaybackStateCompat.STATE_PLAYING) {
        animator(250L, AccelerateDecelerateInterpolator()) {
            animate(view, null, PlayAnimation)
        }.start()
    } else {
        animator(250L, AccelerateDecelerateInterpolator()) {
            animate(view, null, PauseAnimation)
        }.start()
    }
}

/**
 * Only SHUFFLE_MODE_ALL shows the shuffle-all icon, so group shuffle shows the plain icon.
 */
fun setShuffleIcon(view: ImageView, mode: Int) {
    view.setImageResource(
        if (mode != PlaybackStateCompat.SHUFFLE_MODE_ALL) R.drawable.ic_shuffle else R.drawable.ic_shuffle_all
    )
}

@JvmName("setFavoriteText")
fun setFavoriteName(view: TextView, favorite: Favorite) {
    // Only the exact type "Favorite" shows the localized label, and any other type shows the
    // favorite's own name.
    view.text = if (favorite.type == "Favorite") {
        view.context.getString(R.string.favorite_music)
    } else {
        favorite.name
    }
}

fun bindFavoriteTitle(view: TextView, favorite: Favorite) = setFavoriteName(view, favorite)

// simply a convenience method for selectively calling the show or hide animation
fun setVisibilityAnimated(view: View, visible: Boolean, animate: Boolean) {
    if (visible) view.showView(animate) else view.hideView(animate)
}

fun setVisible(view: View, visible: Boolean, animate: Boolean) = setVisibilityAnimated(view, visible, animate)

fun View?.showSnackbar(
    type: String,
    message: String,
    duration: Int,
    icon: Int = R.drawable.logo,
    actionText: String? = null,
    listener: View.OnClickListener? = null
) {
    // Maps the type to an icon and background. Unknown types keep the caller's icon and get the
    // default background. A null receiver shows nothing.
    val view = this ?: return
    val snackbarIcon = when (type) {
        "com.example.music.DEFAULT" -> R.drawable.ic_notification
        "com.example.music.ERROR" -> R.drawable.ic_error
        "com.example.music.SUCCESS" -> R.drawable.ic_success
        else -> icon
    }
    val background = when (type) {
        "com.example.music.SUCCESS", "com.example.music.DEFAULT" -> R.drawable.background_default
        "com.example.music.ERROR" -> R.drawable.background_error
        else -> R.drawable.background_default
    }

    // walk up the hierarchy looking for a CoordinatorLayout or the content frame,
    // falling back to the outermost FrameLayout found on the way
    var current: View? = view
    var parent: ViewGroup? = null
    while (current != null) {
        // The first CoordinatorLayout wins even if a FrameLayout was recorded lower down.
        if (current is CoordinatorLayout) {
            parent = current
            break
        }
        if (current is FrameLayout) {
            parent = current
            if (current.id == android.R.id.content) break
        }
        current = current.parent as? View
    }
    // The exception is thrown outside the try, so a view with no suitable ancestor reaches the
    // caller, while inflation or binding failures are only logged.
    val parentView = parent
        ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

    val snackbar: BaseTransientBottomBar<*>? = try {
        val customView = LayoutInflater.from(view.context)
            .inflate(R.layout.layout_simple_custom_snackbar, parentView, false) as SimpleCustomSnackbarView
        customView.bind(message, listener, snackbarIcon, actionText, background)
        CustomSnackbar(parentView, customView).setDuration(duration)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    snackbar?.show()
}

@Suppress("UNCHECKED_CAST")
@JvmName("getSystemService")
fun <T> Context.systemService(name: String): T = getSystemService(name) as T

/**
 * A receiver that is not an AppCompatActivity does nothing. A null bundle leaves any arguments
 * already set on the fragment unchanged. The default adds the transaction to the back stack.
 */
fun Activity?.addFragment(
    id: Int = R.id.container,
    fragment: Fragment,
    tag: String? = null,
    addToBackStack: Boolean = true,
    bundle: Bundle? = null
) {
    (this as? AppCompatActivity)?.let { activity ->
        if (bundle != null) {
            fragment.arguments = bundle
        }
        activity.supportFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            add(id, fragment, tag)
            if (addToBackStack) addToBackStack(null)
        }.commit()
    }
}

/**
 * A null list gives an empty array, and ids keep the list order.
 */
fun toTrackIds(items: List<QueueItem>?): LongArray =
    items?.map { it.id }?.toLongArray() ?: LongArray(0)

@JvmName("toTrackIdsOf") fun List<QueueItem>?.toTrackIds(): LongArray = toTrackIds(this)

fun toQueueIds(items: List<MediaSessionCompat.QueueItem>?): LongArray =
    items?.map { it.queueId }?.toLongArray() ?: LongArray(0)

inline fun Fragment.addWindowFocusListener(crossinline action: (windowFocused: Boolean) -> Unit): Unit? =
    view?.viewTreeObserver?.addOnWindowFocusChangeListener { action(it) }

/**
 * A null cursor gives an empty list, and so does a cursor whose moveToFirst fails. Rows are read
 * from the first row on, whatever the cursor's position was before.
 */
inline fun <R> Cursor?.readCursor(autoClose: Boolean, processIndividualItem: (cursor: Cursor) -> R): List<R> {
    val resultList = mutableListOf<R>()
    this?.run {
        try {
            if (moveToFirst()) {
                do {
                    resultList.add(processIndividualItem(this))
                } while (moveToNext())
            }
        } finally {
            // The cursor is closed only when autoClose is true, also when processIndividualItem
            // throws.
            if (autoClose) close()
        }
    }
    return resultList
}

/**
 * For example "a | b | c | d" gives MediaId("a", "b", "c"). Parts after the third are ignored and
 * each part is trimmed.
 */
fun String.toMediaId(): MediaId {
    val parts = split("|")
    // A string with exactly one "|" has no caller, which is then empty. A string with no "|"
    // gives the default request.
    return if (parts.size > 1) {
        MediaId(parts[0].trim(), parts[1].trim(), parts.getOrElse(2) { "" }.trim())
    } else {
        MediaId("0", "0", "")
    }
}

fun List<Song>.toMediaItemList(): List<MediaBrowserCompat.MediaItem> =
    map { it.toMediaItem() }

/**
 * Null songs are dropped. Each song's id is used both as the media id string and as the queue id,
 * so repeated songs share a queue id.
 */
fun List<Song?>.toQueue(): List<MediaSessionCompat.QueueItem> =
    filterNotNull().map { song ->
        val description = MediaDescriptionCompat.Builder()
            .setMediaId(song.songId.toString())
            .setTitle(song.title)
            .setSubtitle(song.artist)
            .setDescription(song.album)
            .setIconUri(ContentUris.withAppendedId(MediaUris.ARTWORK_URI, song.albumId))
            .build()
        MediaSessionCompat.QueueItem(description, song.songId)
    }

/**
 * An IllegalStateException from the view is logged and swallowed, so a caller cannot tell that the
 * data was rejected.
 */
fun setWaveform(view: AudioWaveView, raw: ByteArray) {
    try {
        view.setRawData(raw)
    } catch (e: IllegalStateException) {
        Timber.e(e)
    }
}

/**
 * Reads a 4 byte sync-safe integer (7 significant bits per byte).
 */
fun decodeSyncSafe(buffer: ByteBuffer): Int {
    // Each byte is shifted in 7-bit steps, so 00 00 01 7F gives (1 shl 7) + 127 = 255. This
    // consumes 4 bytes from the buffer's position.
    val bytes = ByteArray(4)
    buffer.get(bytes, 0, 4)
    return ((bytes[0].toInt() and 0xff) shl 21) +
            ((bytes[1].toInt() and 0xff) shl 14) +
            ((bytes[2].toInt() and 0xff) shl 7) +
            (bytes[3].toInt() and 0xff)
}

fun <T> checkArgumentNotNull(arg: T?): T {
    if (arg == null) {
        throw NullPointerException("Argument must not be null")
    }
    return arg
}

@JvmName("areTracksEqual")
fun <T : QueueItem> Collection<T>.deepEquals(list2: Collection<T>): Boolean {
    // Two empty collections compare as unequal. Items are paired in iteration order, so equal
    // content in a different order also fails.
    if (size != list2.size || size == 0) return false
    return zip(list2).all { (first, second) ->
        first.isContentSame(second)
    }
}

fun <T> LiveData<T>.filterLiveData(predicate: (T) -> Boolean): MediatorLiveData<T> =
    FilteredLiveData(this, predicate)

/**
 * For example, if storagePaths[0] is "/storage/emulated/0", the path
 * "/storage/emulated/0/Music/a.mp3" becomes "/Internal Storage/Music/a.mp3". The match uses
 * contains, not a prefix check, and any other path is given "/SD Card" only when a second storage
 * path exists.
 */
fun File.fixedPath(context: Context): String {
    val storagePaths = StorageHelper.getStoragePaths(context)
    val isInternal = storagePaths.isNotEmpty() && path.contains(storagePaths[0])
    Timber.v("fixedPath()")
    Timber.v("path: $storagePaths")
    return if (storagePaths.isNotEmpty() && isInternal) {
        path.replace(storagePaths[0], "/Internal Storage")
    } else if (storagePaths.size > 1 && !isInternal) {
        path.replace(storagePaths[1], "/SD Card")
    } else path
}

fun View?.hideView(animate: Boolean = false) {
    val view = this ?: return
    if (animate) {
        // Two FadeOutAnimation instances are attached, with mode 0 and then mode 1.
        animator(200L, AccelerateInterpolator(), FadeOutAnimation(0, view)).apply {
            withEndAction(FadeOutAnimation(1, view))
        }.start()
    } else {
        // Without animation the view becomes GONE immediately, so it no longer takes layout space.
        view.visibility = View.GONE
    }
}

fun View?.hideViewWithDefault(animate: Boolean) = hideView(animate)

@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> inflateBinding(inflater: LayoutInflater, layoutResId: Int, parent: ViewGroup?, attachToRoot: Boolean): T =
    DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, parent, attachToRoot) as T

@Suppress("UNCHECKED_CAST")
fun ViewGroup.inflateBindingFrom(layoutResId: Int, attachToRoot: Boolean): ViewDataBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, this, attachToRoot)

// 512 x 384 is the size of a MediaStore mini thumbnail
fun isThumbnailSize(width: Int, height: Int): Boolean =
    width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384

/**
 * A one-element list is copied into a new list, and an empty list becomes the shared empty list.
 * Longer lists are returned as the same instance.
 */
fun <T> List<T>.toSafeList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> listOf(get(0))
    else -> this
}

fun View?.showView(animate: Boolean) {
    val view = this ?: return
    // VISIBLE is set before the fade starts, so the fade-in runs on a view that is already
    // visible.
    view.visibility = View.VISIBLE
    if (animate) {
        animator(200L, AccelerateInterpolator(), FadeInAnimation(view)).start()
    }
}

fun longsEqual(first: Long, second: Long): Boolean = first == second

fun objectsEqual(first: Any?, second: Any?): Boolean =
    if (first == null) second == null else first.equals(second)

/**
 * For example, 255 gives "255 (0xff)".
 */
fun asDecAndHex(value: Long): String = "$value (${longToHex(value)})"

/**
 * Negative bytes are sign-extended before conversion, so -1 gives "0xffffffff".
 */
fun byteToHex(value: Byte): String = "0x" + Integer.toHexString(value.toInt())

fun intToHex(value: Int): String = "0x" + Integer.toHexString(value)

/**
 * Encodes the value as a 4 byte sync-safe integer (7 significant bits per byte).
 */
fun encodeSyncSafe(value: Int): ByteArray =
    byteArrayOf(
        ((value and 0x0FE00000) shr 21).toByte(),
        ((value and 0x001FC000) shr 14).toByte(),
        ((value and 0x00003F80) shr 7).toByte(),
        (value and 0x0000007F).toByte()
    )

fun longToHex(value: Long): String {
    val hex = java.lang.Long.toHexString(value)
    // Only a single hex digit is padded, so 5 gives "0x05" while 255 gives "0xff".
    return if (hex.length == 1) "0x0$hex" else "0x$hex"
}

fun checkArgument(expression: Boolean, message: String) {
    if (!expression) {
        throw IllegalArgumentException(message)
    }
}

fun <T> checkNotNull(arg: T?, message: String): T {
    if (arg == null) {
        throw NullPointerException(message)
    }
    return arg
}

fun <T> removeFromList(list: MutableList<T>, element: T?) {
    if (element == null) {
        throw NullPointerException("The index can't be null.")
    }
    // The filtered copy is built before setAll clears the list, which keeps the remaining items.
    // Every element equal to element is removed, not just the first.
    list.setAll(list.filter { it != element }.toSafeList())
}

fun Context.resolveAttrData(attr: Int): Int {
    val value = TypedValue()
    // The boolean result is ignored. For an unresolved attribute the returned data stays at
    // TypedValue's default of 0.
    theme.resolveAttribute(attr, value, true)
    return value.data
}

@Throws(IOException::class)
fun getOrientation(parsers: List<ImageHeaderParser>, inputStream: InputStream?, byteArrayPool: ArrayPool): Int {
    // A null stream gives -1, the same value used for an unknown orientation.
    if (inputStream == null) {
        return -1
    }
    var stream: InputStream = inputStream
    if (!stream.markSupported()) {
        stream = RecyclableBufferedInputStream(stream, byteArrayPool)
    }
    // let the parsers read up to 5 MB before the stream is reset
    stream.mark(5242880)
    for (i in 0 until parsers.size) {
        val parser = parsers[i]
        val orientation = try {
            parser.getOrientation(stream, byteArrayPool)
        } finally {
            stream.reset()
        }
        // The first parser with a known orientation wins, and later parsers are not tried.
        if (orientation != -1) {
            return orientation
        }
    }
    return -1
}

@Throws(IOException::class)
fun getType(parsers: List<ImageHeaderParser>, inputStream: InputStream?, byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
    if (inputStream == null) {
        return ImageHeaderParser.ImageType.UNKNOWN
    }
    var stream: InputStream = inputStream
    if (!stream.markSupported()) {
        stream = RecyclableBufferedInputStream(stream, byteArrayPool)
    }
    // let the parsers read up to 5 MB before the stream is reset
    stream.mark(5242880)
    for (i in 0 until parsers.size) {
        val parser = parsers[i]
        val type = try {
            parser.getType(stream)
        } finally {
            stream.reset()
        }
        // Parsers are tried in list order until one reports a type other than UNKNOWN.
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageHeaderParser.ImageType.UNKNOWN
}

/**
 * An empty array counts as all zero and returns true.
 */
fun isAllZero(bytes: ByteArray): Boolean {
    for (byte in bytes) {
        if (byte != 0.toByte()) {
            return false
        }
    }
    return true
}

/**
 * Both the content scheme and the MediaStore authority must match, and a null uri gives false.
 */
fun isMediaContentUri(uri: Uri?) = uri != null
        && ContentResolver.SCHEME_CONTENT.equals(uri.scheme)
        && MediaStore.AUTHORITY.equals(uri.authority)
