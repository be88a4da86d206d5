/*
 * Builds the screen for writing a micro-topic post, a comment, a reply or a forward.
 * getBundleExtras reads the "flag" extra, and initViewsAndEvents uses it to set the length limit,
 * the title and which controls are shown. MyTextWatcher turns a typed "@" or "#" into a launch of
 * the contact picker or the topic picker, and keeps indexBeanList matched to the "#topic#" tags
 * that addText inserts, with specialIdList holding the tags' ids in the same order. Picked
 * contacts return through onActivityResult and are turned into names by getUserNameByCode before
 * EditTextAtUtils inserts them. The send button checks the length, then calls publishTopic (which
 * chains to uploadImg when pictures exist), commentTopic or forwardTopic.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.imageloader.ILFactory;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.MicroTopicPictureSelectorConfig;
import com.example.microcampus.entity.AtContactsEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.SelfTopicFileEntity;
import com.example.microcampus.entity.SpecialDetailEntity;
import com.example.microcampus.entity.SpecialEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.activity.im.ImSelectFriendActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.EditTextAtUtils;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.utils.unicodeemoji.EmojiVpAdapter;
import com.luck.picture.lib.model.PictureConfig;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.entity.LocalMedia;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MicroTopicPublishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the storage permission. It is never assigned, so it holds Java's default of
     * 0, and onRequestPermissionsResult matches on that value.
     */
    private static int MY_PERMISSIONS_REQUEST_READ_PICTURE;
    /**
     * One range per "#topic#" tag in edtContent, in insertion order. Entry i belongs to the tag
     * whose id is at index i of specialIdList, and afterTextChanged removes from both lists by the
     * same index.
     */
    private List<IndexBean> indexBeanList = new ArrayList<>();
    /**
     * This list and contactIdList are handed to EditTextAtUtils in initAt. The names are read back
     * through getContactNameList when the text is clicked.
     */
    private List<String> contactNameList = new ArrayList<>();
    private List<String> contactIdList = new ArrayList<>();
    /**
     * Topic ids of the tags inserted by addText, kept parallel to indexBeanList. getSpecialId
     * merges them with the ticked hot topics.
     */
    private List<String> specialIdList = new ArrayList<>();
    /**
     * True for flags "1", "4", "5" and "6". While it is true, a typed "#" stays in the text and
     * does not open the topic picker.
     */
    private boolean isComment = false;
    /**
     * Selected pictures. resultCallback replaces the whole list, a delete click removes one entry,
     * and the list goes with the upload, comment and forward requests.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    private GridAddImageAdapter addImgAdapter;
    /**
     * Mode from the "flag" extra. "1" and "4" are comments, "5" is a reply, "2" is a forward, "6"
     * is a post carrying a given topic, and "3" allows 9 pictures instead of 1. Null or any other
     * value gives a plain post.
     */
    private String topic_flag;
    private SpecialDetailEntity specialDetailEntity;
    private MicroTopicEntity microTopicEntity;
    private String topic_id;
    private ProgressDialog dialog;
    /**
     * Offsets of a tag's two "#" marks, captured in beforeTextChanged with the closing mark first.
     * A size of 2 tells afterTextChanged to delete the rest of that tag.
     */
    private List<Integer> mList;
    private EditTextAtUtils edittextAtUtils;
    private List<String> contactsIdList = new ArrayList<>();
    /**
     * JSON array of the picked user ids, for example ["12","30"], which is sent to the server to
     * look up display names.
     */
    private String codes;
    private List<ImContactsEntity> mHosList;
    private static final int REQUEST_CODE_AT = 1001;
    private static final int REQUEST_CODE_SPECIAL = 101;
    /**
     * Both of these flags are set and cleared inside the same onTextChanged call, so they are
     * false between edits.
     */
    private boolean atFlag = false;
    private boolean specialFlag = false;
    private MicroTopicPublishSpecialAdapter specialAdapter;
    /**
     * Set just before this class inserts text itself (addText, resolveAtResult), so onTextChanged
     * does not take the inserted "#" or "@" as typed. afterTextChanged clears both after every
     * change.
     */
    private boolean clickSpecial = false;
    private boolean clickAt = false;
    private String userName;
    /**
     * Length limit checked on send: 300 for comments and replies ("1", "4", "5") and 3000
     * otherwise.
     */
    private int maxNum = 3000;
    /**
     * Snapshot of the text taken in beforeTextChanged. onTextChanged compares it with the new text
     * to tell whether the text grew.
     */
    private String before = "";
    @BindView(R.id.xRecyclerViewPicture)
    RecyclerView xRecyclerViewPicture;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.iv_ait)
    ImageView ivAit;
    @BindView(R.id.iv_emojicon)
    ImageView ivEmojicon;
    @BindView(R.id.tv_selfContent)
    TextView tvSelfContent;
    @BindView(R.id.tv_selfName)
    TextView tvSelfName;
    @BindView(R.id.iv_forwardImg)
    ImageView ivForwardImg;
    @BindView(R.id.rl_forwardLayout)
    RelativeLayout rlForwardLayout;
    @BindView(R.id.iv_special)
    ImageView ivSpecial;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_hotSpecial)
    TextView tvHotSpecial;
    @BindView(R.id.recyclerViewSpecial)
    RecyclerView recyclerViewSpecial;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.mEmojiVp)
    ViewPager mEmojiVp;
    @BindView(R.id.mVpPointLl)
    LinearLayout mVpPointLl;
    @BindView(R.id.mEmojiFl)
    FrameLayout mEmojiFl;

    /**
     * A non-empty result replaces imgList instead of adding to it. A null or empty result leaves
     * the current pictures as they are.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList != null && resultList.size() > 0) {
                imgList.clear();
                imgList.addAll(resultList);
                addImgAdapter.setList(imgList);
                addImgAdapter.notifyDataSetChanged();
            }
        }

    };


    /**
     * Reads topic_flag, which only getBundleExtras sets, so a null flag gives the plain-post
     * layout. The flag branches run before initEmoji attaches the text watcher.
     */
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black_6));
        toolbarBack.setVisibility(View.GONE);
        tvToolbarLeft.setText(R.string.cancel);
        tvToolbarLeft.setTextColor(getResources().getColor(R.color.main_black_9));
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setOnClickListener(this);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.send);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
        tvToolbarRight.setBackgroundResource(R.color.red);
        // This background replaces the colour resource set on the line before.
        tvToolbarRight.setBackground(getResources().getDrawable(R.drawable.bg_publish_red));
        tvToolbarRight.setOnClickListener(this);
        ivPicture.setOnClickListener(this);
        ivSpecial.setOnClickListener(this);
        ivAit.setOnClickListener(this);
        ivEmojicon.setOnClickListener(this);
        // A single progress dialog. publishTopic's before() shows it, and whichever callback ends
        // the publish or upload chain dismisses it.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        // Every callback here returns false. A false from onCreateActionMode cancels the action
        // mode, so only the effects of the reflection block stay.
        edtContent.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Show the selection handles without the copy/paste action bar
                try{
                    // Reaches into TextView's private editor and android.widget.Editor by
                    // reflection. Any exception is caught and printed, and the method still
                    // returns false.
                    Field mEditor = TextView.class.getDeclaredField("mEditor");
                    mEditor.setAccessible(true);
                    Object mEditorContent = mEditor.get(edtContent);

                    Class<?> editorFile = Class.forName("android.widget.Editor");

                    Method m = editorFile.getDeclaredMethod("getSelectionController");
                    m.setAccessible(true);
                    Object mSelectController = m.invoke(mEditorContent);
                    Method show=mSelectController.getClass().getDeclaredMethod("show");
                    show.invoke(mSelectController);
                    edtContent.setHasTransientState(true);
                    Field mDiscardNextAction = editorFile.getDeclaredField("mDiscardNextActionUp");
                    mDiscardNextAction.setAccessible(true);
                    mDiscardNextAction.set(mEditorContent, true);
                }catch(Exception e){
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });
        // Comment mode: 300-character limit, no topic button and no forward preview.
        if (topic_flag != null && topic_flag.equals("1")) {
            maxNum = 300;
            ivSpecial.setVisibility(View.GONE);
            rlForwardLayout.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.sendComment);
            edtContent.setHint(R.string.writeComment);
            isComment = true;
        } else if (topic_flag != null && topic_flag.equals("2")) {
            maxNum = 3000;
            rlForwardLayout.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.forwardMicroTopic);
            if (microTopicEntity != null) {
                if (microTopicEntity.getSelfTopicfile() != null && microTopicEntity.getSelfTopicfile().size() > 0) {
                    ILFactory.getLoader().loadNet(ivForwardImg, microTopicEntity.getSelfTopicfile().get(0).getFile_url(), null);
                } else {
                    ILFactory.getLoader().loadNet(ivForwardImg, microTopicEntity.getAvatar(), null);
                }
                tvSelfName.setText("@" + microTopicEntity.getSelf_add_user_name());
                tvSelfContent.setText(microTopicEntity.getSelfContent());
            }
            tvHotSpecial.setVisibility(View.VISIBLE);
            recyclerViewSpecial.setVisibility(View.VISIBLE);
            // Loads the hot-topic list. getContent and getSpecialId append whatever the user ticks
            // in it.
            getSpecialLimitData();
        } else if (topic_flag != null && topic_flag.equals("4")) {
            maxNum = 300;
            ivSpecial.setVisibility(View.GONE);
            rlForwardLayout.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.sendComment);
            edtContent.setHint(R.string.writeComment);
            isComment = true;
        } else if (topic_flag != null && topic_flag.equals("5")) {
            maxNum = 300;
            ivSpecial.setVisibility(View.GONE);
            rlForwardLayout.setVisibility(View.GONE);
            toolbarTitle.setText("回复评论");
            edtContent.setHint("回复评论");
            isComment = true;
            ivPicture.setClickable(false);
        } else if (topic_flag != null && topic_flag.equals("6")) {
            maxNum = 3000;
            ivSpecial.setVisibility(View.GONE);
            rlForwardLayout.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.sendMicroTopic);
            if (specialDetailEntity != null) {
                addText(specialDetailEntity.getName());
                specialIdList.add(specialDetailEntity.getId());
            }
            isComment = true;
        } else {
            maxNum = 3000;
            rlForwardLayout.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.sendMicroTopic);
            tvHotSpecial.setVisibility(View.VISIBLE);
            recyclerViewSpecial.setVisibility(View.VISIBLE);
            getSpecialLimitData();
        }
        // initEmoji attaches MyTextWatcher only here, so the tag appended for flag "6" above never
        // reaches the watcher.
        initImgRecycle();
        initEmoji();
        initAt();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking runs only when Constants.DEBUG is false. The page name chosen for each
        // flag matches the one in onPause, so each start has a matching end; "3" and "5" use the
        // plain-post name.
        if (!Constants.DEBUG) {
            if (topic_flag != null && topic_flag.equals("1")) {
                MobclickAgent.onPageStart("微话题-评论");
            } else if (topic_flag != null && topic_flag.equals("4")) {
                MobclickAgent.onPageStart("微话题-评论");
            } else if (topic_flag != null && topic_flag.equals("2")) {
                MobclickAgent.onPageStart("微话题-转发");
            } else if (topic_flag != null && topic_flag.equals("6")) {
                MobclickAgent.onPageStart("发布专题");
            } else {
                MobclickAgent.onPageStart("发布微话题");
            }
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        // Uses the same names and conditions as onResume, so the analytics page closed here is the
        // one that was opened.
        super.onPause();
        if (!Constants.DEBUG) {
            if (topic_flag != null && topic_flag.equals("1")) {
                MobclickAgent.onPageEnd("微话题-评论");
            } else if (topic_flag != null && topic_flag.equals("4")) {
                MobclickAgent.onPageEnd("微话题-评论");
            } else if (topic_flag != null && topic_flag.equals("2")) {
                MobclickAgent.onPageEnd("微话题-转发");
            } else if (topic_flag != null && topic_flag.equals("6")) {
                MobclickAgent.onPageEnd("发布专题");
            } else {
                MobclickAgent.onPageEnd("发布微话题");
            }
            MobclickAgent.onPause(this);
        }
    }

    /**
     * Each emoji is inserted at the selection start; with a range selected, it goes before the
     * range and replaces nothing. "del" is delivered as a delete key event instead of a direct
     * edit.
     */
    private void initViewPager() {
        EmojiVpAdapter mAdapter = new EmojiVpAdapter(this);
        mEmojiVp.setAdapter(mAdapter);
        mAdapter.setOnEmojiClickListener(new EmojiVpAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String emoji) {
                if ("del".equals(emoji)) {
                    // Because this goes through onKeyDown like a keyboard backspace, the text
                    // watcher sees it, including the removal of a whole tag when a closing "#" is
                    // hit.
                    KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    edtContent.onKeyDown(KeyEvent.KEYCODE_DEL, keyDown);

                } else {
                    int cursor = edtContent.getSelectionStart();
                    edtContent.getText().insert(cursor, emoji);
                }
            }
        });
        mEmojiVp.setCurrentItem(0);
        mAdapter.setupWithPagerPoint(mEmojiVp, mVpPointLl);
    }

    private void initAt() {
        // EditTextAtUtils receives the same list objects this activity holds for names and ids.
        edittextAtUtils = new EditTextAtUtils(edtContent, contactNameList, contactIdList);
    }

    private void initEmoji() {
        edtContent.addTextChangedListener(new MyTextWatcher());
        // Takes the word from the last "@" before the cursor up to the first "\b" after it. For
        // "@Ann\b hi" with the cursor after "An", name is "An", last is "n" and userName is "Ann";
        // any picked name containing it hands the click to EditTextAtUtils.
        edtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(edtContent.getText())) {
                    int indexWidth = edtContent.getSelectionStart();
                    String contentWidth = edtContent.getText().toString();
                    final String beforeText = contentWidth.substring(0, indexWidth);
                    String afterText = edtContent.getText().toString().substring(indexWidth);
                    // With no "@" before the cursor, lastIndexOf gives -1, so lastIndex is 0 and
                    // name is the whole text before the cursor.
                    int lastIndex = beforeText.lastIndexOf("@") + 1;
                    if (lastIndex != -1) {
                        String name = beforeText.substring(lastIndex);
                        if (afterText.indexOf("\b") != -1) {
                            String last = afterText.substring(0, afterText.indexOf("\b"));
                            userName = name + last;
                            if (edittextAtUtils.getContactNameList() != null && edittextAtUtils.getContactNameList().size() > 0) {
                                for (int j = 0; j < edittextAtUtils.getContactNameList().size(); j++) {
                                    // Runs once for each stored name that contains userName, so
                                    // several matches call the resolver several times.
                                    if (edittextAtUtils.getContactNameList().get(j).contains(userName)) {
                                        EditTextAtUtils.resolveEditTextClickResult(edittextAtUtils);
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs on every click, even on empty text, so the cursor is pushed out of a tag
                // and the emoji panel closes.
                getAndSetIndex();
                if (mEmojiFl.getVisibility() == View.VISIBLE) {
                    mEmojiFl.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Position range of an inserted "#topic#" tag inside the text.
     */
    public class IndexBean {
        /**
         * Offset of the tag's opening "#".
         */
        private int HeardIndex;
        /**
         * Offset just past the closing "#". Both offsets are moved by beforeTextChanged when
         * earlier text changes, and by afterTextChanged when an earlier tag is removed.
         */
        private int FooterIndex;
        /**
         * Character count of "#name#", for example 4 for "#ab#". afterTextChanged shifts later
         * tags back by this count when the tag is deleted.
         */
        private int Length;

        public int getLength() {
            return Length;
        }

        public void setLength(int length) {
            Length = length;
        }

        public int getHeardIndex() {
            return HeardIndex;
        }

        public void setHeardIndex(int heardIndex) {
            HeardIndex = heardIndex;
        }

        public int getFooterIndex() {
            return FooterIndex;
        }

        public void setFooterIndex(int footerIndex) {
            FooterIndex = footerIndex;
        }
    }


    // Keeps the cursor from landing inside a topic tag
    private void getAndSetIndex() {
        // Checks the character before the cursor. For "hi #ab#" (tag 3..7), a cursor at 5 gives 4,
        // which falls in the range, so the cursor moves to 7; a cursor at 3 gives 2 and stays. Any
        // exception is ignored.
        try {
            if (indexBeanList != null && indexBeanList.size() > 0) {
                int currentIndex = edtContent.getSelectionStart() - 1;
                for (IndexBean itemBean : indexBeanList) {
                    if (currentIndex >= itemBean.getHeardIndex() && currentIndex <= itemBean.getFooterIndex()) {
                        edtContent.setSelection(itemBean.getFooterIndex());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always appends at the end of the text, whatever the cursor position, then moves the cursor
     * there. With "hi " (length 3) and name "ab", the range is 3..7 with Length 4.
     */
    private void addText(String name) {
        String content = "#" + name + "#";
        // Html.fromHtml turns the font tag into a coloured span over the tag text, so only the
        // "#name#" characters reach the EditText.
        Spanned spanned = Html.fromHtml(String.format("<font color='%s'>" + content + "</font>", "#6a8cb3"));
        // Set before the append, so the watcher's "#" check skips this insertion. afterTextChanged
        // clears it again.
        clickSpecial = true;
        int startLength = edtContent.getText().length();
        edtContent.append(spanned);
        // Both lengths are measured around the append, so the range covers what was actually
        // inserted.
        int everLength = edtContent.getText().length();
        edtContent.setSelection(edtContent.getText().toString().length());
        IndexBean indexBean = new IndexBean();
        indexBean.setHeardIndex(startLength);
        indexBean.setFooterIndex(everLength);
        indexBean.setLength(content.length());
        indexBeanList.add(indexBean);

    }

    private void initImgRecycle() {
        // Three-column picture grid. Nested scrolling is off because the grid sits in the
        // ScrollView.
        xRecyclerViewPicture.setLayoutManager(new GridLayoutManager(this, 3));
        xRecyclerViewPicture.setNestedScrollingEnabled(false);
        xRecyclerViewPicture.setHasFixedSize(true);
        addImgAdapter = new GridAddImageAdapter();
        // Only flag "3" puts the adapter in publish mode. The same flag raises the picker limit
        // from 1 to 9 here and in the ivPicture branch of onClick.
        if (topic_flag != null && topic_flag.equals("3")) {
            addImgAdapter.setPublish(true);
        } else {
            addImgAdapter.setPublish(false);
        }
        xRecyclerViewPicture.setAdapter(addImgAdapter);
        addImgAdapter.setOnAddPicClickListener(new GridAddImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (topic_flag != null && topic_flag.equals("3")) {
                    // The current imgList goes into the picker config, and the picker's result
                    // replaces it through resultCallback.
                    PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(MicroTopicPublishActivity.this, true, imgList, 9));
                } else {
                    PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(MicroTopicPublishActivity.this, true, imgList, 1));
                }
                PictureConfig.getPictureConfig().openPhoto(MicroTopicPublishActivity.this, resultCallback);
            }

            @Override
            public void onDeletePicClick(int position) {
                // Removes by adapter position, then redraws the whole grid.
                imgList.remove(position);
                addImgAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null extras leave every field null, which gives the plain-post layout. topic_id comes
        // from the passed topic and is the target of commentTopic and forwardTopic.
        if (extras != null) {
            topic_flag = extras.getString("flag");
            microTopicEntity = (MicroTopicEntity) extras.getSerializable("MicroTopicEntity");
            specialDetailEntity = (SpecialDetailEntity) extras.getSerializable("special");
            if (microTopicEntity != null) {
                topic_id = microTopicEntity.getId();
            }
        }
    }

    /**
     * For each edit, beforeTextChanged takes the snapshot and spots tag deletion, onTextChanged
     * converts a typed "@" or "#", and afterTextChanged resets the insert flags and deletes the
     * rest of a tag. Edits made inside these callbacks run the watcher again.
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // A pair still in mList here means afterTextChanged is now removing that tag.
            boolean removingTag = mList != null && mList.size() > 1;
            before = s.toString();
            mList = new ArrayList<>();
            // count == 1 means exactly one char is about to be replaced or deleted. If that char
            // is a tag's closing "#", mList gets the offsets of the nearest two "#" at or before
            // it, closest first. For example, deleting the closing "#" of "hi #ab#" gives [6, 3].
            if (count == 1) {
                try {
                    String str = s.toString();
                    // The single character about to be removed or replaced.
                    String str1 = str.substring(start, start + 1);
                    // Deleting a "#": remember the positions of the tag's two "#" marks
                    if (str1.equals("#")) {
                        // Scans backwards from that "#", including it, and stops once two "#"
                        // marks have been found.
                        char[] temp = str.substring(0, start + 1).toCharArray();
                        if (mList != null) {
                            mList.clear();
                        }
                        int a = 0;
                        for (int i = temp.length - 1; i >= 0; i--) {
                            if (("" + temp[i]).equals("#")) {
                                a++;
                                mList.add(i);
                                if (a == 2) {
                                    break;
                                }
                            }
                        }
                        // Any other "#", such as one typed in a comment, goes alone
                        boolean tagEnd = false;
                        for (IndexBean bean : indexBeanList) {
                            tagEnd |= mList.size() > 1 && bean.getHeardIndex() == mList.get(1) && bean.getFooterIndex() == start + 1;
                        }
                        if (!tagEnd) {
                            mList.clear();
                        }
                    }
                } catch (NullPointerException ex) {

                }
            }
            // Tags after the changed text move with it, so their ranges stay on their "#" marks.
            // When a whole tag goes, afterTextChanged moves them by its Length instead.
            if (!removingTag && mList.size() < 2) {
                for (IndexBean bean : indexBeanList) {
                    // Only tags that start at or after the end of the replaced text move. Typing
                    // one character at offset 0 (count 0, after 1) moves a tag at 3..7 to 4..8;
                    // edits inside a tag leave its range alone.
                    if (bean.getHeardIndex() >= start + count) {
                        bean.setHeardIndex(bean.getHeardIndex() + after - count);
                        bean.setFooterIndex(bean.getFooterIndex() + after - count);
                    }
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                if (!s.toString().equals(MicroTopicPublishActivity.this.before)) {
                    // Only growth is inspected, and the new part is the count chars put in at
                    // start past the before chars they replace, wherever the cursor is.
                    if (MicroTopicPublishActivity.this.before.length() < s.length()) {
                        // A typed "@" is removed and opens the contact picker instead
                        if (!clickAt) {
                            // Typing "@" at offset 2 gives start 2, before 0 and count 1, so
                            // substring(2, 3) is "@". A keyboard that turns "a" into "a@" gives
                            // start 0, before 1 and count 2, so substring(1, 2) is "@".
                            String str = s.toString().substring(start + before, start + count);
                            if (str.contains("@")) {
                                atFlag = true;
                                try {
                                    if (edtContent.getText() != null) {
                                        if (atFlag) {
                                            // This deletion runs the watcher again. The text is
                                            // now shorter than the nested snapshot, so the nested
                                            // onTextChanged inspects nothing.
                                            edtContent.getText().delete(start + before, start + count);
                                            atFlag = false;
                                        }
                                    }
                                } catch (Exception ex) {
                                }
                                // The "@" is gone from the text. The chosen contacts come back in
                                // onActivityResult under REQUEST_CODE_AT, and the return skips the
                                // "#" check for this change.
                                readyGoForResult(ImSelectFriendActivity.class, REQUEST_CODE_AT);
                                return;
                            }
                        }
                        // A typed "#" is removed and opens the topic picker instead
                        if (!clickSpecial) {
                            // In comment modes a "#" is kept as plain text.
                            if (!isComment) {
                                String str = s.toString().substring(start + before, start + count);
                                if (str.contains("#")) {
                                    specialFlag = true;
                                    try {
                                        if (edtContent.getText() != null) {
                                            if (specialFlag) {
                                                edtContent.getText().delete(start + before, start + count);
                                                specialFlag = false;
                                            }
                                        }
                                    } catch (Exception ex) {
                                    }
                                    // Sends the same "special_index" of 2 as the toolbar topic
                                    // button, and the result comes back under
                                    // REQUEST_CODE_SPECIAL.
                                    Bundle args = new Bundle();
                                    args.putInt("special_index", 2);
                                    readyGoForResult(SpecialActivity.class, REQUEST_CODE_SPECIAL, args);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Cleared after every change, so an insert flag covers one insertion only.
            // getUserNameByCode sets clickAt again before each name.
            clickAt = false;
            clickSpecial = false;
            int heardIndex, footerIndex;
            try {
                // Remove the whole topic tag and shift the ranges of the following tags
                if (mList != null && mList.size() > 1) {
                    // Offsets are from the text before the key delete. For "hi #ab#", deleting
                    // index 6 leaves "hi #ab"; delete(3, 6) then leaves "hi ", and a later tag at
                    // 8..12 moves back by 4 to 4..8.
                    heardIndex = mList.get(1);
                    footerIndex = mList.get(0);
                    // This delete runs the watcher again. The nested beforeTextChanged sees the
                    // pair, skips its shift and replaces mList, so the nested afterTextChanged
                    // does nothing; the locals here keep the offsets.
                    editable.delete(heardIndex, footerIndex);
                    int index = 0;
                    int dLength = 0;
                    if (indexBeanList != null && indexBeanList.size() > 0) {
                        for (int i = 0; i < indexBeanList.size(); i++) {
                            IndexBean bean = indexBeanList.get(i);
                            // The tag is found by the deleted offset falling within its range.
                            // beforeTextChanged keeps only a pair that is a tag's range, so one
                            // tag always matches.
                            if (footerIndex >= bean.getHeardIndex() && footerIndex <= bean.getFooterIndex()) {
                                dLength = bean.getLength();
                                index = i;
                            }
                        }
                    }
                    indexBeanList.remove(index);
                    // Removing the same index from specialIdList keeps it matched to
                    // indexBeanList.
                    if (specialIdList != null && specialIdList.size() > 0) {
                        specialIdList.remove(index);
                    }
                    for (int i = 0; i < indexBeanList.size(); i++) {
                        IndexBean bean = indexBeanList.get(i);
                        // Later tags were not shifted in beforeTextChanged for the deleted "#", so
                        // the whole Length is taken off here: one character for the key press plus
                        // Length - 1 for the delete above.
                        if (footerIndex < bean.getHeardIndex()) {
                            bean.setHeardIndex(bean.getHeardIndex() - dLength);
                            bean.setFooterIndex(bean.getFooterIndex() - dLength);
                            indexBeanList.set(i, bean);
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // One handler serves the toolbar buttons and the bottom bar icons.
        if (v == tvToolbarLeft) {
            finish();
        } else if (v == tvToolbarRight) {
            Utils.operateKeyboard(this);
            // length() counts UTF-16 units, so a surrogate-pair emoji counts as 2 toward maxNum.
            // The count includes tag text and spaces, while trim() is used only for the minimum
            // length.
            if (edtContent.getText().length() > maxNum) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View viewOverStep = LayoutInflater.from(this).inflate(R.layout.view_overstep, null);
                TextView tvNumberHint = (TextView) viewOverStep.findViewById(R.id.tv_numberHint);
                tvNumberHint.setText("不能超过" + maxNum + "字");
                builder.setView(viewOverStep).show();
            } else {
                // Flags "1", "4" and "5" go to commentTopic and "2" goes to forwardTopic.
                // Everything else is published as a new topic.
                if (topic_flag != null && topic_flag.equals("1")) {
                    if (edtContent.getText().toString().trim().length() < 1) {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.pleaseInputContent1));
                    } else {
                        commentTopic(topic_id, imgList);
                    }
                } else if (topic_flag != null && (topic_flag.equals("4") || topic_flag.equals("5"))) {
                    if (edtContent.getText().toString().trim().length() < 1) {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.pleaseInputContent1));
                    } else {
                        commentTopic(topic_id, imgList);
                    }
                } else if (topic_flag != null && topic_flag.equals("2")) {
                    if (edtContent.getText().toString().trim().length() < 1) {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.pleaseInputContent1));
                    } else {
                        forwardTopic(topic_id, imgList);
                    }
                } else {
                    // Plain posts and flags "3" and "6" need at least 5 non-blank chars;
                    // comments, replies and forwards need 1.
                    if (edtContent.getText().toString().trim().length() < 5) {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.pleaseInputContent));
                    } else {
                        publishTopic();
                    }
                }
            }
        } else if (v == ivPicture) {
            // With the permission already granted, the picker opens here. Otherwise it is
            // requested, and onRequestPermissionsResult opens the picker after a grant.
            if (PermissionsChecker.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (topic_flag != null && topic_flag.equals("3")) {
                    PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(MicroTopicPublishActivity.this, true, imgList, 9));
                } else {
                    PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(MicroTopicPublishActivity.this, true, imgList, 1));
                }
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, MY_PERMISSIONS_REQUEST_READ_PICTURE);
            }
        } else if (v == ivSpecial) {
            // Opens the same topic picker as typing "#" in a non-comment mode.
            Bundle args = new Bundle();
            args.putInt("special_index", 2);
            readyGoForResult(SpecialActivity.class, REQUEST_CODE_SPECIAL, args);
        } else if (v == ivAit) {
            readyGoForResult(ImSelectFriendActivity.class, REQUEST_CODE_AT);
        } else if (v == ivEmojicon) {
            // Toggles the emoji panel. A click on edtContent hides it again.
            Utils.operateKeyboard(this);
            if (mEmojiFl.getVisibility() == View.GONE) {
                mEmojiFl.setVisibility(View.VISIBLE);
            } else {
                mEmojiFl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A topic result appends a tag at the end of the text and records its id. A cancelled
        // result or missing data changes nothing.
        if (requestCode == REQUEST_CODE_SPECIAL) {
            if (resultCode == RESULT_OK && data != null) {
                SpecialEntity specialEntity = (SpecialEntity) data.getSerializableExtra("special");
                if (specialEntity != null) {
                    addText(specialEntity.getName());
                    specialIdList.add(specialEntity.getId());
                }
            }
        }
        if (requestCode == REQUEST_CODE_AT) {
            if (resultCode == RESULT_OK) {
                // The contact result is read without a null check on data, unlike the topic branch
                // above.
                mHosList = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");
                if (mHosList != null && mHosList.size() > 0) {
                    // Cleared first, so the request carries only the newest selection. Names
                    // already in the text are not touched here.
                    contactsIdList.clear();
                    for (int i = 0; i < mHosList.size(); i++) {
                        contactsIdList.add(mHosList.get(i).getUserId());
                    }
                    // A list of strings serialises to a JSON array, for example ["12","30"].
                    codes = JSON.toJSONString(contactsIdList);
                    getUserNameByCode(codes);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant opens the picker with the PictureConfig
        // already set up.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PICTURE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
            } else {
                ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.Permission_Denied));
            }
            return;
        }
    }

    /**
     * Appends each ticked hot topic as "#name#" with no separator, so "hello" with "ab" and "cd"
     * ticked becomes "hello#ab##cd#". Tags inserted by addText are already part of the text.
     */
    private String getContent() {
        String specialStr = "";
        if (specialAdapter != null && specialAdapter.getChooseSubject() != null && specialAdapter.getChooseSubject().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < specialAdapter.getChooseSubject().size(); i++) {
                sb.append("#" + specialAdapter.getChooseSubject().get(i).getName() + "#");
            }
            specialStr = sb.toString();
        }

        return edtContent.getText().toString() + specialStr;
    }

    /**
     * The ids of the tags in the text and then those of the ticked topics are joined with commas,
     * for example "7,12". The ticked ids go into a copy, so specialIdList keeps only the tags' ids.
     */
    private String getSpecialId() {
        // Returns "" when there are no tags and nothing is ticked.
        String specialId = "";
        List<String> ids = new ArrayList<>(specialIdList);
        if (specialAdapter != null && specialAdapter.getChooseSubject() != null && specialAdapter.getChooseSubject().size() > 0) {
            for (int i = 0; i < specialAdapter.getChooseSubject().size(); i++) {
                ids.add(specialAdapter.getChooseSubject().get(i).getId());
            }
        }
        if (ids.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                if (i == 0) {
                    sb.append(ids.get(i));
                } else {
                    sb.append("," + ids.get(i));
                }
            }
            specialId = sb.toString();
        }
        return specialId;
    }

    private String getAtId() {
        // Joins the ids from EditTextAtUtils with commas, for example "5,9", or returns "" when
        // there are none.
        String atId = "";
        if (edittextAtUtils.getContactIdList() != null && edittextAtUtils.getContactIdList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < edittextAtUtils.getContactIdList().size(); i++) {
                if (i == 0) {
                    sb.append(edittextAtUtils.getContactIdList().get(i));
                } else {
                    sb.append("," + edittextAtUtils.getContactIdList().get(i));
                }
            }
            atId = sb.toString();
        }
        return atId;
    }

    /**
     * Disables send until a callback. before() shows the dialog, and a success that returns a
     * topic id with pictures pending hands over to uploadImg, which dismisses the dialog. Without
     * pictures the activity finishes here.
     */
    private void publishTopic() {
        tvToolbarRight.setClickable(false);
        HttpPost.getStringData(this, MicroTopicApiPresent
                .getAddTopic(getContent(), getAtId(), getSpecialId()), new SuccessLoadingListenter() {
            @Override
            public void success(String Data) {
                // Send is enabled again before any upload starts, so uploadImg runs with the
                // button clickable.
                tvToolbarRight.setClickable(true);
                ToastEntity entity = FastJsonTo.StringToObject(MicroTopicPublishActivity.this, Data, ToastEntity.class);
                // When the request succeeds but getIsInfo is false, the dialog closes and the
                // failure is shown, as for the picture upload.
                if (entity != null) {
                    if (entity.getIsInfo()) {
                        String result = entity.getTopic_id();
                        if (imgList != null && imgList.size() > 0) {
                            // The dialog stays up on purpose; uploadImg's before() is empty, and
                            // its success or fail callback dismisses it.
                            uploadImg(result, imgList);
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Flag "6" closes the topic detail and topic list activities and sends
                            // a local "com.special.publish" broadcast instead of setting a result.
                            if (topic_flag != null && topic_flag.equals("6")) {
                                BaseAppManager.getAppManager().finishActivity(SpecialDetailActivity.class);
                                BaseAppManager.getAppManager().finishActivity(SpecialActivity.class);
                                Intent intent = new Intent();
                                intent.setAction("com.special.publish");
                                LocalBroadcastManager.getInstance(MicroTopicPublishActivity.this).sendBroadcast(intent);
                            } else {
                                setResult(RESULT_OK);
                            }
                            ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.publish_success));
                            finish();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.publish_fail));
                    }
                } else {
                    // An unparsable response only closes the dialog and shows no message.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void fail(String error) {
                tvToolbarRight.setClickable(true);
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void before() {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * Comments send the raw text with no ticked topics and no topic ids, plus the @ ids and
     * pictures, in one request. A null parse result re-enables send and shows nothing.
     */
    private void commentTopic(String topicId, List<LocalMedia> imgList) {
        tvToolbarRight.setClickable(false);
        HttpPost.getDataDialog(this, MicroTopicApiPresent
                .getAddComment(topicId, edtContent.getText().toString(), getAtId(), imgList), new SuccessListenter() {
            @Override
            public void success(String Data) {
                tvToolbarRight.setClickable(true);
                ToastEntity entity = FastJsonTo.StringToObject(MicroTopicPublishActivity.this, Data, ToastEntity.class);
                if (entity != null) {
                    if (entity.getIsInfo()) {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, entity.getMsg());
                        // Flags "4" and "5" return RESULT_OK; flag "1" just finishes.
                        if (topic_flag != null && (topic_flag.equals("4") || topic_flag.equals("5"))) {
                            setResult(RESULT_OK);
                        }
                        finish();
                    } else {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, entity.getMsg());
                    }
                }
            }

            @Override
            public void fail(String error) {
                tvToolbarRight.setClickable(true);
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }
        });
    }

    /**
     * Like commentTopic, but the content includes the ticked topics and the request carries the
     * topic ids. Every success returns RESULT_OK.
     */
    private void forwardTopic(String topicId, List<LocalMedia> imgList) {
        tvToolbarRight.setClickable(false);
        HttpPost.getDataDialog(this, MicroTopicApiPresent
                .getForwardTopic(topicId, getContent(), getAtId(), getSpecialId(), imgList), new SuccessListenter() {
            @Override
            public void success(String Data) {
                tvToolbarRight.setClickable(true);
                ToastEntity entity = FastJsonTo.StringToObject(MicroTopicPublishActivity.this, Data, ToastEntity.class);
                if (entity != null) {
                    if (entity.getIsInfo()) {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, entity.getMsg());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, entity.getMsg());
                    }
                }
            }

            @Override
            public void fail(String error) {
                tvToolbarRight.setClickable(true);
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }
        });
    }

    private void uploadImg(String topicId, List<LocalMedia> imgList) {
        // Second step of publishTopic, using the id of the new topic. Each callback dismisses the
        // shared dialog first.
        HttpPost.getStringData(this, MicroTopicApiPresent
                .getTopicUploadImg(topicId, imgList), new SuccessLoadingListenter() {
            @Override
            public void success(String Data) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastEntity entity = FastJsonTo.StringToObject(MicroTopicPublishActivity.this, Data, ToastEntity.class);
                if (entity != null) {
                    if (entity.getIsInfo()) {
                        if (topic_flag != null && topic_flag.equals("6")) {
                            BaseAppManager.getAppManager().finishActivity(SpecialDetailActivity.class);
                            BaseAppManager.getAppManager().finishActivity(SpecialActivity.class);
                            Intent intent = new Intent();
                            intent.setAction("com.special.publish");
                            LocalBroadcastManager.getInstance(MicroTopicPublishActivity.this).sendBroadcast(intent);
                        } else {
                            setResult(RESULT_OK);
                        }
                        ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.publish_success));
                        finish();
                    } else {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.publish_fail));
                    }
                }
            }

            @Override
            public void fail(String error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    private void getUserNameByCode(String codes) {
        // The server reply is parsed as a list under the key "nickname". The local mList here
        // hides the watcher's offset list of the same name.
        HttpPost.getStringData(this, MicroTopicApiPresent.getUserNameByCode(codes), new SuccessLoadingListenter() {
            @Override
            public void success(String Data) {
                List<AtContactsEntity> mList = FastJsonTo.StringToList(MicroTopicPublishActivity.this, Data, AtContactsEntity.class, "nickname");
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        // Set again before each insertion because afterTextChanged clears it after
                        // every change. Without it, each inserted "@name" would reopen the contact
                        // picker.
                        clickAt = true;
                        EditTextAtUtils.resolveAtResult(edittextAtUtils, "#6a8cb3", mList.get(i));
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    private void getSpecialLimitData() {
        // Runs only for flag "2" and the default branch. An empty or failed reply leaves
        // specialAdapter null, and getContent and getSpecialId then add nothing.
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectList(1, ""), new SuccessLoadingListenter() {
            @Override
            public void success(String Data) {
                List<SpecialEntity> mLists = FastJsonTo.StringToList(MicroTopicPublishActivity.this,
                        Data, SpecialEntity.class, "subjectList");
                if (mLists != null && mLists.size() > 0) {
                    // The adapter is created only when topics come back, and its ticked items are
                    // read at send time.
                    recyclerViewSpecial.setLayoutManager(new LinearLayoutManager(MicroTopicPublishActivity.this,
                            LinearLayoutManager.VERTICAL, false));
                    specialAdapter = new MicroTopicPublishSpecialAdapter(mLists);
                    recyclerViewSpecial.setAdapter(specialAdapter);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_microtopic_publish;
    }

    @Override
    protected void loadData() {

    }

}
