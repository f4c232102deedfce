/*
 * Checks the generated data-binding path for main_vpn_activity. Binding an inflated root yields
 * the Impl class with its id'd views, and the binding is stored on the root. A root whose tag
 * names no known layout, or that has no tag, is refused. A second test checks the mapper's
 * tag-to-layout and BR-id lookups.
 */
package com.renlavia.languae.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renlavia.languae.DataBinderMapperImpl;
import com.renlavia.languae.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private View inflate() {
        // A null parent keeps the inflated root's tag, which bind reads to choose the binding
        // class.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.main_vpn_activity, null);
    }

    @Test
    public void bindsMainLayoutAndRejectsBadTags() {
        View root = inflate();
        MainVpnActivityBinding binding = DataBindingUtil.bind(root);
        assertTrue(binding instanceof MainVpnActivityBindingImpl);
        assertSame(root.findViewById(R.id.tv_state), binding.tvState);
        assertSame(root.findViewById(R.id.main_title), binding.mainTitle);
        assertSame(root.findViewById(R.id.selectedServerIcon), binding.selectedServerIcon);
        // getBinding returns the same instance, so bind stored the binding on the root.
        assertSame(binding, DataBindingUtil.getBinding(root));

        View wrong = inflate();
        // The mapper knows only the "_0" tag, so "_1" is rejected with IllegalArgumentException. A
        // null tag fails with a RuntimeException.
        wrong.setTag("layout/main_vpn_activity_1");
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(wrong));
        View untagged = inflate();
        untagged.setTag(null);
        assertThrows(RuntimeException.class, () -> DataBindingUtil.bind(untagged));
    }

    @Test
    public void mapsLayoutTagAndBrId() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(R.layout.main_vpn_activity, mapper.getLayoutId("layout/main_vpn_activity_0"));
        // Unknown tags and null map to 0 rather than throwing. BR id 0 is "_all" and id 1 has no
        // name.
        assertEquals(0, mapper.getLayoutId("layout/other_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
    }
}
