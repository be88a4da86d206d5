/*
 * Walks a course quiz from start to hand-in. The screen fetches Education.GetQuestionList for the
 * lecture id, shows one question at a time and records taps on option rows; after the confirmation
 * it posts the chosen answers and the seconds spent to Education.SaveEvaluation. The controller is
 * kept in a field so tearDown can pause, stop and destroy the activity before the backend stops.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answering a course's questions and handing the paper in. */
@RunWith(RobolectricTestRunner.class)
public class CourseAnswerTest {
    private Backend backend;
    /**
     * Null until a test builds the activity, which is why tearDown checks it before ending the
     * lifecycle.
     */
    private ActivityController<CourseAnswerActivity> controller;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        Constants.USER_ID = "7";
        Constants.IS_LOGIN = true;
        // Points the education requests at the local backend rather than a real host.
        Constants.EDUCATION_HOST = backend.host();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private void tapOption(CourseAnswerActivity activity, int index) {
        RecyclerView options = (RecyclerView) activity.findViewById(R.id.recyclerView_course_answer);
        // A child's index matches the option's index only while every option row is laid out on
        // screen, which holds for these short lists.
        options.getChildAt(index).performClick();
        Backend.settle();
    }

    @Test
    public void theAnswersChosenAreHandedInWithTheTimeUsed() {
        // m 0 marks the single-choice question and m 1 the multiple-choice one, as the 选择 and 多选
        // labels asserted below show.
        backend.ok("Education.GetQuestionList", "[{\"id\":\"1\",\"m\":\"0\",\"q\":\"班会多久开一次\",\"o\":[{\"s\":\"A\",\"t\":\"每周\"},{\"s\":\"B\",\"t\":\"每月\"}]},"
                + "{\"id\":\"2\",\"m\":\"1\",\"q\":\"家访要带什么\",\"o\":[{\"s\":\"A\",\"t\":\"记录本\"},{\"s\":\"B\",\"t\":\"礼物\"},{\"s\":\"C\",\"t\":\"成绩单\"}]}]");
        // as OnlineAnswerActivity starts it: the lecture, its time in seconds and is_rand
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseAnswerActivity.class)
                .putExtra("id", "101").putExtra("time", 600).putExtra("is_rand", 1);
        controller = Robolectric.buildActivity(CourseAnswerActivity.class, intent).setup();
        CourseAnswerActivity activity = controller.get();
        backend.await("Education.GetQuestionList");
        assertEquals("101", backend.param("Education.GetQuestionList", "lid"));
        // The question number, counted from 1, is put in front of the question text.
        assertEquals("1.班会多久开一次", ((TextView) activity.findViewById(R.id.tv_answer_subject)).getText().toString());
        assertEquals("选择", ((TextView) activity.findViewById(R.id.tv_answer_isMuit)).getText().toString());

        tapOption(activity, 0);
        tapOption(activity, 1);     // a single choice: B replaces A
        activity.findViewById(R.id.tv_the_next_answer).performClick();
        Backend.settle();
        assertEquals("2.家访要带什么", ((TextView) activity.findViewById(R.id.tv_answer_subject)).getText().toString());
        assertEquals("多选", ((TextView) activity.findViewById(R.id.tv_answer_isMuit)).getText().toString());
        tapOption(activity, 0);
        tapOption(activity, 2);     // several choices: A and C

        // Registered just before the hand-in tap, because the save request only goes out after the
        // confirmation.
        backend.ok("Education.SaveEvaluation", "\"1\"");
        activity.findViewById(R.id.rl_answer_assignment).performClick();
        // With every question answered, tapping hand-in first shows a confirmation dialog, and the
        // request is sent only from its ensure button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("你已经答完所有题目，确认交卷吗?", ((TextView) confirm.findViewById(R.id.tv_dialog_reminder_content)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_reminder_ensure).performClick();
        backend.await("Education.SaveEvaluation");

        assertEquals("101", backend.param("Education.SaveEvaluation", "lid"));
        // Each answer is the question id, an underscore and the chosen letters joined by commas:
        // question 1 gives 1_B because the second tap replaced A, and question 2 gives 2_A,C.
        assertEquals("[\"1_B\",\"2_A,C\"]", backend.param("Education.SaveEvaluation", "answer"));
        // The time sent is time used, not time left, so within the 600-second limit it must fall
        // between 0 and 599.
        int used = Integer.parseInt(backend.param("Education.SaveEvaluation", "time"));
        assertTrue("time used " + used, used >= 0 && used < 600);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // On success the screen sets RESULT_OK for its caller and finishes itself.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
