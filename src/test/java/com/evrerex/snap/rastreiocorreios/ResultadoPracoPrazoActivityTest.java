/*
 * Robolectric test of the price and delivery-time result screen. A PrecoCorreio passed in the
 * resultado extra is rendered into a RecyclerView, and TestSupport.rows creates and binds a holder
 * for each adapter position, so rows off screen are counted too.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evrerex.snap.rastreiocorreios.Entidades.PrecoCorreio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResultadoPracoPrazoActivityTest {

    @Test
    public void hidesZeroAndRepeatedValuesAndSpellsOutTheDeliveryFlags() {
        // The values are chosen to hit each display rule. valorSemAdicionais equal to valor is
        // hidden as a repeat, a mão própria of 0,00 and an empty aviso are hidden, and a declared
        // value of 1,50 is kept. The N flags become a full sentence for home delivery and NÃO for
        // Saturday.
        PrecoCorreio preco = new PrecoCorreio();
        preco.setValor("20,00");
        preco.setPrazoEntrega("3");
        preco.setValorSemAdicionais("20,00");
        preco.setValorMaoPropria("0,00");
        preco.setValorAvisoRecebimento("");
        preco.setValorValorDeclarado("1,50");
        preco.setEntregaDomiciliar("N");
        preco.setEntregaSabado("N");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultadoPracoPrazoActivity.class).putExtra("resultado", preco);

        ResultadoPracoPrazoActivity activity = Robolectric.buildActivity(ResultadoPracoPrazoActivity.class, intent).setup().get();

        // The expected list also fixes the row order: total, delivery term written as Postagem + 3
        // dias úteis, declared value, then the two delivery flags.
        assertEquals("[Valor total\nR$ 20,00\n, Prazo de entrega\nPostagem + 3 dias úteis\n, Valor declarado\nR$ 1,50\n, "
                + "Entrega domiciliar\nA entrega será realizada na unidade dos Correios habilitada mais próxima do endereço do destinatário.\n, "
                + "Entrega sábado\nNÃO\n]", TestSupport.rows((RecyclerView) activity.findViewById(R.id.lst)).toString());
    }
}
