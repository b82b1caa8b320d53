/*
 * Retrofit description of the price-and-deadline calculator request, with the reply mapped onto
 * PrecoCorreiosServicos.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.PrecoCorreiosServicos;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

public interface APICorreiosEndPoints {
    /**
     * Every entry of paramsGet becomes a query parameter after the path, and the Accept header
     * asks for XML.
     */
    @Headers({ "Accept: application/xml", "User-Agent: Retrofit-Sample-App" })
    @GET("/calculador/CalcPrecoPrazo.aspx?")
    Call<PrecoCorreiosServicos> getPreco(@QueryMap Map<String, Object> paramsGet);
}
