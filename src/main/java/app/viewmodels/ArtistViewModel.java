/*
 * Runs its coroutines on the main dispatcher. getItems starts a load each time it is called and
 * returns the artists LiveData without waiting for that load, so observers get the list only when
 * the coroutine sets it. The repository is kept for the update routine that receives this view
 * model.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.Album;
import app.data.model.Artist;
import app.data.repository.ArtistsRepository;
import app.viewmodels.base.CoroutineViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/**
 * Holds artist and album lists. The load call only fills the artists.
 */
public final class ArtistViewModel extends CoroutineViewModel {
    public final MutableLiveData<List<Album>> albums;
    public final MutableLiveData<List<Artist>> artists;
    public final ArtistsRepository repository;

    public ArtistViewModel(ArtistsRepository repository) {
        super(Dispatchers.getMain());
        // A null repository throws in the intrinsic check.
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }
        this.repository = repository;
        this.artists = new MutableLiveData<>();
        this.albums = new MutableLiveData<>();
    }

    public final LiveData<List<Artist>> getItems() {
        // Mask 3 sets the first two default bits, so launch$default uses its default context and
        // start mode. The block runs updateArtists with this view model, and each call to getItems
        // launches another one.
        CoroutineViewModel.launch$default(this, null, null, (scope, continuation) -> ArtistUpdateKt.updateArtists(this, (Continuation) continuation), 3, null);
        return this.artists;
    }
}
