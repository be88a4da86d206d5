/*
 * Covers the part-time job list and details against the Backend stub. Tests cover the first page
 * and opening a tapped job, applying from the details, and the time filter sending its id and
 * renaming the header. They also cover paging by a fling, an own job offering details instead of
 * applying, and a refusal that leaves the job unapplied. JOBS and TUTOR are JSON fragments spliced
 * into replies. The tests expect a job to count as the user's own when its user_id equals
 * Constants.USER_ID, so USER_ID is set before a screen is built.
 */
package com.example.microcampus.ui.activity.washgold;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.OnScreen;
import com.example.microcampus.support.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part-time jobs: the list and its filters, a job's details, and applying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PartTimeJobTest {
    /**
     * Two jobs: id 11 posted by user 9 and id 12 posted by user 7.
     */
    private static final String JOBS = "\"data_list\":[{\"id\":\"11\",\"title\":\"发传单\",\"amount\":\"80\",\"unit\":\"天\",\"add_date\":\"1700000000\",\"end_date\":\"0\",\"user_id\":\"9\",\"user_type\":\"1\"},"
            + "{\"id\":\"12\",\"title\":\"家教\",\"amount\":\"100\",\"unit\":\"时\",\"add_date\":\"1700000000\",\"end_date\":\"0\",\"user_id\":\"7\",\"user_type\":\"1\"}]";
    /**
     * is_attend 0 means the job has not been applied for. The fragment holds no user_id, so each
     * use appends one, and that choice decides whose job it is.
     */
    private static final String TUTOR = "\"title\":\"家教\",\"user_name\":\"李老师\",\"amount\":\"100\",\"unit_nm\":\"时\",\"mobile\":\"13900000000\",\"add_date\":\"1700000000\",\"end_date\":\"0\",\"is_attend\":0,\"user_type\":\"1\"";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.USER_ID = "5";
        Constants.IDENTITY = 1;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits for the first getGpList call, so a reply must already be stubbed before this is
     * called.
     */
    private PartTimeJobActivity openList() {
        PartTimeJobActivity list = Robolectric.buildActivity(PartTimeJobActivity.class).setup().get();
        backend.await("GoldPanning.getGpList");
        return list;
    }

    /**
     * Always opens job 12, with the given fields wrapped as the reply's info.
     */
    private PartTimeJobDetailsActivity openJob(String info) {
        backend.ok("GoldPanning.getGpInfo", "{\"info\":{" + info + "}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartTimeJobDetailsActivity.class).putExtra("id", "12");
        PartTimeJobDetailsActivity job = Robolectric.buildActivity(PartTimeJobDetailsActivity.class, intent).setup().get();
        backend.await("GoldPanning.getGpInfo");
        return job;
    }

    @Test
    public void theListShowsTheJobsAndATappedJobOpensAndTakesAnApplication() {
        backend.ok("GoldPanning.getGpList", "{" + JOBS + "}")
                .ok("GoldPanning.ApplyGp", "{\"ret\":\"1\"}");
        PartTimeJobActivity list = openList();
        // The first load asks for page "1".
        assertEquals("1", backend.param("GoldPanning.getGpList", "page"));
        assertNotNull(Views.withText(list.getWindow().getDecorView(), "发传单"));
        OnScreen.row(list.getWindow().getDecorView(), "家教").performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals("12", details.getStringExtra("id"));

        // The job's owner is 9 and the user is 5, so the job belongs to someone else and the apply
        // button is offered.
        backend.ok("GoldPanning.getGpInfo", "{\"info\":{" + TUTOR + ",\"user_id\":\"9\"}}");
        PartTimeJobDetailsActivity job = Robolectric.buildActivity(PartTimeJobDetailsActivity.class, details).setup().get();
        backend.await("GoldPanning.getGpInfo");
        assertEquals("12", backend.param("GoldPanning.getGpInfo", "gp_id"));
        assertEquals("李老师", ((TextView) job.findViewById(R.id.tv_part_time_job_details_name)).getText().toString());
        View screen = job.getWindow().getDecorView();
        assertNotNull(Views.withText(screen, "兼职介绍"));
        assertNotNull(Views.withText(screen, "留言"));
        // The apply view is kept so that the check below can confirm its label changed in place.
        TextView enroll = Views.withText(screen, "报名");
        Views.tap(enroll);
        backend.await("GoldPanning.ApplyGp");

        assertEquals("12", backend.param("GoldPanning.ApplyGp", "gp_id"));
        // Applying is expected to send gp_type "1" along with the job id.
        assertEquals("1", backend.param("GoldPanning.ApplyGp", "gp_type"));
        assertEquals(job.getString(R.string.already_enroll), enroll.getText().toString());
        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog shown after applying ends with the job's mobile number.
        assertTrue(((TextView) shown.findViewById(R.id.tv_dialog_part_time_job_detail_tal)).getText().toString().endsWith("13900000000"));
    }

    @Test
    public void aChosenTimeFilterIsSentAndShownAndNotLimitedPutsTheNameBack() {
        // Two time options: id "0" for "不限" and id "3" for "周末". Before any choice, the header
        // reads "时间".
        backend.ok("GoldPanning.getGpList", "{\"date_list\":[{\"id\":\"0\",\"name\":\"不限\"},{\"id\":\"3\",\"name\":\"周末\"}]," + JOBS + "}");
        PartTimeJobActivity list = openList();
        TextView header = Views.withText(list.getWindow().getDecorView(), "时间");
        assertEquals(R.id.tv_part_time_job_time, header.getId());

        // An empty data_list for the filtered load is expected to hide the list and show the
        // no-data view.
        backend.ok("GoldPanning.getGpList", "{\"data_list\":[]}");
        chooseTime(list, 1);
        assertEquals("3", backend.param("GoldPanning.getGpList", "date_type"));
        assertEquals("周末", header.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.rv_part_time_job_list).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.view_nodata).getVisibility());

        backend.ok("GoldPanning.getGpList", "{" + JOBS + "}");
        chooseTime(list, 0);
        // Option 0 sends date_type "0" and puts R.string.time back on the header instead of the
        // option's name.
        assertEquals("0", backend.param("GoldPanning.getGpList", "date_type"));
        assertEquals(list.getString(R.string.time), header.getText().toString());
        assertNotNull(Views.withText(list.getWindow().getDecorView(), "家教"));
    }

    /** Opens the time filter and taps one of its options; waits for the filtered list. */
    private void chooseTime(PartTimeJobActivity list, int option) {
        // Counts the list calls before the tap so the wait ends only on the filtered reload.
        int before = backend.calls("GoldPanning.getGpList").size();
        Views.tap(list.findViewById(R.id.tv_part_time_job_time));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = window.getContentView().findViewById(R.id.lv_window_list);
        // The click lands on a row built by calling getView directly, so it only works if the
        // adapter attaches the click listener in getView.
        options.getAdapter().getView(option, null, options).findViewById(R.id.ll_window_time_item).performClick();
        Backend.idleUntil(() -> backend.calls("GoldPanning.getGpList").size() > before);
        Backend.settle();
    }

    /**
     * Builds count jobs starting at index from, with ids 100+i and titles "兼职"+i. For example,
     * jobs(30, 1) gives one job with id 130 titled "兼职30".
     */
    private static String jobs(int from, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(100 + i).append("\",\"title\":\"兼职")
                    .append(i).append("\",\"amount\":\"80\",\"unit\":\"天\",\"add_date\":\"1700000000\",\"end_date\":\"0\",\"user_id\":\"9\",\"user_type\":\"1\"}");
        }
        return "\"data_list\":[" + list + "]";
    }

    @Test
    public void theNextPageIsAddedBelowTheJobsAlreadyShown() {
        // Thirty jobs make up the first load that the fling scrolls past.
        backend.ok("GoldPanning.getGpList", "{" + jobs(0, 30) + "}");
        PartTimeJobActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_part_time_job_list);

        backend.ok("GoldPanning.getGpList", "{" + jobs(30, 1) + "}");
        // A long fling down reaches the end of the list, and the test expects that to request the
        // next page.
        rows.fling(0, 20000);
        Backend.idleUntil(() -> backend.calls("GoldPanning.getGpList").size() == 2);
        Backend.settle();
        // The second request asks for page "2".
        assertEquals("2", backend.param("GoldPanning.getGpList", "page"));
        // Finding both "兼职30" at the end and "兼职0" at the start shows that page 2 was appended
        // below the first page, not put in its place.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Backend.settle();
        assertNotNull(Views.withText(rows, "兼职30"));
        rows.scrollToPosition(0);
        Backend.settle();
        assertNotNull(Views.withText(rows, "兼职0"));
    }

    @Test
    public void ownJobsOfferDetailsInsteadOfApplyingAndARefusalIsShown() {
        backend.ok("GoldPanning.getGpList", "{" + JOBS + "}");
        // USER_ID is set to 7 before the list is built, so job 12 is the user's own and job 11
        // belongs to another user.
        Constants.USER_ID = "7";
        PartTimeJobActivity list = openList();
        View own = OnScreen.row(list.getWindow().getDecorView(), "家教");
        View other = OnScreen.row(list.getWindow().getDecorView(), "发传单");
        assertEquals(list.getString(R.string.view_details), ((TextView) own.findViewById(R.id.tv_part_time_job_item_operation)).getText().toString());
        assertEquals(list.getString(R.string.enroll), ((TextView) other.findViewById(R.id.tv_part_time_job_item_operation)).getText().toString());
        PartTimeJobDetailsActivity mine = openJob(TUTOR + ",\"user_id\":\"7\"");
        // On the user's own job, the bottom bar with the apply button is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_part_time_job_details_bottom).getVisibility());

        // USER_ID goes back to 5, so the same job 12 now belongs to someone else.
        Constants.USER_ID = "5";
        // reply sends the whole envelope, ret "400" with a message. The message is expected as a
        // toast, and the button keeps its enroll label.
        backend.reply("GoldPanning.ApplyGp", "{\"ret\":\"400\",\"msg\":\"报名已截止\",\"data\":null}");
        PartTimeJobDetailsActivity job = openJob(TUTOR + ",\"user_id\":\"7\"");
        TextView enroll = job.findViewById(R.id.tv_part_time_job_details_enroll);
        enroll.performClick();
        backend.await("GoldPanning.ApplyGp");
        assertEquals("报名已截止", ShadowToast.getTextOfLatestToast());
        assertEquals(job.getString(R.string.enroll), enroll.getText().toString());
    }
}
