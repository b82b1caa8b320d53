package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.PrecoCorreiosServicos;

import d.b.f;
import d.b.k;
import d.b.u;
import d.b_2;

import java.util.Map;

/**
 * Retrofit endpoint for the price and delivery-time calculator; the response body is parsed as XML
 * into PrecoCorreiosServicos.
 */
public interface APICorreiosEndPoints {
    @k(a = { "Accept: application/xml", "User-Agent: Retrofit-Sample-App" })
    @f(a = "/calculador/CalcPrecoPrazo.aspx?")
    b_2<PrecoCorreiosServicos> getPreco(@u Map<String, Object> paramsGet);
}
