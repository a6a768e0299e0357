package app.viewmodels;

import android.widget.RelativeLayout;

import g.f.a.a.a.f.b;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;

/**
 * Adds a rule bound to the toolbar config's main container to the builder.
 */
public final class ToolbarInitializer extends j implements l<b, t.j> {
    public final ToolbarConfig $tbConfig;

    public ToolbarInitializer(ToolbarConfig toolbarConfig) {
        super(1);
        this.$tbConfig = toolbarConfig;
    }

    @Override // t.n.b.l
    public t.j e(b builder) {
        b receiver = builder;
        if (receiver != null) {
            // This needs the config's binding to be set already. Otherwise the access fails.
            RelativeLayout mainContainer = this.$tbConfig.binding.mainContainer;
            i.b(mainContainer, "mainContainer");
            g.f.a.a.a.f.g.a rule = new g.f.a.a.a.f.g.b(mainContainer);
            receiver.a.add(rule);
            // Both optional fields are reset after the rule is added, because it is added first
            // and configured afterwards.
            rule.e = null;
            rule.d = null;
            return t.j.a;
        }
        i.e("$receiver");
        throw null;
    }
}
