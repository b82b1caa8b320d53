package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.CalcPrecoPrazo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculoPrecoActivityTest {

    private CalculoPrecoActivity activity;

    @Before
    public void setUp() {
        TestSupport.useStandIns();
        activity = Robolectric.buildActivity(CalculoPrecoActivity.class).setup().get();
        // Runs the tasks posted during setup, so the form is ready before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Selects by label, not position; if the label is missing nothing is selected and the assert
     * below fails. The looper is idled so selection listeners, which can reshape other fields, run
     * before the check.
     */
    private void select(int spinner, String item) {
        Spinner view = (Spinner) activity.findViewById(spinner);
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i).equals(item)) {
                view.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(item, view.getSelectedItem());
    }

    /**
     * Fills every field the form requires with fixed CEPs, weight 2, and width and height 20; the
     * caller chooses service and length, e.g. PAC with length 120 to get the size refusal.
     */
    private void fillBox(String service, String length) {
        type(R.id.edtceporigem, "01310100");
        type(R.id.edtcepdestino, "86010010");
        select(R.id.spnservico, service);
        select(R.id.spnpeso, "2");
        type(R.id.edtcomprimento, length);
        type(R.id.edtlargura, "20");
        type(R.id.edtaltura, "20");
    }

    @Test
    public void aFilledFormOpensTheRowsComputedByTheServer() {
        // Mão própria, aviso de recebimento and a declared value of 150 add three extras: the
        // total 57,52 expected below is 41,12 + 7,50 + 5,90 + 3,00.
        fillBox("SEDEX", "20");
        ((CheckBox) activity.findViewById(R.id.checkboxmaopropria)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.checkboxar)).setChecked(true);
        // performClick rather than setChecked, so the box's click handler runs and shows the value
        // field; the other two boxes only need their state.
        activity.findViewById(R.id.checkboxdeclaracaovalor).performClick();
        type(R.id.edtvalorobjeto, "150");
        activity.findViewById(R.id.btncalcular).performClick();

        // Only the intent is captured; the result screen is then built from it explicitly.
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(ResultadoPracoPrazoActivity.class.getName(), next.getComponent().getClassName());
        ResultadoPracoPrazoActivity result = Robolectric.buildActivity(ResultadoPracoPrazoActivity.class, next).setup().get();
        RecyclerView rows = (RecyclerView) result.findViewById(R.id.lst);
        // Each row's texts end in a newline, so a row reads as label, newline, value, newline.
        assertEquals("[Valor total\nR$ 57,52\n, Prazo de entrega\nPostagem + 4 dias úteis\n, "
                + "Valor sem adicionais\nR$ 41,12\n, Valor mão própria\nR$ 7,50\n, "
                + "Valor aviso de recebimento\nR$ 5,90\n, Valor declarado\nR$ 3,00\n, "
                + "Entrega domiciliar\nSIM\n, Entrega sábado\nSIM\n]", TestSupport.rows(rows).toString());
    }

    @Test
    public void anEmptyFormListsEveryEmptyFieldAndARefusedRequestShowsItsError() {
        // With nothing filled, all six checks report at once, each on its own line with a trailing
        // space.
        activity.findViewById(R.id.btncalcular).performClick();
        assertEquals("CEP Origem vazio \nCEP Destino vazio \nServiço não selecionado \nComprimento vazio \n"
                + "Altura ou largura vazios \nPeso não selecionado \n", TestSupport.alertText());
        // Dismissed, so the wait below is not ended by this alert instead of the refusal.
        TestSupport.showingDialog().dismiss();

        fillBox("PAC", "120");
        activity.findViewById(R.id.btncalcular).performClick();
        // The refusal arrives from the server after the click, hence the wait instead of an
        // immediate check.
        TestSupport.waitUntil("the refusal", () -> !TestSupport.alertText().isEmpty());
        assertEquals("O comprimento não pode ser maior que 105 cm.", TestSupport.alertText());
    }

    @Test
    public void eachFormatSendsItsCodeAndShowsOnlyItsSizes() throws Exception {
        fillBox("SEDEX 10", "20");
        type(R.id.edtdiametro, "10");
        // Reached by reflection so the built request can be inspected without sending it.
        Method build = CalculoPrecoActivity.class.getDeclaredMethod("buildCalcPrecoPrazo");
        build.setAccessible(true);
        String[][] formats = {
                // format, code, sizes sent (length, width, height, diameter), panels shown (same order)
                {"Caixa / pacote", "1", "20 20 20 0", "true true true false"},
                {"Rolo / prisma", "2", "20 0 0 10", "true false false true"},
                {"Envelope", "3", "20 20 0 0", "true true false false"},
        };
        for (String[] format : formats) {
            select(R.id.spnformato, format[0]);
            // Choosing Envelope narrows the weight list to 11 items, so a weight is chosen again
            // from that list.
            if (format[0].equals("Envelope")) {
                assertEquals(11, ((Spinner) activity.findViewById(R.id.spnpeso)).getCount());
                select(R.id.spnpeso, "1");
            }
            CalcPrecoPrazo request = (CalcPrecoPrazo) build.invoke(activity);
            // SEDEX 10 sends service code 40215 whatever the format.
            assertEquals("40215", request.getCdServico());
            assertEquals(format[1], request.getFormato());
            assertEquals(format[2], request.getComprimento() + " " + request.getLargura() + " " + request.getAltura() + " " + request.getDiametro());
            assertEquals(format[3], shown(R.id.layoutcomprimento) + " " + shown(R.id.layoutlargura) + " " + shown(R.id.layoutaltura) + " " + shown(R.id.layoutdiametro));
            assertEquals("01310100", request.getCepOrigem());
        }
        // The value panel stays hidden until the declared-value box is clicked, then shows.
        assertTrue(!shown(R.id.layoutinformeovalor));
        activity.findViewById(R.id.checkboxdeclaracaovalor).performClick();
        assertTrue(shown(R.id.layoutinformeovalor));
    }

    /**
     * Hidden panels are collapsed to zero width rather than removed, so width is what tells shown
     * from hidden.
     */
    private boolean shown(int panel) {
        View view = activity.findViewById(panel);
        return view.getLayoutParams().width != 0;
    }
}
