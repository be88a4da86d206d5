/*
 * Runs the campus activity screens against a Backend. It covers the list with its header and paged
 * parts, asking again for a next page that failed, opening a header row, voting, and answering a
 * quiz. Each test writes the replies first, builds the screen with Robolectric and waits with
 * await for the request it triggers. It then checks the parameters the Backend received and what
 * the screen shows or starts. setUp grants permissions and sets the token the requests carry, and
 * tearDown clears it.
 */
package com.example.microcampus.ui.activity.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Campus activities: the list from the backend, and voting. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * Vote info template. Its %d fills is_can_click: 1 for a vote that still takes choices, 0 for
     * a closed one. Two candidates with ids 3 and 7 are listed.
     */
    private static final String VOTE = "{\"info\":{\"title\":\"最美教师\",\"is_vote_muit\":0,\"is_can_click\":%d,\"button_name\":\"投票\","
            + "\"vote_by_user\":[{\"id\":\"3\",\"uname\":\"王老师\",\"num\":\"10\"},{\"id\":\"7\",\"uname\":\"李老师\",\"num\":\"4\"}]}}";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The permissions are granted before any screen is built, so the screens' permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // The token goes out with each request, as the first test checks through the token
        // parameter.
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
        Constants.TOKEN = "";
    }

    @Test
    public void theListShowsTheActivitiesFromTheBackend() {
        backend.ok("Activity.GetActivityList", "{\"actList\":[{\"id\":\"5\",\"title\":\"校园歌手大赛\"}]}");
        backend.ok("Activity.GetActivityListByPage", "{\"actList\":[{\"id\":\"6\",\"title\":\"秋季运动会\"}]}");
        ActivitiesActivity activity = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        // Only the paged request is awaited; the assertions below read both requests, so both must
        // have arrived by then.
        backend.await("Activity.GetActivityListByPage");

        // A fresh screen asks for page 1.
        assertEquals("1", backend.param("Activity.GetActivityListByPage", "page"));
        assertEquals("tk", backend.param("Activity.GetActivityList", "token"));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("校园歌手大赛"));
        assertTrue(texts.toString(), texts.contains("秋季运动会"));
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() {
        StringBuilder acts = new StringBuilder();
        // Builds twenty rows, ids 0 to 19, so the list is long enough to fling to its end, where
        // the next page is asked for.
        for (int i = 0; i < 20; i++) {
            acts.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"title\":\"活动").append(i).append("\"}");
        }
        // The header reply has no actList.
        backend.ok("Activity.GetActivityList", "{}");
        backend.ok("Activity.GetActivityListByPage", "{\"actList\":[" + acts + "]}");
        ActivitiesActivity activity = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        backend.await("Activity.GetActivityListByPage");
        RecyclerView list = activity.findViewById(R.id.recyclerView_activity_list);
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();

        // With no active network the next-page request is not sent; the network toast shows
        // instead.
        shadowOf(network).setActiveNetworkInfo(null);
        list.fling(0, 20000);
        Backend.settle();
        assertEquals(activity.getString(R.string.error_please_check_network), ShadowToast.getTextOfLatestToast());

        shadowOf(network).setActiveNetworkInfo(online);
        // Flinging back up and then down again leaves the end and reaches it once more, which
        // starts a new next-page attempt.
        list.fling(0, -2000);
        Backend.settle();
        list.fling(0, 20000);
        // Two paged requests in all, the first page and the retry; the retry asks for page 2, so
        // the failed try did not move the page on.
        Backend.idleUntil(() -> backend.calls("Activity.GetActivityListByPage").size() == 2);
        assertEquals("2", backend.param("Activity.GetActivityListByPage", "page"));
    }

    @Test
    public void aHeaderActivityOpensItsVoteOrAnswerPageOrTheWebPage() {
        // Entry 5 is a vote only, entry 8 adds is_raffle and is_answer, and entry 9 has only a
        // link; these fields decide which screen a tap opens.
        backend.ok("Activity.GetActivityList", "{\"actList\":["
                + "{\"id\":\"5\",\"title\":\"投票\",\"is_vote\":1},"
                + "{\"id\":\"8\",\"title\":\"抽奖投票\",\"is_vote\":1,\"is_raffle\":1,\"is_answer\":1},"
                + "{\"id\":\"9\",\"title\":\"网页\",\"ad_link\":\"http://127.0.0.1:1/a\"}]}");
        backend.ok("Activity.GetActivityListByPage", "{\"actList\":[]}");
        ActivitiesActivity activity = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        backend.await("Activity.GetActivityListByPage");
        RecyclerView list = activity.findViewById(R.id.recyclerView_activities_headerlist);

        // is_vote alone opens the vote screen, while entry 8, with is_vote set too, must open
        // AnswerActivity.
        assertEquals("ActivitiesVote1Activity 5", opened(activity, list, 0));
        assertEquals("AnswerActivity 8", opened(activity, list, 1));
        Intent web = clickRow(activity, list, 2);
        assertEquals(WebH5ViewActivity.class.getName(), web.getComponent().getClassName());
        // The link reaches the web screen in the url extra.
        assertEquals("http://127.0.0.1:1/a", web.getStringExtra("url"));
    }

    @Test
    public void choosingAnOptionAndConfirmingSendsTheVote() {
        backend.ok("ActivityVote.GetVoteInfo", String.format(VOTE, 1));
        ActivitiesVote1Activity activity = openVote();

        RecyclerView options = activity.findViewById(R.id.recyclerView_activities_vote);
        // The option is chosen through the checkbox image in the row of 李老师, whose id is 7.
        optionRow(options, "李老师").findViewById(R.id.iv_item_activities_vote_ifchoose).performClick();
        // The reply is written before confirming, since the tap sends the request at once.
        backend.ok("ActivityVote.AddVoteInfo", "\"success\"");
        activity.findViewById(R.id.tv_vote_confirm).performClick();
        backend.await("ActivityVote.AddVoteInfo");

        assertEquals("12", backend.param("ActivityVote.AddVoteInfo", "activity_id"));
        // sel_vote is a JSON array of the chosen option ids, so choosing id 7 sends ["7"].
        assertEquals("[\"7\"]", backend.param("ActivityVote.AddVoteInfo", "sel_vote"));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // A second vote info request shows that the screen reloads after a successful vote.
        assertEquals(2, backend.calls("ActivityVote.GetVoteInfo").size());
    }

    @Test
    public void aClosedVoteIgnoresTapsAndSendsNothing() {
        backend.ok("ActivityVote.GetVoteInfo", String.format(VOTE, 0));
        ActivitiesVote1Activity activity = openVote();

        RecyclerView options = activity.findViewById(R.id.recyclerView_activities_vote);
        // With is_can_click 0 the tap must not select the option, so the confirm below finds
        // nothing chosen.
        optionRow(options, "李老师").findViewById(R.id.iv_item_activities_vote_ifchoose).performClick();
        activity.findViewById(R.id.tv_vote_confirm).performClick();
        // No request is awaited here, so settle gives any request that might be sent time to reach
        // the server before the check.
        Backend.settle();

        // The toast asking for a choice proves the tap selected nothing.
        assertEquals("请选择投票人", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("ActivityVote.AddVoteInfo").isEmpty());
    }

    @Test
    public void answeringSendsTheChosenOptionsAndTheQuizReloads() {
        // With is_end and is_outtime both 0, the screen shows the start label asserted below;
        // qtime is passed on as the time extra.
        backend.ok("ActivityQuestion.GetQuestionInfo", "{\"campusinfo\":{\"title\":\"安全知识竞赛\",\"qtime\":\"10\",\"is_end\":\"0\",\"is_outtime\":\"0\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("id", "21");
        AnswerActivity quiz = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        backend.await("ActivityQuestion.GetQuestionInfo");
        TextView start = quiz.findViewById(R.id.tv_answer_confirm_answer);
        assertEquals("开始答题", start.getText().toString());
        start.performClick();
        // The questions screen is built from the exact intent the quiz screen fired, so its extras
        // reach it.
        Intent toQuestions = shadowOf(quiz).getNextStartedActivity();
        assertEquals("10", toQuestions.getStringExtra("time"));

        backend.ok("ActivityQuestion.GetQuestionLists", "[{\"id\":\"q1\",\"name\":\"火警电话\",\"type\":\"0\","
                + "\"specs\":[{\"id\":\"a\",\"text\":\"110\"},{\"id\":\"b\",\"text\":\"119\"}]}]");
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, toQuestions).setup().get();
        backend.await("ActivityQuestion.GetQuestionLists");
        assertEquals("21", backend.param("ActivityQuestion.GetQuestionLists", "activity_id"));
        RecyclerView options = questions.findViewById(R.id.rv_questions_options);
        // Only bound rows are children; this clicks the row showing 119, option b of question q1.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (texts(options.getChildAt(i)).contains("119")) {
                options.getChildAt(i).performClick();
            }
        }
        backend.ok("ActivityQuestion.AddQuestionAnswer", "\"ok\"");
        questions.findViewById(R.id.tv_questions_submit).performClick();
        backend.await("ActivityQuestion.AddQuestionAnswer");

        assertEquals("21", backend.param("ActivityQuestion.AddQuestionAnswer", "activity_id"));
        // The arrays are compared after parsing, so key order and spacing in the sent JSON do not
        // matter; the answer lists each question with the ids of its checked options.
        assertEquals(JSON.parseArray("[{\"id\":\"q1\",\"checkedSpec\":[\"b\"]}]"),
                JSON.parseArray(backend.param("ActivityQuestion.AddQuestionAnswer", "answer")));
        assertTrue(questions.isFinishing());
        // After submitting, the questions screen closes and the quiz info is fetched again.
        assertEquals(2, backend.calls("ActivityQuestion.GetQuestionInfo").size());
    }

    /**
     * Opens vote activity 12 and waits for its info, checking the id sent and the title shown
     * before the test acts on it.
     */
    private ActivitiesVote1Activity openVote() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitiesVote1Activity.class).putExtra("id", "12");
        ActivitiesVote1Activity activity = Robolectric.buildActivity(ActivitiesVote1Activity.class, intent).setup().get();
        backend.await("ActivityVote.GetVoteInfo");
        assertEquals("12", backend.param("ActivityVote.GetVoteInfo", "activity_id"));
        assertEquals("最美教师", ((TextView) activity.findViewById(R.id.tv_voting_top_title)).getText().toString());
        return activity;
    }

    private static View optionRow(RecyclerView options, String name) {
        // Scrolling to the last item and settling lays out the rows; only rows present as children
        // are searched.
        options.scrollToPosition(options.getAdapter().getItemCount() - 1);
        Backend.settle();
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_item_activites_vote_title);
            if (title != null && name.equals(title.getText().toString())) {
                return row;
            }
        }
        // The message lists every text in the list, to show what was there instead.
        throw new AssertionError("no option " + name + " in " + texts(options));
    }

    private static String opened(Activity activity, RecyclerView list, int row) {
        Intent next = clickRow(activity, list, row);
        // The greedy pattern strips everything up to the last dot, so a full class name ending in
        // .AnswerActivity becomes AnswerActivity, and the id extra follows after a space.
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("id");
    }

    private static Intent clickRow(Activity activity, RecyclerView list, int row) {
        // ll_item_home_item is the part of a header row that takes the tap.
        list.getChildAt(row).findViewById(R.id.ll_item_home_item).performClick();
        // Takes the next started intent off the queue, so successive calls see successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Collects only leaf TextViews and never searches a TextView's children; unlike Views.texts,
     * invisible texts are included.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
