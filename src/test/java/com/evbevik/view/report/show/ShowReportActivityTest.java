/*
 * Robolectric tests for ShowReportActivity: showing a report's description, products and photos,
 * zooming a slide, a supervisor confirming the report, the empty state and a failed load.
 * sendReport signs in as the promoter, submits the report through call, uploads PNG photos in a
 * multipart post with OkHttp, signs in as the supervisor, and returns the server's own Report
 * record. The tests then check that record against what the screen sends. open passes the extras
 * ReportListActivity supplies, and the "type" extra ("all" or "user") together with the stored
 * user type decides whether the confirm card shows.
 */
package com.evbevik.view.report.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.ShowImageReportDialogFragment;
import app.util2.ModelRepository;
import app.util2.PrefsManager;

import com.evbevik.AppTestBase;
import com.evbevik.R;
import com.evbevik.models.ReportSeen;
import com.evbevik.models.project.Product;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.State;

public class ShowReportActivityTest extends AppTestBase {

    @Test
    public void showsDescriptionProductsAndPhotosAndZoomsATappedSlide() throws Exception {
        Product water = new Product();
        water.setId(11L);
        water.setName("آب معدنی");
        // The product name is taken from the local store, so it is added here for the row to show
        // it.
        ModelRepository.getInstance().getProducts().put(water);
        // The encoded suffix is products[]=11:3, meaning product 11 with a count of 3, as the row
        // then shows.
        State.Report sent = sendReport("موجودی قفسه کامل شد", "&products%5B%5D=11%3A3", 2);

        ShowReportActivity activity = open(sent, "all");

        waitFor(() -> activity.binding.productsRecycler.getChildCount() == 1);
        assertEquals("موجودی قفسه کامل شد", activity.binding.userDescription.getText().toString());
        View row = activity.binding.productsRecycler.getChildAt(0);
        assertEquals("آب معدنی", ((TextView) row.findViewById(R.id.product_tv_name)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.product_tv_count)).getText().toString());
        // Two uploaded photos give two slider indicators, and with type "all" the confirm card
        // stays hidden.
        assertEquals(2, activity.binding.reportSlider.indicatorRow.getChildCount());
        assertEquals(View.GONE, activity.binding.linearLayout.getVisibility());

        // Tapping the current slide opens the zoom dialog, and pending transactions are run so the
        // fragment exists at once.
        activity.binding.reportSlider.recyclerView.findViewHolderForAdapterPosition(activity.binding.reportSlider.position).itemView.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        ShowImageReportDialogFragment zoom = (ShowImageReportDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The dialog must show the first attachment path the server stored.
        assertEquals(sent.attachments.get(0), zoom.imagePath);
        waitFor(() -> zoom.binding.photoView.getDrawable() != null);
    }

    @Test
    public void supervisorConfirmsAPromotersReport() throws Exception {
        State.Report sent = sendReport("گزارش روزانه فروشگاه ونک", "", 0);
        // The supervisor type and type "user" together make the confirm card appear.
        PrefsManager.getInstance().setUserType("sup");

        ShowReportActivity activity = open(sent, "user");
        waitFor(() -> activity.binding.userDescription.getText().length() > 0);
        assertEquals(View.VISIBLE, activity.binding.linearLayout.getVisibility());
        // Confirm is disabled until the switch is toggled.
        assertFalse(activity.binding.confirmButton.isEnabled());

        activity.binding.reportSwitch.performClick();
        activity.binding.descriptionField.setText("بررسی شد و درست است");
        activity.binding.confirmButton.performClick();

        waitFor(activity::isFinishing);
        synchronized (server.state) {
            // Confirming sets status 2 and stores the supervisor's note on the report.
            assertEquals(2, sent.status);
            assertEquals("بررسی شد و درست است", sent.supervisorDescription);
        }
    }

    @Test
    public void aConfirmedReportWithoutPhotosOrProductsShowsTheEmptyHolderAndNoConfirmCard() throws Exception {
        State.Report sent = sendReport("بدون محصول", "", 0);
        // The report is confirmed before it is opened, using the supervisor's token from the last
        // sign-in.
        call("rpsapi_confirm_report?device_id=test-device&api_token=" + PrefsManager.getInstance().getToken()
                + "&project_id=1&report_id=" + sent.id + "&description=ok");
        PrefsManager.getInstance().setUserType("sup");
        // Stored with seen 0 so the test can prove that opening the report changes it to 1.
        ReportSeen seen = new ReportSeen();
        seen.setReportId(sent.id);
        seen.setProjectId(1);
        seen.setType(2);
        seen.setSeen(0);
        ModelRepository.getInstance().getReportSeens().put(seen);

        ShowReportActivity activity = open(sent, "user");

        // With no photos and no products, only the empty view shows, and an already confirmed
        // report gets no confirm card.
        waitFor(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.productsRecycler.getVisibility());
        assertEquals(View.GONE, activity.binding.reportSlider.getVisibility());
        assertEquals(View.GONE, activity.binding.linearLayout.getVisibility());
        assertEquals(1, ModelRepository.getInstance().getReportSeens().get(seen.getId()).getSeen());
    }

    @Test
    public void aFailedReportRequestIsToldInsteadOfShown() throws Exception {
        State.Report sent = sendReport("گزارش روزانه فروشگاه ونک", "", 0);
        // A 500 from get_report must show the error toast, leave the description empty and keep
        // the screen open.
        failEndpoint("rpsapi_get_report", 500);

        ShowReportActivity activity = open(sent, "all");

        waitFor(() -> "خطا در ارتباط با سرور".equals(toastText()));
        assertEquals("", activity.binding.userDescription.getText().toString());
        assertFalse(activity.isFinishing());
    }

    /** A promoter sends a report with photos, then the supervisor signs in on this device. */
    private State.Report sendReport(String description, String products, int photos) throws Exception {
        signIn("989120000002");
        String token = PrefsManager.getInstance().getToken();
        // The new report's id comes from the report_id field of the JSON reply.
        int id = call("rpsapi_submit_report?device_id=test-device&api_token=" + token + "&project_id=1&description="
                + URLEncoder.encode(description, StandardCharsets.UTF_8) + products).get("report_id").getAsInt();
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("device_id", "test-device")
                .addFormDataPart("api_token", token).addFormDataPart("project_id", "1").addFormDataPart("report_id", "" + id);
        for (int i = 0; i < photos; i++) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Each photo is an 8x8 image encoded as PNG in memory.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            form.addFormDataPart("files[]", "photo" + i + ".png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
        }
        // The attachment post is always sent, even with zero photos, and the response is closed to
        // release the connection.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "rpsapi_submit_report_attachment")
                .post(form.build()).build()).execute().close();
        signIn("989120000001");
        // The record is read under the server's lock, and tests later compare the same object
        // after the activity changes it.
        synchronized (server.state) {
            return server.state.report(1L, (long) id);
        }
    }

    /** Opens the report with the extras ReportListActivity gives it. */
    private static ShowReportActivity open(State.Report report, String type) {
        // The report id is put as a long, alongside the position and project extras the list
        // passes.
        Intent intent = new Intent(app(), ShowReportActivity.class).putExtra("position", 1).putExtra("reportId", (long) report.id)
                .putExtra("projectId", 1L).putExtra("type", type);
        return Robolectric.buildActivity(ShowReportActivity.class, intent).setup().get();
    }
}
