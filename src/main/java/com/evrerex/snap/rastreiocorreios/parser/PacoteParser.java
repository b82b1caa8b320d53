/*
 * Builds the tracking history of a package from the second table of a jsoup Document, where each
 * event spans two rows. The first row of a pair gives date and status and decides whether the
 * second row holds origin and destination or a single place. The finished Pacote is added only
 * after its second row.
 */
package com.evrerex.snap.rastreiocorreios.parser;

import android.util.Log;

import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.select.Elements;
import org.jsoup.nodes.Document;

public class PacoteParser {

    public List<Pacote> parsePacotes(Document doc){
        // Row 0 is skipped, and the document must hold at least two tables or get(1) throws.
        int inicio = 1;
        List<Pacote> lst = new ArrayList<>();

        Elements rows = doc.getElementsByTag("table").get(1).select("tr");



        // rows come in pairs: date/status first, then place (or origin/destination)
        int pares = 0, tipo = 0;
        Pacote pacote = null;
        for(int i = inicio ; i < rows.size();i++){


            Elements cols = rows.get(i).select("td");

            // Parsing stops at the details footer row, dropping any pair left half-read.
            if(cols.get(0).text().contains("MAIS DETALHES DESTE OBJETO")) break;

            if(pares == 0){
                pacote = new Pacote();
                // For example, status "Objeto encaminhado" sets tipo 1, so the next row's two
                // cells fill de and para; any other status reads one place cell.
                tipo = cols.get(1).text().contains("Objeto encaminhado") ? 1 : 0;

                pacote.setData(cols.get(0).text());
                pacote.setStatus(cols.get(1).text());
                pares = 1;
            }else{
                if(tipo == 1){
                    pacote.setDe(cols.get(0).text());
                    pacote.setPara(cols.get(1).text());
                }else
                    pacote.setLocal(cols.get(0).text());

                lst.add(pacote);

                Log.d("\n\n\n\n--------", "------------");
                Log.d("data", pacote.getData() + "\n\n");
                Log.d("status",pacote.getStatus()+ "\n\n");

                if(tipo == 1){
                    Log.d("de", pacote.getDe() + "\n\n");
                    Log.d("para",pacote.getPara() + "\n\n");
                }
                else Log.d("local",pacote.getLocal() + "\n\n");
                // Resetting pares makes the next row start a new event.
                pares = 0;
            }

        }
        return lst;
    }
}
