/*
 * Robolectric tests of RastreioActivity, the screen for one tracking code. start hands it a single
 * event and a code. The header then shows the event status, a type and origin that depend on the
 * code, and a progress value that depends on the status. The first test walks one code through
 * favouriting with a description dialog, a network refresh that replaces the events and updates
 * the saved favourite, and unfavouriting through a confirm dialog. The second test checks progress
 * for several statuses under a code that has no type or origin.
 */
package com.evrerex.snap.rastreiocorreios;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RastreioActivityTest {

    @Before
    public void setUp() {
        TestSupport.useStandIns();
    }

    /**
     * Builds the one-event list the screen reads from the rastreio extra, with the code in codigo;
     * the event's date, status and place feed the header and the first row.
     */
    private RastreioActivity start(String code, String status) {
        Pacote event = new Pacote();
        event.setData("05/12/2026 14:32");
        event.setStatus(status);
        event.setLocal("CURITIBA/PR");
        ArrayList<Pacote> events = new ArrayList<>();
        events.add(event);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RastreioActivity.class)
                .putExtra("rastreio", events).putExtra("codigo", code);
        return Robolectric.buildActivity(RastreioActivity.class, intent).setup().get();
    }

    /** Status, type, origin and progress, as the screen's header shows them. */
    private String header(RastreioActivity activity) {
        // The progress bar reports a float, so a value of 15 prints as 15.0 at the end of the
        // joined string.
        return ((TextView) activity.findViewById(R.id.txtstatus)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.txttipo)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.txtorigem)).getText() + "|"
                + ((RoundCornerProgressBar) activity.findViewById(R.id.progress)).getProgress();
    }

    @Test
    public void showsTheNewestEventFavouritesRefreshesAndUnfavourites() {
        RastreioActivity activity = start("PN123456789BR", "Objeto postado");
        // For this code the type text starts with a no-break space and the origin reads Brasil,
        // and a posted object gives progress 15.
        assertEquals("Objeto postado|\u00A0ENCOMENDA PAC (ETIQ LOGICA)|Brasil|15.0", header(activity));

        TextView favourite = (TextView) activity.findViewById(R.id.btnfavoritar);
        // The first click opens a modal asking for a description, and the modal's own btnfavoritar
        // is what saves.
        favourite.performClick();
        Dialog modal = TestSupport.showingDialog();
        // An empty description is rejected with a toast, and nothing is saved.
        modal.findViewById(R.id.btnfavoritar).performClick();
        assertEquals("Insira uma descrição válida", ShadowToast.getTextOfLatestToast());
        ((TextView) modal.findViewById(R.id.edtdescricao)).setText("Livros");
        // After a valid save the screen's button reads Desmarcar Favorito, and one
        // EncomendaFavorita row holds the code, the description, the newest status and that
        // status's date.
        modal.findViewById(R.id.btnfavoritar).performClick();
        assertEquals("Desmarcar Favorito", favourite.getText().toString());
        EncomendaFavorita saved = EncomendaFavorita.listAll(EncomendaFavorita.class).get(0);
        assertEquals("PN123456789BR Livros Objeto postado 05/12/2026 14:32", saved.getCodigo() + " "
                + saved.getDescricao() + " " + saved.getStatus() + " " + saved.getDatastatus());

        // Refresh fetches the code again in the background, so the test waits until the adapter
        // holds five events.
        shadowOf(activity).clickMenuItem(R.id.atualizar);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rastreiolst);
        TestSupport.waitUntil("the refreshed events", () -> list.getAdapter().getItemCount() == 5);
        // The newest refreshed status raises progress to 100, becomes the first row, and is also
        // written into the saved favourite.
        assertEquals("Objeto entregue ao destinatário|\u00A0ENCOMENDA PAC (ETIQ LOGICA)|Brasil|100.0", header(activity));
        assertEquals("09/12/2026 15:10\nObjeto entregue ao destinatário\nLONDRINA/PR\n", TestSupport.textsOf(list.getChildAt(0)));
        assertEquals("Objeto entregue ao destinatário", EncomendaFavorita.listAll(EncomendaFavorita.class).get(0).getStatus());

        // In the unfavourite state the same button asks for confirmation in a SweetAlertDialog,
        // and confirming deletes the row and resets the label to Favoritar.
        favourite.performClick();
        TestSupport.showingDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(0, EncomendaFavorita.count(EncomendaFavorita.class));
        assertEquals("Favoritar", favourite.getText().toString());
    }

    @Test
    public void progressFollowsTheNewestStatusAndAnUnknownCodeHasNoTypeOrOrigin() {
        // Each pair is a newest status and the progress it must give: out for delivery and a
        // failed delivery attempt both give 75.0, and forwarded gives 50.0.
        String[][] cases = {
                {"Objeto saiu para entrega ao destinatário", "75.0"},
                {"A entrega não pode ser efetuada - Carteiro não atendido", "75.0"},
                {"Objeto encaminhado", "50.0"}};
        for (String[] c : cases) {
            // The ZZ code yields no type and no origin, so both fields print empty and three pipes
            // appear in a row.
            assertEquals(c[0] + "|||" + c[1], header(start("ZZ123456789ZZ", c[0])));
        }
    }
}
