/*
 * Turns an HTML results page into CEP records by reading the first table of the jsoup Document row
 * by row. The first four cells of each row map to name, district, locality and postal code. Any
 * failure yields null rather than a partial list.
 */
package com.evrerex.snap.rastreiocorreios.parser;

import android.util.Log;

import com.evrerex.snap.rastreiocorreios.Entidades.CEP;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.select.Elements;
import org.jsoup.nodes.Document;

public class CepParser {

    public List<CEP> parseCeps(Document doc){
        // Row 0 is skipped as the header, so a table with only that row gives an empty list.
        int inicio = 1;
        List<CEP> lst = null;
        try {
            Elements rows = doc.getElementsByTag("table").get(0).select("tr"); //rows of the first table.

            /**
             * nome -> 0
             * bairro -> 1
             * local -> 2
             * cep -> 3
             */
            lst = new ArrayList<>();
            Log.d("LOG DOM PARSE CEP", " tabela ok");

            for(int i = inicio ; i < rows.size();i++){


                Elements cols = rows.get(i).select("td");

                CEP cep = new CEP();


                // A row with fewer than four cells throws here, and the catch discards every row
                // read so far.
                cep.setNome(cols.get(0).text());
                cep.setBairro(cols.get(1).text());
                cep.setLocalidade(cols.get(2).text());
                cep.setCep(cols.get(3).text());

                    Log.d("nome", cols.get(0).text());
                    Log.d("bairro", cols.get(1).text());
                    Log.d("localidade", cols.get(2).text());
                    Log.d("cep", cols.get(3).text());

                lst.add(cep);
            }

            Log.d("LOG DOM PARSE CEP"," retorno ok");
        }catch (Exception e){
            // Callers must tell null (no table or a malformed row) apart from an empty list
            // (header only).
            lst = null;
            Log.d("LOG DOM PARSE CEP", " fail");
        }

        return lst;
    }
}
