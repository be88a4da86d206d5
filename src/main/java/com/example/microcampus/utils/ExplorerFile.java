/*
 * A file picker screen. It opens at the directory given in the "path" intent extra and lists that
 * directory's entries, each with an icon, a modification time, and either a child count or a
 * formatted size. The chosen file's path goes to readyGoBackResult with RESULT_OK. getData() is
 * the single refresh point: it reads mDir, rebuilds the breadcrumb list mMulu and returns a new
 * entry list, which callers store in mData before notifying the main adapter. Both adapters read
 * mData and mMulu directly, so a list must be rebuilt before its adapter is notified. Tapping a
 * folder descends into it, tapping a breadcrumb jumps to it, and both back controls step up one
 * level until the start directory, where the screen closes.
 */
package com.example.microcampus.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.HorizontalListView;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExplorerFile extends BaseActivity {
    /**
     * Directory currently shown. getData() normalizes it through File.getPath(), so later equality
     * checks against mStartDir compare normalized paths.
     */
    private String mDir;
    /**
     * Normalized form of the "path" extra, set once in initViewsAndEvents; it is the floor for
     * stepping up and for breadcrumb jumps.
     */
    private String mStartDir;
    /**
     * One map per child of mDir, with keys title, info (full path), time, isDirectory (the strings
     * "true"/"false"), img (drawable id), and either num (child count, folders) or size (formatted
     * text, files). Each getData() call replaces it wholesale.
     */
    private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
    /**
     * Breadcrumb maps with keys name and path, ordered from the outermost ancestor down to mDir;
     * "/" itself never gets a crumb, so the list is empty at the root.
     */
    private List<Map<String, Object>> mMulu = new ArrayList<Map<String, Object>>();

    private static SimpleDateFormat sf = null;

    static {
        // Minute precision in the default locale and time zone; every entry's time text goes
        // through this one instance.
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * Drawable ids stored under "img": getData picks one per entry (FILE__FILE for every folder),
     * and MyAdapter sets it as the row icon's background.
     */
    static final int FILE__APK = R.mipmap.file_apk;
    static final int FILE__EXCEL = R.mipmap.file_excel;
    static final int FILE__FILE = R.mipmap.file_file;
    static final int FILE__IMAGE = R.mipmap.file_image;
    static final int FILE__MUSIC = R.mipmap.file_music;
    static final int FILE__OTHER = R.mipmap.file_other;
    static final int FILE__PPT = R.mipmap.file_ppt;
    static final int FILE__TXT = R.mipmap.file_txt;
    static final int FILE__VIDEO = R.mipmap.file_video;
    static final int FILE__WORD = R.mipmap.file_word;
    static final int FILE__ZIP = R.mipmap.file_zip;

    MyAdapter adapter;
    HorizontialAdapter horizontialAdapter;

    @BindView(R.id.hz_list)
    HorizontalListView hz_list;
    @BindView(R.id.ex_list)
    ListView ex_list;

    /**
     * Left empty; the extras are read straight from getIntent() in initViewsAndEvents.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("分类文件");

        Bundle bundle = getIntent().getExtras();
        String dataString = bundle.getString("explorer_title");

        adapter = new MyAdapter(this);
        horizontialAdapter = new HorizontialAdapter(this);
        Intent intent = getIntent();
        //获取意图对象携带的数据
        this.mDir = intent.getStringExtra("path");
        this.mStartDir = new File(intent.getStringExtra("path")).getPath();
        // Both adapters must already exist here, because getData() notifies horizontialAdapter;
        // ex_list is attached afterwards and reads the filled mData.
        mData = getData();

        ex_list.setAdapter(adapter);
        hz_list.setAdapter(horizontialAdapter);
        ex_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isDirectory is stored as a string, so it is compared with "true" rather than
                // cast to Boolean.
                String isDirectory = (String) mData.get(position).get("isDirectory");
                if (isDirectory.equals("true")) {
                    // info holds the child's full path, so descending is only a reload from that
                    // path.
                    mDir = (String) mData.get(position).get("info");
                    mData = getData();
                    adapter.notifyDataSetChanged();
                } else {
                    // Only plain files end the screen; folders never do.
                    finishWithResult((String) mData.get(position).get("info"));
                }
            }
        });
        hz_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Breadcrumbs are only followed once the user has left the start directory, and
                // only for crumbs at or below mStartDir, so mDir stays inside the start directory.
                String crumbPath = (String) mMulu.get(position).get("path");
                if (!mDir.equals(mStartDir) && crumbPath.length() >= mStartDir.length()) {
                    mDir = crumbPath;
                    mData = getData();
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(ExplorerFile.this,getString(R.string.is_root_dir));
                }
            }

        });
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping up stops at the start directory. getParent() returns null at the
                // file-system root, so stepping up also stops there.
                if (!mDir.equals(mStartDir) && !TextUtils.isEmpty(mDir) && new File(mDir).getParent() != null) {
                    // Stepping up reloads the parent, and getData() normalizes the result again.
                    File f = new File(mDir);
                    mDir = f.getParent();
                    mData = getData();
                    adapter.notifyDataSetChanged();
                } else {
                    finish();
                }
            }
        });
    }

    //得到文件列表数据
    private List<Map<String, Object>> getData() {
        List<Map<String, Object>> lstDir = new ArrayList<Map<String, Object>>();
        File lstFile = new File(mDir);
        File[] files = lstFile.listFiles();
        mMulu.clear();

        // getDataName adds crumbs innermost first, and the reverse puts the outermost first.
        // Example: "/sdcard/Download" adds Download, then sdcard, stops at "/", and becomes
        // [sdcard, Download].
        getDataName(mDir);
        Collections.reverse(mMulu);
        // Notified right after mMulu changes, so the breadcrumb row never renders a half-built
        // list.
        horizontialAdapter.notifyDataSetChanged();

        // Normalizes mDir (for example, a trailing slash is dropped), so comparisons with mStartDir
        // can differ from the raw extra.
        mDir = lstFile.getPath();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                String title = files[i].getName();
                map.put("title", title);
                map.put("info", files[i].getPath());
                map.put("time", getTime(files[i].lastModified()));
                //判断文件的文件类型，true是文件夹，false为文件
                if (files[i].isDirectory()) {
                    map.put("isDirectory", "true");
                    map.put("img", FILE__FILE);
                    // Counts direct children only, hidden ones included; a folder that cannot be
                    // listed shows 0.
                    File[] mfiles = files[i].listFiles();
                    //判断文件夹下的文件数
                    if (mfiles != null) {
                        map.put("num", mfiles.length);
                    } else {
                        map.put("num", 0);
                    }
                } else {
                    map.put("isDirectory", "false");
                    // If getFileSize throws (for example, the file cannot be opened for reading),
                    // the row shows "0B" instead.
                    try {
                        map.put("size", FormetFileSize(getFileSize(files[i])));
                    } catch (Exception e) {
                        map.put("size", "0B");
                        e.printStackTrace();
                    }
                    // The extension is the text after the last dot, lowercased. "Song.MP3" gives
                    // "mp3" and a music icon, "notes" gives "notes" and the other icon, and "..."
                    // splits to an empty array, which the length check catches.
                    String[] typefiles = title.split("\\.");
                    if (typefiles.length == 0) {
                        map.put("img", FILE__OTHER);
                    } else {
                        String filestype = typefiles[typefiles.length - 1].toLowerCase();

                        if (filestype.equals("txt")) {
                            map.put("img", FILE__TXT);
                        } else if (filestype.equals("mp3") || filestype.equals("wav") || filestype.equals("wma") ||
                                filestype.equals("ogg") || filestype.equals("ape") || filestype.equals("acc")) {
                            map.put("img", FILE__MUSIC);
                        } else if (filestype.equals("avi") || filestype.equals("mp4") || filestype.equals("wmv") ||
                                filestype.equals("mpeg") || filestype.equals("mpeg1") || filestype.equals("mpeg2") ||
                                filestype.equals("divx") || filestype.equals("xvid") || filestype.equals("dv") ||
                                filestype.equals("mkv") || filestype.equals("rm") || filestype.equals("rmvb") ||
                                filestype.equals("mov") || filestype.equals("mod")) {
                            map.put("img", FILE__VIDEO);
                        } else if (filestype.equals("bmp") || filestype.equals("jpg") || filestype.equals("gif") ||
                                filestype.equals("png") || filestype.equals("jpeg") || filestype.equals("psd") ||
                                filestype.equals("pcx") || filestype.equals("tiff") || filestype.equals("tga") ||
                                filestype.equals("exif") || filestype.equals("fpx") || filestype.equals("svg") ||
                                filestype.equals("cad") || filestype.equals("pcd") || filestype.equals("dxf") ||
                                filestype.equals("ufo") || filestype.equals("eps") || filestype.equals("ai") ||
                                filestype.equals("hdri") || filestype.equals("raw")) {
                            map.put("img", FILE__IMAGE);
                        } else if (filestype.equals("doc") || filestype.equals("docx")) {
                            map.put("img", FILE__WORD);
                        } else if (filestype.equals("ppt") || filestype.equals("pptx")) {
                            map.put("img", FILE__PPT);
                        } else if (filestype.equals("xlsx") || filestype.equals("xls")) {
                            map.put("img", FILE__EXCEL);
                        } else if (filestype.equals("rar") || filestype.equals("jar") || filestype.equals("zip") ||
                                filestype.equals("cab") || filestype.equals("iso") || filestype.equals("tar") ||
                                filestype.equals("uue") || filestype.equals("7z")) {
                            map.put("img", FILE__ZIP);
                        } else if (filestype.equals("apk")) {
                            map.put("img", FILE__APK);
                        } else {
                            map.put("img", FILE__OTHER);
                        }
                    }
                }
                lstDir.add(map);
            }
        }
        return lstDir;
    }

    /**
     * File.lastModified() returns 0 when the time is unknown, which formats as the epoch in the
     * device's time zone.
     */
    public String getTime(long date) {
        Date d = new Date(date);
        return sf.format(d);
    }

    /**
     * The path travels under the "path" key; readyGoBackResult runs before finish() so the result
     * is set while the activity is still open.
     */
    private void finishWithResult(String path) {
        Bundle conData = new Bundle();
        conData.putString("path", path);
        readyGoBackResult(RESULT_OK, conData);
        finish();
    }

    //获取文件内容大小
    private static long getFileSize(File file) throws Exception {
        long size = 0;

        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        return size;
    }

    //格式化文件大小
    private static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            return "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Recursively adds a name/path crumb for s and for each parent, innermost first. It stops
     * before "/" and, for relative paths, when getParentFile() is null.
     */
    private void getDataName(String s) {
        if (!s.equals("/")) {
            File f = new File(s);
            String name = f.getName();
            if (name != null) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", name);
                map.put("path", s);
                this.mMulu.add(map);
                if (f.getParentFile() != null) {
                    getDataName(f.getParent());
                }
            }
        }
    }

    /**
     * Applies the same step-up rule as the toolbar back button.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mDir.equals(mStartDir) && !TextUtils.isEmpty(mDir) && new File(mDir).getParent() != null) {
                File f = new File(mDir);
                mDir = f.getParent();
                mData = getData();
                adapter.notifyDataSetChanged();
            } else {
                finish();
            }
        }
        return true;
    }


    /**
     * Child views of one exdialog_listview row, kept as the row's tag so recycled rows skip
     * findViewById.
     */
    public final class ViewHolder {
        public ImageView img;
        public TextView title;
        public ImageView image_arrow;
        public TextView tv_num;
        public TextView tv_time;
    }

    public final class ViewHolder_hs {
        public TextView tv_name;
    }

    /**
     * Breadcrumb adapter over mMulu; a row's position equals the mMulu index that the hz_list
     * click listener reads.
     */
    public class HorizontialAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public HorizontialAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }


        public int getCount() {
            return mMulu.size();
        }


        public Object getItem(int position) {
            return null;
        }


        public long getItemId(int position) {
            return 0;
        }


        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder_hs holder_hs = null;
            if (convertView == null) {
                holder_hs = new ViewHolder_hs();
                // The view is inflated without a parent, so the layout's root layout parameters
                // are not applied.
                convertView = mInflater.inflate(R.layout.horizontial_listview, null);
                holder_hs.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder_hs);
            } else {
                holder_hs = (ViewHolder_hs) convertView.getTag();
            }
            holder_hs.tv_name.setText((String) mMulu.get(position).get("name"));
            return convertView;

        }
    }


    /**
     * Entry-list adapter over mData; positions match the indexes the ex_list click listener reads.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return mData.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = mInflater.inflate(R.layout.exdialog_listview, null);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.image_arrow = (ImageView) convertView.findViewById(R.id.image_arrow);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            holder.img.setBackgroundResource((Integer) mData.get(position).get("img"));
            holder.title.setText((String) mData.get(position).get("title"));
            holder.tv_time.setText((String) mData.get(position).get("time"));
            // Both branches set the arrow's visibility, because a recycled row may still show the
            // other kind's state.
            if (mData.get(position).get("isDirectory").equals("true")) {
                // The num value is an Integer, so the cast followed by concatenation yields, for
                // example, "3项".
                holder.tv_num.setText((Integer) mData.get(position).get("num") + "项");
                holder.image_arrow.setVisibility(View.VISIBLE);
            } else {
                holder.tv_num.setText((String) mData.get(position).get("size"));
                holder.image_arrow.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.explorerfile;
    }

}
