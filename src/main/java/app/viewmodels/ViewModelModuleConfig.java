package app.viewmodels;

import g.i.a.k;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

import u.a.c.g.b;
import u.a.c.k.a;

/**
 * Registers the view model definitions. Only the favorite-status one is a single, shared instance.
 * All the others are factories that create a new instance per request.
 */
public final class ViewModelModuleConfig extends j implements l<a, t.j> {
    public static final ViewModelModuleConfig INSTANCE = new ViewModelModuleConfig();

    public ViewModelModuleConfig() {
        super(1);
    }

    @Override // t.n.b.l
    public t.j e(a module) {
        a receiver = module;
        if (receiver != null) {
            PairViewModelFactory pairViewModelFactory = PairViewModelFactory.INSTANCE;
            // This is the only single-kind definition, so every requester shares this view model.
            b singleKind = b.Single;
            u.a.c.g.a favoriteStatusDefinition = new u.a.c.g.a(null, null, q_2.a(FavoriteStatusViewModel.class));
            favoriteStatusDefinition.c_3 = pairViewModelFactory;
            favoriteStatusDefinition.f = singleKind;
            // Each definition copies the module's two settings so that it follows the module-wide
            // behavior.
            favoriteStatusDefinition.d.a_4 = receiver.c;
            favoriteStatusDefinition.d.b = receiver.d;
            receiver.a.add(favoriteStatusDefinition);
            PairViewModelFactoryAlt pairViewModelFactoryAlt = PairViewModelFactoryAlt.INSTANCE;
            // The factory kind is reused for every later definition. Changing this one variable
            // changes them all.
            b factoryKind = b.Factory;
            u.a.c.g.a detailDefinition = new u.a.c.g.a(null, null, q_2.a(DetailViewModel.class));
            detailDefinition.c_3 = pairViewModelFactoryAlt;
            detailDefinition.f = factoryKind;
            detailDefinition.d.a_4 = receiver.c;
            detailDefinition.d.b = receiver.d;
            receiver.a.add(detailDefinition);
            // Each factory definition gets a follow-up call after being added. That call is not
            // applied to the single definition above, so keep the pairing when adding entries.
            k.O(detailDefinition);
            AlbumViewModelFactory albumViewModelFactory = AlbumViewModelFactory.INSTANCE;
            // The factory names do not match the view model types they register. Each definition
            // is keyed by the class given here, not by the factory's name.
            u.a.c.g.a playlistDefinition = new u.a.c.g.a(null, null, q_2.a(PlaylistViewModel.class));
            playlistDefinition.c_3 = albumViewModelFactory;
            playlistDefinition.f = factoryKind;
            playlistDefinition.d.a_4 = receiver.c;
            playlistDefinition.d.b = receiver.d;
            receiver.a.add(playlistDefinition);
            k.O(playlistDefinition);
            FolderViewModelFactory folderViewModelFactory = FolderViewModelFactory.INSTANCE;
            u.a.c.g.a listDefinition = new u.a.c.g.a(null, null, q_2.a(ListViewModel.class));
            listDefinition.c_3 = folderViewModelFactory;
            listDefinition.f = factoryKind;
            listDefinition.d.a_4 = receiver.c;
            listDefinition.d.b = receiver.d;
            receiver.a.add(listDefinition);
            k.O(listDefinition);
            ArtistViewModelFactory artistViewModelFactory = ArtistViewModelFactory.INSTANCE;
            u.a.c.g.a favoriteDefinition = new u.a.c.g.a(null, null, q_2.a(FavoriteViewModel.class));
            favoriteDefinition.c_3 = artistViewModelFactory;
            favoriteDefinition.f = factoryKind;
            favoriteDefinition.d.a_4 = receiver.c;
            favoriteDefinition.d.b = receiver.d;
            receiver.a.add(favoriteDefinition);
            k.O(favoriteDefinition);
            PlayerViewModelFactory playerViewModelFactory = PlayerViewModelFactory.INSTANCE;
            u.a.c.g.a albumDefinition = new u.a.c.g.a(null, null, q_2.a(AlbumViewModel.class));
            albumDefinition.c_3 = playerViewModelFactory;
            albumDefinition.f = factoryKind;
            albumDefinition.d.a_4 = receiver.c;
            albumDefinition.d.b = receiver.d;
            receiver.a.add(albumDefinition);
            k.O(albumDefinition);
            QueueViewModelFactory queueViewModelFactory = QueueViewModelFactory.INSTANCE;
            u.a.c.g.a libraryDefinition = new u.a.c.g.a(null, null, q_2.a(LibraryViewModel.class));
            libraryDefinition.c_3 = queueViewModelFactory;
            libraryDefinition.f = factoryKind;
            libraryDefinition.d.a_4 = receiver.c;
            libraryDefinition.d.b = receiver.d;
            receiver.a.add(libraryDefinition);
            k.O(libraryDefinition);
            LibraryViewModelFactory libraryViewModelFactory = LibraryViewModelFactory.INSTANCE;
            u.a.c.g.a songsDefinition = new u.a.c.g.a(null, null, q_2.a(SongsViewModel.class));
            songsDefinition.c_3 = libraryViewModelFactory;
            songsDefinition.f = factoryKind;
            songsDefinition.d.a_4 = receiver.c;
            songsDefinition.d.b = receiver.d;
            receiver.a.add(songsDefinition);
            k.O(songsDefinition);
            PlaylistViewModelFactory playlistViewModelFactory = PlaylistViewModelFactory.INSTANCE;
            u.a.c.g.a songListDefinition = new u.a.c.g.a(null, null, q_2.a(SongListViewModel.class));
            songListDefinition.c_3 = playlistViewModelFactory;
            songListDefinition.f = factoryKind;
            songListDefinition.d.a_4 = receiver.c;
            songListDefinition.d.b = receiver.d;
            receiver.a.add(songListDefinition);
            k.O(songListDefinition);
            return t.j.a;
        }
        i.e("$receiver");
        throw null;
    }
}
