/* Stand-in for PermissionsDispatcher's annotation (the served 4.x needs AndroidX; no annotation processor runs here): a marker only, the permission flow goes through the app's own permission helper classes. */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    String[] value();
}
