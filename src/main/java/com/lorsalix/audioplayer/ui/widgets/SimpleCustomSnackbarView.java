package com.lorsalix.audioplayer.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.ContentViewCallback;
import com.lorsalix.audioplayer.R;

import app.ui.binding.ViewSnackbarSimpleBinding;

/**
 * The content of the app's snackbar (MediaUtils.showSnackbar): an icon, the message and an
 * underlined action, on a coloured background. It fills itself from view_snackbar_simple.
 */
public class SimpleCustomSnackbarView extends ConstraintLayout implements ContentViewCallback {

    public final ViewSnackbarSimpleBinding binding;

    public SimpleCustomSnackbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout under this view, so this view becomes the
        // snackbar's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_snackbar_simple, this, true);
    }

    /**
     * Shows message with the icon and background drawables; the action shows only with a text,
     * and runs listener when tapped.
     */
    public void bind(String message, View.OnClickListener listener, int icon, String actionText, int background) {
        binding.messageText.setText(message);
        binding.iconImage.setImageResource(icon);
        binding.actionText.setText(actionText);
        // Only null hides the action; an empty string still leaves it visible and tappable.
        binding.actionText.setVisibility(actionText == null ? View.GONE : View.VISIBLE);
        binding.actionText.setOnClickListener(listener);
        setBackgroundResource(background);
        // the binding underlines the action text it finds
        binding.invalidateAll();
        // This applies the binding now instead of on the next frame, so the underline is in place
        // before the snackbar animates in.
        binding.executePendingBindings();
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        // Starting fully transparent keeps the content from flashing before the fade begins.
        setAlpha(0f);
        animate().alpha(1f).setStartDelay(delay).setDuration(duration).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        // Alpha is left at 0 after fading out; animateContentIn resets it before the next show.
        animate().alpha(0f).setStartDelay(delay).setDuration(duration).start();
    }
}
