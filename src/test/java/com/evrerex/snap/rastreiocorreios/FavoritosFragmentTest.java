/*
 * Checks the favourites tab of MainActivity. Saved favourites list newest first, each with a
 * progress set by its status. A tap opens tracking, and a delete confirmed in its dialog removes
 * both the row and the record. The toolbar search matches across fields, ignoring case and
 * accents. Favourites are saved before the activity is built, so the list has them when it opens.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A tall screen, so the list lays out every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FavoritosFragmentTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.useStandIns();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        list = (RecyclerView) main.findViewById(R.id.lstfavoritos);
    }

    /** Each row's description and progress, top to bottom. */
    private List<String> rows() {
        // Waits for layout, so the children reflect the latest data after a delete or a new query.
        TestSupport.waitUntil("the list to settle", () -> !list.isLayoutRequested());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txtdescricao)).getText() + " "
                    + ((RoundCornerProgressBar) row.findViewById(R.id.progress)).getProgress());
        }
        return rows;
    }

    @Test
    public void listsNewestFirstTracksDeletesAndSearchesEveryField() {
        // Saved in date order; the list shows them reversed.
        TestSupport.saveFavorite("Livros", "PN123456789BR", "01/12/2026", "PAC", "Brasil", "Objeto entregue ao destinatário", "");
        TestSupport.saveFavorite("Tênis", "DM987654321BR", "02/12/2026", "SEDEX", "Brasil", "Objeto saiu para entrega ao destinatário", "");
        TestSupport.saveFavorite("Relógio", "RX246813579CN", "03/12/2026", "REGISTRADO", "China", "A entrega não pode ser efetuada - Carteiro não atendido", "");
        TestSupport.saveFavorite("Caneca", "OA112233445BR", "04/12/2026", "SEDEX", "Brasil", "Objeto postado", "");
        TestSupport.saveFavorite("Capa", "LB000000001US", "05/12/2026", "e-SEDEX", "Estados Unidos", "Objeto encaminhado", "");
        TestSupport.saveFavorite("Presente", "ZZ123456789BR", "06/12/2026", "N/A", "N/A", "Objeto não encontrado", "");
        open();
        // Progress follows status: delivered 100, out for delivery and failed attempt 75,
        // forwarded 50, posted 15, not found 0.
        assertEquals("[Presente 0.0, Capa 50.0, Caneca 15.0, Relógio 75.0, Tênis 75.0, Livros 100.0]", rows().toString());

        // Child 5 is the last row, Livros, the oldest favourite.
        list.getChildAt(5).findViewById(R.id.layout).performClick();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(RastreioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PN123456789BR", next.getStringExtra("codigo"));
        assertEquals(5, ((List<?>) next.getSerializableExtra("rastreio")).size());

        list.getChildAt(5).findViewById(R.id.btnapagar).performClick();
        // The delete only happens once its dialog is confirmed.
        TestSupport.showingDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        String left = "[Presente 0.0, Capa 50.0, Caneca 15.0, Relógio 75.0, Tênis 75.0]";
        assertEquals(left, rows().toString());
        // The record leaves the database as well as the list, leaving five.
        assertEquals(0, EncomendaFavorita.find(EncomendaFavorita.class, "codigo = ?", "PN123456789BR").size());
        assertEquals(5, EncomendaFavorita.count(EncomendaFavorita.class));

        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_view);
        search.expandActionView();
        // Terms hit description, code, date, type, origin and status; unaccented lower-case terms
        // still match, and an empty query restores all five rows.
        String[][] queries = {{"relogio", "[Relógio 75.0]"}, {"dm9876", "[Tênis 75.0]"}, {"04/12", "[Caneca 15.0]"},
                {"e-sedex", "[Capa 50.0]"}, {"china", "[Relógio 75.0]"}, {"nao encontrado", "[Presente 0.0]"}, {"", left}};
        for (String[] q : queries) {
            ((SearchView) search.getActionView()).setQuery(q[0], false);
            // The query is the assert message, so a failure names the term.
            assertEquals(q[0], q[1], rows().toString());
        }
    }

    @Test
    public void withoutFavouritesShowsTheEmptyRow() {
        open();
        // With no favourites, the list holds one placeholder row.
        assertEquals(1, list.getChildCount());
        assertEquals("Você ainda não tem favoritos. Consulte um código de rastreio e toque em Favoritar para acompanhá-lo.\n",
                TestSupport.textsOf(list.getChildAt(0)));
    }
}
