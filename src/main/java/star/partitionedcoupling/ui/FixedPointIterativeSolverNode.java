/*
 * Wraps a fixed-point iterative solver in a UI tree node, passing the same solver to the base node
 * as both constructor arguments.
 */
package star.partitionedcoupling.ui;

import java.beans.IntrospectionException;

import star.common.ui.SolverNode;
import star.partitionedcoupling.FixedPointIterativeSolver;

public class FixedPointIterativeSolverNode extends SolverNode
{
    public FixedPointIterativeSolverNode(FixedPointIterativeSolver solver) throws IntrospectionException
    {
        super(solver, solver);
    }
}
