/*
 * Represents an FsiStructureToFluidSolver in the UI as a solver node.
 */
package star.partitionedcoupling2.ui;

import java.beans.IntrospectionException;

import star.common.ui.SolverNode;
import star.partitionedcoupling2.FsiStructureToFluidSolver;

public class FsiStructureToFluidSolverNode extends SolverNode {
    public FsiStructureToFluidSolverNode(FsiStructureToFluidSolver solver) throws IntrospectionException {
        // The same solver instance fills both base-constructor arguments, and any
        // IntrospectionException reaches the caller.
        super(solver, solver);
    }
}
