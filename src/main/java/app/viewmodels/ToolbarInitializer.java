/*
 * A pleaseanimate expectation block. Each time it runs on an Expectations builder, it adds one
 * rule that places the animated view below the host binding's main container. It then clears that
 * rule's margin values. The container is read from the MainViewModel at each invocation, so the
 * host binding must be set by then.
 */
package app.viewmodels;

import android.widget.RelativeLayout;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectation;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationBelowOf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolbarInitializer extends Lambda<Unit> implements Function1<Expectations, Unit> {
    public final MainViewModel viewModel;

    public ToolbarInitializer(MainViewModel toolbarConfig) {
        super(1);
        this.viewModel = toolbarConfig;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Expectations builder) {
        Expectations receiver = builder;
        // A null builder reaches the intrinsic check at the end and throws.
        if (receiver != null) {
            RelativeLayout mainContainer = this.viewModel.getHostBinding().mainContainer;
            // A null main container throws here, before any rule is added.
            Intrinsics.checkExpressionValueIsNotNull(mainContainer, "mainContainer");
            PositionAnimExpectation rule = new PositionAnimExpectationBelowOf(mainContainer);
            receiver.getExpectations().add(rule);
            // The rule is already in the builder's list, so clearing its margins after adding
            // still changes the rule the animation uses.
            rule.setMarginDp(null);
            rule.setMargin(null);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        throw null;
    }
}
