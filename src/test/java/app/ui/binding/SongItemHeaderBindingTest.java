/*
 * Builds the songs header binding directly on an inflated view, then checks that the constructor
 * tags the root with it and that the count text follows each new count in singular or plural form.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.lorsalix.audioplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The songs list's header row, bound: the song count, re-bound when the count changes. */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SongItemHeaderBindingTest {

    @Test
    public void headerShowsTheSongCountAndFollowsIt() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Auto);
        View root = LayoutInflater.from(context).inflate(R.layout.song_item_header, null);
        SongItemHeaderBindingImpl binding = new SongItemHeaderBindingImpl(null, root);
        // The tag under the data binding id is how DataBindingUtil finds a view's binding again.
        assertSame(binding, root.getTag(R.id.dataBinding));

        binding.setCount(3);
        binding.executePendingBindings();
        assertEquals("3 songs", binding.countText.getText().toString());

        // A count of 1 takes the singular: "1 song" against "3 songs".
        binding.setCount(1);
        binding.executePendingBindings();
        assertEquals("1 song", binding.countText.getText().toString());
    }
}
