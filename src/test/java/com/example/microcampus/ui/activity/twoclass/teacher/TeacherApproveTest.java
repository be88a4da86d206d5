/*
 * Exercises the teacher's declaration review against the Backend stub. The list from
 * TeaAudit.index is approved row by row, and a refusal carries a typed reason. Each action is
 * expected to reload the list, which the test tracks by counting TeaAudit.index calls. A second
 * test checks an attachment row on the declaration detail screen: a failed download shows an error
 * label, and tapping that label requests the file again.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeacherApproveTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TWO_CLASS_HOST = backend.host();
        Constants.TOKEN = "tk";
        Constants.USER_ID = "9";
        Constants.IDENTITY = 1;
        Constants.SCHOOL_ID = "43000";
        Constants.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Lays the list out at full screen size so that view holders exist. The first declaration sits
     * at adapter position 1, so row 0 maps to position 1, row 1 to position 2, and so on.
     */
    private static View row(TeacherApproveActivity approve, int position) {
        RecyclerView list = approve.findViewById(R.id.rv_teacher_approve_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    @Test
    public void declarationsAreApprovedOrRefusedWithAReason() {
        // The first load holds declarations 61 and 62, and the request is expected to ask for type
        // "0".
        backend.ok("TeaAudit.index", "{\"list\":[{\"id\":\"61\",\"title\":\"竞赛获奖\",\"name\":\"张三\"},{\"id\":\"62\",\"title\":\"发表论文\",\"name\":\"李四\"}]}");
        TeacherApproveActivity approve = Robolectric.buildActivity(TeacherApproveActivity.class).setup().get();
        backend.await("TeaAudit.index");
        assertEquals("0", backend.param("TeaAudit.index", "type"));
        assertEquals("竞赛获奖", ((TextView) row(approve, 0).findViewById(R.id.tv_teacher_approve_item_title)).getText().toString());

        backend.ok("TeaAudit.approval", "{\"ret\":\"1\"}");
        // The reload that follows approval is stubbed before the tap, so afterwards row 0 shows
        // declaration 62.
        backend.ok("TeaAudit.index", "{\"list\":[{\"id\":\"62\",\"title\":\"发表论文\",\"name\":\"李四\"}]}");
        row(approve, 0).findViewById(R.id.tv_teacher_approve_item_adopt).performClick();
        backend.await("TeaAudit.approval");
        // Waits for the second index call, the first load plus the reload, and then settles so the
        // adapter is rebound before row 0 is read.
        Backend.idleUntil(() -> backend.calls("TeaAudit.index").size() == 2);
        Backend.settle();
        // aid carries the id of the tapped row, which is 61.
        assertEquals("61", backend.param("TeaAudit.approval", "aid"));
        assertEquals("0", backend.param("TeaAudit.approval", "type"));
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("发表论文", ((TextView) row(approve, 0).findViewById(R.id.tv_teacher_approve_item_title)).getText().toString());

        backend.ok("TeaAudit.refuse", "{\"ret\":\"1\"}");
        // The not-through button opens a popup with a reason field, and the popup's send button
        // posts the refusal.
        row(approve, 0).findViewById(R.id.tv_teacher_approve_item_not_through).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.et_examine_send)).setText("材料不全");
        window.getContentView().findViewById(R.id.tv_examine_send).performClick();
        backend.await("TeaAudit.refuse");
        assertEquals("62", backend.param("TeaAudit.refuse", "aid"));
        assertEquals("材料不全", backend.param("TeaAudit.refuse", "reason"));
        // Three loads in total: the first, one after the approval and one after the refusal.
        assertEquals(3, backend.calls("TeaAudit.index").size());
    }

    @Test
    public void anAttachmentWhoseDownloadFailedIsDownloadedAgainFromItsRow() {
        // Turns the stub's service address into a file path on the same server, so the download is
        // recorded under /files/plan.pdf.
        String url = backend.host().replace("/?service=", "/files/plan.pdf");
        // declare_audit "0" and a single attachment make one file row, labelled "下载" before any
        // tap.
        backend.ok("TeaAudit.getInfo", "{\"info\":{\"title\":\"竞赛获奖\",\"declare_audit\":\"0\",\"file\":[{\"file_name\":\"plan.pdf\",\"file_url\":\"" + url + "\",\"file_size\":\"1KB\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDeclareInfoActivity.class).putExtra("id", "61");
        TeacherDeclareInfoActivity info = Robolectric.buildActivity(TeacherDeclareInfoActivity.class, intent).setup().get();
        backend.await("TeaAudit.getInfo");
        RecyclerView files = Views.laidOut((RecyclerView) info.findViewById(R.id.rv_teacher_declare_info_detailFile));
        TextView operate = files.getChildAt(0).findViewById(R.id.tv_upload_operate);
        assertEquals("下载", operate.getText().toString());

        // The server has no such file, so the download fails and the row offers to try again.
        operate.performClick();
        // Waits for exactly one file request, then settles so the failure has reached the row.
        Backend.idleUntil(() -> backend.calls("/files/plan.pdf").size() == 1);
        Backend.settle();
        // The row is fetched again after a fresh layout, because the label is expected to change
        // on a rebound view.
        operate = Views.laidOut(files).getChildAt(0).findViewById(R.id.tv_upload_operate);
        assertEquals("出错", operate.getText().toString());

        operate.performClick();
        // A second request for the same path shows that tapping "出错" starts the download again.
        Backend.idleUntil(() -> backend.calls("/files/plan.pdf").size() == 2);
        Backend.settle();
    }
}
