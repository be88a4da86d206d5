/*
 * File-system helpers that work on paths: existence checks, recursive delete and size, directory
 * creation, human-readable sizes, and opening a file in another app through a FileProvider content
 * URI. Recursion in delete and size follows listFiles, which returns null for plain files, so the
 * same code handles a single file and a whole tree.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 本地文件操作
 */
public class FileUtil {

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 用系统中能打开该类型的应用打开文件
     */
    public static void openFile(Activity activity, File file) {
        String suffix = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        // The authority must match a FileProvider declared as the package name plus ".provider",
        // otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Lets the chosen app read the content URI without needing storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    /**
     * 删除文件（同 deleteFile）
     */
    public static void deleleFile(String path) {
        deleteFile(path);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a directory that is not empty.
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * 目录不存在时创建
     */
    public static void initDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 文件或目录的总字节数
     */
    public static long getFileAllSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file counts by its own length; an empty directory yields an empty array and
            // sums to 0.
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    /**
     * 字节数转成 B、KB、MB、GB，例如 1536 得到 "1.50KB"
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
