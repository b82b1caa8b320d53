package com.evrerex.snap.rastreiocorreios;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A tall screen, so the list lays out every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EmLoteActivityTest {

    private EmLoteActivity activity;

    @Before
    public void setUp() {
        TestSupport.useStandIns();
    }

    private void add(String code, String description) {
        ((TextView) activity.findViewById(R.id.txtcodigo)).setText(code);
        ((TextView) activity.findViewById(R.id.txtdescricao)).setText(description);
        activity.findViewById(R.id.btnadicionar).performClick();
    }

    @Test
    public void addsCodesAndSavesEachAsAFavourite() {
        activity = Robolectric.buildActivity(EmLoteActivity.class).setup().get();
        // An empty description alone is enough for the fill-all toast.
        add("RX246813579CN", "");
        assertEquals("Preencha todos os campos", ShadowToast.getTextOfLatestToast());
        add("rx246813579cn", "Relógio");
        // The code was first typed in lower case and the row shows it upper-cased; typing it again
        // in upper case is refused as a duplicate.
        add("RX246813579CN", "Outro");
        assertEquals("Código duplicado", ShadowToast.getTextOfLatestToast());
        add("PN123456789BR", "Livros");
        add("ZZ123456789BR", "Presente");

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lstlote);
        // Waits for layout to finish as well as the count, so rows are in their final places
        // before one is clicked.
        TestSupport.waitUntil("three rows", () -> list.getChildCount() == 3 && !list.isLayoutRequested());
        // Row 1 is PN123456789BR, removed here, so it is not saved on finishing.
        list.getChildAt(1).findViewById(R.id.btnremover).performClick();
        TestSupport.waitUntil("two rows", () -> list.getChildCount() == 2 && !list.isLayoutRequested());
        assertEquals("Relógio\nRX246813579CN\nRemover\nPresente\nZZ123456789BR\nRemover\n", TestSupport.textsOf(list));

        activity.findViewById(R.id.btnfinalizar).performClick();
        TestSupport.waitUntil("the success alert", () -> TestSupport.showingDialog() != null && TestSupport.textsOf(
                TestSupport.showingDialog().getWindow().getDecorView()).contains("Encomendas adicionadas com sucesso"));
        List<String> saved = new ArrayList<>();
        for (EncomendaFavorita f : EncomendaFavorita.listAll(EncomendaFavorita.class)) {
            saved.add(f.getCodigo() + " " + f.getDescricao() + " " + f.getStatus() + " " + f.getDatastatus());
        }
        // Sorted so the check does not depend on the order rows come back from the database.
        saved.sort(null);
        // The unknown code has an empty status date, hence the trailing space after its status.
        assertEquals("[RX246813579CN Relógio Objeto recebido pelos Correios do Brasil 03/12/2026 16:20, "
                + "ZZ123456789BR Presente Objeto não encontrado ]", saved.toString());
    }
}
