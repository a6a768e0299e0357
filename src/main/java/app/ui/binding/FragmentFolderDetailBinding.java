/*
 * Declares the abstract folder detail binding. It keeps only the favorite button from its
 * constructor's views and holds the Folder and MainViewModel in plain fields. Both setters, which
 * must store the value and mark the binding dirty, are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.data.model.Folder;
import app.viewmodels.MainViewModel;

public abstract class FragmentFolderDetailBinding extends ViewDataBinding {
    public final ImageButton favoriteButton;
    public Folder mFolder;
    public MainViewModel mViewModel;

    /**
     * back, folderListContainer, menu and search are taken for layout compatibility but
     * not stored.
     */
    public FragmentFolderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton favoriteButton, ImageButton back, LinearLayout folderListContainer,
        ImageButton menu, ImageButton search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteButton = favoriteButton;
    }

    public abstract void setFolder(Folder folder);

    public abstract void setViewModel(MainViewModel viewModel);
}
