package cc;

// Casts a context element to y_2, or gives null for any other element
public final class y_2$a_2$a extends tb.j_2 implements sb.l_2 {
    public static final y_2$a_2$a q = new y_2$a_2$a();

    @Override
    public final Object g(Object element) {
        // Throws ClassCastException if the argument is not a context element.
        lb.f_2.b_2 contextElement = (lb.f_2.b_2) element;
        return contextElement instanceof y_2 ? (y_2) contextElement : null;
    }

    public y_2$a_2$a() {
        super(1);
    }
}
