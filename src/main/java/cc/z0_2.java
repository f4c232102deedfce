/*
 * Contract with a boolean query a and an accessor b that returns an l1_2.
 */
package cc;

public interface z0_2 {
    boolean a();

    l1_2 b();
}
