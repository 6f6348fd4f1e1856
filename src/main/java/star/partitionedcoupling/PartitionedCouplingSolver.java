/*
 * Abstract base solver that keeps two settings in its property store: a verbosity level and a flag
 * for retaining temporary storage. The deprecated int accessors convert to and from the Verbosity
 * enum by its integer value. As a result, both forms read and write the same stored tag.
 */
package star.partitionedcoupling;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.SerializableEnum;
import star.common.Solver;
import star.common.Verbosity;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Base class for partitioned coupling solvers
 */
@StarBean(display="Partitioned Coupling Solver",
    hint="Partitioned Coupling Solver")
public abstract class PartitionedCouplingSolver extends Solver
{
  /**
   * The property annotation's link uses this same tag, so the displayed property and the stored
   * value share one name.
   */
  private static final String VERBOSITY_TAG = "Verbosity";
  
  /**
   * Constructor
   */
	public PartitionedCouplingSolver(ClientServerObjectKey clientKey)
	{
		super(clientKey);
	}

  // Verbosity
  @StarBeanProperty(display="Verbosity",
                    hint="Verbosity Level",
                    link=VERBOSITY_TAG)
  public Verbosity getVerbosityEnum(){
    // Reads the stored value back as a Verbosity constant.
    return getEnum(VERBOSITY_TAG,Verbosity.class);
  }
  public void setVerbosity( Verbosity level ){
    set(VERBOSITY_TAG, level);
  }
  @Deprecated
  public int getVerbosity(){
    // Returns the integer code of the stored constant.
    return getVerbosityEnum().getValue();
  }
  @Deprecated
  public void setVerbosity(int level){
    // Looks up the Verbosity constant whose integer value equals level, then stores it through the
    // enum setter.
    setVerbosity((Verbosity) SerializableEnum.Utils.getElement(Verbosity.class, level));
  }
  
  /**
   * Public, so other code can refer to the same stored flag by this tag.
   */
  public static final String PROP_LEAVE_TEMPORARY_STORAGE = "LeaveTemporaryStorage";
  @StarBeanProperty(expert=true, display="Temporary Storage Retained",
                    hint="Temporary storage retained after an iteration")
  public boolean getLeaveTemporaryStorage(){
    return getBoolean(PROP_LEAVE_TEMPORARY_STORAGE);
  }
  public void setLeaveTemporaryStorage(final boolean newValue){
    set(PROP_LEAVE_TEMPORARY_STORAGE,newValue);
  }
}
