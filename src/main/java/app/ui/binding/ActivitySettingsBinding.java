/*
 * Base binding for the settings screen. The subclass passes every mapped view, but only the
 * banner, the color layout and the frame are kept as fields; the other arguments are dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.appnext.banners.BannerView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

  public final BannerView banner;

  public final LinearLayout contentLayout;

  public final FrameLayout bannerContainer;

  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, ImageButton back, BannerView banner, Button button5,
      LinearLayout colorLayout, TextView colorSubTitle, TextView colors, FrameLayout frameContent,
      Button button4, ScrollView scroll, TextView subTitle, LinearLayout themeLayout,
      TextView themes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    // contentLayout holds the colorLayout argument, not themeLayout.
    this.contentLayout = colorLayout;
    // bannerContainer is the view passed as frameContent.
    this.bannerContainer = frameContent;
  }
}
