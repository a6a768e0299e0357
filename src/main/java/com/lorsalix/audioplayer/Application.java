package com.lorsalix.audioplayer;

import android.content.Context;

import com.appnext.base.Appnext;

import app.music.player.AppModule;
import app.music.player.common.CommonModule;
import app.music.player.common.LogTree;
import app.music.player.data.DataModule;
import app.di.notification.NotificationModule;
import app.music.player.repository.RepositoryModule;
import app.music.player.ui.viewmodels.ViewModelModule;
import g.i.a.k;

import java.util.ArrayList;
import java.util.List;

import t.n.b.l;
import t.n.c.i;
import t.n.c.q_2;

import u.a.c.d;
import u.a.c.j.b;

import w.a.a;

public final class Application extends android.app.Application {

    /**
     * Logging is planted before the modules load so the container's init messages have a tree to
     * go to.
     */
    public void onCreate() {
        super.onCreate();

        a.a(new LogTree());
        // The module order is the order handed to the loader; a later module may rely on
        // definitions from an earlier one.
        List<u.a.c.k.a> asList = t.k.c.c(new u.a.c.k.a[]{AppModule.getAppModule(), NotificationModule.getNotificationModule(),
                DataModule.getDataModule(), RepositoryModule.getRepositoryModule(), ViewModelModule.getViewModelModule(),
                CommonModule.getCommonModule()});

        g.g.b.a.b.j.j.k(new ModulesInitializer(asList));
        // Appnext.init runs after the container is set up, so anything it triggers can already
        // resolve dependencies.
        Appnext.init(this);
    }

    /**
     * Runs with the container as receiver: it registers the Android Context and Application as
     * singletons, then loads the modules.
     */
    final class ModulesInitializer extends t.n.c.j implements l<d, t.j> {

        final List modules;

        ModulesInitializer(List list) {
            super(1);
            this.modules = list;
        }

        @Override // t.n.b.l
        public Object e(Object receiver) {
            // A null receiver or module list ends in i.e(...) followed by throw null, so the
            // callback fails fast instead of registering half a graph.
            d koin = (d) receiver;
            if (koin == null) {
                i.e("$receiver");
                throw null;
            }
            Application application = Application.this;
            if (application == null) {
                i.e("androidContext");
                throw null;
            }
            d instance = d.c;
            u.a.c.j.c logger = d.b;
            b level = b.INFO;
            if (logger.c(level)) {
                d.b.b("[init] declare Android Context");
            }
            u.a.c.n.a registry = koin.a.b.a_4;
            u.a.a.a.a.a contextFactory = new u.a.a.a.a.a(application);
            u.a.c.g.b kind = u.a.c.g.b.Single;
            // Context and android.app.Application each get their own definition, both backed by
            // this same Application, so either type can be injected.
            u.a.c.g.a contextDefinition = new u.a.c.g.a<>(null, null, q_2.a(Context.class));
            contextDefinition.c_3 = contextFactory;
            contextDefinition.f = kind;
            registry.a(contextDefinition);
            u.a.c.n.a registry2 = koin.a.b.a_4;
            u.a.a.a.a.b applicationFactory = new u.a.a.a.a.b(application);
            u.a.c.g.a applicationDefinition = new u.a.c.g.a<>(null, null, q_2.a(android.app.Application.class));
            applicationDefinition.c_3 = applicationFactory;
            applicationDefinition.f = kind;
            registry2.a(applicationDefinition);
            List list = this.modules;
            if (list == null) {
                i.e("modules");
                throw null;
            }
            // With INFO logging on, the load is timed and the definition count is summed;
            // otherwise the modules are loaded plainly with no extra work.
            if (d.b.c(level)) {
                double elapsed = k.I(new u.a.c.c(koin, list));
                int count = koin.a.b.a_4.a_4.size();
                Iterable definitions = koin.a.a.a.values();
                i.b(definitions, "definitions.values");
                // Capacity comes from a size hint with 10 as the fallback, so the list need not
                // grow while holding one count per scope.
                ArrayList counts = new ArrayList<>(g.g.b.a.b.j.j.h(definitions, 10));
                for (u.a.c.o.b definition : (Iterable<u.a.c.o.b>) definitions) {
                    counts.add(definition.a_4.size());
                }
                int total = 0;
                for (Number number : (ArrayList<Number>) counts) {
                    total += number.intValue();
                }
                // The total adds the root registry size to every scope's count, e.g. 12 root
                // definitions plus scopes of 3 and 5 gives 20.
                d.b.b("total " + (count + total) + " registered definitions");
                d.b.b("load modules in " + elapsed + " ms");
            } else {
                koin.a(list);
            }
            return t.j.a;
        }
    }
}
