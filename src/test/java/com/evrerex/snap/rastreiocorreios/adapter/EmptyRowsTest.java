/*
 * Robolectric test that gives each of five adapters a list holding a single null item and checks
 * that the first row the list shows has blank text once trimmed.
 */
package com.evrerex.snap.rastreiocorreios.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evrerex.snap.rastreiocorreios.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EmptyRowsTest {

    @Test
    public void aNullEntryIsARowWithoutText() {
        Context app = RuntimeEnvironment.getApplication();
        // Every adapter gets the same one-item list whose only item is null, and NewsAdapter's
        // third argument is also passed as null.
        RecyclerView.Adapter<?>[] adapters = {
                new CronogramaAdapter(Collections.singletonList(null), app),
                new NewsAdapter(Collections.singletonList(null), app, null),
                new CepAdapter(Collections.singletonList(null)),
                new PrazoValorAdapter(Collections.singletonList(null)),
                new SiglaAdapter(Collections.singletonList(null))};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            RecyclerView list = new RecyclerView(app);
            // RecyclerView lays out no children without a layout manager, so without this call
            // there would be no first row to read.
            list.setLayoutManager(new LinearLayoutManager(app));
            list.setAdapter(adapter);
            // The adapter's simple name is the assertion message, so a failure says which adapter
            // broke.
            assertEquals(adapter.getClass().getSimpleName(), "", TestSupport.rows(list).get(0).trim());
        }
    }
}
