/*
 * Wraps an FSI displacement convergence tolerance object in a generic client-server UI node;
 * IntrospectionException from the base constructor is passed up to the caller.
 */
package star.partitionedcoupling.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.partitionedcoupling.FsiDisplacementConvergenceTolerance;

public class FsiDisplacementConvergenceToleranceNode extends ClientServerObjectNode
{
    public FsiDisplacementConvergenceToleranceNode(FsiDisplacementConvergenceTolerance fsiTolerance) throws IntrospectionException
    {
        super(fsiTolerance);
    }
}
