/*
 * Callback that hands over a list of CEP entries once they are ready.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.CEP;

import java.util.List;

public interface ICEP {
    void retornoCEP(List<CEP> lista);
}
