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

/**
 * Base for the player screen binding; keeps nineteen of the thirty views passed in under its own
 * names.
 */
public abstract class FragmentSongDetailBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageButton playButton;

  public final TextView elapsedText;

  public final ImageView albumArt;

  public final BannerView adBanner;

  public final TextView durationText;

  public final TextView artistText;

  public final ImageView favoriteIcon;

  public final ImageButton nextButton;

  public final ImageView repeatIcon;

  public final ImageButton previousButton;

  public final ImageButton shuffleButton;

  public final ImageButton menuButton;

  public final RelativeLayout waveContainer;

  public final AudioWaveView waveView;

  public final ImageButton backButton;

  public final ImageButton moreButton;

  public final TextView lyricsText;

  public final TextView queueText;

  public DetailViewModel mViewModel;

  /**
   * Parameters are kept under different names: imageView2 becomes albumArt, imageView7
   * favoriteIcon, repeatButton menuButton, relativeLayout6 waveContainer, textView56 lyricsText.
   * The parameter named waveContainer, fastForward, menu and the layout groups are not stored.
   */
  public FragmentSongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton playButton, TextView elapsedText, ImageButton fastForward,
      ImageView imageView2, BannerView bannerView, LinearLayout layoutWrapper,
      BlurryLayout lyricsContainer, LinearLayout linearLayout, TextView durationText,
      TextView artistText, LinearLayout linearLayout2, LinearLayout linearLayout3,
      TextView lyricsText, LinearLayout llDetail, ImageButton menu, ImageView imageView7,
      ImageButton nextButton, ImageView repeatIcon, ImageButton previousButton,
      LinearLayout linearLayout6, ImageButton shuffleButton, ImageButton repeatButton,
      RelativeLayout relativeLayout6, AudioWaveView waveView, ImageButton backButton,
      ImageButton moreButton, TextView textView56, TextView queueText, LinearLayout linearLayout8,
      RelativeLayout waveContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.playButton = playButton;
    this.elapsedText = elapsedText;
    this.albumArt = imageView2;
    this.adBanner = bannerView;
    this.durationText = durationText;
    this.artistText = artistText;
    this.favoriteIcon = imageView7;
    this.nextButton = nextButton;
    this.repeatIcon = repeatIcon;
    this.previousButton = previousButton;
    this.shuffleButton = shuffleButton;
    this.menuButton = repeatButton;
    this.waveContainer = relativeLayout6;
    this.waveView = waveView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.lyricsText = textView56;
    this.queueText = queueText;
  }

  /**
   * Subclasses store the model and schedule a rebind.
   */
  public abstract void setViewModel(DetailViewModel viewModel);
}
