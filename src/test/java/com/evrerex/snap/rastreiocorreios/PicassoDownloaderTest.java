/*
 * Robolectric tests that call Picasso's OkHttpDownloader directly against the server set up by
 * TestSupport.useStandIns. One request for an icon must decode to a 48 by 48 bitmap. One request
 * for a path the server does not have must raise Downloader.ResponseException carrying status 404.
 */
package com.evrerex.snap.rastreiocorreios;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttpDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Picasso's OkHttp downloader, com.squareup.picasso.OkHttpDownloader, against the stand-in's images. */
@RunWith(RobolectricTestRunner.class)
public class PicassoDownloaderTest {

    @Before
    public void setUp() {
        TestSupport.useStandIns();
    }

    @Test
    public void loadsTheImage() throws Exception {
        // A networkPolicy of 0 sets no cache flags, so this is a plain load.
        Downloader.Response response = new OkHttpDownloader(RuntimeEnvironment.getApplication())
                .load(Uri.parse("http://publisher.example/icones/pispasep.png"), 0);

        // Decoding the stream and checking its size shows the whole body arrived as a valid image.
        Bitmap icon = BitmapFactory.decodeStream(response.getInputStream());
        assertEquals(48, icon.getWidth());
        assertEquals(48, icon.getHeight());
    }

    @Test
    public void anErrorAnswerThrowsWithItsCode() throws Exception {
        try {
            new OkHttpDownloader(RuntimeEnvironment.getApplication()).load(Uri.parse("http://publisher.example/icones/nada.txt"), 0);
            fail("no ResponseException");
        } catch (Downloader.ResponseException e) {
            // The status code is read by reflection from the exception's responseCode field, which
            // the test cannot reach directly.
            Field code = Downloader.ResponseException.class.getDeclaredField("responseCode");
            code.setAccessible(true);
            assertEquals(404, code.getInt(e));
        }
    }
}
