// Stand-in for the host program: a node of the host's GUI tree. Its text is the object's @StarBean display
// name and each @StarBeanProperty property by display name with its current value.
package star.base.neo.ui;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import star.base.neo.ClientServerObject;
import star.base.neo.Localizable;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

public class ClientServerObjectNode {

  private final ClientServerObject object;
  private final PropertyDescriptor[] properties;

  public ClientServerObjectNode(ClientServerObject object) throws IntrospectionException {
    this.object = object;
    this.properties = Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors();
  }

  @Override
  public String toString() {
    StarBean bean = object.getClass().getAnnotation(StarBean.class);
    StringBuilder text = new StringBuilder(bean == null ? object.getClass().getSimpleName() : bean.display());
    for (PropertyDescriptor property : properties) {
      Method getter = property.getReadMethod();
      StarBeanProperty shown = getter == null ? null : getter.getAnnotation(StarBeanProperty.class);
      if (shown != null) {
        try {
          Object value = getter.invoke(object);
          text.append("\n  ").append(shown.display()).append(": ")
              .append(value instanceof Localizable ? ((Localizable) value).getPresentationName() : value);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(shown.display(), e);
        }
      }
    }
    return text.toString();
  }
}
