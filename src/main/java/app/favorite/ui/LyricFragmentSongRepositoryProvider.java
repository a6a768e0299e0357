/*
 * Supplies the SongRepository for LyricFragment's lazy property by looking it up in the root scope
 * of the Koin instance reached through the given component. The qualifier and parameters are
 * accepted but not stored, so every lookup runs without a qualifier.
 */
package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.data.repository.SongRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LyricFragmentSongRepositoryProvider extends Lambda<SongRepository> implements Function0<SongRepository> {
    public final ComponentCallbacks callbacks;

    public LyricFragmentSongRepositoryProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier,
            Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final SongRepository invoke() {
        return (SongRepository) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SongRepository.class), null, null);
    }
}
