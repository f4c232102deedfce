package nb;

// Stand-in for the Kotlin runtime's continuation implementation base.
public abstract class c_2 implements lb.d_2<Object> {
}
