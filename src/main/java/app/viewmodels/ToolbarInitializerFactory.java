package app.viewmodels;

import g.f.a.a.a.f.b;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;

/**
 * A stateless shared instance that adds one rule with no target view to the builder.
 */
public final class ToolbarInitializerFactory extends j implements l<b, t.j> {
    public static final ToolbarInitializerFactory INSTANCE = new ToolbarInitializerFactory();

    public ToolbarInitializerFactory() {
        super(1);
    }

    @Override // t.n.b.l
    public t.j e(b builder) {
        b receiver = builder;
        if (receiver != null) {
            g.f.a.a.a.f.g.a rule = new g.f.a.a.a.f.g.c();
            receiver.a.add(rule);
            // Both fields are cleared after the rule is added, so the rule is left without these
            // settings.
            rule.e = null;
            rule.d = null;
            return t.j.a;
        }
        i.e("$receiver");
        throw null;
    }
}
