/*
 * Robolectric test of PacoteParser.parsePacotes on a hand-made tracking page, checking which table
 * it reads and how it pairs rows into events.
 */
package com.evrerex.snap.rastreiocorreios.parser;

import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PacoteParserTest {

    @Test
    public void readsTheSecondTableInPairsWithForwardedRowsUntilTheStopRow() {
        // The first table is a summary and is skipped. Past the header, each date and event row is
        // followed by a detail row. After "Objeto encaminhado", that row's two cells become de and
        // para. After other events, a single colspan cell becomes local. The "MAIS DETALHES" link
        // row ends the reading, so the event dated 01/12 after it must not appear.
        String html = "<table><tr><td>Objeto</td><td>PN123456789BR</td></tr></table><table>"
                + "<tr><th>Data</th><th>Evento</th></tr>"
                + "<tr><td>06/12/2026 11:25</td><td>Objeto encaminhado</td></tr>"
                + "<tr><td>de CURITIBA/PR</td><td>para LONDRINA/PR</td></tr>"
                + "<tr><td>05/12/2026 14:32</td><td>Objeto postado</td></tr>"
                + "<tr><td colspan=\"2\">CURITIBA/PR</td></tr>"
                + "<tr><td colspan=\"2\"><a href=\"#\">MAIS DETALHES DESTE OBJETO</a></td></tr>"
                + "<tr><td>01/12/2026 09:00</td><td>Depois da parada</td></tr>"
                + "<tr><td colspan=\"2\">NENHUM</td></tr></table>";

        List<String> events = new ArrayList<>();
        for (Pacote p : new PacoteParser().parsePacotes(Jsoup.parse(html))) {
            events.add(p.getData() + "|" + p.getStatus() + "|" + p.getLocal() + "|" + p.getDe() + "|" + p.getPara());
        }

        // Fields the parser never set print as "null" through string concatenation. So the first
        // event has no local, and the second has no de and no para.
        assertEquals("[06/12/2026 11:25|Objeto encaminhado|null|de CURITIBA/PR|para LONDRINA/PR, "
                + "05/12/2026 14:32|Objeto postado|CURITIBA/PR|null|null]", events.toString());
    }
}
