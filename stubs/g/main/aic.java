/* Stand-in for the reflection provider that the outside crash-protection library is given. */
package g.main;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface aic {
    Method c(Class<?> clazz, String methodName, Class<?>... params);

    Field a(Class<?> clazz, String fieldName);
}
