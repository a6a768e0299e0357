/*
 * Holds the views of the main screen's layout that take part in binding: title and subtitle text,
 * album art, play/pause button, bottom controls card, ad banner, progress circle and the
 * navigation host container. The constructor receives more views than it keeps, and the advertise,
 * container, listViewTextContainer and play container views it is given are not stored. The
 * DetailViewModel is held in viewModel and is meant to be set through setViewModel, which the
 * subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.appnext.banners.BannerView;
import com.lorsalix.audioplayer.ui.view.CircularImageView;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

import app.viewmodels.DetailViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BannerView adBanner;

    @NonNull
    public final CardView bottomControls;

    @NonNull
    public final ImageButton playPauseButton;

    @NonNull
    public final RelativeLayout mainContainer;

    @NonNull
    public final CircularImageView albumArt;

    @NonNull
    public final FrameLayout navHostContainer;

    @NonNull
    public final CircularProgressBar progressCircular;

    @NonNull
    public final TextView subtitleText;

    /**
     * Read when the bindings run; assigning it directly instead of through setViewModel does not
     * mark the binding for a rebind.
     */
    public DetailViewModel viewModel;

    /**
     * Views arrive in layout order; only the ones assigned to fields below stay reachable from
     * this binding.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout advertise, TextView titleText, BannerView adBanner, CardView bottomControls,
                                ImageButton playPauseButton, RelativeLayout container, LinearLayout listViewTextContainer,
                                RelativeLayout mainContainer, CircularImageView albumArt, FrameLayout navHostContainer,
                                RelativeLayout playContainer, CircularProgressBar progressCircular,
                                TextView subtitleText) {
        // localFieldCount is the number of observable slots the base binding tracks for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.adBanner = adBanner;
        this.bottomControls = bottomControls;
        this.playPauseButton = playPauseButton;
        this.mainContainer = mainContainer;
        this.albumArt = albumArt;
        this.navHostContainer = navHostContainer;
        this.progressCircular = progressCircular;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(DetailViewModel viewModel);

}
