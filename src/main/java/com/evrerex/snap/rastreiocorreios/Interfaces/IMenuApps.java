/*
 * Callback for the app menu: a tap on a package name, and delivery of the downloaded app list.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.MenuApps;

import java.util.List;

public interface IMenuApps {
    void Click(String packagename);
    void DownloadCompleted(List<MenuApps> lista);
}
