/*
 * Represents an FsiConstantUrf object as a client-server UI node.
 */
package star.partitionedcoupling2.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.partitionedcoupling2.FsiConstantUrf;

public class FsiConstantUrfNode extends ClientServerObjectNode {
    /**
     * Hands the object straight to the base node, letting any IntrospectionException reach the
     * caller.
     */
    public FsiConstantUrfNode(FsiConstantUrf solver) throws IntrospectionException {
        super(solver);
    }
}
