/*
 * Gives song-list screens a shared per-item popup menu and the actions behind it. A list adapter
 * reports a menu tap through onMenuClick, which stores the item and its list in currentItem and
 * currentItemList. The menu listener then acts on that stored item: it plays, shares, shows file
 * details, deletes, removes from a playlist or sets a ringtone. Deleting and setting a ringtone
 * can hand control to system screens, so the chosen song is kept in pendingSong and read again in
 * onActivityResult or onRequestPermissionsResult. Playback goes through MainViewModel transport
 * controls, and helper builders make the input dialogs and bottom sheets used for creating and
 * choosing playlists.
 */
package app.ui.player.songlist

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf

import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem

import com.lorsalix.audioplayer.R
import app.viewmodels.DetailViewModel
import app.viewmodels.MainViewModel
import app.viewmodels.FavoriteViewModel
import app.viewmodels.PlaylistViewModel
import app.viewmodels.SongsViewModel
import app.favorite.ui.FavoriteDetailFragment
import app.favorite.ui.PlaylistDetailFragment
import app.data.model.QueueItem
import app.data.model.Song
import app.data.model.GroupItem
import app.util.resolveAttrData
import app.util.toTrackIds
import app.dialog.Alert
import app.common.ui.alert.model.ButtonModel
import app.common.ui.alert.type.ButtonType
import app.dialog.type.AlertType
import app.common.ui.alert.style.ButtonStyle
import app.common.ui.alert.style.InputStyle
import app.ui.listener.ClickListener
import app.repository.SettingsRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.concurrent.TimeUnit

open class BaseSongListFragment<T : QueueItem> : CoroutineFragment(), ClickListener<T> {

    /**
     * Request code for the storage permission request, checked again in
     * onRequestPermissionsResult. It differs from the 100 used for the delete consent intent, so
     * the two flows cannot be confused.
     */
    private val requestCode=1

    companion object {
        /**
         * Default for playlistId, so a fragment that never sets a playlist passes 0 to removeSong
         * after a delete.
         */
        private val NO_VALUE = 0
    }

    /**
     * Both are lateinit and are set only through setCurrentItem. Any menu action that runs before
     * a menu tap has stored an item throws UninitializedPropertyAccessException.
     */
    lateinit var currentItem: T
    lateinit var currentItemList: List<T>
    var playlistId: Long = NO_VALUE.toLong()

    protected lateinit var dialog: Alert
    protected var optionsDialog: Alert? = null
    /**
     * Built by showPlaylistChooser and only shown by the add menu item. It stays null until a
     * chooser has been built.
     */
    protected var playlistDialog: Alert? = null


    val mainViewModel: MainViewModel by inject()

    /**
     * Koin's sharedViewModel gives the activity-scoped instance, so currentMedia here is the same
     * state other fragments of the activity see. The viewModel() delegates below are scoped to
     * this fragment.
     */
    val songDetailViewModel: DetailViewModel by sharedViewModel()

    val preferences: SettingsRepository by inject()

    val favoriteViewModel: FavoriteViewModel by viewModel()

    val playlistViewModel: PlaylistViewModel by viewModel()

    private val songsViewModel: SongsViewModel by viewModel()

    /**
     * Null until onActivityCreated builds it. onBackPressed and the menu listener depend on that
     * order.
     */
    @JvmField var powerMenu: PowerMenu? = null

