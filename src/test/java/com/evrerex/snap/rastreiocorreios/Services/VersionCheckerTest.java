/*
 * Robolectric test of VersionChecker.buildUpdateMessage. It returns null for store versions 0.9
 * and 1.0 and returns the update text for 1.1, so only the newer version produces a message.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import com.evrerex.snap.rastreiocorreios.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {

    @Test
    public void anUpdateMessageOnlyForANewerStoreVersion() {
        TestSupport.useStandIns();
        // The listener does nothing, because only the returned message is checked.
        VersionChecker checker = new VersionChecker(message -> { }, RuntimeEnvironment.getApplication());

        assertNull(checker.buildUpdateMessage(0.9));
        assertNull(checker.buildUpdateMessage(1.0));
        assertEquals("Existe uma nova versão disponível, clique aqui para atualizar!", checker.buildUpdateMessage(1.1));
    }
}
