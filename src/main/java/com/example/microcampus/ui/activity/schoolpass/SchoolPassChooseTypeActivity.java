/*
 * Shows a full-screen chooser for the labels that may be released, six to a page, with one dot per
 * page below the pager. onCreate reads the serialized label list, drops entries whose
 * is_can_release is not 1, cuts the rest into six-item chunks and gives each chunk to a
 * ChooseTypeItemFragment. initDot must run after the page count is known. The page listener then
 * moves the highlighted dot as pages change.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.TitleEntity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 校园通_类别选择
 */

public class SchoolPassChooseTypeActivity extends FragmentActivity implements View.OnClickListener {

    @BindView(R.id.viewpager_choosetype)
    ViewPager viewpager_choosetype ;
    @BindView(R.id.ll_dot)
    LinearLayout ll_dot;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Read from the "TITLELIST" extra and then filtered in place.
     */
    private ArrayList<TitleEntity> titilelist ;
    /**
     * One six-item (or shorter final) chunk per page, in label order.
     */
    private ArrayList<ArrayList<TitleEntity>> everyList = new ArrayList<>() ;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>() ;
    private SchoolPassChooseTypePageAdapter  pageAdapter ;
    private ArrayList<View> dotList;
    /**
     * Page count. It stays 0 when no extras or labels arrive, which leaves the pager and the dots
     * empty.
     */
    private int fragmentNum = 0 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_schoolpass_choosetype);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            titilelist = (ArrayList<TitleEntity>) bundle.getSerializable("TITLELIST");
            if(titilelist != null && titilelist.size() > 0){

                // Removing through the iterator avoids a ConcurrentModificationException while
                // filtering.
                final Iterator<TitleEntity> localIterator = titilelist.iterator();
                while (localIterator.hasNext()) {
                    if (localIterator.next().getIs_can_release() != 1) {
                        localIterator.remove();
                    }
                }

                // Rounds up. Example: 13 labels give 13 / 6 + 1 = 3 pages, and 12 labels give
                // exactly 2.
                if(titilelist.size() % 6 == 0){
                    fragmentNum = titilelist.size() / 6  ;
                }else{
                    fragmentNum = titilelist.size() / 6 + 1 ;
                }
                for(int i = 0 ; i < fragmentNum ; i++){
                    ArrayList<TitleEntity> list = new ArrayList<>() ;
                    // Page i holds indexes i*6 to i*6+5. The break stops the last page short.
                    // Example: with 13 labels, page 2 holds only index 12.
                    for(int j = 0 ; j < 6 ; j++){
                        int index = i * 6 + j ;
                        if(index >= titilelist.size()){
                            break ;
                        }
                        // j always equals the current size, so the indexed add appends.
                        list.add(j, titilelist.get(index)) ;
                    }
                    everyList.add(i, list) ;
                }
                for(int i = 0 ; i < fragmentNum ; i++){
                    ChooseTypeItemFragment chooseTypeItemFragment = new ChooseTypeItemFragment() ;
                    Bundle b = new Bundle() ;
                    b.putSerializable("EVERYTITLELIST", everyList.get(i));
                    chooseTypeItemFragment.setArguments(b);
                    fragmentsList.add(chooseTypeItemFragment) ;
                }
            }
        }

        iv_close.setOnClickListener(this);
        // Reads fragmentNum, so it has to run after the chunking above.
        initDot();
        pageAdapter = new SchoolPassChooseTypePageAdapter(getSupportFragmentManager());
        pageAdapter.setFragmentsList(fragmentsList);
        viewpager_choosetype.setAdapter(pageAdapter);
        viewpager_choosetype.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // The selected page's dot gets dot_normal and every other dot gets dot_focused,
                // the same scheme initDot uses for page 0. A page can be selected only when
                // fragmentNum is at least 1, so the modulo never divides by zero.
                for (int index = 0; index < dotList.size(); index++) {
                    if (index == arg0 % fragmentNum) {
                        dotList.get(index).setBackgroundResource(R.drawable.dot_normal);
                    } else {
                        dotList.get(index).setBackgroundResource(R.drawable.dot_focused);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Hides the dot row when there is exactly one page. Each page adds one dot in order, so dot
     * index equals page index.
     */
    public void initDot(){
        if(fragmentNum == 1){
            ll_dot.setVisibility(View.GONE);
        }else{
            ll_dot.setVisibility(View.VISIBLE);
        }
        dotList = new ArrayList<>();
        dotList.clear();
        for (int index = 0; index < fragmentNum; index++) {
            ImageView imageView = new ImageView(this);
            if(index == 0)
                imageView.setBackgroundResource(R.drawable.dot_normal);
            else
                imageView.setBackgroundResource(R.drawable.dot_focused);
            // Sizes and margins are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(35, 35);
            params.setMargins(5, 5, 5, 5);
            dotList.add(imageView);
            ll_dot.addView(imageView, params);
        }
    }

    @Override
    public void onClick(View v) {
        if(v == iv_close){
            finish() ;
        }
    }
}
