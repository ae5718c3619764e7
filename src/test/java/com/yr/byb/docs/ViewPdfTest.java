/*
 * Checks the PDF preview screen under Robolectric. Opening a thesis's preview downloads the PDF
 * into BybDownLoad and shows its pages in the title, and a second preview of the same file name
 * shows them at once. A failed download dismisses the loading dialog. Destroying the screen while
 * its download is still open leaves neither the file nor a page count. A file name with a
 * parent-directory step makes the screen finish at once.
 */
package com.yr.byb.docs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.ViewPDFActivity;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 PDF preview: downloaded into BybDownLoad unless there, then its pages reported. */
@RunWith(RobolectricTestRunner.class)
public class ViewPdfTest {

    @Before
    public void setUp() throws Exception {
        // Run before every test so each starts from the same Host click and login state.
        Host.rearmClicks();
        Host.logIn(null);
    }

    /**
     * Builds the screen from the "url" and "fileName" extras and runs setup(), so it has already
     * been created, started and resumed on return. The controller is returned so a test can drive
     * later lifecycle steps itself.
     */
    static ActivityController<ViewPDFActivity> preview(String url, String fileName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPDFActivity.class)
                .putExtra("url", url).putExtra("fileName", fileName);
        return Robolectric.buildActivity(ViewPDFActivity.class, intent).setup();
    }

    @Test
    public void previewDownloadsThenShowsPagesAndOpensTheCopyAtOnceNextTime() throws Exception {
        ContentDetailActivity detail = ThesisDetailTest.open(5);
        detail.findViewById(R.id.viewTV).performClick();
        ViewPDFActivity pdf = Host.next(detail);
        String name = "城市交通流量预测方法研究.pdf";
        assertEquals(name, pdf.titleTV.getText().toString());
        // The title gains " 1 / 2" only once the downloaded document's pages are reported, so this
        // waits for that rather than for the click.
        assertTrue(Host.runUntil(() -> (name + " 1 / 2").equals(pdf.getTitle().toString())));
        assertTrue(Docs.downloaded(name).exists());

        // The same name with a different local URL: the title is asserted straight after setup
        // with no wait, so it must come from the copy already saved by the first preview.
        ViewPDFActivity again = preview("http://127.0.0.1:9/none.pdf", name).get();
        assertEquals(name + " 1 / 2", again.getTitle().toString());
    }

    @Test
    public void aFailedDownloadEndsTheLoading() {
        Host.server();
        preview("http://res.appserver.example/thesis/none.pdf", "none.pdf");
        // The newest dialog after setup is taken as the loading indicator; the test passes once it
        // stops showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(Host.runUntil(() -> !loading.isShowing()));
    }

    @Test
    public void leavingStopsTheDownloadAndANameOutsideTheFolderIsRefused() throws Exception {
        // Port 0 picks a free loopback port and the backlog is 1; the 5000 ms accept timeout keeps
        // the test from hanging if the screen never connects.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(5000);
            ActivityController<ViewPDFActivity> c = preview("http://127.0.0.1:" + server.getLocalPort() + "/t.pdf", "t.pdf");
            try (Socket download = server.accept()) {
                // The screen is paused, stopped and destroyed after its request connects but
                // before any response byte is sent, so the whole body arrives after it has left.
                c.pause().stop().destroy();
                byte[] pdf = Files.readAllBytes(Paths.get("stubs/stubserver/seed/sample.pdf"));
                OutputStream out = download.getOutputStream();
                // A hand-written HTTP/1.1 header whose Content-Length equals the PDF's byte count,
                // followed by the bytes themselves.
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + pdf.length + "\r\nConnection: close\r\n\r\n").getBytes());
                out.write(pdf);
                // Closing the output ends the body. Reading until -1 (at most 5 s per read) then
                // waits for the client to close its end.
                download.shutdownOutput();
                download.setSoTimeout(5000);
                while (download.getInputStream().read() != -1) {
                    // until the download lets go of the connection
                }
            }
            // The result is not asserted. Idling the main looper afterwards runs any posted
            // callbacks before the checks.
            Host.runUntil(() -> !Docs.downloaded("t.pdf.tmp").exists());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(Docs.downloaded("t.pdf").exists());
            assertFalse(c.get().getTitle().toString().contains("/"));
        }

        // "../x.pdf" would resolve outside the download folder; the screen must already be
        // finishing straight after setup.
        assertTrue(preview("http://res.appserver.example/thesis/x.pdf", "../x.pdf").get().isFinishing());
    }
}
