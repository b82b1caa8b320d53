/*
 * Checks that the schedule screen lists seven batches, each as four texts: batch, date, a
 * percentage and a further date. The last three show n.d with an empty final text.
 */
package com.evrerex.snap.rastreiocorreios;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * A tall screen, so the list lays out all seven rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CronogramaActivityTest {

    @Test
    public void showsTheSevenBatches() {
        View list = Robolectric.buildActivity(CronogramaActivity.class).setup().get().findViewById(R.id.lstcronograma);

        assertEquals("1° Lote\n16/06/17\n1,93%\n*\n"
                + "2° Lote\n17/07/17\n2,74%\n04/03/2017\n"
                + "3° Lote\n15/08/17\n3,54%\n20/03/2017\n"
                + "4° Lote\n15/09/17\n4,34\n09/04/2017\n"
                + "5° Lote\n16/10/17\nn.d\n\n"
                + "6° Lote\n16/11/17\nn.d\n\n"
                + "7° Lote\n15/12/17\nn.d\n\n", TestSupport.textsOf(list));
    }
}
