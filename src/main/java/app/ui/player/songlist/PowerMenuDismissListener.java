/*
 * Click handler built with a BaseSongListFragment. On each click it reads the fragment's powerMenu
 * field again, so a menu assigned or replaced after the listener was created is still the one
 * closed. The clicked view is ignored.
 */
package app.ui.player.songlist;

import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the power menu; throws if no menu has been set.
 */
public final class PowerMenuDismissListener implements View.OnClickListener {
    public final BaseSongListFragment fragment;

    public PowerMenuDismissListener(BaseSongListFragment baseSongListFragment) {
        this.fragment = baseSongListFragment;
    }

    @Override
    public final void onClick(View view) {
        AbstractPowerMenu abstractPowerMenu = fragment.powerMenu;
        if (abstractPowerMenu != null) {
            abstractPowerMenu.dismiss();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
