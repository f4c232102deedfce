package tb;

// Stand-in for the Kotlin lambda base, which knows its arity.
public abstract class j_2 {
    public final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }
}
