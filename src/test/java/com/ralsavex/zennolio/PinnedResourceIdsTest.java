/*
 * Checks that ids taken from TransActivityResources and app.channel2.ViewIds match the app's built
 * resources: a layout id inflates and names its own entry, and a view id finds the same view that
 * a generated binding holds.
 */
package com.ralsavex.zennolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ralsavex.zennolio.databinding.ItemShortcutsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.push.resources.TransActivityResources;

/** The numeric ids of the first commit's id tables reach the resources that aapt built. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    @Test
    public void tableIdsInflateLayoutsAndFindViews() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);

        assertNotNull(inflater.inflate(TransActivityResources.hwpush_trans_activity, null));
        // getResourceEntryName returns the name without package or type, so it is compared with
        // the bare layout name.
        assertEquals("hwpush_trans_activity",
                context.getResources().getResourceEntryName(TransActivityResources.hwpush_trans_activity));

        ItemShortcutsBinding binding = ItemShortcutsBinding.inflate(inflater);
        // assertSame requires the id to find the binding's own view instance in the inflated root,
        // not just an equal view.
        assertSame(binding.tvName, binding.getRoot().findViewById(app.channel2.ViewIds.tv_name));
    }
}
