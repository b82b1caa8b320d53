package com.evrerex.snap.rastreiocorreios.parser;

import android.util.Log;

import com.evrerex.snap.rastreiocorreios.Entidades.CEP;

import java.util.ArrayList;
import java.util.List;

import org.b.c.c_2;
import org.jsoup.nodes.f;

public class CepParser {

    /**
     * Returns null, not an empty list, when the page lacks the expected table or columns.
     */
    public List<CEP> parseCeps(f doc){
        int inicio = 1;
        List<CEP> lst = null;
        try {
            // Only the first table on the page is read.
            c_2 rows = doc.b("table").get(0).a("tr"); //rows of the first table.

            /**
             * nome -> 0
             * bairro -> 1
             * local -> 2
             * cep -> 3
             */
            lst = new ArrayList<>();
            Log.d("LOG DOM PARSE CEP", " tabela ok");

            // Starts at 1 to skip the header row; each data row must have at least four cells.
            for(int i = inicio ; i < rows.size();i++){


                c_2 cols = rows.get(i).a("td");

                CEP cep = new CEP();


                cep.setNome(cols.get(0).r());
                cep.setBairro(cols.get(1).r());
                cep.setLocalidade(cols.get(2).r());
                cep.setCep(cols.get(3).r());

                    Log.d("nome", cols.get(0).r());
                    Log.d("bairro", cols.get(1).r());
                    Log.d("localidade", cols.get(2).r());
                    Log.d("cep", cols.get(3).r());

                lst.add(cep);
            }

            Log.d("LOG DOM PARSE CEP"," retorno ok");
        }catch (Exception e){
            lst = null;
            Log.d("LOG DOM PARSE CEP", " fail");
        }

        return lst;
    }
}
