/*
 * Callback pair for a GET and a POST request, each reporting either a result or a failure message.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.Extrato;

public interface IRetorno {
    void getok(String codigo);
    void getfail(String mensagem);
    void postsucess(Extrato extrato);
    void postfail(String mensagem);
}
