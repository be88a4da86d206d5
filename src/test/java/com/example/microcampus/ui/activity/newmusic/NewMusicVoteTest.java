/*
 * Checks the vote screen against a Backend stub. setUp registers a GetWorkList reply with two
 * works, ids 3 and 9. openVote builds the activity, keeps its controller for tearDown and waits
 * for that request. row scrolls the list and returns a row's item view, so tests can tick works,
 * press confirm, and then check the works parameter, the toast and whether the list is fetched
 * again.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewMusicVoteTest {
    private Backend backend;
    /**
     * Only one activity is built per test; tearDown skips it when a test failed before openVote.
     */
    private ActivityController<NewMusicVoteActivity> controller;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        backend.ok("Music.GetWorkList", "{\"info\":{\"title\":\"校园好声音\",\"workList\":["
                + "{\"id\":\"3\",\"sn\":\"003\",\"title\":\"夜空\",\"name\":\"李四\",\"vote_num\":\"5\",\"is_vote\":\"0\"},"
                + "{\"id\":\"9\",\"sn\":\"009\",\"title\":\"晴天\",\"name\":\"王五\",\"vote_num\":\"2\",\"is_vote\":\"0\"}]}}");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private NewMusicVoteActivity openVote() {
        controller = Robolectric.buildActivity(NewMusicVoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMusicVoteActivity.class)).setup();
        backend.await("Music.GetWorkList");
        return controller.get();
    }

    private static View row(NewMusicVoteActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.xRecyclerView_newmusic_vote);
        // Data rows start at adapter position 1 in this list, so work n is looked up at n + 1. For
        // example, row(activity, 1) scrolls to position 2, the row of work id 9.
        list.scrollToPosition(position + 1);
        // Settling after the scroll lets the holder be laid out and bound;
        // findViewHolderForAdapterPosition returns null for an unbound position, and .itemView
        // would then throw.
        Backend.settle();
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    @Test
    public void aTickedWorkIsVotedForAndItsRowShowsTheNewCount() {
        NewMusicVoteActivity activity = openVote();
        // The toolbar shows the info title from the reply with a suffix appended.
        assertEquals("校园好声音投票", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        View second = row(activity, 1);
        assertEquals("晴天", ((TextView) second.findViewById(R.id.tv_item_newmusic_vote_title)).getText().toString());
        assertEquals("2票", ((TextView) second.findViewById(R.id.tv_item_newmusic_vote_ballot)).getText().toString());

        // nothing ticked: no request
        activity.findViewById(R.id.tv_newmusic_vote_confirm).performClick();
        assertEquals("您还未选择投票的作品", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("Music.AddVote").isEmpty());

        backend.ok("Music.AddVote", "true");
        // This second reply, with work 9 at 3 votes and is_vote 1, is registered before the vote,
        // so the reload that follows a successful vote receives it.
        backend.ok("Music.GetWorkList", "{\"info\":{\"title\":\"校园好声音\",\"workList\":["
                + "{\"id\":\"3\",\"sn\":\"003\",\"title\":\"夜空\",\"name\":\"李四\",\"vote_num\":\"5\",\"is_vote\":\"0\"},"
                + "{\"id\":\"9\",\"sn\":\"009\",\"title\":\"晴天\",\"name\":\"王五\",\"vote_num\":\"3\",\"is_vote\":\"1\"}]}}");
        second.findViewById(R.id.iv_item_newmusic_vote_ifchoose).performClick();
        Backend.settle();
        activity.findViewById(R.id.tv_newmusic_vote_confirm).performClick();
        backend.await("Music.AddVote");
        // A second GetWorkList call shows that the screen reloads after a successful vote;
        // settling afterwards lets the new rows bind.
        Backend.idleUntil(() -> backend.calls("Music.GetWorkList").size() == 2);
        Backend.settle();

        // works carries the id "9", not the sn "009".
        assertEquals("9", backend.param("Music.AddVote", "works"));
        assertEquals("tk", backend.param("Music.AddVote", "token"));
        assertEquals("1", backend.param("Music.GetWorkList", "page"));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // The row is looked up again after the reload instead of reusing the earlier view, because
        // the rebound list may show a different holder at that position.
        second = row(activity, 1);
        assertEquals("3票", ((TextView) second.findViewById(R.id.tv_item_newmusic_vote_ballot)).getText().toString());
        // A voted work shows the voted mark and hides its tick box, while work 3, still unvoted,
        // keeps its tick box.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_item_newmusic_vote_ifvote).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_item_newmusic_vote_ifchoose).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.iv_item_newmusic_vote_ifchoose).getVisibility());
    }

    @Test
    public void aRefusedVoteSaysSoAndKeepsTheList() {
        NewMusicVoteActivity activity = openVote();
        backend.ok("Music.AddVote", "false");
        row(activity, 0).findViewById(R.id.iv_item_newmusic_vote_ifchoose).performClick();
        Backend.settle();
        row(activity, 1).findViewById(R.id.iv_item_newmusic_vote_ifchoose).performClick();
        Backend.settle();
        activity.findViewById(R.id.tv_newmusic_vote_confirm).performClick();
        backend.await("Music.AddVote");

        // The ids of both ticked works are joined with a comma, in list order here.
        assertEquals("3,9", backend.param("Music.AddVote", "works"));
        assertEquals("投票失败", ShadowToast.getTextOfLatestToast());
        // A refused vote makes no reload, so the list is fetched only once.
        assertEquals(1, backend.calls("Music.GetWorkList").size());
    }
}