    /**
     * The menu is built here, not in a field initializer, because it needs an attached activity
     * for theme colours, resources and the font asset. It throws IllegalStateException if the
     * activity is gone.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The styling calls between the addItem calls do not affect positions. The resulting list
        // is play, optional add, share, detail, and then either delete and ringtone or a single
        // remove.
        powerMenu = PowerMenu.Builder(requireContext())
            .addItem(PowerMenuItem(getString(R.string.play)))
            .also {
                // Menu positions depend only on the order of addItem calls. In PlaylistDetailFragment and
                // FavoriteDetailFragment the items are play 0, share 1, detail 2, remove 3.
                // Everywhere else they are play 0, add 1, share 2, detail 3, delete 4, ringtone 5.
                // Reordering or adding an item here means updating the position branches in
                // menuClickListener.
                if ((this !is PlaylistDetailFragment) &&
                   (this !is FavoriteDetailFragment)) it.addItem(PowerMenuItem(getString(R.string.add)))
            }
            .addItem(PowerMenuItem(getString(R.string.share)))
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setMenuRadius(resources.getDimension(R.dimen.popupMenuRadius))
            .setOnBackgroundClickListener(PowerMenuDismissListener(this))
            .setMenuShadow(5f)
            .setShowBackground(false)
            .setTextColor((activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.titleTextColor))
            .setTextGravity(Gravity.START)
            .setSelectedTextColor((activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.colorAccent))
            .setTextSize(16)
            .setTextTypeface(Typeface.createFromAsset(requireContext().assets, "fonts/product_sans_regular.ttf"))
            .addItem(PowerMenuItem(getString(R.string.detail)))
            .apply {
                // Inside apply, this is the PowerMenu builder, so the fragment type check on the
                // next lines needs the labelled this@BaseSongListFragment.
                setMenuColor((activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.colorPrimarySecondary))
                setSelectedMenuColor((activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.colorPrimarySecondary))
                if ((this@BaseSongListFragment !is PlaylistDetailFragment) && (this@BaseSongListFragment !is FavoriteDetailFragment)) {
                    addItem(PowerMenuItem(getString(R.string.delete)))
                    addItem(PowerMenuItem("Set as Ringtone"))
                } else {
                    addItem(PowerMenuItem(getString(R.string.remove)))
                }
            }
            .setOnMenuItemClickListener(menuClickListener)
            .build()
    }

    /**
     * This property is initialised when the fragment is constructed, so it already exists when
     * onActivityCreated passes it to the builder. Position is the tapped item's index in the order
     * it was added, and every branch casts currentItem to Song, which throws ClassCastException if
     * T is another QueueItem type.
     */
    private val menuClickListener = OnMenuItemClickListener<PowerMenuItem> { position, _ ->
        run {
            when (position) {
                0 -> {
                    // The whole stored list becomes the play queue, and the tapped song's media id
                    // picks the starting track. For example, tapping the third of five songs
                    // queues all five and starts at the third, at seek position 0.
                    val song_queue_info = toTrackIds(currentItemList)
                    val bundle = Bundle().apply {
                        putLongArray("queue_info_key", song_queue_info)
                        putString("song_list_name", "Song")
                        putInt("seek_to_pos", 0)
                    }

                    // If transportControls() returns null, the safe call skips playback and the
                    // menu is still dismissed.
                    mainViewModel.transportControls()?.playFromMediaId(
                        (currentItem as Song).toMediaItem().mediaId,
                        bundle
                    )
                }

                // Position 1 is share in the playlist and favourites screens and add everywhere
                // else. If showPlaylistChooser has not built playlistDialog yet, the safe call
                // shows nothing.
                1 -> {
                    if(this@BaseSongListFragment is PlaylistDetailFragment || this@BaseSongListFragment is FavoriteDetailFragment){
                        shareSong()
                    }
                    else {
                        playlistDialog?.show((activity ?: throw IllegalStateException("Fragment not attached")) as AppCompatActivity)
                    }
                }

                // Position 2 is detail in the playlist and favourites screens and share everywhere
                // else.
                2 -> {
                    if(this@BaseSongListFragment is PlaylistDetailFragment || this@BaseSongListFragment is FavoriteDetailFragment){
                        showFileDetails(this@BaseSongListFragment)
                    }else shareSong()
                }

                // Position 3 is remove in the playlist and favourites screens and detail
                // everywhere else.
                3 -> {
                    if(this@BaseSongListFragment is PlaylistDetailFragment){
                        // A null binding.playlist throws here.
                        this@BaseSongListFragment.removeFromPlaylist(this@BaseSongListFragment.binding.playlist!!.id, currentItem as Song) }
                    else if(this@BaseSongListFragment is FavoriteDetailFragment){
                        // The favourites branch removes the single song id from the fixed id
                        // -7440L through the repository directly, without going through
                        // deleteSong.
                        favoriteViewModel.repository.removeFromPlaylist(-7440L, longArrayOf((currentItem as Song).id))
                        // Reloads the list the favourites screen observes.
                        favoriteViewModel.getFavoriteSongs(-7440L) }
                    else showFileDetails(this@BaseSongListFragment)
                }

                // Position 4 is delete. pendingSong is assigned before the dialog so that a
                // consent round trip through onActivityResult(100) still knows which song to
                // delete. Cancel does nothing, and nothing is deleted until Delete is confirmed.
                4 -> {
                    val song = currentItem as Song
                    pendingSong = song
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AlertDialog.Builder(activity)
                            .setTitle("Delete")
                            .setMessage("Do you want to delete this audio")
                            .setPositiveButton("Delete") { _,_-> deleteSong(this@BaseSongListFragment, song.songId) }
                            .setNegativeButton("Cancel"){_,_->
                            }
                            .create().show()
                    }else {
                        AlertDialog.Builder(activity)
                            .setTitle("Delete")
                            .setMessage("Do you want to delete this audio")
                            .setPositiveButton("Delete") { _, _ ->
                                deleteSong(this@BaseSongListFragment, song.songId)
                                Toast.makeText(requireContext(), "Deleted Sucessfully",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            .setNegativeButton("Cancel") { _, _ ->
                            }
                            .create().show()
                    }
                }

                // Position 5 is ringtone. On M and later the song is set only when storage
                // permission is already granted and the app may write system settings. Otherwise
                // the permission request or the system write-settings screen opens, and this
                // branch sets nothing itself.
                5 -> {
                    pendingSong = (currentItem as Song)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // The grant comes back through onRequestPermissionsResult, which
                            // continues with pendingSong.
                            requestStoragePermission()
                        } else {

                            if (Settings.System.canWrite(requireContext())) {
                                setAsRingtone(currentItem as Song)
                            } else {
                                // Opens the per-app write-settings page for this package.
                                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                                intent.data = Uri.parse("package:" + requireContext().packageName)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            }
                        }

                    } else {
                        setAsRingtone(currentItem as Song)
                    }
                }

                // Uses the same permission and write-settings checks as position 5, but sets the
                // alarm sound.
                6 -> {
                    pendingSong = (currentItem as Song)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            requestStoragePermission()
                        } else {
                            if (Settings.System.canWrite(requireContext())) {
                                setAsAlarm(currentItem as Song)
                            } else {
                                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                                intent.data = Uri.parse("package:" + requireContext().packageName)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            }
                        }
                    } else {
                        setAsAlarm(currentItem as Song)
                    }
                }
                else -> {}
            }
        }
        // Runs after every branch, including unmatched positions. powerMenu is non-null here
        // because this listener is only attached to the built menu.
        powerMenu!!.dismiss()
    }

    private fun requestStoragePermission() {
        // If Android says a rationale should be shown, only a long toast appears and no request is
        // made this time. Otherwise the request goes out with requestCode 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            Toast.makeText(
                requireContext(), "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG
            ).show()
        } else requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requestCode
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 with RESULT_OK deletes, and it acts on pendingSong. pendingSong must have been
        // set by the delete menu item first, otherwise the lateinit read throws.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Builds the same external audio uri that deleteSong tried before it got a
            // RecoverableSecurityException, now that the user has agreed.
            val uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, pendingSong.songId.toString())
            requireContext().contentResolver.delete(uri, null, null)
            Toast.makeText(context, getString(R.string.deleted_ok), Toast.LENGTH_SHORT).show()
            // Keeps playback in step with the deleted track, as deleteSong does after a direct
            // delete.
            removeSongFromPlaylist(pendingSong.songId)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions:Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The parameter shadows the field, so this.requestCode compares against the field value 1.
        if (requestCode == this.requestCode) {
            // A grant always continues with setAsRingtone on pendingSong. Below M no request is made, so
            // only the M+ path is needed here.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("value", "Permission Granted, Now you can save image .")
                // Even after the storage grant, writing the ringtone still needs write-settings
                // access. Without it, the settings screen opens and the ringtone is not set in
                // this call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(requireContext())) {
                        setAsRingtone(pendingSong)
                    } else {
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        intent.data = Uri.parse("package:" + requireContext().packageName)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }

            } else {
                Log.e("value", "Permission Denied, You cannot save image.")
            }
        }
    }

    /**
     * The alarm sound is written twice, through RingtoneManager and directly into
     * Settings.System.ALARM_ALERT, and both use the uri parsed from song.path. The success toast
     * shows even if the system ignored either write.
     */
    private fun setAsAlarm(song: Song) {
        RingtoneManager.setActualDefaultRingtoneUri(
            requireContext(), RingtoneManager.TYPE_ALARM,
            song.path.toUri()
        )
        Settings.System.putString(
            requireContext().contentResolver, Settings.System.ALARM_ALERT,
            song.path.toUri().toString()
        )
        Toast.makeText(requireContext(), "Alarm ring set successfully", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Only the ringtone type is changed. The same write-settings access is needed, and callers
     * check it before calling.
     */
    private fun setAsRingtone(song: Song) {
        RingtoneManager.setActualDefaultRingtoneUri(
            requireContext(), RingtoneManager.TYPE_RINGTONE,
            song.path.toUri()
        )
        Toast.makeText(requireContext(), "Ringtone set successfully", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Shares song.path parsed as a uri through EXTRA_STREAM with a generic audio MIME type. A null
     * chooser title leaves the system default title.
     */
    private fun shareSong() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        val song = (currentItem as Song)
        sharingIntent.putExtra(Intent.EXTRA_STREAM, song.path.toUri())
        sharingIntent.type = "audio/*"
        startActivity(Intent.createChooser(sharingIntent, null))
    }


    override fun clearFindViewByIdCache() {}

    /** Dismisses the popup menu if it is showing; returns false in that case. */
    open fun onBackPressed(): Boolean {
        var result = true
        // Before onActivityCreated the menu is null, so back is never consumed and the result
        // stays true.
        if (powerMenu != null) {
            if (powerMenu!!.isShowing) {
                powerMenu!!.dismiss()
                result = false
            }
        }
        return result
    }

    override fun onClick(view: View) {

    }

    /**
     * Stores the tapped item and list so the next menu selection can act on them. It passes the
     * current playlistId field back in, so the playlist id itself does not change here.
     */
    override fun onMenuClick(
        view: View,
        position: Int,
        item: T,
        itemList: List<T>
    ) {
        setCurrentItem(item,itemList, playlistId)
    }

    override fun onItemClick(
        view: View,
        position: Int,
        item: T
    ) {
    }

    override fun onPlayAllClick(view: View) {

    }

    override fun onShuffleClick(view: View) {

    }

    override fun onSortClick(view: View) {

    }

    /**
     * The coroutine job from CoroutineFragment is cancelled before super.onDestroy.
     */
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
        clearFindViewByIdCache()
        clearFindViewByIdCache()
    }

    /**
     * pendingSong carries the chosen song across the permission and activity-result callbacks, which only
     * receive request codes. Menu items 4 to 6 assign it before any dialog or request.
     */
    lateinit var pendingSong: Song
    /**
     * This is the only writer of currentItem and currentItemList, and it must run before any menu
     * action reads them.
     */
    internal fun setCurrentItem(item: T, itemList: List<T>, playlistId: Long) {
        currentItem = item
        currentItemList = itemList
        this.playlistId = playlistId
    }

    /**
     * A non-positive id picks the generic op_err text. For example, id 0 shows op_err, while id 5
     * shows the string in errorMessage.
     */
    protected open fun showErrorToast(
        id: Int,
        errorMessage: Int
    ) {
        val errorId = if (id <= 0) R.string.op_err else errorMessage
        Toast.makeText(context, getString(errorId), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Shows a dialog describing currentItem's file. The name, path, size and duration are filled
     * in only if the resolved file exists on disk.
     */
    protected fun showFileDetails(songListFragment: BaseSongListFragment<*>) {
        val song = currentItem as Song
        val activity = (activity ?: throw IllegalStateException("Fragment not attached")) as AppCompatActivity
        // The dialog has no title bar, a transparent window background so the layout's own shape
        // shows, and it can be dismissed with back.
        val dialog = activity.let { Dialog(it) }.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.dialog_file_details)
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setTitle(R.string.detail)
        }

        val file_name: TextView = dialog.findViewById(R.id.fileName)
        val file_path: TextView = dialog.findViewById(R.id.filePath)
        val file_size: TextView = dialog.findViewById(R.id.fileSize)
        val file_length: TextView = dialog.findViewById(R.id.trackLength)
        val okay: TextView = dialog.findViewById(R.id.ok_text)

        // The OK text view is wired to DismissClickListener with this dialog.
        okay.setOnClickListener(DismissClickListener(dialog))

        // Resolve the file path behind the song's content uri
        val Mediapath = song.path
        val screenUri = Uri.parse(Mediapath)
        // The projection uses Images.Media.DATA and the read uses Audio.Media.DATA, and both name
        // the same MediaColumns.DATA column. song.path must parse as a content uri. A null cursor,
        // no row or a null column value leaves the path empty, and the file is then missing.
        var cursor: Cursor? = activity.contentResolver.query(screenUri,
            arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        var path: String?=null

        // The cursor is closed in finally even if getColumnIndexOrThrow throws because the column
        // is absent.
        try {
            val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            if (cursor != null && cursor.moveToFirst()) path = cursor.getString(column_index!!)
        }  finally {
            cursor?.close()
        }

        // A missing path becomes File(""), which does not exist. The dialog is then shown with the
        // labels as the layout left them.
        val file = File(path ?: "")

        if (file.exists()){
            file_name.text = formatLabel(activity, R.string.label_file_name, file.name)
            file_path.text = formatLabel(activity, R.string.label_file_path, file.absolutePath)
            // The size uses integer division down to whole mebibytes. For example, 5,500,000 bytes
            // gives 5,500,000 / 1024 / 1024 = 5, so "5 MB", and any file under 1,048,576 bytes
            // shows "0 MB".
            file_size.text = formatLabel(activity, R.string.label_file_size, (file.length() / 1024 / 1024).toString() + " MB")
            System.out.println("kadfkjdahfjkadfh== "+song.duration)
            // All the minutes and the seconds within the minute are shown. For example, 3,725,000 ms
            // (1 h 2 min 5 s) gives "62:05".
            val hms = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(song.duration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(song.duration.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(song.duration.toLong())))
            System.out.println("kadfkjdahfjkadfh== "+hms)
            file_length.text = formatLabel(activity, R.string.label_duration, "$hms min.")
        }
        // The dialog is shown whether or not the file was found.
        dialog.show()
    }

    /**
     * Produces a bold "Label: " followed by the plain value. For example, label "Size" and value
     * "5 MB" give the HTML "<b>Size: </b>5 MB". Before N the one-argument fromHtml is the only
     * form available.
     */
    protected fun formatLabel(context: Context, labelId: Int, value: String): Spanned {
        val html = "<b>" + context.resources.getString(labelId) + ": " + "</b>" + value
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    /**
     * Uses f rather than this for context, view models and playlistId, so the delete acts on
     * whichever fragment is passed. Q and later delete through MediaStore, older versions through
     * the songs repository, and both then call removeSong and removeSongFromPlaylist on f.
     */
    protected fun deleteSong(f: BaseSongListFragment<*>, songId: Long) {
        println("sjkdfhjkdsfh== $songId")
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val urisong = Uri.withAppendedPath(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
               songId.toString())
            // On Q the delete may raise RecoverableSecurityException when the app does not own the
            // file. The consent intent is then started with request code 100, and this call
            // returns without any toast.
            val count = try {
                f.requireContext().contentResolver.delete( urisong,null,null)
            } catch (e: RecoverableSecurityException) {
                // The user's consent comes back in onActivityResult(100), which finishes the delete.
                f.startIntentSenderForResult(e.userAction.actionIntent.intentSender, 100, null, 0, 0, 0, null)
                return
            } catch (e: SecurityException) {
                // A plain SecurityException is treated as zero rows deleted, which leads to the
                // error toast below.
                0
            }
            // Nothing deleted, or no right to delete: the error is shown and nothing else changes.
            if (count <= 0) {
                Toast.makeText(f.context,f.getString(R.string.deleted_err),Toast.LENGTH_SHORT).show()
                return
            }
            Toast.makeText(f.context,f.getString(R.string.deleted_ok),Toast.LENGTH_SHORT).show()
            // Removes the song from f's playlistId, which is 0 when no playlist was set.
            f.favoriteViewModel.repository.removeSong(f.playlistId, songId)
        }else {
            // Before Q the delete goes through the repository, and its returned count decides
            // success the same way as the Q path.
            val count = f.songsViewModel.songsRepository.deleteTracks(longArrayOf(songId))

            // A zero count returns early, so neither the playlist nor playback is told about the
            // song.
            if (count <= 0) {
                Toast.makeText(f.context,f.getString(R.string.deleted_err),Toast.LENGTH_SHORT)
                    .show()
                return
            } else Toast.makeText(f.context,f.getString(R.string.deleted_ok),Toast.LENGTH_SHORT).show()
            f.favoriteViewModel.repository.removeSong(f.playlistId, songId)
        }
        // Reached only after a successful delete on either path, and it lets playback react to the
        // removed track.
        f.removeSongFromPlaylist(songId)
    }

    private fun removeSongFromPlaylist(songId: Long) {
        // Reads the current media from the activity-shared DetailViewModel, so it reflects what is
        // actually playing.
        val currentSong = songDetailViewModel.currentMedia.value

        if (currentSong != null) {
            if (currentSong.id == songId)
            mainViewModel.transportControls()?.skipToNext()

            // The braceless if governs only the skipToNext() call. The remove action is sent whenever there
            // is a current song, whether or not its id matches. With no current song nothing is
            // sent.
            mainViewModel.transportControls()?.sendCustomAction(
                    "action_remove_song",
                    bundleOf("song_key" to songId)
                )
        }
    }

    /**
     * Plays the songs as the queue named name, from song, or shuffled when song is null.
     */
    fun playSongs(songs: List<Song>, song: Song?, name: String) {
        val args = bundleOf("queue_info_key" to toTrackIds(songs), "song_list_name" to name, "seek_to_pos" to 0)
        // With a song, playback starts at that song inside the queue. Without one, the shuffled
        // play-all custom action is sent with the same queue arguments, and nothing is sent if
        // transportControls is null.
        if (song != null) mainViewModel.play(song.toMediaItem(), args)
        else mainViewModel.transportControls?.sendCustomAction("action_play_all_shuffled", args)
    }

    /**
     * Opens the create-playlist input dialog, pre-filled with a numbered name one above the
     * current playlist count. The song, if given, goes to CreatePlaylistAction.
     */
    fun showCreatePlaylistDialog(song: Song? = null, playlistName: String? = null) {
        // The button order is cancel first, then create. Cancel uses NoOpConsumer.INSTANCE as its
        // callback.
        val actions = listOf(
            ButtonModel(getString(R.string.cancel), false, ButtonType.ACCEPT, callback = NoOpConsumer.INSTANCE),
            ButtonModel(getString(R.string.create_playlist_btn), false, ButtonType.ACCEPT, callback = CreatePlaylistAction(this, song))
        )
        val title = getString(R.string.new_playlist)
        val body = getString(R.string.create_playlist)
        val prefix = (activity ?: throw IllegalStateException("Fragment not attached")).getString(R.string.playlist)
        val number = playlistViewModel.repository.playlistCount() + 1
        // playlist number padded to three digits
        val suffix = when {
            number < 10 -> "00$number"
            number >= 100 -> number.toString()
            else -> "0$number"
        }
        showInputDialog(title, body, "$prefix $suffix", getString(R.string.input_hint), actions)
    }

    /**
     * It is open so subclasses can change how input dialogs look or are shown. All colours come
     * from theme attributes of the attached activity, and actions are added in list order, so
     * buttons appear in the order given.
     */
    protected open fun showInputDialog(
        title: String,
        body: String,
        inputText: String,
        inputHint: String,
        actions: List<ButtonModel>
    ) {
        val colorPrimaryLight = (activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.colorPrimarySecondary2)
        val colorPrimaryDark = (activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.colorPrimaryOpacity)
        val titleTextColor = (activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.titleTextColor)
        val bodyTextColor = (activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.bodyTextColor)
        val normalTextColor = (activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.colorAccent)
        val cornerRadius = resources.getDimension(R.dimen.bottom_panel_radius)

        val inputDialog = InputStyle(
            colorPrimaryLight, colorPrimaryDark,
            titleTextColor, bodyTextColor, normalTextColor, inputText, cornerRadius
        ).let { Alert(title, body, it, AlertType.INPUT, inputHint) }

        for (action in actions) {
            inputDialog.addAction(action)
        }

        inputDialog.show((activity ?: throw IllegalStateException("Fragment not attached")) as AppCompatActivity)
    }

    /**
     * Builds a styled bottom sheet with the given actions in order but does not show it, so the
     * caller decides when to call show.
     */
    fun createBottomSheet(
        titleText: String,
        subTitleText: String,
        actions: List<ButtonModel>
    ): Alert {
        val buttonStyle = ButtonStyle().apply {
            textColor = (activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.titleTextColor)
            accentColor = (activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.colorAccent)
            backgroundColor = (activity ?: throw IllegalStateException("Fragment not attached")).resolveAttrData(R.attr.colorPrimarySecondary2)
            cornerRadius  = resources.getDimension(R.dimen.bottom_panel_radius)
        }

        val dialog =
            Alert(titleText, subTitleText, buttonStyle, AlertType.BOTTOM_SHEET, "")
        for (action in actions) {
            dialog.addAction(action)
        }
        return dialog
    }

    /**
     * Builds playlistDialog but does not show it. It must be called before the add menu item for
     * that item to show anything, and calling it again replaces the previous dialog. activity!!
     * throws NullPointerException if the fragment is detached.
     */
    protected open fun showPlaylistChooser(playlists: List<GroupItem>, song: Song) {
        val style = ButtonStyle().apply {
            textColor = activity!!.resolveAttrData(R.attr.titleTextColor)
            accentColor = activity!!.resolveAttrData(R.attr.colorAccent)
            backgroundColor = activity!!.resolveAttrData(R.attr.colorPrimarySecondary2)
        }

        playlistDialog = Alert(
            getString(R.string.playlists),
            getString(R.string.choose_playlist),
            style,
            AlertType.BOTTOM_SHEET,
            ""
        ).apply {
            // The buttons are, in order: favorites (AddSongCallback 0), one per playlist, and new
            // playlist (AddSongCallback 1). Inside apply, the this passed to AddToPlaylistCallback
            // is the Alert being built.
            addAction(
                ButtonModel(getString(R.string.favorites), false, callback = AddSongCallback(0, this@BaseSongListFragment, playlists, song))
            )

            // Adds one button per playlist in list order. An empty list leaves only the favourites
            // and new-playlist buttons.
            for (item in playlists) {
                addAction(
                    ButtonModel(item.name, false, callback = AddToPlaylistCallback(item, this,
                        this@BaseSongListFragment, playlists, song)
                    )
                )
            }

            addAction(
                ButtonModel(
                    getString(R.string.new_playlist),
                    false,
                    buttonType = ButtonType.ACCEPT,
                    callback = AddSongCallback(1,this@BaseSongListFragment, playlists, song)
                )
            )
        }
    }
}
