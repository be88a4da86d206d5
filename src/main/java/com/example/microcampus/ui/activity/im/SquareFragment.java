/*
 * Shows the IM area as two tabs, conversations and contacts, that share one container.
 * initViewsAndEvents adds the conversation fragment from the IM kit and wires the tab and
 * add-friend clicks. onClick then switches tabs by hiding one child fragment and showing the
 * other, creating the contacts fragment the first time its tab is used. loadData logs the IM
 * account back in when it is offline, first running an account check for one error code, and
 * onResume only reflects the current online state as either content or the re-login message.
 */
package com.example.microcampus.ui.activity.im;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.example.microcampus.App;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.LogUtil;

public class SquareFragment extends BaseFragment
        implements View.OnClickListener {

    /**
     * Used only as the log tag in the account-check success callback of loadData.
     */
    private final String TAG = "SquareFragment";
    @BindView(R.id.rl_square_im_parent)
    RelativeLayout rlSquareParent;
    @BindView(R.id.v_square_title_conversion_tag)
    View vSquareTitleConversionTag;
    @BindView(R.id.rl_square_title_conversion)
    RelativeLayout rlSquareTitleConversion;
    @BindView(R.id.v_square_title_contacts_tag)
    View vSquareTitleContactsTag;
    @BindView(R.id.rl_square_title_contacts)
    RelativeLayout rlSquareTitleContacts;
    @BindView(R.id.iv_square_add_friend)
    ImageView ivAddFriend;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Set once in judgeSquare before any click listener is registered, so onClick can always hide
     * or show it without a null check.
     */
    private Fragment imConversationFragment;//消息聊天
    /**
     * Stays null until the contacts tab is first tapped; onClick uses that null to decide between
     * adding it and just showing it.
     */
    private Fragment imContactsFragment;//通讯录

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_square;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), rlTitle);
        // Adds the conversation child and registers the click listeners, so the tabs only respond
        // after this has run.
        judgeSquare();
    }

    @Override
    public void onResume() {
        super.onResume();
        //只判断IM是否在线，不在线则提示重新登录
        if (!ImLoginUtil.getInstance().isLoginStateOnline()){
            showError(getString(R.string.square_home_logout_again));
        }else {
            showSuccess();
        }
    }

    /**
     * Gets the conversation fragment from the IM kit that ImLoginUtil holds and places it in the
     * parent container, making conversations the tab shown at start. It then registers this
     * fragment as the click listener for both tab headers and the add-friend icon.
     */
    private void judgeSquare() {
        //ImFragment聊天消息界面
        imConversationFragment = ImLoginUtil.getInstance().getIMKit().getConversationFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.rl_square_im_parent, imConversationFragment);
        fragmentTransaction.commit();


        rlSquareTitleConversion.setOnClickListener(this);
        rlSquareTitleContacts.setOnClickListener(this);
        ivAddFriend.setOnClickListener(this);
    }

    /**
     * When IM is online this only shows the content. Otherwise it shows loading and calls
     * imLoginAgain. Success shows content, and error code 1 takes the account-check path. Every
     * other failure along the way ends in the same re-login message, so the user sees one error
     * whatever step failed.
     */
    @Override
    protected void loadData() {
        //IM不在线时重新登录，错误码为1时先激活百川账号再登录
        if (!ImLoginUtil.getInstance().isLoginStateOnline()){
            showLoading();
            ImLoginUtil.getInstance().imLoginAgain(new IWxCallback() {
                @Override
                public void onSuccess(Object... result) {
                    showSuccess();
                }

                @Override
                public void onError(int code, String info) {
                    // Any code other than 1 skips the account check and goes straight to the
                    // re-login message.
                    if (code == 1){
                        HttpPost.getStringData(App.getContext(), ApiPresent.checkAlibcAccount(), new SuccessLoadingListenter() {
                            @Override
                            public void before() {

                            }

                            @Override
                            public void success(String result) {
                                LogUtil.e(TAG,"登录时调用的百川登录，如果没有百川账号，则调用激活接口，返回结果："+result);
                                // A null result means the response could not be parsed and is
                                // handled like a failed check.
                                EntityPojo entityPojo = FastJsonTo.StringToEntityPojo(getActivity(),result);
                                if (entityPojo!=null){
                                    // Only a ret of "200" leads on to a second login; any other
                                    // ret shows the error.
                                    if ("200".equals(entityPojo.getRet())){
                                        // The login parameters come from the two constants, not
                                        // from anything in the check response.
                                        YWLoginParam loginParam = YWLoginParam.createLoginParam(Constants.APAY_ID,
                                                Constants.ALIBAICHUAN_BASE_PASS);
                                        ImLoginUtil.getInstance().getIMKit().getLoginService().login(loginParam,new IWxCallback() {
                                            @Override
                                            public void onSuccess(Object... result) {
                                                showSuccess();
                                            }

                                            @Override
                                            public void onError(int code, String info) {
                                                // A failed second login is not retried here; the
                                                // user sees the message, and a later loadData call
                                                // would start the whole flow again.
                                                showError(App.getContext().getString(R.string.square_home_logout_again));
                                            }

                                            @Override
                                            public void onProgress(int progress) {

                                            }
                                        });
                                    }else {
                                        showError(App.getContext().getString(R.string.square_home_logout_again));
                                    }
                                }else {
                                    showError(App.getContext().getString(R.string.square_home_logout_again));
                                }
                            }

                            @Override
                            public void fail(String error) {
                                showError(App.getContext().getString(R.string.square_home_logout_again));
                            }
                        });


                    }else {
                        showError(App.getContext().getString(R.string.square_home_logout_again));
                    }
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        }else {
            showSuccess();
        }
    }

    @Override
    public void onClick(View v) {
        // Tab switching only toggles visibility, so both child fragments stay attached and keep
        // their state between switches.
        switch (v.getId()) {
            case R.id.iv_square_add_friend:
                readyGo(ImSearchActivity.class);
                break;
            case R.id.rl_square_title_conversion:
                // The unselected indicator is set to INVISIBLE, not GONE, so it keeps its layout
                // space and the header does not shift.
                vSquareTitleConversionTag.setVisibility(View.VISIBLE);
                vSquareTitleContactsTag.setVisibility(View.INVISIBLE);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // The contacts fragment may not exist yet if its tab has never been opened.
                if (imContactsFragment != null)
                    fragmentTransaction.hide(imContactsFragment);
                fragmentTransaction.show(imConversationFragment);
                fragmentTransaction.commit();
                break;
            case R.id.rl_square_title_contacts:
                vSquareTitleConversionTag.setVisibility(View.INVISIBLE);
                vSquareTitleContactsTag.setVisibility(View.VISIBLE);
                // On the first tap the fragment is created and added in the same transaction that
                // hides conversations. Later taps only hide and show, so it is never added twice
                // to the container.
                if (imContactsFragment == null){
                    imContactsFragment = new ImContactsFragment();
                    FragmentTransaction fragmentTransaction01 = getFragmentManager().beginTransaction();
                    fragmentTransaction01.hide(imConversationFragment);
                    fragmentTransaction01.add(R.id.rl_square_im_parent,imContactsFragment);
                    fragmentTransaction01.commit();
                }else {
                    FragmentTransaction fragmentTransaction01 = getFragmentManager().beginTransaction();
                    fragmentTransaction01.hide(imConversationFragment);
                    fragmentTransaction01.show(imContactsFragment);
                    fragmentTransaction01.commit();
                }
                break;
            default:
                break;
        }
    }


}
