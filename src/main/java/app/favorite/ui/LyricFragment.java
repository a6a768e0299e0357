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

import app.util.MediaUtilsKt;
import app.dialog.buttons.DialogButton;
import app.dialog.types.ButtonType;
import app.ui.binding.PlaybackBarBinding;
import app.ui.player.songlist.MenuFragment;

public final class LyricFragment extends MenuFragment {
    public static final t.q.g_2[] $$delegatedProperties;
    public HashMap cachedViews;
    public final AutoClearBinding binding = new AutoClearBinding(this);
    /**
     * Resolved lazily on first access, so the repository is looked up only after the fragment
     * exists.
     */
    public final kotlin.Lazy songRepository = g.i.a.k.F(new LyricFragmentSongRepositoryProvider(this, null, null));

    static {
        t.q.g_2[] properties = new t.q.g_2[1];
        t.n.c.l reference = new t.n.c.l(t.n.c.q_2.a(LyricFragment.class), "binding",
                "getBinding()Lcom/lorsalix/audioplayer/databinding/FragmentLyricBinding;");
        t.n.c.q_2.a.getClass();
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    /**
     * The mask bit is read but not used; the dialog always shows the current lyrics or the
     * empty-lyrics text.
     */
    public static void showEditLyricsDialog$default(LyricFragment fragment, String text, int mask) {
        int defaults = mask & 1;
        DialogButton[] buttons = new DialogButton[2];
        String cancel = fragment.z(R.string.cancel);
        ButtonType type = ButtonType.ACCEPT;
        CancelLyricsAction cancelAction = CancelLyricsAction.INSTANCE;
        // Both buttons share the ACCEPT type; 56 is the default-argument mask for DialogButton.
        buttons[0] = new DialogButton(cancel, false, type, 0, null, null, cancelAction, 56);
        String save = fragment.z(R.string.save);
        SaveLyricsAction saveAction = new SaveLyricsAction(fragment);
        buttons[1] = new DialogButton(save, false, type, 0, null, null, saveAction, 56);
        List list = t.k.c.c(buttons);
        String title = fragment.z(R.string.edit_lyrics);
        String subtitle = fragment.z(R.string.new_lyrics);
        String lyrics = fragment.getDetailViewModel().lyrics.d();
        // Falls back to the empty-lyrics string when no lyrics are loaded yet.
        if (lyrics == null) {
            lyrics = fragment.z(R.string.empty_lyrics);
        }
        String hint = fragment.z(R.string.edit_lyrics_hint);
        fragment.showEditDialog(title, subtitle, lyrics, hint, list);
    }

    public final PlaybackBarBinding getBinding2() {
        return (PlaybackBarBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap map = this.cachedViews;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PlaybackBarBinding inflated = (PlaybackBarBinding) MediaUtilsKt.inflateBinding(layoutInflater,
                R.layout.fragment_lyric, viewGroup, false);
        this.binding.setValue(this, $$delegatedProperties[0], inflated);
        return getBinding2().f_2;
    }

    @Override
    public void H(Bundle bundle) {
        super.H(bundle);
        // Observes the song detail with the fragment as owner, so updates stop with its lifecycle.
        MediaUtilsKt.observeData(getDetailViewModel().repository, this, new LyricSongObserver(this));
        getBinding2().actionButton.setOnClickListener(new LyricClickListener(this));
        PlaybackBarBinding binding2 = getBinding2();
        TextView title = binding2.title;
        // Selecting the title is needed for marquee scrolling of long text.
        title.setSelected(true);
        binding2.setItem(getDetailViewModel());
        binding2.n(this);
        binding2.c();
    }

    @Override
    public void S() {
        super.S();
        // Clears cached views when the view is destroyed so stale references are not reused.
        _$_clearFindViewByIdCache();
    }
}
