/*
 * Receives the update message text built by the version check.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

public interface IVersionName {
    void versao(String versionname);
}
