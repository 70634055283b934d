/* Stand-in for the reflection helper of the outside crash-protection library: finds a member in a class or its superclasses and opens it. */
package g.main;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ahz {

    public static Method c(Class<?> clazz, String methodName, Class<?>... params) {
        for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(methodName, params);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no method " + methodName + " in " + clazz);
    }

    public static Field a(Class<?> clazz, String fieldName) {
        for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no field " + fieldName + " in " + clazz);
    }
}
