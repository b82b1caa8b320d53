/*
 * Asks a remote price-and-deadline web service for the cost of one shipment and hands the answer
 * to an ICalcPrecoPrazo callback. calculate copies each field of the CalcPrecoPrazo request into a
 * parameter map, builds a Retrofit client whose converter reads XML, and enqueues the call so that
 * it runs off the calling thread. The callback receives the first service entry of the reply. It
 * receives null on an unsuccessful response, a missing body or a failure.
 */
package com.evrerex.snap.rastreiocorreios;

import com.evrerex.snap.rastreiocorreios.Entidades.CalcPrecoPrazo;
import com.evrerex.snap.rastreiocorreios.Entidades.PrecoCorreiosServicos;
import com.evrerex.snap.rastreiocorreios.Interfaces.APICorreiosEndPoints;
import com.evrerex.snap.rastreiocorreios.Interfaces.ICalcPrecoPrazo;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.HashMap;

public class PriceCalculator {
    private ICalcPrecoPrazo callback;

    public PriceCalculator(ICalcPrecoPrazo callback) {
        this.callback = callback;
    }

    public void calculate(CalcPrecoPrazo calcPrecoPrazo) {

        // A new Retrofit client is built on each call. The Simple XML converter turns the reply
        // body into a PrecoCorreiosServicos object.
        Retrofit retrofit = new Retrofit.Builder()
                                        .baseUrl("https://ws.correios.com.br/")
                                        .addConverterFactory(retrofit2.converter.simplexml.SimpleXmlConverterFactory.create())
                                        .build();

        // Keys are the service's parameter names, and values go in as the getters return them. How
        // the map is sent depends on the getPreco declaration in APICorreiosEndPoints.
        HashMap<String, Object> params = new HashMap<>();
            params.put("nCdEmpresa",calcPrecoPrazo.getCdEmpresa());
            System.out.println("nCdEmpresa  "+calcPrecoPrazo.getCdEmpresa());
            params.put("sDsSenha",calcPrecoPrazo.getSenha());
            params.put("sCepOrigem",calcPrecoPrazo.getCepOrigem());
            System.out.println("sCepOrigem  "+calcPrecoPrazo.getCepOrigem());
            params.put("sCepDestino",calcPrecoPrazo.getCepDestino());
            System.out.println("sCepDestino  "+calcPrecoPrazo.getCepDestino());
            params.put("nVlPeso",calcPrecoPrazo.getPeso());
            System.out.println("nVlPeso  "+calcPrecoPrazo.getPeso());
            params.put("nCdFormato",calcPrecoPrazo.getFormato());
            System.out.println("nCdFormato  "+calcPrecoPrazo.getFormato());
            params.put("nVlComprimento",calcPrecoPrazo.getComprimento());
            System.out.println("nVlComprimento  "+calcPrecoPrazo.getComprimento());
            params.put("nVlAltura",calcPrecoPrazo.getAltura());
            System.out.println("nVlAltura  "+calcPrecoPrazo.getAltura());
            params.put("nVlLargura",calcPrecoPrazo.getLargura());
            System.out.println("nVlLargura  "+calcPrecoPrazo.getLargura());
            params.put("sCdMaoPropria",calcPrecoPrazo.getMaoPropria());
            System.out.println("sCdMaoPropria  "+calcPrecoPrazo.getMaoPropria());
            params.put("nVlValorDeclarado",calcPrecoPrazo.getValorDeclarado());
            System.out.println("nVlValorDeclarado  "+calcPrecoPrazo.getValorDeclarado());
            params.put("sCdAvisoRecebimento",calcPrecoPrazo.getCdAvisoRecebimento());
            System.out.println("sCdAvisoRecebimento  "+calcPrecoPrazo.getCdAvisoRecebimento());
            params.put("nCdServico",calcPrecoPrazo.getCdServico());
            System.out.println("nCdServico  "+calcPrecoPrazo.getCdServico());
            params.put("nVlDiametro",calcPrecoPrazo.getDiametro());
            System.out.println("nVlDiametro  "+calcPrecoPrazo.getDiametro());
            // Asks for an XML reply, which is the format the converter factory above parses.
            params.put("StrRetorno","xml");
            params.put("nIndicaCalculo","3");
        APICorreiosEndPoints api = retrofit.create(APICorreiosEndPoints.class);
        retrofit2.Call<PrecoCorreiosServicos> call = api.getPreco(params);
        // enqueue returns at once. On Android, Retrofit runs onResponse and onFailure on the main
        // thread, so the callback can update views.
        call.enqueue(new retrofit2.Callback<PrecoCorreiosServicos>() {
            @Override
            public void onResponse(retrofit2.Call<PrecoCorreiosServicos> call, Response<PrecoCorreiosServicos> response) {
                // Only the first entry of the returned list is used, so with several service codes
                // the others are dropped. A reply without services fails in the converter and
                // reaches onFailure; one without a body reports null.
                if(response.isSuccessful() && response.body() != null){
                    System.out.println("respondeok");
                    // This logging line already reads get(0) before the callback does.
                    System.out.println("valor "+response.body().getPrecoCorreio().get(0).getValor());
                    callback.PrecoPrazo(response.body().getPrecoCorreio().get(0));
                }else {
                    System.out.println("response fail");
                    // A non-2xx status or a null body both report null, the same value onFailure
                    // sends, so the callback cannot tell these cases apart.
                    callback.PrecoPrazo(null);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PrecoCorreiosServicos> call, Throwable t) {
                // Both network errors and converter errors end here.
                System.out.println("response fail2");
                System.out.println("mesagem erro"+t.getMessage());
                System.out.println("Mensagem localizada"+t.getLocalizedMessage());
                callback.PrecoPrazo(null);

            }
        });

    }
}
