/*
 * Pushes each new folder list into the host's FolderAdapter, replacing its items and redrawing
 * every row.
 */
package app.favorite.ui;

import java.util.List;

import app.data.model.Folder;
import app.ui.adapter.FolderAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FolderListObserver extends Lambda<Unit> implements Function1<List<? extends Folder>, Unit> {
    public final FoldersFragment host;

    public FolderListObserver(FoldersFragment foldersFragment) {
        super(1);
        this.host = foldersFragment;
    }

    @Override
    public Unit invoke(List<? extends Folder> list) {
        FolderAdapter folderAdapter = this.host.folderAdapter;
        // toMutableList builds a new list, so later edits to the adapter's items leave the
        // caller's list untouched.
        folderAdapter.items = kotlin.collections.CollectionsKt.toMutableList(list);
        // Redraws all rows without diffing, even when only one folder changed.
        folderAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
