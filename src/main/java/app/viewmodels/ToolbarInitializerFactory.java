/*
 * A pleaseanimate expectation block with no state, so one shared INSTANCE serves every caller.
 * Each run adds a rule that pins the view to the top of its parent and clears that rule's margins.
 */
package app.viewmodels;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectation;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationTopOfParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolbarInitializerFactory extends Lambda<Unit> implements Function1<Expectations, Unit> {
    public static final ToolbarInitializerFactory INSTANCE = new ToolbarInitializerFactory();

    public ToolbarInitializerFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Expectations builder) {
        Expectations receiver = builder;
        if (receiver != null) {
            // A new rule is created on each call, so running the block twice on one builder adds
            // two rules.
            PositionAnimExpectation rule = new PositionAnimExpectationTopOfParent();
            receiver.getExpectations().add(rule);
            rule.setMarginDp(null);
            rule.setMargin(null);
            return Unit.INSTANCE;
        }
        // A null builder throws in the intrinsic check.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        throw null;
    }
}
