/*
 * Sets up logging and Koin dependency injection when the Application is created. onCreate plants a
 * Timber debug tree and collects six Koin modules into a list. It passes that list to startKoin
 * inside a ModulesInitializer, whose invoke receives the KoinApplication, attaches this
 * Application as its Android context and then registers the modules. Appnext.init runs only after
 * startKoin has returned.
 */
package com.lorsalix.audioplayer;

import com.appnext.base.Appnext;

import app.music.player.AppModule;
import app.music.player.common.CommonModule;
import app.music.player.data.DataModule;
import app.di.notification.NotificationModule;
import app.music.player.repository.RepositoryModule;
import app.viewmodels.ViewModelModule;
import org.koin.core.context.GlobalContextKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

import timber.log.Timber;

public final class Application extends android.app.Application {

    public void onCreate() {
        super.onCreate();

        // Planted with no build check, so debug-tree logging is active wherever this onCreate
        // runs.
        Timber.plant(new Timber.DebugTree());
        // The order here is the order handed to koin.modules(list); adding a module means adding
        // it to this array.
        List<Module> asList = CollectionsKt.listOf(new Module[]{AppModule.getAppModule(), NotificationModule.getNotificationModule(),
                DataModule.getDataModule(), RepositoryModule.getRepositoryModule(), ViewModelModule.getViewModelModule(),
                CommonModule.getCommonModule()});

        GlobalContextKt.startKoin(new ModulesInitializer(asList));
        Appnext.init(this);
    }

    /**
     * Kotlin function object given to startKoin; super(1) declares an arity of one, matching the
     * single KoinApplication parameter of invoke.
     */
    final class ModulesInitializer extends Lambda<Unit> implements Function1<KoinApplication, Unit> {

        final List modules;

        ModulesInitializer(List list) {
            super(1);
            this.modules = list;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(KoinApplication receiver) {
            // A null receiver or module list ends in checkParameterIsNotNull(...) followed by throw null, so the
            // callback fails fast instead of registering half a graph.
            KoinApplication koin = (KoinApplication) receiver;
            if (koin == null) {
                Intrinsics.checkParameterIsNotNull(koin, "$receiver");
                throw null;
            }
            Application application = Application.this;
            if (application == null) {
                Intrinsics.checkParameterIsNotNull(application, "androidContext");
                throw null;
            }
            // The context is attached to the same KoinApplication before the module list is loaded
            // into it.
            KoinExtKt.androidContext(koin, application);
            List list = this.modules;
            if (list == null) {
                Intrinsics.checkParameterIsNotNull(list, "modules");
                throw null;
            }
            koin.modules(list);
            // Function1 must return a value, and Unit.INSTANCE is Kotlin's no-result value.
            return Unit.INSTANCE;
        }
    }
}
