/*
 * Calls the app's merged library classes directly. BoundCallback and EventMetadataLoader run
 * against a t_2 store filled through persist. InterstitialLoadCallback runs against a q4 task
 * whose hook records two fields. The remaining test uses a cc.y_2 subclass that runs blocks
 * inline. Each test builds its own objects.
 */
package com.renlavia.languae.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import j5.d_2;
import m5.h_2;
import m5.s_2;
import t5.i_2;
import t5.t_2;

@RunWith(RobolectricTestRunner.class)
public class MergedLibraryTest {
    /**
     * Flattens each i_2 into four values, matched in expected rows to persist's return, the d_2
     * value, the event name and its metadata, so whole batches compare with equals.
     */
    private static List<Object> rows(List<i_2> batch) {
        List<Object> out = new ArrayList<>();
        for (i_2 e : batch) {
            out.add(List.of(e.b(), e.c().d(), e.a().name, e.a().metadata));
        }
        return out;
    }

    @Test
    public void boundCallbackTellsWhetherTheContextHasEvents() {
        t_2 store = new t_2(new t5.e_2(10));
        s_2 ctx = new s_2("backend", d_2.DEFAULT);
        store.persist(ctx, new h_2("e", Map.of()));
        store.ensureContext(ctx.e(d_2.VERY_LOW));
        // An event persisted under ctx answers TRUE. A context that was only ensured, or never
        // added, answers FALSE.
        assertEquals(Boolean.TRUE, new BoundCallback(store, ctx).apply(store.k()));
        assertEquals(Boolean.FALSE, new BoundCallback(store, ctx.e(d_2.VERY_LOW)).apply(store.k()));
        assertEquals(Boolean.FALSE, new BoundCallback(store, ctx.e(d_2.HIGHEST)).apply(store.k()));
    }

    @Test
    public void loaderFillsTheLimitAcrossPrioritiesWithMetadataInPlace() {
        // A limit of 4 takes a, b, c and d across three d_2 values and leaves out late. Applying
        // the loader directly and calling e through s5.k_2 must give the same rows.
        t_2 store = new t_2(new t5.e_2(4));
        s_2 own = new s_2("backend", d_2.VERY_LOW);
        long a = store.persist(own, new h_2("a", Map.of("k", "v")));
        long b = store.persist(own.e(d_2.DEFAULT), new h_2("b", Map.of()));
        long c = store.persist(own.e(d_2.HIGHEST), new h_2("c", Map.of("x", "1", "y", "2")));
        long d = store.persist(own.e(d_2.HIGHEST), new h_2("d", Map.of()));
        store.persist(own.e(d_2.HIGHEST), new h_2("late", Map.of("z", "3")));
        List<Object> expected = List.of(
                List.of(a, d_2.VERY_LOW, "a", Map.of("k", "v")),
                List.of(b, d_2.DEFAULT, "b", Map.of()),
                List.of(c, d_2.HIGHEST, "c", Map.of("x", "1", "y", "2")),
                List.of(d, d_2.HIGHEST, "d", Map.of()));
        assertEquals(expected, rows((List<i_2>) new EventMetadataLoader(store, own).apply(store.k())));
        assertEquals(expected, rows((List<i_2>) new EventMetadataLoader(new s5.k_2(store), own).e()));
    }

    @Test
    public void modelDownloadStoresFileAndModelBeforeDone() {
        q4.e_2.b_2 task = new q4.e_2.b_2();
        q4.b_2 model = new q4.b_2();
        File file = new File("model.bin");
        Object[] seen = new Object[2];
        // When the hook runs, f and g must already hold the file and model. With h null the call
        // still returns, and a null file throws NullPointerException.
        task.h = () -> {
            seen[0] = task.f;
            seen[1] = task.g;
        };
        new InterstitialLoadCallback(task, model).a(file);
        assertSame(file, seen[0]);
        assertSame(model, seen[1]);
        task.h = null;
        new InterstitialLoadCallback(task, model).a(file);
        assertThrows(NullPointerException.class, () -> new InterstitialLoadCallback(task, model).a(null));
    }

    static class D extends cc.y_2 {
        @Override
        public void N(lb.f_2 context, Runnable block) {
            block.run();
        }
    }

    @Test
    public void dispatcherKeysStringAndRelease() {
        D d = new D();
        // For its two own keys, c returns the dispatcher and n returns lb.g_2.p. For a foreign
        // key, or a key whose filter rejects it, c returns null and n returns the dispatcher.
        assertSame(d, d.c(lb.e_2.a_2.p));
        assertSame(d, d.c(cc.y_2.q));
        assertSame(lb.g_2.p, d.n(lb.e_2.a_2.p));
        assertSame(lb.g_2.p, d.n(cc.y_2.q));
        assertNull(d.c(cc.z_2.a_2.p));
        assertSame(d, d.n(cc.z_2.a_2.p));
        lb.b_2<lb.e_2, cc.u1_2> unconfinedOnly =
                new lb.b_2<lb.e_2, cc.u1_2>(lb.e_2.a_2.p, e -> e instanceof cc.u1_2 ? e : null) {};
        assertNull(d.c(unconfinedOnly));
        assertSame(d, d.n(unconfinedOnly));
        assertTrue(d.O());
        assertFalse(new cc.u1_2().O());
        assertEquals("D@" + Integer.toHexString(System.identityHashCode(d)), d.toString());

        // The parent handle sets a flag, so u on a value holding claimed must run it. A second u
        // with nothing claimed must not throw.
        boolean[] released = {false};
        cc.h_2 claimed = new cc.h_2();
        claimed.parentHandle = () -> released[0] = true;
        hc.i_2 dispatched = d.C(new nb.c_2() {});
        hc.i_2.w.set(dispatched, claimed);
        d.u(dispatched);
        assertTrue(released[0]);
        d.u(d.C(new nb.c_2() {}));
    }
}
