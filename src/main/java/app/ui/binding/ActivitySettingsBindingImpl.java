/*
 * Settings screen binding with no variables and no observed data; its only bound work is turning
 * on outline clipping for the theme and color card layouts. A single dirty bit, 0x1, is set by the
 * constructor and by invalidateAll. executeBindings takes and clears it under the lock before
 * calling MediaUtilsKt.setClipToOutline.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appnext.banners.BannerView;
import com.lorsalix.audioplayer.R;

import app.util.MediaUtilsKt;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * Maps thirteen ids to slots 3 to 15. Slots 0 to 2, the root and the two card layouts, are
     * found through layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.activity_title, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.themes, 6);
        sViewsWithIds.put(R.id.theme, 7);
        sViewsWithIds.put(R.id.sub_title, 8);
        sViewsWithIds.put(R.id.colors, 9);
        sViewsWithIds.put(R.id.color, 10);
        sViewsWithIds.put(R.id.color_sub_title, 11);
        sViewsWithIds.put(R.id.blue_col, 12);
        sViewsWithIds.put(R.id.green_col, 13);
        sViewsWithIds.put(R.id.frame_content, 14);
        sViewsWithIds.put(R.id.bannerme, 15);
    }
    // views
    public final ConstraintLayout colorLayout;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout themeLayout;
    // variables
    public long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Sixteen slots, indexes 0 to 15; the banner takes the highest one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, since nothing is observed. The base's contentLayout is the
        // LinearLayout in slot 10 (R.id.color), a different view from this class's colorLayout in
        // slot 2.
        super(bindingComponent, view, 0, (TextView) bindings[4], (ImageButton) bindings[3], (BannerView) bindings[15], (Button) bindings[12], (LinearLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[9], (FrameLayout) bindings[14], (Button) bindings[13], (ScrollView) bindings[5], (TextView) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.themeLayout = (ConstraintLayout) bindings[1];
        this.themeLayout.setTag(null);
        this.colorLayout = (ConstraintLayout) bindings[2];
        this.colorLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x1 is the only flag; here it marks the pending first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After the first pass the flags stay zero, so clipping is set again only after
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            MediaUtilsKt.setClipToOutline(this.themeLayout, true);
            MediaUtilsKt.setClipToOutline(this.colorLayout, true);
        }
    }
}
