package app.favorite.ui

import androidx.fragment.app.Fragment

// Placeholders for screens that later issues bring into the build (their files are on the exclusion list or not
// written yet), so that the main screen, its tabs and its search button are whole now. Each shows nothing; the
// issue named beside it deletes its line when the real screen comes in.
class SongDetailFragment : Fragment() // issue 10
