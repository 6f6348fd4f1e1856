// Stand-in for the host program: an object of the host's tree. It keeps its property values and named
// children, journals itself and tells its listeners and observers of changes.
package star.base.neo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;

@SuppressWarnings("deprecation")
public class ClientServerObject {

  private final ClientServerObjectKey key;
  private ClientServerObject parent;
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, ClientServerObject> children = new LinkedHashMap<>();
  private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
  private final Observable changedObservable = new Observable() {
    @Override
    public void notifyObservers() {
      // java.util.Observable.notifyObservers tells observers nothing unless the changed flag is
      // set, so it is set first on every call.
      setChanged();
      super.notifyObservers();
    }
  };

  public ClientServerObject(ClientServerObjectKey key) {
    this.key = key;
  }

  /** Host side: adds a child under its key's name, with this object as its parent. */
  public <T extends ClientServerObject> T addChild(T child) {
    ClientServerObject added = child;
    children.put(added.key.getName(), added);
    added.parent = this;
    return child;
  }

  public ClientServerObject getParent() {
    return parent;
  }

  public ClientServerObject getClientServerObject(String name) {
    return children.get(name);
  }

  public Collection<ClientServerObject> getClientServerObjects() {
    return children.values();
  }

  /** The children the host's tree lists; none unless a subclass lists them. */
  public Collection<Object> getChildren() {
    return new ArrayList<>();
  }

  public String asJournalSymbol() {
    return parent == null ? key.getName() : parent.journalChild(this);
  }

  public String journalChild(ClientServerObject child) {
    return asJournalSymbol() + ".getClientServerObject(\"" + child.key.getName() + "\")";
  }

  public void set(String name, Object value) {
    values.put(name, value);
    firePropertyChange(name);
  }

  public double getDouble(String name) {
    Object value = values.get(name);
    return value == null ? 0. : ((Number) value).doubleValue();
  }

  public int getInt(String name) {
    Object value = values.get(name);
    return value == null ? 0 : ((Number) value).intValue();
  }

  public boolean getBoolean(String name) {
    return Boolean.TRUE.equals(values.get(name));
  }

  public String getString(String name) {
    return (String) values.get(name);
  }

  public <T> T getEnum(String name, Class<T> type) {
    return type.cast(values.get(name));
  }

  protected void firePropertyChange(String name) {
    listeners.firePropertyChange(name, null, null);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    listeners.addPropertyChangeListener(listener);
  }

  public Observable getChangedObservable() {
    return changedObservable;
  }
}
