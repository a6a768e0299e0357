/*
 * Shows lyrics for the current song and offers an input dialog for editing them. After the view is
 * inflated into the auto-clearing binding, onActivityCreated observes the current media, wires the
 * edit button and binds the song detail view model. The dialog's save button is handled by
 * LyricsSaveHandler. A Koin-backed SongRepository is resolved lazily on first use.
 */
package app.favorite.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.utils.AutoClearBinding;

import java.util.HashMap;
import java.util.List;

import app.data.repository.SongRepository;
import app.util.MediaUtilsKt;
import app.common.ui.alert.model.ButtonModel;
import app.common.ui.alert.type.ButtonType;
import app.ui.binding.FragmentLyricBinding;
import app.ui.player.songlist.MenuFragment;

public final class LyricFragment extends MenuFragment {
    /**
     * Holds a single property reference, for binding; index 0 is the key for the delegate's
     * getValue and setValue.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    /**
     * Null until something fills it; clearFindViewByIdCache allows for that.
     */
    public HashMap cachedViews;
    public final AutoClearBinding binding = new AutoClearBinding(this);
    /**
     * Resolved only on the first access of the Lazy, through LyricFragmentSongRepositoryProvider.
     */
    public final kotlin.Lazy<SongRepository> songRepository = kotlin.LazyKt.lazy(new LyricFragmentSongRepositoryProvider(this, null, null));

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl reference = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LyricFragment.class), "binding",
                "getBinding()Lcom/lorsalix/audioplayer/databinding/FragmentLyricBinding;");
        kotlin.jvm.internal.Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    /**
     * Builds a two-button input dialog, cancel first and then save. Cancel runs
     * ActionIgnorer.INSTANCE, and save runs a LyricsSaveHandler bound to this fragment.
     */
    public static void showEditLyricsDialog$default(LyricFragment fragment, String text, int mask) {
        int defaults = mask & 1;
        ButtonModel[] buttons = new ButtonModel[2];
        String cancel = fragment.getString(R.string.cancel);
        ButtonType type = ButtonType.ACCEPT;
        ActionIgnorer cancelAction = ActionIgnorer.INSTANCE;
        // Both buttons share the ACCEPT type; 56 is the default-argument mask for ButtonModel.
        buttons[0] = new ButtonModel(cancel, false, type, 0, null, null, cancelAction, 56);
        String save = fragment.getString(R.string.save);
        LyricsSaveHandler saveAction = new LyricsSaveHandler(fragment);
        buttons[1] = new ButtonModel(save, false, type, 0, null, null, saveAction, 56);
        List list = kotlin.collections.CollectionsKt.listOf(buttons);
        String title = fragment.getString(R.string.edit_lyrics);
        String subtitle = fragment.getString(R.string.new_lyrics);
        // Null when the LiveData holds no value, which swaps in the empty_lyrics placeholder
        // below.
        String lyrics = fragment.getSongDetailViewModel().lyrics.getValue();
        if (lyrics == null) {
            lyrics = fragment.getString(R.string.empty_lyrics);
        }
        String hint = fragment.getString(R.string.edit_lyrics_hint);
        fragment.showInputDialog(title, subtitle, lyrics, hint, list);
    }

    public final FragmentLyricBinding getBinding() {
        return (FragmentLyricBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap map = this.cachedViews;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentLyricBinding inflated = (FragmentLyricBinding) MediaUtilsKt.inflateBinding(layoutInflater,
                R.layout.fragment_lyric, viewGroup, false);
        // Must be set before getBinding, which reads the value back from the delegate.
        this.binding.setValue(this, delegatedProperties[0], inflated);
        return getBinding().getRoot();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Observes the song detail with the view as owner, so updates stop when the view is destroyed.
        MediaUtilsKt.observeData(getSongDetailViewModel().currentMedia, getViewLifecycleOwner(), new SongDetailHandler(this));
        // Relies on onCreateView having run, since getBinding reads the delegate.
        getBinding().editLyricsButton.setOnClickListener(new EditLyricsClickListener(this));
        FragmentLyricBinding binding = getBinding();
        TextView title = binding.lyricsText;
        // The selected state is what lets a TextView with marquee ellipsizing scroll.
        title.setSelected(true);
        binding.setViewModel(getSongDetailViewModel());
        // The binding follows the fragment's lifecycle, while the observer above follows the
        // view's.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any cached views so that none outlive the destroyed view.
        clearFindViewByIdCache();
    }
}
