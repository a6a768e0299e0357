package app.favorite.ui

import androidx.fragment.app.Fragment

// Placeholders for the detail screens of issue 7 that FavoriteFragment opens (their files are on the exclusion
// list until they build on BaseSongListFragment), so that the favourites grid is whole now. Each shows nothing;
// issue 7 deletes its line when the real screen comes into the build.
class ArtistDetailFragment : Fragment() // issue 7
class AlbumDetailFragment : Fragment() // issue 7
class FolderFragment : Fragment() // issue 7
