/*
 * Click callback that passes the codigo string of the tapped item.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

public interface IFavorito {
    void click(String codigo);
}
