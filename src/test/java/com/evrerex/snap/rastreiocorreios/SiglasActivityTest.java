/*
 * Robolectric test of SiglasActivity. Its list first holds every prefix that
 * SiglaLookup.getObjectTypeSiglas returns, starting with AL. Typing into the toolbar's SearchView
 * then narrows the list to the matching prefixes.
 */
package com.evrerex.snap.rastreiocorreios;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.SearchView;

import com.evrerex.snap.rastreiocorreios.Services.SiglaLookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SiglasActivityTest {

    @Test
    public void listsThePrefixesAndFiltersThemByTheSearchText() {
        SiglasActivity activity = Robolectric.buildActivity(SiglasActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lstsiglas);
        // The unfiltered list must hold one row per prefix from SiglaLookup.
        assertEquals(SiglaLookup.getObjectTypeSiglas().size(), list.getAdapter().getItemCount());
        assertTrue(TestSupport.textsOf(list).startsWith("AL\n\u00A0AGENTES DE LEITURA\n"));

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search_view).getActionView();
        // The lowercase query dx still matches DX, so the filter ignores case, and false sets the
        // text without submitting it.
        search.setQuery("dx", false);
        // The filtered rows are laid out on the main looper, so the test idles until exactly one
        // child remains.
        TestSupport.waitUntil("the list to be laid out", () -> list.getChildCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("DX\n\u00A0SEDEX 10 LÓGICO\n", TestSupport.textsOf(list));
    }
}
