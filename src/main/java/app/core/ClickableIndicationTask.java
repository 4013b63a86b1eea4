/*
 * Runs one of two jobs for a clickable node, chosen by index. Index 0 reads the indication factory
 * from the node's local, stores it on the node and rebuilds the indication delegate when a
 * different factory replaces an earlier one. Any other index calls the node's click handler and
 * returns true.
 */
package app.core;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.ui.node.DelegatableNode;

public final class ClickableIndicationTask implements Invokable {
    public final int index;  // 0 = update indication, 1 = invoke the click handler
    public final ClickHandlerNode node;
    public ClickableIndicationTask(ClickHandlerNode clickableNode, int index) {
        this.index = index; this.node = clickableNode;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                ClickHandlerNode clickableNode = node;
                // The indication must come from LocalIndication as an IndicationFactory. A null
                // or other value is reported through ArgumentErrors.fail.
                Object indicationValue = NodeLocals.valueOf(clickableNode, IndicationKeys.localIndication);
                if (!(indicationValue instanceof IndicationNodeFactory)) {
                    ArgumentErrors.fail("clickable only supports " + "IndicationNodeFactory instances provided to LocalIndication, but "
                            + "Indication was provided instead. " + "Either migrate the Indication implementation to implement " + "IndicationNodeFactory, or " + "use the other clickable overload that " + "takes an Indication parameter, and explicitly pass" + " LocalIndication.current there. The Indication instance provided here was: " + indicationValue);
                }
                IndicationNodeFactory indicationInstance = (IndicationNodeFactory) indicationValue;
                IndicationNodeFactory previous = clickableNode.indicationNode;
                clickableNode.indicationNode = indicationInstance;
                // A first assignment (previous null) or an equal factory keeps the current
                // delegate, so only a real change rebuilds it.
                if (previous != null && !Equality.areEqual(indicationInstance, previous)) {
                    DelegatableNode nodeRef = clickableNode.nodeRef;
                    // A rebuild happens when a delegate exists, or when the node is not attached
                    // even without one.
                    if (nodeRef != null || !clickableNode.attached) {
                        // The old delegate is detached before its reference is cleared, so
                        // createIndicationIfNeeded starts from no delegate.
                        if (nodeRef != null)
                            clickableNode.detachDelegate(nodeRef);
                        clickableNode.nodeRef = null;
                        clickableNode.createIndicationIfNeeded();
                    }
                }
                return UnitValue.INSTANCE;
            }

            // Every index other than 0 lands here, for example 1 or 5.
            default: {
                node.onClick.invoke();
                return Boolean.TRUE;
            }
        }
    }
}
