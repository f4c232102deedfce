/*
 * Context element whose x receives a context and a Throwable, and which is found under the
 * singleton key z_2.a_2.p.
 */
package cc;

import java.lang.reflect.InvocationTargetException;

public interface z_2 extends lb.f_2.b_2 {
    void x(lb.f_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException;

    final class a_2 implements lb.f_2.c_2<z_2> {
        public static final z_2.a_2 p = new z_2.a_2();
    }
}
