package com.evrerex.snap.rastreiocorreios;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConsultaCEPActivityTest {

    private ConsultaCEPActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.useStandIns();
        activity = Robolectric.buildActivity(ConsultaCEPActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.ceplst);
    }

    private void search(String term) {
        // Clears the last toast so each search is judged alone; otherwise an earlier toast would
        // satisfy the wait in the second test at once.
        ShadowToast.reset();
        ((TextView) activity.findViewById(R.id.edtcep)).setText(term);
        activity.findViewById(R.id.btnconsultarcep).performClick();
    }

    @Test
    public void showsTheAddressesOfATermAndTheNoticeFromFiftyRows() {
        View notice = activity.findViewById(R.id.txtmsg);

        // Four addresses keep the notice invisible, while the 64 for "centro" make it visible.
        search("paulista");
        TestSupport.waitUntil("the addresses", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("Avenida Paulista - de 1 a 610 - lado par\nBela Vista\nSão Paulo/SP\n01310-000\n", TestSupport.rows(list).get(0));
        assertEquals(View.INVISIBLE, notice.getVisibility());

        search("centro");
        TestSupport.waitUntil("the addresses", () -> list.getAdapter().getItemCount() == 64);
        assertEquals(View.VISIBLE, notice.getVisibility());
    }

    @Test
    public void anEmptyFieldOrATermWithoutAddressesGivesItsToast() {
        // Whitespace only counts as blank, and its toast is checked at once, without a wait.
        search("  ");
        assertEquals("Campo em branco", ShadowToast.getTextOfLatestToast());

        search("xyzzy");
        TestSupport.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Nenhum resultado encontrado, tente novamente", ShadowToast.getTextOfLatestToast());
        // A term with no matches leaves the list empty as well as showing the toast.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
