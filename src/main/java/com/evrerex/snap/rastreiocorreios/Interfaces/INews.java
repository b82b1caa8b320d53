/*
 * Receives the list of news items once a download has finished.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.News;

import java.util.List;

public interface INews {
    void News(List<News> lista);
}
