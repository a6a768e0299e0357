package app.ui.player.songlist;

import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

import t.n.c.i;

/**
 * Forwards the click to the power menu; throws if no menu has been set.
 */
public final class PowerMenuClickListener implements View.OnClickListener {
    public final BaseSongListFragment fragment;

    public PowerMenuClickListener(BaseSongListFragment baseSongListFragment) {
        this.fragment = baseSongListFragment;
    }

    @Override
    public final void onClick(View view) {
        AbstractPowerMenu abstractPowerMenu = fragment.powerMenu;
        if (abstractPowerMenu != null) {
            abstractPowerMenu.i();
        } else {
            i.d();
            throw null;
        }
    }
}
