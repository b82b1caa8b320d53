/*
 * Checks that CepParser.parseCeps returns null, rather than an empty result, both for a page with
 * no table and for a table whose one data row has only three cells.
 */
package com.evrerex.snap.rastreiocorreios.parser;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CepParserTest {

    @Test
    public void answersNullForAPageWithoutTheTableOrWithAShortRow() {
        assertNull(new CepParser().parseCeps(Jsoup.parse("<p>DADOS NAO ENCONTRADOS</p>")));
        // The row has three cells, while an address row on the results page carries four, the last
        // being the postcode.
        assertNull(new CepParser().parseCeps(Jsoup.parse("<table><tr><th>Logradouro</th></tr>"
                + "<tr><td>Rua A</td><td>Centro</td><td>Londrina/PR</td></tr></table>")));
    }
}
