/*
 * Forwards every call made on a dynamic proxy to the wrapped ProxyTarget through reflection,
 * looking the method up again by name and parameter types. Exceptions thrown by the target method
 * come back unwrapped, while lookup failures become a RuntimeException.
 */
package app.proxy;

import target.ProxyTarget;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final ProxyTarget target;

    public ReflectiveInvocationHandler(ProxyTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ProxyTarget realSubject = target;
        ClassLoader classLoader = ProxyTarget.class.getClassLoader();

        try {
            // Resolves the declaring class through ProxyTarget's own class loader; initialize set
            // to true runs its static initializers if they have not run yet.
            Class<?> aClazz = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class<?>[] argTypes = method.getParameterTypes();

            // getDeclaredMethod only sees methods declared directly on that class, not inherited
            // ones.
            Method originalMethod = aClazz.getDeclaredMethod(method.getName(), argTypes);
            // args is null for a method with no parameters, and Method.invoke treats null as no
            // arguments.
            return originalMethod.invoke(realSubject, args);

        } catch (InvocationTargetException ex) {
            // Пробрасываем исходное исключение, брошенное вызванным методом
            throw ex.getTargetException();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Reflection failed for method " + method, ex);
        }
    }
}
