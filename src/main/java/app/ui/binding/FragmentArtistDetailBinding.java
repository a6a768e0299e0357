/*
 * Declares the views and variables shared by artist detail header bindings. The favorite button
 * and a title view are kept from the constructor, and the Artist and MainViewModel variables are
 * filled by the abstract setters that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.data.model.Artist;
import app.viewmodels.MainViewModel;

/**
 * Base binding for an artist header bar with a favorite toggle in favoriteButton.
 */
public abstract class FragmentArtistDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton favoriteButton;

    @NonNull
    public final TextView searchTitle;

    /**
     * The field is named album but holds an Artist. The implementation reads its name, album count
     * and id.
     */
    @Nullable
    public Artist album;

    @Nullable
    public MainViewModel favorites;

    public FragmentArtistDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageButton favoriteButton,
                                   ImageButton back, LinearLayout linearLayout, ImageButton menu, ImageButton search,
                                   TextView searchTitle) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteButton = favoriteButton;
        this.searchTitle = searchTitle;
    }

    public abstract void setAlbum(@Nullable Artist album);
    public abstract void setFavorites(@Nullable MainViewModel favorites);

}
