/*
 * Declares the song detail screen's binding, which holds final references to the text views,
 * buttons, images, banner and waveform view that other code uses, plus the current
 * DetailViewModel. A concrete subclass looks the views up and passes them to the constructor,
 * which keeps them for the binding's life. The subclass also implements setViewModel, which stores
 * the model and schedules a rebind that pushes its data into these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.DetailViewModel;

import com.appnext.banners.BannerView;
import com.revosleap.blurrylayout.BlurryLayout;

import rm.com.audiowave.AudioWaveView;

public abstract class FragmentSongDetailBinding extends ViewDataBinding {
  public final TextView lyricsText;

  public final ImageButton favoriteButton;

  public final TextView titleText;

  public final ImageView albumArt;

  public final BannerView adBanner;

  public final TextView elapsedText;

  public final TextView artistText;

  public final ImageView backgroundArt;

  public final ImageButton nextButton;

  public final ImageView coverImage;

  public final ImageButton playButton;

  public final ImageButton previousButton;

  public final ImageButton repeatButton;

  public final RelativeLayout rootLayout;

  public final AudioWaveView waveView;

  public final ImageButton shareButton;

  public final ImageButton shuffleButton;

  public final TextView albumText;

  public final TextView remainingText;

  /**
   * Holds the model whose LiveData the subclass reads during binding. The base class only declares
   * it and leaves writing it to setViewModel, so it stays null until that call.
   */
  public DetailViewModel mViewModel;

  /**
   * The layout groups and the back, menu, lyrics and view parameters are not stored.
   */
  public FragmentSongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lyricsText, ImageButton favoriteButton, TextView titleText, ImageButton back,
      ImageView albumArt, BannerView adBanner, LinearLayout bannerContainer,
      BlurryLayout blurLayout, LinearLayout buttonContainer, TextView elapsedText,
      TextView artistText, LinearLayout descriptionContainer, LinearLayout infoContainer,
      TextView lyrics, LinearLayout lyricsContainer, ImageButton menu, ImageView backgroundArt,
      ImageButton nextButton, ImageView coverImage, ImageButton playButton,
      LinearLayout playContainer, ImageButton previousButton, ImageButton repeatButton,
      RelativeLayout rootLayout, AudioWaveView waveView, ImageButton shareButton,
      ImageButton shuffleButton, TextView albumText, TextView remainingText, LinearLayout toolbar,
      RelativeLayout view) {
    // The base constructor receives the root view and the count of observable fields the subclass
    // tracks. It runs before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyricsText = lyricsText;
    this.favoriteButton = favoriteButton;
    this.titleText = titleText;
    this.albumArt = albumArt;
    this.adBanner = adBanner;
    this.elapsedText = elapsedText;
    this.artistText = artistText;
    this.backgroundArt = backgroundArt;
    this.nextButton = nextButton;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.repeatButton = repeatButton;
    this.rootLayout = rootLayout;
    this.waveView = waveView;
    this.shareButton = shareButton;
    this.shuffleButton = shuffleButton;
    this.albumText = albumText;
    this.remainingText = remainingText;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Nothing reaches the
   * views until that binding pass runs.
   */
  public abstract void setViewModel(DetailViewModel viewModel);
}
