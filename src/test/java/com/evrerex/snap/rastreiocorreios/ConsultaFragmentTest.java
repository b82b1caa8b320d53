/*
 * Checks the code lookup on MainActivity's first tab. A blank code gets a toast, and a known code
 * opens the tracking screen with its events. An unknown code is fetched from two pages, each
 * twice, before a not-found dialog offers to favourite it. Storage is checked through Sugar's
 * count and listAll, and page fetches through ShadowLog tags.
 */
package com.evrerex.snap.rastreiocorreios;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.Codigo;
import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConsultaFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.useStandIns();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void search(String code) {
        ((TextView) main.findViewById(R.id.edtcodigo)).setText(code);
        main.findViewById(R.id.btnconsultar).performClick();
    }

    @Test
    public void aKnownCodeOpensItsEventsAndIsKeptOnceInTheHistory() {
        // An empty code is refused with a toast before any lookup.
        search("");
        assertEquals("Insira um código válido", ShadowToast.getTextOfLatestToast());

        // The same code is searched twice to check it is stored once; it is typed in lower case
        // and arrives upper-cased in the extra.
        for (int i = 0; i < 2; i++) {
            search("pn123456789br");
            Intent next = TestSupport.nextStartedActivity();
            assertEquals(RastreioActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("PN123456789BR", next.getStringExtra("codigo"));
            // The extra is the serialized event list; its first entry is the delivery.
            List<Pacote> events = (List<Pacote>) next.getSerializableExtra("rastreio");
            assertEquals(5, events.size());
            assertEquals("09/12/2026 15:10 Objeto entregue ao destinatário LONDRINA/PR",
                    events.get(0).getData() + " " + events.get(0).getStatus() + " " + events.get(0).getLocal());
        }
        // One Codigo row after two searches of the same code.
        assertEquals(1, Codigo.count(Codigo.class));
    }

    @Test
    public void anUnknownCodeIsTriedTwiceOnEachPageThenCanBeFavourited() {
        search("ZZ123456789BR");
        // Matches on the dialog's text, so no other dialog shown meanwhile ends the wait.
        TestSupport.waitUntil("the not-found dialog", () -> TestSupport.showingDialog() != null
                && TestSupport.textsOf(TestSupport.showingDialog().getWindow().getDecorView()).contains("Objeto não encontrado. Verifique"));
        // The fetcher logs each page it reads: "LOG - HTML GET" (detail) or "LOG - HTML GET SIMPLE".
        List<String> pages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("LOG - HTML GET")) {
                pages.add(item.tag.endsWith("SIMPLE") ? "simple" : "detail");
            }
        }
        // Detail and simple pages alternate, and each is read twice before the code is given up as
        // not found.
        assertEquals("[detail, simple, detail, simple]", pages.toString());

        // Confirming the not-found dialog opens the favourite form checked for below.
        TestSupport.showingDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitUntil("the favourite dialog", () -> TestSupport.showingDialog() != null
                && TestSupport.showingDialog().findViewById(R.id.edtdescricao) != null);
        Dialog modal = TestSupport.showingDialog();
        ((TextView) modal.findViewById(R.id.edtdescricao)).setText("Tênis");
        modal.findViewById(R.id.btnfavoritar).performClick();

        List<EncomendaFavorita> saved = EncomendaFavorita.listAll(EncomendaFavorita.class);
        assertEquals(1, saved.size());
        // With no event found, the saved status is the not-found text.
        assertEquals("ZZ123456789BR Tênis Objeto não encontrado",
                saved.get(0).getCodigo() + " " + saved.get(0).getDescricao() + " " + saved.get(0).getStatus());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Favoritado com sucesso!"));
    }
}
