/*
 * A predicate over a new folder list that reports whether it differs from the items the host's
 * FolderAdapter holds now, compared through MediaUtilsKt.areTracksEqual.
 */
package app.favorite.ui;

import java.util.List;

import app.util.MediaUtilsKt;
import app.data.model.Folder;
import app.ui.adapter.FolderAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FolderListChangedCheck extends Lambda<Boolean> implements Function1<List<? extends Folder>, Boolean> {
    public final FoldersFragment host;

    public FolderListChangedCheck(FoldersFragment foldersFragment) {
        super(1);
        this.host = foldersFragment;
    }

    // True when the list differs from what the adapter currently shows.
    @Override
    public Boolean invoke(List<? extends Folder> list) {
        // The field is read on each call, so a replaced adapter is the one compared against.
        FolderAdapter folderAdapter = this.host.folderAdapter;
        return !MediaUtilsKt.areTracksEqual(folderAdapter.items, list);
    }
}
