// Stand-in for the Alibaba Baichuan IM SDK's chatting activity: hosts a ChattingFragment for the
// conversation named in its intent, and passes it results of requests the activity itself started.
package com.alibaba.mobileim.kit.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class ChattingActivity extends FragmentActivity {

    public static Intent intent(Context context, String userId, String appKey, String conversationId) {
        return new Intent(context, ChattingActivity.class)
                .putExtra(ChattingFragment.USER_ID, userId)
                .putExtra(ChattingFragment.APP_KEY, appKey)
                .putExtra(ChattingFragment.CONVERSATION_ID, conversationId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ChattingFragment fragment = new ChattingFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes with upper bits set were started by the fragment and have reached it already.
        if ((requestCode & 0xffff0000) == 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
