// Stand-in for the host program: a list of strings.
package star.base.neo;

import java.util.Vector;

public class StringVector extends Vector<String> {
}
