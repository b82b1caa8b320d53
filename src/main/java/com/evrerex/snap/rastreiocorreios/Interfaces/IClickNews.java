/*
 * Click callback carrying the address of the news item that was tapped.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

public interface IClickNews {
    void click(String url);
}
